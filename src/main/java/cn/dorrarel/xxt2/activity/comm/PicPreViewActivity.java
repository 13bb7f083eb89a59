package cn.dorrarel.xxt2.activity.comm;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dorrarel.xxt2.framework.LocalCache;
import cn.dorrarel.framework.net.OnDownloadProgressListener;
import cn.dorrarel.framework.util.Log;
import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.task.AsyncTaskCommitter;
import cn.dorrarel.xxt2.framework.net.task.AsyncTaskLoader;
import cn.dorrarel.xxt2.utils.AsyncImageLoader;
import cn.dorrarel.xxt2.utils.BitmapUtil;
import cn.dorrarel.xxt2.utils.FileUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.utils.download.DownloadView;
import cn.dorrarel.xxt2.utils.download.ImageCache;
import cn.dorrarel.xxt2.utils.download.ImageFetcher;
import cn.dorrarel.xxt2.widget.ZoomImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

public class PicPreViewActivity extends BaseActivity implements
		View.OnClickListener, OnDownloadProgressListener {
	private ZoomImageView look_pic;
	private TextView top_bar_tv;
	private Button top_bar_right_btn;
	private ImageFetcher mImageFetcher;
	/**
	 * handleMessage never checks msg.what, so any message sent to handler shows the image.
	 */
	private static final int DECODE_IMAGE = 3000;
	public static final int DELETE_PIC = 5; // 删除图片
	private Bitmap mBitmap;
	private ImageView mTmpImageView;
	DownloadView mDownView;
	private String mPath;
	/**
	 * Default matches the intent default read in initData.
	 */
	private int type = 4;
	private String key;

	/**
	 * Created on the main thread with the activity, so display work posted here runs on the UI
	 * thread.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			mDownView.showImage();
			imageLoader.displayImage("file://" + mPath, look_pic,
					getOptions(), new ImageLoadingListener() {

						@Override
						public void onLoadingStarted(String arg0, View arg1) {
						}

						@Override
						public void onLoadingFailed(String arg0, View arg1,
								FailReason arg2) {
							// the local file could not be shown, download it again
							if (key != null && mDownView != null) {
								String url = getImageUrl(type, key);
								String path = AsyncImageLoader.getFileName(url);
								if (!path.equals(mPath)) {
									mPath = path;
									Runnable downloadAction = downImage(mDownView,
											url);
									mDownView.imageView.setTag(
											R.id.download_action, downloadAction);
									// Queued on this handler, so the download starts after the
									// current callback returns.
									post(downloadAction);
								} else {
									mDownView.imageView.setTag(
											R.id.download_state, 4);
									downloadFailed();
								}
							}
						}

						@Override
						public void onLoadingComplete(String arg0, View arg1,
								Bitmap arg2) {
							// The bitmap is set again and centred so ZoomImageView resets its zoom
							// to the new image.
							look_pic.setImageBitmap(arg2);
							look_pic.center(true, true);

						}

						@Override
						public void onLoadingCancelled(String arg0, View arg1) {
						}
					});
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_preview);
		FileUtil.makeDir(Constant.Common.YOUTEACHIMAGE_PATH);
		FileUtil.makeDir(Constant.Common.YOUTEACHCACHE_PATH);
		DisplayMetrics localDisplayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);

		// Takes the longer screen side and halves it for the fetcher's size, e.g. 1080x1920 gives
		// 960.
		int longest = localDisplayMetrics.heightPixels;
		int width = localDisplayMetrics.widthPixels;
		System.out.println("=======>" + mPath);
		if (longest <= width)
			longest = width;
		longest = longest / 2;
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(
				this);
		// The fetcher's memory cache may use a quarter of the memory allowed by the cache params.
		cacheParams.setMemCacheSizePercent(0.25f);
		mImageFetcher = new ImageFetcher(this, longest);
		mImageFetcher.addImageCache(PicPreViewActivity.this, cacheParams);
		mImageFetcher.setImageFadeIn(false);
		initView();
		initData();

	}

	private void initView() {
		top_bar_right_btn = (Button) findViewById(R.id.top_bar_right_btn);
		top_bar_right_btn.setVisibility(View.VISIBLE);
		top_bar_right_btn.setText(getString(R.string.comm_save));
		top_bar_right_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// copy the shown image into the gallery folder
				if (mTmpImageView == null || !mTmpImageView.isShown()) {
					String source = mPath;
					Log.d("may", "from path: " + source);
					File f = new File(source);
					if (f.exists()) {
						StringBuilder sb = new StringBuilder();
						sb.append(
								Environment.getExternalStorageDirectory()
										.getAbsolutePath()).append("/DCIM/xxt/");
						File dir = new File(sb.toString());
						if (dir.exists() || dir.mkdirs()) {
							// The name is mPath from its last slash on, with ".jpg" appended even
							// when mPath already has an extension.
							sb.append(
									source.substring(source.lastIndexOf("/"),
											source.length())).append(".jpg");
							String dest = sb.toString();
							if (LocalCache.FileCache.copy(dest, source)) {
								// The toast reports the folder the copy went to.
								ToastUtil.showMessage(PicPreViewActivity.this, getResources().getString(R.string.save_path, 
										(new File(dest)).getParent()));
							} else {
							  
								ToastUtil.showMessage(PicPreViewActivity.this, R.string.save_failure);
							}
						} else {
							ToastUtil.showMessage(PicPreViewActivity.this, R.string.save_failure);
						}
					}

				}
			}
		});
		// This view doubles as the tap-to-retry overlay; its clicks go to onClick.
		mTmpImageView = (ImageView) findViewById(R.id.tmp);
		mTmpImageView.setOnClickListener(this);
		top_bar_tv = (TextView) findViewById(R.id.top_bar_titleTv);
		top_bar_tv.setText("详情");
		LinearLayout pic_container = (LinearLayout) findViewById(R.id.look_pic);
		look_pic = new ZoomImageView(this);
		// Passes the status bar height from the intent (0 when absent) to the zoom view.
		look_pic.setStatusHeight(getIntent().getIntExtra("status_height", 0));
		// -1 is MATCH_PARENT for both width and height.
		pic_container.addView(look_pic, new LinearLayout.LayoutParams(-1, -1));
		System.out.println("=======>" + mPath);
		// Bundles image, progress bar and reload label; this activity receives its progress
		// callbacks.
		mDownView = new DownloadView();
		mDownView.imageView = look_pic;
		mDownView.progressView = (ProgressBar) findViewById(R.id.progress_view);
		mDownView.click2Reload = (TextView) findViewById(R.id.click_to_reload);
		mDownView.setOnDownloadProgressListener(this);
	}

	/**
	 * Sets the host for both AsyncTaskLoader and AsyncTaskCommitter from the "upload_url"
	 * preference, falling back to Constant.HOST_FILE_URL. It then builds the original-image URL
	 * for type and key.
	 */
	String getImageUrl(int type, String key) {
		AsyncTaskLoader.setHostName(noClearPreHelper.getString("upload_url",
				Constant.HOST_FILE_URL));
		AsyncTaskCommitter.setHostName(noClearPreHelper.getString(
				"upload_url", Constant.HOST_FILE_URL));

		return AsyncImageLoader.getOriginalImageUrl(type, key);
	}

	private void toDownImage(ImageView look_pic, final int type,
			final String key, DownloadView downView, boolean startImmediately) {

		// URL uses the same host preference with ac=getfile, Type=33, Name=key and Thumbnail=0.
		String url = new StringBuilder(String.valueOf(noClearPreHelper
							.getString("upload_url", Constant.HOST_FILE_URL)))
							.append("?ac=getfile&Type=33&Name=")
							.append(key).append("&Thumbnail=0").toString();
		
		// mPath becomes the cache file name for this URL; onFinish later shows this path.
		mPath = AsyncImageLoader.getFileName(url);
		// A retry (true) always downloads. Otherwise an existing cached file is shown without a
		// network call.
		if (startImmediately) {
			Runnable downloadAction = downImage(downView, url);
			downView.imageView.setTag(R.id.download_action, downloadAction);
			runOnUiThread(downloadAction);
		} else {
			System.out.println("=======>" + mPath);
			Log.i("may", "path: " + mPath);
			File f = new File(mPath);
			if (f.exists()) {
				handler.sendEmptyMessage(DECODE_IMAGE);
			} else {
				Runnable downloadAction = downImage(downView, url);
				downView.imageView.setTag(R.id.download_action, downloadAction);
				runOnUiThread(downloadAction);
			}

		}

	}

	/**
	 * The Runnable is also stored as the R.id.download_action tag so it can be rerun. Running it
	 * hides the failure views, shows progress and starts the fetch.
	 */
	private Runnable downImage(final DownloadView downView, final String url) {
		return new Runnable() {

			@Override
			public void run() {
				startDown();
				downView.progressView.setVisibility(View.VISIBLE);
				mImageFetcher.loadImage(url, downView);

			}
		};
	}

	@Override
	public void onDownload(long bytesRead, Object tag, long contentLength,
			int downloadStatus) {
		// On failure the stored action is replaced with one for the getImageUrl URL. The image is
		// then cleared and the retry overlay is shown.
		if (downloadStatus == 4) { // 说明已经失败
			mDownView.imageView.setTag(R.id.download_action,
					downImage(mDownView, getImageUrl(type, key)));
			mDownView.imageView.setTag(R.id.download_state, 4);
			mDownView.imageView.setImageDrawable(null);
			downloadFailed();
		} else {
			mDownView.imageView.setTag(R.id.download_state, 1);
		}
	}

	@Override
	public void onFinish(String path) {
		// The path argument is not read; the handler shows mPath, set earlier from the same URL.
		handler.sendEmptyMessage(DECODE_IMAGE);
		mDownView.imageView.setTag(R.id.download_state, 2);
	}

	private void downloadFailed() {
		mTmpImageView.setVisibility(View.VISIBLE);
		mDownView.click2Reload.setVisibility(View.VISIBLE);
	}

	private void startDown() {
		mTmpImageView.setVisibility(View.GONE);
		mDownView.click2Reload.setVisibility(View.GONE);
		mDownView.imageView.setVisibility(View.VISIBLE);
	}

	/**
	 * An existing local file wins. Without one, a non-null key starts a download. With neither,
	 * nothing is shown.
	 */
	private void initData() {
		Intent intent = this.getIntent();
		String file = intent.getStringExtra("picPath");
		String key = intent.getStringExtra("key");
		int type = intent.getIntExtra("type", 4);
		this.type = type;
		this.key = key;
		if (file != null && new File(file).exists()) {
			this.mPath = file;
			handler.sendEmptyMessage(DECODE_IMAGE);
		} else if (key != null)
			toDownImage(look_pic, type, key, mDownView, false);
	}

	@Override
	protected void onRightTextButtonClick(Button rightBtn) {

	}

	/**
	 * Retries only when the recorded state is 4 (failed) and a key exists.
	 */
	@Override
	public void onClick(View v) {
		if (mTmpImageView == v) {
			Object stateObject = mDownView.imageView
					.getTag(R.id.download_state);
			if (stateObject != null && (Integer) stateObject == 4) { // 当前状态为下载失败
				if (key != null)
					toDownImage(look_pic, type, key, mDownView, true);
			}

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BitmapUtil.recyleBitmap(mBitmap);
	}

	/**
	 * Lets fetcher tasks run again after the activity returns to the foreground.
	 */
	@Override
	public void onResume() {
		super.onResume();
		mImageFetcher.setExitTasksEarly(false);
	}

	@Override
	public DisplayImageOptions getOptions() {
		// No placeholder images. The image is kept on disk but not in memory, EXIF orientation is
		// applied, and it is scaled with ImageScaleType.EXACTLY.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(null)
				// resource or drawable
				.showImageForEmptyUri(null).showImageOnFail(null)
				// resource or drawable
				.cacheInMemory(false).cacheOnDisk(true)
				.considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		return options;
	}
}
