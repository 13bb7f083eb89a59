/*
 * Draws the bitmap bottom-aligned and centred in one of pager equal slots across the view's width,
 * shifted right by the last scroll value divided by pager; each scroll call stores the value and
 * invalidates to redraw.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * A View that draws a bitmap as the tab indication, moved along by scroll().
 */
public class ScrollIndicationView extends View {
    private Bitmap mDrawable;
    private int mScrollX;
    
    private int mHeight;
    private int mWidth;
    
    public ScrollIndicationView(Context context) {
        super(context);
    }
    
    public void setDrawable(Bitmap d) {
        mDrawable = d;
        if (mDrawable != null) {
            mWidth = d.getWidth();
            mHeight = d.getHeight();
        }
    }
    
    public void scroll(int x) {
        mScrollX = (int)x;
        invalidate();
    }
    
    /**
     * Must be non-zero before onDraw runs with a bitmap set, since onDraw divides by it.
     */
    public int pager;

    @Override
    protected void onDraw(Canvas canvas) {
        if (mDrawable != null) {
            int scrollWidth = getWidth();
            int scrollHeight = getHeight();

            int dw = mWidth;
            // With scroll 600, pager 3, view width 600 and a bitmap 80 wide: sx is 200, unit 200,
            // start 60, so the bitmap is drawn at x 260.
            int sx = mScrollX / pager;
            int unit = scrollWidth / pager;
            int start = (unit - dw)/2;
            
            int x = sx + start;
            int y = scrollHeight - mHeight;
            canvas.drawBitmap(mDrawable, x, y, null);
        }
    }
    
}
