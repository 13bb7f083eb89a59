/*
 * Draws a ring progress indicator. onDraw paints a full background circle, then an arc from the
 * top, clockwise, whose length is progress/max of the circle, and optionally a percentage in the
 * middle. XML attributes override the field defaults in the constructor. setProgress clamps and
 * stores the value at once, then runs the listener callback and the redraw on the main thread,
 * either directly or through mainHandler.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import cn.dorrarel.xxt2.R;

/**
 * 圆环进度条：灰色底环上按进度画一段彩色圆弧，中间可显示百分比。
 * setProgress 可在任意线程调用（界面刷新和进度回调都回到主线程）。
 */
public class RoundProgressBar extends View {

	public interface OnProgressListtener {
		void OnProgress(int progress);
	}

	/**
	 * One Paint is reused for the ring, the arc and the text, so each drawing step sets the
	 * shader, style and colour it relies on.
	 */
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private int roundColor = Color.rgb(0xdd, 0xdd, 0xdd);
	private int roundProgressColor = Color.rgb(77, 199, 83);
	private int textColor = Color.rgb(77, 199, 83);
	private float textSize = 36f;
	private float roundWidth = 12f;
	private int max = 100;
	private boolean textIsDisplayable = false;
	private int[] colors;
	/**
	 * volatile so that a value written by setProgress on a worker thread is seen by getProgress
	 * and onDraw on the main thread.
	 */
	private volatile int progress;
	private OnProgressListtener listtener;

	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
			roundColor = a.getColor(R.styleable.RoundProgressBar_roundColor, roundColor);
			roundProgressColor = a.getColor(R.styleable.RoundProgressBar_roundProgressColor, roundProgressColor);
			textColor = a.getColor(R.styleable.RoundProgressBar_textColor, textColor);
			textSize = a.getDimension(R.styleable.RoundProgressBar_textSize, textSize);
			roundWidth = a.getDimension(R.styleable.RoundProgressBar_roundWidth, roundWidth);
			max = a.getInteger(R.styleable.RoundProgressBar_max, max);
			textIsDisplayable = a.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, textIsDisplayable);
			a.recycle();
		}
	}

	public synchronized int getMax() {
		return max;
	}

	public synchronized void setMax(int max) {
		// A max of zero is accepted; onDraw then draws no arc and shows 0%.
		if (max < 0) {
			throw new IllegalArgumentException("max not less than 0");
		}
		this.max = max;
	}

	public int getProgress() {
		return progress;
	}

	/** 设置进度（0..max），回调 OnProgressListtener 并重画 */
	public void setProgress(int value) {
		// Clamps to [0, max]: with max 100, -5 becomes 0 and 130 becomes 100.
		if (value < 0) {
			value = 0;
		}
		if (value > max) {
			value = max;
		}
		progress = value;
		// p is a final copy the Runnable can capture, so the posted callback reports this call's
		// clamped value even if progress changes again before it runs.
		final int p = value;
		// invalidate and the listener run on the main thread; calls from other threads are posted
		// there.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			notifyProgress(p);
			invalidate();
		} else {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					notifyProgress(p);
					invalidate();
				}
			});
		}
	}

	private void notifyProgress(int p) {
		if (listtener != null) {
			listtener.OnProgress(p);
		}
	}

	public void setProgressListtener(OnProgressListtener listtener) {
		this.listtener = listtener;
	}

	/** 进度弧的渐变颜色（一个颜色时为纯色） */
	public void setColors(int[] colors) {
		this.colors = colors;
		invalidate();
	}

	public void setRoundProgressColor(int color) {
		this.roundProgressColor = color;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cx = getWidth() / 2f;
		float cy = getHeight() / 2f;
		// Half the stroke width is subtracted so the stroke stays inside the view: a 200x100 view
		// with roundWidth 12 gives a radius of 50 - 6 = 44.
		float radius = Math.min(cx, cy) - roundWidth / 2f;
		if (radius <= 0) {
			return;
		}
		// Clears any gradient left from the previous frame's arc so the background ring is drawn
		// in plain roundColor.
		paint.setShader(null);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(roundWidth);
		paint.setColor(roundColor);
		canvas.drawCircle(cx, cy, radius, paint);

		RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
		// Two or more colours give a sweep gradient around the centre. A single colour is used
		// flat. A null or empty array falls back to roundProgressColor.
		if (colors != null && colors.length > 1) {
			paint.setShader(new SweepGradient(cx, cy, colors, null));
		} else {
			paint.setColor(colors != null && colors.length == 1 ? colors[0] : roundProgressColor);
		}
		// -90 starts the arc at twelve o'clock. A progress of 25 out of 100 sweeps 90 degrees, a
		// quarter of the ring.
		float sweep = max == 0 ? 0 : 360f * progress / max;
		canvas.drawArc(oval, -90, sweep, false, paint);

		if (textIsDisplayable) {
			paint.setShader(null);
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(0);
			paint.setColor(textColor);
			paint.setTextSize(textSize);
			// The cast truncates: a progress of 2 out of 3 shows 66%.
			int percent = max == 0 ? 0 : (int) (100f * progress / max);
			String text = percent + "%";
			float w = paint.measureText(text);
			// The baseline is moved down by half the text size so the text sits roughly in the
			// vertical middle.
			canvas.drawText(text, cx - w / 2, cy + textSize / 2, paint);
		}
	}
}
