/*
 * A dialog lets the user record a voice clip, or play back, pause and delete an existing one, and
 * reports saves and deletions to a listener. show() picks the recording layout when the ItemHolder
 * has no path and the playback layout otherwise, and builds a fresh MediaManager for that session.
 * Every button stores its action as a Runnable in its view tag, and onClick posts that Runnable to
 * mHandler, so each action runs on the handler's thread after the click returns. While recording,
 * a Timer samples the amplitude every 100 ms and posts it to mHandler; the shared flags mCycle,
 * mCancelFlag and mPauseTime coordinate the handler, the timing thread and onDismiss.
 */
package cn.dorrarel.xxt2.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.notify.pojos.ItemHolder;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.utils.MediaManager;

import java.io.File;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own dismiss, click, playback-completion and recorder-info listener, so each callback
 * reads and updates the same fields.
 */
public class RecordVoicePop implements DialogInterface.OnDismissListener, View.OnClickListener, MediaPlayer.OnCompletionListener, MediaRecorder.OnInfoListener {

    /** 录音中的循环消息 */
    private static final int STATE_RECORD = 0x1;

    /** 播放计时消息 */
    private static final int STATE_PLAY = 0x2;
    
    /** 录音音量幅度更新消息 */
    private static final int STATE_AMPLITUDE = 0x3;

    /** 录音波长抖动的标记 */
    private Boolean mCycle = false;
    
    /** 页面容器 */
    private final Activity mContext;
    
    /** 文字提示信息 */
    private TextView clickTipView;
    
    /** 界面实例化工具 */
    private LayoutInflater mInflater;
    
    /** 录音或播放时间的显示控件 */
    private Chronometer recordTime;
    
    /** 正在录音的播放幅度控件 */
    private ImageView mRecordingAmplitudeView;
    
    /** 录音的播放时间和暂停播放的时间控件 */
    private Chronometer mRecordTimeView;
    
    /** 媒体播放和录音的控制器 */
    private MediaManager mAudioManager;
    
    /** 已主动取消或保存的标记，关闭窗口时不再停止录音 */
    private boolean mCancelFlag;
    
    /** 是否开始播放 */
    private boolean mIsStarted;

    /** 用来判断是否开始录音 */
    private boolean issound = false;
    /** 暂停播放时的时间点 */
    private long mPauseTime;

    /** 保存按钮，其tag为保存录音的任务 */
    private View mSaveView;
    /**
     * The play button on the playback layout; its tag swaps between playAction and pauseAction,
     * and onCompletion resets its image and tag.
     */
    private View mPlayActionView;

    /**
     * Receives a holder with state 3 and the file path after a save, or state 1 after a delete.
     */
    private RecordVoicePop.OnRecordChangedListener mMediaChangedListener;
    /**
     * Kept so onCompletion can rebuild a play action with the real path after the clip ends.
     */
    private String mPlayPath;

    /**
     * Built when the object is created, so it posts to the looper of that thread; every click
     * action, amplitude update and close() runs through it.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        // Counts recording ticks across messages; it is reset only when a STATE_RECORD message
        // arrives while mCycle is false.
        private int mCount;
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
            case STATE_RECORD:
                if (mCycle) {
                    if ((msg.arg1 & 0x1) == 0) {
                    }
                    // Toggles arg1 between 0 and 1 and re-sends itself after 500 ms, so the loop
                    // runs every half second until mCycle turns false.
                    msg.arg1 = (++msg.arg1 % 2);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(STATE_RECORD,msg.arg1,0), 500);
                    mCount++;
                    // After more than six ticks, about three and a half seconds of recording,
                    // outside touches are turned off again on the current dialog.
                    if (null != mPopup && mCount > 6) {
                        mPopup.setCanceledOnTouchOutside(false);
                    }
                } else {
                    mCount = 0;
                }
                break;
            case STATE_PLAY:
                // arg1 carries the elapsed play seconds counted by the playRecord thread.
                if (!mCycle) {
                    msg.arg1 = 0;
                }
                break;
            case STATE_AMPLITUDE:
                // Converts the raw amplitude to a log scale: an amplitude of 1000 gives 10 × 3 =
                // 30, 100 gives 20, and 0 gives negative infinity.
                CommonUtils.recording(mRecordingAmplitudeView, 10.0*Math.log10(msg.arg1));
                break;
            }
            return false;
        }
    });

    /**
     * The dialog currently on screen; dismiss() sets it back to null.
     */
    private Dialog mPopup;
    /**
     * Polls the amplitude during recording; it is replaced on each startRecord and cancelled by
     * save, cancel and onDismiss.
     */
    private Timer mTimer;

