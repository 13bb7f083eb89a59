/*
 * Base list adapter with two ways to fill an ImageView. The public setImage overloads build a URL
 * through AsyncImageLoader and hand it to the ImageWorker, which only the ImageWorker constructor
 * sets. The protected setImage serves drawables from a static soft-reference cache. On a miss it
 * shows the default drawable and loads through AsyncImageLoader, applying the result only if the
 * view's tag still equals the row position. Subclasses may override setImageCallback to act after
 * each such image.
 */
package cn.dorrarel.xxt2.framework.fragment;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.utils.AsyncImageLoader;
import cn.dorrarel.xxt2.utils.download.ImageWorker;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public abstract class AbstractImageAdapter extends BaseAdapter {
	/**
	 * Static, so all adapter instances share one cache and clear() empties it for every one. Soft
	 * references let the runtime drop drawables under memory pressure.
	 */
	private static HashMap<String, SoftReference<Drawable>> mImages = new HashMap<String, SoftReference<Drawable>>();
	/**
	 * Shown while a load runs and when it fails; setDefaultImage changes it for later calls only.
	 */
	private int mDefaultDrawable = R.drawable.icon_user;
	private ImageWorker mImageWorker;
	public AbstractImageAdapter(ImageWorker imageWorker) {
		mImageWorker = imageWorker;
	}
	
	public AbstractImageAdapter() {
	}
	
	public void setImage(ImageView image, String uid, int photoId, boolean crop) {
		String url = AsyncImageLoader.getThumbnailPhotoUrl(1, uid, photoId);
		setImage(image, url, crop);
	}
	
	public void setImage(ImageView image, int type, String uid, boolean crop) {
		String url = AsyncImageLoader.getThumbImageUrl(type, uid);
		setImage(image, url, crop);
	}
	
	public void setImage(ImageView image, String url, boolean crop) {
		mImageWorker.loadImage(url, image, crop);
	}
	
	public void setDefaultImage(int resId) {
		mDefaultDrawable = resId;
	}
	
	
	
	/**
	 * The caller must tag the ImageView with its Integer position, because the async result is
	 * applied only when that tag matches.
	 */
	protected void setImage(ImageView image, String url, Object tag, int position) {
		SoftReference<Drawable> sr = mImages.get(url);
		if(sr == null) {
			image.setImageResource(mDefaultDrawable);
			loadImage(url, image, tag, position);
		} else {
			Drawable drawable = sr.get();
			// A reference the runtime has cleared counts as a miss and starts a new load.
			if(drawable == null) {
				image.setImageResource(mDefaultDrawable);
				loadImage(url, image, tag, position);
			} else {
				image.setImageDrawable(drawable);
				// On a hit, the callback runs at once with no load.
				setImageCallback(tag);
			}
		}
	}
	
	protected void setImageCallback(Object tag) {
		
	}
	
	
	private void loadImage(String thumbUrl, final ImageView image, final Object tag, final int position) {
		AsyncImageLoader.loadDrawable(thumbUrl, false, new AsyncImageLoader.ImageCallback() {
			public void imageLoaded(Drawable imageDrawable, String imageUrl) {
				Object obj = image.getTag();
				// Recycled views are retagged. If the view asked for row 3 now holds tag 7, the
				// late image for row 3 is dropped rather than shown in row 7.
				boolean isTag = obj instanceof Integer && (Integer)obj == position;
				if(isTag) {
					if(imageDrawable == null || TextUtils.isEmpty(imageUrl)) {
						image.setImageResource(mDefaultDrawable);
					} else {
						image.setImageDrawable(imageDrawable);
						// Only images that reach a still-matching view are cached.
						mImages.put(imageUrl, new SoftReference<Drawable>(imageDrawable));
					}
				}
				// Runs whether or not the view still matched, and after failed loads too.
				setImageCallback(tag);
			};
		});
	}
	
	/**
	 * Empties the cache shared by all adapters and calls AsyncImageLoader.clear().
	 */
	public void clear() {
		mImages.clear();
		AsyncImageLoader.clear();
	}
	
	

}
