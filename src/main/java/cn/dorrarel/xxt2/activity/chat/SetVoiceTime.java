/*
 * Turns a recorded voice file into a sent chat message. doInBackground reads the file's length
 * with MediaPlayer, builds a ChatMessage and a main-page XXTEntity, and inserts both through the
 * DAOs off the main thread. onPostExecute then, on the main thread, appends the message to the
 * shared list and passes its id, the duration in milliseconds and the message to the
 * VoiceCompleteListener.
 */
package cn.dorrarel.xxt2.activity.chat;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import cn.dorrarel.xxt2.activity.chat.pojos.ChatMessage;
import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.db.MessageDao;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import cn.dorrarel.xxt2.dao.PreferencesHelper;

import java.io.IOException;
import java.util.List;

public class SetVoiceTime extends AsyncTask<Void, Void, ChatMessage> {
	private String path;
	private String Receiver;
	private String sendId;// 发送者
	/**
	 * Duration in milliseconds; it stays 1000 when the file cannot be read.
	 */
	private int timeLong = 1000;

	List<ChatMessage> messages;
	MainPageDao mainDao;
	MessageDao msgDao; // 获取数据库

	private int TargetType;
	String ReceiverPhoto = "";
	private String name;
	private String serTime;
	private VoiceCompleteListener listener;
	PreferencesHelper mHelper;

	public SetVoiceTime(Context context, String path, String sendId,
			String Receiver, boolean isTeacher, String name, String who,
			List<ChatMessage> messages, MessageDao msgDao, MainPageDao mainDao,int TargetType,
			String serTime, String ReceiverPhoto, VoiceCompleteListener listener) {
		this.path = path;
		this.Receiver = Receiver;
		this.sendId = sendId;
		this.messages = messages;
		this.mainDao = mainDao;
		this.msgDao = msgDao;
		this.TargetType = TargetType;
		this.name = name;
		this.serTime = serTime;
		this.listener = listener;
		mHelper = new PreferencesHelper(context);
		this.ReceiverPhoto = ReceiverPhoto;
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected ChatMessage doInBackground(Void... values) {
		MediaPlayer mediaPlayer = new MediaPlayer();
		timeLong = 1000;
		try {
			mediaPlayer.reset();
			mediaPlayer.setDataSource(path);
			mediaPlayer.prepare();
			timeLong = mediaPlayer.getDuration();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The player is released on every path, including after any of the caught exceptions.
			mediaPlayer.release();
		}
		// The message id is the current time in milliseconds as text. The duration is stored in
		// whole seconds by integer division: 3500 ms gives "3", and anything under 1000 ms gives
		// "0".
		String msgId = System.currentTimeMillis() + "";
		// 拼装消息消息保存到数据库发送给Activity刷新列表展示
		ChatMessage msg = new ChatMessage(sendId, 1,
				serTime, sendId, Receiver, 2, path, timeLong / 1000 + "", "",
				2, msgId,0);
		msg.setTargetType(TargetType);
		 // The sid is the int "Photo" preference as text, or "0" when it is unset.
		 msg.setSid(mHelper.getInt("Photo", 0)+"");
		XXTEntity msg2 = new XXTEntity(sendId, "104",
				"我：【语音】", name, serTime, "104", false,
				0, sendId, false, 2);
		msg2.setTargetType(TargetType);
		msg2.setReceverId(Receiver);
		msg2.setDirection(0);
		msg2.setSid(ReceiverPhoto);
		msgDao.insertMsg(msg);
		mainDao.insertReciveMsg(msg2, sendId, false); 

		return msg;
	}

	@Override
	protected void onPostExecute(ChatMessage message) {
		if (message != null) {
			// the list's adapter reads the shared list on the main thread, so it is changed here and
			// the listener tells the adapter at once
			messages.add(message);
			// 更新聊天页面
			listener.saveTodbComplete(message.getMsgId(), timeLong, message);
		}
	}

}
