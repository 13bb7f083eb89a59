/*
 * Callbacks HttpAsyncUpload makes on the UI thread for start, progress in bytes and the parsed
 * result, which may be null.
 */
package cn.dorrarel.xxt2.framework.net;

import cn.dorrarel.xxt2.pojos.UploadEntity;

public interface OnUploadListener {
	void onPreExecute();
	void onProgressUpdate(long current, long total);
	void onPostExecute(UploadEntity result);
}
