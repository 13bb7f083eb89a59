/*
 * Shows a ZoomImageViewEx filling the layout and draws a white square over its centre. clip
 * renders that view into a bitmap, cuts out the same square and writes it as a JPEG. frameSize is
 * the one source of the square's size, so the drawn border and the saved area always match.
 */
package cn.dorrarel.xxt2.widget;

import java.io.FileOutputStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 裁剪头像：可缩放拖动的图片上盖一个居中的正方形框，clip 把框内的部分存成 jpg。
 */
public class ClipImageLayout extends FrameLayout {

	/** 框与左右两边的距离（px） */
	private static final int HORIZONTAL_PADDING = 40;

	/**
	 * Added at full size; clip draws only this child, so the border never ends up in the file.
	 */
	private final ZoomImageViewEx mZoomImageView;
	private final Paint mBorderPaint = new Paint();

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mZoomImageView = new ZoomImageViewEx(context);
		addView(mZoomImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		mBorderPaint.setColor(Color.WHITE);
		mBorderPaint.setStyle(Paint.Style.STROKE);
		mBorderPaint.setStrokeWidth(3);
		setWillNotDraw(false);
	}

	public void setImagepath(String path) {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap != null) {
			mZoomImageView.setImageBitmap(bitmap);
		}
	}

	/** 框的边长 */
	private int frameSize() {
		// Example: 720x1280 gives 640, placed at left 40, top 320.
		return Math.min(getWidth(), getHeight()) - 2 * HORIZONTAL_PADDING;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children draw first so the border lies over the image.
		super.dispatchDraw(canvas);
		int size = frameSize();
		int left = (getWidth() - size) / 2;
		int top = (getHeight() - size) / 2;
		canvas.drawRect(left, top, left + size, top + size, mBorderPaint);
	}

	/** 把框内的图片存到 path，成功返回 true */
	public boolean clip(String path) {
		int size = frameSize();
		// Before layout the size is 0 or less and nothing is written.
		if (size <= 0) {
			return false;
		}
		// A full-size render keeps the crop offsets the same as in dispatchDraw.
		Bitmap shown = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		mZoomImageView.draw(new Canvas(shown));
		Bitmap clipped = Bitmap.createBitmap(shown, (getWidth() - size) / 2, (getHeight() - size) / 2, size, size);
		try {
			FileOutputStream out = new FileOutputStream(path);
			try {
				// Quality 90; the stream closes even if compress fails, and any I/O error yields
				// false.
				return clipped.compress(Bitmap.CompressFormat.JPEG, 90, out);
			} finally {
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
}
