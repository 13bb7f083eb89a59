/*
 * Draws a bitmap drawable with a circular progress ring and a two-digit percent text over it. init
 * sizes the view to the drawable and, using the screen density, places the ring and the text
 * inside it. setLength and setProgress turn a count into a fraction, and onDraw paints the
 * drawable, the full background ring, the progress arc from the top and the percent.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import cn.dorrarel.xxt2.R;

public class ProgressView extends View{
	
	private static final String ZERO = "0";
	
	private static final float START_ARC = 270f;
	private static final int ROUND = 360;
	
	/**
	 * Divisor for setProgress; setLength keeps it above zero, and with the default 100 the
	 * progress value is already a percent.
	 */
	private long mLength = 100L;
	private int mStrokeWidth;
	
	private float mProgress = 0.0f;
	private int mProgressColor;
	private int mTxtColor = Color.WHITE;
	
	private Drawable mTopDrawable;
	
	private RectF mOval;
	private Rect mTxtPos;
	private int mWidth;
	private int mHeight;
	
	private Paint mProgressPaint;
	private Paint mUnProgressPaint;
	private Paint mTxtPaint;
	
	private StringBuilder mCache = new StringBuilder(3);
	
	public ProgressView(Context context) {
		super(context);
		init();
	}

	public ProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init(){
		float d = getResources().getDisplayMetrics().density;
		
		mStrokeWidth = Math.round(2.6f * d);
		
		// At density 2, stroke is round(5.2) = 5 and the outer size round(53.2) = 53, so the inner
		// diameter is 53-5 = 48.
		int innerDia = Math.round(26.6f * d) - mStrokeWidth;
		
		mTopDrawable = getResources().getDrawable(R.drawable.notice_old_pic1);
		
		mWidth = mTopDrawable.getIntrinsicWidth();
		mHeight = mTopDrawable.getIntrinsicHeight();
		
		// The ring is centred horizontally, and its bottom sits half a stroke above the drawable's
		// bottom, so the stroke, drawn centred on the oval's edge, stays inside the view.
		int left = (mWidth - innerDia) >> 1;
		int top = mHeight - innerDia - mStrokeWidth + mStrokeWidth / 2;
		
		mOval = new RectF(left, top, left + innerDia, top + innerDia);
		
		mTxtPaint = new Paint();
		
		Rect r = new Rect();
		mTxtPaint.setColor(Color.WHITE);
		mTxtPaint.setTextSize(14f);
		// 以两位数字的宽高定位文字
		mTxtPaint.getTextBounds("00", 0, 2, r);
		
		int txtLeft = (mWidth - r.width()) >> 1;
		// txtTop ends up as a baseline for drawText: the text box is centred in the ring, then its
		// height is added because text is drawn upward from the baseline.
		int txtTop = (innerDia - r.height()) >> 1;
		txtTop += r.height();
		txtTop += top;
		
		int txtRight = txtLeft + r.width();
		int txtBottom = txtTop + r.height();
		
		mTxtPos = new Rect(txtLeft, txtTop, txtRight, txtBottom);
		
		mUnProgressPaint = initPaint(getResources().getColor(R.color.loading_circle_bg_stroke));
		
		mProgressColor = getResources().getColor(R.color.loading_circle_progress);
		mProgressPaint = initPaint(mProgressColor);
	}
	
	private Paint initPaint(int color){
		Paint p = new Paint();
		p.setStrokeWidth(mStrokeWidth);
		p.setColor(color);
		p.setAntiAlias(true);
		p.setStyle(Style.STROKE);
		
		return p;
	}
	
	public void setLength(long length){
		if(length > 0){
			mLength = length;
		}
	}
	
	public void setProgress(long progress){
		// Float division, so progress 25 of length 200 gives 0.125.
		mProgress = (float) (progress * 1f / mLength);

		// Automatic colouring runs only while the text colour is white, whether by default or
		// through setTextColor: white at zero, the progress colour after that.
		if(mTxtColor == Color.WHITE){
			if(progress == 0){				
				mTxtPaint.setColor(Color.WHITE);
			}
			else{
				mTxtPaint.setColor(mProgressColor);
			}
		}
		
		invalidate();
	}
	
	public void setTextColor(int color){
		mTxtColor = color;
		mTxtPaint.setColor(color);
		invalidate();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The size is always the drawable's intrinsic size, whatever the measure specs ask for.
		setMeasuredDimension(mWidth, mHeight);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// The cast requires the drawable resource to be a BitmapDrawable.
		canvas.drawBitmap(((BitmapDrawable) mTopDrawable).getBitmap(), 0, 0, null);
		canvas.drawArc(mOval, 0, ROUND, false, mUnProgressPaint);

		float sweep = ROUND * mProgress;
		// 270 degrees is the top of the oval and the sweep runs clockwise, so 0.125 draws 45
		// degrees.
		canvas.drawArc(mOval, START_ARC, sweep, false, mProgressPaint);
		
		// The builder is reused and cleared on every draw.
		mCache.delete(0, mCache.length());
		int p = Math.round(mProgress * 100);
		
		// Pads to two digits, so 0.05 gives 5 and the text "05"; full progress prints "100".
		if(p < 10){
			mCache.append(ZERO);
		}
		
		mCache.append(p);
		
		canvas.drawText(mCache.toString(), mTxtPos.left, mTxtPos.top, mTxtPaint);
	}
}
