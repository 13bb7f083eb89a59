/*
 * A voice-recording panel with three sections: an entry section (record1), a recording section
 * (record2) and a playback section (record3). beginRecordDialog and openlayout each show one of
 * them. Recording goes through a MediaManager while a background thread counts seconds into
 * recordTimeStr. Saving copies the output path into voicePath and sets isExistVoice, which makes
 * the next openlayout go straight to playback. During playback a daemon Timer posts once-a-second
 * ticks to the handler, which counts tempTimeStr down and moves the seek bar. Every click first
 * reports a STATE_ constant to the optional OnNeedCloseListener and then performs its action.
 */
package cn.dorrarel.xxt2.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.utils.FileUtil;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.MediaManager;
import cn.dorrarel.xxt2.utils.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 录音窗口
 */
public class RecordLayout extends LinearLayout
		implements View.OnClickListener,MediaPlayer.OnCompletionListener {
	/**
	 * 录音保存按钮
	 */
	private Button saveButton;
	
	/**
	 * 开始录音按钮
	 */
	private Button beginButton;
	
	/**
	 * 取消录音按钮
	 */
	private Button cancelButton;
	
	/**
	 * 删除录音按钮
	 */
	private Button deleteButton;
	
	/**
	 * 播放录音画面
	 */
	private ImageView publish_record_image1;
	
	/**
	 * 播放录音的时间
	 */
	private TextView record3Time;
	
	/**
	 * Closes the playback section through cancelRecord3, which stops playback but keeps voicePath
	 * and isExistVoice.
	 */
	private Button record3Cancel;
	
	/**
	 * 第一个框
	 */
	private RelativeLayout record1;
	
	/**
	 * 第二个框
	 */
	private RelativeLayout record2;
	
	/**
	 * 第三个框
	 */
	private LinearLayout record3;
	
	/**
	 * 播放重放时进度条
	 */
	private SeekBar mySeekBar;
	
	/**
	 * 录音动画
	 */
	private ImageView recordAnim;
	
	/**
	 * 录音时间
	 */
	private TextView recordTime;
	
	/**
	 * 最长录音时间
	 */
	public static final int MAX_RECORD_TIME = 60*1;
	
	/**
	 * 点击保存按钮
	 */
	public static final int STATE_SAVE=1;
	
	/**
	 * 点击取消按钮
	 */
	public static final int STATE_CANCEL = 2;
	
	/**
	 * 点击删除按钮
	 */
	public static final int STATE_DELETE = 3;
	
	/**
	 * 点击开始按钮
	 */
	public static final int STATE_START = 4;
	
	/**
	 * One code covers both starting and pausing, because the listener is told before
	 * playOrStopRecord decides which one happens.
	 */
	public static final int STATE_PLAY_OR_PAUSE = 5;
	
	private LayoutInflater inflater;
	/**
	 * 录音播放管理类
	 */
	private MediaManager mediaManager;
	/**
	 * 动画
	 */
	private AnimationDrawable animation;
	/**
	 * 录音时长，单位秒
	 */
	public int recordTimeStr = 0;
	/**
	 * 播放剩余时长，用于临时计时用
	 */
	public int tempTimeStr;
	/**
	 * 录音暂停标签 true 为暂停，false为播放
	 */
	private boolean pause = false;
	/**
	 * 播放结束标签
	 */
	private boolean end = true;
	/**
	 * 是否已有语音文件，默认没有
	 */
	public boolean isExistVoice = false;
	/**
	 * 录音文件路径
	 */
	public String voicePath;
	/**
	 * 播放计时器
	 */
	private Timer palyTimer;
	
	public RecordLayout(Context context) {
		super(context);
		init();
	}
	public RecordLayout(Context context,AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	/**
	 * Inflates the layout, looks up its views and routes clicks from the six clickable views to
	 * onClick; the MediaManager is created at the end of construction, so it exists before any
	 * click arrives.
	 */
	private void init() {
		inflater = LayoutInflater.from(getContext());
		setFocusable(true);
		setClickable(false);
		View v = inflater.inflate(R.layout.publish_record_begin, null);
		addView(v);
		saveButton = (Button) findViewById(R.id.publish_record_save);
		beginButton = (Button) findViewById(R.id.publish_record_begin);
		cancelButton = (Button) findViewById(R.id.publish_record_cancel);
		deleteButton = (Button) findViewById(R.id.publish_record_delete);
		publish_record_image1 = (ImageView) findViewById(R.id.publish_record_image1);
		record3Time = (TextView) findViewById(R.id.publish_record_time1);
		record3Cancel = (Button) findViewById(R.id.publish_record3_cancel);
		record1 = (RelativeLayout) findViewById(R.id.record1);
		record2 = (RelativeLayout) findViewById(R.id.record2);
		record3 = (LinearLayout) findViewById(R.id.record3);
		mySeekBar = (SeekBar) findViewById(R.id.publish_progressBar);
		recordAnim = (ImageView) findViewById(R.id.publish_record_anim);
		recordTime = (TextView) findViewById(R.id.publish_record_time);
		saveButton.setOnClickListener(this);
		beginButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		record3Cancel.setOnClickListener(this);
		publish_record_image1.setOnClickListener(this);
		initData();
	}
	private void initData() {
		mediaManager = new MediaManager();
	}
	@Override
	public void onClick(View v) {
		// Each case notifies the listener first and acts second, so the listener sees the state
		// before recording, playback or files change.
		switch (v.getId()) {
		case R.id.publish_record_begin:
			onClose(STATE_START);
			beginRecordDialog();
			break;
		case R.id.publish_record_cancel:
			onClose(STATE_CANCEL);
			cancelRecord();
			break;
		case R.id.publish_record_save:
			onClose(STATE_SAVE);
			saveRecord();
			break;
		case R.id.publish_record_image1:
			onClose(STATE_PLAY_OR_PAUSE);
			playOrStopRecord();
			break;
		case R.id.publish_record_delete:
			onClose(STATE_DELETE);
			deleteRecord();
			break;
		case R.id.publish_record3_cancel:
			onClose(STATE_CANCEL);
			cancelRecord3();
			break;
		default:
			break;
		}
	}
	private void onClose(int state) {
		if(mCloseListener!=null) mCloseListener.onClose(state);
	}
	/**
	 * 添加语音时第一个Dialog
	 */
	private void beginRecordDialog() {
		recordTimeStr = 0;
		recordTime.setText("00:00:00");
		record1.setVisibility(View.GONE);
		record2.setVisibility(View.VISIBLE);
		record3.setVisibility(View.GONE);
		// 语音存放路径
		File file = new File(Constant.Common.YOUJIAOSOUND_PATH);
		if (!file.exists()) {
			file.mkdir();// 如果不存在文件夹就创建文件夹
		}
		String fileName = Constant.Common.YOUJIAOSOUND_PATH+"/" + System.currentTimeMillis()
				+ ".mp3";
		// If beginRecord throws, the error is only printed; the animation and the timing thread
		// still start, and the timing loop runs only while mediaManager.isRecord is true.
		try {
			// 调用底层接口录音
			mediaManager.beginRecord(fileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// 显示录音动画，这里要显示动画
		animation = (AnimationDrawable) recordAnim.getBackground();
		recordAnim.post(new Runnable() {
			
			@Override
			public void run() {
				animation.start();// 开始播放动画
			}
		});

		// 开启线程进行计时
		Thread thread = new Thread() {
			@Override
			public void run() {
				// i is incremented before the sleep, so at each check i equals the seconds
				// elapsed; the loop ends once isRecord turns false through save, cancel or the
				// limit below.
				int i = 0;
				while (mediaManager.isRecord) {// 如果还在录音才会继续计时
					i++;
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// 如果到达最开最长录音时间则自动保存录音
					if (i == (MAX_RECORD_TIME + 1)) {
						mediaManager.stopRecord();
						// 停止动画播放
						animation.stop();
					} else {
						recordTimeStr = (i-1);
						String time = "00:00:" + String.format("%02d", i);
						Message msg = new Message();
						msg.what = 2;
						msg.obj = time;
						handler.sendMessage(msg);
					}
				}
			}
		};
		thread.start();
	}
	/**
	 * 录音时取消按钮 
	 */
	public void cancelRecord() {
		// The output file is deleted only while isRecord is true; a take that has already stopped
		// keeps its file.
		if(mediaManager.isRecord){
			mediaManager.stopRecord();
			//删除录音文件
			FileUtil.deleteFile(mediaManager.getOutPutFile());
		}
		recordTimeStr = 0;
		recordTime.setText("00:00:00");
		if(animation!=null)
			animation.stop();// 停止动画播放
		setVisibility(View.GONE);
	}
	/**
	 * 录音时 保存按钮
	 */
	private void saveRecord() {
		// Because recordTimeStr trails the label by one, the threshold of 2 requires the label to
		// have reached 00:00:03, which matches the message. On a short take, recording continues
		// and the panel stays open.
		if(recordTimeStr<2){//录音时间太短
			ToastUtil.showMessage(getContext(), "录音时间不能少于3秒..");
		}else {
			if(mediaManager.isRecord)
				mediaManager.stopRecord();
			voicePath = mediaManager.getOutPutFile();
			animation.stop();// 停止动画播放
			isExistVoice = true;//有录音
			setVisibility(View.GONE);//主框架退出
		}
	}
	
	/**
	 * 删除录音文件
	 */
	private void deleteRecord() {
		// Does nothing unless a saved recording exists; playback is stopped before the file is
		// deleted.
		if(isExistVoice){
			if(mediaManager.isPlaying)
				mediaManager.stopPlayRecord();
			LogUtil.info("json2","录音 文件 地址:"+voicePath);
			FileUtil.deleteFile(voicePath);
			isExistVoice = false;
			setVisibility(View.GONE);//主框架退出
		}
	}
	/**
	 * 播放或者停止播放录音
	 */
	private void playOrStopRecord() {
		// end and pause give three states. When playback has finished (end), a fresh playRecord
		// starts; when paused, playback resumes; when playing, it pauses. Both start paths leave
		// pause false.
		if(end || pause){//当播放结束 或暂停
			if(pause){//暂停时
				mediaManager.reStartPlaying();// 继续播放录音
				publish_record_image1.setBackgroundResource(R.drawable.record_pause_selector);
			}else if(end){//播放结束
				playRecord();//播放录音
			}
			pause = false;
		}else{//正在播放
			stopPlayRecord();//停止播放录音
			pause = true;
		}
	}
	/**
	 * 停止播放录音
	 */
	private void stopPlayRecord() {
		mediaManager.pausePlayRecord();// 停止播放录音
		publish_record_image1.setBackgroundResource(R.drawable.record_play_selector);
	}
	/**
	 * 播放录音
	 */
	private void playRecord() {
		// tempTimeStr starts at the saved length and the seek bar maximum equals it, so progress
		// counts the seconds played. With recordTimeStr = 5, the first tick gives tempTimeStr 4
		// and progress 1, and the fifth gives 00:00:00 and progress 5.
		try {
			mySeekBar.setProgress(0);
			end = false;//结束标签为未结束
			pause = false;//暂停标签为播放
			tempTimeStr = recordTimeStr;
			publish_record_image1.setBackgroundResource(R.drawable.record_pause_selector);
			mediaManager.playRecord(voicePath);// 开始播放录音
			mediaManager.setOnCompetionListener(this);
			mySeekBar.setMax(recordTimeStr);// 设置进度条
			// The earlier timer is cancelled so that repeated plays do not stack tick sources;
			// Timer(true) runs on a daemon thread.
			if(palyTimer!=null)
				palyTimer.cancel();
			palyTimer = new Timer(true);
			record3Time.setText(String.format("00:00:%02d", tempTimeStr));
			palyTimer.schedule(new TimerTask() {
				
				@Override
				public void run() {
					handler.sendEmptyMessage(1);
				}
			}, 1000, 1000);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Unlike deleteRecord, this keeps voicePath and isExistVoice, so the next openlayout plays the
	 * same recording again.
	 */
	private void cancelRecord3() {
		if(mediaManager.isPlaying)
			mediaManager.stopPlayRecord();
		if(palyTimer!=null)
			palyTimer.cancel();
		setVisibility(View.GONE);
		recordTime.setText("00:00:00");
	}
	/**
	 * 重新打开
	 */
	public void openlayout() {
		if(isExistVoice){//如果有录音
			record1.setVisibility(View.GONE);
			record2.setVisibility(View.GONE);
			record3.setVisibility(View.VISIBLE);
			playRecord();
		}else{
			record1.setVisibility(View.VISIBLE);
			record2.setVisibility(View.GONE);
			record3.setVisibility(View.GONE);
		}
	}
	/**
	 * Resets the label to the full length and sets end, so the next tap starts from the beginning
	 * instead of resuming.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		publish_record_image1.setBackgroundResource(R.drawable.record_play_selector);
		mySeekBar.setProgress(0);
		record3Time.setText("00:00:" + String.format("%02d", recordTimeStr));
		pause = false;
		tempTimeStr = 0;
		if(palyTimer!=null)
			palyTimer.cancel();
		end = true;
	}
	/**
	 * Built on the thread that constructs the view, so the timing thread and the play timer reach
	 * the views through it. what = 2 carries a recording label and what = 1 is a playback tick.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 2) {
				String time = (String) msg.obj;
				recordTime.setText(time);
			}
			if (msg.what == 0) {
				stopPlayRecord();// 播放完成后重新设置播放暂停按钮
			}else if(msg.what ==  1) {
				System.out.println("what=1");
				System.out.println("tempTimeStr="+tempTimeStr);
				if(!pause){
					System.out.println("mediamanager is playing");
					tempTimeStr--;
					// The guard keeps the label and the bar at zero if ticks continue before
					// onCompletion cancels the timer.
					if (tempTimeStr >= 0) {
						mySeekBar.setProgress(recordTimeStr-tempTimeStr); // 每秒刷新下进度条
						String time = "00:00:" + String.format("%02d", tempTimeStr);
						record3Time.setText(time);
					}
				}
			}
		}
	};
	public interface OnNeedCloseListener{
		public void onClose(int state);
	}
	private OnNeedCloseListener mCloseListener;
	public void setOnNeedCloseListener(OnNeedCloseListener l){
		mCloseListener = l;
	}
}
