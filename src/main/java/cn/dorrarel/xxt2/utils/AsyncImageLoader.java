/*
 * Loads images asynchronously for loadDrawable callers, reading a disk cache keyed by the MD5 of
 * the URL or downloading the image and caching it. Requests go into a local queue or a network
 * queue. One background manager thread takes one item at a time, local first, submits it to an
 * executor and waits on mWaitor; the thread is started when the class loads and started again by
 * init() if it has ended. When a task finishes, its done() posts the holder to mHandler, which
 * wakes the manager and runs the callback on the handler's thread. Static helpers also build
 * file-server URLs and expose the cache lookup and the blocking load methods directly.
 */
package cn.dorrarel.xxt2.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.LocalCache.ImageCache;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AsyncImageLoader {
	private static final String TAG = AsyncImageLoader.class.getSimpleName();
	/**
	 * Single worker for disk reads.
	 */
	private static final ThreadPoolExecutor SERIAL_EXECUTOR = newFixedThreadPool(1);
	private static final ThreadPoolExecutor DUAL_THREAD_EXECUTOR;
	private static final ConcurrentLinkedQueue<ItemHolder> mLocalQueue = new ConcurrentLinkedQueue<ItemHolder>();// 本地加载队列
	private static final ConcurrentLinkedQueue<ItemHolder> mURLQueue = new ConcurrentLinkedQueue<ItemHolder>();// 网络加载队列
	/**
	 * Set by the network worker while it downloads and read by load() on the caller's thread. One
	 * field is enough because the manager waits for each task before dispatching the next.
	 */
	private static ItemHolder mDownloadingItem;// 正在下载的对象
	/**
	 * Also the lock for the task hand-off. The manager submits a task while holding it and then
	 * waits, and the handler must take it to notify, so a fast task cannot signal before the wait
	 * begins.
	 */
	private static Object mWaitor = new Object();// 在两个队列都为空的时候管理器等待
	private static Thread mThread;
	/**
	 * Cleared only by exit(). It is volatile because the manager thread reads it while another
	 * thread writes it.
	 */
	private static volatile boolean mIsCycle = true;

	static {
		// A count of 0 is replaced by 1 so the pool always gets at least one thread.
		int availableProcessors = Runtime.getRuntime().availableProcessors();
		if (availableProcessors == 0)
			availableProcessors = 1;
		DUAL_THREAD_EXECUTOR = newFixedThreadPool(availableProcessors);

		// The constructor's init() starts the manager thread as soon as the class is initialized.
		new AsyncImageLoader();
	}

	/**
	 * Core and maximum size are equal and the queue is unbounded, so while the pool runs,
	 * execute() queues extra tasks instead of rejecting them.
	 */
	public static ThreadPoolExecutor newFixedThreadPool(int nThreads) {
		return new ThreadPoolExecutor(nThreads, nThreads, 0L, TimeUnit.MILLISECONDS,
				new LinkedBlockingQueue<Runnable>());
	}

	private AsyncImageLoader() {
		init();
	}

	/**
	 * Built without a Looper argument, so it binds to the looper of the thread that initializes
	 * the class, and callbacks are delivered there.
	 */
	private static final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			ItemHolder holder = (ItemHolder) msg.obj;
			synchronized (mWaitor) {
				// This wakes the manager thread so it can take the next item. It is the only
				// wake-up after a load; if a task is cancelled, the manager stays blocked until
				// the next load() call notifies it.
				mWaitor.notify();
			}

			Log.i(TAG, "finish holder, url: " + holder.url);
			if (holder.callback != null)
				holder.callback.imageLoaded(holder.drawable, holder.url);
		}
	};

	private static void init() {
		// Starts a new manager only when none exists or the previous one has ended.
		if (mThread == null || !mThread.isAlive()) {
			Thread thread = new Thread(new Runnable() {

				@Override
				public void run() {
					Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

					// Each pass handles at most one local item and one network item, and each is
					// followed by a blocking wait until the handler signals completion.
					while (mIsCycle) {
						final ItemHolder localHolder = mLocalQueue.poll();
						if (localHolder != null) {
							synchronized (mWaitor) {
								loadImageFromLocalFuture(localHolder);
								try {
									mWaitor.wait();
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}

						final ItemHolder urlHolder = mURLQueue.poll();
						if (urlHolder != null) {
							Log.d(TAG, "pop item from net queue. url: " + urlHolder.url);
							synchronized (mWaitor) {
								loadImageFromNetFuture(urlHolder);
								try {
									mWaitor.wait();
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
							// After a network item the loop restarts, so local items are checked
							// again before the next download.
							continue;
						}

						// Reached with a null localHolder only when both queues were empty; after
						// a local-only pass the loop goes straight back.
						if (localHolder == null) {
							if (mIsCycle) {
								Log.d(TAG, "queues are empty, now wait.");
								synchronized (mWaitor) {
									try {
										// Rechecked under the lock so that an item added, or an
										// exit() call, between the polls and here is not missed.
										// load() and exit() notify while holding this same lock.
										if (mIsCycle && mLocalQueue.isEmpty() && mURLQueue.isEmpty())
											mWaitor.wait();
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
							}
						}
					}

					Log.d(TAG, "exit cycle.");
				}
			});
			mThread = thread;
			thread.start();
		}
	}

	/**
	 * 获得原图地址
	 */
	public static String getOriginalImageUrl(int type, String name) {
		// Thumbnail flag 0 asks for the full image; the last argument is not used by getImageUrl.
		return getImageUrl(null, type, 0, name, 0);
	}

	/** 
	 * 获得缩略图地址
	 */
	public static String getThumbImageUrl(int type, String name) {
		return getImageUrl(null, type, 1, name, 0);
	}

	/**
	 * 获得缩略图地址
	 */
	public static String getThumbnailPhotoUrl(int type, String uid, int rv) {
		return getPhotoUrl(null, type, 1, uid, rv);
	}

	public static String getThumbnailPhotoUrl(String host, int type, String uid, int rv) {
		return getPhotoUrl(host, type, 1, uid, rv);
	}

	/***
	 * 获得原图地址
	 */
	public static String getOriginalPhotoUrl(int type, String uid, int rv) {
		return getPhotoUrl(null, type, 0, uid, rv);
	}

	public static String getOriginalPhotoUrl(String host, int type, String uid, int rv) {
		return getPhotoUrl(host, type, 0, uid, rv);
	}

	private static String getPhotoUrl(String host, int type, int tb, String uid, int rv) {
		// 头像版本号小于10000时不返回地址
		if (rv >= 10000) {
			return getImageUrl(host, type, tb, uid, rv);
		}
		return null;
	}

	private static String getImageUrl(String host, int type, int tb, String uid, int rv) {
		// A null name becomes an empty Name parameter instead of the text null.
		if (uid == null) {
			uid = "";
		}
		StringBuilder sb = new StringBuilder();
		// An empty or null host falls back to Constant.HOST_FILE_URL. With type 2, thumbnail 1 and
		// name abc, the query becomes ?ac=getfile&Type=2&Thumbnail=1&Name=abc.
		sb.append(CommonUtils.isEmpty(host) ? Constant.HOST_FILE_URL : host)
				.append("?ac=getfile&Type=%d&Thumbnail=%d&Name=%s");

		String url = String.format(sb.toString(), type, tb, uid);
		return url;
	}

	@Deprecated
	public static void loadDrawable(String url, boolean roundCorner, ImageCallback imageCallback) {
		load(url, roundCorner, imageCallback);
	}

	private static void load(String url, boolean roundCorner, ImageCallback imageCallback) {
		final String path = getFileName(url);
		Log.i(TAG, "load from local, path: " + path + ", url: " + url);

		// The holder carries the request to the manager thread and later carries the drawable
		// back.
		ItemHolder holder = new ItemHolder();
		holder.callback = imageCallback;
		holder.roundCorner = roundCorner;
		holder.url = url;
		// A cached file is read from disk unless the same URL is still in the network queue or is
		// being downloaded. In those cases this holder is dropped and its callback does not run.
		if (hasInLocal(path)) {
			boolean hasInURLQueue = false;
			Iterator<ItemHolder> iterator = mURLQueue.iterator();
			while (iterator.hasNext()) {
				final ItemHolder next = iterator.next();
				if (url.equals(next.url)) {
					hasInURLQueue = true;
					break;
				}
			}
			if (!hasInURLQueue) {
				if (!(mDownloadingItem != null && url.equals(mDownloadingItem.url))) {
					Log.d(TAG, "add item to local queue.");
					// init() restarts the manager if it has exited, and notify wakes it if it is
					// idle on mWaitor.
					init();
					mLocalQueue.add(holder);
					synchronized (mWaitor) {
						mWaitor.notify();
					}
				}
			}
		} else {
			Log.d(TAG, "add item to net queue.");
			init();
			// Requests with no cache file go here, including a null or empty url, whose file name
			// is null.
			mURLQueue.add(holder);
			synchronized (mWaitor) {
				mWaitor.notify();
			}
		}
	}

	/**
	 * Blocking download that writes the cache file for url and then decodes that file. It returns
	 * null when the name is empty, the directory cannot be created, the connection fails or
	 * decoding fails.
	 */
	public static Drawable loadImageFromUrl(String url, boolean roundCorner) {
		Drawable drawable = null;
		final String fileName = getFileName(url);

		if (TextUtils.isEmpty(fileName)) {
			return drawable;
		}

		File localFile = new File(fileName).getParentFile();
		boolean exist = localFile.exists();
		if (!exist) {
			exist = localFile.mkdirs();
			if (!exist) {
				Log.d("may", "path: " + localFile.getAbsolutePath() + " is not exist and create failed.");
				return drawable;
			}
		}

		Log.d("may", "loadImageFromUrl, url: " + url);
		InputStream in = null;
		try {
			// Constant.toServerUrl maps the URL before connecting. Only a 10-second connect
			// timeout is set, and any exception leaves in null.
			URL realURL = new URL(Constant.toServerUrl(url));
			URLConnection conn = realURL.openConnection();
			conn.setConnectTimeout(10000);
			in = (InputStream) conn.getContent();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (in == null) {
			Log.d(TAG, "load url: " + url + " failed, an error occur.");
			return drawable;
		}

		Log.i("may", "write image to local, path: " + fileName);
		// Rounded images are decoded, passed through BitmapUtil with 15 and 15, and re-encoded as
		// PNG at quality 100, so the cache file holds the rounded version.
		if (roundCorner) {
			BufferedOutputStream out = null;
			Bitmap bitmap = null;
			try {
				bitmap = BitmapFactory.decodeStream(in);
				bitmap = BitmapUtil.getRoundedCornerBitmap(bitmap, 15, 15);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			} finally {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

			// A failed decode, or running out of memory while rounding, leaves no file written.
			if (bitmap == null) {
				return drawable;
			}

			try {
				out = new BufferedOutputStream(new FileOutputStream(fileName));
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
				out.flush();
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
				// The partial file is deleted so hasInLocal will not report it as cached.
				new File(fileName).delete();
			} finally {
				if (out != null) {
					try {
						out.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			BitmapUtil.recyleBitmap(bitmap);
		} else {
			writeToLocal(fileName, in);
		}

		try {
			// Both branches read the image back from the cache file, so the result matches what a
			// later local load would see.
			drawable = new BitmapDrawable(ImageCache.getImageFromLocal(fileName));
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			Log.d(TAG, "out of memory, then load from local, url: " + url);
			// On out-of-memory it retries once through loadImageFromLocal with the URL.
			drawable = loadImageFromLocal(url);
		}
		return drawable;
	}

	private static void writeToLocal(String fileName, InputStream in) {
		FileOutputStream out = null;
		// Copies in 1 KB chunks until read() returns -1. Both the success and failure paths close
		// the input stream here.
		byte[] buffer = new byte[1024];
		int len = 0;
		try {
			out = new FileOutputStream(fileName);
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			out.flush();
			out.close();
			in.close();
		} catch (IOException e) {
			e.printStackTrace();
			try {
				if (out != null) {
					out.close();
				}
				in.close();
			} catch (IOException e1) {
				e1.printStackTrace();
			}

			// Removing the truncated file keeps it from counting as cached on the next load.
			new File(fileName).delete();
		}
	}

	public static String getFileName(String url) {
		String path = null;
		if (TextUtils.isEmpty(url)) {
			return path;
		}

		// The same URL always maps to the same file, so the name serves as the cache key. The
		// builder capacity leaves room for the separator and a 32-character name.
		final String name = MD5Util.getMD5(url);
		final StringBuilder sb = new StringBuilder(ImageCache.IMAGE_CACHE_PATH.length() + 3 + 32);
		path = sb.append(ImageCache.IMAGE_CACHE_PATH).append("/").append(name).toString();
		return path;
	}

	public static boolean hasInLocal(String fileName) {
		boolean exist = false;
		if (!TextUtils.isEmpty(fileName)) {
			// Accepts either a cache path or a URL; a value starting with http is first mapped to
			// its cache path.
			if (fileName.startsWith("http")) {
				fileName = getFileName(fileName);
			}
			File file = new File(fileName);
			exist = file.exists();
			if (!exist) {
				Log.w("may", "file not exist. path: " + fileName);
				// Retries with every /mnt removed; for example, /mnt/sdcard/a becomes /sdcard/a.
				fileName = fileName.replace("/mnt", "");
				File file2 = new File(fileName);
				exist = file2.exists();
			}
		}
		return exist;
	}

	/**
	 * load image from local file
	 */
	private static Drawable innerLoadImageFromLocal(String path) {
		Drawable drawable = null;
		// Decode options come from ImageCache for this file. A missing file or out-of-memory
		// yields null, and the stream is closed in every case.
		final BitmapFactory.Options options = ImageCache.getBitmapOptions(new File(path));
		FileInputStream in = null;
		try {
			in = new FileInputStream(path);
			drawable = Drawable.createFromResourceStream(null, null, in, null, options);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			Log.e(TAG, "load file OOM: " + path);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return drawable;
	}

	public static Drawable loadImageFromLocal(String path) {
		if (!hasInLocal(path)) {
			return null;
		}
		return innerLoadImageFromLocal(path);
	}

	private static void loadImageFromLocalFuture(final ItemHolder holder) {
		// When the executor has been shut down, nothing is submitted and no message is posted.
		if (!SERIAL_EXECUTOR.isShutdown()) {
			FutureTask<ItemHolder> future = new FutureTask<ItemHolder>(newLocalWorkerRunnable(holder)) {
				@Override
				protected void done() {
					try {
						// get() does not block here because done() runs after the task has
						// finished; the returned holder carries the drawable to the handler.
						mHandler.obtainMessage(0, get()).sendToTarget();
					} catch (InterruptedException e) {
						Log.w(TAG, e);
					} catch (ExecutionException e) {
						// A failed task is logged and its holder is still posted, so the callback
						// runs and the manager thread is woken.
						Log.w(TAG, e.getCause());
						mHandler.obtainMessage(0, holder).sendToTarget();
					} catch (CancellationException e) {
					}
				}
			};
			SERIAL_EXECUTOR.execute(future);
		}
	}

	private static void loadImageFromNetFuture(final ItemHolder holder) {
		if (!DUAL_THREAD_EXECUTOR.isShutdown()) {
			// Same completion path as the local loader, but on the pool sized by processor count.
			FutureTask<ItemHolder> future = new FutureTask<ItemHolder>(newNetWorkerRunnable(holder)) {
				@Override
				protected void done() {
					try {
						mHandler.obtainMessage(0, get()).sendToTarget();
					} catch (InterruptedException e) {
						Log.w(TAG, e);
					} catch (ExecutionException e) {
						Log.w(TAG, e.getCause());
						mHandler.obtainMessage(0, holder).sendToTarget();
					} catch (CancellationException e) {
					}
				}
			};
			DUAL_THREAD_EXECUTOR.execute(future);
		}
	}

	private static WorkerRunnable<ItemHolder> newNetWorkerRunnable(ItemHolder holder) {
		WorkerRunnable<ItemHolder> workerRunnable = new WorkerRunnable<ItemHolder>() {

			@Override
			public ItemHolder call() throws Exception {
				Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

				ItemHolder holder = mHolder;
				// load() reads this to skip local requests for the URL during the download; the
				// finally block clears it even when the download throws.
				mDownloadingItem = holder;
				Log.d(TAG, "start to load image from net.");
				try {
					holder.drawable = loadImageFromUrl(holder.url, holder.roundCorner);
				} finally {
					mDownloadingItem = null;
				}
				return holder;
			}
		};
		workerRunnable.mHolder = holder;
		return workerRunnable;
	}

	private static WorkerRunnable<ItemHolder> newLocalWorkerRunnable(ItemHolder holder) {
		WorkerRunnable<ItemHolder> workerRunnable = new WorkerRunnable<ItemHolder>() {
			@Override
			public ItemHolder call() throws Exception {
				Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
				ItemHolder holder = mHolder;
				Log.d(TAG, "start to load image from local.");
				// The path is recomputed from the URL rather than reusing the one load() checked.
				holder.drawable = innerLoadImageFromLocal(getFileName(holder.url));
				return holder;
			}
		};
		workerRunnable.mHolder = holder;
		return workerRunnable;
	}

	/**
	 * 清空加载队列及线程池中等待的任务
	 */
	public static void clear() {
		// Empties both request queues and the executors' pending tasks; a task already running
		// still completes and posts its result.
		mLocalQueue.clear();
		mURLQueue.clear();
		BlockingQueue<Runnable> queue = SERIAL_EXECUTOR.getQueue();
		if (queue != null) {
			queue.clear();
		}
		queue = DUAL_THREAD_EXECUTOR.getQueue();
		if (queue != null) {
			queue.clear();
		}
	}

	public static void exit() {
		clear();
		// shutdown() lets running tasks finish, and the isShutdown checks then skip any later
		// submissions.
		SERIAL_EXECUTOR.shutdown();
		DUAL_THREAD_EXECUTOR.shutdown();

		// Set before notify so the woken manager sees false and leaves its loop.
		mIsCycle = false;
		synchronized (mWaitor) {
			mWaitor.notify();
		}
	}

	/**
	 * Request and result in one object: load() sets url, callback and roundCorner, the worker sets
	 * drawable, and the handler reads them all.
	 */
	private static class ItemHolder {
		String url;
		Drawable drawable;
		ImageCallback callback;
		boolean roundCorner;
	}

	/**
	 * The holder is assigned after construction and before submission, because this class declares
	 * no constructor that takes it.
	 */
	private static abstract class WorkerRunnable<Result> implements Callable<Result> {
		ItemHolder mHolder;
	}

	/**
	 * Called on mHandler's thread; imageDrawable is null when loading failed.
	 */
	public interface ImageCallback {
		void imageLoaded(Drawable imageDrawable, String imageUrl);
	}
}
