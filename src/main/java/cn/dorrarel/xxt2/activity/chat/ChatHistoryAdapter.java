/*
 * Backs the chat-history list with a BaseAdapter that builds one row per ChatMessage. getView
 * picks the left or right row layout by direction, sets the status widgets from msgStatic, then
 * fills the content by messageType: text, image, voice, emoji text or a daily card. Voice files
 * come in through DownloadVoice; on success its prepared Message (what 4000) reaches the handler,
 * which runs SetVoiceToDb to store the clip length and status 1 and then sends a broadcast. Failed
 * sends or loads are retried from a dialog that reloads incoming voice in place or broadcasts the
 * message back to the activity. The caller must set mediaManager before any voice row is tapped.
 */
package cn.dorrarel.xxt2.activity.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.pojos.ChatMessage;
import cn.dorrarel.xxt2.activity.comm.photo.PicPreviewDialog;
import cn.dorrarel.xxt2.activity.db.MessageDao;
import cn.dorrarel.xxt2.activity.discovery.PageEnter;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.emoji.view.ListLinkCopyEmojiTextView;
import cn.dorrarel.xxt2.framework.net.exception.NetConnectionException;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.MediaManager;
import cn.dorrarel.xxt2.utils.ScreenInfo;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TimeUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.DownloadView;
import cn.dorrarel.xxt2.widget.NotiDialog;

import com.j256.ormlite.dao.Dao;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

@SuppressLint("NewApi")
public class ChatHistoryAdapter extends BaseAdapter  {
	/**
	 * The caller's list, not a copy: getView reads it by position, and the handler and retry
	 * dialog change msgStatic on its elements in place.
	 */
	private List<ChatMessage> chatMessages;
	/**
	 * Typed as the activity so notifyDataSetChanged can call unabledTranscriptMode on it; also
	 * used as the Context for inflating, broadcasts and dialogs.
	 */
	private ChatHistoryActivity context;
	private String otherPhoto;
	/**
	 * Only the value 2 shows the verified badge next to incoming avatars.
	 */
	private int otherAuth;
	private LogUtil logUtil;
	/**
	 * Set in the constructor to 40% of screen width (30% for the height) and given to every
	 * DownloadView; on a 1080 px wide screen that is 432 by 324.
	 */
	private int  imageWidth;
	private int  imageHeigth;
	/**
	 * Scratch fields that each getView call overwrites; click listeners re-read chatMessages by
	 * position instead of trusting these.
	 */
	private ChatMessage message,previousMessage;
	private NoClearPreHelper noClearPreHelper;
	private String mIdentityId;
	/**
	 * Nothing in this class reads these two paths; ShowDialog builds its voice path from
	 * Constant.Common.YOUJIAOSOUND_PATH directly.
	 */
	String soundPath = Constant.Common.YOUJIAOSOUND_PATH;
	String picPath = Constant.Common.YOUJIAOPIC_PATH;
	ImageLoader imageLoader;
	DisplayImageOptions options,commOptions;
	AnimationDrawable  animation;
	/**
	 * Holder for the row that getView is binding right now; replaced on every call.
	 */
	private ViewHolder holder = null;
	/**
	 * Read from NoClearPreHelper key "setting_voice_" plus the identity id; when true the
	 * constructor puts the AudioManager into MODE_IN_CALL.
	 */
	public boolean playByVoice = false;
	public AudioManager am;
	private TimeUtil timeUtil;
	/**
	 * Animations started by voice taps; a new tap stops every one, resets it to its first frame
	 * and removes it before starting the next.
	 */
	public List<AnimationDrawable> animations = new ArrayList<AnimationDrawable>();
	/**
	 * Passed as the sender name when the retry dialog reloads a voice message.
	 */
	private String name = "选择";
	
