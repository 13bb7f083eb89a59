/*
 * Sets the image view's scale type, then passes the URL to the shared Universal Image Loader
 * instance to fetch and display it.
 */
package cn.dorrarel.xxt2.utils.download;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 按url异步加载图片到ImageView；crop为true时居中裁剪填满，否则完整显示。
 */
public class ImageWorker {

	public void loadImage(String url, ImageView imageView, boolean crop) {
		imageView.setScaleType(crop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
		ImageLoader.getInstance().displayImage(url, imageView);
	}
}
