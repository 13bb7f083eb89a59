/*
 * Drives the photo, sex and relation dialogs used when adding or editing a child. It turns camera,
 * album and crop results into one image path, then compresses that image and uploads it with
 * Qiniu. Results go back through a SelectPhotoListener set by the caller. The host activity must
 * forward its onActivityResult here. new_pic_path links selection, compression and upload, so
 * those steps run in that order.
 */
package cn.dorrarel.xxt2.activity.setting.biz;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.photo.ClipPhotoActivity;
import cn.dorrarel.xxt2.activity.comm.photo.PhotoInfo;
import cn.dorrarel.xxt2.activity.discovery.PageEnter;
import cn.dorrarel.xxt2.activity.setting.ChildInfoActivity;
import cn.dorrarel.xxt2.activity.setting.CreateChildActivity;
import cn.dorrarel.xxt2.activity.setting.CreateChildAddNameActivity;
import cn.dorrarel.xxt2.activity.setting.pojos.TMyChildCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.utils.BitmapUtil;
import cn.dorrarel.xxt2.utils.CompressBitmapListener;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.SelectImageUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.widget.SettingDialog;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AddChildBiz{
	private Activity mContext;
	/**
	 * 所要修改的宝宝
	 */
	private TMyChildCopy mChildCopy;

	/**
	 * Replaced by each doSet* call, so the item listeners dismiss whichever dialog was shown last.
	 */
	private SettingDialog mDialog;
	// 图片工具类
	private SelectImageUtil util;
	// 最新图片地址
	private String new_pic_path = "";
	/**
	 * Must be set through setSelectPhotoListener before dialogs are used or results are forwarded;
	 * only compressBitmapAsync checks it for null.
	 */
	SelectPhotoListener listener;

	/**
	 * Holds the path from the latest camera, album or crop result; UploadImgs uploads this file or
	 * its compressed copy.
	 */
	public String getNew_pic_path() {
		return new_pic_path;
	}

	public AddChildBiz(Activity activity) {
		super();
		mContext = activity;

	}
	
	/**
	 * A null argument is ignored, which keeps any child set earlier; the stored child is added to
	 * the editor intent in doSetNameOrRelation.
	 */
	public void setChild(TMyChildCopy childCopy){
		if(childCopy !=null){
			mChildCopy=childCopy;
		}
	}
	
	

	/**
	 * 设置头像
	 */
	public void doSetUserPhoto() {

		final String[] selections = new String[] {
				mContext.getResources().getString(R.string.take_photo),
				mContext.getResources().getString(R.string.goto_album) };
		AdapterView.OnItemClickListener thListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Matches the clicked entry by its label text, compared without regard to case,
				// rather than by its index.
				if (selections[position].equalsIgnoreCase(mContext
						.getResources().getString(R.string.take_photo))) {
					// 拍摄照片
					util = new SelectImageUtil(mContext);
					util.doSeletePic(0);
				} else if (selections[position]
						.equalsIgnoreCase(mContext.getResources().getString(
								R.string.goto_album))) {
					// 相册
					PageEnter.gotoPhotoActivity(mContext, 1,
							11, true);

				}
				mDialog.dismiss();
			}
		};
		mDialog = new SettingDialog(mContext, "", selections, thListener);
		mDialog.show();
	}

	/**
	 * 设置性别
	 */
	public void doSetUserSex() {

		final String[] selections = new String[] {
				mContext.getResources().getString(R.string.male),
				mContext.getResources().getString(R.string.female) };
		AdapterView.OnItemClickListener thListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is ignored and leaves the dialog open; position n maps to
				// selections[n-1], so positions 1 and 2 give male and female.
				if (position > 0) {
					listener.onSelectSex(selections[position - 1]);
					mDialog.dismiss();
				}
			}
		};
		mDialog = new SettingDialog(mContext, mContext.getResources().getString(R.string.sex) , selections, thListener);
		mDialog.show();
	}
	
	/**
	 * 设置关系
	 */
	public void doSetUserRelation() {

		final String[] selections = new String[] {
				mContext.getResources().getString(R.string.father),
				mContext.getResources().getString(R.string.mather),
				mContext.getResources().getString(R.string.custom) };
		AdapterView.OnItemClickListener thListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// Uses the same one-based mapping as the sex dialog; position 3 picks the custom
				// entry, which opens the text editor with type 1 and request code 999 instead of
				// calling the listener.
				if(position>0){
					if(selections[position-1].equalsIgnoreCase(mContext.getResources().getString(R.string.custom))){
						//自定义
						doSetNameOrRelation(mContext,null,1,999);
					}else{
						listener.onSelectRelation(selections[position-1]);
					}
					mDialog.dismiss();
				}
				
			}
		};
		mDialog=new SettingDialog(mContext, mContext.getResources().getString(R.string.create_child_relation_hint), selections, thListener);
		mDialog.show();
	}
	
	/**
	 * 设置姓名
	 * 
	 * @param 调用此方法的活动
	 * @param 项值
	 * @param 标记类型，0为宝宝的名称，1是关系
	 * @param 请求码
	 */
	public void doSetNameOrRelation(Activity activity, String name, int type,
			int requestCode) {
		Intent intent = new Intent(activity, CreateChildAddNameActivity.class);
		intent.putExtra("type", type);
		// Sets flag 1 when the host is ChildInfoActivity, 0 when it is CreateChildActivity, and no
		// flag for any other host; the check uses mContext, not the activity argument.
		if(mContext instanceof ChildInfoActivity){
			intent.putExtra("flag",1);
		} else if(mContext instanceof CreateChildActivity){
				intent.putExtra("flag",0);
		}
		if(mChildCopy !=null){
			intent.putExtra("child", mChildCopy);
		}
		// A null or empty name is left out of the intent.
		if (!TextUtils.isEmpty(name))
			intent.putExtra("name", name);
		activity.startActivityForResult(intent, requestCode);
	}


	/**
	 * 
	 * @param 请求码
	 * @param 返回码
	 * @param 包含数据的对象
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are dropped here.
		if (Activity.RESULT_OK == resultCode) {
			switch (requestCode) {
			// 相机
			case 0:
				// Reads the camera path from App rather than from data, then sends it to the crop
				// screen under request code 4.
				new_pic_path = ((App) mContext.getApplication()).getImgpath();
				Intent intent = new Intent(mContext, ClipPhotoActivity.class);
				intent.putExtra("path", new_pic_path);
				mContext.startActivityForResult(intent,
						4);
				break;
			// 裁剪
			case 4:
				// Crop result: data must be non-null. new_pic_path is overwritten even when the
				// returned path is empty, but an empty path skips the listener.
				new_pic_path = data.getExtras().getString("path");
				if (!TextUtils.isEmpty(new_pic_path)) {
					listener.onSelectPhoto(new_pic_path);
				}
				break;

			// 相册
			case 11:
				// Album result: only the first PhotoInfo is used, so a list of three photos crops
				// list.get(0) alone. An empty list leaves new_pic_path unchanged.
				ArrayList<PhotoInfo> list = data
						.getParcelableArrayListExtra("list");
				if (!StringUtil.listIsEmpty(list)) {
					new_pic_path = list.get(0).getPath_absolute();
					if (!TextUtils.isEmpty(new_pic_path)) {
						Intent intent1 = new Intent(mContext,
								ClipPhotoActivity.class);
						intent1.putExtra("path", new_pic_path);
						mContext.startActivityForResult(intent1,
								4);
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 压缩完成之后将其存储为 K为源文件，V为压缩后文件
	 */
	public void compressBitmapAsync(final Map<String, String> map, String path) {
		// Wraps the single path in a list because BitmapUtil compresses a batch.
		List<String> list = new ArrayList<String>();
		list.add(path);
		BitmapUtil.compressBitmapAsync(list, null, new CompressBitmapListener() {
			@Override
			public void onCompressBitmapComplete(Map<String, String> result) {
				// Merges the source-to-compressed entries into the caller's map. A null or empty
				// result copies nothing and fires no completion callback.
				if (result != null && !result.isEmpty()) {
					for (String dst_path : result.keySet()) {
						map.put(dst_path, result.get(dst_path));
					}
					if (listener != null) {
						listener.onCompressPhotoComplete();
					}
				}
			}
		});
	}

	/**
	 * 执行上传操作
	 */
	public void UploadImgs(Map<String, String> map, String token) {

		// Prefers the compressed copy stored by compressBitmapAsync under the original path, and
		// falls back to the original file when none is stored.
		String path = new_pic_path;
		if (!TextUtils.isEmpty(map.get(path))) {
			path = map.get(path);// 压缩后的文件
		}
		File file = new File(path);
		if (!file.exists()) {
			listener.onUploadPhotoFail();
			return;
		}
		// The file name is used as the upload key, and that key is passed to onUploadPhotoComplete
		// on success.
		String key = file.getName();
		UploadManager uploadManager = new UploadManager();
		uploadManager.put(file, key, token, new UpCompletionHandler() {
			@Override
			public void complete(String key, ResponseInfo info,
					JSONObject response) {
				// A response that is not OK is reported through onUploadPhotoFail.
				if (info.isOK()) {
					LogUtil.debug("qiniu", "上传OK key=" + key);
					LogUtil.debug("qiniu", "上传OK response=" + response);
					listener.onUploadPhotoComplete(key);
				} else {
					listener.onUploadPhotoFail();
				}
			}
		}, null);
	}

	/**
	 * 上传头像完成的监听
	 */
	public static abstract class SelectPhotoListener {
		/**
		 * Every callback has an empty default body, so subclasses override only the events they
		 * need.
		 */
		public void onSelectPhoto(String path) {

		}

		public void onSelectSex(String sex) {

		}

		public void onSelectRelation(String relation) {

		}

		public void onUploadPhotoComplete(String photo_url) {

		}

		public void onUploadPhotoFail() {

		}

		public void onCompressPhotoComplete() {

		}

	}

	/**
	 * 设置监听
	 */

	public void setSelectPhotoListener(SelectPhotoListener listener) {
		this.listener = listener;
	}

	/**
	 * 源数据位数
	 */
	public enum FLAG {
		/**
		 * Each value is a distinct power of two, so values can be ORed into one int; for example,
		 * PHOTO | SEX gives 1 + 4 = 5.
		 */
		PHOTO(1), NAME(2), SEX(4), RELATION(8), BIRTHDAY(16);

		FLAG(int value) {
			this.value = value;
		}

		private int value;

		public int getValue() {
			return value;
		}

	}

}
