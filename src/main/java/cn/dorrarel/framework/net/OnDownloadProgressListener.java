package cn.dorrarel.framework.net;

/**
 * Receives progress callbacks for one download written to a file.
 */
public interface OnDownloadProgressListener extends OnProgressListener {
	
	/**
	 * 文件下载完成回调
	 * @param fullFileName
	 */
	void onFinish(String fullFileName);
	
	/**
	 * 文件进度回调
	 * @param length
	 * @param tag
	 * @param transferred
	 * @param state
	 */
	public void onDownload(long length, Object tag, long transferred, int state);
}
