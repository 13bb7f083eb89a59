/*
 * Shows join-class applications, one row per ApplyInfo with the applicant's name, description,
 * optional mobile number and avatar. Rows with status "0" show an action button that passes the
 * row's position and ApplyInfo to the ApplyListenner; "1" and "2" show a fixed agreed or rejected
 * label instead. Avatars load through the supplied ImageLoader from the stored QiNiuUrl prefix
 * plus the photo path, and fade in only the first time a given URL finishes loading. setList
 * replaces the data without refreshing, so callers must call notifyDataSetChanged themselves.
 */
package cn.dorrarel.xxt2.activity.classes.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classes.ApplyListenner;
import cn.dorrarel.xxt2.activity.classes.JoinClassApplyActivity;
import cn.dorrarel.xxt2.activity.classes.pojo.ApplyInfo;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.StringUtil;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class JoinClassAdapter extends BaseAdapter {

	private BaseActivity context;
	private final LayoutInflater mInflater;


	private String currentUid;
	NoClearPreHelper noClearPreHelper;

	private int horizontalPadding = 0;

	private List<ApplyInfo> funtionMsgs;
	/**
	 * Numeric form of the uid argument. It stays 0 when that argument is null or not a number,
	 * because both parse exceptions are caught.
	 */
	private int uid = 0;
	private ApplyListenner listenner;

	ImageLoader imageLoader;
	DisplayImageOptions options;
	/**
	 * URLs that have already faded in once. The list is shared across rows, so a recycled row that
	 * shows the same avatar appears without animating again.
	 */
	final List<String> displayedImages = new LinkedList<String>();

	public JoinClassAdapter(JoinClassApplyActivity contextParamn, List<ApplyInfo> funtionMsgsParam, String uid,
			ImageLoader imageLoader,ApplyListenner listenner) {
		this.context = (BaseActivity) contextParamn;
		noClearPreHelper = new NoClearPreHelper(context);
		this.mInflater = LayoutInflater.from(context);
		this.listenner = listenner;
		// A null list is replaced by an empty one, so getCount and getView never see null.
		if (funtionMsgsParam == null) {
			funtionMsgs = new ArrayList<ApplyInfo>(0);
		} else {
			funtionMsgs = funtionMsgsParam;
		}
		currentUid = uid;
		LogUtil.debug("zwh", "xxtAdapter 用户id=" + currentUid);
		try {
			this.uid = Integer.parseInt(uid);
		} catch (NullPointerException e) {
		} catch (NumberFormatException e) {

		}
		this.imageLoader = imageLoader;
		DisplayMetrics mDisplayMetrics = new DisplayMetrics();
		contextParamn.getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
		horizontalPadding = mDisplayMetrics.widthPixels / 45;
	}


	public void setList(List<ApplyInfo> lists) {
		// The same null rule as the constructor applies here.
		if (lists == null) {
			funtionMsgs = new ArrayList<ApplyInfo>(0);
		} else {
			funtionMsgs = lists;
		}
	}

	public int getCount() {
		return funtionMsgs.size();
	}

	public Object getItem(int position) {
		return funtionMsgs.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View v, ViewGroup parent) {
		ViewHolder holder;
		if (v == null) {
			v = mInflater.inflate(R.layout.join_class_item, null);
			holder = new ViewHolder();
			holder.icon = (ImageView) v.findViewById(R.id.item_pic);
			holder.item_ly = (LinearLayout) v.findViewById(R.id.item_ly);
			holder.content = (TextView) v.findViewById(R.id.item_content);
			// Long descriptions and names are cut with an ellipsis at the end.
			holder.content.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
			holder.className = (TextView) v.findViewById(R.id.item_name);
			holder.className.setEllipsize(TextUtils.TruncateAt.valueOf("END"));

			holder.status = (TextView) v.findViewById(R.id.item_status);
			holder.readableSize = (TextView) v.findViewById(R.id.readableSize);
			holder.failureStatic = v.findViewById(R.id.failureStatic);
			holder.line = (ImageView) v.findViewById(R.id.xxt_item_line);
			holder.appbtn = (LinearLayout) v.findViewById(R.id.appbtn);
			holder.item_mobile = (TextView) v.findViewById(R.id.item_mobile);
			v.setTag(holder);
		} else {
			holder = (ViewHolder) v.getTag();
		}
		ApplyInfo en = funtionMsgs.get(position);

		holder.content.setText(en.getDesc());// 申请描述
		holder.className.setText(en.getName());// 申请人
		// The number is wrapped in parentheses, or cleared so a recycled row does not keep another
		// applicant's number.
		if (!StringUtil.isEmpty(en.getMobile())) {
			holder.item_mobile.setText("("+en.getMobile()+")");// 申请人手机号
		}else{
			holder.item_mobile.setText("");// 申请人手机号
		}
		
		// Status "0" is pending and shows the action button; "1" and "2" show a label. Any other
		// value leaves both views as the recycled row last set them.
		if ("0".equals(en.getStutas())) {// 未接受也没拒绝
			
			holder.appbtn.setVisibility(View.VISIBLE);
			holder.status.setVisibility(View.GONE);
		} else if("1".equals(en.getStutas())){// 同意
			holder.appbtn.setVisibility(View.GONE);
			holder.status.setText("已同意");
			holder.status.setVisibility(View.VISIBLE);
		} else if("2".equals(en.getStutas())){//拒绝
			holder.appbtn.setVisibility(View.GONE);
			holder.status.setText("已拒绝");
			holder.status.setVisibility(View.VISIBLE);
		}
		
		showChatIcon(en.getUserid(), en.getPhoto(), holder.icon);
		
		holder.appbtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The item is looked up again at click time by the captured position instead of
				// keeping the one read in getView.
				ApplyInfo en = (ApplyInfo) funtionMsgs.get(position);
				listenner.onApplyClick(position, en);

			}
		});
		return v;
	}

	private void showChatIcon(String id, String photo, ImageView icon) {
		// The URL is also stored as the view's tag, so the completion callback can tell whether
		// the view still shows this avatar.
		String url = noClearPreHelper.getString("QiNiuUrl", "http://images.example/") + photo;
		icon.setTag(url);

		imageLoader.displayImage(url, icon, context.getOptions(), new ImageLoadingListener() {

			@Override
			public void onLoadingStarted(String imageUri, View view) {

			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				if (loadedImage != null) {
					// findViewWithTag returns the view only while its tag still equals this URL.
					// If the row was recycled to another avatar, the result is null and no fade
					// runs.
					ImageView imageView = (ImageView) view.findViewWithTag(imageUri);
					boolean firstDisplay = !displayedImages.contains(imageUri);
					if (firstDisplay && imageView != null) {
						FadeInBitmapDisplayer.animate(imageView, 0);
						displayedImages.add(imageUri);
					}
				}
			}

			@Override
			public void onLoadingCancelled(String imageUri, View view) {

			}
		});
	}

	public class ViewHolder {
		TextView className;// 姓名
		TextView status;
		TextView content;
		TextView item_mobile;
		ImageView icon;
		TextView readableSize;
		View failureStatic;
		ImageView line;
		LinearLayout item_ly;
		LinearLayout appbtn;
	}

	/**
	 * Shows the given drawable while loading, for empty URIs and on failure. Images are kept in
	 * neither the memory nor the disk cache, are scaled exactly and get corners rounded with
	 * radius 10.
	 */
	public DisplayImageOptions getOptionsNoti(int drawableid) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(drawableid)
				.showImageForEmptyUri(drawableid).showImageOnFail(drawableid).cacheInMemory(false).cacheOnDisk(false)
				.considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY)
				.displayer(new RoundedBitmapDisplayer(10)).build();
		return options;
	}

}
