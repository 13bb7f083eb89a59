/*
 * Shows one ViewPager page per news item, each with that item's picture loaded by the Universal
 * Image Loader and a progress bar plus percentage text while it downloads. instantiateItem
 * inflates the page, starts the load, adds the view to the pager and returns the view itself as
 * the page key. destroyItem and isViewFromObject rely on that identity. A static soft-reference
 * drawable cache is shared by every adapter instance and is emptied, together with
 * AsyncImageLoader's cache, by clear().
 */
package cn.dorrarel.xxt2.activity.teachinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.pojos.result.NewsListResult;
import cn.dorrarel.xxt2.utils.AsyncImageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class AdvAdapter extends PagerAdapter {
	/**
	 * Supplies both the page count and each page's picture URL; getCount reads its size directly,
	 * so it must not be null.
	 */
	private List<NewsListResult.NewsList> views = null;
	private Context mContext;
	// 图片缓存
	private static HashMap<String, SoftReference<Drawable>> mImages = new HashMap<String, SoftReference<Drawable>>();
	// 默认背景
	private int mDefaultDrawable = R.drawable.load_imagebig;
	private LayoutInflater mInflater;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;

	/**
	 * The loader and display options come from the caller and are reused unchanged for every page.
	 */
	public AdvAdapter(Context context, List<NewsListResult.NewsList> views,
			ImageLoader imageLoader, DisplayImageOptions options) {
		this.views = views;
		this.mContext = context;
		this.mInflater = LayoutInflater.from(mContext);
		this.imageLoader = imageLoader;
		this.options = options;
	}

	/**
	 * The object removed is the page view that instantiateItem returned, so it can be cast
	 * straight to View.
	 */
	@Override
	public void destroyItem(View arg0, int arg1, Object arg2) {
		((ViewPager) arg0).removeView((View) arg2);
	}

	@Override
	public void finishUpdate(View arg0) {

	}

	@Override
	public int getCount() {
		return views.size();
	}

	@Override
	public Object instantiateItem(View arg0, int arg1) {
		// The picture URL is taken from the item at this position, so positions map one-to-one
		// onto list entries.
		String picUrl = (String) views.get(arg1).Pic;
		// Inflated with no parent because the pager attaches it below via addView.
		View view = mInflater.inflate(R.layout.teachinfo_adv, null);
		final ImageView imageView = (ImageView) view.findViewById(R.id.image);
		final ProgressBar progressBar1 = (ProgressBar) view
				.findViewById(R.id.progressBar1);
		final TextView progress_txt = (TextView) view
				.findViewById(R.id.progress_txt);

		// The callbacks only toggle the progress widgets and the fallback image: failure and
		// cancellation show the default drawable, while completion leaves the bitmap the loader
		// already set.
		imageLoader.displayImage(picUrl, imageView, options,
				new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						progressBar1.setVisibility(View.VISIBLE);
						progress_txt.setVisibility(View.VISIBLE);
						// A plain background colour fills the frame until the bitmap arrives.
						imageView.setBackgroundResource(R.color.img_bg_color);
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						progressBar1.setVisibility(View.INVISIBLE);
						progress_txt.setVisibility(View.INVISIBLE);
						imageView.setImageResource(mDefaultDrawable);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						progressBar1.setVisibility(View.INVISIBLE);
						progress_txt.setVisibility(View.INVISIBLE);
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						progressBar1.setVisibility(View.INVISIBLE);
						progress_txt.setVisibility(View.INVISIBLE);
						imageView.setImageResource(mDefaultDrawable);
					}

				}, new ImageLoadingProgressListener() {
					@Override
					public void onProgressUpdate(String imageUri, View view,
							int current, int total) {
						// Multiplying before dividing keeps integer precision, e.g. 3000 of 12000
						// bytes gives 300000 / 12000 = 25.
						int percent = (current * 100) / total;
						progress_txt.setText(new StringBuilder().append(
								percent).toString());
					}
				});

		((ViewPager) arg0).addView(view, 0);
		// Returning the view itself is what lets isViewFromObject match pages by identity.
		return view;
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void restoreState(Parcelable arg0, ClassLoader arg1) {
	}

	@Override
	public Parcelable saveState() {
		// No state is kept across recreation, matching the empty restoreState.
		return null;
	}

	@Override
	public void startUpdate(View arg0) {
	}

	/**
	 * 设置图片
	 */
	private void setImage(ImageView image, String url, Object tag, int pos) {
		// A miss has two forms: no entry for the URL, or an entry whose drawable the garbage
		// collector has already cleared. Both forms show the default and load again.
		SoftReference<Drawable> reference = mImages.get(url);
		if (reference == null) {
			image.setBackgroundResource(mDefaultDrawable);
			loadImage(url, image, tag, pos);
		} else {
			Drawable drawable = reference.get();
			if (drawable == null) {
				image.setBackgroundResource(mDefaultDrawable);
				loadImage(url, image, tag, pos);
			} else {
				image.setBackgroundDrawable(drawable);
				setImageCallback(tag);
			}
		}
	}

	/**
	 * The callback applies the drawable only if the view's tag is still this position. For
	 * example, tag 3 with position 3 is applied, but a view retagged to 5 is left alone.
	 */
	private void loadImage(String path, final ImageView image, final Object tag,
			final int position) {
		AsyncImageLoader.loadDrawable(path, false,
				new AsyncImageLoader.ImageCallback() {
					@Override
					public void imageLoaded(Drawable imageDrawable,
							String imageUrl) {
						boolean isBaseTag = false;
						if (image.getTag() instanceof Integer
								&& ((Integer) image.getTag()) == position) {
							isBaseTag = true;
						}

						if (isBaseTag) {
							// Only a non-null drawable with a non-empty URL is shown and cached;
							// anything else falls back to the default background.
							if (imageDrawable != null
									&& !TextUtils.isEmpty(imageUrl)) {
								image.setBackgroundDrawable(imageDrawable);
								SoftReference<Drawable> reference = new SoftReference<Drawable>(
										imageDrawable);
								mImages.put(imageUrl, reference);
							} else {
								image.setBackgroundResource(mDefaultDrawable);
							}
						}
						setImageCallback(tag);
					}
				});
	}

	private void setImageCallback(Object tag) {

	}

	/**
	 * 清空缓存
	 */
	public void clear() {
		// The map is static, so clearing it empties the cache for every adapter instance.
		mImages.clear();
		AsyncImageLoader.clear();
	}
}
