/*
 * Stores a pushed TClientPackage in the background, choosing the work by the command id in its
 * message body. Commands 106 and 600 decode the payload and hand it to NoticeBiz through the
 * notice helpers. Command 403 walks every chat message of every box through saveChatMessage, which
 * inserts the message row, writes the matching main-page entry and sends two in-app broadcasts.
 * isSuccess turns true only when a chat message insert succeeds, so notice commands return false.
 * Any other command id is ignored.
 */
package cn.dorrarel.xxt2.framework;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.List;

import cn.dorrarel.xxt2.activity.chat.pojos.ChatMessage;
import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.db.MessageDao;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;

import cn.dorrarel.xxt2.biz.NoticeBiz;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.net.JceUtils;

import com.qt.Apollo.TChatMessage;
import com.qt.Apollo.TChatMessageBox;
import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassGroup;
import com.qt.Apollo.TClientPackage;
import com.qt.Apollo.TNoticeReplyReadStatusList;
import com.qt.Apollo.TReqPushChatMessageBoxs;
import com.qt.Apollo.TReqPushNoticeboxs;

public class SaveTClientPackageTask extends CommonSaveTask {
	public SaveTClientPackageTask(Context context,TClientPackage tClientPackage,String currentId){
		super(context, currentId);
		// Kept in the inherited field so onPostExecute hands this same package to the
		// FinishListener.
		this.tClientPackage = tClientPackage;
	}
	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Boolean doInBackground(Void... arg0) {
		// A null package ends the task with false before any decoding or database work.
		if (tClientPackage == null) {
			return false;
		}
		// In each branch the body's byte payload is decoded with JceUtils into that command's
		// type, and a null or empty payload skips the branch.
		switch (tClientPackage.getMsgBody().getNCMDID()) {
		case 106:
			
			if(tClientPackage.getMsgBody().getVMsgData()!=null&&tClientPackage.getMsgBody().getVMsgData().length>0){
				TReqPushNoticeboxs reqPushNoticeboxs=JceUtils.fromJce(tClientPackage.getMsgBody().getVMsgData(), TReqPushNoticeboxs.class);
				NoticeBiz noticeBiz=new NoticeBiz(context);
				CommonUtils.saveTNoticeMessageCopyByBox(reqPushNoticeboxs, noticeBiz, currentId);
			}
			break;
		case 600:
			
			if(tClientPackage.getMsgBody().getVMsgData()!=null&&tClientPackage.getMsgBody().getVMsgData().length>0){
				TNoticeReplyReadStatusList noticeReplyReadStatusList=JceUtils.fromJce(tClientPackage.getMsgBody().getVMsgData(), TNoticeReplyReadStatusList.class);
				// Only a non-empty status list reaches NoticeBiz, so an empty push makes no update
				// call.
				if(noticeReplyReadStatusList!=null&&noticeReplyReadStatusList.list!=null&&noticeReplyReadStatusList.list.size()>0){
					NoticeBiz noticeBiz=new NoticeBiz(context);
					noticeBiz.updateNoticeReplyReadStutas(currentId, noticeReplyReadStatusList.list);
				}
			}
			break;
		case 403:
			// 收到聊天消息：入库、更新消息主页（未读数），再广播给聊天界面和消息主页
			if(tClientPackage.getMsgBody().getVMsgData()!=null&&tClientPackage.getMsgBody().getVMsgData().length>0){
				TReqPushChatMessageBoxs reqPushChatMessageBoxs=JceUtils.fromJce(tClientPackage.getMsgBody().getVMsgData(), TReqPushChatMessageBoxs.class);
				// A null decode or a null box list saves nothing; boxes whose message list is null
				// are skipped one by one.
				if(reqPushChatMessageBoxs!=null&&reqPushChatMessageBoxs.getVMessageBoxs()!=null){
					for(TChatMessageBox box:reqPushChatMessageBoxs.getVMessageBoxs()){
						if(box.vMessages!=null){
							for(TChatMessage chatMessage:box.vMessages){
								saveChatMessage(chatMessage);
							}
						}
					}
				}
			}
			break;
		default:
			break;
		}
		// True once at least one chat message was inserted; later failed inserts do not reset it.
		return isSuccess;
	}

