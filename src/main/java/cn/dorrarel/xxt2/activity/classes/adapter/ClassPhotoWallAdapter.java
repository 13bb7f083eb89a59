/*
 * Lays out a photo wall as rows of up to three square thumbnails, with a date header above the
 * first row of each day, and switches between a browse mode and a multi-select mode through
 * setShowNoMan. getView reads each row's CustomPhotoProperty array, loads thumbnails through
 * convertPicPrefix, and registers the adapter itself as click listener on tiles and headers,
 * tagging each with a CustomPhotoProperty. In browse mode a click opens a preview of all photos
 * that share the clicked photo's timeLevel. In select mode it toggles hasChoose on one photo or on
 * a whole timeLevel group, then keeps the external right button enabled only while some photo is
 * chosen. Selection state lives in the shared datas list, so every helper rescans all rows.
 */
package cn.dorrarel.xxt2.activity.classes.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.ClassPhotoWallActivity.CustomPhotoProperty;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.comm.photo.PhotoInfo;
import cn.dorrarel.xxt2.activity.comm.photo.PicPreviewDialog;
import cn.dorrarel.xxt2.activity.discovery.PageEnter;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.DipUtil;
import cn.dorrarel.xxt2.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassPhotoWallAdapter extends BaseAdapter implements View.OnClickListener{
	private boolean isShowNoMan = true;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Each element is one row, and getView fills one tile per array element. The holder has three
	 * tiles, so an array must hold at most three photos. The hasChoose flags inside these objects
	 * are the only selection state.
	 */
	private List<CustomPhotoProperty[]> datas;
	/**
	 * Button outside the list whose enabled state follows whether any photo is chosen; it may stay
	 * null, in which case setmRightTextBtnEnable does nothing.
	 */
	private View mRightTextBtn;
	private int width;


	public ClassPhotoWallAdapter(Context context, List<CustomPhotoProperty[]> feelogList) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		this.datas = feelogList;
		width = DipUtil.getWindowWidth(context);
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public CustomPhotoProperty[] getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ViewHolder holder;
		if (view == null) {
			holder = new ViewHolder();
			view = inflater.inflate(R.layout.class_photo_list_item, null);
			holder.time = (TextView) view.findViewById(R.id.time);
			holder.timeCheck = (View) view.findViewById(R.id.time_check);
			holder.timelly = (LinearLayout) view.findViewById(R.id.time_lly);
			holder.photoRlys[0] = (RelativeLayout) view.findViewById(R.id.image_rly1);
			holder.photoRlys[1] = (RelativeLayout) view.findViewById(R.id.image_rly2);
			holder.photoRlys[2] = (RelativeLayout) view.findViewById(R.id.image_rly3);
			view.setTag(holder);
		}else{
			holder = (ViewHolder) view.getTag();
		}
		final CustomPhotoProperty[] properties = getItem(position);
		
		for (int i = 0; i < holder.photoRlys.length; i++) {
			// Three equal square tiles share the window width minus 40dp. For example, a 1080px
			// window at density 3 gives (1080 - 120) / 3 = 320px per side.
			holder.photoRlys[i].getLayoutParams().width = (width - DipUtil.dip2px(context, 40)) / 3;
			holder.photoRlys[i].getLayoutParams().height = holder.photoRlys[i].getLayoutParams().width;
			// Tiles start INVISIBLE rather than GONE, so a row with fewer than three photos keeps
			// the space of its empty slots and stays aligned. This also hides tiles left over in a
			// recycled view.
			holder.photoRlys[i].setVisibility(View.INVISIBLE);
		}
		for (int i = 0; i < properties.length; i++) {
			holder.photoRlys[i].setVisibility(View.VISIBLE);
			// Child 0 of each tile is the image view; it shows the placeholder drawable until the
			// thumbnail loads.
			UniversalImageLoadTool.disPlay(convertPicPrefix(properties[i].pP.photoUrl),((ImageView) holder.photoRlys[i].getChildAt(0)),R.drawable.found_bg01);
			// The tag carries the photo to onClick, because one listener serves every tile.
			holder.photoRlys[i].setTag(properties[i]);
			
			holder.photoRlys[i].setOnClickListener(this);
			// Child 1 is the per-photo check marker. It is hidden in browse mode and mirrors
			// hasChoose in select mode.
			if (isShowNoMan) {
				holder.photoRlys[i].getChildAt(1).setVisibility(View.GONE);
				holder.photoRlys[i].setSelected(false);
			} else {
				holder.photoRlys[i].getChildAt(1).setVisibility(View.VISIBLE);
				holder.photoRlys[i].setSelected(properties[i].hasChoose);
			}
		}
		//判断是否和上一组为同一天
		boolean areSameDay = position == 0 || !DateUtil.areSameDay(properties[0].pP.createTime, getItem(position - 1)[0].pP.createTime);
		// True when this row starts a new header: the first row, or a row whose first photo falls
		// on a different day than the previous row's first photo. For example, rows dated 3rd,
		// 3rd, 4th get headers on rows 0 and 2.
		if (areSameDay) {
			holder.timelly.setVisibility(View.VISIBLE);
			// The count is every photo sharing this row's timeLevel across all rows, not only the
			// rows on screen.
			holder.time.setText(DateUtil.GetDateWithHM(properties[0].pP.createTime)+"(" + getSameDayPicCount(properties[0]) + "张)");
			if (isShowNoMan) {
				holder.timeCheck.setVisibility(View.GONE);
				holder.timeCheck.setSelected(false);
			}else {
				// Only in select mode does the header get a tag and listener, so onClick can
				// toggle the whole day. Its check is selected only when every photo of that
				// timeLevel is chosen.
				holder.timelly.setTag(properties[0]);
				holder.timelly.setOnClickListener(this);
				holder.timeCheck.setVisibility(View.VISIBLE);
				holder.timeCheck.setSelected(ifSameDayCheck(properties[0].timeLevel));
			}
		} else {
			// Rows without a header clear the recycled header state so it cannot carry over from
			// another position.
			holder.timelly.setVisibility(View.GONE);
			holder.time.setText("");
			holder.timeCheck.setSelected(false);
		}
		return view;
	}
	/**
	 * Null or empty paths come back unchanged. Any other path gets the stored QiNiuUrl prefix
	 * unless it already starts with "http:" or with that prefix, and always gets a 200x200
	 * thumbnail query; "a/b.jpg" becomes prefix + "a/b.jpg?imageMogr2/thumbnail/200x200".
	 */
	public String convertPicPrefix(String photoPath){
		if (!TextUtils.isEmpty(photoPath)) {
			if (!photoPath.startsWith("http:") && !photoPath.startsWith(new NoClearPreHelper(context).getString("QiNiuUrl", "http://images.example/"))) {
				photoPath = new NoClearPreHelper(context).getString("QiNiuUrl", "http://images.example/")+photoPath;
			}
			photoPath+="?imageMogr2/thumbnail/200x200";
		}
		return photoPath;
	}
	/**
	 * True means browse mode and false means select mode; the list is redrawn only when the mode
	 * really changes.
	 */
	public void setShowNoMan(boolean isShowNoMan) {
		if (this.isShowNoMan != isShowNoMan) {
			this.isShowNoMan = isShowNoMan;
			notifyDataSetChanged();
		}
	}
	public void setRightTextBtn(View rightTextBtn){
		this.mRightTextBtn = rightTextBtn;
	}
	public void setmRightTextBtnEnable(boolean enable){
		if (mRightTextBtn!=null) {
			mRightTextBtn.setEnabled(enable);
		}
	}
	/**
	 * 点击查看大图
	 * @param property
	 */
	private void lookBigPhoto(CustomPhotoProperty property){
		// Index of the clicked photo in the preview list; it stays 0 if no photo in the group has
		// a matching photoid.
		int postion = 0;
		List<CustomPhotoProperty> list = getSameDayPicList(property);
		if (!StringUtil.listIsEmpty(list)) {
			List<PhotoInfo> strList = new ArrayList<PhotoInfo>();
			
			for(CustomPhotoProperty propertyTemp:list){
				PhotoInfo info = new PhotoInfo();
				if (propertyTemp.pP.photoid==property.pP.photoid) {
					// Taken before the add, so it equals the clicked photo's index in strList.
					postion = strList.size();
				}
				info.setPath_absolute(propertyTemp.pP.photoUrl);
				// The bucket name is set only for a non-empty uploadName; otherwise the PhotoInfo
				// keeps its default.
				if(!TextUtils.isEmpty(propertyTemp.pP.uploadName)){
					info.setBucket_name(propertyTemp.pP.uploadName);
				}
				strList.add(info);
			}
			// Opens the preview at the clicked photo and passes the group size for both count
			// arguments.
			PageEnter.gotoPicPreDialogWithUploadName(context, strList, postion, list.size(), list.size(), PicPreviewDialog.Type.BROWSE_UPNAME, null);
		}
	}
	
	
	/**
	 * 拿到与指定property同一天的图片
	 * @param property
	 * @return
	 */
	private List<CustomPhotoProperty> getSameDayPicList(CustomPhotoProperty property){
		// Collects every photo with the given timeLevel, by row and then by column, so the preview
		// follows the order of the wall.
		List<CustomPhotoProperty> list = new ArrayList<CustomPhotoProperty>();
		for (int i = 0; i < datas.size(); i++) {
			CustomPhotoProperty[] properties = datas.get(i);
			for (int j = 0; j < properties.length; j++) {
				if (properties[j].timeLevel == property.timeLevel) {
					list.add(properties[j]);
				}
			}
		}
		return list;
	}
	
	/**
	 * 同一天的选择状态同一
	 * @param timeLevel
	 * @param isCheck
	 */
	private void setSameDayCheck(int timeLevel,boolean isCheck){
		// Sets hasChoose on every matching photo. The caller must redraw the list to show the
		// change.
		for (int i = 0; i < datas.size(); i++) {
			CustomPhotoProperty[] properties = datas.get(i);
			for (int j = 0; j < properties.length; j++) {
				if (properties[j].timeLevel == timeLevel) {
					properties[j].hasChoose = isCheck;				}
			}
		}
	}
	/**
	 * 判断当天是否同时被选择
	 * @param timeLevel
	 * @return
	 */
	private boolean ifSameDayCheck(int timeLevel){
		// Returns false at the first unchosen photo of this timeLevel. A timeLevel with no photos
		// therefore counts as all chosen.
		boolean isAllCheck = true;
		for (int i = 0; i < datas.size(); i++) {
			CustomPhotoProperty[] properties = datas.get(i);
			for (int j = 0; j < properties.length; j++) {
				if (properties[j].timeLevel == timeLevel) {
					if (!properties[j].hasChoose) {
						isAllCheck = false;
						break;
					}
				}
			}
			if (isAllCheck == false) {
				break;
			}
		}
		return isAllCheck;
	}
	/**
	 * 判断是否有图片被选择
	 * @return
	 */
	private boolean ifHasCheck(){
		// Becomes true at the first chosen photo in any row; with nothing chosen it scans every
		// photo.
		boolean isAllCheck = false;
		for (int i = 0; i < datas.size(); i++) {
			CustomPhotoProperty[] properties = datas.get(i);
			for (int j = 0; j < properties.length; j++) {
				if (properties[j].hasChoose) {
					isAllCheck = true;
					break;
				}
			}
			if (isAllCheck) {
				break;
			}
		}
		return isAllCheck;
	}
	/**
	 * 获取每天的图片数量
	 * @param property
	 * @return
	 */
	private Integer getSameDayPicCount(CustomPhotoProperty property){
		int count = 0;
		for (int i = 0; i < datas.size(); i++) {
			CustomPhotoProperty[] properties = datas.get(i);
			for (int j = 0; j < properties.length; j++) {
				if (properties[j].timeLevel == property.timeLevel) {
					count++;
				}
			}
		}
		return count;
	}
	
	
	@Override
	public void onClick(View v) {
		// Tiles and the day header both carry a CustomPhotoProperty tag. For the header it is the
		// row's first photo, whose timeLevel identifies the day.
		CustomPhotoProperty property = (CustomPhotoProperty) v.getTag();
		if (isShowNoMan) {//未处于选择状态
			lookBigPhoto(property);
		}else{//处于选择状态
			if (v.getId()== R.id.time_lly) {
				// A header click clears the day if all of it is chosen and otherwise chooses all
				// of it. For example, a day of four photos with two chosen ends with four chosen.
				// The button is then rechecked over every photo.
				boolean check = ifSameDayCheck(property.timeLevel);
				v.setSelected(!check);
				setSameDayCheck(property.timeLevel, !check);
				setmRightTextBtnEnable(ifHasCheck());
				notifyDataSetChanged();
			} else{
				property.hasChoose = !property.hasChoose;
				// Choosing a photo means at least one photo is chosen, so no scan is needed;
				// unchoosing needs a full scan.
				if (property.hasChoose) {
					setmRightTextBtnEnable(true);
				} else {
					setmRightTextBtnEnable(ifHasCheck());
				}
				v.setSelected(property.hasChoose);
				// Redraw so the day header's check reflects the change to this photo.
				notifyDataSetChanged();
			}
			
		}
	}

	/**
	 * Caches row views. Each of the three tiles holds the image at child 0 and the check marker at
	 * child 1.
	 */
	class ViewHolder {
		TextView time;
		View timeCheck;
		RelativeLayout[] photoRlys = new RelativeLayout[3];
		LinearLayout timelly;
	}
}
