/*
 * Adds tap-to-select to the contact list. onChildClick toggles a contact in an ordered selection
 * list and flips its check flag, and bindCheck draws the icon from that flag. The selection is
 * held by the adapter rather than by the displayed lists, so replacing them with setChildData
 * leaves it intact.
 */
package cn.dorrarel.xxt2.activity.classes.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.pojo.ContactsInfo;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 短信邀请入班：手机通讯录分组列表，点一个联系人勾选 / 取消；勾选的按点选顺序收在 getSelectList()，
 * 搜索过滤换了显示的列表也不丢。
 */
public class ShareClassBySmsAdapter extends SearchByClassAdviserAdapter {

	private final List<ContactsInfo> mSelectList = new ArrayList<ContactsInfo>();

	public ShareClassBySmsAdapter(Context context, ArrayList<String> groups,
			ArrayList<List<ContactsInfo>> children, ImageLoader imageLoader, DisplayImageOptions options) {
		super(context, groups, children, imageLoader, options);
	}

	/** 勾选或取消这个联系人。 */
	public void onChildClick(ContactsInfo info) {
		// ContactsInfo does not override equals, so remove matches the same object. A selected
		// contact is removed and unchecked; any other is appended, so the list keeps tap order.
		if (mSelectList.remove(info)) {
			info.setCheck(false);
		} else {
			mSelectList.add(info);
			info.setCheck(true);
		}
		notifyDataSetChanged();
	}

	public List<ContactsInfo> getSelectList() {
		// Returns the live list itself, so later taps change what the caller holds.
		return mSelectList;
	}

	@Override
	protected void bindCheck(ImageView check, ContactsInfo info) {
		check.setVisibility(View.VISIBLE);
		check.setImageResource(info.isCheck() ? R.drawable.bb_icon02_opt_s : R.drawable.bb_icon02_opt);
	}
}
