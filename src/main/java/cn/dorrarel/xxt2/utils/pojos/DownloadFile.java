/*
 * Holds a download's URL and target path together with a long id.
 */
package cn.dorrarel.xxt2.utils.pojos;

public class DownloadFile {

	private long mDownloadID;
	private String mDownloadUrl;
	private String mDownloadPath;

	public DownloadFile(String downloadUrl, String downloadPath) {
		// The id defaults to the construction time in milliseconds, so two files created in the
		// same millisecond share an id.
		mDownloadID = System.currentTimeMillis();
		mDownloadUrl = downloadUrl;
		mDownloadPath = downloadPath;
	}

	public DownloadFile(String downloadUrl, String downloadPath, long downloadID) {
		mDownloadID = downloadID;
		mDownloadUrl = downloadUrl;
		mDownloadPath = downloadPath;
	}

	public long getmDownloadID() {
		return mDownloadID;
	}

	public String getmDownloadUrl() {
		return mDownloadUrl;
	}

	public String getmDownloadPath() {
		return mDownloadPath;
	}

}
