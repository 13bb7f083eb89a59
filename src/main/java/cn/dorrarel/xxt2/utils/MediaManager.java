/*
 * Wraps one MediaRecorder and one MediaPlayer for voice-note recording and playback, plus camera
 * video recording shown in a VideoView and the default notification sound. beginRecord creates a
 * fresh recorder and points outputFile at the new file. stopRecord returns that path, and
 * killMediaRecorder releases the recorder. Every audio playback method shares the single
 * mediaPlayer field, which is created lazily and dropped by killMediaPlayer or releasePlayer, so
 * anything attached to that player is lost with it. Audio focus is requested when playback or
 * recording starts and abandoned on stop or completion. The public flags are kept by hand beside
 * the player's own state.
 */
package cn.dorrarel.xxt2.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaRecorder;
import android.media.MediaRecorder.OnInfoListener;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.VideoView;

import cn.dorrarel.xxt2.common.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 功能描述:多媒体管理类，用来进行录制和播放功能的操作
 * <br/>
 */
public class MediaManager implements OnErrorListener {
	/**
	 * Null until beginRecord or startRecordVideo builds a recorder, and null again after
	 * killMediaRecorder.
	 */
	private MediaRecorder mediaRecorder; 
	private MediaPlayer mediaPlayer;
	/**
	 * Shared by recording and playback: written by the constructors, setPlayPath, beginRecord and
	 * startRecordVideo; read by stopRecord, getOutPutFile and playRecordVideo.
	 */
	private String outputFile;
	private VideoView videoView;
	/**
	 * Becomes true only when beginRecord's start succeeds; stopRecord sets it false.
	 */
	public  boolean isRecord=false;
	public  boolean isPlaying=false;
	public boolean isPaused = false;
	private OnErrorListener mOnErrorListener;
    /**
     * Path handed to the last playRecord; stopPlayRecord and releasePlayer clear it.
     */
    private String mPlayFilePath = null;
	AudioManager audioManager;
	/**
	 * Every constructor looks up audioManager here; the recording, playback and completion paths
	 * call it without a null check.
	 */
	public MediaManager(){
		audioManager=(AudioManager) App.getInstance().getSystemService(Context.AUDIO_SERVICE);
	}
	
	public MediaManager(String outputFile){
		this();
		this.outputFile=outputFile;
	}
	
	public MediaManager(String outputFile,VideoView videoView){
		this();
		this.outputFile=outputFile;
		this.videoView=videoView;
	}
	
	/**
	 * Despite its name, this overwrites outputFile, the same field a later stopRecord or
	 * getOutPutFile returns.
	 */
	public void setPlayPath(String path){
		outputFile=path;
		
	}
	 /**
	  * Releases any current player, which stops playback in progress, then prepares filePath
	  * synchronously on a new one and leaves it in mediaPlayer. The result is in milliseconds: a
	  * 5.5 s clip gives 5500, while getDuration gives 5. Any caught error yields 0.
	  */
	 public int getTime(String filePath) { 
		 killMediaPlayer();
		  if (mediaPlayer == null) { 
			  mediaPlayer = new MediaPlayer();
			
		  } 
		  try {
			  mediaPlayer.reset();
			  mediaPlayer.setDataSource(filePath); 
			  mediaPlayer.prepare();
			  return mediaPlayer.getDuration();
		  } catch (IllegalArgumentException e) {
			  e.printStackTrace();
		  } catch (IllegalStateException e) {   
			  e.printStackTrace();
		  } catch (IOException e) { 
			  e.printStackTrace(); 
		  } 
		  int duration = 0; 
		  
		 return duration; 
		 
	 }
	 /**
	  * Uses its own player, released in finally, so the shared player is untouched. Integer
	  * division truncates: 61000 ms gives 61 and 999 ms gives 0. Errors also give 0.
	  */
	 public static int getDuration(String file){
	        MediaPlayer mediaPlayer = new MediaPlayer();
	        FileInputStream fileInputStream = null;
	        int duration = 0;
	        try {
	            fileInputStream = new FileInputStream(file);
	            mediaPlayer.setDataSource(fileInputStream.getFD());
	            mediaPlayer.prepare();
	            duration = mediaPlayer.getDuration() / 1000;// ms sec
	        } catch (IllegalArgumentException e) {
	            e.printStackTrace();
	        } catch (IllegalStateException e) {
	            e.printStackTrace();
	        } catch (FileNotFoundException e) {
	            e.printStackTrace();
	        } catch (IOException e) {
	            e.printStackTrace();
	        } finally {
	            try {
	                if (fileInputStream != null) {
	                    fileInputStream.close();
	                }
	            } catch (IOException e) {
	                e.printStackTrace();
	            }
	            mediaPlayer.release();
	        }
	        return duration;
	    }	

