/*
 * Reports a download's total length, bytes transferred so far, and its finished and error flags.
 */
package cn.dorrarel.xxt2.utils.download;

public interface DownloadCallback {
	void onDownload(long length, long transforred, boolean finished, boolean error);
}
