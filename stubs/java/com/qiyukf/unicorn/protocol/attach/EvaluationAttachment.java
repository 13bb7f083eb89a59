/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: the body of a rating
 * (score, remark, config), written as JSON into the notification.
 */
package com.qiyukf.unicorn.protocol.attach;

import com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig;
import com.qiyukf.unicorn.protocol.attach.model.EvaluationOption;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EvaluationAttachment {
	public int score;
	public EvaluationConfig config;
	public String remark;
	public String platform;
	public long serverSessionId;

	/** withConfig: the rating config goes along too. */
	public String toJson(boolean withConfig) {
		try {
			JSONObject json = new JSONObject();
			json.put("score", score);
			json.put("remark", remark);
			json.put("platform", platform);
			json.put("sessionid", serverSessionId);
			if (withConfig && config != null) {
				JSONObject c = new JSONObject();
				c.put("mode", config.mode);
				JSONArray list = new JSONArray();
				if (config.options != null) {
					for (EvaluationOption o : config.options) {
						list.put(new JSONObject().put("name", o.name).put("value", o.value));
					}
				}
				c.put("list", list);
				json.put("config", c);
			}
			return json.toString();
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
