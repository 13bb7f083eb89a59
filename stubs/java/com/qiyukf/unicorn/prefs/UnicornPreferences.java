/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: the SDK's per-session flags
 * (evaluated, evaluation state, server session id), kept in memory for the process.
 */
package com.qiyukf.unicorn.prefs;

import java.util.HashMap;
import java.util.Map;

public class UnicornPreferences {
	private static final Map<String, Object> VALUES = new HashMap<String, Object>();

	public static synchronized boolean getBoolean(String key, boolean def) {
		Object v = VALUES.get(key);
		return v instanceof Boolean ? (Boolean) v : def;
	}

	public static synchronized void setBoolean(String key, boolean value) {
		VALUES.put(key, value);
	}

	public static synchronized int getEvaluationState(String sessionId) {
		Object v = VALUES.get("YSF_EVALUATION_STATE/" + sessionId);
		return v instanceof Integer ? (Integer) v : -1;
	}

	public static synchronized void setEvaluationState(String sessionId, int state) {
		VALUES.put("YSF_EVALUATION_STATE/" + sessionId, state);
	}

	public static synchronized long getServerSessionId(String sessionId) {
		Object v = VALUES.get("YSF_SERVER_SESSION/" + sessionId);
		return v instanceof Long ? (Long) v : 0L;
	}

	public static synchronized void setServerSessionId(String sessionId, long id) {
		VALUES.put("YSF_SERVER_SESSION/" + sessionId, id);
	}
}
