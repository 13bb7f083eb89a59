/*
 * Arranges child views as wrapping rows of tags. onMeasure and onLayout walk the visible children
 * with the same cursor: move right by each width plus mSpacing, and start a new line when the next
 * child would pass the content width. onLayout only reads the sizes fixed in onMeasure, so both
 * passes must keep the same wrapping test.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 标签排布：子 View 从左到右依次排开，一行放不下就换到下一行。
 */
public class AutoFillView extends ViewGroup {

	/** 标签之间的间距(px) */
	private int mSpacing;

	public AutoFillView(Context context) {
		this(context, null);
	}

	public AutoFillView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Converted once from 10dp to pixels, e.g. density 2 gives 20px; the same gap separates
		// tags on a line and one line from the next.
		mSpacing = (int) (10 * context.getResources().getDisplayMetrics().density);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
		int x = 0;
		int y = 0;
		int lineHeight = 0;
		int usedWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// Children are measured with no limit in either direction, so each keeps its natural
			// size and a tag wider than the row is never shrunk.
			child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			// The x > 0 test keeps an oversized child alone on its own line. Example: width 300,
			// gap 10, three 120px tags give x = 0, then 130, then 260; since 260 + 120 > 300, the
			// third tag wraps.
			if (!unbounded && x > 0 && x + w > maxWidth) {
				x = 0;
				y += lineHeight + mSpacing;
				lineHeight = 0;
			}
			x += w + mSpacing;
			// Subtracting the trailing gap makes an unbounded view exactly as wide as its longest
			// line.
			usedWidth = Math.max(usedWidth, x - mSpacing);
			lineHeight = Math.max(lineHeight, h);
		}
		int width = unbounded ? usedWidth + getPaddingLeft() + getPaddingRight()
				: MeasureSpec.getSize(widthMeasureSpec);
		int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
		int x = 0;
		int y = 0;
		int lineHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (x > 0 && x + w > maxWidth) {
				x = 0;
				y += lineHeight + mSpacing;
				lineHeight = 0;
			}
			child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
			x += w + mSpacing;
			lineHeight = Math.max(lineHeight, h);
		}
	}
}
