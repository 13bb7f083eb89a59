/*
 * Downloads a URL with one shared OkHttp client into a folder, names the file after the last path
 * segment of the URL, and delivers the result on the main thread. downloadAsyn calls doDownload
 * through the singleton, which is created on first use. doDownload builds the request, enqueues
 * it, and writes the body to disk on OkHttp's callback thread. sendFailed and sendSuccess post to
 * a main-looper Handler so callbacks can update views. Each outcome covered here, including a bad
 * URL, an HTTP error or an IO error, is reported once.
 */
package cn.dorrarel.xxt2.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import android.os.Handler;
import android.os.Looper;

import cn.dorrarel.xxt2.common.Constant;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * OkHttp 下载：文件存到目录 destFileDir 下，文件名取网址最后一段，回调在主线程。
 */
public class OkHttpClientManager {

	private static OkHttpClientManager mInstance;
	private final OkHttpClient mOkHttpClient;
	/**
	 * Bound to the main looper, so callbacks run on the UI thread no matter which thread finished
	 * the call.
	 */
	private final Handler mDelivery;

	private OkHttpClientManager() {
		mOkHttpClient = new OkHttpClient();
		// Allows 20 s to connect and 30 s between reads.
		mOkHttpClient.setConnectTimeout(20, TimeUnit.SECONDS);
		mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
		mDelivery = new Handler(Looper.getMainLooper());
	}

	public static synchronized OkHttpClientManager getInstance() {
		if (mInstance == null) {
			mInstance = new OkHttpClientManager();
		}
		return mInstance;
	}

	/**
	 * onError receives a null request when the URL could not be built.
	 */
	public static abstract class ResultCallback<T> {
		public abstract void onError(Request request, Exception e);

		public abstract void onResponse(T response);
	}

	/** 异步下载，成功时回调文件的绝对路径 */
	public static void downloadAsyn(String url, String destFileDir, ResultCallback<String> callback) {
		getInstance().doDownload(url, destFileDir, callback);
	}

	private void doDownload(final String url, final String destFileDir,
			final ResultCallback<String> callback) {
		final Request request;
		try {
			// Builder.url throws on a malformed URL. That error goes through the same error
			// callback instead of reaching the caller.
			request = new Request.Builder().url(Constant.toServerUrl(url)).build();
		} catch (final Exception e) {
			sendFailed(null, e, callback);
			return;
		}
		mOkHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Request req, IOException e) {
				sendFailed(req, e, callback);
			}

			@Override
			public void onResponse(Response response) {
				if (!response.isSuccessful()) {
					// A non-2xx status becomes an IOException that names the code, for example
					// "HTTP 404".
					sendFailed(request, new IOException("HTTP " + response.code()), callback);
					return;
				}
				InputStream is = null;
				FileOutputStream fos = null;
				try {
					File dir = new File(destFileDir);
					dir.mkdirs();
					File file = new File(dir, FileUtil.getFileName(url));
					is = response.body().byteStream();
					fos = new FileOutputStream(file);
					byte[] buf = new byte[4096];
					int len;
					while ((len = is.read(buf)) != -1) {
						fos.write(buf, 0, len);
					}
					fos.flush();
					// Success is reported before the streams close in finally; the data has
					// already been flushed.
					sendSuccess(file.getAbsolutePath(), callback);
				} catch (IOException e) {
					sendFailed(request, e, callback);
				} finally {
					try {
						if (is != null) {
							is.close();
						}
						if (fos != null) {
							fos.close();
						}
					} catch (IOException e) {
					}
				}
			}
		});
	}

	private void sendFailed(final Request request, final Exception e, final ResultCallback<String> callback) {
		mDelivery.post(new Runnable() {
			@Override
			public void run() {
				// A null callback is allowed; the result is then dropped.
				if (callback != null) {
					callback.onError(request, e);
				}
			}
		});
	}

	private void sendSuccess(final String path, final ResultCallback<String> callback) {
		mDelivery.post(new Runnable() {
			@Override
			public void run() {
				if (callback != null) {
					callback.onResponse(path);
				}
			}
		});
	}
}
