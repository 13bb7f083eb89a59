/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: callback of an SDK call.
 */
package com.qiyukf.nimlib.sdk;

public interface RequestCallback<T> {
	void onSuccess(T result);

	void onFailed(int code);

	void onException(Throwable exception);
}
