/*
 * Holds upload and post URL settings, checks whether any network is connected, and starts download
 * and upload tasks on AsyncTask's default executor.
 */
package cn.dorrarel.xxt2.framework.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtility {

	/**
	 * Empty until setUploadURL is called. upload reads it at the moment it is called.
	 */
	private static String defaultUploadURL_ = "";
	private static String postURL_ = "";

	public static String uploadURL() {
		return defaultUploadURL_;
	}

	public static void setUploadURL(String url) {
		defaultUploadURL_ = url;
	}


	public static String postURL() {
		return postURL_;
	}

	public static void setPostURL(String url) {
		postURL_ = url;
	}



	public static boolean isNetworkAvailable(Context ctx) {

		boolean haveNet = true;

		// With a null context the check is skipped and true is returned.
		if (null != ctx) {

			ConnectivityManager cm = (ConnectivityManager)ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);

			if (null == cm)
				return false;

			NetworkInfo[] netInfos = null;
			try {
				netInfos = cm.getAllNetworkInfo();
			} catch (NullPointerException e) {

				return false;
			}

			// Once the list exists, the result starts as false and turns true only if some entry
			// is connected. An empty list gives false.
			if (null == netInfos)
				return false;
			else
				haveNet = false;

			//遍历查找有没有连接的

			for (int i = 0; i < netInfos.length; i++) {
				if ( netInfos[i].isConnected()) {
					haveNet = true;
					break;
				}
			}
		}

		return haveNet;
	}




	/**
	 * Unlike sendHttpApolloRequest, both helpers call plain execute(), so on API 11+ they run one
	 * after another on the serial executor.
	 */
	public static void download(String url, String path, OnProgressListener listener){
		HttpAsyncDownload downloader = new HttpAsyncDownload(url, path);
		downloader.setOnProgressListener(listener);
		downloader.execute();
	}


	public static void upload(String path, OnUploadListener listener){
		HttpAsyncUpload uploader = new HttpAsyncUpload(defaultUploadURL_, path);
		uploader.setOnProgressListener(listener);
		uploader.execute();
	}
}
