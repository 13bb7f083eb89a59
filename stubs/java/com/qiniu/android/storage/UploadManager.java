/*
 * Stand-in for qiniu's upload SDK (see ResponseInfo). put() sends the file's bytes under its key
 * to the app's own server (Constant.getUploadUrl(), on the address the app's setting holds), on a
 * background thread, and hands the outcome to the handler on the main thread.
 */
package com.qiniu.android.storage;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;

import android.os.Handler;
import android.os.Looper;

import cn.dorrarel.xxt2.common.Constant;

import com.qiniu.android.http.ResponseInfo;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

public final class UploadManager {

	private static final OkHttpClient CLIENT = new OkHttpClient();

	/**
	 * The options argument is ignored here, so none of the progress, cancellation, parameters or
	 * MIME type that the SDK's UploadOptions carries reach the upload.
	 */
	public void put(final File file, final String key, final String token,
			final UpCompletionHandler handler, Object options) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				ResponseInfo info;
				JSONObject json = null;
				try {
					byte[] data = Files.readAllBytes(file.toPath());
					Request request = new Request.Builder()
							.url(Constant.getUploadUrl() + "/" + key)
							.header("Authorization", "UpToken " + token)
							.post(RequestBody.create(MediaType.parse("application/octet-stream"), data))
							.build();
					Response response = CLIENT.newCall(request).execute();
					String body = response.body().string();
					info = new ResponseInfo(response.code(), response.isSuccessful() ? null : body);
					// The SDK hands back the server's JSON reply, but this object is built here
					// from the key and the size, whatever the server answered.
					json = new JSONObject().put("key", key).put("size", data.length);
				} catch (Exception e) {
					info = new ResponseInfo(-1, String.valueOf(e));
				}
				final ResponseInfo result = info;
				final JSONObject response = json;
				main.post(new Runnable() {
					@Override
					public void run() {
						handler.complete(key, result, response);
					}
				});
			}
		}).start();
	}
}
