/*
 * Plays a TTopAd list as an auto-advancing ViewPager carousel with one dot per page. startSliding
 * resets all state: it cancels the pending tick, copies the items, rebuilds the dots, sets a new
 * adapter and schedules mSlideTask. Each tick moves one page forward and schedules the next one.
 * The page-change listener keeps the dots in step with both automatic and manual swipes, and taps
 * report the page's TTopAd to OnPageClickListener.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dorrarel.xxt2.R;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import zeus.TTopAd;

/**
 * 图片轮播：按TTopAd列表显示图片，每隔几秒自动翻到下一张，下方圆点标出当前页，点击图片回调监听。
 */
public class SlideShowView extends FrameLayout {

	/** 自动翻页间隔(毫秒) */
	private static final long SLIDE_INTERVAL = 4000;

	private ViewPager mViewPager;

	private LinearLayout mDotLayout;

	private List<TTopAd> mItems = new ArrayList<TTopAd>();

	private OnPageClickListener mOnPageClickListener;

	private DisplayImageOptions mOptions;

	/**
	 * Created on the constructing thread, normally the main thread, so the ticks run where
	 * ViewPager may be touched.
	 */
	private Handler mHandler = new Handler();

	private Runnable mSlideTask = new Runnable() {
		@Override
		public void run() {
			// With 0 or 1 items the task neither moves nor reposts itself, so the loop stops.
			if (mItems.size() > 1) {
				// Wraps to the first page: with 3 items, page 2 goes to (2 + 1) % 3 = 0.
				mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mItems.size(), true);
				mHandler.postDelayed(this, SLIDE_INTERVAL);
			}
		}
	};

	public interface OnPageClickListener {
		void onPageClickListener(TTopAd obj);
	}

	public SlideShowView(Context context) {
		this(context, null);
	}

	public SlideShowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.f2f2f2)
				.showImageForEmptyUri(R.drawable.f2f2f2).showImageOnFail(R.drawable.f2f2f2)
				.cacheInMemory(true).cacheOnDisc(true).build();
		mViewPager = new ViewPager(context);
		addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mDotLayout = new LinearLayout(context);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL);
		// Raw pixels, not dp, like the dot sizes and margins below.
		lp.bottomMargin = 10;
		addView(mDotLayout, lp);
		mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				updateDots(position);
			}
		});
	}

	public void setOnPageClickListener(OnPageClickListener listener) {
		mOnPageClickListener = listener;
	}

	/**
	 * 放入轮播数据并从第一张开始自动翻页
	 */
	public void startSliding(List<TTopAd> items) {
		// Cancels any pending tick first; otherwise each call would start one more loop and pages
		// would turn faster.
		mHandler.removeCallbacks(mSlideTask);
		// A copy, so later changes to the caller's list do not change the count the adapter
		// reports.
		mItems = new ArrayList<TTopAd>(items);
		mDotLayout.removeAllViews();
		for (int i = 0; i < mItems.size(); i++) {
			ImageView dot = new ImageView(getContext());
			// Dots start blank; updateDots(0) sets their images after the adapter is set.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(16, 16);
			lp.leftMargin = 6;
			lp.rightMargin = 6;
			mDotLayout.addView(dot, lp);
		}
		mViewPager.setAdapter(new SlideAdapter());
		updateDots(0);
		mHandler.postDelayed(mSlideTask, SLIDE_INTERVAL);
	}

	private void updateDots(int position) {
		for (int i = 0; i < mDotLayout.getChildCount(); i++) {
			((ImageView) mDotLayout.getChildAt(i)).setImageResource(i == position ? R.drawable.slide_dot_focus
					: R.drawable.slide_dot_normal);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the loop when the view leaves the window; only a later startSliding schedules it
		// again.
		mHandler.removeCallbacks(mSlideTask);
		super.onDetachedFromWindow();
	}

	private class SlideAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mItems.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the ImageView itself as the page key, so identity comparison
			// is enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			final TTopAd item = mItems.get(position);
			ImageView image = new ImageView(getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoader.getInstance().displayImage(TopicUtils.convertPicPrefix(getContext(), item.getPic()), image,
					mOptions);
			// item is captured per page, so a tap reports the ad shown on that page, not the
			// current index.
			image.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mOnPageClickListener != null) {
						mOnPageClickListener.onPageClickListener(item);
					}
				}
			});
			container.addView(image);
			return image;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
