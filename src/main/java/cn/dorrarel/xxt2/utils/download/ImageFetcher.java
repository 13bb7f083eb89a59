/*
 * Loads an image for a URL into the ImageView of a DownloadView. It looks first in the memory
 * cache, then in the local file named by AsyncImageLoader.getFileName, and only then downloads it.
 * loadImage does the cache check on the caller's thread and hands misses to a BitmapWorkerTask on
 * the thread pool. That task downloads to a temporary file, renames it, decodes a reduced bitmap
 * and caches it. mTasks keeps one task per ImageView so a newer request cancels an older one, and
 * the pause lock lets callers hold tasks back before they start any I/O.
 */
package cn.dorrarel.xxt2.utils.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.utils.AsyncImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 按 url 异步取图(先内存、再本地文件、最后网络)，按 imageSize 缩小后显示。
 */
public class ImageFetcher {

	private Context mContext;
	private int mImageSize;
	private Bitmap mLoadingBitmap;
	private ImageCache mImageCache;
	private boolean mFadeInBitmap = true;
	/**
	 * Once true, tasks that haven't started their download return null and finished ones don't
	 * touch the view.
	 */
	private boolean mExitTasksEarly = false;
	private boolean mPauseWork = false;
	/**
	 * Guards mPauseWork; workers wait on it and setPauseWork(false) wakes them.
	 */
	private final Object mPauseWorkLock = new Object();
	/**
	 * Entries are added in loadImage and removed there or in onPostExecute.
	 */
	private final Map<ImageView, BitmapWorkerTask> mTasks = new HashMap<ImageView, BitmapWorkerTask>();

	public ImageFetcher(Context context, int imageSize) {
		mContext = context;
		mImageSize = imageSize;
	}

	public void setLoadingImage(int resId) {
		mLoadingBitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
	}

	public void addImageCache(Context context, ImageCache.ImageCacheParams cacheParams) {
		mImageCache = new ImageCache(cacheParams);
	}

	public void setImageFadeIn(boolean fadeIn) {
		mFadeInBitmap = fadeIn;
	}

	public void setExitTasksEarly(boolean exitTasksEarly) {
		mExitTasksEarly = exitTasksEarly;
		// Unpausing wakes any waiting workers so they can see the exit flag and return.
		setPauseWork(false);
	}

	public void setPauseWork(boolean pauseWork) {
		synchronized (mPauseWorkLock) {
			mPauseWork = pauseWork;
			if (!mPauseWork) {
				mPauseWorkLock.notifyAll();
			}
		}
	}

	/**
	 * 文件在下载完时已写好，内存缓存无需落盘，这里没有要刷新的内容。
	 */
	public void flushCache() {
	}

	public void closeCache() {
		if (mImageCache != null) {
			mImageCache.close();
			mImageCache = null;
		}
	}

	/**
	 * 下载 url 到 AsyncImageLoader.getFileName(url) 文件(已有则直接用)，按 imageSize 解码后显示，
	 * 进度、完成与失败都报给 downloadView。
	 */
	public void loadImage(String url, DownloadView downloadView) {
		if (url == null || downloadView == null) {
			return;
		}
		// cancel(false) doesn't interrupt a running download; the old task just stops reporting to
		// the view.
		BitmapWorkerTask previous = mTasks.remove(downloadView.imageView);
		if (previous != null) {
			previous.cancel(false);
		}
		Bitmap bitmap = mImageCache != null ? mImageCache.getBitmapFromMemCache(url) : null;
		if (bitmap != null) {
			downloadView.imageView.setImageBitmap(bitmap);
			// A memory hit is reported at once with zero lengths and the third argument true,
			// without starting a task.
			downloadView.onDownload(0, 0, true, false);
			return;
		}
		if (mLoadingBitmap != null) {
			// The placeholder covers the view until the task sets the real bitmap.
			downloadView.imageView.setImageBitmap(mLoadingBitmap);
		}
		BitmapWorkerTask task = new BitmapWorkerTask(url, downloadView);
		mTasks.put(downloadView.imageView, task);
		task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
	}

