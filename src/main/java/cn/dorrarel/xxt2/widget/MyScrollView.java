/*
 * Adds no behaviour to ScrollView; it supplies the three standard constructors so it can be
 * created in code or inflated from XML with a style.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 页面整体滚动的 ScrollView，里面放整高的列表（MyListViewTo）；选择班级、我的班费卡页用它回到顶部。
 */
public class MyScrollView extends ScrollView {

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
