package cn.dorrarel.xxt2.activity.notify;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.photo.PhotoInfo;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.widget.RounderImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ImageAdapter extends BaseAdapter{
    ImageLoader imageLoader;
    DisplayImageOptions options;
	/**
	 * URIs already shown once, shared by all rows; entries are added here and never removed.
	 */
	final List<String> displayedImages = new LinkedList<String>();
	private int uid = 0;
	private Context context;

	/**
	 * A null photo list becomes an empty list. uid stays 0 when the string is null or not a
	 * decimal int, while currentUid keeps the raw string.
	 */
	public ImageAdapter(Context context, List<PhotoInfo> urls,String uid,ImageLoader imageLoader){
		noClearPreHelper = new NoClearPreHelper(context);
		this.mInflater = LayoutInflater.from(context);
		this.context = context;
		if (urls == null) {
			this.urls = new ArrayList<PhotoInfo>(0);
		} else {
			this.urls = urls;
		}
		this.currentUid=uid;
		LogUtil.debug("zwh", "xxtAdapter 用户id="+currentUid);
		try {
			this.uid = Integer.parseInt(uid);
		} catch (NullPointerException e) {
		} catch (NumberFormatException e) {
		}
		this.imageLoader = imageLoader;
	}

	@Override
	public int getCount() {
		return this.urls.size();
	}

	@Override
	public Object getItem(int position) {
		return this.urls.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder holder;
		if (v == null) {
			v = mInflater.inflate(R.layout.images_item, null);
			holder = new ViewHolder();
			holder.icon = (RounderImageView) v.findViewById(R.id.imgicon);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		final PhotoInfo en;
		en = this.urls.get(position);
		// The tag is set before displayImage. If this recycled row is rebound to another photo
		// before loading finishes, findViewWithTag with the old URI returns null and the fade is
		// skipped.
		holder.icon.setTag("file://" + en.getPath_absolute());
		imageLoader.displayImage("file://" + en.getPath_absolute(),
				holder.icon, getOptions(), new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						if (loadedImage != null) {
							ImageView imageView = (ImageView) view
									.findViewWithTag(imageUri);
							boolean firstDisplay = !displayedImages
									.contains(imageUri);
							// fade in only the first time an image is shown
							if (firstDisplay && imageView != null) {
								// A duration of 0 makes the fade take effect at once. Recording
								// the URI afterwards limits this to the first load of each image.
								FadeInBitmapDisplayer.animate(imageView, 0);
								displayedImages.add(imageUri);
							}
						}
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});

		return v;
	}

	public DisplayImageOptions getOptions() {
		// Built fresh on every call with no memory or disk caching, so each bind decodes the file
		// again. EXACTLY scales to the target size, considerExifParams applies EXIF orientation,
		// and a transparent drawable shows while loading, for an empty URI and on failure.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.transparent)
				.showImageForEmptyUri(R.drawable.transparent)
				.showImageOnFail(R.drawable.transparent).cacheInMemory(false)
				.cacheOnDisk(false).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY).build();
		return options;
	}


	public class ViewHolder {
		RounderImageView icon;
	}

	private final LayoutInflater mInflater;
	private final List<PhotoInfo> urls;
	
	NoClearPreHelper noClearPreHelper;
	private String currentUid;
	private void showChatIcon(XXTEntity en, ImageView icon) {
	}
}
