/*
 * Feeds a sticky-header list of children, grouping rows by each child's getSelecteName() value.
 * Section start positions and titles are computed once in the constructor from runs of equal
 * adjacent names, so the list must already be grouped, and later edits to it are not reflected in
 * the sections. A row whose uid is "-1" is drawn as an add row. Other rows show photo, name and
 * first class, plus a join button that appears only in the "aa" group and passes the child to the
 * registered OnJoinClassListener.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.activity.setting.pojos.TMyChildCopy;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.emoji.view.EmojiTextView;
import cn.dorrarel.xxt2.utils.StringUtil;

import com.handmark.stickylistheaders.StickyListHeadersAdapter;
import com.qt.Apollo.TMyChildClass;

import java.util.ArrayList;
import java.util.List;

public class MyChildStickyAdapter extends BaseAdapter implements SectionIndexer,StickyListHeadersAdapter{

	/**
	 * Holds the caller's own list, not a copy, when it is non-empty; otherwise a fresh empty list.
	 */
	List<TMyChildCopy> mData = new ArrayList<TMyChildCopy>();
	int[] sectionIndices;
	String[] sectionHeaders;
	Context mContext;
	OnJoinClassListener joinListener;

	public MyChildStickyAdapter(Context context,List<TMyChildCopy> data) {
		this.mContext = context;
		if(!StringUtil.listIsEmpty(data))
			this.mData = data;
		// Indices must be computed before headers, because getSectionHeaders reads sectionIndices.
		sectionIndices = getSectionIndices();
		sectionHeaders = getSectionHeaders();
	}
	
	/**
	 * Records the position where each run of equal names begins, e.g. names aa, aa, bb, bb, bb
	 * give {0, 2}; an empty list gives an empty array.
	 */
	private int[] getSectionIndices() {
		List<Integer> temp = new ArrayList<Integer>();
		if (StringUtil.listIsEmpty(mData)) {
			return new int[0];
		}
		String lastSelectname = mData.get(0).getSelecteName();
		temp.add(0);
		for (int i = 1; i < mData.size(); i++) {
			String selectName = mData.get(i).getSelecteName();
			// Only adjacent rows are compared, so a name that comes back after a different one
			// starts a new section.
			if (!selectName.equals(lastSelectname)) {
				lastSelectname = selectName;
				temp.add(i);
			}
		}
		int[] indes = new int[temp.size()];
		for (int i = 0; i < temp.size(); i++)
			indes[i] = temp.get(i);
		return indes;
	}
	
	private String[] getSectionHeaders() {
		String[] temp = new String[sectionIndices.length];
		for(int i =0; i < temp.length; i++){
			// Each section's title is the name of its first row, e.g. {0, 2} above gives {"aa",
			// "bb"}.
			temp[i] = mData.get(sectionIndices[i]).getSelecteName();
		}
		return temp;
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.layout_my_child_item,
					null);
		}
		ImageView imgPhoto = (ImageView) ViewHolder.getView(convertView,
				R.id.img_photo);
		EmojiTextView tvName = (EmojiTextView) ViewHolder.getView(convertView,
				R.id.tv_name);
		TextView tvClass = (TextView) ViewHolder.getView(convertView,
				R.id.tv_class);
		TextView tvJoin = (TextView) ViewHolder.getView(convertView,
				R.id.tv_btn);
		View line = ViewHolder.getView(convertView, R.id.line);
		final TMyChildCopy copy = mData.get(position);
		if (copy != null) {
			if (!copy.getUid().equals("-1")) {
				UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(mContext,copy.getPhoto()),
						imgPhoto, R.drawable.icon_child, 360);
				if (!TextUtils.isEmpty(copy.getName())) {
					tvName.setText(copy.getName());
					tvName.setTextColor(mContext.getResources().getColor(
							R.color.black));
				}
				tvClass.setVisibility(View.VISIBLE);
				// Only the first class is shown; a missing list, missing first entry or empty
				// class name shows the not-joined tip and the join button.
				if (!StringUtil.listIsEmpty(copy.getListClasses())) {
					if (copy.getListClasses().get(0) != null && !TextUtils.isEmpty(((TMyChildClass) copy.getListClasses().get(0)).getCName())) {
						tvClass.setText(((TMyChildClass) copy.getListClasses().get(0)).getCName());
						tvClass.setEnabled(true);
						tvJoin.setVisibility(View.GONE);
					} else {
						tvClass.setEnabled(true);
						tvClass.setText(R.string.no_join_class_tips);
						tvJoin.setVisibility(View.VISIBLE);
					}
				} else {
					tvClass.setEnabled(true);
					tvClass.setText(R.string.no_join_class_tips);
					tvJoin.setVisibility(View.VISIBLE);
				}
				// The listener is rebound on every bind and captures this row's child, so a
				// recycled view always reports the child it currently shows.
				tvJoin.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (joinListener != null)
							joinListener.onJoinClass(copy);
					}
				});
				// The join button is hidden outside the "aa" group even when the child has no
				// class.
				if (!copy.getSelecteName().equalsIgnoreCase("aa")) {
					tvJoin.setVisibility(View.GONE);
				}
	            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) line.getLayoutParams();
				// The divider is indented 65dp under every row except the last, which spans the
				// full width.
				if (position != mData.size() - 1) {
					params.leftMargin = CommonUtils.dip2px(mContext, 65);
					line.setLayoutParams(params);
				} else {
					params.leftMargin = 0;
					line.setLayoutParams(params);
				}
			} else {
				// The add row hides the class text and join button, uses the theme colour and has
				// a full-width divider.
				UniversalImageLoadTool.disPlay(TopicUtils.convertPicPrefix(mContext,copy.getPhoto()),
						imgPhoto, R.drawable.add_my_child_icon_selector, 360);
				tvName.setText(copy.getName());
				tvName.setTextColor(mContext.getResources().getColor(
						R.color.maintheme));
				tvClass.setVisibility(View.GONE);
				tvJoin.setVisibility(View.GONE);
	            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) line.getLayoutParams();
				params.leftMargin = 0;
				line.setLayoutParams(params);
			}
		}
		return convertView;
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(mContext,R.layout.layout_my_child_item_header,null);
		}
		TextView tv = (TextView)ViewHolder.getView(convertView, R.id.tv);
		TMyChildCopy copy = mData.get(position);
		if (copy != null){
			// The "aa" group gets the my-child title; every other group gets the followed-children
			// title.
			if (copy.getSelecteName().equalsIgnoreCase("aa")) {
				tv.setText(R.string.my_child);
			} else {
				tv.setText(R.string.me_atten_child);
			}
		}
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		// The header id is the first character of the name, so it requires a non-empty name, and
		// groups whose names start with the same character share one header.
		return mData.get(position).getSelecteName().charAt(0);
	}

	@Override
	public Object[] getSections() {
		return sectionHeaders;
	}

	@Override
	public int getPositionForSection(int section) {
		// Clamps the section number: negatives map to position 0, and numbers past the end map to
		// the start of the last section.
		if (section < 0) {
			return 0;
		}
		if (section > sectionIndices.length - 1) {
			section = sectionIndices.length - 1;
		}
		return sectionIndices[section];
	}

	@Override
	public int getSectionForPosition(int position) {
		// Finds the first section starting after the position and steps back one, e.g. with {0, 2}
		// position 1 returns 0, while position 3 reaches the end and returns 1.
		for (int i = 0; i < sectionIndices.length; i++) {
			if (position < sectionIndices[i]) {
				return i - 1;
			}
		}
		return sectionIndices.length - 1;
	}
	
	/**
	 * Callback for the join button, given the child of the tapped row.
	 */
	public interface OnJoinClassListener{
		public void onJoinClass(TMyChildCopy child);
	}
	
	public void setOnJoinListener(OnJoinClassListener listener){
		this.joinListener = listener;
	}

}
