/*
 * Draws a row of page-indicator images for a ScrollLayout and rebuilds the whole row each time
 * that layout reports a screen change. bindScrollViewGroup must be called after the layout has its
 * children, because the page count is read only at that moment. Indicators are shown six at a
 * time, with a left-arrow image before the window and a right-arrow image after it when more pages
 * lie outside it.
 */
package cn.dorrarel.xxt2.activity.chat.face;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dorrarel.xxt2.R;

public class PageControlView extends LinearLayout {
	public void bindScrollViewGroup(ScrollLayout scrollViewGroup) {
		// The page count is read once here, so screens added to the layout later are not counted
		// until this method is called again.
		count = scrollViewGroup.getChildCount();
		generatePageControl(scrollViewGroup.getCurrentScreenIndex());
		scrollViewGroup.setOnScreenChangeListener(new ScrollLayout.OnScreenChangeListener() {

			@Override
			public void onScreenChange(int currentIndex) {
				generatePageControl(currentIndex);
			}
		});
	}

	private int count;
	private Context context;

	public PageControlView(Context context) {
		super(context);
		init(context);
	}

	public PageControlView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
	}

	private void generatePageControl(int currentIndex) {
		// Clearing first keeps the row from growing on each screen change, and it also leaves the
		// row empty when there is one page or none.
		this.removeAllViews();
		int pageNum = 6;
		int pageNo = currentIndex + 1;
		int pageSum = count;
		if (pageSum <= 1) {
			return;
		}
		int currentNum = 0;
		// Picks the first page index of the six-page window that holds the current page; for
		// example, pageNo 6 gives (1-1)*6 = 0 (pages 1–6), pageNo 7 gives 1*6 = 6 (pages 7–12),
		// and pageNo 12 gives (2-1)*6 = 6.
		if (pageNo % pageNum == 0) {
			currentNum = (pageNo / pageNum - 1) * pageNum;
		} else {
			currentNum = (pageNo / pageNum) * pageNum;
		}
		if (currentNum < 0) {
			currentNum = 0;
		}
		// A left arrow appears only when the current page is past the first window, that is from
		// page 7 on.
		if (pageNo > pageNum) {
			ImageView imageView = new ImageView(context);
			imageView.setImageResource(R.drawable.zuo);
			this.addView(imageView);
		}

		for (int i = 0; i < pageNum; i++) {
			// Stops early in the last window; for example, with 8 pages and window start 6, only
			// pages 7 and 8 get an indicator.
			if (currentNum + i + 1 > pageSum || pageSum < 2) {
				break;
			}

			ImageView imageView = new ImageView(context);

			if (currentNum + i + 1 == pageNo) {
				imageView.setImageResource(R.drawable.page_indicator_focused);
			} else {
				imageView.setImageResource(R.drawable.page_indicator);
			}

			this.addView(imageView);
		}
		// A right arrow appears when pages remain beyond this window; for example, with 8 pages
		// and window start 0, 8 > 6, so the arrow is added.
		if (pageSum > currentNum + pageNum) {
			ImageView imageView = new ImageView(context);
			imageView.setImageResource(R.drawable.you);
			this.addView(imageView);
		}
	}

}
