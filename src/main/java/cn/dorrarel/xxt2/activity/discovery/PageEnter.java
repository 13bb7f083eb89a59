/*
 * Static helpers that open the discovery screens, the publish service and the picture preview
 * dialogs. Each builds an explicit Intent and puts its arguments under fixed string keys, which
 * the target must read back with the same keys and types. Most activity launches then apply a
 * slide or pull-in transition. Methods that take a Context but call overridePendingTransition cast
 * it to Activity, so they require an Activity context.
 */
package cn.dorrarel.xxt2.activity.discovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.photo.PhotoActivity;
import cn.dorrarel.xxt2.activity.comm.photo.PhotoInfo;
import cn.dorrarel.xxt2.activity.comm.photo.PicPreviewDialog;
import cn.dorrarel.xxt2.activity.discovery.video.DiscoveryVideoActivity;

import com.qt.Apollo.TZoneSenderObject;
import com.qt.Apollo.TZoneTargeterObjcet;

import java.util.ArrayList;
import java.util.List;

public class PageEnter {

	/**
	 * Passes the full topic header: id as long, type as int, the rest as strings.
	 */
	public static void gotoTopicActivity(Context context, long id, String title, String summary, String pic, int type, String params) {
		Intent intent = new Intent();
		intent.setClass(context, TopicActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("title", title);
		intent.putExtra("summary", summary);
		intent.putExtra("type", type);
		intent.putExtra("params", params);
		intent.putExtra("pic", pic);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * Passes only the id, so the topic screen gets no title, summary, pic, type or params extras.
	 */
	public static void gotoTopicActivity(Context context, long id) {
		Intent intent = new Intent();
		intent.setClass(context, TopicActivity.class);
		intent.putExtra("id", id);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * A null title becomes an empty string and a null entity becomes a new CardEntity, so the card
	 * screen always finds both extras. A positive requestcode starts it for a result delivered to
	 * the caller's onActivityResult. Zero or negative starts it with no result.
	 */
	public static void gotoCardActivity(Activity activity, long msgid, String title, int type, CardEntity entity,int requestcode) {
		Intent intent = new Intent();
		intent.setClass(activity, CardActivity.class);
		intent.putExtra("msgid", msgid);
		intent.putExtra("title", (null == title) ? "" : title);
		intent.putExtra("type", type);
		intent.putExtra("entity", (null == entity) ? new CardEntity() : entity);
		if (requestcode > 0) {
			activity.startActivityForResult(intent, requestcode);
		} else {
			activity.startActivity(intent);
		}
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	public static void gotoReplyCardActivity(Activity activity, long commentId, long msgid, String title, CardEntity entity, int requestcode, TZoneTargeterObjcet targeterObjcet) {
		Intent intent = new Intent();
		intent.setClass(activity, ReplyCardActivity.class);
		intent.putExtra("commid", commentId);
		intent.putExtra("cardid", msgid);
		intent.putExtra("title", (null == title) ? "" : title);
		// Unlike gotoCardActivity, entity and receiver are put as given, even when null.
		intent.putExtra("entity", entity);
		intent.putExtra("receiver", targeterObjcet);
		if (requestcode > 0) {
			activity.startActivityForResult(intent, requestcode);
		} else {
			activity.startActivity(intent);
		}
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * Always started for a result, with a bottom pull-in instead of the side slide. The receiver
	 * extra is added only when non-null, so its absence means no reply target.
	 */
	public static void gotoPublishCardActivity(Activity activity, String title, int type, long id, TZoneTargeterObjcet object, int requestCode, long cid) {
		Intent intent = new Intent();
		intent.setClass(activity, PublishCardActivity.class);
		intent.putExtra("id", id);
		intent.putExtra("title", title);
		intent.putExtra("type", type);
		intent.putExtra("cid", cid);
		if (null != object) {
			intent.putExtra("receiver", object);
		}
		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(R.anim.pull_bottom_in, R.anim.fade_out_250);
	}

	/**
	 * max_count is the most photos the picker may select.
	 */
	public static void gotoPhotoActivity(Activity activity, int total, int requestCode) {
		Intent intent = new Intent();
		intent.setClass(activity, PhotoActivity.class);
		intent.putExtra("max_count", total);
		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	
	/**
	 * Same as the overload above, plus an isHeader flag for the picker.
	 */
	public static void gotoPhotoActivity(Activity activity, int total, int requestCode,boolean isHeader) {
		Intent intent = new Intent();
		intent.setClass(activity, PhotoActivity.class);
		intent.putExtra("max_count", total);
		intent.putExtra("isHeader", isHeader);
		activity.startActivityForResult(intent, requestCode);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

	/**
	 * The dialog is shown first, then given its list, start position, counts and mode, and the
	 * listener is set last.
	 */
	public static void gotoPicPreviewDialog(Context context, List<PhotoInfo> list, int currentPosition, int selCounts, int maxCount, PicPreviewDialog.Type type, PicPreviewDialog.PicListener listener) {
		PicPreviewDialog dialog = new PicPreviewDialog(context);
		dialog.show();
		dialog.setPicList(list, currentPosition, selCounts, maxCount, type);
		dialog.setPicListener(listener);
	}
	
	/**
	 * Wraps each string as the absolute path of a new PhotoInfo, so plain URL or path lists can
	 * use the same preview. List order, and so currentPosition, is kept.
	 */
	public static void gotoPicPreDialog(Context context,List<String> list,int currentPosition,int selCounts,int maxCount,PicPreviewDialog.Type type,PicPreviewDialog.PicListener listener){
		List<PhotoInfo> mList=new ArrayList<PhotoInfo>();
		for (String str : list) {
			PhotoInfo info=new PhotoInfo();
			info.setPath_absolute(str);
			mList.add(info);
		}
		
		PicPreviewDialog dialog = new PicPreviewDialog(context);
		dialog.show();
		dialog.setPicList(mList, currentPosition, selCounts, maxCount, type);
		dialog.setPicListener(listener);
	}
	/**
	 * Same steps as gotoPicPreviewDialog, for PhotoInfo items the caller has already built.
	 */
	public static void gotoPicPreDialogWithUploadName(Context context,List<PhotoInfo> list,int currentPosition,int selCounts,int maxCount,PicPreviewDialog.Type type,PicPreviewDialog.PicListener listener){
		PicPreviewDialog dialog = new PicPreviewDialog(context);
		dialog.show();
		dialog.setPicList(list, currentPosition, selCounts, maxCount, type);
		dialog.setPicListener(listener);
	}
	

	/**
	 * Here the message id is a String under key id, whereas the topic launches put a long under
	 * the same key.
	 */
	public static void gotoCardReportActivity(Context context, String uid, String msgid, int type) {
		Intent intent = new Intent();
		intent.setClass(context, CardReportActivity.class);
		intent.putExtra("id", msgid);
		intent.putExtra("uid", uid);
		intent.putExtra("type", type);
		context.startActivity(intent);
		((Activity) context).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}
	/**开启发送卡片服务*/
	public static void startPublishCardService(Context context, ArrayList<String> list, String text, long id, int type, long mid, TZoneTargeterObjcet object, long cid) {
		// Null or empty text is sent as an empty string, and the image paths go as a string
		// ArrayList under list. The service is started, not bound, so this call returns without
		// waiting for publishing.
		Intent intent = new Intent(context, PublishService.class);
		intent.putExtra("text", TextUtils.isEmpty(text) ? "" : text);
		intent.putStringArrayListExtra("list", list);
		intent.putExtra("type", type);
		intent.putExtra("mid", mid);
		intent.putExtra("id", id);
		intent.putExtra("cid", cid);
		if (null != object) {
			intent.putExtra("receiver", object);
		}
		context.startService(intent);
	}
	
	/**
	 * Builds the header dialog for the given sender and shows it at once.
	 */
	public static void showUserHeaderDialog(Context context,TZoneSenderObject obj){
		UserHeaderDialog dialog=new UserHeaderDialog(context, obj);
		dialog.show();
	}
	
	/**
	 * Opens the praise list without any transition animation.
	 */
	public static void gotoPraiseListActivity(Context context,int type,long msgid,int total){
		Intent intent=new Intent();
		intent.setClass(context, PraiseListActivity.class);
		intent.putExtra("type", type);
		intent.putExtra("msgid", msgid);
		intent.putExtra("total", total);
		context.startActivity(intent);
	}
	
	/**
	 * The URL is passed as given; MixLinearLayout converts its prefix before calling.
	 */
	public static void gotoVideoActivity(Context context,String url){
		Intent intent=new Intent();
		intent.setClass(context, DiscoveryVideoActivity.class);
		intent.putExtra("url", url);
		context.startActivity(intent);
	}

}
