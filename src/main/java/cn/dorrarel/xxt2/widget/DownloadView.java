/*
 * Holds a chat image view with a centred progress spinner on top. Before loading, callers set
 * imageWidth, imageHeigth and the url, and applySize turns the sizes into maximum dimensions.
 * loadImage then fetches a remote image through the given ImageLoader with spinner feedback, while
 * loadLocalImage decodes url as a file path at reduced size. The same spinner serves sending,
 * switched by showSendProgress and hideProgress.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.dorrarel.xxt2.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;

/**
 * 聊天图片：一张图片（img）加一个进度圈。网络图片（setUrl + loadImage）下载时显示进度，本地图片
 * （loadLocalImage）直接缩放显示；发送中用 showSendProgress 显示进度。图片按 imageWidth×imageHeigth
 * 限定大小。
 */
public class DownloadView extends FrameLayout {

	/**
	 * Public so callers can reach the image view directly.
	 */
	public ImageView img;
	/**
	 * Limits in pixels; 0 or less leaves that side unbounded.
	 */
	public int imageWidth;
	public int imageHeigth;
	private final ProgressBar progressBar;
	private ImageLoader imageLoader;
	private String url;

	public DownloadView(Context context) {
		this(context, null);
	}

	public DownloadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		img = new ImageView(context);
		img.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// setMaxWidth and setMaxHeight only take effect when view bounds are adjusted.
		img.setAdjustViewBounds(true);
		addView(img, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		progressBar = new ProgressBar(context);
		progressBar.setVisibility(View.GONE);
		addView(progressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.CENTER));
	}

	public void setImageLoader(ImageLoader imageLoader) {
		this.imageLoader = imageLoader;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/** 下载并显示 url 指向的网络图片 */
	public void loadImage() {
		applySize();
		if (imageLoader == null || url == null) {
			// Without a loader or URL the placeholder is shown and nothing is fetched.
			img.setImageResource(R.drawable.found_bg01);
			return;
		}
		// The placeholder stands in while loading and on failure; results are cached in memory and
		// on disk.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.found_bg01)
				.showImageOnFail(R.drawable.found_bg01).cacheInMemory(true)
				.cacheOnDisk(true).build();
		imageLoader.displayImage(url, img, options, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				// The spinner shows while loading; every end state (success, failure or cancel)
				// hides it again.
				progressBar.setVisibility(View.VISIBLE);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				progressBar.setVisibility(View.GONE);
			}
		});
	}

	/** 显示本地文件 url（发送的图片；direction 1 为自己发的） */
	public void loadLocalImage(int direction) {
		applySize();
		Bitmap bitmap = null;
		// Here url is a local file path; a missing file falls through to the placeholder.
		if (url != null && new File(url).exists()) {
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(url, bounds);
			int sample = 1;
			// Picks a power-of-two sample using the width only: for a 3000-pixel-wide file and
			// imageWidth 400, sample 2 leaves 1500, 4 leaves 750 and 8 would leave 375, so 4 is
			// used.
			while (imageWidth > 0 && bounds.outWidth / (sample * 2) >= imageWidth) {
				sample *= 2;
			}
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inSampleSize = sample;
			bitmap = BitmapFactory.decodeFile(url, opts);
		}
		if (bitmap != null) {
			img.setImageBitmap(bitmap);
		} else {
			img.setImageResource(R.drawable.found_bg01);
		}
	}

	public void showSendProgress() {
		progressBar.setVisibility(View.VISIBLE);
	}

	public void hideProgress() {
		progressBar.setVisibility(View.GONE);
	}

	/**
	 * Applied on every load since the sizes are public fields that may change between loads.
	 */
	private void applySize() {
		if (imageWidth > 0) {
			img.setMaxWidth(imageWidth);
		}
		if (imageHeigth > 0) {
			img.setMaxHeight(imageHeigth);
		}
	}
}
