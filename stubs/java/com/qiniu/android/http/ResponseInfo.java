/*
 * Stand-in for qiniu's upload SDK (com.qiniu:qiniu-android-sdk): the served 7.0.9 jar needs
 * happy-dns, which no registry serves, and uploads only to qiniu's own host. This one answers what
 * the app's upload callers read of an upload's outcome.
 */
package com.qiniu.android.http;

public final class ResponseInfo {

	/** HTTP status of the upload, or -1 when the server could not be reached. */
	public final int statusCode;

	public final String error;

	public ResponseInfo(int statusCode, String error) {
		this.statusCode = statusCode;
		this.error = error;
	}

	public boolean isOK() {
		return statusCode == 200 && error == null;
	}

	@Override
	public String toString() {
		return "ResponseInfo{statusCode=" + statusCode + ", error=" + error + "}";
	}
}