	/**
	 * Saves one pushed chat message for currentId and refreshes the main page and chat screens.
	 * Each step depends on the insert before it succeeding.
	 */
	private void saveChatMessage(TChatMessage chatMessage) {
		boolean group = chatMessage.targettype == 1;
		String fromId = "" + chatMessage.senderid;
		String toId = "" + chatMessage.targeterid;
		// The sender and target ids are compared as strings, so direction is 1 only when currentId
		// sent the message.
		int direction = currentId.equals(fromId) ? 1 : 0;
		// 正在看这个会话时算已读（0），否则未读（1）
		String showing = new PreferencesHelper(context).getString("show_message", null);
		// The key is the group id for group messages and the sender id otherwise. Example: an
		// incoming private message from "42" while show_message is "42" gives read 0; with
		// show_message null, equals(null) is false and read is 1. Outgoing messages are always 0.
		int read = (direction == 0 && !(group ? toId : fromId).equals(showing)) ? 1 : 0;
		ChatMessage c1 = new ChatMessage(currentId, direction, chatMessage.content, fromId, toId,
				chatMessage.type, chatMessage.sendname, CommonUtils.addZeroForNum(chatMessage.sendtime), 1,
				chatMessage.mid + "", read);
		c1.setTargetType(chatMessage.targettype);
		c1.setSid("" + chatMessage.senderPhoto);
		c1.setClientType(chatMessage.clientType);
		c1.settMid(chatMessage.tMid);
		c1.setTeacherauth(chatMessage.teacherauth);
		// A failed insert returns at once, so that message never reaches the main page or the
		// broadcasts.
		if (!MessageDao.getInstance(context).insertMsg(c1)) {
			return;
		}
		isSuccess = true;
		String content;
		// Types 1, 2 and 3 get a bracketed placeholder in the main-page preview instead of the raw
		// content.
		if (chatMessage.type == 1) {
			content = "【图片】";
		} else if (chatMessage.type == 2) {
			content = "【语音】";
		} else if (chatMessage.type == 3) {
			content = "【表情】";
		} else {
			content = chatMessage.content;
		}
		MainPageDao mainDao = MainPageDao.getInstance(context);
		String className = chatMessage.sendname;
		// For a group, the title reuses the name already stored for that group entry, else it is
		// looked up with className(toId). The preview gets the sender prefixed, so sender "A" with
		// text "hi" shows "A：hi".
		if (group) {
			XXTEntity old = mainDao.findOneMsgGroup(toId, "104", currentId, 1);
			className = old != null ? old.getClassName() : className(toId);
			content = chatMessage.sendname + "：" + content;
		}
		XXTEntity xxt = new XXTEntity(currentId, "104", content, className, c1.getTime(), "104", false, read,
				fromId, false, 2);
		xxt.setTargetType(chatMessage.targettype);
		// Group entries are keyed by the group id with direction 0; private ones by currentId with
		// direction 1 and the sender's photo.
		xxt.setReceverId(group ? toId : currentId);
		xxt.setDirection(group ? 0 : 1);
		xxt.setTeacherauth(chatMessage.teacherauth);
		if (!group) {
			xxt.setSid(chatMessage.senderPhoto);
		}
		mainDao.insertReciveMsg(xxt, currentId, true);

		// The first broadcast carries the saved ChatMessage as a parcelable; the second gives the
		// message list type "0" and the identity id.
		Bundle one = new Bundle();
		one.putParcelable("OneMsgReceiver", c1);
		Intent oneIntent = new Intent("android.intent.action.xxtparent.OneMsgBroadcast");
		oneIntent.putExtras(one);
		// setPackage limits delivery to receivers inside this app.
		oneIntent.setPackage(context.getPackageName());
		context.sendBroadcast(oneIntent);
		Intent listIntent = new Intent("android.intent.action.xxtparent.MsgBroadcast");
		listIntent.putExtra("type", "0");
		listIntent.putExtra("mIdentityId", currentId);
		listIntent.setPackage(context.getPackageName());
		context.sendBroadcast(listIntent);
	}

	/** 群（班级）名：从已存的班级分组里找 */
	private String className(String cid) {
		// Looks for the class whose cid, as a string, equals the group id, searching every stored
		// class group.
		List<TClassGroup> groups = App.getInstance() == null ? null : App.getInstance().getClassGroups();
		if (groups != null) {
			for (TClassGroup group : groups) {
				if (group.getVClasses() != null) {
					for (TClass tClass : group.getVClasses()) {
						if (cid.equals("" + tClass.getCid())) {
							return tClass.getName();
						}
					}
				}
			}
		}
		// Empty when App has no instance, no groups are stored or no class matches.
		return "";
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
	}
}