    /**
     * Only keeps the activity and an inflater; no view or MediaManager exists until show() is
     * called.
     */
    public RecordVoicePop(Activity context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }
    
    private TimerTask getTimerTask(){
        return new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread, so the value is sent to mHandler instead of touching
                // the view here; a failed read is printed and skipped for that tick.
                if(mAudioManager != null) {
                    try {
                        mHandler.obtainMessage(STATE_AMPLITUDE, mAudioManager.getAmplitude(), 0).sendToTarget();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
    }
    /** 开始录音界面的View */
    private View getStartRecordView(){
        // The start button's tag is the start action; running it replaces that tag with the save
        // action, so a second tap on the same button finishes the recording.
        View v = mInflater.inflate(R.layout.record_recording, null);
        mRecordingAmplitudeView = (ImageView) v
                .findViewById(R.id.publish_record_image);
        clickTipView = (TextView) v.findViewById(R.id.click_to_record_tip);
        clickTipView.setText("轻敲按钮 开始录音");
        ImageButton startRecord = (ImageButton) v.findViewById(R.id.start_btn);
        recordTime = (Chronometer) v.findViewById(R.id.record_time);
        startRecord.setTag(getStartAction(v, recordTime, startRecord));
        startRecord.setOnClickListener(this);
        initListener(v, R.id.back, getCancelRecordAction());
        return v;
    }
    /** 为各个功能按钮添加事件 */
    private View initListener(View parent,int resId, Runnable action) {
        // Returns the found view so callers such as getStartAction can keep a reference to the
        // button.
        View v = parent.findViewById(resId);
        v.setTag(action);
        v.setOnClickListener(this);
        return v;
    }

    /** 播放界面的View */
    private View getPlayRecordView(String path){
        // Reuses the recording layout; a base of 0 marks the chronometer as never started, which
        // playAction checks to tell a first play from a resume.
        mPlayPath = path;
        View v = mInflater.inflate(R.layout.record_recording, null);
        recordTime = (Chronometer) v.findViewById(R.id.record_time);
        recordTime.setBase(0);
        mRecordTimeView = recordTime;
        mRecordingAmplitudeView = (ImageView) v
                .findViewById(R.id.publish_record_image);
        mRecordingAmplitudeView
                .setBackgroundResource(R.drawable.notice_sound3);
        clickTipView = (TextView) v.findViewById(R.id.click_to_record_tip);
        ImageButton startRecord = (ImageButton) v.findViewById(R.id.start_btn);
        startRecord.setImageResource(R.drawable.notice_icon_tape3);
        startRecord.setOnClickListener(this);
        mIsStarted = false;
        mAudioManager.setPlayPath(path);
        mAudioManager.setOnCompetionListener(this); // 设置录音播放完成的事件
        startRecord.setTag(playAction(startRecord,path));
        mPlayActionView = startRecord;
        // Simulated click that posts the play action, so playback begins right after the dialog is
        // shown without a user tap.
        onClick(startRecord);
        ImageButton btn_del = (ImageButton) v.findViewById(R.id.btn_del);
        btn_del.setVisibility(View.VISIBLE);
        initListener(v, R.id.btn_del, deleteAction());
        initListener(v, R.id.back, cancelAction());
        return v;
    }
    
    /**
     * 开始录音的方法
     */
    private Runnable getStartAction(final View v, final Chronometer timeView, final ImageButton start) {
        // Posted by onClick, so it runs on the handler's thread; the label, colour and button
        // image switch to the "finish recording" state before recording begins.
        Runnable run = new Runnable() {
            @Override
            public void run() {
                clickTipView.setText("轻敲按钮 完成录音");
                timeView.setTextColor(Color.parseColor("#fef00e"));
                start.setImageResource(R.drawable.notice_icon_tape2);
                issound = true;
                mSaveView = initListener(v, R.id.start_btn, getSaveAction());
                try {
                    // Blocks the handler's thread for half a second before the recorder starts.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Must be true before the first STATE_RECORD message, or the handler's tick loop
                // stops at once.
                mCycle = true;
                startRecord();
                timeView.setBase(SystemClock.elapsedRealtime());
                timeView.start();
                mHandler.obtainMessage(STATE_RECORD, 0, 0).sendToTarget();
            }
        };
        return run;
    }
    /** 录音开始的方法 */
    private void startRecord() {
        // Makes the folder if it is absent (one level only), then names the file after the current
        // time in milliseconds with a .mp3 suffix.
        File file = new File(Constant.Common.YOUJIAOSOUND_PATH);
        if (!file.exists()) {
            file.mkdir();
        }
        String fileName = Constant.Common.YOUJIAOSOUND_PATH + "/"
                + System.currentTimeMillis() + ".mp3";
        try {
            // The info listener and amplitude timer are set up only when beginRecord reports
            // success; an IOException is printed and nothing more is started.
            if (mAudioManager.beginRecord(fileName)) {
                mAudioManager.setOnInfoListener(this);
                if(mTimer != null){
                    mTimer.purge();
                }
                mTimer = new Timer();
                mTimer.schedule(getTimerTask(), 0, 100);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /** 播放录音时的计时线程 */
    private void playRecord(){
        // Background thread that counts whole seconds while mCycle is true, sending STATE_PLAY
        // only while not paused (mPauseTime of 0); onCompletion and onDismiss end it by clearing
        // mCycle.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int tempPlayTime = 0;
                mCycle = true;
                while (mCycle) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (mPauseTime == 0) {
                        mHandler.obtainMessage(STATE_PLAY, ++tempPlayTime, 0).sendToTarget();
                     }
                }
            }
        }).start();
    }
    /**
     * Back button on the recording layout: after recording has begun it stops the recorder,
     * deletes the partial file and releases everything; before that it just dismisses the dialog.
     */
    private Runnable getCancelRecordAction() {
        Runnable run = new Runnable() {
            @Override
            public void run() {
                if(issound && mAudioManager != null && mTimer != null){
                    // Set before close() so onDismiss does not stop the recorder a second time;
                    // clearing mAudioManager also makes onDismiss skip it.
                    mCancelFlag = true;
                    mAudioManager.stopRecord();
                    String path = mAudioManager.getOutPutFile();
                    if (!TextUtils.isEmpty(path)) {
                        new File(path).delete();
                        Log.d("RecordVoicePop","delete record");
                    }
                    mAudioManager.killMediaRecorder();
                    mAudioManager = null;
                    mTimer.cancel();
                    close();
                }else{
                    dismiss();
                }
            }
        };

        return run;
    }

    /** 删除录音 */
    private Runnable deleteAction() {
        // Asks for confirmation first; the file is removed only from the dialog's positive button.
        Runnable run = new Runnable() {
            @Override
            public void run() {
                showDialog();
                }
        };
        return run;
    }
    private void showDialog(){
        final NotiDialog dialog = new NotiDialog(mContext);
        dialog.show();
        dialog.setContentStr("确定删除当前语音？");
        dialog.setCancelButtonText("取消");
        dialog.setOkButtonText("确定");
        dialog.setPositiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Stops and releases the player before deleting the file, then reports state 1 to
                // the listener and closes the dialog.
                mCancelFlag = true;
                mAudioManager.stopPlayRecord();
                String path = mAudioManager.getOutPutFile();
                mAudioManager.releasePlayer();
                mAudioManager = null;
                if (!TextUtils.isEmpty(path)) {
                    new File(path).delete();
                }
                if (null != mMediaChangedListener) {
                    ItemHolder holder = new ItemHolder();
                    holder.state = 1;
                    mMediaChangedListener.onRecordChanged(holder);
                }
                close();
            }
        });
        dialog.setNegativeListener(null);
    }
    /** 在回放界面上停止播放并关闭 */
    private Runnable cancelAction() {
        // Back button on the playback layout: stops playback if it is running, releases the player
        // and closes without touching the file.
        Runnable run = new Runnable() {
            @Override
            public void run() {
                mCancelFlag = true;
                if(mAudioManager.isPlaying()){
                    mAudioManager.stopPlayRecord();
                }
                mAudioManager.releasePlayer();
                mAudioManager = null;
                close();
            }
        };
        return run;
    }

    /**
     * 进入播放界面后，点击开始播放的方法</br>
     * 1.播放按钮更改为暂停按钮</br>
     * 2.播放文件的方法</br>
     * 3.没有点击过播放，就重新播放录音</br>
     * 4.点击过暂停按钮，重新播放录音</br>
     * @param v 用来更新播放按钮
     * @param path 录音文件的路径，用来播放
     */
    private Runnable playAction(final View v,final String path){
        // The first run starts playback from path; later runs resume the paused player and never
        // read path, which is why pauseAction can pass null here.
        return new Runnable() {
            @Override
            public void run() {
                if (mIsStarted) {
                    mAudioManager.reStartPlaying();
                } else {
                    mIsStarted = true;
                    mRecordTimeView.setBase(0);
                    try {
                        mAudioManager.playRecord(path);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // A base of 0 means this is the first play: the timing thread starts and the
                // chronometer counts from now.
                long time = mRecordTimeView.getBase();
                // 如果时间为0进入
                if (time == 0) {
                    playRecord();
                    mRecordTimeView.setBase(SystemClock.elapsedRealtime());
                    mRecordTimeView.start();
                } else {
                    // On resume the shown time carries on from the pause point: base 10000 and
                    // pause at 15000 give 5000 ms played; resuming at 20000 sets the base to
                    // 15000, so 5 s is shown again.
                    long current = mPauseTime - time;
                    // Clearing the pause time lets the timing thread send STATE_PLAY messages
                    // again.
                    mPauseTime = 0;
                    mRecordTimeView.setBase(SystemClock.elapsedRealtime()
                            - current);
                    mRecordTimeView.start();
                }

                recordTime.setTextColor(Color.parseColor("#fef00e"));
                clickTipView.setText("轻敲按钮 暂停播放");
                // Swaps the button's tag so the next tap pauses instead of playing.
                v.setTag(pauseAction(v));
                ((ImageView) v)
                        .setImageResource(R.drawable.notice_icon_tape3);
            }
        };
    }
    
    /** 播放暂停按钮触发暂停任务 */
    private Runnable pauseAction(final View v) {
        // Pauses the player if it is running and records the pause moment, which both halts the
        // second counter and feeds the resume offset in playAction.
        return new Runnable() {
            @Override
            public void run() {
                if (mAudioManager.isPlaying()){
                    mAudioManager.pausePlaying();
                }
                mRecordTimeView.stop();
                mPauseTime = SystemClock.elapsedRealtime();

                recordTime.setTextColor(Color.parseColor("#ffffff"));
                clickTipView.setText("轻敲按钮 播放录音");
                v.setTag(playAction(v,null));
                ((ImageView) v)
                        .setImageResource(R.drawable.notice_icon_tape4);
            }
        };
    }

    /** 文档录音Pop的展示 */
    public void show(ItemHolder tag) {
        // Closes any earlier dialog first, so only one popup is open; the new MediaManager belongs
        // to this session until an action clears it.
        dismiss();
        mAudioManager = new MediaManager();
        View v = null;
        if (null != tag && !TextUtils.isEmpty(tag.path)) {
            v = getPlayRecordView(tag.path);
        } else {
            v = getStartRecordView();
        }
        Dialog popup = new Dialog(mContext, R.style.record_dialog);
        mPopup = popup;
        popup.setOnDismissListener(this);
        popup.setContentView(v);
        popup.setCanceledOnTouchOutside(false);//屏幕外点击无效
        popup.show();
        WindowManager wm = mContext.getWindowManager();
        Display display = wm.getDefaultDisplay();
        WindowManager.LayoutParams lp = popup.getWindow().getAttributes();
        // Stretches the dialog to the display width; this is applied after show(), when the window
        // exists.
        lp.width = (int) display.getWidth();
        popup.getWindow().setAttributes(lp);
    }
    /**
     * Optional; save and delete skip the callback when no listener is set.
     */
    public void setOnMediaChangedListener(
            RecordVoicePop.OnRecordChangedListener mediaChangedListener) {
        mMediaChangedListener = mediaChangedListener;
    }

    public static interface OnRecordChangedListener {
        public void onRecordChanged(ItemHolder holder);
    }
    /**
     * Safe to call repeatedly: it only dismisses a dialog that is still showing, and always clears
     * the reference.
     */
    public void dismiss() {
        if (mPopup != null && mPopup.isShowing())
            mPopup.dismiss();
        mPopup = null;
    }

    /** 关闭录音界面 */
    private void close() {
        // Dismisses via the handler, so the dialog closes only after the running action finishes.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        });
    }
    /** 关闭Pop界面，记得关闭 录音 和 播放 */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // With the cancel flag clear, a recording still in progress is stopped here; otherwise any
        // playback is stopped and the player released. The flags and timer are then reset for the
        // next show().
        if (mAudioManager != null) {
            if(mAudioManager.isRecording() && !mCancelFlag){
                mAudioManager.stopRecord();
            }else {
                mAudioManager.stopPlayRecord();
                mAudioManager.releasePlayer();
            }
        }

        mCancelFlag = false;
        mCycle = false;
        if(mTimer != null){
            mTimer.cancel();
            mTimer.purge();
            mTimer = null;
        }
    }

    /** 各个点击事件处理 */
    @Override
    public void onClick(View v) {
        // Only tags that are Runnables act; views with no tag or another tag type do nothing.
        Object obj = v.getTag();
        if (obj instanceof Runnable) {
            mHandler.post((Runnable) obj);
        }
    }

    /**
     * Public entry to the same posted dismiss used by the actions.
     */
    public void forceClose() {
        close();
    }

    /**
     * 播放完成
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Resets the play button to its idle look and gives it a fresh play action with the stored
        // path; mIsStarted false makes the next tap restart from the beginning.
        mRecordTimeView.stop();
        mCycle = false;
        recordTime.setTextColor(Color.parseColor("#ffffff"));
        clickTipView.setText("轻敲按钮 播放录音");
        ((ImageView) mPlayActionView).setImageResource(R.drawable.notice_icon_tape4);
        mIsStarted = false;
        mPlayActionView.setTag(playAction(mPlayActionView,mPlayPath));
    }

    /**
     * When the recorder hits its maximum duration, the save action stored on the start button is
     * posted, exactly as if the user had tapped finish.
     */
    @Override
    public void onInfo(MediaRecorder mr, int what, int extra) {
        switch (what) {
        case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED:
            mHandler.post((Runnable)mSaveView.getTag());
            break;
        default:
            break;
        }
    }
    
    /**
     * When the recorder is no longer running it just closes; otherwise it stops the recorder and
     * keeps the file only if getTime returns more than 3000, for example 2500 shows the notice
     * dialog and nothing is reported.
     */
    private Runnable getSaveAction(){
        Runnable run = new Runnable() {
            @Override
            public void run() {
                boolean save = true;
                if (mAudioManager != null) {
                    mCancelFlag = true;
                    if (!mAudioManager.isRecording()) {
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        close();
                    }else{
                        mAudioManager.stopRecord();
                        String path = mAudioManager.getOutPutFile();
                        int time = mAudioManager.getTime(path);
                        if (time > 3000) {
                            save = true;
                        } else {
                            save = false;
                        }
                        mAudioManager.killMediaRecorder();
                        mAudioManager = null;
                        if (!save) {
                            LoginDialog dialog = new LoginDialog(mContext);
                            dialog.show();
                            dialog.setText(mContext.getResources().getString(R.string.record_time_more_than_3s));
                            dialog.setOnClickListener(null);
                        }
                        // The listener gets state 3 with the file path only for a kept recording;
                        // a short one is left on disk but not reported.
                        if (null != mMediaChangedListener && save) {
                            ItemHolder holder = new ItemHolder();
                            holder.state = 3;
                            holder.path = path;
                            mMediaChangedListener.onRecordChanged(holder);
                        }
                        mTimer.cancel();
                        close();
                    }
                }
            }
        };
        return run;
    }
}
