/*
 * Reads the duration of the voice file named by the bundle's "path" on a background thread. It
 * then hands that duration, the bundle's "msgId" and a null message to the VoiceCompleteListener
 * on the main thread.
 */
package cn.dorrarel.xxt2.activity.chat;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;

import cn.dorrarel.xxt2.activity.chat.pojos.ChatMessage;
import cn.dorrarel.xxt2.activity.db.MessageDao;

import com.j256.ormlite.dao.Dao;

import java.io.IOException;

public class SetVoiceToDb extends AsyncTask<Void, Void, Integer>{
	Bundle bundle;
	String msgId;
	VoiceCompleteListener listener;
	public SetVoiceToDb(Context context, Bundle bundle, Dao<ChatMessage, ?> dao, MessageDao msgDao, String sendId, VoiceCompleteListener listener) {
		this.bundle = bundle;
		this.listener = listener;
	}
	
	@Override
	protected void onPreExecute() {
		
	}

	@Override
	protected Integer doInBackground(Void... values) {
		String path = bundle.getString("path");
		// Kept in a field because onPostExecute runs later on the main thread and passes it to the
		// listener.
		msgId = bundle.getString("msgId");
		MediaPlayer mediaPlayer = new MediaPlayer();
		// Stays 1000 ms when the file is missing or cannot be prepared; otherwise it is
		// MediaPlayer's duration in milliseconds.
		int timeLong = 1000;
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
			mediaPlayer.release();
		}
		
		return timeLong;
	}
	
	@Override
	protected void onPostExecute(Integer result) {
		listener.saveTodbComplete(msgId , result, null);
	}
	
}
