/*
 * Base activity for chat screens. It reads the conversation target from the launching intent,
 * routes chat broadcasts to abstract hooks, and builds and sends chat messages over the shared
 * socket connection. Text goes out at once as a command-11601 socket package that wraps a
 * command-400 body. Image and voice files are first uploaded with the Qiniu UploadManager, after
 * an HTTP request for an upload token when none is cached; the subclass then sends the file
 * message from onQniuUploadFinish. Send status is kept in both the MessageDao rows and the
 * in-memory messages list, and the paths here update both: 2 while sending, 1 once the server
 * accepts, 0 on failure.
 */
package cn.dorrarel.xxt2.activity.chat;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.framework.task.AsyncTaskCallBack;
import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.pojos.ChatMessage;
import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.db.MessageDao;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.pojos.tag.upLoadTag;
import cn.dorrarel.xxt2.utils.BitmapUtil;
import cn.dorrarel.xxt2.utils.CompressBitmapListener;
import cn.dorrarel.xxt2.utils.DeleteBitmapTask;
import cn.dorrarel.xxt2.utils.FileUtil;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.TimeUtil;
import cn.dorrarel.xxt2.utils.download.ImageCache;
import cn.dorrarel.xxt2.widget.NotiDialog;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qt.Apollo.TChatMessage;
import com.qt.Apollo.TClientPackage;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TMsgBody;
import com.qt.Apollo.TReqSendChatMessage;
import com.qt.Apollo.TRespGetQiniuUpToken;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespSendChatMessage;

import de.tavendo.autobahn.net.ReceiverListenner;
import de.tavendo.autobahn.net.SocketConnect;
import de.tavendo.autobahn.pojos.CommonRequestSocket;
import de.tavendo.autobahn.pojos.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Subclasses supply the UI and the abstract hooks. This class owns message building, status
 * bookkeeping, the upload flow and the receiver lifecycle.
 */
