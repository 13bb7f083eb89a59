/*
 * Keeps a floating label with the SeekBar's current progress just above its thumb. The popup is
 * built lazily on the first move and repositioned on each later call; show is the same as move.
 * hide dismisses it and drops it, so the next move builds a fresh one.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;

/**
 * SeekBar滑动条弹出提示。
 * 
 */
public class SeekBarPop {
    private final Context mContext;
    private PopupWindow mPopup;
    private TextView mTextView;
    
    /**
     * Both widths are measured once from the drawables' intrinsic sizes when the object is built.
     */
    private final int POP_HALF_WIDTH;
    private final int THUMB_WIDTH;
    
    public SeekBarPop(Context context) {
        mContext = context;
        final Resources res = context.getResources();
        final Drawable pop = res.getDrawable(R.drawable.seek_bar_pop);
        POP_HALF_WIDTH = pop.getIntrinsicWidth() / 2;
        
        final Drawable thumb = res.getDrawable(R.drawable.seek_thumb);
        THUMB_WIDTH = thumb.getIntrinsicWidth();
    }
    
    public void show(SeekBar seekView) {
        move(seekView);
    }
    
    private void initPop() {
        final TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(18);
        textView.setBackgroundResource(R.drawable.seek_bar_pop);
        mTextView = textView;
        
        
        PopupWindow popup = new PopupWindow(mTextView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        popup.setFocusable(false);
        popup.setOutsideTouchable(true);
        
        mPopup = popup;
    }
    
    public void move(SeekBar seekView) {
        if (mPopup == null) {
            initPop();
        }
        
        final int progress = seekView.getProgress();
        mTextView.setText(String.valueOf(progress));
        
        int[] xy = new int[2];
        seekView.getLocationInWindow(xy);
        
        // Fraction of the track the thumb has covered, e.g. progress 30 of max 100 gives 0.3.
        final float p = 1f * progress / seekView.getMax();
        // Subtracting POP_HALF_WIDTH centres the popup on the thumb point, then a quarter thumb
        // shifts it right; thumb offset 190, popup 60 wide and thumb 40 give 190 - 30 + 10 = 170.
        final int offset = getThumbOffset(seekView, p) - POP_HALF_WIDTH + THUMB_WIDTH/4;
        
        final int x = xy[0] + offset;
        // Places the popup one SeekBar height above the bar's top edge.
        final int y = xy[1] - seekView.getHeight();
        
        if (mPopup.isShowing()) {
            // An open popup is moved in place and keeps its current size.
            mPopup.update(x, y, mPopup.getWidth(), mPopup.getHeight());
        } else {
            // TOP|LEFT makes x and y offsets from the window's top-left corner, matching
            // getLocationInWindow.
            mPopup.showAtLocation(seekView, Gravity.TOP|Gravity.LEFT, x, y);
        }
    }
    
    private int getThumbOffset(SeekBar seekView, float p) {
        final int w = seekView.getWidth() - seekView.getPaddingLeft() - seekView.getPaddingRight();
        final int thumbW = THUMB_WIDTH;
        // Usable travel is content width minus one thumb plus twice getThumbOffset: width 400, no
        // padding, thumb 40 and thumb offset 10 give 380, and p 0.5 gives 190.
        final int base = w - thumbW + seekView.getThumbOffset() * 2;
        final int offset = (int)(base * p);
        
        return offset;
    }
    
    public void hide() {
        if (mPopup != null) {
            mPopup.dismiss();
            // Nulling it makes the next move call initPop again.
            mPopup = null;
        }
    }
}
