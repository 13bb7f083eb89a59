/*
 * Builds its two TextViews in code rather than from a layout, giving them the ids first_tv and
 * second_tv so they can still be found with findViewById. The first is dark 15 sp text and the
 * second smaller white text with padding, set 12 px to the right.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;

/**
 * 连在一起的两段文字（如班费明细里的“名字”和“事件类型”标签）：first_tv、second_tv，
 * setContent 一次设好两段。
 */
public class CustomConnectTextView extends LinearLayout {

	private TextView mFirst;
	private TextView mSecond;

	public CustomConnectTextView(Context context) {
		this(context, null);
	}

	public CustomConnectTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		mFirst = new TextView(context);
		mFirst.setId(R.id.first_tv);
		mFirst.setSingleLine(true);
		// setTextSize(float) works in sp; the padding and margin below are raw pixels.
		mFirst.setTextColor(0xff333333);
		mFirst.setTextSize(15);
		mSecond = new TextView(context);
		mSecond.setId(R.id.second_tv);
		mSecond.setSingleLine(true);
		mSecond.setTextColor(0xffffffff);
		mSecond.setTextSize(12);
		mSecond.setPadding(8, 2, 8, 2);
		addView(mFirst);
		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.leftMargin = 12;
		addView(mSecond, lp);
	}

	public void setContent(String first, String second) {
		// Null is turned into an empty string, so either part can be cleared by passing null.
		mFirst.setText(first == null ? "" : first);
		mSecond.setText(second == null ? "" : second);
	}
}
