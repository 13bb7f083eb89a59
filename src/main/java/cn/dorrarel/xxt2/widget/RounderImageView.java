/*
 * Clips an ImageView's drawing to a rounded rectangle the size of the view. The path is rebuilt on
 * every draw, so it follows size changes. The default corner radius is 6 dp.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角图片：按圆角矩形裁剪后再画图。
 */
public class RounderImageView extends ImageView {

	private float radius;
	private final Path clipPath = new Path();
	private final RectF rect = new RectF();

	public RounderImageView(Context context) {
		this(context, null);
	}

	public RounderImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RounderImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// 6 dp in pixels: on a density-2 screen the radius is 12 px.
		radius = 6 * context.getResources().getDisplayMetrics().density;
	}

	public void setRadius(float radius) {
		this.radius = radius;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		clipPath.reset();
		rect.set(0, 0, getWidth(), getHeight());
		clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
		// save and restore limit the clip to the image drawing, so the clip is not left on the
		// canvas for later drawing.
		canvas.save();
		canvas.clipPath(clipPath);
		super.onDraw(canvas);
		canvas.restore();
	}
}
