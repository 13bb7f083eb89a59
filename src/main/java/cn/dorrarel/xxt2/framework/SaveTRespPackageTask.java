/*
 * Saves a TRespPackage reply in the background, choosing the decoding by its command id. Command
 * 502 saves received notice messages with target "0", 503 saves the notices the user sent, and 505
 * saves every message of every notice box with that box's targeter id. A payload that decodes to
 * null ends the task with false, and other ids are ignored. The inherited onPostExecute passes the
 * listener the tClientPackage field, which this class does not assign.
 */
package cn.dorrarel.xxt2.framework;

import android.content.Context;

import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeCopy;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeMessageCopy;
import cn.dorrarel.xxt2.biz.NoticeBiz;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;

import com.qt.Apollo.TNotice;
import com.qt.Apollo.TNoticeMessage;
import com.qt.Apollo.TNoticeMessageBox;
import com.qt.Apollo.TRespGetNoticeMsg;
import com.qt.Apollo.TRespGetNoticeboxs;
import com.qt.Apollo.TRespGetSendedNotices;
import com.qt.Apollo.TRespPackage;

public class SaveTRespPackageTask extends CommonSaveTask {
	TRespPackage respPackage;
	String targetId;
	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	@Override
	public void setFinishListener(FinishListener finishListener) {
		super.setFinishListener(finishListener);
	}
	public SaveTRespPackageTask(Context context,TRespPackage respPackage,String currentId){
		super(context, currentId);
		this.respPackage = respPackage;
	}
	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Boolean doInBackground(Void... arg0) {
		if (respPackage == null) {
			return false;
		}
		switch (respPackage.getNCMDID()) {
		case 502:
			// A null result from JceUtils.fromJce counts as a failed decode and returns false
			// before anything is saved.
			TRespGetNoticeMsg getNoticeMsg=JceUtils.fromJce(respPackage.getVecData(), TRespGetNoticeMsg.class);
			if(getNoticeMsg==null){
				return false;
			}
			if(getNoticeMsg.getVNoticeMsg()!=null&&getNoticeMsg.getVNoticeMsg().size()>0){
				for(TNoticeMessage item:getNoticeMsg.getVNoticeMsg()){
					//保存收到的通知
					CommonUtils.saveTNoticeMessageCopy(new TNoticeMessageCopy(item, "0", currentId),new NoticeBiz(context));
				}
			}
			break;
		case 503:
			TRespGetSendedNotices respGetSendedNotices=JceUtils.fromJce(respPackage.getVecData(), TRespGetSendedNotices.class);
			if(respGetSendedNotices==null){
				return false;
			}
			if(respGetSendedNotices.getVNotice()!=null&&respGetSendedNotices.getVNotice().size()>0){
				// Each sent notice is wrapped with currentId as a TNoticeCopy and saved through a
				// fresh NoticeBiz.
				for(TNotice notice:respGetSendedNotices.getVNotice()){
					//保存发送的通知
					CommonUtils.saveTNoticeCopy(new TNoticeCopy(notice,currentId),new NoticeBiz(context));
				}
			}
			break;
		case 505:
			TRespGetNoticeboxs respGetNoticeboxs=JceUtils.fromJce(respPackage.getVecData(), TRespGetNoticeboxs.class);
			if(respGetNoticeboxs==null){
				return false;
			}
			if(respGetNoticeboxs.getVNoticeboxs()!=null&&respGetNoticeboxs.getVNoticeboxs().size()>0){
				for(TNoticeMessageBox item:respGetNoticeboxs.getVNoticeboxs()){
					// Each message is stored under its own box's targeter id, where command 502
					// passes "0".
					for(TNoticeMessage noticeMessage:item.getVNoticeMsgs()){
							//保存远端获得的通知
							CommonUtils.saveTNoticeMessageCopy(new TNoticeMessageCopy(noticeMessage,item.getTargeterid(),currentId),new NoticeBiz(context));
					}
					
				}
			}
			break;
			
		default:
			break;
		}
		
		// No branch here changes isSuccess, so a decoded package returns the field's starting
		// value of false.
		return isSuccess;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
	}
}
