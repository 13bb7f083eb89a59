/*
 * Started service that downloads the file at the static apkUrl with FileDownloader and hands the
 * finished file to the package installer. It stops itself after finish, error or pause.
 * onStartCommand returns at once, and the work continues through the listener callbacks.
 */
package cn.dorrarel.xxt2.activity.setting.biz;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import cn.dorrarel.xxt2.utils.LogUtil;

import java.io.File;

/**
 * 后台下载升级包：下载 apkUrl 到升级目录（FileDownloader.SAVE_FOLDER），下载完打开安装器；完成或出错后停止。
 */
public class DownloadService extends Service {

	/** 要下载的升级包地址，启动前由调用方设置 */
	public static String apkUrl;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		// Without a URL the service stops right away.
		if (apkUrl == null || apkUrl.length() == 0) {
			stopSelf(startId);
			return START_NOT_STICKY;
		}
		// The file keeps the last path segment of the URL. For example, a URL ending in
		// /files/app.apk is saved as SAVE_FOLDER/app.apk.
		String savePath = FileDownloader.SAVE_FOLDER + File.separator
				+ apkUrl.substring(apkUrl.lastIndexOf('/') + 1);
		FileDownloader downloader = new FileDownloader(apkUrl, savePath, "", new UpdateDao(this),
				new FileDownloader.FileDownloadListener() {

					@Override
					public void start() {
					}

					@Override
					public void pause() {
						// stopSelf(startId) stops the service only if no later start has arrived,
						// so an overlapping download keeps it alive.
						stopSelf(startId);
					}

					@Override
					public void error() {
						LogUtil.debug("update", "升级包下载失败");
						stopSelf(startId);
					}

					@Override
					public void progress(String fileSavePath, int downLoadProgress) {
					}

					@Override
					public void finish(String fileSavePath) {
						LogUtil.debug("update", "升级包已下载: " + fileSavePath);
						// 下载完交给系统安装器
						startActivity(new Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
								.setDataAndType(Uri.fromFile(new File(fileSavePath)), "application/vnd.android.package-archive"));
						stopSelf(startId);
					}
				}, this);
		// The folder is checked before the download starts, so the save path has a parent
		// directory.
		downloader.checkFolderExists();
		downloader.start();
		// The system does not restart the service if it is killed mid-download.
		return START_NOT_STICKY;
	}
}
