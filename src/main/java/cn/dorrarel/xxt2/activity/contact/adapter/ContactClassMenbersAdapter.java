/*
 * Fills the shared grouped contact list with chat groups. Each row shows the group's Name, hides
 * the secondary text, and always shows an arrow and the fixed class icon instead of loading an
 * image.
 */
package cn.dorrarel.xxt2.activity.contact.adapter;

import android.content.Context;
import android.view.View;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.websocket.pojos.ChatGroup;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊列表：组名为分组名称（系统群），子项为群（群名，班级图标）。
 */
public class ContactClassMenbersAdapter extends GroupedContactAdapter<ChatGroup> {

	public ContactClassMenbersAdapter(Context context, ArrayList<String> groups, ArrayList<List<ChatGroup>> childs,
			ImageLoader imageLoader, DisplayImageOptions options) {
		super(context, groups, childs, imageLoader, options);
	}

	@Override
	protected void bindChild(ViewHolder holder, ChatGroup group) {
		holder.mName.setText(group.Name);
		// Every visibility is set on each bind because getChildView reuses row views. Otherwise a
		// row would keep the previous item's state.
		holder.mInfo.setVisibility(View.GONE);
		holder.mArrow.setVisibility(View.VISIBLE);
		holder.mPhoto.setImageResource(R.drawable.icon_class);
		holder.mPhoto.setVisibility(View.VISIBLE);
	}
}
