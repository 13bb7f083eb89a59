/*
 * Feeds an ExpandableListView with group titles and, for each group, a list of ContactUser rows.
 * groups and childs are parallel lists: childs.get(i) holds the children of group i. Child rows
 * are recycled through a ViewHolder and styled by the user's type code, which picks the icon, the
 * visible text fields, the arrow and the divider. Only type 8 loads a remote photo, and it fades
 * in the first time its URL completes. Group headers are inflated fresh on each call and hide
 * their dividers at the edges of the list.
 */
package cn.dorrarel.xxt2.activity.contact.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.pcontact.ContactActivity;
import cn.dorrarel.xxt2.activity.contact.pcontact.ContactUser;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/*
 * 通讯录适配器
 */
public class ContactAdapter extends BaseExpandableListAdapter {
	private Context context;
	private LayoutInflater mInflater;
	/**
	 * Group titles; index i here pairs with index i of childs, so childs needs at least as many
	 * entries as groups.
	 */
	ArrayList<String> groups ;
	ArrayList<List<ContactUser>> childs ;
	private ImageLoader imageLoader;
	private DisplayImageOptions options;
	NoClearPreHelper noClearPreHelper;

	/**
	 * Null lists are replaced by empty ones so the count methods work before data arrives.
	 * Non-null lists are kept by reference, not copied, so later edits by the caller appear after
	 * a notify.
	 */
	public ContactAdapter(ContactActivity view,ArrayList<String> groups, ArrayList<List<ContactUser>> childs,ImageLoader imageLoader, DisplayImageOptions options){
		if(groups!=null){
			this.groups = groups;
		}else{
			this.groups=new ArrayList<String>();
		}
		if(childs!=null){
			this.childs = childs;
		}else{
			this.childs=new ArrayList<List<ContactUser>>();
		}
		this.context = view;
		noClearPreHelper=new NoClearPreHelper(view);
		mInflater = LayoutInflater.from(view);
		this.imageLoader=imageLoader;
		this.options=options;
	}
	/**
	 * Both setters swap the reference without notifying, so the list refreshes only when the
	 * caller calls notifyDataSetChanged.
	 */
	public void setGroupData(ArrayList<String> pGroups){
		this.groups=pGroups;
	}
	public void setChildData(ArrayList<List<ContactUser>> pChilds){
		this.childs=pChilds;
	}
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return childs.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}
	/**
	 * A shared field reassigned on every getChildView call; it refers only to the row being bound.
	 */
	ViewHolder holder = null;
	@Override
	public View getChildView(final int groupPosition,final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.contacts_group_item, null);
			holder = new ViewHolder();
			holder.mPhoto = ( ImageView )convertView.findViewById(R.id.image );
			holder.mName = (TextView)convertView.findViewById(R.id.title);
			holder.mArrow=(ImageView)convertView.findViewById(R.id.arrow);
			holder.mInfo=(TextView)convertView.findViewById(R.id.hint);
			holder.mTag=(ImageView)convertView.findViewById(R.id.img_tag);
			holder.line=(ImageView)convertView.findViewById(R.id.line);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Name and info text are always set before the switch. A type other than 4 or 8 to 11 hits
		// the default branch and leaves every other view as the recycled row had it.
		ContactUser user = (ContactUser) getChild(groupPosition, childPosition);
		String name = user.getName();
		String photo = user.getPhoto();
		String remark=user.getInfo();
		int type=user.getType();
		holder.mName.setText(name);
		holder.mInfo.setText(remark);
		switch (type) {
		case 4:
			holder.mInfo.setVisibility(View.VISIBLE);
			holder.mTag.setVisibility(View.GONE);
			holder.mArrow.setVisibility(View.GONE);
			holder.mPhoto.setImageResource(R.drawable.linkman_icon3);
			// The divider test counts the children of group 1, not of this row's group, so the
			// line shows whenever group 1 has more than one child.
			if(getChildrenCount(1)>1)
				holder.line.setVisibility(View.VISIBLE);
			else
				holder.line.setVisibility(View.GONE);
			break;
		case 8:
			holder.mInfo.setVisibility(View.VISIBLE);
			holder.mInfo.setVisibility(View.VISIBLE);
			holder.mTag.setVisibility(View.GONE);
			holder.mArrow.setVisibility(View.GONE);
			// Type 8 swaps the fields: the remark becomes the title and the name becomes the hint.
			holder.mName.setText(remark);
			holder.mInfo.setText(name);
			//如果在显示的时候传来的photo是空的 要显示错误头像
			if(photo==null||"".equals(photo)){
				holder.mPhoto.setImageResource(R.drawable.icon_user);
			}else {
				// Example: with prefix P, params "n" and photo "x", the URL is
				// P?ac=getfile&Type=1&Name=n&Thumbnail=1&photo=x. The prefix is read under
				// "upload_url" with Constant.HOST_FILE_URL as the fallback argument.
				String img = noClearPreHelper.getString("upload_url", Constant.HOST_FILE_URL)
						// 上传的路径
						+ "?ac=getfile&Type=1" // 图片类型
						+ "&Name="+user.getParams() // 图片名称
						+ "&Thumbnail=1" // 取缩略图
						+"&photo="+photo;
				// Tagging the photo view with its URL lets onLoadingComplete find it again through
				// findViewWithTag.
				holder.mPhoto.setTag(img);
				imageLoader.displayImage(img, holder.mPhoto, options, new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}

					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						ImageView imageView = (ImageView)view;
						if(imageView!=null){
							// A failed load shows the user icon unless the URI is the literal
							// "class", which gets the class icon.
							if("class".equals(imageUri)){
								imageView.setImageResource(R.drawable.icon_class);
							}else {
								imageView.setImageResource(R.drawable.icon_user);
							}
						}
					}

					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						if (loadedImage != null) {
							ImageView imageView = (ImageView) view.findViewWithTag(imageUri);
							// displayedImages makes the fade run only once per URL for this
							// adapter, so a rebound row that loads the same URL again appears
							// without animation. notifyDataSetChanged then redraws the list after
							// each successful load.
							boolean firstDisplay = !displayedImages.contains(imageUri);
							if (firstDisplay) {
								if(imageView!=null) {
									FadeInBitmapDisplayer.animate(imageView, 500);
									displayedImages.add(imageUri);
								}
							}
							notifyDataSetChanged();
						}
					}

					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});
			}
			// As with type 4, the last-row test uses the size of group 1: the row whose position
			// equals that size minus one hides its divider.
			if(childPosition==getChildrenCount(1)-1)
				holder.line.setVisibility(View.GONE);
			else
				holder.line.setVisibility(View.VISIBLE);
			break;
		case 9:
			holder.mInfo.setVisibility(View.GONE);
			holder.mPhoto.setTag("calss");
			holder.mTag.setVisibility(View.VISIBLE);
			holder.mArrow.setVisibility(View.VISIBLE);
			holder.mPhoto.setImageResource(R.drawable.sib_icon_group_chat);
			holder.line.setVisibility(View.VISIBLE);
			break;
		case 10:
			holder.mInfo.setVisibility(View.GONE);
			holder.mTag.setVisibility(View.GONE);
			holder.mArrow.setVisibility(View.VISIBLE);
			holder.mPhoto.setImageResource(R.drawable.sib_icon_address_list);
			holder.line.setVisibility(View.VISIBLE);
			break;
		case 11:
			holder.mInfo.setVisibility(View.GONE);
			holder.mTag.setVisibility(View.GONE);
			holder.mArrow.setVisibility(View.VISIBLE);
			holder.mPhoto.setImageResource(R.drawable.sib_icon_sib);
			holder.line.setVisibility(View.GONE);
			break;
		default:
			break;
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childs.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * A new header is inflated on every call and convertView is ignored, so the GONE set below
	 * never has to be reset for other groups.
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String text = groups.get(groupPosition);
		LinearLayout linearLayout = (LinearLayout) ((LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.contacts_group, null);
		TextView textView = (TextView) linearLayout.findViewById(R.id.title);
		//第一个分组不显示顶部分割线
		linearLayout.findViewById(R.id.group_top_line).setVisibility(groupPosition==0?View.GONE:View.VISIBLE);
		View view = linearLayout.findViewById(R.id.contacts_line) ;
		// The line under the header is hidden only for an empty final group, for example 3 groups
		// where childs.get(2) is empty.
		if(childs.get(groupPosition).size() ==0 && groupPosition == getGroupCount() -1 ) {
			view.setVisibility(View.GONE);
		}

		textView.setText(text);
		return linearLayout;
	}

	/**
	 * Ids are plain positions, so they are not stable across data changes.
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class ViewHolder {
		private TextView mName ;
		private ImageView mPhoto;
		private ImageView mArrow;
		private TextView mInfo;
		private ImageView mTag;
		private ImageView line;
	}
	/**
	 * URLs already faded in by the type-8 listener; the list lasts as long as the adapter and only
	 * grows.
	 */
	final List<String> displayedImages = new LinkedList<String>();
}
