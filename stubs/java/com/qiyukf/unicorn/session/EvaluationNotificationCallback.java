/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: the outcome of sending a
 * rating: on success the session is marked evaluated and its local message kept; the outcome then
 * goes to the caller's callback (200, or the failure code).
 */
package com.qiyukf.unicorn.session;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.RequestCallbackWrapper;
import com.qiyukf.nimlib.sdk.msg.model.IMMessage;

@SuppressWarnings({ "rawtypes", "unchecked" })
public class EvaluationNotificationCallback implements RequestCallback<Void> {
	private final SessionManager manager;
	private final String sessionId;
	private final IMMessage message;
	private final RequestCallbackWrapper callback;

	public EvaluationNotificationCallback(SessionManager manager, String sessionId, IMMessage message,
			RequestCallbackWrapper callback) {
		this.manager = manager;
		this.sessionId = sessionId;
		this.message = message;
		this.callback = callback;
	}

	@Override
	public void onSuccess(Void result) {
		manager.onEvaluated(sessionId, message);
		if (callback != null) {
			callback.onResult(200, null, null);
		}
	}

	@Override
	public void onFailed(int code) {
		if (callback != null) {
			callback.onResult(code, null, null);
		}
	}

	@Override
	public void onException(Throwable exception) {
		if (callback != null) {
			callback.onResult(1000, null, exception);
		}
	}
}
