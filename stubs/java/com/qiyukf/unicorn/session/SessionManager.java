/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: the rating config of the
 * sessions (five choices unless set otherwise) and the robot messages a rating may answer.
 */
package com.qiyukf.unicorn.session;

import com.qiyukf.nimlib.sdk.NIMClient;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.MsgService;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.unicorn.protocol.attach.EvaluationAttachment;
import com.qiyukf.unicorn.protocol.attach.model.EvaluationConfig;
import com.qiyukf.unicorn.protocol.attach.model.EvaluationOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SessionManager {
	public final Map<String, IMMessage> evaluationMessages = new HashMap<String, IMMessage>();
	/** Local rating messages of each session, added once a rating was sent. */
	public final Map<String, List<IMMessage>> localMessages = new HashMap<String, List<IMMessage>>();
	private EvaluationConfig config = new EvaluationConfig(5, Arrays.asList(
			new EvaluationOption("非常满意", 100), new EvaluationOption("满意", 80),
			new EvaluationOption("一般", 60), new EvaluationOption("不满意", 40),
			new EvaluationOption("非常不满意", 20)));

	public int getEvaluationMode() {
		return config.mode;
	}

	public List<EvaluationOption> getEvaluationOptions() {
		return config.options;
	}

	public EvaluationConfig getEvaluationConfig() {
		return config;
	}

	public void setEvaluationConfig(EvaluationConfig config) {
		this.config = config;
	}

	/** Answers a robot's rating message: sent as a notification like any rating. */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void submitEvaluation(String sessionId, int score, String remark, IMMessage robotMessage,
			RequestCallbackWrapper callback) {
		EvaluationAttachment attachment = new EvaluationAttachment();
		attachment.score = score;
		attachment.remark = remark;
		attachment.config = config;
		attachment.platform = "android";
		CustomNotification notification = new CustomNotification();
		notification.setContent(attachment.toJson(true));
		notification.setSessionId(sessionId);
		notification.setSessionType(SessionTypeEnum.Ysf);
		NIMClient.getService(MsgService.class).sendCustomNotification(notification)
				.setCallback(new EvaluationNotificationCallback(this, sessionId, robotMessage, callback));
	}

	void onEvaluated(String sessionId, IMMessage message) {
		com.qiyukf.unicorn.prefs.UnicornPreferences.setBoolean("YSF_SESSION_EVALUATED" + "/" + sessionId, true);
		evaluationMessages.remove(sessionId);
		List<IMMessage> list = localMessages.get(sessionId);
		if (list == null) {
			list = new ArrayList<IMMessage>();
			localMessages.put(sessionId, list);
		}
		list.add(message);
	}
}
