/*
 * Fills each news row with its title, description, comment count and thumbnail, reusing inflated
 * rows through a ViewHolder kept in the view's tag. Thumbnails load through ImageLoader with
 * display options built in the constructor, and the first successful display of each image URI
 * fades in.
 */
package cn.dorrarel.xxt2.activity.teachinfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.pojos.result.NewsListResult;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class TeachInfoAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private List<NewsListResult.NewsList> mList;
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	/**
	 * The list is kept by reference, so the caller can refill it and call notifyDataSetChanged; a
	 * null list becomes an empty one. The options argument is not kept: the built options show
	 * teach_no_image while loading, for an empty URI and on failure, and cache in memory and on
	 * disc.
	 */
	public TeachInfoAdapter(Context context,List<NewsListResult.NewsList> list,ImageLoader imageLoader,DisplayImageOptions options) {
		mInflater = LayoutInflater.from(context);
		if (list != null) {
			this.mList = list;
		} else {
			this.mList = new ArrayList<NewsListResult.NewsList>();
		}
		this.imageLoader = imageLoader;
		this.options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.teach_no_image)
		.showImageForEmptyUri(R.drawable.teach_no_image)
		.showImageOnFail(R.drawable.teach_no_image)
		.cacheInMemory(true)
		.cacheOnDisc(true)
		.build();
	}
	
	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position, so ids follow the rows when the list is refilled.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.teach_info_item_view,
					null);
			holder = new ViewHolder();
			holder.icon = (ImageView) convertView
					.findViewById(R.id.teach_info_item_icon);
			holder.name = (TextView) convertView
					.findViewById(R.id.teach_info_item_name);
			holder.explain = (TextView) convertView
					.findViewById(R.id.teach_info_item_content);
			holder.mCommentCount = (TextView) convertView.findViewById(R.id.teach_info_item_comment);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		NewsListResult.NewsList newsList = mList.get(position);
		holder.name.setText(newsList.Title);
		holder.explain.setText(newsList.Desc);
		// A recycled row may still show an earlier image, so an empty Minpic sets the placeholder
		// directly instead of skipping the icon.
		if (!TextUtils.isEmpty(newsList.Minpic)) {
			imageLoader.displayImage(newsList.Minpic, holder.icon, options, animateFirstListener);
		}else{
			holder.icon.setImageResource(R.drawable.teach_no_image);
		}
		// The comment count is shown as Commcount followed by a fixed suffix.
		holder.mCommentCount.setText(new StringBuilder().append(newsList.Commcount).append("条评论").toString());
		return convertView;
	}

	class ViewHolder {
		ImageView icon;
		TextView name;
		TextView explain;
		TextView mCommentCount;
	}

	/**
	 * displayedImages is static, so a URI fades in only once across all adapters. The list is
	 * synchronized because load callbacks may come from several requests. In this code it only
	 * grows.
	 */
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
