/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: a callback that folds
 * success (code 200), failure (its code) and exception (code 1000) into one onResult.
 */
package com.qiyukf.nimlib.sdk;

public abstract class RequestCallbackWrapper<T> implements RequestCallback<T> {

	public abstract void onResult(int code, T result, Throwable exception);

	@Override
	public void onSuccess(T result) {
		onResult(200, result, null);
	}

	@Override
	public void onFailed(int code) {
		onResult(code, null, null);
	}

	@Override
	public void onException(Throwable exception) {
		onResult(1000, null, exception);
	}
}