	/**
	 * Reads only the bounds first, then picks the largest power-of-two sample that keeps both
	 * sides at least mImageSize. For 1000x800 and size 200, sample 2 gives 500x400 and 4 gives
	 * 250x200, while 8 would give 125 wide, so 4 is used. When the bounds can't be read the loop
	 * doesn't run and the final decode returns null.
	 */
	private Bitmap decodeFile(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		if (mImageSize > 0) {
			while (options.outWidth / (sample * 2) >= mImageSize
					&& options.outHeight / (sample * 2) >= mImageSize) {
				sample *= 2;
			}
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(path, options);
	}

	private class BitmapWorkerTask extends AsyncTask<Void, Long, Bitmap> {
		private final String url;
		private final DownloadView downloadView;
		/**
		 * Content length from the response, written in the background and read by the UI
		 * callbacks; it stays 0 when the file was already on disk.
		 */
		private long length;

		BitmapWorkerTask(String url, DownloadView downloadView) {
			this.url = url;
			this.downloadView = downloadView;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			synchronized (mPauseWorkLock) {
				// Re-checks the flag after each wake-up because notifyAll wakes every waiter; an
				// interrupt ends the task with no bitmap.
				while (mPauseWork && !isCancelled()) {
					try {
						mPauseWorkLock.wait();
					} catch (InterruptedException e) {
						return null;
					}
				}
			}
			if (isCancelled() || mExitTasksEarly) {
				return null;
			}
			String path = AsyncImageLoader.getFileName(url);
			File file = new File(path);
			// An existing file is used as is; a failed download ends the task with null, which
			// onPostExecute reports as a failure.
			if (!file.exists() && !download(file)) {
				return null;
			}
			Bitmap bitmap = decodeFile(path);
			if (bitmap != null && mImageCache != null) {
				mImageCache.addBitmapToCache(url, bitmap);
			}
			return bitmap;
		}

		private boolean download(File file) {
			HttpURLConnection conn = null;
			// Writing to a ".tmp" name first means only a finished download ever appears under the
			// final name that the exists check looks for.
			File tmp = new File(file.getPath() + ".tmp");
			try {
				if (file.getParentFile() != null) {
					file.getParentFile().mkdirs();
				}
				conn = (HttpURLConnection) new URL(Constant.toServerUrl(url)).openConnection();
				// Any status outside 200-299 counts as failure.
				if (conn.getResponseCode() / 100 != 2) {
					return false;
				}
				// getContentLength is -1 when the server sends no length.
				length = conn.getContentLength();
				InputStream in = conn.getInputStream();
				OutputStream out = new FileOutputStream(tmp);
				byte[] buf = new byte[4096];
				long read = 0;
				int len;
				try {
					while ((len = in.read(buf)) != -1) {
						out.write(buf, 0, len);
						read += len;
						// Each chunk reports the running total to onProgressUpdate on the UI
						// thread.
						publishProgress(read);
					}
				} finally {
					in.close();
					out.close();
				}
				// The result depends on the rename; if it doesn't succeed, the task yields null.
				return tmp.renameTo(file);
			} catch (Exception e) {
				e.printStackTrace();
				// Any error drops the partial temporary file so a later attempt starts clean.
				tmp.delete();
				return false;
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		}

		@Override
		protected void onProgressUpdate(Long... values) {
			if (isCancelled()) {
				return;
			}
			downloadView.onDownload(length, values[0], false, false);
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// Removes the entry only if it still points to this task, so a newer request for the
			// same view keeps its own entry.
			if (mTasks.get(downloadView.imageView) == this) {
				mTasks.remove(downloadView.imageView);
			}
			if (isCancelled() || mExitTasksEarly) {
				return;
			}
			if (bitmap == null) {
				// Failure is reported with the fourth argument true.
				downloadView.onDownload(length, 0, false, true);
				return;
			}
			ImageView imageView = downloadView.imageView;
			if (mFadeInBitmap) {
				TransitionDrawable td = new TransitionDrawable(new Drawable[] {
						new ColorDrawable(android.R.color.transparent),
						new BitmapDrawable(mContext.getResources(), bitmap) });
				imageView.setImageDrawable(td);
				td.startTransition(200);
			} else {
				imageView.setImageBitmap(bitmap);
			}
			// Success passes length as both totals; for a file already on disk that is 0 and 0.
			downloadView.onDownload(length, length, true, false);
		}
	}
}
