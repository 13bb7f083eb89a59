/*
 * Draws a side index (A to Z and # by default, or a list given through setIndex) in the strip
 * right of needTouchWidth and turns vertical touches into index picks. dispatchTouchEvent maps the
 * finger's y to an entry and tells the listener when it changes. While a touch lasts, onDraw adds
 * a rounded background and repeats the picked entry large at the center, and lifting clears both.
 * measureWidth recomputes needTouchWidth from the measured width, and measureHeight sizes the view
 * to the entry count.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.dorrarel.xxt2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 带拖动效果的自定义索引View
 *
 */
public class ContactIndexView extends View {
	private String[] indexOrigin = { "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z", "#" };
	private List<String> index;
	private int select = -1;// 触摸时选中的索引
	private Paint paint = new Paint();// 画笔
	private Paint selectTextPaint = new Paint();// 画笔
	private boolean indexBg = false;// 是否画背景
	private OnTouchIndexListener onTouchIndexListener;// 触摸监听
	private int blankRight = 15;// 边距
	private int needTouchWidth = 60;//需要触发的宽度

	public interface OnTouchIndexListener {
		public void onTouchingIndexChanged(String s);

		public void onDismissOverlay();
	}

	public ContactIndexView(Context context) {
		super(context);
		init();
	}

	public ContactIndexView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public ContactIndexView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public int getBlankRight() {
		return blankRight;
	}

	public void setBlankRight(int blankRight) {
		this.blankRight = blankRight;
	}

