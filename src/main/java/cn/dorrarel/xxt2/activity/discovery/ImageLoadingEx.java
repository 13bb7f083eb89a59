/*
 * Image-loading listener that resizes an ImageView so its longer side fits within maxW, keeping
 * the aspect ratio. When the expected width and height are both positive it sizes the view before
 * loading starts; when either is zero it waits for the bitmap and uses its real size.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class ImageLoadingEx extends SimpleImageLoadingListener {
	ImageView imgPic;
	int w;
	int h;
	int maxW;

	public ImageLoadingEx(ImageView imgPic, int maxW, int w, int h) {
		this.imgPic = imgPic;
		this.w = w;
		this.h = h;
		this.maxW = maxW;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);
		if (w > 0 && h > 0) {
			scaleImgPic(imgPic, maxW, w, h);
		}
	}

	@Override
	public void onLoadingComplete(String imageUri, View view,
			Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		if (w == 0 || h == 0) {
			imgPic.setScaleType(ImageView.ScaleType.FIT_CENTER);
			int loadedW = loadedImage.getWidth();
			int loadedH = loadedImage.getHeight();
			scaleImgPic(imgPic, maxW, loadedW, loadedH);
		}
	}

	/**
	 * The scale is the original max over the longer side when that side exceeds max, else 1, so
	 * small images keep their size: with max 300, 600x400 scales by 0.5 to 300x200, while 200x100
	 * stays 200x100. New RelativeLayout params replace the view's existing ones.
	 */
	private void scaleImgPic(View view, int max, int w, int h) {
		double max2 = max;
		if ((w > h ? w : h) > max) {
			max = w > h ? w : h;
		}
		double scale = max2 / max;
		int _w = (int) (scale * w);
		int _h = (int) (scale * h);
		if (_w > 0 && _h > 0) {
			RelativeLayout.LayoutParams inputLP = new RelativeLayout.LayoutParams(
					_w, _h);
			view.setLayoutParams(inputLP);
		}
	}
}
