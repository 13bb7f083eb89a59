/*
 * Adapter for a list of topic parts, each with optional text and an optional picture. Text is
 * shown with its links made clickable. Pictures are loaded through UniversalImageLoadTool with a
 * placeholder, and tapping one opens a browse-mode preview over every part that has a picture URL,
 * starting at the tapped one.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.comm.photo.PicPreviewDialog;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.common.CommonUtils;

import com.qt.Apollo.TZonePictureText;

import java.util.ArrayList;
import java.util.List;

public class ItemPicTxtAdapter extends BaseAdapter {
	/**
	 * Replaced by the caller's list in the constructor and read directly, so the caller's later
	 * edits show once the adapter is notified.
	 */
	private List<TZonePictureText> mList = new ArrayList<TZonePictureText>();
	private int itemW = 0;
	private Context mContext;
	
	View.OnClickListener listener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The tag is the adapter position; the preview list skips parts without a picture,
			// so the position is mapped to the matching index in that list.
			int position = (Integer) v.getTag();
			// Example: for parts [picture, text only, picture], a tap on position 2 gives index 1,
			// since the text-only part adds no URL.
			int index = 0;
			List<String> list = new ArrayList<String>();
			for(int i = 0; i < mList.size(); i++){
				TZonePictureText pt = mList.get(i);
				if(pt.getPicture() != null && !TextUtils.isEmpty(pt.getPicture().getUrl())){
					if(i == position){
						index = list.size();
					}
					list.add(pt.getPicture().getUrl());
				}
			}
			PageEnter.gotoPicPreDialog(mContext,  list, index,list.size(), list.size(), PicPreviewDialog.Type.BROWSE, null);
		}
	};
	
	public ItemPicTxtAdapter(Context context,List<TZonePictureText> list) {
		this.mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions past the end yield null instead of throwing.
		return position <= mList.size() - 1 ? mList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext,
					R.layout.pic_txt_item_layout, null);
		}
		TextView tv = ViewHolder.getView(convertView, R.id.txt);
		ImageView img = ViewHolder.getView(convertView, R.id.img);
		TZonePictureText zpt = mList.get(position);
		if (zpt != null) {
			if (!TextUtils.isEmpty(zpt.text)) {
				// Every branch sets visibility explicitly because convertView may be a recycled
				// row that showed a different part.
				tv.setVisibility(View.VISIBLE);
				tv.setMovementMethod(new LinkMovementMethod());
				tv.setText(TopicUtils.parseUrlParams(mContext, zpt.text, null));
			} else {
				tv.setVisibility(View.GONE);
			}
			if (zpt.picture != null) {
				if (!TextUtils.isEmpty(zpt.picture.url)) {
					// The tag carries the row position for the shared click listener; only rows
					// with a picture URL get it, which matches the listener's own filter.
					img.setTag(position);
					img.setOnClickListener(listener);
					img.setVisibility(View.VISIBLE);
					// Computed once per adapter as the screen width minus 30dp.
					if(itemW==0){
						itemW = mContext.getResources()
								.getDisplayMetrics().widthPixels
								- CommonUtils.dip2px(mContext, 30);
					}
					UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(mContext, zpt.picture.url), img,R.drawable.found_bg01);
				} else {
					img.setVisibility(View.GONE);
				}
			} else {
				img.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
