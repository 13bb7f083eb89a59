/*
 * Plays the raw start_voice sound once. The constructor creates the MediaPlayer. doInBackground
 * sets a completion listener that releases the player and then starts playback. It returns
 * isSuccess, which nothing here changes from true.
 */
package cn.dorrarel.xxt2.framework.net.task;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;

import cn.dorrarel.xxt2.R;

public class PlayVoidTask  extends AsyncTask<Void, Void, Boolean>{
	MediaPlayer startRecordPlay;
	boolean isSuccess = true;
/**
 * MediaPlayer.create returns a prepared player, so start can be called without a separate prepare
 * step.
 */
public PlayVoidTask(Context context) {
	startRecordPlay = MediaPlayer.create(context, R.raw.start_voice);
}
	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// The listener is attached before start so the player is released as soon as the sound
		// finishes.
		startRecordPlay.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		startRecordPlay.start();
	     return isSuccess ;
	}

	@Override
	protected void onPostExecute(Boolean isS) {
		
	}

}
