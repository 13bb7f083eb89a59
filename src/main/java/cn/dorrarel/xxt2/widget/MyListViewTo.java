/*
 * Replaces the height spec with a huge AT_MOST size so the list measures every row and reports its
 * full height, letting an enclosing scroll view do the scrolling.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在 ScrollView 里的 ListView：按全部行的高度测量，不自己滚动。
 */
public class MyListViewTo extends ListView {

	public MyListViewTo(Context context) {
		super(context);
	}

	public MyListViewTo(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyListViewTo(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifted right by 2 because MeasureSpec keeps the mode in the top two bits, so the size
		// must fit in 30 bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
