/*
 * Callbacks for a download, started by NetUtility.download.
 */
package cn.dorrarel.xxt2.framework.net;

public interface OnProgressListener {
	void onPreExecute();
	void onProgressUpdate(long current, long max, int percentage);
	void onPostExecute(boolean success);
	void onException(Exception ex);
}
