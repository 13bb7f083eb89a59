/*
 * Displays loaded images as rounded drawables built from the largest square at the bitmap's
 * top-left corner rather than from the whole bitmap.
 */
package com;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * 自定义圆角图片显示
 */
public class CustomRoundedBitmapDisplayer extends RoundedBitmapDisplayer {

	public CustomRoundedBitmapDisplayer(int cornerRadiusPixels) {
		super(cornerRadiusPixels);

	}

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		super.display(bitmap, imageAware, loadedFrom);
		// Replaces the drawable the parent display has just set with the square variant, reusing
		// the parent's cornerRadius and margin.
		imageAware.setImageDrawable(new CustomRoundedDrawable(bitmap, cornerRadius, margin));
	}

	/**
	 * 自定义圆角显示
	 */
	public static class CustomRoundedDrawable extends RoundedDrawable {

		public CustomRoundedDrawable(Bitmap bitmap, int cornerRadius, int margin) {
			super(bitmap, cornerRadius, margin);
			int width = Math.min(bitmap.getWidth(), bitmap.getHeight());
			// For a 200x100 bitmap with margin 0 the source rect becomes (0,0,100,100).
			mBitmapRect.set(margin, margin, width - margin, width - margin);

		}

		@Override
		protected void onBoundsChange(Rect bounds) {

			int width = Math.min(bounds.height(), bounds.width());
			mRect.set(margin, margin, width - margin, width - margin);

			Matrix shaderMatrix = new Matrix();
			// Maps that source square onto a square of the bounds' smaller side, anchored
			// top-left; 300x400 bounds give mRect (0,0,300,300), a scale of 3.
			shaderMatrix.setRectToRect(mBitmapRect, mRect, Matrix.ScaleToFit.START);
			bitmapShader.setLocalMatrix(shaderMatrix);

		}

	}

}
