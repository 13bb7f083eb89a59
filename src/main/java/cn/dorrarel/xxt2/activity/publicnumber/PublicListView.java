/*
 * ListView that asks to be measured at the full height of all its rows, for use inside another
 * scrolling container.
 */
package cn.dorrarel.xxt2.activity.publicnumber;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在滚动页面里的列表：按全部内容的高度测量，不自己滚动（公众号正文的图文条目）。
 */
public class PublicListView extends ListView {

	public PublicListView(Context context) {
		super(context);
	}

	public PublicListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PublicListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Shifting right by two keeps the size within the bits a MeasureSpec allows, since its top
		// two bits hold the mode; AT_MOST with this bound lets ListView add up the height of every
		// row.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
