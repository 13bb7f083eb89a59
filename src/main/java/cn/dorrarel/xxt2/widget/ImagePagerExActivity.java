/*
 * Image gallery like the plain pager, except each page hosts a ZoomImageViewEx built in code, and
 * a top-bar button labelled "下载" saves the image on screen. Intent extras give the image
 * locations, start index, title and a status bar height that is passed to every zoom view. When a
 * zoom view reports it is enlarged, the title bar and page counter are hidden; they return when it
 * is not. The download re-fetches the current page's URL through imageLoader. On success it writes
 * the bitmap as a PNG named by the current time under DCIM/xxt on external storage and shows a
 * toast; on failure it shows an error toast.
 */
package cn.dorrarel.xxt2.widget;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.BitmapUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class ImagePagerExActivity extends BaseActivity implements
		View.OnTouchListener, View.OnClickListener {
	private ViewPager pager;
	private boolean isPageScrolled = false;
	private ZoomImageViewEx mImageView;
	private TextView txt_page;
	private int imgcount = 1;
	private boolean isShowError = true;
	private boolean useMultiTouch = false;
	private String title = "";
	/**
	 * Hidden and shown by the zoom callback so an enlarged image can use the full screen.
	 */
	private LinearLayout top;// 标题
	private Button rightbtn;
	private String[] imageUrls;
	private ImagePagerAdapter adapter;
	protected DisplayImageOptions option;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.ac_image_pager);
		isShowError = getIntent().getBooleanExtra("showError", true);
		useMultiTouch = getIntent().getBooleanExtra("useMultiTouch", false);
		title = getIntent().getStringExtra("title");
		// Kept as a field because onClick looks up the current page's address in it.
		imageUrls = getIntent().getStringArrayExtra("imageurl");
		int index = getIntent().getIntExtra("index", 0);
		top = (LinearLayout) findViewById(R.id.add_top);
		setTopTitle(title);
		imgcount = imageUrls.length;
		txt_page = (TextView) findViewById(R.id.txt_page);
		// 下载按钮
		rightbtn = (Button) findViewById(R.id.top_bar_right_btn);
		rightbtn.setText("下载");
		rightbtn.setVisibility(View.VISIBLE);
		// This button is the only view given this activity as its click listener, so onClick does
		// not check the view id.
		rightbtn.setOnClickListener(this);
		pager = (ViewPager) findViewById(R.id.pager);
		adapter = new ImagePagerAdapter(imageUrls);
		pager.setAdapter(adapter);

		// Set before the listener is attached, so the starting page's counter text comes from the
		// block at the end of onCreate.
		pager.setCurrentItem(index);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				txt_page.setText(new StringBuilder(String.valueOf(position + 1))
						.append("/").append(imgcount).toString());
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (state == 1) {
					isPageScrolled = true;
				}

			}

		});

		pager.setOnTouchListener(this);
		// With a single image this text is never set here, and no page change can occur, so the
		// counter keeps the layout's own text.
		if (1 != imgcount) {
			txt_page.setText(new StringBuilder(String.valueOf(index + 1))
					.append("/").append(imgcount).toString());
		}

	}

	@Override
	public void onClick(View v) {
		// The page currently on screen; its index matches the array that built the adapter.
		int i = pager.getCurrentItem();
		imageLoader.loadImage(imageUrls[i],
				new ImageLoadingListener() {
					public void onLoadingStarted(String imageUri, View view) {
					}

					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						ToastUtil.showMessage(ImagePagerExActivity.this, "下载失败，请稍后再试");
					}

					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						// For example a save at millisecond 1000 becomes "<external
						// storage>/DCIM/xxt/1000.png", so saves in different milliseconds never
						// share a name.
						String path = Environment.getExternalStorageDirectory()
								.getAbsolutePath()
								+ "/DCIM/xxt/"
								+ System.currentTimeMillis() + ".png";
						BitmapUtil.saveBitmapToSDCard(loadedImage, path);
                        ToastUtil.showMessage(ImagePagerExActivity.this, "成功下载到相册");
					}

					public void onLoadingCancelled(String imageUri, View view) {
					}
				});
	}

	@Override
	protected void onStop() {
		// Stops pending loader work, including a download still in progress, when the screen is no
		// longer visible.
		imageLoader.stop();
		super.onStop();
	}

	/**
	 * Decodes at full size; a caught OutOfMemoryError or an unreadable file both fall back to
	 * no_img, and an empty path leaves the view unchanged.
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
		/**
		 * Updated by setPrimaryItem to the layout of the page ViewPager treats as current, and
		 * returned by getPrimaryItem.
		 */
		private View mCurrentView;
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
			View imageLayout = inflater.inflate(
					R.layout.item_pager_image_ex, null);
			LinearLayout parent = (LinearLayout) imageLayout
					.findViewById(R.id.Zoom_pic);
			// A fresh zoom view is created for every page and fills the Zoom_pic container of that
			// page's layout.
			final ZoomImageViewEx imageView = new ZoomImageViewEx(ImagePagerExActivity.this);
			// Defaults to 0 when the launching intent gives no status bar height.
			imageView.setStatusHeight(getIntent().getIntExtra("status_height",
					0));
			parent.addView(imageView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT));

			// 图片放大时隐藏标题栏和页码
			imageView.isbig(new ZoomImageViewEx.ICustomMethod() {
				@Override
				public void customMethod(Boolean currentStatus) {
					// True means the image is enlarged, so the title bar and counter are hidden;
					// false restores both.
					if (currentStatus) {
						top.setVisibility(View.GONE);
						txt_page.setVisibility(View.GONE);
					} else {
						top.setVisibility(View.VISIBLE);
						txt_page.setVisibility(View.VISIBLE);
					}

				}
			});

			final ProgressBar progressBar1 = (ProgressBar) imageLayout
					.findViewById(R.id.progressBar1);

			final TextView progress_txt = (TextView) imageLayout
					.findViewById(R.id.progress_txt);
			String url = images[position];
			// 不含 http 的按本地文件路径加载
			if (url.indexOf("http") < 0) {
				setImageBitmap(imageView, url);
			} else {
				imageLoader.displayImage(url, imageView, option,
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
								imageView
										.setImageResource(R.drawable.load_image);
							}

							@Override
							public void onLoadingComplete(String imageUri,
									View view, Bitmap loadedImage) {
								progressBar1.setVisibility(View.INVISIBLE);
								progress_txt.setVisibility(View.INVISIBLE);
								// The bitmap is set on the zoom view explicitly, then centred on
								// both axes; a null bitmap shows load_image instead.
								if (loadedImage != null) {
									imageView.setImageBitmap(loadedImage);
									imageView.center(true, true);
								} else {
									imageView
											.setImageResource(R.drawable.load_image);
								}
							}

							@Override
							public void onLoadingCancelled(String imageUri,
									View view) {
								progressBar1.setVisibility(View.INVISIBLE);
								progress_txt.setVisibility(View.INVISIBLE);
								imageView
										.setImageResource(R.drawable.load_image);
							}

						}, new ImageLoadingProgressListener() {

							@Override
							public void onProgressUpdate(String imageUri,
									View view, int current, int total) {
								// Integer percentage: current 300 of total 1200 gives 30000 / 1200
								// = 25.
								int x = current * 100 / total;
								progress_txt.setText(String.valueOf(x));
							}
						});
			}

			((ViewPager) view).addView(imageLayout, 0);

			return imageLayout;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the inflated layout as its key, so equality matches a page
			// view to its key.
			return view.equals(object);
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View container) {
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position,
				Object object) {
			// ViewPager passes the key of the page it treats as current, which here is that page's
			// inflated layout.
			mCurrentView = (View) object;
		}

		public View getPrimaryItem() {
			return mCurrentView;
		}

	}

	/**
	 * Always returns false, so the pager still gets every event and swiping keeps working.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// 未在翻页时把触摸事件交给当前图片
		if (!isPageScrolled) {
			if (mImageView != null) {
				mImageView.onTouchEvent(event);
			}
		}

		// Clearing the swipe flag on up or cancel lets the next gesture be forwarded again.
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
