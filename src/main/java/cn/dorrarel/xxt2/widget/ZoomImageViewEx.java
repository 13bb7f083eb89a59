/*
 * An image view that draws through its own Matrix. fitToView scales the image so it fits inside
 * the view minus the status bar height, and that fit scale is the lower bound for pinch zoom.
 * Pinch, double tap and drag each change mMatrix and then call center. center clamps the position,
 * pushes the matrix to the view and reports any change in zoomed state through ICustomMethod.
 * While the image is zoomed, the view stops its parent from intercepting touches, so drags pan the
 * image instead.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：双指缩放、放大后拖动、双击在适屏与两倍之间切换。
 * 图片是否处于放大状态通过 ICustomMethod 告知调用方（true 为放大）。
 */
public class ZoomImageViewEx extends ImageView {

	/**
	 * The zoom limit, as a multiple of the fit scale.
	 */
	private static final float MAX_SCALE = 4f;

	public interface ICustomMethod {
		void customMethod(Boolean currentStatus);
	}

	private final Matrix mMatrix = new Matrix();
	private final ScaleGestureDetector mScaleDetector;
	private final GestureDetector mGestureDetector;
	private ICustomMethod mCustomMethod;
	/**
	 * The zoomed state last reported, so the callback fires only when it changes.
	 */
	private boolean mBig;
	private int mStatusHeight;
	/**
	 * The fit scale computed by fitToView; pinch never goes below it or above four times it.
	 */
	private float mBaseScale = 1f;

	public ZoomImageViewEx(Context context) {
		this(context, null);
	}

	public ZoomImageViewEx(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				float scale = getScale();
				float factor = detector.getScaleFactor();
				// Clamps the resulting scale and turns it back into a step factor. At base 0.5,
				// scale 1.8 and factor 1.5 would reach 2.7. That is capped at 2.0, so the factor
				// becomes 2.0/1.8, about 1.11.
				float target = Math.max(mBaseScale, Math.min(mBaseScale * MAX_SCALE, scale * factor));
				factor = target / scale;
				mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
				center(true, true);
				return true;
			}
		});
		mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// The 1% margin absorbs float drift, so a fitted image is not taken as zoomed.
				if (getScale() > mBaseScale * 1.01f) {
					fitToView();
				} else {
					// Doubles around the tapped point; center then pulls the edges back into
					// place.
					mMatrix.postScale(2f, 2f, e.getX(), e.getY());
					center(true, true);
				}
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// Drags pan the image only while it is zoomed.
				if (mBig) {
					mMatrix.postTranslate(-distanceX, -distanceY);
					center(true, true);
				}
				return true;
			}
		});
	}

	/** 图片放大/还原时回调 */
	public void isbig(ICustomMethod method) {
		mCustomMethod = method;
	}

	/** 状态栏高度，竖直居中时扣除 */
	public void setStatusHeight(int height) {
		mStatusHeight = height;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// Each new image, and each size change below, refits the image and resets the zoom.
		fitToView();
	}

	@Override
	public void setImageResource(int resId) {
		super.setImageResource(resId);
		fitToView();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		fitToView();
	}

	private float getScale() {
		float[] values = new float[9];
		mMatrix.getValues(values);
		// Reads the x scale, which stands for both axes because only equal x and y scales are
		// applied.
		return values[Matrix.MSCALE_X];
	}

	private int viewHeight() {
		return Math.max(0, getHeight() - mStatusHeight);
	}

	private void fitToView() {
		Drawable d = getDrawable();
		// Leaves the matrix alone while the drawable or the view size is unknown, such as before
		// layout. onSizeChanged calls again once the size exists.
		if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0
				|| d.getIntrinsicHeight() <= 0) {
			return;
		}
		// The smaller ratio fits the whole image: a 1000x500 image in a 500x600 view gives
		// min(0.5, 1.2) = 0.5.
		mBaseScale = Math.min((float) getWidth() / d.getIntrinsicWidth(),
				(float) viewHeight() / d.getIntrinsicHeight());
		mMatrix.reset();
		mMatrix.postScale(mBaseScale, mBaseScale);
		center(true, true);
	}

	/**
	 * 图片比视图小的方向上居中，比视图大的方向上不留空边。
	 */
	public void center(boolean horizontal, boolean vertical) {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		// Maps the drawable's bounds through the matrix to find where the image currently lies in
		// the view.
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		mMatrix.mapRect(rect);
		float dx = 0, dy = 0;
		int height = viewHeight();
		int width = getWidth();
		if (vertical) {
			// If the image is shorter than the view it is centred; if taller, a gap at the top or
			// bottom is closed. A 300-tall image at top 0 in a 600 view gets dy = 150.
			if (rect.height() < height) {
				dy = (height - rect.height()) / 2 - rect.top;
			} else if (rect.top > 0) {
				dy = -rect.top;
			} else if (rect.bottom < height) {
				dy = height - rect.bottom;
			}
		}
		if (horizontal) {
			if (rect.width() < width) {
				dx = (width - rect.width()) / 2 - rect.left;
			} else if (rect.left > 0) {
				dx = -rect.left;
			} else if (rect.right < width) {
				dx = width - rect.right;
			}
		}
		mMatrix.postTranslate(dx, dy);
		setImageMatrix(mMatrix);
		// Uses the same 1% margin as onDoubleTap, so both agree on what counts as zoomed.
		boolean big = getScale() > mBaseScale * 1.01f;
		if (big != mBig) {
			mBig = big;
			if (mCustomMethod != null) {
				mCustomMethod.customMethod(big);
			}
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Both detectors see every event; pinch and tap or drag are told apart inside them.
		mScaleDetector.onTouchEvent(event);
		mGestureDetector.onTouchEvent(event);
		if (mBig && getParent() != null) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		// Always consumes the event so the detectors receive the whole gesture.
		return true;
	}
}
