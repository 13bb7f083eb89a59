/*
 * Draws a vertical A to Z strip and reports which enabled letter a finger is over. onDraw splits
 * the height into equal slots, caches each letter's rectangle and fits the font once, using a size
 * tier picked at construction from the App screen height and density. onTouch hit-tests those
 * cached rectangles and calls the listener only for letters in the available set. On lift, cancel
 * or leaving the view, it restores the colors through cancel.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.App;

import java.util.ArrayList;
import java.util.HashSet;

public class AlphabetIndexView extends View implements View.OnTouchListener {

	private Paint mTextPaint, mBackgroundPaint, mSelectTextPaint;
	/**
	 * -1 is opaque white as an ARGB int; it colors the letters while a finger is down.
	 */
	private int mTouchBackgroundColor, mTouchAlphabetColor = -1, mNormalColor;
	private ArrayList<ItemHolder> mAlphabet = new ArrayList<ItemHolder>(26);
	private HashSet<String> mAvailableAlphabet = new HashSet<String>(26);
	private OnAlphabetTouchListener mListener;
	private int mSelection;
	private int mAdjustSize, mColorBlue;
	private float mFontSize;

	private static final int FLAG_LEVEL_NORAML = 1, FLAG_LEVEL_LARGER = 2,
			FLAG_LEVEL_LARGEST = 4;

	/**
	 * onDraw fills r with the letter's slot; onTouch reads it for hit testing.
	 */
	private class ItemHolder {
		String s;
		RectF r;
	}

	public interface OnAlphabetTouchListener {
		public void onAlphabetTouch(String s);

		public void onCancel();
	}

	public AlphabetIndexView(Context context) {
		super(context);
		initAlphabet();
	}

	public AlphabetIndexView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAlphabet();
	}

	public AlphabetIndexView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void initAlphabet() {
		// Codes 65 to 90 are A to Z, so a holder's list index is the letter's position.
		for (int i = 65; i <= 90; i++) {
			ItemHolder itemHolder = new ItemHolder();
			itemHolder.s = String.valueOf((char) i);
			mAlphabet.add(itemHolder);
		}
		App app = App.getInstance();
		int height = app.HEIGHT;
		float pixelDensity = app.PIXEL_DENSITY;
		// 根据显示的高度使用不同的字体大小
		if (height > 800) {
			// For example, height 1280 with density 2.0 gives LARGEST, but a density of exactly
			// 1.5 gives LARGER because the test is strict.
			if (pixelDensity > 1.5) {
				mAdjustSize = FLAG_LEVEL_LARGEST;
			} else {
				mAdjustSize = FLAG_LEVEL_LARGER;
			}
		} else {
			mAdjustSize = FLAG_LEVEL_NORAML;
		}

		setOnTouchListener(this);
		mColorBlue = getResources().getColor(R.color.orange_red);
		mSelectTextPaint = initPaint(mColorBlue);
		int touchAlphabetColor = getResources().getColor(R.color.light_gray);
		int normalColor = getResources().getColor(
				R.color.alphabet_normal_color);
		mNormalColor = normalColor;
		mTouchBackgroundColor = touchAlphabetColor;
		mBackgroundPaint = initPaint(Color.TRANSPARENT);
		mTextPaint = initPaint(normalColor);
	}

	private Paint initPaint(int color) {
		Paint paint = new Paint();
		paint.setColor(color);
		paint.setAntiAlias(true);
		return paint;
	}

	/**
	 * Copies the set, so later changes to the caller's set do not reach the view; the highlight
	 * moves to the first letter in A to Z order found in it, and stays put if none is.
	 */
	public void setAvailableAphabet(HashSet<String> s) {
		mAvailableAlphabet.clear();
		mAvailableAlphabet.addAll(s);
		// 设置第一个可用的字母为默认选择
		int size = mAlphabet.size();
		for (int i = 0; i < size; i++) {
			if (s.contains(mAlphabet.get(i).s)) {
				mSelection = i;
				break;
			}
		}
		invalidate();
	}

	public void setSelection(String s) {
		int size = mAlphabet.size();
		for (int i = 0; i < size; i++) {
			if (mAlphabet.get(i).s.equals(s)) {
				mSelection = i;
				break;
			}
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (mAlphabet.isEmpty())
			return;
		int topPadding = 10;
		int width = getWidth();
		int height = getHeight() - topPadding * 2;
		canvas.drawRect(new Rect(0, 0, width, getHeight()), mBackgroundPaint);
		int len = mAlphabet.size();
		Paint paint = mTextPaint;
		// Integer division: a 540 px tall view gives (540 - 20) / 26 = 20 px per slot.
		int gap = height / len;
		float fontSize = mFontSize;
		// The size is fitted only while mFontSize is below 1, so after the first draw it is reused
		// even if the height changes.
		if (mFontSize < 1) {
			fontSize = getFitFontSize("A", gap - 10, paint);
			mFontSize = fontSize;
		}
		paint.setTextSize(fontSize);
		Rect rect = new Rect();
		mSelectTextPaint.setTextSize(paint.getTextSize());
		for (int i = 0, y = topPadding - 5; i < len; i++, y += gap) {
			RectF r = new RectF(0, y, width, y + gap);
			ItemHolder itemHolder = mAlphabet.get(i);
			paint.getTextBounds(itemHolder.s, 0, 1, rect);
			int w = rect.width();
			int h = rect.height();
			itemHolder.r = r;
			Paint ttpaint = (mSelection == i) ? mSelectTextPaint : paint;
			// The baseline is the slot top plus (gap - h) / 2 plus one gap; with gap 20 and glyph
			// height 14 it sits 23 px below the slot top.
			canvas.drawText(itemHolder.s, r.left + (width - w) / 2f,
					r.top + (gap - h) / 2f + gap, ttpaint);
		}
	}

	/**
	 * Tries sizes 10 to 69 and stops at the first whose glyph bounds reach the target height, then
	 * subtracts the tier offset; for example, reaching it at 30 gives 29, 25 or 15. If no size
	 * reaches it, 10 is returned, and the paint is left at the last size tried.
	 */
	private float getFitFontSize(String s, int height, Paint paint) {
		float adjustSize = 10;
		Rect rect = new Rect();
		int size = 10;
		for (; size < 70; size++) {
			paint.setTextSize(size);
			paint.getTextBounds(s, 0, s.length(), rect);
			if (rect.height() < height) {
				continue;
			} else {
				switch (mAdjustSize) {
				case FLAG_LEVEL_NORAML:
					adjustSize = size - 1;
					break;
				case FLAG_LEVEL_LARGER:
					adjustSize = size - 5;
					break;
				case FLAG_LEVEL_LARGEST:
					adjustSize = size - 15;
					break;
				}
				break;
			}
		}
		return adjustSize;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean returnValue = true;
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			float x = event.getX();
			float y = event.getY();
			// These bounds are view-local, matching x and y.
			RectF rectF = new RectF(0, 0, getWidth(), getHeight());
			if (mListener != null) {
				// Leaving the view ends the touch: cancel restores the colors and false is
				// returned.
				if (!rectF.contains(x, y)) {
					cancel();
					returnValue = false;
					break;
				}
				mBackgroundPaint.setColor(mTouchBackgroundColor);
				mTextPaint.setColor(mTouchAlphabetColor);
				for (int i = 0, len = mAlphabet.size(); i < len; i++) {
					ItemHolder itemHolder = mAlphabet.get(i);
					// r is null until the first draw, so early touches find no letter.
					if (itemHolder.r != null && itemHolder.r.contains(x, y)) {
						// A letter outside the available set still ends the scan but is neither
						// reported nor selected.
						if (mAvailableAlphabet.contains(itemHolder.s)) {
							mListener.onAlphabetTouch(itemHolder.s);
							mSelection = i;
						}
						break;
					}
				}
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			cancel();
			break;
		case MotionEvent.ACTION_OUTSIDE:
			break;
		default:
			break;
		}
		return returnValue;
	}

	/**
	 * Shared by lift, cancel and out-of-bounds moves: notifies the listener, returns both paints
	 * to their resting colors and redraws.
	 */
	private void cancel() {
		if (mListener != null) {
			mListener.onCancel();
		}
		mBackgroundPaint.setColor(Color.TRANSPARENT);
		mTextPaint.setColor(mNormalColor);
		invalidate();
	}

	public void setOnAlphabetTouchListener(OnAlphabetTouchListener l) {
		mListener = l;
	}
}
