/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: the pending result of an
 * SDK call; the callback set here gets its outcome.
 */
package com.qiyukf.nimlib.sdk;

public interface InvocationFuture<T> {
	void setCallback(RequestCallback<T> callback);
}
