/*
 * Fills the shared grouped contact list with users: the name, one optional line of secondary text,
 * no arrow and a fixed user icon.
 */
package cn.dorrarel.xxt2.activity.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.websocket.pojos.User;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 同事/成员分组列表：组名为分组名称，子项为分组下的用户（姓名，备注或职务，电话）。
 */
public class ContactColleagueAdapter extends GroupedContactAdapter<User> {

	public ContactColleagueAdapter(Context context, ArrayList<String> groups, ArrayList<List<User>> childs,
			ImageLoader imageLoader, DisplayImageOptions options) {
		super(context, groups, childs, imageLoader, options);
	}

	@Override
	protected void bindChild(ViewHolder holder, User user) {
		holder.mName.setText(user.getName());
		// Takes the first non-empty value of remark, Position and mobile. For example, an empty
		// remark with Position "Teacher" shows Teacher. If all three are empty, the line is hidden
		// below so no blank gap remains.
		String info = !TextUtils.isEmpty(user.getRemark()) ? user.getRemark()
				: !TextUtils.isEmpty(user.Position) ? user.Position : user.getMobile();
		if (TextUtils.isEmpty(info)) {
			holder.mInfo.setVisibility(View.GONE);
		} else {
			holder.mInfo.setVisibility(View.VISIBLE);
			holder.mInfo.setText(info);
		}
		holder.mArrow.setVisibility(View.GONE);
		holder.mPhoto.setImageResource(R.drawable.icon_user);
		holder.mPhoto.setVisibility(View.VISIBLE);
	}
}
