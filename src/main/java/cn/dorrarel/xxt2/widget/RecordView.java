/*
 * A voice widget that records into a timestamped file. During a take, one Timer samples the level
 * every 70 ms and another counts down from MAXLENGTH once a second, and both post to the handler.
 * The handler swaps the level image. When the countdown runs out, the handler stops the take
 * itself, reports it through onComplete and sets recordOnSend. stopRecordex and cancelRecord check
 * recordOnSend, so an auto-sent take is neither sent twice nor deleted. stopPlayRecord stops
 * playback and any running animations held in the public animations list.
 */
package cn.dorrarel.xxt2.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.net.task.PlayVoidTask;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.FileUtil;
import cn.dorrarel.xxt2.utils.MediaManager;
import cn.dorrarel.xxt2.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class RecordView extends RelativeLayout {
	/**
	 * MAXLENGTH 最大录音长度
	 */
	static final int MAXLENGTH = 60;
	/**
	 * 录音存储路径
	 */
	static final String SOUND_PATH = Constant.Common.YOUJIAOSOUND_PATH;

	public MediaManager mediaManager;
	private ImageView recordShow;
	private ImageView recordDelete;
	private RelativeLayout recordShowRl;
	private TextView recordTimeTv;
	private ProgressBar recordProcess;
	private LayoutInflater inflater;
	private RecordListenner iListenner;
	private Context context;
	/**
	 * Seconds left in the countdown; it is reset to MAXLENGTH whenever a running take is stopped,
	 * and it is shown only at 10 or less.
	 */
	private int sec = MAXLENGTH;
	private TextView textView1,textViewDelete;
	public AudioManager am;
	/**
	 * Set when the countdown auto-sends a take; the next stopRecordex or cancelRecord clears it
	 * instead of acting again.
	 */
	private boolean recordOnSend = false;

	private String recordPath = "";
	private long recordStartTime;
	private long recordEndTime;
	protected static final int minRecordSec = 1;

	public List<AnimationDrawable> animations = new ArrayList<AnimationDrawable>();

	public RecordView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public RecordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public RecordView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	private void init() {
		inflater = LayoutInflater.from(getContext());
		View v = inflater.inflate(R.layout.record_layout, null);
		addView(v);
		mediaManager = new MediaManager();
		
		recordShow = (ImageView) findViewById(R.id.recordShow);
		recordDelete = (ImageView) findViewById(R.id.recordDelete);
		recordTimeTv = (TextView) findViewById(R.id.recordTimeTv);
		recordProcess = (ProgressBar) findViewById(R.id.recordProcess);
		recordShowRl = (RelativeLayout) findViewById(R.id.recordShowRl);

		textView1 = (TextView) findViewById(R.id.textView1);
		textViewDelete = (TextView) findViewById(R.id.textView_delete);
	}

	/**
	 * Replaces the manager created in init; all later isRecord and isPlaying checks read from the
	 * new manager.
	 */
	public void setMediaManager(MediaManager m){
		this.mediaManager = m;
	}
	
	public void showDelete() {
		recordDelete.setVisibility(View.VISIBLE);
		textViewDelete.setVisibility(View.VISIBLE);
		recordShow.setVisibility(View.INVISIBLE);
		textView1.setVisibility(View.INVISIBLE);
	}

	public void hideDelete() {
		recordDelete.setVisibility(View.GONE);
		textViewDelete.setVisibility(View.GONE);
		recordShow.setVisibility(View.VISIBLE);
		textView1.setVisibility(View.VISIBLE);
	}

	private Timer timer;
	private TimerTask task;
	private Timer secTimer;
	private TimerTask secTask;

	/**
	 * 开始录音，并启动音量与倒计时的定时任务
	 * 
	 * @param listenner
	 */
	public void startRecord(RecordListenner listenner) {
		hideDelete();
		this.iListenner = listenner;
		if (!ActivityTools.isSDCardExist()) {
			ToastUtil.showMessage(context, "没有SD卡");
			return;
		}
		FileUtil.makeDir(SOUND_PATH);

		stopPlayRecord();

		// A startRecord call during a running take returns here and keeps the running timers.
		if (mediaManager.isRecord) {
			return;
		}
		recordStartTime = System.currentTimeMillis();
		String fileName = recordStartTime + ".mp3";
		recordPath = Constant.Common.YOUJIAOSOUND_PATH + "/" + fileName;
		File file1 = new File(Constant.Common.YOUJIAOSOUND_PATH);
		if (!file1.exists()) {
			try {
				file1.mkdir();
			} catch (Exception e) {
			}
		}
		PlayVoidTask playVoidTask = new PlayVoidTask(context);
		playVoidTask.execute();

		try {
			mediaManager.beginRecord(recordPath);
			recordProcess.setVisibility(View.GONE);
			recordShowRl.setVisibility(View.VISIBLE);
		

			// Timers and tasks are created only when null, because a cancelled Timer or TimerTask
			// cannot be scheduled again; endTimer nulls them so each take gets fresh ones.
			if(timer == null){
				timer = new Timer();
			}
			if(secTimer==null){
				secTimer = new Timer();
			}
			
			if(task==null){
				task = new TimerTask() {

					@Override
					public void run() {

						// Converts the level to decibels as 10 × log10. An amplitude of 1000 gives
						// 30, which the handler maps to tape05. An amplitude of 0 gives negative
						// infinity, which falls into the lowest image.
						double ratio = mediaManager.getAmplitude();
						double db = 10 * Math.log10(ratio);// 分贝
						Message msg = handler.obtainMessage();
						Bundle bundle = new Bundle();
						bundle.putDouble("Amplitude", db);
						msg.setData(bundle);
						msg.what = 7000;
						msg.sendToTarget();
					}
				};
			}
			
			if(secTask == null){
				secTask = new TimerTask() {
					public void run() {
						handler.sendEmptyMessage(8000);
					};
				};
			}
			if (timer != null && task!=null)
				timer.schedule(task, 0, 70);

			if(secTimer != null && secTask != null)
				secTimer.schedule(secTask, 1000, 1000);
		} catch (IllegalStateException e) {
			recordStartTime = System.currentTimeMillis();
			if (timer != null)
				timer.cancel();
			timer = null;
			if (secTimer != null)
				secTimer.cancel();
			secTimer = null;
			e.printStackTrace();
			return;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

	}

	/**
	 * After this, no further level or countdown ticks are scheduled, and the next startRecord
	 * builds new timers.
	 */
	private void endTimer(){
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (task != null) {
			task.cancel();
			task = null;
		}
		
		if (secTimer != null) {
			secTimer.cancel();
			secTimer = null;
		}
		if (secTask != null) {
			secTask.cancel();
			secTask = null;
		}
	}
	/**
	 * 录音时取消
	 */
	public void cancelRecord() {
		// A take already sent by the countdown is kept. Otherwise the file at recordPath is
		// deleted, whether or not recording was still running.
		endTimer();

		if (!recordOnSend) {
			recordTimeTv.setVisibility(View.GONE);
			if (mediaManager.isRecord) {
				mediaManager.stopRecord();
				sec = MAXLENGTH;
				recordTimeTv.setText(sec +"''");
			}

			FileUtil.deleteFile(recordPath);
		} else {
			recordOnSend = false;
		}

	}

	/**
	 * 录音时松手
	 */
	public void stopRecordex() {
		endTimer();

		// Handles the release of the button. For an auto-sent take it only clears recordOnSend.
		// Otherwise the take stops and MediaManager.getDuration of the output is compared with
		// minRecordSec: below it, the file is deleted and onTimeShort fires; otherwise onComplete
		// receives the path.
		if (mediaManager.isRecord || recordOnSend) {
			// 已因超时自动发送时不再重复发送
			if (!recordOnSend) {
				recordEndTime = System.currentTimeMillis();
				recordTimeTv.setVisibility(View.GONE);
				mediaManager.stopRecord();
				sec = MAXLENGTH;
				recordTimeTv.setText(sec +"''");
				if (MediaManager.getDuration(mediaManager.getOutPutFile()) < minRecordSec) {
					recordTimeTv.setVisibility(View.GONE);
					if (mediaManager.isRecord){
						mediaManager.stopRecord();
						sec = MAXLENGTH;
						recordTimeTv.setText(sec +"''");
					}
					FileUtil.deleteFile(recordPath);
					ToastUtil.showMessage(context, "录音时间太短了");
					iListenner.onTimeShort();
				} else {
					recordTimeTv.setVisibility(View.GONE);
					if (mediaManager.isRecord){
						mediaManager.stopRecord();
						sec = MAXLENGTH;
						recordTimeTv.setText(sec +"''");
					}
					System.out.println("录音时间够长");
					iListenner.onComplete(mediaManager.getOutPutFile());
				}
			} else {
				recordOnSend = false;
			}
		}
	}
	
	/**
	 * Ends a take silently: there is no listener call and no deletion, and recordOnSend is left
	 * unchanged.
	 */
	public void stopRecord() {
		endTimer();
		
		recordTimeTv.setVisibility(View.GONE);
		if (mediaManager.isRecord){
			mediaManager.stopRecord();
			sec = MAXLENGTH;
			recordTimeTv.setText(sec +"''");
		}
	}
	
	/**
	 * Only running animations are stopped, rewound to frame 0 and removed, using the iterator so
	 * the list can shrink while it is walked; stopped ones stay in the list.
	 */
	public void stopPlayRecord() {
		if (mediaManager != null && mediaManager.isPlaying) {
			mediaManager.stopPlayRecord();
		}
		if (animations.size() > 0) {
			Iterator<AnimationDrawable> iterator = animations.iterator();
			while (iterator.hasNext()) {
				AnimationDrawable animation = iterator.next();
				if (animation != null && animation.isRunning()) {
					animation.stop();
					animation.selectDrawable(0);
					iterator.remove();
				}
			}
		}
	}

	private Handler handler = new Handler() {
		@Override
		@SuppressLint("HandlerLeak")
        public synchronized void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 7000: // 显示音量大小图
				double amplitude = msg.getData().getDouble("Amplitude");
				// Decibel bands map to seven images: below 25, 25–27, 27–30, 30–35, 35–40, 40–45,
				// and 45 or more.
				if(amplitude<25){
					recordShow.setImageResource(R.drawable.interact_02_tape02);
				}else if(amplitude>=25&&amplitude<27){
					recordShow.setImageResource(R.drawable.interact_02_tape03);
				}else if(amplitude>=27&&amplitude<30){
					recordShow.setImageResource(R.drawable.interact_02_tape04);
				}else if(amplitude>=30&&amplitude<35){
					recordShow.setImageResource(R.drawable.interact_02_tape05);
				}else if(amplitude>=35&&amplitude<40){
					recordShow.setImageResource(R.drawable.interact_02_tape06);
				}else if(amplitude>=40&&amplitude<45){
					recordShow.setImageResource(R.drawable.interact_02_tape07);
				}else{
					recordShow.setImageResource(R.drawable.interact_02_tape08);
				}
				break;

			case 8000:

				// sec reaches 0 on the 60th tick. The 61st tick finds sec - 1 below zero and
				// auto-sends the take before the user releases.
				if(sec-1<0){// 语音时间长度大于60秒自动发送
					endTimer();
					recordTimeTv.setVisibility(View.GONE);
					recordOnSend = true;

					if (mediaManager.isRecord){
						mediaManager.stopRecord();
						sec = MAXLENGTH;
						recordTimeTv.setText(sec +"''");

					}
					System.out.println("录音时间不对也发送了");
					iListenner.onComplete(mediaManager.getOutPutFile());
				}else{
					sec = sec-1;
					// The remaining time is shown only in the last ten seconds, as 10'' down to
					// 0''.
					if(sec<=10){
						recordTimeTv.setVisibility(View.VISIBLE);
						recordTimeTv.setText(sec +"''");
					}
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * onComplete receives the recorded path, either on release or when the countdown runs out;
	 * onTimeShort fires when a released take is shorter than minRecordSec.
	 */
	public interface RecordListenner {
		public void onComplete(String path);

		public void onTimeShort();
	}
}