@SuppressLint("UseSparseArrays")
public abstract class AChatActivity extends BaseActivity implements
		AsyncTaskCallBack {
	protected final int OFFSET = 1;
	protected final int HIS_OFFSET = 2;
	protected final String NETWORD_NULL = "net_word_null";
	protected App app;
	protected List<ChatMessage> messages; // 与当前聊天关联的消息
	protected MessageDao msgDao;
	protected MainPageDao mainDao;
	protected int nullSize = 0;
	protected int MSG_LENGTH = 200;
	protected final int PAGE_MAX_SIZE = 12;
	protected final int MSG_SIZE = 20;
	protected final String GET_HISTORY_TAG = "history_tag";
	protected String PIC_PATH = Constant.Common.YOUJIAOPIC_PATH;
	protected String SOUND_PATH = Constant.Common.YOUJIAOSOUND_PATH;
	protected String Receiver = "";
	protected String ReceiverPhoto = "";
	protected String name;
	protected TimeUtil t;
	/**
	 * Chat target type copied into every outgoing TChatMessage and into each stored message and
	 * summary. It is derived from the intent's flag_tag in init.
	 */
	protected int TargetType = 0;
	/**
	 * Cached upload token. While it is null, every upload first requests a new token. It is reset
	 * to null after a failed first upload attempt.
	 */
	private String Token;
	/**
	 * Maps an original local image path to its compressed copy. The upload code uses it to pick
	 * the file to send and to skip compressing again. onDestroy hands it to DeleteBitmapTask to
	 * remove the copies.
	 */
	Map<String, String> imageMap = new HashMap<String, String>();
	/**
	 * Pending token requests keyed by their random sequence. The HTTP callbacks use it to find
	 * which message to resume or to mark failed.
	 */
	Map<Long,ChatMessage> qniuChatMessageMap = new HashMap<Long, ChatMessage>();

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the screen on for as long as the chat window is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		init();

	}

	private void init() {
		// Creates the picture directory before anything can write images into it.
		FileUtil.makeDir(PIC_PATH);
		mConnect = SocketConnect.getInstance(this);
		registerBoradcastReceiver();
		app = (App) getApplicationContext();
		messages = new ArrayList<ChatMessage>();
		t = new TimeUtil(getApplicationContext());
		
		msgDao = MessageDao.getInstance(getApplicationContext());
		mainDao = MainPageDao.getInstance(getApplicationContext());

		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(
				this);
		cacheParams.setMemCacheSizePercent(0.25f); // Set memory cache to 25% of
													// app memory
		Receiver = getIntent().getStringExtra("flag_id");
		ReceiverPhoto = getIntent().getStringExtra("flag_photo");
		name = getIntent().getStringExtra("flag_name");
		// A flag_tag of 3 maps to target type 2, and every other value passes through. For
		// example, 3 becomes 2, 1 stays 1, and a missing extra gives 0.
		int flag = getIntent().getIntExtra("flag_tag", 0);
		if (flag == 3) {
			TargetType = 2;
		} else {
			TargetType = flag;
		}
	}

	/**
	 * Subscribes to the app's chat actions plus connectivity changes. One receiver instance is
	 * stored so onDestroy can unregister it.
	 */
	private void registerBoradcastReceiver() {
		IntentFilter myIntentFilter = new IntentFilter();
		myIntentFilter.addAction("android.intent.action.xxtparent.DownLoadVoiceBroadcast");
		myIntentFilter.addAction("android.intent.action.xxtparent.DownLoadImgBroadcast");
		myIntentFilter.addAction("android.intent.action.xxtparent.DownLoadImgFaile");
		myIntentFilter.addAction("android.intent.action.xxtparent.DownVoiceFaile");
		myIntentFilter.addAction("android.intent.action.xxtparent.FMsgBroadcast");
		myIntentFilter.addAction("android.intent.action.xxtparent.OneMsgBroadcast");
		myIntentFilter.addAction("android.intent.action.xxtparent.ClearHistroyBroadcast");
		myIntentFilter
				.addAction("android.intent.action.xxtparent.ReLoadBroadcast");
		myIntentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		myBroadcastReciver = new MyBroadcastReciver();
		// From Android 13 an export flag is required for runtime receivers. RECEIVER_NOT_EXPORTED
		// keeps other apps' broadcasts out, while system broadcasts such as connectivity changes
		// still arrive.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(myBroadcastReciver, myIntentFilter,
					Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(myBroadcastReciver, myIntentFilter);
		}
	}

	/**
	 * Dispatches each action to one abstract hook, pulling only the extras that action carries.
	 * Actions that match no branch are ignored.
	 */
	private class MyBroadcastReciver extends BroadcastReceiver {

		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			logUtil.debug("chat","聊天接收到广播：" + action);
			if (action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
				ConnectivityAction();
			}else if (action
					.equals("android.intent.action.xxtparent.ReLoadBroadcast")) {
				// Reload and resend broadcasts carry the message as a Parcelable under
				// "ChatMessage". A single incoming message uses the "OneMsgReceiver" key instead.
				ChatMessage c = intent.getExtras().getParcelable("ChatMessage");
				Reload(c);
			}else if (action
					.equals("android.intent.action.xxtparent.DownLoadImgBroadcast")) {
				String msgId = intent.getStringExtra("msgId");
				DownloadImg(msgId);
			}else if (action
					.equals("android.intent.action.xxtparent.DownLoadImgFaile")) {
				String msgId = intent.getStringExtra("msgId");
				DownloadImgFailure(msgId);
			}else if (action
					.equals("android.intent.action.xxtparent.DownLoadVoiceBroadcast")) {
				String msgId = intent.getStringExtra("msgId");
				String sendid = intent.getStringExtra("sendid");
				String fromType = intent.getStringExtra("fromType");
				DownloadVoice(msgId, sendid, fromType);
			}else if (action
					.equals("android.intent.action.xxtparent.DownVoiceFaile")) {
				String msgId = intent.getStringExtra("msgId");
				DownloadVoiceFailure(msgId);
			}
			else if (action
					.equals("android.intent.action.xxtparent.FMsgBroadcast")) {
				Log.d("chat", "重新发送失败消息");
				ChatMessage currentFMsg = intent.getExtras().getParcelable(
						"ChatMessage");
				ReSendFailure(currentFMsg);

			}else if(action
					.equals("android.intent.action.xxtparent.ClearHistroyBroadcast")){
				ClearHistory();
			}else if(action
					.equals("android.intent.action.xxtparent.OneMsgBroadcast")){
				ChatMessage OneMsg =intent.getExtras().getParcelable(
						"OneMsgReceiver");
				ReceivedMsg(OneMsg);
			}
		}
	}
	protected abstract void ReceivedMsg(
			ChatMessage oneMsg);

	protected abstract void DownloadVoiceFailure(String msgId);

	protected abstract void DownloadVoice(String msgId,String sendId,String fromType);

	// 接收消息 下载图片失败
	protected abstract void DownloadImgFailure(String msgId);
	// 接收消息 下载图片成功
	protected abstract void DownloadImg(String MsgId);
	// 处理联网消息
	protected abstract void ConnectivityAction();

	// 重发失败消息
	protected abstract void ReSendFailure(ChatMessage currentFMsg);

	// 接收广播
	protected MyBroadcastReciver myBroadcastReciver;

	// 重新加载广播
	protected abstract void Reload(ChatMessage c);
	
	protected abstract void ClearHistory();

	/**
	 * 向好友发送消息
	 */
	protected void doSendText(final String sendId, String receiver, int type,
			String s) {
		// If either id does not parse as a long, the exception is swallowed and that id stays 0 in
		// the outgoing package.
		long receiverId = 0, send = 0;
		// The local message id is the current millisecond time. It links the stored row, the list
		// entry and the upLoadTag, so the socket listener can later find the message to update.
		String msgId = System.currentTimeMillis() + "";
		try {
			send = Long.parseLong(sendId);
			 receiverId = Long.parseLong(receiver);
		} catch (Exception e) {
		}
		int teacherauth = mPreHelper.getInt("teacherauth", 0);
		// Sender display name, icon and teacher flag come from preferences. The server also
		// receives a fresh timestamp and the current TargetType.
		TChatMessage dChatMessage = new TChatMessage(0, s, receiverId,
				send, TargetType, getSerTime(), type, 1, 0, mPreHelper.getString("Name", ""),mPreHelper.getString("Icon", ""),(short)teacherauth);
		TReqSendChatMessage dSendChatMessage = new TReqSendChatMessage(
				dChatMessage);
		// Response handling in getReceiveListenner only reacts to bodies with command id 400, so
		// every chat send uses this value.
		TMsgBody dmsg = new TMsgBody((short) 400, (short) 1,
				JceUtils.jceStructToBytes(dSendChatMessage), 0, "");
		TClientPackage dClientPackage = new TClientPackage(
				mPreHelper.getId(),
				System.currentTimeMillis(), dmsg);
		CommonRequestSocket msg = new CommonRequestSocket();
		msg.Command = 11601;
		// The request number is the package's sequence, so the socket layer can match the reply to
		// this request.
		msg.Number = dClientPackage.getISequence() + "";
		msg.Type = 1;
		// With a null receiver, nothing is stored, shown or sent.
		if (receiver != null) {
			upLoadTag uploadTag = new upLoadTag();
			uploadTag.msgId = msgId;
			uploadTag.msgType = type;
			msg.setTag(uploadTag);
			msg.setClientPackage(dClientPackage);
			mConnect.setShowDialog(false);// 发送时不需要提示等待...
			// The row is saved even when offline, with status 0, so the failed message shows up
			// and can be resent later.
			int sendStatic;
			if (mConnect.isConnected()) {
				sendStatic = 2;// 发送中
			} else {
				sendStatic = 0;// 发送失败
			}
			ChatMessage sentMsg = new ChatMessage(sendId, 1, s, sendId,
					receiver, type, "", getSerTime(), sendStatic, msgId, 0);
			sentMsg.setTargetType(TargetType);
			sentMsg.setSid(mPreHelper.getInt("Photo", 0)+"");
			messages.add(sentMsg);
			String contentText;
			// Type 3 content appears as a placeholder in the main-page summary instead of its raw
			// text.
			if (type == 3) {
				contentText = "【表情】";
			} else {
				contentText = s;
			}
			// Summary entry for the main conversation list, prefixed with "我：" to mark it as the
			// user's own message.
			XXTEntity xxt = new XXTEntity(sendId, "104", "我：" + contentText,
					name, getSerTime(), "104", false, 0, sendId,
					false, 2);
			xxt.setTargetType(TargetType);
			xxt.setReceverId(receiver);
			xxt.setSid(ReceiverPhoto);

			// Both rows are written before writeText, so a fast server reply can update the stored
			// status of an existing row.
			msgDao.insertMsg(sentMsg);
			mainDao.insertReciveMsg(xxt, sendId, false);
			mConnect.writeText(msg, getReceiveListenner());
			refreshMsg(true);
		}

	}

	/**
	 * Sends the chat message for a file that is already uploaded. The upload key goes to the
	 * server as content, while the local path is stored as the message's file URL.
	 */
	protected void doSendFileMsg(String sendid, String receiver,
			String Datatype, String callbackFileName, int msgType,
			String msgId, String localFName) {
		long receiverId = 0, send = 0;
		try {
			send = Long.parseLong(sendid);
			receiverId = Long.parseLong(receiver);
		} catch (Exception e) {
		}
		int teacherauth = mPreHelper.getInt("teacherauth", 0);
		TChatMessage dChatMessage = new TChatMessage(0, callbackFileName,
				receiverId, send, TargetType, getSerTime(), msgType, 1, 0,
				 mPreHelper.getString("Name", ""), mPreHelper.getString("Icon", ""),(short)teacherauth);
		TReqSendChatMessage dSendChatMessage = new TReqSendChatMessage(
				dChatMessage);
		TMsgBody dmsg = new TMsgBody((short) 400, (short) 1,
				JceUtils.jceStructToBytes(dSendChatMessage), 0, "");
		TClientPackage dClientPackage = new TClientPackage(mPreHelper
				.getId(), System.currentTimeMillis(), dmsg);
		CommonRequestSocket msg = new CommonRequestSocket();
		msg.Command = 11601;
		msg.Number = dClientPackage.getISequence() + "";
		msg.Type = 1;
		upLoadTag uploadTag = new upLoadTag();
		uploadTag.msgId = msgId;
		uploadTag.msgType = msgType;
		msg.setTag(uploadTag);
		msg.setClientPackage(dClientPackage);
		mConnect.setShowDialog(false);// 发送时不需要提示等待...

		// Only when connected are the stored row and the matching list entries pointed at the
		// local file. Offline, the message is marked failed instead.
		if (mConnect.isConnected()) {
			switch (msgType) {
			case 1:
				String tmpFileName = localFName;
				msgDao.updateMsgFileUrl(msgId, tmpFileName, sendid);
				for (ChatMessage cc : messages) {
					if (cc.getMsgId().equals(msgId)) {
						cc.setFileUrl(tmpFileName);
					}
				}
				break;
			case 2:
				msgDao.updateMsgFileUrl(msgId, localFName, sendid);
				for (ChatMessage cc : messages) {
					if (cc.getMsgId().equals(msgId)) {
						cc.setFileUrl(localFName);
					}
				}
			default:
				break;
			}
		} else {
			setMsgFailue(uploadTag.msgId);
		}
		// The package is written whether or not the connection is up. The listener then settles
		// the final status.
		mConnect.writeText(msg, getReceiveListenner());
		refreshMsg(true);
	}

	/**
	 * 重新发送文本
	 */
	public void reSendText(int type, ChatMessage cm) {
		// Reusing the original message id lets the listener update the same row and list entry
		// instead of creating a new message.
		String msgId = cm.getMsgId();
		Log.d("chat", "重新发送消息id=" + cm.getMsgId());
		String sendId = cm.getFromId();
		long receiverId = 0, send = 0;
		// The local Receiver comes from the message's own target and shadows the field, so a
		// resend goes to whoever the message was first sent to.
		String Receiver=cm.getToId();
		try {
			send = Long.parseLong(sendId);
			 receiverId = Long.parseLong(Receiver);
		} catch (Exception e) {
		}
		int teacherauth = mPreHelper.getInt("teacherauth", 0);
		TChatMessage dChatMessage = new TChatMessage(0, cm.getContent(), receiverId,
				send, TargetType, getSerTime(), type, 1, 0, mPreHelper.getString("Name", ""), mPreHelper.getString("Icon", ""),(short)teacherauth);
		TReqSendChatMessage dSendChatMessage = new TReqSendChatMessage(
				dChatMessage);
		TMsgBody dmsg = new TMsgBody((short) 400, (short) 1,
				JceUtils.jceStructToBytes(dSendChatMessage), 0, "");
		TClientPackage dClientPackage = new TClientPackage(
				mPreHelper.getId(),
				System.currentTimeMillis(), dmsg);
		CommonRequestSocket msg = new CommonRequestSocket();
		msg.Command = 11601;
		msg.Number = dClientPackage.getISequence() + "";
		msg.Type = 1;
		upLoadTag uploadTag = new upLoadTag();
		uploadTag.msgId = msgId;
		uploadTag.msgType = type;
		msg.setTag(uploadTag);
		msg.setClientPackage(dClientPackage);
		mConnect.setShowDialog(false);// 发送时不需要提示等待...
		// The list entry is always set to sending, but the stored row gets 0 when offline. The UI
		// and the database can therefore differ until the next reply or reload.
		if (messages != null) {
			for (ChatMessage cc : messages) {
				if ((cc.getMsgId() != null && msgId != null)
						&& cc.getMsgId().equals(msgId)) {
					cc.setMsgStatic(2);
				}
			}

		}
		if (!mConnect.isConnected()) {
			// On resend the fourth argument is the local id itself. On success the listener passes
			// the server index in that slot instead.
			msgDao.updateMsgStatic(msgId, 0,sendId,msgId);
		} else {
			msgDao.updateMsgStatic(msgId, 2,sendId,msgId);
		}
		mConnect.writeText(msg, getReceiveListenner());
		refreshMsg(false);

	}

	/**
	 * 重新发送图片or语音
	 */
	protected String reSendFile(ChatMessage mc, int mSendType, int type) {

		if (mConnect.isConnected()) {
			String msgId = mc.getMsgId();
			String tempFile = mc.getFileUrl();
			String picDir = PIC_PATH;
			System.out.println("重发的type=" + type);
			String path;
			// Type 33 selects the picture directory and any other type selects the sound
			// directory.
			if (33 == type) {
				path = PIC_PATH + "/";
			} else {
				path = SOUND_PATH + "/";
			}
			msgDao.updateMsgStatic(msgId, 2,mc.getFromId(),msgId);
			if (messages != null) {
				for (ChatMessage cc : messages) {
					if ((cc.getMsgId() != null && msgId != null)
							&& cc.getMsgId().equals(msgId)) {
						cc.setMsgStatic(2);
					}
				}

			}
			refreshMsg(false);
			upload(path, msgId, mSendType, type,
					tempFile, mc);
		}
		// Returns the message's file URL whether or not an upload was started.
		return mc.getFileUrl();

	}
	//上传文件前先判断是否需要压缩图片
		protected void upload(String path, final String msgId, int msgType,
				int type, final String localFName,final ChatMessage chatMessage) {
			if(chatMessage.getMessageType() == 1){
				List<String> filePathList = new ArrayList<String>() ;
				// For example, the first upload of a.jpg finds no entry and compresses it, and the
				// callback records a.jpg mapped to its compressed copy. A retry then finds the
				// entry and skips compression.
				if(TextUtils.isEmpty(imageMap.get(localFName))){
					filePathList.add(localFName);
				}
				if(filePathList.size() > 0){
					BitmapUtil.compressBitmapAsync(filePathList,null,new CompressBitmapListener() {
						
						@Override
						public void onCompressBitmapComplete(Map<String, String> pathMap) {
							if (pathMap != null && !pathMap.isEmpty()) {
								for(Map.Entry<String, String> entry:pathMap.entrySet()){
									imageMap.put(entry.getKey(), entry.getValue());//进行全局存储用来删除临时压缩文件
								}
								
							}
							// Without a token the file is not uploaded here. The token response
							// calls reSendFile, which re-enters this method with Token set.
							if (Token == null) {
								GetQniuToken(chatMessage);
							} else {
								uploadFileToQniu(chatMessage, localFName, Token);
							}
						}
					});
					// This return stops the synchronous branch below from running as well, so the
					// file is uploaded only once, from the callback.
					return;
				}
			}
			if (Token == null) {
				GetQniuToken(chatMessage);
			} else {
				uploadFileToQniu(chatMessage, localFName, Token);
			}
		}

	/**
	 * 获取当前时间戳
	 */
	protected String getSerTime() {
		// Uses the device clock in milliseconds as a string. No server time is involved.
		return System.currentTimeMillis() + "";
	}

	public void onResume() {
		super.onResume();
	}

	protected void onPause() {
		super.onPause();
	}

	protected void hintKeyBoard(EditText t) {
		CommonUtils.hintKb(this, t);
	}

	protected void openKeyBoard(EditText t) {
		CommonUtils.openKb(this, t);
	}
	
	protected void onDestroy() {
		// Unregistering pairs with the registration in init.
		unregisterReceiver(myBroadcastReciver);
		super.onDestroy();
		// Compressed temporary images recorded during uploads are deleted in the background.
		if(!imageMap.isEmpty()){
			new DeleteBitmapTask(imageMap).execute();
		}
	};

	/**
	 * 聊天界面刷新或同步当前聊天界面
	 * 
	 * @param state
	 */
	protected abstract void refreshMsg(boolean state);

	@Override
	public void resolveResultData(IResult r) {

	}

	/**
	 * Compares the trimmed text length with CHAT_SIZE, so surrounding spaces do not count. It
	 * returns true after showing a one-button notice, and the caller should then stop sending.
	 */
	protected boolean outSizeDialog(TextView t) {
		if (t.getText().toString().trim().length() > Constant.Common.CHAT_SIZE) {
			String fontSize = getResources().getString(R.string.font_size);
			String noti = String.format(fontSize, Constant.Common.CHAT_SIZE);
			final NotiDialog dialog = new LoginDialog(this).showDialog_onebtn(
					getString(R.string.comm_notice), noti,
					getString(R.string.i_know));
			dialog.setKnowListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					dialog.dismiss();
				}
			});
			dialog.show();
			return true;
		} else {
			return false;
		}
	}

	// 设置消息状态
	protected abstract void setMsgFailue(String id);

	/**
	 * Timeout path that marks a message failed. Messages already at status 1 are left alone,
	 * because a late success must not be overwritten.
	 */
	protected void setMessageStatic(upLoadTag tag) {
		try {
			ChatMessage c = msgDao.findMsgByMsgId(tag.msgId,getCurrentIdentityId());
			if (c.getMsgStatic() != 1) {
				msgDao.updateMsgStatic(tag.msgId, 0,getCurrentIdentityId(),tag.msgId);
			}
			for (ChatMessage cc : messages) {
				if (cc.getMsgId().equals(tag.msgId)) {
					if (cc.getMsgStatic() != 1) {
						cc.setMsgStatic(0);
					}
				}
			}

		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A new listener is built for each request. Only command-400 replies and timeouts change
	 * message status; other commands are ignored.
	 */
	protected ReceiverListenner getReceiveListenner() {
		return new ReceiverListenner() {

			@Override
			public void onTimeOut(Request received) {
				logUtil.debug("chat","聊天界面超时了了");
				if (400 == received.getClientPackage().getMsgBody()
						.getNCMDID()) {
					// Every send path attaches an upLoadTag, so this cast holds for chat packages.
					upLoadTag tag = (upLoadTag) received.getTag();
					if(tag.msgId == null){
						logUtil.debug("chat","onTimeOut请求超时而且upLoadTag.msgId == null 设置消息状态不成功");
						// 3000 is passed to the subclass as the request id of a timeout.
						// OnReceived always gets -1.
						OnTimeOut(3000, received);
					}else{
					setMessageStatic(tag);
					OnTimeOut(3000, received);
					}
				}

			}

			@Override
			public void onReceived(de.tavendo.autobahn.pojos.IResult received) {
				logUtil.debug("chat","聊天界面onReceived");
				if (400 == received.getClientPackage().getMsgBody()
						.getNCMDID()) {
					TClientPackage clientPackage = received
							.getClientPackage();
					upLoadTag tag = (upLoadTag) received.getTag();
					// A body result of 0 means the server accepted the message. Its returned index
					// is stored with status 1.
					if (clientPackage.getMsgBody().getIRet() == 0) {
						TRespSendChatMessage d = JceUtils.fromJce(clientPackage
								.getMsgBody().getVMsgData(),
								TRespSendChatMessage.class);
						if(tag.msgId == null){
							logUtil.debug("chat","onReceived请求返回成功，但是upLoadTag.msgId == null 设置消息状态不成功");
							return;
						}
						try {
							msgDao.updateMsgStatic(tag.msgId, 1,getCurrentIdentityId(),
									d.getIndex() + "");
							for (ChatMessage cc : messages) {
								if (cc.getMsgId().equals(tag.msgId)) {
									cc.setMsgStatic(1);
								}
							}
						} catch (NullPointerException e) {
							e.printStackTrace();
						}
						logUtil.debug("chat","聊天界面onReceived 发送成功");
					} else {
						if(tag.msgId == null){
							logUtil.debug("chat","聊天界面onReceived 发送失败 msgId == null 设置状态失败");
							return;
						}
						setMsgFailue(tag.msgId);
						logUtil.debug("chat","聊天界面onReceived 发送失败");
					}
					// Reached after both success and failure, but not when the tag has no message
					// id.
					OnReceived(-1, received);
				}

			}

			@Override
			public void onHandDone() {

			}

			@Override
			public void onError(int type, String error, int errorCode,
					int namespaceId) {
				logUtil.debug("chat","聊天界面onError");
				// Errors are only forwarded, and no message status changes here.
				OnError(type, error, errorCode, namespaceId);

			}

			@Override
			public void onServiceMessage(TClientPackage data) {

			}
		};
	}

	protected abstract void OnTimeOut(int requestid,Request dRequestss);

	protected abstract void OnReceived(int requestid,de.tavendo.autobahn.pojos.IResult dResultss);

	protected abstract void OnError(int type, String error, int errorCode,
			int namespaceId);
	
	/**
	 * Called after a successful upload with the storage key and the original local path, not the
	 * path of the compressed copy.
	 */
	protected abstract void onQniuUploadFinish(ChatMessage data,String key,String path);

	@Override
	public boolean preResolveResult(IResult r) {

		return false;
	}

	/**
	 * These AsyncTaskCallBack hooks are not used by this class and return nothing usable.
	 */
	@Override
	public Context getContext() {

		return null;
	}

	@Override
	public Handler getCallbackHandler() {

		return null;
	}
	private void GetQniuToken(ChatMessage data){
		doGetQniuToken(data);
	}
	/**
	 * Uploads the compressed copy when one is recorded for the path. If the file is missing, the
	 * message is marked failed without uploading.
	 */
	private void uploadFileToQniu(final ChatMessage data,final String path,final String token){
		String upPath = path;
		if(!TextUtils.isEmpty(imageMap.get(path))){
			upPath =  imageMap.get(path);
		}
		File file = new File(upPath);  

		if (!file.exists()) {  
		    LogUtil.debug("uploader", "文件不存在");  
		    setMsgFailue(data.getMsgId());
		    return;
		}  

		// The first attempt uses the bare file name as the storage key.
		String key=file.getName();
		UploadManager uploadManager=new UploadManager();  
		uploadManager.put(file, key, token,  
		        new UpCompletionHandler() {  
		            @Override  
		            public void complete(String key, ResponseInfo info,  
		                    JSONObject response) {  
		                // Outcome: success goes to the subclass; status 614 retries once with a
		                // different key; any other failure clears Token and marks the message
		                // failed.
		                if(info.isOK())  
		                {  
		                     LogUtil.debug("qiniu", "上传OK key="+key);  
		                     LogUtil.debug("qiniu", "上传OK response="+response);  
		                     onQniuUploadFinish(data, key, path);
		                }  
		                else if(614 == info.statusCode){
		                	uploadFileToQniuAgain(data, path);
		                }else  
		                {  
		                	// Clearing the token makes the next upload request a fresh one.
		                	Token = null;
		                	setMsgFailue(data.getMsgId());
		                    LogUtil.debug("qiniu","上传失败");  
		                }  
		            }  
		        }, null);  

	}
	/**
	 * Single retry after a 614 reply. It resolves the file the same way but builds a new key, and
	 * any failure here is final.
	 */
	private void uploadFileToQniuAgain(final ChatMessage data,final String path){
		String upPath = path;
		if(!TextUtils.isEmpty(imageMap.get(path))){
			upPath =  imageMap.get(path);
		}
		File file = new File(upPath);  

		if (!file.exists()) {  
		    LogUtil.debug("uploader", "文件不存在");  
		    setMsgFailue(data.getMsgId());
		    return;
		}  

		// The key is prefixed with the current milliseconds, so time 123 with a.jpg gives
		// "123a.jpg".
		String key= System.currentTimeMillis()+file.getName();
		UploadManager uploadManager=new UploadManager();  
		uploadManager.put(file, key, Token,  
		        new UpCompletionHandler() {  
		            @Override  
		            public void complete(String key, ResponseInfo info,  
		                    JSONObject response) {  
		                if(info.isOK())  
		                {  
		                     LogUtil.debug("qiniu", "上传OK key="+key);  
		                     LogUtil.debug("qiniu", "上传OK response="+response);  
		                     onQniuUploadFinish(data, key, path);
		                }else  
		                {  
		                	// Unlike the first attempt, a failure here keeps the cached Token.
		                	setMsgFailue(data.getMsgId());
		                    LogUtil.debug("qiniu","上传失败");  
		                }  
		            }  
		        }, null);  

	}
	
	/**
	 * Requests an upload token with command 703. The random sequence, the UUID hash widened to a
	 * long, is remembered with its message so the reply can be matched back.
	 */
	private void doGetQniuToken(ChatMessage chatMessage) {
		
		long iSequence = UUID.randomUUID().hashCode();
		qniuChatMessageMap.put(iSequence, chatMessage);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(703, null, iSequence, createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.chatservice.example:80/omsproxy", httpPackage, this);
	}
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		if (703 == respPackage.getNCMDID()) {
			// Removing the entry resolves each pending request only once. Replies with unknown
			// sequences yield null and change no message.
			ChatMessage data = qniuChatMessageMap.remove(respPackage.getISequence());
			TRespGetQiniuUpToken respGetQiniuUpToken = JceUtils.fromJce(
					respPackage.getVecData(), TRespGetQiniuUpToken.class);
			if (respPackage.getIResult() == 0 && respGetQiniuUpToken != null) {

				// 保存不会随帐号变化
				noClearPreHelper.setString("QiNiuUrl", respGetQiniuUpToken.getUrl());
				// With the token cached, reSendFile restarts the upload. It uses type 33 for
				// images and 34 for voice, so each picks the right directory.
				Token = respGetQiniuUpToken.getToken();
				
				if(data !=null){
					if (data.getMessageType()==1) {//图片
						reSendFile(data,1,33);
					}else if(data.getMessageType()==2){//语音
						reSendFile(data,2,34);
					}
				}
			} else {
				// A failed or empty token reply marks the waiting message failed.
				if(data != null){
					setMsgFailue(data.getMsgId());
				}

			}
			
		}

	}
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		// A timeout and an unavailable network are both final for the pending request: the entry
		// is dropped and its message is marked failed.
		ChatMessage data = qniuChatMessageMap.remove(httpPackage.getISequence());
		if(data != null){
			setMsgFailue(data.getMsgId());
		}
	}
	
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		// Same cleanup as the timeout case, so a token request never leaves its message stuck at
		// sending.
		ChatMessage data = qniuChatMessageMap.remove(httpPackage.getISequence());
		if(data != null){
			setMsgFailue(data.getMsgId());
		}
	}
}
