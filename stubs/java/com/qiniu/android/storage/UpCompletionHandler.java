/*
 * Stand-in for qiniu's upload SDK (see ResponseInfo): the callback an upload ends in.
 */
package com.qiniu.android.storage;

import org.json.JSONObject;

import com.qiniu.android.http.ResponseInfo;

public interface UpCompletionHandler {

	void complete(String key, ResponseInfo info, JSONObject response);
}
