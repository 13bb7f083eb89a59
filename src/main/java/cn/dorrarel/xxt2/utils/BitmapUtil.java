/*
 * Static helpers that load, shrink, rotate, round the corners of, and save images as JPEG.
 * compressBitmap chains them: it reads only the bounds, picks a power-of-two sample size, decodes
 * at that size, rotates by the EXIF angle, saves, then recycles. compWidthHeight instead decodes
 * the full image and scales it exactly. compressBitmapAsync hands a list of files to
 * CompressBitmapTask to process in the background.
 */
package cn.dorrarel.xxt2.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.ExifInterface;

/**
 * 图片读写、压缩、旋转。
 */
public class BitmapUtil {

	/** 压缩后图片最长边 */
	private static final int MAX_SIDE = 1280;

	public static Bitmap readBitMap(String path) {
		if (path == null || !new File(path).exists()) {
			return null;
		}
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// RGB_565 uses 2 bytes per pixel instead of 4 and drops transparency.
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		return BitmapFactory.decodeFile(path, opt);
	}

	public static Bitmap decodeUriAsBitmap(String path) {
		return readBitMap(path);
	}

	/** 按 inSampleSize 缩小读入 */
	public static Bitmap fitSizeImg(String path, int sampleSize) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// BitmapFactory rounds inSampleSize down to a power of two; 4 gives a quarter of the width
		// and height.
		opt.inSampleSize = sampleSize;
		return BitmapFactory.decodeFile(path, opt);
	}

	/** 存成 JPEG，已有文件覆盖 */
	public static void saveBitmapToSDCard(Bitmap bitmap, String path) {
		if (bitmap == null || path == null) {
			return;
		}
		File file = new File(path);
		// Creates the parent folders first; an existing file at path is overwritten.
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			// Saved as JPEG at quality 90, which loses any transparency.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
		}
	}

	public static void recyleBitmap(Bitmap bitmap) {
		// A null or already recycled bitmap is left alone, so calling this twice does nothing
		// extra.
		if (bitmap != null && !bitmap.isRecycled()) {
			bitmap.recycle();
		}
	}

	/** 照片的旋转角度（EXIF） */
	public static int readPictureDegree(String path) {
		try {
			ExifInterface exif = new ExifInterface(path);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			// Flipped orientations and any read error count as 0 degrees.
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (Exception e) {
			return 0;
		}
	}

	public static Bitmap rotaleBitmap(Bitmap bitmap, int degree) {
		// Returns the same object when no turn is needed. Otherwise it returns a new bitmap and
		// does not recycle the input.
		if (bitmap == null || degree == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, float roundX, float roundY) {
		// ARGB_8888 keeps the cut-off corners transparent.
		Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		canvas.drawRoundRect(new RectF(rect), roundX, roundY, paint);
		// The rounded rectangle is drawn first; SRC_IN then keeps bitmap pixels only where that
		// shape is opaque, which clips the corners.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return output;
	}

	/** 缩到最长边不超过 MAX_SIDE 后存到 targetPath，返回 targetPath；读不出图返回空串 */
	public static String compressBitmap(String filePath, String targetPath) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		// This pass only fills outWidth and outHeight; no pixels are allocated.
		opt.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, opt);
		int side = Math.max(opt.outWidth, opt.outHeight);
		int sample = 1;
		// Doubles sample while half the side is still at least MAX_SIDE. Example: a 4000-pixel
		// side gives sample 2 (about 2000 decoded), because 4000/4 = 1000 is below MAX_SIDE. A
		// side under 2560 stays at sample 1.
		while (side / (sample * 2) >= MAX_SIDE) {
			sample *= 2;
		}
		Bitmap bitmap = fitSizeImg(filePath, sample);
		if (bitmap == null) {
			return "";
		}
		// Uses the EXIF angle of the source file, because decoding does not apply the orientation.
		bitmap = rotaleBitmap(bitmap, readPictureDegree(filePath));
		saveBitmapToSDCard(bitmap, targetPath);
		// Recycles the bitmap that was just saved.
		recyleBitmap(bitmap);
		return targetPath;
	}

	/** 按宽高缩到最长边不超过 maxSide 后存 */
	public static String compWidthHeight(String filePath, String targetPath, int maxSide) {
		Bitmap bitmap = readBitMap(filePath);
		if (bitmap == null) {
			return "";
		}
		int w = bitmap.getWidth();
		int h = bitmap.getHeight();
		// The scale is capped at 1, so small images are never enlarged. Example: 3000x2000 with
		// maxSide 1000 gives about 1000x666.
		float scale = Math.min(1f, (float) maxSide / Math.max(w, h));
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (w * scale)),
				Math.max(1, (int) (h * scale)), true);
		saveBitmapToSDCard(scaled, targetPath);
		// createScaledBitmap may return the input itself when the size is unchanged, so scaled is
		// recycled separately only when it is a different object.
		if (scaled != bitmap) {
			recyleBitmap(scaled);
		}
		recyleBitmap(bitmap);
		return targetPath;
	}

	/** 后台压缩一组图片，完成后回调（原路径 -> 压缩后路径） */
	public static void compressBitmapAsync(List<String> filePathList, String targetDirectory,
			CompressBitmapListener listener) {
		// Returns at once; results arrive through the listener.
		new CompressBitmapTask(filePathList, targetDirectory, listener).execute();
	}
}
