/*
 * Animates two wave layers, each two copies of one image tiled side by side and shifted left by
 * the time elapsed since the previous frame. The first layer moves at step/3 pixels per
 * millisecond and the second at step/5. Each onDraw ends with postInvalidate, so drawing repeats
 * while the view is shown.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import cn.dorrarel.xxt2.R;

public class LoadingBar extends ImageView {
	private long lastTime;
	private int left;
	private int scrollImageWidth;
	private int scrollImageHeight;
	private Drawable scrollDrawable;
	private Drawable rightD;
	private Drawable leftD;
	/**
	 * Base scroll speed is 0.66 dp converted to pixels, e.g. 1.32 px at a density of 2.
	 */
	private float step;

	private Drawable scrollDrawable11;
	private Drawable rightD11;
	private Drawable leftD11;
	private int left11;
	private Drawable scrollDrawable2;
	private Drawable scrollDrawable211;

	public LoadingBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.init();
	}
	public LoadingBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.init();

	}
	public LoadingBar(Context context) {
		super(context);
		this.init();
	}
	private void init(){
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		step = TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.66F, dm);

		this.scrollDrawable = this.getResources().getDrawable(R.drawable.img_class_cost_wave01);
		this.scrollImageWidth = scrollDrawable.getIntrinsicWidth();
		this.scrollImageHeight = scrollDrawable.getIntrinsicHeight();
		
		this.scrollDrawable2 = this.getResources().getDrawable(R.drawable.img_class_cost_wave01);
		leftD = scrollDrawable2;
		rightD = scrollDrawable;
		
		
		this.scrollDrawable11 = this.getResources().getDrawable(R.drawable.img_class_cost_wave02);
		scrollDrawable211 = this.getResources().getDrawable(R.drawable.img_class_cost_wave02);
		
		leftD11 = scrollDrawable211;
		rightD11 = scrollDrawable11;
		
		
	}
	protected void onDraw(Canvas canvas) {
		int width = this.getWidth();
		// Tile width follows the view width on every frame, replacing the intrinsic width read in
		// init; the height stays intrinsic.
		this.scrollImageWidth = width;
		long currentTime = System.currentTimeMillis();

		// Example: step 1.32 px and a 16 ms frame give 16 * 1.32 / 3 ≈ 7.04, so left drops by 7
		// after the int conversion.
		this.left -= ((currentTime - lastTime) * step / 3.0);
		// Once more than a whole view width has scrolled past, the remainder keeps left between
		// minus one width and zero.
		if (left < -width) {
			left = left % scrollImageWidth;
		}
		
		// When the left copy's right edge is under 10 px, the two copies trade roles before their
		// new bounds are set.
		if(leftD.getBounds().right < 10){
			Drawable temp = rightD;
			rightD = leftD;
			leftD = temp;
		}
		rightD.setBounds(left + scrollImageWidth, 0,
				left + scrollImageWidth * 2, scrollImageHeight+2);
		leftD.setBounds(left, 0, left + scrollImageWidth,
				scrollImageHeight+2);
		
		
		
		
		
		
		
		
		// The second layer uses the same wrap and swap at step/5, e.g. 16 * 1.32 / 5 ≈ 4.2 px;
		// lastTime is updated only after both layers have used the same delta.
		this.left11 -= ((currentTime - lastTime) * step / 5.0);
		lastTime = currentTime;

		if (left11 < -width) {
			left11 = left11 % scrollImageWidth;
		}
		
		if(leftD11.getBounds().right < 10){
			Drawable temp = rightD11;
			rightD11 = leftD11;
			leftD11 = temp;
		}
		rightD11.setBounds(left11 + scrollImageWidth, 0 ,
				left11 + scrollImageWidth * 2, scrollImageHeight+2);
		leftD11.setBounds(left11, 0, left11 + scrollImageWidth,
				scrollImageHeight+2);
		
		scrollDrawable.draw(canvas);
		scrollDrawable2.draw(canvas);
		
		scrollDrawable11.draw(canvas);
		scrollDrawable211.draw(canvas);
		
		postInvalidate();
	}
}