	/**
	 * stop and release share one try, so if stop throws, release and the nulling are skipped and
	 * the exception is only logged.
	 */
	public void killMediaPlayer() { 
		  if (mediaPlayer != null) { 
		  try { 
		  mediaPlayer.stop(); 
		  mediaPlayer.release();
		  mediaPlayer = null;
		  } catch (Exception e) {
			  e.printStackTrace();
		  } 
		  }
		 }
	 /**
	  * Releases without calling stop and leaves isRecord as it is.
	  */
	 public void killMediaRecorder() {
			  if (mediaRecorder != null) { 
				  mediaRecorder.release();
				  mediaRecorder = null;
			  } 
	} 
	 /**
	  * Returns the player to its idle state but keeps the instance; the flags are not touched.
	  */
	 public void reset(){
		if (mediaPlayer!=null) {
			mediaPlayer.reset();
		}
	 }

	 /**
	  * Unlike pausePlaying, this also updates isPlaying and isPaused.
	  */
	 public void pausePlayRecord() {
		  if (mediaPlayer != null) { 
			  mediaPlayer.pause();
			  isPlaying = false;
			  isPaused = true;
		  } 
	}

	public void continuePlayRecord() {
		  if (mediaPlayer != null) { 
			  mediaPlayer.start();
			  isPlaying = true;
				isPaused = false;
		  } 
	}
	
	/**
	 *开始录制语音
	 * @param path
	 * @return
	 * @throws IOException
	 */
	public boolean beginRecord(String path) throws IOException{
		// false when the parent directory is missing and cannot be created (then no recorder is
		// made and outputFile is left as it was), or when start fails.
		boolean flag=true;
		System.out.println("杀死了1");
		// Drops any earlier recorder first, so only one recorder holds the microphone at a time.
		killMediaRecorder();
		
		File fil = new File(path); 
		File parent=fil.getParentFile();
		if(!parent.exists()&&!parent.mkdirs()){
			flag=false;
		}else{
			outputFile=path;
			mediaRecorder=new MediaRecorder();
			mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			// MediaRecorder needs source, then format, then encoder, then output file, all before
			// prepare. AMR_NB format and encoder are set as a pair.
			mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			// 61000 ms is 61 s. When it is reached, the recorder stops itself and reports through
			// the listener set by setOnInfoListener.
			mediaRecorder.setMaxDuration(61000);
			mediaRecorder.setOutputFile(outputFile);
			
			// An IOException from prepare leaves beginRecord here, with isRecord unchanged.
			mediaRecorder.prepare();
			try{
				// If start fails, the recorder is released here, nothing is recording and
				// getAmplitude then returns 0.
				mediaRecorder.start();
				audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
			}catch(Exception e){
				killMediaRecorder();
				flag=false;
			}
			isRecord=flag;
		}
		return flag;
	}
	
	/**
	 * 返回当前音频合成器是否正在录制的状态
	 * */
	public boolean isRecording(){
		return isRecord;
	}
	