	void init() {
		paint.setTypeface(Typeface.DEFAULT);
		paint.setAntiAlias(true);
		paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.text_size_small));
		selectTextPaint.setColor(getResources().getColor(R.color.maintheme));
		selectTextPaint.setTypeface(Typeface.DEFAULT);
		selectTextPaint.setAntiAlias(true);
		selectTextPaint.setTextSize(getResources().getDisplayMetrics().density*26);
		// index中先列出所有字母
		index = new ArrayList<String>();
		for (String i : indexOrigin) {
			index.add(i);
		}				
		blankRight = getResources().getDimensionPixelSize(R.dimen.padding_small);
		// A first estimate from the screen width, replaced in measureWidth; for example, 1080 px,
		// blankRight 16 and small text 28 give 1080 - 32 - 28 = 1020.
		needTouchWidth = getResources().getDisplayMetrics().widthPixels - blankRight*2 - getResources().getDimensionPixelSize(R.dimen.text_size_small);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (indexBg) {
		}
		int h = getHeight();
		int w = getWidth();
		// The first entry's text width stands in for letter height, so index must not be empty;
		// with h 540, 27 entries and unit 10, gapRound is (540 - 270) / 28 ≈ 9.6 and gapBetween is
		// (540 - 9.6) / 27 ≈ 19.6.
		float unitHeight = paint.measureText(index.get(0));// 单个字母Size平均高度
		float gapRound = (h - index.size() * unitHeight) / (index.size() + 1);// 上下左右留白
		float gapBetween = (h - gapRound) / index.size();// 每个索引占用的高度
		if (indexBg) {
			// Spans x from needTouchWidth to w: a half circle of diameter w - needTouchWidth at
			// each end, joined by a rectangle.
			paint.setColor(Color.parseColor("#40c5e0ed"));
			// 上方半圆
			RectF leftArcTop = new RectF(needTouchWidth, 0, w, w - needTouchWidth);
			canvas.drawArc(leftArcTop, 180, 180, false, paint);
			// 中间矩形
			RectF leftRect = new RectF(needTouchWidth, (w - needTouchWidth) / 2, w, h - (w - needTouchWidth) / 2);
			canvas.drawRoundRect(leftRect, 0, 0, paint);
			// 下方半圆
			RectF leftArcBottom = new RectF(needTouchWidth, h - (w - needTouchWidth), w, h);
			canvas.drawArc(leftArcBottom, 0, 180, false, paint);
		}
		for (int i = 0; i < index.size(); i++) {
			// Reset on each pass because the selected entry switches the paint to white.
			paint.setColor(getResources().getColor(R.color.maintheme));
			if (i == select) {
				paint.setColor(Color.WHITE);
				paint.setFakeBoldText(true);
			}
			float xPos = (w - needTouchWidth) / 2 + needTouchWidth - paint.measureText(index.get(i)) / 2;
			float yPos = i * gapBetween + gapBetween;
			canvas.drawText(index.get(i), xPos, yPos, paint);
			if (i == select) {
				// The picked entry is also drawn with the large paint at the view's center,
				// lowered by half the width of 师.
				canvas.drawText(index.get(i), w / 2, h / 2 + selectTextPaint.measureText("师") / 2, selectTextPaint);
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Declining a down left of the strip makes the framework send the rest of that gesture
		// elsewhere; moves that drift left are still handled.
		if (event.getX() < needTouchWidth && event.getAction() == MotionEvent.ACTION_DOWN) {
			return false;
		}

		final float y = event.getY();
		final int oldChoose = select;
		final OnTouchIndexListener listener = onTouchIndexListener;
		final int c;
		switch (event.getAction()) {
		case MotionEvent.ACTION_MOVE:
			// Equal slots over the full height: y 270 in a 540 px view with 27 entries gives 13,
			// the N entry in the default list; nothing changes without a listener or for an
			// out-of-range slot.
			c = (int) (y / getHeight() * index.size());
			if (oldChoose != c && listener != null && c >= 0 && c < index.size()) {
				listener.onTouchingIndexChanged(index.get(c));
				select = c;
				invalidate();
			}
			break;
		case MotionEvent.ACTION_DOWN:
			c = (int) (y / getHeight() * index.size());
			indexBg = true;// 给索引下方一个背景
			if (oldChoose != c && listener != null && c >= 0 && c < index.size()) {
				listener.onTouchingIndexChanged(index.get(c));
				select = c;
				invalidate();
			}
			break;
		case MotionEvent.ACTION_UP:
			if(listener!=null)
				listener.onDismissOverlay();
			indexBg = false;// 消除索引下方的背景
			select = -1;
			invalidate();
			break;
		}
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}

	public void setOnTouchIndexChangedListener(OnTouchIndexListener onTouchingLetterChangedListener) {
		this.onTouchIndexListener = onTouchingLetterChangedListener;
	}

	/**
	 * Keeps the caller's list itself rather than a copy, so the two-argument setIndex later clears
	 * and refills that same list.
	 */
	public void setIndex(List<String> indexTemp) {
		this.index = indexTemp;
		this.requestLayout();
	}

	/**
	 * 设置右侧的字母表
	 *
	 * @param indexTemp
	 * @param flag
	 */
	public void setIndex(List<String> indexTemp, int flag) {
		// Copying first keeps the entries when the argument is the index list itself, which is
		// cleared next; 老师 is shortened to 师 so it draws as one character.
		indexTemp = new ArrayList<String>(indexTemp);
		this.index.clear();
		for (int i = 0; i < indexTemp.size(); i++) {
			String aa = indexTemp.get(i);
			if (aa.equals("老师"))
				aa = "师";
			this.index.add(aa);
		}
		this.requestLayout();
	}

	/**
	 * 根据测量规格计算View的大小
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int height = measureHeight(heightMeasureSpec);
		int width = measureWidth(widthMeasureSpec);
		setMeasuredDimension(width, height);
	}

	/**
	 * AT_MOST asks for one normal text size per entry; if that overflows, the text shrinks to fit,
	 * so 600 px for 27 entries gives text size 600 / 27 - 1 = 21 and height 600. There the result
	 * is also never under the large paint's width of 老 plus 30. EXACTLY uses the spec size, and
	 * UNSPECIFIED falls back to 500.
	 */
	private int measureHeight(int measureSpec) {
		int result = 500;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);

		if (specMode == MeasureSpec.AT_MOST) {
			int x = (int) (getResources().getDimensionPixelSize(R.dimen.text_size_normal) * index.size());
			if (x > specSize) {
				paint.setTextSize((specSize / index.size()) - 1);
				result = specSize;
			} else {
				result = x;
			}
			if (result < selectTextPaint.measureText("老") + 30){
				result = (int) selectTextPaint.measureText("老") + 30;
			}
		} else if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		}
		return result;
	}

	/**
	 * Also recomputes needTouchWidth from the result; for example, width 60, blankRight 16 and
	 * small text 28 put the strip's start at x = 0.
	 */
	private int measureWidth(int measureSpec) {
		int result = 500;
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		if (specMode == MeasureSpec.AT_MOST) {
			result = specSize;
		} else if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		}
		needTouchWidth = result - blankRight*2 - getResources().getDimensionPixelSize(R.dimen.text_size_small);
		return result;
	}
}
