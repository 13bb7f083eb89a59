/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: the message service.
 * There is no service to reach: Local keeps each custom notification it is given (sent()), prints
 * it, and answers success unless a test has set failCode.
 */
package com.qiyukf.nimlib.sdk.msg;

import com.qiyukf.nimlib.sdk.InvocationFuture;
import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.List;

public interface MsgService {
	InvocationFuture<Void> sendCustomNotification(CustomNotification notification);

	class Local implements MsgService {
		private final List<CustomNotification> sent = new ArrayList<CustomNotification>();
		/** 0: the send succeeds; otherwise the code the send fails with. */
		public int failCode = 0;

		public List<CustomNotification> sent() {
			return sent;
		}

		@Override
		public InvocationFuture<Void> sendCustomNotification(final CustomNotification notification) {
			return new InvocationFuture<Void>() {
				@Override
				public void setCallback(RequestCallback<Void> callback) {
					// The callback runs at once, inside setCallback, and only once one is set,
					// while the SDK answers later, after the network call.
					if (failCode != 0) {
						callback.onFailed(failCode);
						return;
					}
					sent.add(notification);
					System.out.println("(customer service) rating from " + notification.getSessionId() + ": "
							+ notification.getContent());
					callback.onSuccess(null);
				}
			};
		}
	}
}