	/**
	 * 停止录制
	 * */
	public String stopRecord(){
		if(mediaRecorder!=null){
			isRecord=false;
			try {
				// stop throws when it is called with no valid recorded data. The path then becomes
				// null and focus is kept. isRecord is already false, and the recorder is not
				// released.
				mediaRecorder.stop();
				audioManager.abandonAudioFocus(null);
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		// Also reached with no recorder; it then returns whatever outputFile last held.
		return outputFile;
	}
	
	/**
	 * 获取音频文件的保存路径的方法
	 * */
	public String getOutPutFile(){
		return outputFile;
	}
	
	/**
	 * 播放录音的方法
	 * */
	public void playRecord(String fileToPlayUrl) throws Exception{
		
		
		// reset is required before setDataSource on a used player. prepare is synchronous and its
		// exceptions propagate, so the flags and focus change only after start succeeds.
		if (mediaPlayer == null) { 
			  mediaPlayer = new MediaPlayer(); 
		} 
		mediaPlayer.reset();
		mPlayFilePath = fileToPlayUrl;
		mediaPlayer.setDataSource(fileToPlayUrl);
		mediaPlayer.prepare();
		mediaPlayer.start();
		audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
		isPlaying=true;
		isPaused = false;
	}
	
	/**
	 * 获取播放文件的地址
	 * @return
	 */
	public String getPlayFilePath() {
	    return mPlayFilePath;
	}
	
	/**
	 * 停止播放录音的方法
	 * */
	public void stopPlayRecord(){
		// Leaves the player in the stopped state; playRecord resets it before the next use.
		// mPlayFilePath is cleared even when there is no player.
		if (mediaPlayer!=null) { 
			mediaPlayer.stop();
			audioManager.abandonAudioFocus(null);
			isPlaying=false;
			isPaused = false;
		}
		mPlayFilePath = null;
	}
	
	/**
	 * 释放播放器资源
	 */
	public void releasePlayer() {
	    // Leaves the flags and audio focus as they are.
	    if(mediaPlayer != null)
	        mediaPlayer.release();
	    mediaPlayer = null;
	    mPlayFilePath = null;
	}
	
	
	
	
	/**
	 * 录制视频并保存至/test.mp4文件中
	 * */
	public void startRecordVideo(View v) throws IOException{
		killMediaRecorder();
		// The path is fixed, so each recording overwrites the previous test.mp4.
		outputFile = Environment.getExternalStorageDirectory() + "/test.mp4";
		File file = new File(outputFile);
		if(file.exists()){
			file.delete();
		}
		mediaRecorder = new MediaRecorder(); 
		// Needs videoView, which only the two-argument constructor sets.
		mediaRecorder.setPreviewDisplay(videoView.getHolder().getSurface());
		mediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);//视频源
		mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//音频源 
		mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);//视频输出格式 
		// 320x200 at 15 fps, capped at 30000 ms, that is 30 s.
		mediaRecorder.setVideoSize(320, 200);//视频尺寸 
		mediaRecorder.setVideoFrameRate(15);//视频帧频率 
		mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);//视频编码
		mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);//音频编码 
		mediaRecorder.setMaxDuration(30000);//最大录制时间
		mediaRecorder.setOutputFile(outputFile);//保存路径 
		mediaRecorder.prepare(); 
		mediaRecorder.start(); 
	}

	/**
	 * 停止视频录制
	 * */
	public void stopRecordVideo(View v){
		// Stops without releasing; the next startRecordVideo releases it through
		// killMediaRecorder.
		if (mediaRecorder!=null) {
			mediaRecorder.stop();
		}
	}

	/**
	 * 回放录制的视频
	 * */
	public void playRecordVideo(View v){
		// Plays whatever outputFile last held, not necessarily a video.
		File file = new File(outputFile);
		videoView.setVideoURI(Uri.fromFile(file));
		videoView.requestFocus();
		videoView.start();
	}
	
	/**
	 * 停止播放的时候执行的代码
	 * @param v
	 */
	public void stopPlayRecordVideo(View v){
		
	}
	
	/**
	 * Asks the player directly, so the result can differ from the public isPlaying field.
	 */
	public boolean isPlaying(){
		if (mediaPlayer!=null) {
			return mediaPlayer.isPlaying();
		}
		return false;
	}
	public boolean pausePlaying(){
		boolean isPause=false;
		if (mediaPlayer!=null) {
			mediaPlayer.pause();
			isPause=true;
		}
		return isPause;
	}
	/**
	 * Clears isPaused but does not set isPlaying.
	 */
	public void  reStartPlaying(){
		if (mediaPlayer!=null) {
			mediaPlayer.start();
		}
		isPaused = false;
	}
	
	/**
	 * 播放意外出错时回调函数
	 * 
	 * @param l
	 */
	public void setOnErrorListener(OnErrorListener  l){
	  mOnErrorListener = l;
	}
	
	/**
	 * 设置播放完毕监听器
	 * @param listener
	 */
	public void setOnCompetionListener(final OnCompletionListener listener){
		// Creates the player so the listener has a target. Once killMediaPlayer, releasePlayer or
		// getTime replaces the player, the listener must be set again.
		if(mediaPlayer==null){
			mediaPlayer=new MediaPlayer();
		}
		mediaPlayer.setOnCompletionListener(new OnCompletionListener() {
			
			@Override
			public void onCompletion(MediaPlayer mp) {
				// Clears isPlaying and abandons focus before forwarding to the caller's listener.
				isPlaying=false;
				audioManager.abandonAudioFocus(null);
				listener.onCompletion(mp);
			}
		});
	}
	/**
	 * 设置录音信息监听器
	 * @param listener
	 */
	public void setOnInfoListener(OnInfoListener listener){
		// Has no effect without a recorder. Each beginRecord builds a new recorder, so this must
		// follow it.
		if(mediaRecorder!=null)
			mediaRecorder.setOnInfoListener(listener);
		
	}
	
	/**
	 * Reuses the shared player, so it interrupts voice playback without changing the flags or
	 * requesting focus. When the notification volume is 0, the player is left holding the data
	 * source unprepared.
	 */
	public void playNotification(Context context) {
		Uri alert = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		if(mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
		else {
			mediaPlayer.reset();
		}
		try {
			mediaPlayer.setDataSource(context, alert);
			AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE); 
			if (am.getStreamVolume(AudioManager.STREAM_NOTIFICATION) != 0) { 
				mediaPlayer.setAudioStreamType(AudioManager.STREAM_NOTIFICATION);
				mediaPlayer.setLooping(false);
				mediaPlayer.prepare(); 
				mediaPlayer.start();
			}
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
    }
	
	/**
	 * 返回录制语音的声压大小
	 * @return
	 */
	public int getAmplitude() {
	    // getMaxAmplitude gives the peak since its previous call, so polling yields per-interval
	    // peaks. With no recorder, the result is 0.
	    return (mediaRecorder != null) ? (mediaRecorder.getMaxAmplitude()) : 0;  
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		boolean result = false;
		if(mOnErrorListener != null) {
			result = mOnErrorListener.onError(mp, what, extra);
		} else {
			isPlaying = false;
			isPaused =false;
		}
		return result;
	}
}
