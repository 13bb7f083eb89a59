/*
 * Background task that turns a downloaded voice file described by a Bundle into a stored chat
 * message. doInBackground reads the path, ids, time, names and source from the Bundle, measures
 * the clip length with MediaPlayer, builds a ChatMessage and inserts it through MessageDao.
 * onPostExecute then broadcasts the message id, sender id and source on the main thread.
 */
package cn.dorrarel.xxt2.service;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;

import cn.dorrarel.xxt2.activity.chat.pojos.ChatMessage;
import cn.dorrarel.xxt2.activity.db.MessageDao;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.dao.PreferencesHelper;

import com.j256.ormlite.dao.Dao;

import java.io.IOException;

/**
 * 语音下载完毕设置语音路径
 */
public class SetVoiceToDb extends AsyncTask<Void, Void, Boolean> {

	private Context context;
	

	Bundle bundle;
	
	MessageDao msgDao;
	PreferencesHelper mPreHelper;
	String id ;
	String msgId;
	boolean isSuccess = true;
	
	String fromType="0";

	public SetVoiceToDb(Context context, Bundle bundle, Dao<ChatMessage, ?> dao,MessageDao msgDao,PreferencesHelper mPreHelper) {
		this.context = context;
		this.bundle = bundle;
		this.msgDao = msgDao;
		this.mPreHelper = mPreHelper;
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected Boolean doInBackground(Void... params) {

		String path = bundle.getString("path");
		String Receiverid = bundle.getString("Receiverid");
		id = bundle.getString("Id");
		msgId = bundle.getString("msgId");
		String sendTime = bundle.getString("time");
		String username = bundle.getString("name");
		String usertype = bundle.getString("usertype");
		
		fromType = bundle.getString("fromType");

		MediaPlayer millonSecond = new MediaPlayer();
		// Defaults to 1000 ms, so a file that cannot be prepared is stored as one second long.
		int timeLong = 1 * 1000;
		try {
			millonSecond.reset();
			millonSecond.setDataSource(path);
			millonSecond.prepare();
			timeLong = millonSecond.getDuration();
		} catch (IllegalArgumentException e) {

			e.printStackTrace();
		} catch (IllegalStateException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} finally {
			// Released in finally, so the player is freed whether or not preparation failed.
			millonSecond.release();
		}
		// The duration is stored as whole seconds in text, for example 4700 ms becomes "4"; the
		// send time goes through CommonUtils.addZeroForNum first.
		ChatMessage system = new ChatMessage(Receiverid, 0,CommonUtils.addZeroForNum(sendTime), id, Receiverid, 2, path, timeLong / 1000 + "", username, 1, msgId, 1);
		system.setSrc(fromType);
		// For usertype "0" the sid is read from the preference key formed by the id plus "_qufen",
		// or null if that key is absent.
		if("0".equals(usertype)){
			system.setSid(mPreHelper.getString(id+"_qufen", null));
		}
		msgDao.insertMsg(system);

		// isSuccess keeps its initial true, so the task reports true even when the duration could
		// not be read.
		return isSuccess;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		Intent intent = new Intent("android.intent.action.xxt.DownLoadVoiceBroadcast");
		intent.putExtra("msgId", msgId);
		intent.putExtra("sendid", id);
		intent.putExtra("fromType", fromType);
		context.sendBroadcast(intent);

	}
}
