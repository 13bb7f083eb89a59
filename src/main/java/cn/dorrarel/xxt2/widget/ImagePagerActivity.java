/*
 * Full-screen image gallery that hides the top bar. The launching intent supplies an array of
 * image locations under "imageurl", a start index and a title. A ViewPager backed by the inner
 * adapter builds one page per entry. Entries without "http" are decoded from local file paths, and
 * the rest go through the shared imageLoader with a percentage progress label. A counter shows
 * "position/total" and updates whenever a page is selected. Touches on the pager are forwarded,
 * while no swipe is in progress, to the ImageView of the selected page, found by the position tag
 * each page sets.
 */
package cn.dorrarel.xxt2.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class ImagePagerActivity extends BaseActivity implements View.OnTouchListener {
	private ViewPager pager;
	private boolean isPageScrolled = false;
	private ImageView mImageView;
	private TextView txt_page;
	/**
	 * Replaced in onCreate by the array length and used as the denominator of the counter text.
	 */
	private int imgcount = 1;
	private boolean isShowError = true;
	private boolean useMultiTouch = false;
	private String title = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.ac_image_pager);
		add_top.setVisibility(View.GONE);
		isShowError = getIntent().getBooleanExtra("showError", true);
		useMultiTouch = getIntent().getBooleanExtra("useMultiTouch", false);
		title = getIntent().getStringExtra("title");
		// The caller must supply this extra; its length is read below without a null check.
		String[] imageUrls = getIntent().getStringArrayExtra("imageurl");
		int index = getIntent().getIntExtra("index", 0);
		setTopTitle(title);
		imgcount = imageUrls.length;
		txt_page = (TextView) findViewById(R.id.txt_page);
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(new ImagePagerAdapter(imageUrls));
		// The page-change listener is attached only after this call, so the initial page never
		// reaches onPageSelected. That is why the counter is set explicitly at the end of
		// onCreate, and why mImageView stays null until the user changes page.
		pager.setCurrentItem(index);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// instantiateItem tags each ImageView with its Integer position, so the autoboxed
				// position finds it here; the result is null if that page is not attached.
				mImageView = (ImageView) pager.findViewWithTag(position);
				// Position is zero-based, so selecting position 2 of 5 images shows "3/5".
				txt_page.setText(new StringBuilder(String.valueOf(position + 1))
						.append("/").append(imgcount).toString());
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {
				// State 1 is ViewPager's dragging state. The flag stops onTouch from forwarding
				// events to the image until an up or cancel event resets it.
				if (state == 1) {
					isPageScrolled = true;
				}

			}

		});

		pager.setOnTouchListener(this);
		txt_page.setText(new StringBuilder(String.valueOf(index + 1))
				.append("/").append(imgcount).toString());
	}

	@Override
	protected void onStop() {
		// Stopping the loader ends pending display work once the screen is no longer visible.
		imageLoader.stop();
		super.onStop();
	}

	/**
	 * Decodes the file at full size. An OutOfMemoryError is caught, so an image too large to
	 * decode falls back to no_img like an unreadable file. An empty path leaves the view
	 * unchanged.
	 */
	private void setImageBitmap(ImageView imageView, final String picPath) {
		Bitmap bmp = null;
		if (!TextUtils.isEmpty(picPath)) {
			try {
				bmp = BitmapFactory.decodeFile(picPath);
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
			if (bmp != null) {
				imageView.setImageBitmap(bmp);
			} else {
				imageView.setImageResource(R.drawable.no_img);
			}
		}
	}

	private class ImagePagerAdapter extends PagerAdapter {

		private LayoutInflater inflater;
		private String[] images;

		ImagePagerAdapter(String[] images) {
			this.images = images;
			inflater = getLayoutInflater();
		}

		@Override
		public void destroyItem(View container, int position, Object object) {

			((ViewPager) container).removeView((View) object);

		}

		@Override
		public void finishUpdate(View container) {

		}

		@Override
		public int getCount() {
			return images.length;
		}

		@Override
		public Object instantiateItem(View view, int position) {

			View imageLayout = inflater.inflate(R.layout.item_pager_image,
					null);
			final ImageView imageView = (ImageView) imageLayout
					.findViewById(R.id.image);
			// This tag is what onPageSelected searches for with findViewWithTag.
			imageView.setTag(position);

			final ProgressBar progressBar1 = (ProgressBar) imageLayout
					.findViewById(R.id.progressBar1);

			final TextView progress_txt = (TextView) imageLayout
					.findViewById(R.id.progress_txt);
			String url = images[position];
			// 不含 http 的按本地文件路径加载
			if (url.indexOf("http") < 0) {
				setImageBitmap(imageView, url);
			} else {
				imageLoader.displayImage(url, imageView, options,
						new ImageLoadingListener() {

							@Override
							public void onLoadingStarted(String imageUri,
									View view) {
								progressBar1.setVisibility(View.VISIBLE);
								progress_txt.setVisibility(View.VISIBLE);

							}

							@Override
							public void onLoadingFailed(String imageUri,
									View view, FailReason failReason) {
								progressBar1.setVisibility(View.INVISIBLE);
								progress_txt.setVisibility(View.INVISIBLE);
								imageView.setImageResource(R.drawable.load_image);
							}

							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								progressBar1.setVisibility(View.INVISIBLE);
								progress_txt.setVisibility(View.INVISIBLE);
							}

							@Override
							public void onLoadingCancelled(String imageUri,
									View view) {
								progressBar1.setVisibility(View.INVISIBLE);
								progress_txt.setVisibility(View.INVISIBLE);
								imageView.setImageResource(R.drawable.load_image);
							}

						}, new ImageLoadingProgressListener() {

							@Override
							public void onProgressUpdate(String imageUri,
									View view, int current, int total) {
								// Multiplying before dividing keeps integer precision: 512 of 2048
								// bytes gives 51200 / 2048 = 25.
								int x = current * 100 / total;
								progress_txt.setText(String.valueOf(x));
							}
						});
			}

			((ViewPager) view).addView(imageLayout, 0);

			// The inflated layout itself is the page key, which isViewFromObject compares against.
			return imageLayout;

		}

		@Override
		public boolean isViewFromObject(View view, Object object) {

			// Because instantiateItem returns the page view as its key, plain equality identifies
			// which view belongs to a key.
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			// No adapter state is kept; pages are rebuilt from the URL array.
			return null;
		}

		@Override
		public void startUpdate(View container) {

		}


	}

	/**
	 * Always returns false, so the ViewPager still processes the same event and swiping keeps
	 * working after the image has seen it.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 未在翻页时把触摸事件交给当前图片
		if (!isPageScrolled) {
			if (mImageView != null) {
				mImageView.onTouchEvent(event);
			}
		}

		// Ending the gesture clears the swipe flag so the next touch is forwarded to the image
		// again.
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			isPageScrolled = false;
			break;
		case MotionEvent.ACTION_CANCEL:
			isPageScrolled = false;
			break;

		}

		return false;
	}
}
