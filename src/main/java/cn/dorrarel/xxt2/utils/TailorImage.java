/*
 * Builds masked bitmaps. A speech-bubble outline with a side arrow is filled into a new ARGB_8888
 * bitmap, and the source image is then composited through SRC_IN so that only pixels inside the
 * shape remain. createPhoto draws the outline at fixed coordinates, while tailorImage scales it to
 * the requested size. drawB masks one bitmap by another's alpha, and addShadowFrame surrounds an
 * image with an outer blur.
 */
package cn.dorrarel.xxt2.utils;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Build;

public class TailorImage {

	/**
	 * The outline uses fixed coordinates: a body from x 10 to 160 and y 10 to 130, with the arrow
	 * tip at x 170 (isRight) or x 0, at y 30. w and h size only the output and the image bounds,
	 * not the shape.
	 */
	public static Bitmap createPhoto(int w, int h, Bitmap bitmap,
			boolean isRight) {

		Drawable drawable = new BitmapDrawable(bitmap);

		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		RectF r = new RectF(0, 0, w, h);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setColor(Color.RED);
		Path path = new Path();
		path.moveTo(10, 10);
		path.lineTo(20, 10);
		path.lineTo(150, 10);
		path.quadTo(158, 12, 160, 20);
		if (isRight) {
			path.lineTo(160, 25);
			path.lineTo(170, 30);
			path.lineTo(160, 40);
		}
		path.lineTo(160, 120);
		path.quadTo(158, 128, 150, 130);
		path.lineTo(20, 130);
		path.quadTo(12, 128, 10, 120);
		if (isRight == false) {
			path.lineTo(10, 40);
			path.lineTo(0, 30);
			path.lineTo(10, 25);
		}
		path.lineTo(10, 20);
		path.quadTo(12, 12, 20, 10);

		path.close();
		canvas.drawPath(path, paint);
		// Order matters here. The red shape is already on the canvas, the layer is saved with this
		// SRC_IN paint, and the image is drawn into the layer. restore() then composites the layer
		// back through SRC_IN, keeping the image only where the shape is opaque.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		drawable.setBounds(0, 0, w, h);
		canvas.saveLayer(r, paint, Canvas.MATRIX_SAVE_FLAG
				| Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
				| Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

		drawable.draw(canvas);

		canvas.restore();
		return output;
	}

	public static Bitmap tailorImage(int w, int h, Bitmap bitmap,
			boolean isRight) {
		// Margins come from the output size. With w 120 and h 80, w1 and h1 are both 10, so the
		// body spans x 10 to 110 and corners curve over 15 px across and 5 px down. The arrow runs
		// from y 15 to 25 with its tip at x 120 or 0, at y 20. Any width under 12 gives w1 0.
		int w1 = w / 12;
		int h1 = h / 8;
		Drawable drawable = new BitmapDrawable(bitmap);

		Bitmap output = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		RectF r = new RectF(0, 0, w, h);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setAntiAlias(true);
		paint.setColor(Color.RED);
		Path path = new Path();
		path.moveTo(h1, 0);
		path.lineTo((float) (w1 + w1 * 0.5), 0);
		path.lineTo((float) (w - w1 - w1 * 0.5), 0);
		path.quadTo(w - w1, 0, w - w1, (float) (h1 * 0.5));
		if (isRight) {
			path.lineTo(w - w1, (float) (h1 * 1.5));
			path.lineTo(w, h1 * 2);
			path.lineTo(w - w1, (float) (h1 * 2.5));
		}
		path.lineTo(w - w1, (float) (h - h1 * 0.5));
		path.quadTo(w - w1, h, (float) (w - w1 - w1 * 0.5), h);
		path.lineTo((float) (w1 + w1 * 0.5), h);
		path.quadTo(w1, h, w1, (float) (h - h1 * 0.5));

		if (isRight == false) {
			path.lineTo(w1, (float) (h1 * 2.5));
			path.lineTo(0, h1 * 2);
			path.lineTo(w1, (float) (h1 * 1.5));
		}
		path.lineTo(w1, (float) (h1 * 0.5));
		path.quadTo(w1, 0, (float) (w1 + w1 * 0.5), 0);

		path.close();
		canvas.drawPath(path, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		drawable.setBounds(0, 0, w, h);
		canvas.saveLayer(r, paint, Canvas.MATRIX_SAVE_FLAG
				| Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
				| Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);

		drawable.draw(canvas);

		canvas.restore();
		return output;
	}

	@SuppressLint("NewApi")
	public static Bitmap addShadowFrame(Bitmap bmp, int maskWidth) {

		BlurMaskFilter blurFilter = new BlurMaskFilter(maskWidth,
				BlurMaskFilter.Blur.OUTER);

		Paint shadowPaint = new Paint();
		shadowPaint.setMaskFilter(blurFilter);
		// The OUTER blur keeps only the halo around the alpha mask; the original image is then
		// drawn back over it at offset (maskWidth, maskWidth).
		Bitmap shadowBmp = bmp.extractAlpha(shadowPaint, null);
		Bitmap shadowImage32 = shadowBmp.copy(Bitmap.Config.ARGB_8888, true);
		// If the mutable copy cannot be made, the input is returned untouched and only the
		// temporary alpha bitmap is freed.
		if (shadowImage32 == null) {
			shadowBmp.recycle();
			return bmp;
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
				&& !shadowImage32.isPremultiplied()) {
			shadowImage32.setPremultiplied(true);
		}

		Canvas c = new Canvas(shadowImage32);
		c.drawBitmap(bmp, maskWidth, maskWidth, null);
		shadowBmp.recycle();
		// On success the input is recycled, so callers must use only the returned bitmap
		// afterwards.
		bmp.recycle();
		return shadowImage32;
	}

	/**
	 * Result has b's size. a is scaled and centre-cropped to that size by extractThumbnail, and
	 * SRC_IN shows it only where b is opaque.
	 */
	public static Bitmap drawB(Bitmap a, Bitmap b) {
		Bitmap dst = Bitmap.createBitmap(b.getWidth(), b.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(dst);
		Paint p = new Paint();
		Rect rect = new Rect(0, 0, b.getWidth(), b.getHeight());
		p.setAntiAlias(true);
		canvas.drawBitmap(b, 0, 0, p);
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

		canvas.drawBitmap(
				ThumbnailUtils.extractThumbnail(a, b.getWidth(), b.getHeight()),
				null, rect, p);
		return dst;
	}
}
