/*
 * A ZoomImageViewEx that offers only the single-argument Context constructor.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;

/**
 * 查看大图用的可缩放图片，与 ZoomImageViewEx 相同。
 */
public class ZoomImageView extends ZoomImageViewEx {

	public ZoomImageView(Context context) {
		super(context);
	}
}
