/*
 * Draws a centred row of page dots, one per page set by setNums. setSelection marks one dot as
 * selected. setIndicationScrollX draws every dot plain and adds a selected dot placed in
 * proportion to the scroll offset. Spacing is halved until the row fits the view width.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.App;

public class PagerIndicationView extends View {

    public PagerIndicationView(Context context) {
	super(context);
	init();
    }
    
    public PagerIndicationView(Context context, AttributeSet attrs) {
	super(context, attrs);
	init();
    }
    
    private void init() {
    	float density = App.getInstance().PIXEL_DENSITY;
	mFlexibleMargin = (int) (10 * density);
	mRadius = (int) (7 * density);
	Resources resources = getResources();
	mCommonColor = resources.getColor(R.color.group_idx_normal);
	mSelectColor = resources.getColor(R.color.group_idx_select);
	mWhitePaint = initPaint(Color.rgb(0x15, 0xc1, 0xb1));
	mBlackPaint = initPaint(Color.rgb(0x99, 0x99, 0x99));
    }
    
    private Paint initPaint(int color) {
	Paint paint = new Paint();
	paint.setColor(color);
	paint.setAntiAlias(true);
	return paint;
    }
    
    public void setNums(int nums) {
	mNum = nums;
    }
    
    /**
     * Clamps the index into 0..mNum-1 and leaves scroll mode; with mNum 0 the index becomes -1.
     */
    public void setSelection(int position) {
	if (position < 0) {
	    position = 0;
	} else if (position >= mNum) {
	    position = mNum - 1;
	} 
	mSelectIdx = position;
	mScrollFlag = false;
	invalidate();
    }
    
    public void setIndicationScrollX(int scrollX) {
	mScrollX = scrollX;
	mScrollFlag = true;
	invalidate();
    }
    
    
    @Override
    protected void onDraw(Canvas canvas) {
	int num = mNum;
	if (num == 0) {
	    return;
	}
	int width = getWidth();
	int height = getHeight();
	int radius = mRadius;
	Paint cpaint = new Paint();
	cpaint.setAntiAlias(true);
	cpaint.setColor(mCommonColor);
	Paint spaint = new Paint();
	spaint.setAntiAlias(true);
	spaint.setColor(mSelectColor);
	// The vertical centre is ((height - radius) >> 1) + (radius >> 1), e.g. height 40 and radius
	// 14 give 13 + 7 = 20.
	int cy = (height - radius >> 1) + (radius >> 1);
	int margin = mFlexibleMargin;
	// 总宽度超出时逐步减半间距
	float sumWidth = (margin * 2 + radius) * num;
	// Example: margin 20, radius 14, 5 dots and width 200 give a row of 270, so margin halves to
	// 10 and the row becomes (20 + 14) * 5 = 170.
	while (sumWidth > width && margin != 0) {
	    margin = margin >> 1;
	    sumWidth = (margin * 2 + radius) * num;
	}
	float startX = (float) Math.abs((sumWidth - width) / 2.0f);
	// Once margin is zero the offset is negated, so the row starts half the size difference left
	// of the view's edge.
	if (margin == 0) {
	    startX = -startX;
	}
	Log.d("may", "startX: " + startX + ", sumWidth: " + sumWidth +
	    ", width: " + width);
	// Continuing the example, startX = 15 + 10 + 7 = 32, so the dots sit at 32, 66, 100, 134 and
	// 168.
	startX += margin + (radius >> 1);
	for (int i = 0; i < num; i++) {
	    float sx = startX + (margin * 2f + radius) * i;
	    Log.d("may", "i: " + i + ", sx: " + sx);
	    if (mSelectIdx == i && !mScrollFlag) {
		canvas.drawCircle(sx, 
		    cy, radius, mWhitePaint);
		canvas.drawCircle(sx, 
		    cy, radius - 1, spaint);
	    } else {
		canvas.drawCircle(sx, 
		    cy, radius, 
		    mBlackPaint);
		canvas.drawCircle(sx, 
		    cy, radius - 1, 
		    cpaint);
	    }
	}
	if(mScrollFlag) {
	    // Scales the offset to the dot row: scrollX 200 with 5 dots and sumWidth 170 over width
	    // 200 gives 40 * 170 / 200 = 34, one dot step.
	    float deltaX = mScrollX * 1f / num;
	    deltaX = (deltaX *  sumWidth) / width;
	    Log.i("may", "deltaX: " + deltaX + ", sx: " + (startX + deltaX));
	    canvas.drawCircle(startX + deltaX, 
		    cy, radius, 
		    mWhitePaint);
	    canvas.drawCircle(startX + deltaX, 
		    cy, radius - 1, 
		    spaint);
	}
    }

    private int mNum;
    private Paint mBlackPaint;
    private Paint mWhitePaint;
    private int mSelectIdx;
    private int mSelectColor;
    private int mCommonColor;
    private int mFlexibleMargin;
    private int mRadius;
    private boolean mScrollFlag;
    private int mScrollX;
}
