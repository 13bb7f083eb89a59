/*
 * Compresses a list of image files on a background thread and maps each source path to the path of
 * its compressed copy in a target directory. doInBackground settles the directory, skips repeated
 * sources and picks one of two BitmapUtil routines by the flag. onPostExecute then passes the map,
 * or null when the list was null, to the listener on the main thread.
 */
package cn.dorrarel.xxt2.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

import cn.dorrarel.xxt2.common.Constant;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompressBitmapTask extends AsyncTask<Void, Void, Map<String, String>> {

	List<String> filePathList;
	String targetDirectory;
	CompressBitmapListener compressBitmapListener;
	/**
	 * Stays false with the three-argument constructor, so BitmapUtil.compressBitmap is used.
	 */
	boolean isCompressWidthHeight = false;
	
	public CompressBitmapTask(List<String> filePathList,
			String targetDirectory, CompressBitmapListener compressBitmapListener) {
		this.filePathList = filePathList;
		this.targetDirectory = targetDirectory;
		this.compressBitmapListener = compressBitmapListener;
	}
	
	public CompressBitmapTask(List<String> filePathList,
			String targetDirectory, CompressBitmapListener compressBitmapListener,boolean isCompressWidthHeight) {
		this.filePathList = filePathList;
		this.isCompressWidthHeight = isCompressWidthHeight;
		this.targetDirectory = targetDirectory;
		this.compressBitmapListener = compressBitmapListener;
	}

	@Override
	protected Map<String, String> doInBackground(Void... params) {
		// A null list gives a null result, and the listener still receives it.
		if (filePathList == null) {
			return null;
		}
		Map<String, String> map = new HashMap<String, String>();
		// An empty directory falls back to the constant path, and a trailing separator is added so
		// appending the file name forms a path.
		if (TextUtils.isEmpty(targetDirectory)) {
			targetDirectory = Constant.Common.YOUJIAOPIC_PATH + File.separator;
		} else if (!targetDirectory.endsWith(File.separator)) {
			targetDirectory = targetDirectory + File.separator;
		}
		int index = 0;
		for (String filePath : filePathList) {
			// The output name comes from the current time in milliseconds and the file's position in the list.
			String targetFilePath = targetDirectory + System.currentTimeMillis()
					+ "_" + (index++) + ".png";
			try {
				// A repeated source keeps its first output, though index still advances for it.
				if (!map.containsKey(filePath)){
					if (isCompressWidthHeight){
						targetFilePath = BitmapUtil.compWidthHeight(filePath,
								targetFilePath, 100);
					}else{
						targetFilePath = BitmapUtil.compressBitmap(filePath,
								targetFilePath);
					}
					// An empty returned path leaves that source out of the map.
					if (!TextUtils.isEmpty(targetFilePath)){
						map.put(filePath, targetFilePath);
					}
				}
			} catch (Exception e1) {
				// files that fail to compress are left out of the result
			}
		}
		return map;
	}
	@Override
	protected void onPostExecute(Map<String, String> result) {
		super.onPostExecute(result);
		if (compressBitmapListener != null){
			compressBitmapListener.onCompressBitmapComplete(result);
		}
	}
}
