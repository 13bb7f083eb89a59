/*
 * TextView with two helpers: one sets line spacing given in dp, and one sets text while turning
 * null into an empty string.
 */
package cn.dorrarel.xxt2.activity.publicnumber;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 公众号简介/正文用的多行文本：setLineSpacingDP 设行间距（dp），setMText 设正文（空时显示空串）。
 */
public class MTextView extends TextView {

	public MTextView(Context context) {
		super(context);
	}

	public MTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** 行间距，单位 dp */
	public void setLineSpacingDP(int spacing) {
		// Converted with the display density, so 4 dp at density 2.0 adds 8 px of spacing; the
		// multiplier of 1.0 leaves the base line height unchanged.
		float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, spacing,
				getResources().getDisplayMetrics());
		setLineSpacing(px, 1.0f);
	}

	/** 设置正文 */
	public void setMText(CharSequence text) {
		setText(text == null ? "" : text);
	}
}
