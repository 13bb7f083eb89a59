/*
 * Binds a list of PublicMesage to rows of number_content_item, reusing row views through a
 * ViewHolder kept in the view tag. The list is held by reference: the activity changes it and then
 * calls notifyDataSetChanged, while setDatas refills it in place. Each row's picture loads through
 * the ImageLoader passed in, with resize and crop parameters built from width and hight added to
 * the URL. AnimateFirstDisplayListener fades an image in only the first time its URL finishes
 * loading.
 */
package cn.dorrarel.xxt2.activity.publicnumber;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.websocket.pojos.PublicMesage;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class NumberContentAdapter extends BaseAdapter{
	
	private final LayoutInflater mInflater;
	private List<PublicMesage> doingslist; 
	private float width;
	private float hight;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	
	public NumberContentAdapter(Context context,
			List<PublicMesage> list,float width,float hight,ImageLoader imageLoader) {
		super();
		this.doingslist=list;
		this.imageLoader = imageLoader;
		// Options for every row image: one placeholder for loading, empty URI and failure, 500 ms
		// delay before loading, disk caching on and memory caching off.
		this.options = new DisplayImageOptions.Builder()
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)
		.showImageOnLoading(R.drawable.load_imagebig)
		.showImageForEmptyUri(R.drawable.load_imagebig)
		.showImageOnFail(R.drawable.load_imagebig)
		.cacheInMemory(false)
		.delayBeforeLoading(500)
		.cacheOnDisk(true)
		.build();
		this.width = width;
		this.hight = hight;
		mInflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return doingslist.size();
	}

	@Override
	public Object getItem(int position) {
		return doingslist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, which NumberContentActivity uses as the index into its list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.number_content_item, null);
			holder = new ViewHolder();
			holder.item_time= (TextView) convertView.findViewById(R.id.item_time);
			holder.item_title= (TextView) convertView.findViewById(R.id.item_title);
			holder.item_img = (ImageView) convertView.findViewById(R.id.item_img);
			holder.item_context= (TextView) convertView.findViewById(R.id.item_context);
			holder.item_reading= (TextView) convertView.findViewById(R.id.item_reading);
			holder.item_goods= (TextView) convertView.findViewById(R.id.item_goods);	
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final PublicMesage activitys = doingslist.get(position);
		holder.item_title.setText(activitys.Title);
		holder.item_context.setText(activitys.Subhead);
		// The time is formatted only when a date string is present.
		if(activitys.getDateTime()!=null&&!activitys.getDateTime().equals("")){
			holder.item_time.setText(DateUtil.getTimeByHHMMx(activitys.getDateTime()));
		}
		holder.item_reading.setText(" "+activitys.getViewCount());
		holder.item_goods.setText(" "+activitys.getLikeCount());
		
		String url = activitys.getPicurl();
		// resize and crop the image to the item size
		url = url+"?imageView2/3/w/"+(int)width+"|imageMogr2/crop/x"+(int)hight;

		imageLoader.displayImage(url, holder.item_img, options, animateFirstListener);

		return convertView;
	}
	
	/**
	 * Empties the held list and copies the entries into it, keeping the same list instance. It
	 * does not notify the view.
	 */
	public void setDatas(List<PublicMesage> list) {
		if (doingslist != null) {
			doingslist.clear();
		}
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				doingslist.add(list.get(i));
			}
		}
	}
	
	public class ViewHolder {
		private TextView item_time;
		private TextView item_title;
		private ImageView item_img;
		private TextView item_context;
		private TextView item_reading;
		private TextView item_goods;

	}
	
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		/**
		 * Static, so it is shared by all listeners in the process and gains one entry for each new
		 * URL.
		 */
		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// The fade runs only on the first successful load of a given URI; later loads of
				// the same URI show without animation.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
