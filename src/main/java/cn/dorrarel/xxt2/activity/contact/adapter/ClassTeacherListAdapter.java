/*
 * Binds a list of TTeacher records to ListView rows, recycling each row through a ViewHolder
 * stored as the row's tag. Each getView call sets the divider, spacer, arrow and delete-button
 * visibility from the row's position, the teacher's type and the select flag. It then fills in the
 * name and subject and asks the ImageLoader for the photo. setSelect redraws all rows so the
 * delete buttons can appear, and isEnabled turns row clicks off while select mode is on. A delete
 * click goes to the listener passed in, which can read the row position from the button's tag.
 */
package cn.dorrarel.xxt2.activity.contact.adapter;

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
import cn.dorrarel.xxt2.dao.NoClearPreHelper;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.qt.Apollo.TTeacher;

import java.util.LinkedList;
import java.util.List;

public class ClassTeacherListAdapter extends BaseAdapter {
	Context context;
	List<?> data;
	LayoutInflater inflater;
	ImageLoader imageLoader;
	DisplayImageOptions options;
	NoClearPreHelper noClearPreHelper;
	private String currentId;
	/**
	 * Shared by all getView calls and reassigned on every call, so it only points at the row
	 * currently being bound.
	 */
	ViewHolder holder;
	View.OnClickListener onClickListener;
	final List<String> displayedImages = new LinkedList<String>();
	ImageLoadingListener imageLoaderListener=new ImageLoadingListener() {
		@Override
		public void onLoadingStarted(String imageUri, View view) {
		}

		@Override
		public void onLoadingFailed(String imageUri, View view,
				FailReason failReason) {
			ImageView imageView = (ImageView) view;
			if (imageView != null) {
				if ("class".equals(imageUri)) {
					imageView.setImageResource(R.drawable.icon_class);
				} else {
					imageView.setImageResource(R.drawable.icon_user);
				}
			}
		}

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			if (loadedImage != null && view != null) {
				ImageView imageView = (ImageView) view.findViewWithTag(imageUri);
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					if (imageView != null) {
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
	};
	/**
	 * 是否处于删除选择模式
	 */
	boolean isSelect=false;

	public ClassTeacherListAdapter(Context context, List<?> data,
			ImageLoader imageLoader, DisplayImageOptions options, String currentId,boolean isSelect,View.OnClickListener onClickListener) {
		super();
		this.data = data;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.imageLoader = imageLoader;
		this.options = options;
		noClearPreHelper = new NoClearPreHelper(context);
		this.currentId = currentId;
		this.isSelect=isSelect;
		this.onClickListener=onClickListener;
	}

	/**
	 * Redraws only when the mode actually changes, so repeated calls with the same value do
	 * nothing. Switching on shows the delete button on every row except a leading head-teacher
	 * row.
	 */
	public void setSelect(boolean is){
		if(is==this.isSelect){
			return;
		}else{
			this.isSelect=is;
			notifyDataSetChanged();
		}
	}
	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Replaces the list reference without notifying, so the caller must call notifyDataSetChanged
	 * for the ListView to show the new rows.
	 */
	public void setData(List<?> data) {
		this.data = data;
	}

	/**
	 * In select mode every row reports itself disabled, so item clicks are ignored and only the
	 * delete buttons respond.
	 */
	@Override
	public boolean isEnabled(int position) {
		if(isSelect)
			return false;
		else
			return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when no recycled view is offered. The delete listener is attached
		// once here because every row uses the same listener; which row was clicked reaches it
		// through the button tag set below.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.class_teacher_list_item,null);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.img_tag=convertView.findViewById(R.id.img_tag);
			holder.title = (TextView) convertView.findViewById(R.id.title);
			holder.hint = (TextView) convertView.findViewById(R.id.hint);
			holder.remark= (TextView) convertView.findViewById(R.id.info);
			holder.bottomLine=(ImageView)convertView.findViewById(R.id.line);
			holder.arrow=convertView.findViewById(R.id.arrow);
			holder.line_top=convertView.findViewById(R.id.line_top);
			holder.line_bottom=convertView.findViewById(R.id.line_bottom);
			holder.blank_top=convertView.findViewById(R.id.blank_top);
			holder.blank_bottom=convertView.findViewById(R.id.blank_bottom);
			holder.delete=convertView.findViewById(R.id.delete);
			holder.delete.setOnClickListener(onClickListener);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Items are cast to TTeacher, so the list must hold only TTeacher objects.
		TTeacher teacher=(TTeacher)data.get(position);
		//如果是第一个而且的班主任的话
		if(0==position&&1==teacher.getType()){
			holder.line_top.setVisibility(View.VISIBLE);
			holder.blank_top.setVisibility(View.VISIBLE);
			//如果班主任有且只有1个,班主任后面的老师也可能有
			if(1==getCount()){
				//下面不需要显示
				holder.line_bottom.setVisibility(View.GONE);
				holder.blank_bottom.setVisibility(View.GONE);
			}else {
				holder.line_bottom.setVisibility(View.VISIBLE);
				holder.blank_bottom.setVisibility(View.VISIBLE);
			}
			holder.bottomLine.setVisibility(View.GONE);
			holder.delete.setVisibility(View.GONE);
			holder.arrow.setVisibility(View.VISIBLE);

		}else {
			//如果是第2个而且的班主任的话
			if(1==position&&1==teacher.getType()){
				holder.line_top.setVisibility(View.VISIBLE);
			}else {
				holder.line_top.setVisibility(View.GONE);
			}
			if(position!=getCount()-1) {
				holder.bottomLine.setVisibility(View.VISIBLE);
			}else {
				holder.bottomLine.setVisibility(View.GONE);
			}
			holder.line_bottom.setVisibility(View.GONE);
			holder.blank_top.setVisibility(View.GONE);
			holder.blank_bottom.setVisibility(View.GONE);
			holder.arrow.setVisibility(View.GONE);
			if(isSelect){
				holder.delete.setVisibility(View.VISIBLE);
			}else {
				holder.delete.setVisibility(View.GONE);
			}
		}

		//如果是管理员显示管理图片
		if(2==teacher.getTeacherauth()){
			holder.img_tag.setVisibility(View.VISIBLE);
		}else {
			holder.img_tag.setVisibility(View.GONE);
		}

		// Set on every bind, not only at inflate, because a recycled row moves to a new position.
		// The shared onClickListener reads this Integer to know which item was clicked.
		holder.delete.setTag(position);
		Object object = data.get(position);
		String name="",img = "";
		if (object instanceof TTeacher) {
			TTeacher uc = (TTeacher) object;
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			name=uc.getName();
			holder.title.setText(name);
			holder.hint.setText(TextUtils.isEmpty(uc.getSubject())?"未设置" : uc.getSubject());
			// The URL is the prefix read under "QiNiuUrl", passing the second argument as
			// fallback, followed directly by the photo name with no separator added.
			img = noClearPreHelper.getString("QiNiuUrl", "http://cdn.example/") // 上传的路径
					+ uc.getPhoto();
		}
		// Called with a null listener, so only the DisplayImageOptions decide what the view shows
		// while loading or on failure.
		imageLoader.displayImage(img, holder.image, options,  null);
		return convertView;
	}

	/**
	 * Caches the row's child views so findViewById runs once per inflated row instead of on every
	 * bind.
	 */
	class ViewHolder {
		private TextView title;
		private TextView hint;
		private TextView remark;
		private ImageView image;
		ImageView bottomLine;
		View line_top;
		View line_bottom;
		View blank_top;
		View blank_bottom;
		View arrow;
		/**
		 * 删除按钮
		 */
		View delete;
		View img_tag;
	}

}
