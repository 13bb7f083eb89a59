package cn.dorrarel.xxt2.activity.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.utils.AsyncImageLoader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class DragGridAdapter extends BaseAdapter {
	private ArrayList<CommonWkListEntity> lstDate;
	private Context context;
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	/**
	 * Indexes of the first cell of each row of three; cells at these positions show the left
	 * divider line.
	 */
	private int[] sectionStarts = null;

	public DragGridAdapter(Context mContext, GridView listview,
			ArrayList<CommonWkListEntity> list, ImageLoader imageLoader,DisplayImageOptions options2) {
		context = mContext;
		lstDate = list;
		this.imageLoader = imageLoader;
		this.options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.icon05)
				.showImageForEmptyUri(R.drawable.icon05)
				.showImageOnFail(R.drawable.icon05).cacheInMemory(true)
				.cacheOnDisc(true).build();

		// Only the leading slots get set, and the rest stay 0 (already slot 0's value). With 9
		// items the loop covers 2 of 3 rows, giving {0,3,0,...}; with 10 it covers all 4, giving
		// {0,3,6,9,0,...}. With 3 or fewer items only slot 0 is set, to 0.
		if(lstDate.size()>0){

		  sectionStarts = new int[lstDate.size()];
		  if(lstDate.size()>3){
			  if(lstDate.size()%3 == 0){
				 int chu=lstDate.size()/3; 
				 for(int i=0;i<chu-1;i++){
					 int index = i*3;
					 sectionStarts[i] = index;
				 }
			  }else{
				  int chu=lstDate.size()/3+1; 
				  for(int i=0;i<chu;i++){
						 int index = i*3;
						 sectionStarts[i] = index;
					 }
			  }
		  }else{
			  sectionStarts[0] = 0;
		  }
		}
	}

	@Override
	public int getCount() {
		return lstDate.size();

	}

	@Override
	public Object getItem(int position) {
		return lstDate.get(position);

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Swaps the two items in place. Each add-then-remove keeps the list size, so both indexes stay
	 * valid.
	 */
	public void exchange(int startPosition, int endPosition) {
		Object endObject = getItem(endPosition);
		Object startObject = getItem(startPosition);
		lstDate.add(startPosition, (CommonWkListEntity) endObject);
		lstDate.remove(startPosition + 1);
		lstDate.add(endPosition, (CommonWkListEntity) startObject);
		lstDate.remove(endPosition + 1);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.griditem_milaucher, null);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.item_text);
			holder.img = (ImageView) convertView.findViewById(R.id.item_img);
			holder.readable = (ImageView) convertView.findViewById(R.id.readable);
			holder.leftLine = convertView.findViewById(R.id.recommend_item_leftline);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		CommonWkListEntity entity = lstDate.get(position);
		// The line is made visible here but never hidden, so a recycled view can keep a line from
		// an earlier position.
		for (int i : sectionStarts) {
			if(position==i){
				holder.leftLine.setVisibility(View.VISIBLE);
			}
		}
		holder.title.setText(entity.name.toString());
		// Only the entry with id 199 loads its icon from the network; all others use a bundled
		// drawable.
		if (entity.id == 199) {
			imageLoader.displayImage(AsyncImageLoader.getThumbImageUrl(48,
					entity.Icon), holder.img, options, animateFirstListener);
		} else {
			holder.img.setImageResource(entity.drawableId);
		}
		
		// 增加判断，如果未读，显示红圆点
	   if(entity.name.equals(context.getResources()
				.getString(R.string.food_info))){
		   if(!App.getInstance().getIsfoodupdate())
			   holder.readable.setVisibility(View.VISIBLE);
		   else
			   holder.readable.setVisibility(View.GONE);
		}else{
			holder.readable.setVisibility(View.GONE);
		}
		
		return convertView;

	}

	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				// The shared static list means each URI fades in only on its first display during
				// the process's lifetime.
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}

	public class ViewHolder {
		TextView title;
		ImageView img, readable;
		View leftLine;
	}
}
