package cn.dorrarel.xxt2.framework;

import android.content.Context;

import cn.dorrarel.xxt2.biz.NoticeBiz;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;

import com.qt.Apollo.TClientPackage;
import com.qt.Apollo.TNoticeReplyReadStatusList;
import com.qt.Apollo.TReqPushNoticeboxs;

/**
 * Saves the payload of a pushed client package by command id; other ids are ignored.
 */
public class SaveTClientPackageTask extends CommonSaveTask {
	public SaveTClientPackageTask(Context context,TClientPackage tClientPackage,String currentId){
		super(context, currentId);
		this.tClientPackage = tClientPackage;
	}
	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Boolean doInBackground(Void... arg0) {
		// A null package skips the save, and onPostExecute still calls the listener with null.
		if (tClientPackage == null) {
			return false;
		}
		// getMsgBody() is used without a null check, so a package with no body throws here.
		switch (tClientPackage.getMsgBody().getNCMDID()) {
		case 106:
			
			// An empty or missing payload skips decoding, so no NoticeBiz is built.
			if(tClientPackage.getMsgBody().getVMsgData()!=null&&tClientPackage.getMsgBody().getVMsgData().length>0){
				TReqPushNoticeboxs reqPushNoticeboxs=JceUtils.fromJce(tClientPackage.getMsgBody().getVMsgData(), TReqPushNoticeboxs.class);
				NoticeBiz noticeBiz=new NoticeBiz(context);
				CommonUtils.saveTNoticeMessageCopyByBox(reqPushNoticeboxs, noticeBiz, currentId);
			}
			break;
		case 600:
			
			if(tClientPackage.getMsgBody().getVMsgData()!=null&&tClientPackage.getMsgBody().getVMsgData().length>0){
				TNoticeReplyReadStatusList noticeReplyReadStatusList=JceUtils.fromJce(tClientPackage.getMsgBody().getVMsgData(), TNoticeReplyReadStatusList.class);
				// The database is only touched when the decoded list has at least one entry.
				if(noticeReplyReadStatusList!=null&&noticeReplyReadStatusList.list!=null&&noticeReplyReadStatusList.list.size()>0){
					NoticeBiz noticeBiz=new NoticeBiz(context);
					noticeBiz.updateNoticeReplyReadStutas(currentId, noticeReplyReadStatusList.list);
				}
			}
			break;
		default:
			break;
		}
		return isSuccess;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
	}
}