	/**
	 * Message id of the last clip started; a tap on the same id while mediaManager reports it is
	 * playing stops playback.
	 */
	private String playingMsgId="";
	@SuppressWarnings("deprecation")
	public ChatHistoryAdapter(ChatHistoryActivity context, List<ChatMessage> messages,
			PreferencesHelper helperPres,ChatHistoryActivity chatHistoryActivity,ImageLoader imageLoader,DisplayImageOptions options) {
		super();
		this.context = context;
		this.chatMessages = messages;
		this.imageLoader = imageLoader;
		this.options = options;
		// The constructor takes two PreferencesHelper/activity arguments it never reads; it builds
		// its own helpers from context.
		logUtil = new LogUtil(context.getApplicationContext());
		ScreenInfo screenInfo=new ScreenInfo(context);
		imageWidth=(int)((screenInfo.getWidthPixels())*0.4);
		imageHeigth=(int)((screenInfo.getWidthPixels())*0.3);
		PreferencesHelper nPrefs = new PreferencesHelper(context);
		noClearPreHelper = new NoClearPreHelper(context);
		mIdentityId = nPrefs.getString("select_identityId", "");
		playByVoice = new NoClearPreHelper(context).getBoolean("setting_voice_"+mIdentityId, false);
		am = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
		if(playByVoice){
			am.setMode(AudioManager.MODE_IN_CALL); 
		}	
		this.timeUtil = new TimeUtil(context.getApplicationContext());
		// Options for daily-card pictures: the same placeholder for loading, empty URI and
		// failure, memory and disk caching, and 5 px rounded corners.
		commOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.found_bg01)
		.showImageForEmptyUri(R.drawable.found_bg01)
		.showImageOnFail(R.drawable.found_bg01)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.displayer(new RoundedBitmapDisplayer(5))
		.build();
		// Overwrites the field initializer of 440 (initializers run before the constructor body):
		// screen width minus 40 dp, the widest a daily picture is drawn.
		maxWidth = context.getResources().getDisplayMetrics().widthPixels - CommonUtils.dip2px(context, 40);
	}
	public void setOtherPhoto(String photo) {
	this.otherPhoto=photo;
	}
	public void setOtherAuth(int photo) {
	this.otherAuth=photo;
	}
	@Override
	public int getCount() {
		return chatMessages.size();
	}

	@Override
	public Object getItem(int position) {
		return chatMessages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/****0 文字消息 1 图片消息 2 语音消息 3 表情消息 4 班班日报***/
	@Override
	public View getView(final int position,   View convertView ,ViewGroup parent) {
		// Steps in order: reuse or inflate a row for the direction, avatar and group name, time
		// header, status widgets, content by type, then the daily card switch.
		message = chatMessages.get(position);
		// At position 0 previousMessage keeps whatever an earlier call left, but the header code
		// below never reads it there.
		if(position-1>=0){
			previousMessage = chatMessages.get(position-1);
		}
		final int messageType = message.getMessageType();
		String time = CommonUtils.addZeroForNum(message.getTime());
		final int msgStatic=message.getMsgStatic();
		int msgDirection = message.getDirection();      
		// A row's id is set to the layout resource it was inflated from, so a recycled view from
		// the other side fails the id check and a fresh row is inflated.
		if(msgDirection == 0){
			if(convertView == null){
				holder = new ViewHolder();
				convertView = createHolder(0, convertView, holder);
			}else{
				if(convertView.getId()==R.layout.chatting_item_left){
					holder = (ViewHolder) convertView.getTag(R.layout.chatting_item_left);
				}else{
					holder = new ViewHolder();
					convertView = createHolder(0, convertView, holder);
				}
				
			}
		}else if(msgDirection ==  1){
			if(convertView == null){
				holder = new ViewHolder();
				convertView = createHolder(1, convertView, holder);
			}else{
				if(convertView.getId()==R.layout.chatting_item_right){
					holder = (ViewHolder) convertView.getTag(R.layout.chatting_item_right);
				}else{
					holder = new ViewHolder();
					convertView = createHolder(1, convertView, holder);
				}
				
			}
		}
		//朋友头像
		try {
		if(message.getDirection()==0){
			loadHead(message.getFromId(), otherPhoto, holder.header);
			if(2 == otherAuth) {
				holder.chatting_header_auth.setVisibility(View.VISIBLE);
			}else {
				holder.chatting_header_auth.setVisibility(View.GONE);
			}
		}
		} catch (NullPointerException e ) {
		} catch(NumberFormatException e) {}
		
		// Group chats (targetType 1) show the sender name on incoming rows only; for other target
		// types this view's visibility is not changed here.
		if(message.getTargetType() == 1){
		if(message.getDirection() == 0){
			holder.gUserName.setVisibility(View.VISIBLE);
			holder.gUserName.setText(message.getUserName());
			
		}else{
			holder.gUserName.setVisibility(View.GONE);
		}
		}
		holder.time.setText(DateUtil.GetDateStringMethodEx(Long.parseLong(time),System.currentTimeMillis()));
		// The time header always shows on the first row; otherwise it shows when the gap to the
		// previous message is more than one whole minute.
		if(position-1<0){
			holder.chatting_timely.setVisibility(View.VISIBLE);
		}else{
			if(previousMessage==null){
				
			}else{
				String time2 = CommonUtils.addZeroForNum(previousMessage.getTime());
				// Integer division truncates: a gap of 119999 ms gives 1 and falls to the string
				// check, 120000 ms gives 2 and shows the header.
				if((Long.parseLong(time) - Long.parseLong(time2))/1000/60 > 1){
					holder.chatting_timely.setVisibility(View.VISIBLE);
				}else{
					// For short gaps the header shows only when DateUtil.getDateByMinute gives
					// different strings for the two times, e.g. 50 s and 70 s past the same minute
					// are 20 s apart but can fall in different minutes.
					String str1 = DateUtil.getDateByMinute(new Date(Long.parseLong(time2)));
					String str2 = DateUtil.getDateByMinute(new Date(Long.parseLong(time)));
					if(str1.equals(str2)){
						holder.chatting_timely.setVisibility(View.GONE);
					}else{
						holder.chatting_timely.setVisibility(View.VISIBLE);
					}
				}
			}
		}
		// Status codes used below: 0 send failed, 2 sending, 5 loading, 3 download failed, any
		// other value finished.
		if(msgStatic==0){//发送失败
			holder.msgstatic.setVisibility(ImageButton.VISIBLE);
			holder.progressBar.setVisibility(View.GONE);
			if(messageType == 1){
				holder.downloadView.hideProgress();
			}
			// The failure icon opens a resend dialog; the listener reads the message again by
			// position at click time.
			holder.msgstatic.setOnClickListener(new View.OnClickListener(
					) {
				@Override
				public void onClick(View view) {
					ChatMessage message = chatMessages.get(position);
					ShowDialog(message, "是否重新发送", "android.intent.action.xxtparent.FMsgBroadcast");
				}
			});
		}else if (msgStatic==2) {//正在发送中
			
			holder.msgstatic.setVisibility(View.INVISIBLE);
			// Images being sent show progress inside the DownloadView instead of the row's
			// progress bar.
			if(1 == messageType){
				holder.progressBar.setVisibility(View.INVISIBLE);
				holder.downloadView.showSendProgress();
			}else{
				//超过30秒失败
				if(timeUtil.getTime() - Long.parseLong(message.getTime()) >= 30000){
					// Copies into final locals because the Runnable runs after later getView calls
					// have replaced the message and holder fields.
					final ChatMessage stuckMessage = message;
					final ViewHolder stuckHolder = holder;
					handler.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							if (stuckMessage.getMsgStatic() == 2) {
								stuckHolder.progressBar.setVisibility(View.GONE);
								stuckHolder.msgstatic.setVisibility(View.VISIBLE);
							}
						}
					},30000);
				}
				else{
					holder.msgstatic.setVisibility(View.GONE);
					holder.progressBar.setVisibility(View.VISIBLE);
				}
			}
			holder.voicetime.setVisibility(View.VISIBLE);
		}else if(msgStatic==5){//正在加载中
			holder.msgstatic.setVisibility(View.INVISIBLE);
			if(messageType == 1){
				holder.progressBar.setVisibility(View.GONE);
			}else{
				holder.progressBar.setVisibility(View.VISIBLE);
			}
			holder.voicetime.setVisibility(View.INVISIBLE);
		}else if(msgStatic==3){//下载失败
			// A voice message that failed to download gets a zero length here; the voice case
			// below sets the text again from getTimeLong.
			if(messageType==2){
				holder.voicetime.setVisibility(View.VISIBLE);
				holder.voicetime.setText("0\"");
			}
			holder.progressBar.setVisibility(View.GONE);
			holder.msgstatic.setVisibility(View.VISIBLE);
			// The icon opens a reload dialog; ShowDialog reloads incoming voice itself and
			// broadcasts the reload action for everything else.
			holder.msgstatic.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					ChatMessage message = chatMessages.get(position);
					ShowDialog(message, "是否重新加载", "android.intent.action.xxtparent.ReLoadBroadcast");
				}
			});
		}
		else{
			holder.msgstatic.setVisibility(View.INVISIBLE);
			holder.progressBar.setVisibility(View.GONE);
			holder.voicetime.setVisibility(View.VISIBLE);
			holder.downloadView.hideProgress();
		}
		switch(messageType){
		case 0:
			holder.content.setVisibility(View.VISIBLE);
			holder.voicerl.setVisibility(View.GONE);
			holder.downloadView.setVisibility(View.GONE);
			holder.content.setText(message.getContent());
			if(msgDirection ==  1){
				holder.chatting_content_bgRl.setBackgroundResource(R.drawable.chatright_bg);
			}else{
				holder.chatting_content_bgRl.setBackgroundResource(R.drawable.chatleft_bg);
			}
			break;
		case 1:
			holder.content.setVisibility(View.GONE);
			holder.voicerl.setVisibility(View.GONE);
			holder.downloadView.setVisibility(View.VISIBLE);
			// A non-null content is a remote key appended to the "QiNiuUrl" preference base; with
			// null content the image is shown from the local file URL, passing the direction to
			// the view.
			if(message.getContent() != null){
				// Stores the list position on the image view under download_position.
				holder.downloadView.img.setTag(R.id.download_position, position);
				String filePicPath = noClearPreHelper.getString("QiNiuUrl", "http://media-cdn.example/") + message.getContent();
				holder.downloadView.setUrl(filePicPath);
				holder.downloadView.loadImage();
			}else {
				holder.downloadView.setUrl(message.getFileUrl());
				holder.downloadView.loadLocalImage(msgDirection);
			}
			if(msgDirection ==  1){
				holder.chatting_content_bgRl.setBackgroundResource(R.drawable.chatright_bg);
			}else{
				holder.chatting_content_bgRl.setBackgroundResource(R.drawable.chatleft_bg);
			}
			// Builds a one-item list for the preview dialog: the content key when present,
			// otherwise the file URL; both else-branches add the same value and differ only in
			// logging.
			holder.downloadView.img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					System.out.println("点击图片");
					System.out.println("点击的图片状态="+message.getMsgStatic());
					ChatMessage message = chatMessages.get(position);
					List<String> list=new ArrayList<String>();
					if(message.getContent() != null){
						list.add(message.getContent());
						System.out.println("点击的图片message.getContent()=" + message.getContent());
					}else {
						String temp=message.getFileUrl();
						if(temp.contains(".") && message.getMsgStatic() == 1){
							list.add( temp);
							System.out.println("点击的图片picPath="+temp.substring(0, temp.lastIndexOf(".")));
						}else {
							list.add(temp);
							System.out.println("点击的图片picPath2="+message.getFileUrl());
						}
					}
					PageEnter.gotoPicPreDialog(context, list, 0, list.size(), list.size(), PicPreviewDialog.Type.BROWSE,null);
				}
			});
			break;
		case 2:
			holder.content.setVisibility(View.GONE);
			holder.voicerl.setVisibility(View.VISIBLE);
			holder.downloadView.setVisibility(View.GONE);
			// An empty length string shows as 0; otherwise the stored seconds are shown, e.g. "4"
			// becomes 4 ".
			if("".equals(message.getTimeLong())){
				holder.voicetime.setText("0 \"");
			}else{
				holder.voicetime.setText(message.getTimeLong()+" \"");
			}
			if(msgDirection ==  1){
				holder.chatting_content_bgRl.setBackgroundResource(R.drawable.chatright_bg);
			}else{
				holder.chatting_content_bgRl.setBackgroundResource(R.drawable.chatleft_bg);
			}
			holder.chatting_content_bgRl.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ChatMessage m = chatMessages.get(position);
					LogUtil.debug("zwh", "单条消息内容:"+m);;
					
					if(m != null){
						boolean playSound = true;
						// An incoming message at status 0 is not played; every other voice message
						// goes on to the file check.
						if(m.getMsgStatic() == 0 && m.getDirection() == 0){
							playSound = false;
						}
						if(playSound){
							if(animations.size() > 0){
								for (Iterator<AnimationDrawable> it = animations.iterator(); it.hasNext();) {
									AnimationDrawable a = it.next();
									if(a != null){
										if(a.isRunning()){
											a.stop();
										}
										a.selectDrawable(0);
										it.remove();
									}
								}
							}
							// A null file URL becomes an empty path, whose File does not exist, so
							// the missing-source toast is shown.
							String fileName = "";
							if(m.getFileUrl() != null){
								fileName = m.getFileUrl();
							}
							File file = new File(fileName);
							if(file.exists()){
								try {
									if(mediaManager.isPlaying && playingMsgId.equals(m.getMsgId())){
										mediaManager.stopPlayRecord();
									}else{
										playingMsgId = m.getMsgId();
										// Finds the speaker icon by layout position: child 2 of
										// the bubble, then its child 0; changing the voice row
										// layout breaks this cast.
										ImageView imageView = (ImageView)((ViewGroup)((RelativeLayout)v).getChildAt(2)).getChildAt(0);
										final AnimationDrawable animation = (AnimationDrawable)imageView.getBackground();
										// The animation is started from a Runnable posted to the
										// icon's queue rather than inline.
										imageView.post(new Runnable() {
											@Override
											public void run() {
												animation.start();
											}
										});
										animations.add(animation);
										mediaManager.playRecord(fileName);
										// Only resets this clip's animation on completion;
										// playingMsgId is left as it was.
										mediaManager.setOnCompetionListener(new MediaPlayer.OnCompletionListener() {
											@Override
											public void onCompletion(MediaPlayer mp) {
												animation.stop();
												animation.selectDrawable(0);
											}
											
										});
										
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}else{
								ToastUtil.showMessage(context, "该声音源已不存在");
							}
						}
					}
				}
			});
			break;
		case 3:
			holder.content.setVisibility(View.VISIBLE);
			holder.voicerl.setVisibility(View.GONE);
			holder.downloadView.setVisibility(View.GONE);
			String content = message.getContent();
			// If replacePhizString returns null the raw text is shown.
			CharSequence face = StringUtil.replacePhizString(context, content);
			if(face != null){
				//表情
				holder.content.setText(face);
			}else{
				holder.content.setText(content);
			}
		    // Face messages drop the bubble background and padding, so they show without a bubble.
		    holder.chatting_content_bgRl.setBackgroundDrawable(null);
		    holder.chatting_content_bgRl.setPadding(0, 0, 0, 0);
			break;
		default:
			break;
		}
		
		// Type 4 hides the normal chat container and shows the daily card; every other type hides
		// the card, so recycled rows never show both.
		if(4 == messageType) {
			holder.chatting_container.setVisibility(View.GONE);
			holder.banban_daily_container.setVisibility(View.VISIBLE);
			holder.banban_daily_title.setText(message.getTitle());
			String picUrl = noClearPreHelper.getString("QiNiuUrl", "http://media-cdn.example/") + message.getPicUrl();
			ViewGroup.LayoutParams p = holder.banban_daily_pic.getLayoutParams();
			LinearLayout.LayoutParams ll = null;
			// Copies the picture's current layout params, or starts from wrap_content, before
			// sizing it.
			if(p != null) {
				ll = new LinearLayout.LayoutParams(p);
			}else {
				ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			}
			// With both stored sizes non-zero, pictures wider than maxWidth are scaled down
			// keeping aspect ratio, e.g. 2000x800 with maxWidth 1000 becomes 1000x400; a zero size
			// keeps the copied params.
			if(0 != message.getPicHeight() && 0 != message.getPicWidth() ) {
				if(message.getPicWidth() > maxWidth) {
					ll.height = (int) message.getPicHeight() * maxWidth/message.getPicWidth();
					ll.width = maxWidth;
				}else {
					ll.height = message.getPicHeight();
					ll.width = message.getPicWidth();
				}
			}
			
			holder.banban_daily_pic.setLayoutParams(ll);
			// The load is posted to the picture view, so it is queued after the new layout params
			// are applied.
			holder.banban_daily_pic.post(new LoadRunnable(picUrl, holder.banban_daily_pic));
			
			holder.banban_daily_content.setText(message.getContent());
			// The card's tag holds the list position that onClickListener reads back.
			holder.banban_daily_container.setTag(position);
			holder.banban_daily_container.setOnClickListener(onClickListener);
		}else {
			holder.banban_daily_container.setVisibility(View.GONE);
			holder.chatting_container.setVisibility(View.VISIBLE);
			
		}
		holder.content.setTag(position);
		holder.content.setMovementMethod(ListLinkCopyEmojiTextView.LocalLinkMovementMethod.getInstance());
		// Image rows lose padding and get a transparent background after the switch, overriding
		// the bubble set in case 1.
		if(messageType == 1){
			holder.chatting_content_bgRl.setPadding(0, 0, 0, 0);
			holder.chatting_content_bgRl.setBackgroundColor(0);
		}
		return convertView;
	}

	/**
	 * Shared by every daily card; reads the message from the view's Integer tag.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int i = (Integer)v.getTag();
			ChatMessage message = chatMessages.get(i);
			// Upgrade links go to CommonUtils.updateApp only when a non-empty download URL is
			// extracted; other links become an Intent from the card type, message id and target
			// id, and nothing happens when that Intent is null.
			if(TopicUtils.isUpgradeInnerLink(message.getBanbanDaily_msgid())) {
				String upgradeDownloadUrl = TopicUtils.getUpgradeInnerLinkUrl(message.getBanbanDaily_msgid());
				if(!TextUtils.isEmpty(upgradeDownloadUrl)) {
					CommonUtils.updateApp(context, upgradeDownloadUrl);
				}
			}else {
				Intent intent = TopicUtils.getSkipIntent(context, message.getBanbanDaily_type(), message.getBanbanDaily_msgid(), message.getToId());
				if(null != intent ) {
					context.startActivity(intent);
				}
			}
		}
	};
	@Override
	public void notifyDataSetChanged() {
		// Every refresh first calls unabledTranscriptMode on the activity, including the refreshes
		// the handler and retry dialog trigger.
		context.unabledTranscriptMode();
		super.notifyDataSetChanged();
	};
	int maxWidth = 440;
	/***
	 * 
	 * @param Direction 0接受的消息给左边的创建 1发送出去的消息给右边的
	 * @param convertView 可忽略
	 * @param holder
	 * 
	 * @return
	 */
	public View createHolder(int Direction,View convertView,final ViewHolder holder){
		// Inflates with a null parent, then marks the view with the layout id both as its view id
		// and as the tag key holding the holder; getView relies on both marks.
		if(Direction == 0){
			convertView = LayoutInflater.from(context).inflate(R.layout.chatting_item_left,null);
		}else if(Direction == 1){
			convertView = LayoutInflater.from(context).inflate(R.layout.chatting_item_right,null);
		}
		holder.content = (ListLinkCopyEmojiTextView) convertView.findViewById(R.id.chatting_content_itv);
		
		holder.gUserName = (TextView) convertView.findViewById(R.id.groupUserName);
		holder.time = (TextView) convertView.findViewById(R.id.chatting_time);
		holder.voicerl = (RelativeLayout) convertView.findViewById(R.id.chatting_content_voicerl);
		holder.voicetime = (TextView) convertView.findViewById(R.id.chatting_voice_time);
		holder.downloadView = (DownloadView) convertView.findViewById(R.id.download_view);
		holder.downloadView.setImageLoader(imageLoader);
		holder.downloadView.imageHeigth = imageHeigth;
		holder.downloadView.imageWidth = imageWidth;
		holder.header = (ImageView) convertView.findViewById(R.id.chatting_header);
		holder.msgstatic = (ImageButton) convertView.findViewById(R.id.chatting_msg_static);
		holder.progressBar = (ProgressBar) convertView.findViewById(R.id.snedProgressBar);
		holder.chatting_timely = (LinearLayout) convertView.findViewById(R.id.chatting_timely);
		holder.chatting_content_bgRl = (RelativeLayout) convertView.findViewById(R.id.chatting_content_bgRl);
		holder.fromTypeTv = (TextView) convertView.findViewById(R.id.chatting_fromT);
		holder.chatting_container = (LinearLayout)convertView.findViewById(R.id.chatting_container);
		holder.banban_daily_container = (LinearLayout)convertView.findViewById(R.id.banban_daily_container);
		holder.banban_daily_title = (TextView) convertView.findViewById(R.id.banban_daily_title);
		holder.banban_daily_pic = (ImageView) convertView.findViewById(R.id.banban_daily_pic);
		holder.banban_daily_content = (TextView)convertView.findViewById(R.id.banban_daily_content);
		holder.chatting_header_auth = (ImageView)convertView.findViewById(R.id.chatting_header_auth);
		// Assigns the progress bar's background, cast to AnimationDrawable, to the shared
		// animation field, which getView does not read.
		animation = (AnimationDrawable)holder.progressBar.getBackground();
		if(Direction == 0){
			convertView.setTag(R.layout.chatting_item_left, holder);
			convertView.setId(R.layout.chatting_item_left);
		}else if(Direction == 1){
			convertView.setTag(R.layout.chatting_item_right, holder);
			convertView.setId(R.layout.chatting_item_right);
		}
		return convertView;
	}

	public void reLoadVoice(String fromId,String time,int type, String key,
			int thumbnail,String path,String msgId,String fromType,String myid,String name){
		// Takes the Message from handler now but sends it only after DownloadVoice succeeds; the
		// bundle keys are the ones SetVoiceToDb reads.
		Message msg = handler.obtainMessage();
		Bundle b = new Bundle();
		b.putString("path", path);
		b.putString("Receiverid",mIdentityId);
		b.putString("Id",""+fromId);
		b.putString("msgId", msgId);
		b.putString("time", time);
		b.putString("name", name);
		b.putString("fromType", fromType);
		b.putString("uId", myid);
		msg.setData(b);
		msg.what = 4000;
		// The type and thumbnail arguments are not used; only path, key and msgId go to the
		// download.
		new DownloadVoice(path, key, msg, msgId).execute();
	}
	
	/**
	 * Same as reLoadVoice but takes the sender id and time from the ChatMessage.
	 */
	public void download(ChatMessage c, int type, String key, int thumbnail, String path, String msgId,
			String fromType,String myid,String name) {
		System.out.println("这里开始下载录音的");
		Message msg = handler.obtainMessage();
		Bundle b = new Bundle();
		b.putString("path", path);
		b.putString("Receiverid", mIdentityId);
		b.putString("Id", c.getFromId());
		b.putString("msgId", msgId);
		b.putString("time", c.getTime());
		b.putString("name", name);
		b.putString("fromType", fromType);
		b.putString("uId", myid);
		msg.setData(b);
		msg.what = 4000;
		new DownloadVoice(path, key, msg, msgId).execute();
	}
	
	/**
	 * Sends the what-4000 message at once without downloading, for a voice file already at path.
	 */
	public void sendHandler(final cn.dorrarel.xxt2.activity.chat.pojos.Message c,String fromType,String myid,String msgId,String path,String name){
		Message msg = handler.obtainMessage();
		Bundle b = new Bundle();
		b.putString("path", path);
		b.putString("Receiverid",mIdentityId);
		b.putString("Id",""+c.Senderid);
		b.putString("msgId", msgId);
		b.putString("time", c.Time);
		b.putString("name", name);
		b.putString("fromType", fromType);
		b.putString("uId", myid);
		msg.setData(b);
		msg.what = 4000;
		msg.sendToTarget();
		
	}
	/**
	 * Downloads one voice file from the "QiNiuUrl" base plus key to toPath and reports success by
	 * sending the prepared Message.
	 */
	class DownloadVoice extends AsyncTask<Void, Void, Boolean>{
		String toPath,key;
		Message message;
		private String msgId;
		public DownloadVoice(String toPath,String key,Message message,String msgId) {
			super();
			this.toPath = toPath;
			this.key = key;
			this.message = message;
			this.msgId = msgId;
		}
		
		@Override
		protected Boolean doInBackground(Void... params) {
			boolean result = false;
			try {
				// Any failure, including a non-200 status, a null entity or an I/O error, is
				// caught below and leaves result false.
				HttpGet postRequest = new HttpGet(noClearPreHelper.getString("QiNiuUrl","http://media-cdn.example/")+key);
				HttpEntity entity = connect(postRequest);
				InputStream in = entity.getContent();
				File file = new File(toPath);
				/***检查上级目录是否存在*****/
				File parent = file.getParentFile();
				boolean flag = parent.exists();
				if(!flag){
					flag = parent.mkdirs();
				}
				if(!flag){
					in.close();
					return false;
				}
				/***开始下载*******/
				BufferedInputStream bis = new BufferedInputStream(in);    
	            byte buf[] = new byte[1024];    
	            int len;    
	            long s = 0;
	            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(toPath));    
	            // Copies 1024 bytes at a time; the running total s is not read afterwards.
	            while ((len = bis.read(buf)) != -1) {    
	                bos.write(buf, 0, len);  
	                s += len; 
	            }    
	            bis.close();    
	            bos.close();    
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// On success the handler runs SetVoiceToDb; on failure a broadcast carries only the
			// msgId.
			if(result){
				//下载成功
				message.sendToTarget();
			}else{
				Intent intent = new Intent("android.intent.action.xxtparent.DownVoiceFaile");
				intent.putExtra("msgId", msgId);
				context.sendBroadcast(intent);
			}
		}
		/**
		 * Derives the folder by cutting the file name plus one separator from the path, e.g.
		 * "/a/b/c.amr" gives "/a/b", then creates folders and the empty file.
		 */
		public File creatSDFile(String fileName) throws IOException {  
	        File file = new File(fileName);  
	          
	        String name = file.getName();  
	        String path = fileName.substring(0,fileName.length() - name.length()-1);  
	          
	        File dirFile = new File(path);  
	        dirFile.mkdirs();  
	  
	        file.createNewFile();  
	          
	        return file;  
	    }  
	      
	    public boolean isFileExist(String fileName){  
	        File file = new File(fileName);  
	        return file.exists();  
	    }  
	      
	    /**
	     * Returns null when creating or writing fails; the output stream is closed in finally
	     * either way.
	     */
	    public  File write2SDFromInput(String fileName,InputStream input){     
	        File file = null;     
	        OutputStream output = null;     
	        try{     
	            file = creatSDFile(fileName);     
	            output = new FileOutputStream(file);     
	            byte buffer [] = new byte[1024 * 4];     
	            int len;
	            while((len = input.read(buffer)) != -1 ){     
	                output.write(buffer, 0, len);     
	            }     
	            output.flush();     
	        }     
	        catch(Exception e){     
	            e.printStackTrace();     
	            file = null;
	        }     
	        finally{     
	            try{     
	                output.close();     
	            }     
	            catch(Exception e){     
	                e.printStackTrace();     
	            }     
	        }     
	        return file;     
	    }
	    
	    /**
	     * Uses a fresh client with 20 s connect and read timeouts; an OutOfMemoryError is printed
	     * and the method returns a null entity.
	     */
	    private HttpEntity connect(HttpUriRequest request) throws ClientProtocolException, NetConnectionException, IOException {
			HttpResponse httpResponse;
			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpParams httpParams = httpClient.getParams();
			HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
			HttpConnectionParams.setSoTimeout(httpParams, 20000);
			HttpEntity entity = null;
			try {
				httpResponse = httpClient.execute(request);
				if (httpResponse.getStatusLine().getStatusCode() != 200) {
					throw new NetConnectionException();
				}
				entity = httpResponse.getEntity();
			} catch (OutOfMemoryError e) {
				e.printStackTrace();
			}
			return entity;
		}
	}
	/**
	 * Stores a downloaded voice clip's length and status; the handler must set b, context, msgDao
	 * and dao before execute.
	 */
	public static class SetVoiceToDb extends AsyncTask<Void, Void, Boolean>{
		/**
		 * Never changed, so doInBackground always returns true.
		 */
		boolean isSuccess = true;
		Bundle b;
		String id;
		String userName;
		String fromType = "0";
		private Context context;
		MessageDao msgDao;
		Dao<ChatMessage, ?> dao;
		String msgId;
		String uId;
		@Override
		protected void onPreExecute() {}
		@Override
		protected Boolean doInBackground(Void... params) {
			String path = b.getString("path");
			id = b.getString("Id");
			msgId = b.getString("msgId");
			userName = b.getString("name");
			fromType = b.getString("fromType");
			uId = b.getString("uId");
			MediaPlayer mediaPlayer=new MediaPlayer(); 
			// Stays at 1000 ms if the player cannot be prepared, so the stored length is then 1
			// second.
			int timeLong = 1000;
			try {
				mediaPlayer.reset(); 
				mediaPlayer.setDataSource(path);
				mediaPlayer.prepare();
				timeLong = mediaPlayer.getDuration();
			} catch (IllegalArgumentException e1) {
				e1.printStackTrace();
			} catch (IllegalStateException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			} finally {
				mediaPlayer.release();
			}
			try {
				// Finds the row by message id and user id, sets status 1, length in whole seconds
				// (e.g. 4500 ms becomes "4") and the sender name; any failure, including a missing
				// row, is printed and skipped.
				ChatMessage c3 = msgDao.findMsgByMsgId(msgId, uId);
				c3.setMsgStatic(1);
				c3.setTimeLong(""+timeLong/1000);
				c3.setUserName(userName);
				dao.update(c3);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return isSuccess;
		}
		@Override
		protected void onPostExecute(Boolean result) {
			// Broadcast even when the database update failed.
			Intent intent = new Intent("android.intent.action.xxtparent.DownLoadVoiceBroadcast");
			intent.putExtra("msgId", msgId);
			intent.putExtra("sendid", id);
			intent.putExtra("fromType", fromType);
			context.sendBroadcast(intent);
		}
	}
	/**
	 * Set from outside; voice taps call it without a null check.
	 */
	public MediaManager mediaManager;
	/**
	 * Created with the no-argument Handler constructor, so it runs on the Looper of the thread
	 * that built the adapter.
	 */
	private Handler handler = new Handler(){
		
		@Override
		public synchronized void handleMessage(Message msg) {
			super.handleMessage(msg);
			// 4000 (a voice file downloaded) stores its length and status 1 through SetVoiceToDb,
			// as ChatAdapter does, and takes its row out of loading; 4003 becomes an
			// image-download broadcast.
			if(msg.what == 4000){
				SetVoiceToDb task = new SetVoiceToDb();
				task.b = msg.getData();
				task.context = context;
				task.msgDao = MessageDao.getInstance(context);
				task.dao = task.msgDao.getDao();
				task.execute();
				// Updates the in-memory copy right away so the refresh below shows the row done
				// before the database task finishes.
				for(ChatMessage c : chatMessages){
					if(task.b.getString("msgId").equals(c.getMsgId())){
						c.setMsgStatic(1);
					}
				}
				notifyDataSetChanged();
			}else if(msg.what == 4003){
				String msgId = msg.getData().getString("msgId");
				Intent intent = new Intent("android.intent.action.xxtparent.DownLoadImgBroadcast");
				intent.putExtra("msgId", msgId);
				context.sendBroadcast(intent);
			}
		}
		
	};
	/**是否重新发送信息
	 * 
	 * @param message
	 */
	private void ShowDialog(final ChatMessage message,String title,final String action){
		final NotiDialog dialog = new NotiDialog(context,title);
		dialog.show();
		dialog.setPositiveListener(new View.OnClickListener(
		) {
			@Override
			public void onClick(View v) {
				// Incoming voice is reloaded here: the path is the voice folder plus the content
				// key, and a key that resolves outside that folder makes the tap do nothing.
				if(message.getMessageType() == 2 && message.getDirection() == 0){
					String path = Constant.Common.YOUJIAOSOUND_PATH + "/" + message.getContent();
					if(!isInsideFolder(Constant.Common.YOUJIAOSOUND_PATH + "/", path)){
						return;
					}
					// Status 5 shows the row as loading until the download succeeds; on failure
					// the DownVoiceFaile broadcast carries the msgId.
					message.setMsgStatic(5);
					notifyDataSetChanged();
					reLoadVoice(message.getFromId(), message.getTime(), 34, message.getContent(), 
							1, path, message.getMsgId(), message.getFromType(), mIdentityId, name);
				}else{
					Log.d("zwh", "消息的状态"+message.getMsgStatic());
					Log.d("zwh", "是否重新发送一个消息啦？");
					// Everything else goes back to the activity as a broadcast with the given
					// action and the message as a Parcelable under "ChatMessage".
					Bundle bundle = new Bundle();
					bundle.putParcelable("ChatMessage", message);
					Intent intent = new Intent(action);
					intent.putExtras(bundle);
					context.sendBroadcast(intent);
					Log.d("zwh", "是否重新发送一个消息啦？"+action);
				}
			}
		}).setNegativeListener(new View.OnClickListener(
		) {
			@Override
			public void onClick(View v) {
				if(dialog.isShowing()){
					dialog.dismiss();
				}
			}
		});
	}
	
	/**
	 * Compares canonical paths, so ".." segments and links are resolved first; the trailing
	 * separator stops "/sound2" matching base "/sound". An IOException counts as outside.
	 */
	private static boolean isInsideFolder(String folder, String path) {
		try {
			String base = new File(folder).getCanonicalPath();
			String target = new File(path).getCanonicalPath();
			if(!base.endsWith(File.separator)){
				base += File.separator;
			}
			return target.startsWith(base);
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * The avatar URL is the "QiNiuUrl" base plus the photo key; fromid is not used.
	 */
	private void loadHead(String fromid,String photo,ImageView imageView){
		String url = noClearPreHelper.getString("QiNiuUrl","http://media-cdn.example/") + photo;
		imageLoader.displayImage(url, imageView, options);
	}
	
	/**
	 * Holds the target URL and view so a daily-card picture load can be posted to the view and run
	 * later with commOptions.
	 */
	class LoadRunnable implements Runnable {
		String url;
		ImageView ImageView;
		
		public LoadRunnable(String url , ImageView iv) {
			this.url = url;
			this.ImageView = iv;
		}
		@Override
		public void run() {
			imageLoader.displayImage(url, ImageView, commOptions);
		}
	}
	
	/**
	 * One per inflated row, stored as that row's tag under its layout id and filled once in
	 * createHolder.
	 */
	static class ViewHolder {
		ImageView header,banban_daily_pic;
		ImageView  chatting_header_auth;
		ListLinkCopyEmojiTextView content;
		TextView fromTypeTv,gUserName,voicetime,time ,banban_daily_content,banban_daily_title;
		ImageButton  msgstatic;
		ProgressBar progressBar;
		RelativeLayout voicerl;
		LinearLayout chatting_timely,chatting_container,banban_daily_container;
		RelativeLayout chatting_content_bgRl;
		DownloadView downloadView;
	}

	
}
