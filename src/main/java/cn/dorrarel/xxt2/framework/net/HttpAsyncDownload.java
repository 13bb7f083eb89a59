/*
 * An AsyncTask that downloads one address, expanded by Constant.toServerUrl, into the file path
 * given to the constructor, and reports progress to an optional OnProgressListener. doInBackground
 * does the transfer and saves any exception in exception_. onPreExecute, onProgressUpdate and
 * onPostExecute run on the main thread and forward to the listener, and onPostExecute calls
 * onException before onPostExecute. Any execute arguments are ignored. The listener must be set
 * before execute for its onPreExecute to be called.
 */
package cn.dorrarel.xxt2.framework.net;

import android.os.AsyncTask;
import android.util.Log;

import cn.dorrarel.xxt2.common.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载一个文件到 path，并报告进度；成功与否在 onPostExecute 里给出。
 */
public class HttpAsyncDownload extends AsyncTask<String, Long, Boolean> {

	private static String LOG_TAG = "HttpDownload";
	private String url_;
	private String path_;
	private OnProgressListener listener_;
	/**
	 * Only doInBackground writes this and only onPostExecute reads it; AsyncTask runs them in that
	 * order.
	 */
	private Exception exception_;

	public HttpAsyncDownload(String url, String path) {
		url_ = url;
		path_ = path;
	}

	public void setOnProgressListener(OnProgressListener listener) {
		listener_ = listener;
	}

	@Override
	protected void onPreExecute() {
		if (listener_ != null) {
			listener_.onPreExecute();
		}
		Log.v(LOG_TAG, "Downloading File...");
	}

	@Override
	protected Boolean doInBackground(String... params) {
		HttpURLConnection conn = null;
		InputStream in = null;
		OutputStream out = null;
		try {
			conn = (HttpURLConnection) new URL(Constant.toServerUrl(url_)).openConnection();
			conn.setConnectTimeout(NetWorkConstants.TIME_OUT);
			conn.setReadTimeout(NetWorkConstants.TIME_OUT);
			// Any non-2xx status, such as 404 (404 / 100 = 4), returns false without setting an
			// exception, so the listener gets only onPostExecute(false).
			if (conn.getResponseCode() / 100 != 2) {
				return false;
			}
			// This is -1 when the server sends no Content-Length; onProgressUpdate then reports 0
			// percent.
			long max = conn.getContentLength();
			File file = new File(path_);
			// Missing parent folders are created before the file is opened.
			if (file.getParentFile() != null && !file.getParentFile().exists()) {
				file.getParentFile().mkdirs();
			}
			in = conn.getInputStream();
			out = new FileOutputStream(file);
			byte[] buf = new byte[4096];
			long current = 0;
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
				current += len;
				// Each read returns at most 4096 bytes, so a 1 MB file produces at least 256
				// progress updates.
				publishProgress(current, max);
			}
			out.flush();
			return true;
		} catch (Exception e) {
			exception_ = e;
			return false;
		} finally {
			// The streams are closed before the connection is disconnected; a close error is only
			// printed.
			try {
				if (in != null) {
					in.close();
				}
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onProgressUpdate(Long... values) {
		if (listener_ != null) {
			long current = values[0];
			long max = values[1];
			// The multiplication is done in long before the cast, so large files do not overflow.
			// Example: 512000 of 2048000 bytes gives 25.
			int percentage = max > 0 ? (int) (current * 100 / max) : 0;
			listener_.onProgressUpdate(current, max, percentage);
		}
	}

	@Override
	protected void onPostExecute(Boolean success) {
		if (listener_ != null) {
			if (exception_ != null) {
				listener_.onException(exception_);
			}
			listener_.onPostExecute(success);
		}
	}
}
