/*
 * Binds a chat conversation's ChatMessage list to left (direction 0) and right (direction 1) row
 * layouts. getView picks or inflates a row through createHolder, then sets its header, time
 * separator, status icon and content by message type (0 text, 1 image, 2 voice, 3 emoji, 4 "banban
 * daily" card). Row taps and long presses lead to replay, resend or reload dialogs, copying and
 * deletion, which keeps MessageDao, the main-page summary and broadcasts in step. Voice files come
 * from downloadVoice, which on success posts a 4000 message to the shared handler; that runs
 * SetVoiceToDb to store the clip length and broadcast the result.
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
import android.widget.AdapterView;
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
import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.db.MessageDao;
import cn.dorrarel.xxt2.activity.discovery.PageEnter;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.emoji.view.ListLinkCopyEmojiTextView;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.FileUtil;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.MediaManager;
import cn.dorrarel.xxt2.utils.OkHttpClientManager;
import cn.dorrarel.xxt2.utils.ScreenInfo;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TimeUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.utils.TopUtiles;
import cn.dorrarel.xxt2.widget.DownloadView;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.SettingDialog;

import com.j256.ormlite.dao.Dao;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("NewApi")
public class ChatAdapter extends BaseAdapter {
	/**
	 * Backing list shared with the caller; rows read it by position, and deletion removes from it
	 * directly.
	 */
	private List<ChatMessage> chatMessages;
	private ChatActivity context;
	String soundPath = Constant.Common.YOUJIAOSOUND_PATH;
	String picPath = Constant.Common.YOUJIAOPIC_PATH;
	/**
	 * Holder of the row being bound by the current getView call; overwritten on every call, so
	 * click handlers capture their own copies where needed.
	 */
	private ViewHolder holder = null;
	/**
	 * When true the constructor switches audio to in-call mode so voice plays through the
	 * earpiece.
	 */
	public boolean playByVoice = false;
	private SettingDialog dialog;
	private SettingDialog dialogCopy;
	private String[] selectSteps = { "删除消息" };
	private String[] selectStepsCopy = { "复制文字" };
	private String name = "选择";
	private Dao<ChatMessage, ?> dao = null;
	private MessageDao msgDao = null;
	private MainPageDao mainDao = null;
	private ContactDao contactDao = null;
	private boolean fromInfo = false;
	AnimationDrawable animation;
	public MediaManager mediaManager;
	/**
	 * msgId of the voice clip last started, used to tell a second tap on the same clip (stop) from
	 * a tap on another clip (play).
	 */
	private String playingMsgId = "";
	ImageLoader imageLoader;
	DisplayImageOptions options;
	private TopUtiles topUtiles;
	/**
	 * Main-thread handler: what 4000 carries a voice-download bundle and starts SetVoiceToDb; what
	 * 4003 turns a msgId into a DownLoadImgBroadcast.
	 */
	private Handler handler = new Handler() {

		@Override
		public synchronized void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 4000) {
				new SetVoiceToDb(context, msg.getData(), dao, msgDao)
						.execute();
			} else if(msg.what==4003){
				String msgId=msg.getData().getString("msgId");
				Intent intent=new Intent("android.intent.action.xxtparent.DownLoadImgBroadcast");
				 intent.putExtra("msgId", msgId);
				 context.sendBroadcast(intent);
			}
		}
	};
	private String photo;
	private String mIdentityId;
	private int imageWidth;
	private int imageHeigth;
	private Map<String, String> keyMap;
	public List<AnimationDrawable> animations;
	private NoClearPreHelper noClearPreHelper;
	DisplayImageOptions commOptions;
	private int otherAuth;

	private LogUtil logUtil;
	private TimeUtil timeUtil;
	public AudioManager am;
	private String otherPhoto;
	
	/**
	 * Takes the player and shared animation list from the activity so playback state is common to
	 * the activity and this adapter. Sizes thumbnails from screen width, e.g. 1080 px gives
	 * imageWidth 432 and imageHeigth 324.
	 */
	public ChatAdapter(ChatActivity context, List<ChatMessage> chatMessages,
			PreferencesHelper helperPres, ChatActivity activity,
			MessageDao msgDao, Dao<ChatMessage, ?> dao, MainPageDao mainDao,
			ContactDao contactDao, TopUtiles topUtiles, ImageLoader imageLoader2,
			DisplayImageOptions options2) {
		this.context = context;
		this.chatMessages = chatMessages;
		this.mediaManager = activity.mediaManager;
		this.animations = activity.animations;
		this.dao = dao;
		this.msgDao = msgDao;
		this.imageLoader = imageLoader2;
		this.options = options2;
		this.mainDao = mainDao;
		this.contactDao = contactDao;
		this.topUtiles = topUtiles;
		logUtil = new LogUtil(context.getApplicationContext());
		ScreenInfo screenInfo = new ScreenInfo(context);
		imageWidth = (int) (screenInfo.getWidthPixels() * 0.4);
		imageHeigth = (int) (screenInfo.getWidthPixels() * 0.3);
		keyMap = new HashMap<String, String>();
		PreferencesHelper helperPres1 = new PreferencesHelper(context);
		photo = helperPres1.getInt("Photo", -1) + "";
		noClearPreHelper = new NoClearPreHelper(context);
		// Identity of the signed-in user; it is the owner key for every DAO query and delete
		// below.
		mIdentityId = helperPres1.getString(
				"select_identityId", "");
		// The voice-routing preference is stored per identity, so each identity keeps its own
		// setting.
		playByVoice = new NoClearPreHelper(context)
				.getBoolean("setting_voice_"
						+ mIdentityId, false);
		am = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
				
		if (playByVoice) {
			am.setMode(AudioManager.MODE_IN_CALL);
		}
		timeUtil = new TimeUtil(context.getApplicationContext());
		commOptions = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.found_bg01)
		.showImageForEmptyUri(R.drawable.found_bg01)
		.showImageOnFail(R.drawable.found_bg01).cacheInMemory(true)
		.cacheOnDisk(true).displayer(new RoundedBitmapDisplayer(5)).build();
		// Replaces the field initializer value of 440, since initializers run before this body;
		// banban card images are capped at screen width minus 40 dp.
		maxWidth = context.getResources().getDisplayMetrics().widthPixels - CommonUtils.dip2px(context, 40);
	}

	public void setphoto(String photo) {
		this.photo = photo;
	}
	public void setOtherPhoto(String photo) {
		this.otherPhoto = photo;
	}
	public void setOtherAuth(int photo) {
		this.otherAuth = photo;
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

	private ChatMessage message;
	/**
	 * 前一条消息
	 */
	private ChatMessage previousMessage;
	/**
	 * 下一条消息
	 */
	private ChatMessage nextMessage;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		message = chatMessages.get(position);
		// previousMessage and nextMessage are updated only when the neighbour exists, so at the
		// list ends they keep values from an earlier call.
		if (position - 1 >= 0) {
			previousMessage = chatMessages.get(position - 1);
		}
		if (position + 1 < chatMessages.size()) {
			nextMessage = chatMessages.get(position + 1);
		}

		int msgType = message.getMessageType();
		// Time is zero-padded by CommonUtils.addZeroForNum before being parsed as a millisecond
		// value below.
		String time = CommonUtils.addZeroForNum(message.getTime());
		int msgStatic = message.getMsgStatic();
		int msgDirection = message.getDirection();
		if (msgDirection == 0) {
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = createHolder(0,
						convertView, holder);
			} else {
				// Example: a recycled left row handed back for a direction-1 message fails this
				// check and a right layout is inflated instead.
				if (convertView.getId() != R.layout.chatting_item_left) {
					holder = new ViewHolder();
					convertView = createHolder(0,
							convertView, holder);
				} else {
					holder = (ViewHolder) convertView
							.getTag(R.layout.chatting_item_left);
				}
			}

		} else if (msgDirection == 1) {
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = createHolder(1, convertView,
						holder);
			} else {
				if (convertView.getId() != R.layout.chatting_item_right) {
					holder = new ViewHolder();
					convertView = createHolder(1,
							convertView, holder);
				} else {
					holder = (ViewHolder) convertView
							.getTag(R.layout.chatting_item_right);
				}
			}
		}
		// Only received messages show the other side's avatar and badge; the catches leave the row
		// without them if photo or auth data is missing or malformed.
		try {
			// 设置头像
			if (message.getDirection() == 0) {
				loadHead(message.getFromId(), otherPhoto, holder.header);
				// An otherAuth value of 2 shows the verified badge next to the avatar.
				if (2 == otherAuth) {
					holder.chatting_header_auth.setVisibility(View.VISIBLE);
				} else {
					holder.chatting_header_auth.setVisibility(View.GONE);
				}
			}
		} catch (NullPointerException e) {

		} catch (NumberFormatException e) {

		}

		// In group chats (target type 1) the sender name appears only on received rows; for other
		// target types gUserName is left as the recycled row had it.
		if (message.getTargetType() == 1) {
			if (message.getDirection() == 0) {
				holder.gUserName.setVisibility(View.VISIBLE);
				holder.gUserName.setText(message.getUserName());
			} else {
				holder.gUserName.setVisibility(View.GONE);
			}
		}
		// 设置时间
		holder.time.setText(DateUtil.GetDateStringMethodEx(
				Long.parseLong(time), System.currentTimeMillis()));
		// The first row always shows its time; later rows show it only when enough time has passed
		// since the previous one.
		if (position - 1 < 0) {
			holder.chatting_timely.setVisibility(View.VISIBLE);
		} else if (previousMessage != null) {

			String previousTime = CommonUtils.addZeroForNum(previousMessage
					.getTime());

			long duTime = Long.parseLong((time))
					- Long.parseLong((previousTime));
			// Gap in whole minutes, truncated: a 150 s gap gives 2 and shows the time, while a 90
			// s gap gives 1 and falls through to the minute comparison.
			long dValue = duTime / 1000 / 60;
			if (dValue > 1) {
				holder.chatting_timely.setVisibility(View.VISIBLE);
			} else {
				// Within a one-minute gap the time still shows if the two stamps fall in different
				// minutes as DateUtil.getDateByMinute renders them, e.g. 10:00:50 and 10:01:10.
				if (DateUtil.getDateByMinute(new Date(Long
						.parseLong((previousTime))))
						.equals(DateUtil
								.getDateByMinute(new Date(Long.parseLong((time)))))) {
					holder.chatting_timely.setVisibility(View.GONE);
				} else {
					holder.chatting_timely.setVisibility(View.VISIBLE);
				}

			}
		}

		// Status 0: the status button is shown and tapping it asks whether to resend, broadcasting
		// FMsgBroadcast on confirm.
		if (msgStatic == 0) {
			holder.msgstatic.setVisibility(View.VISIBLE);

			holder.progressBar.setVisibility(View.GONE);
			if (msgType == 1) {
				holder.downloadView.hideProgress();
			}
			holder.msgstatic.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// Reads the message again by position at click time instead of using the bound
					// one, since the message field changes on every getView.
					ChatMessage message = chatMessages.get(position);

					ShowDialog(message, "是否重新发送",
							"android.intent.action.xxtparent.FMsgBroadcast");

				}
			});

		} else if (msgStatic == 2) {
			holder.msgstatic.setVisibility(View.INVISIBLE);
			if (1 == msgType) {// 显示进度条
				holder.progressBar.setVisibility(View.INVISIBLE);
				holder.downloadView.showSendProgress();
			} else if (timeUtil.getTime() - Long.parseLong(message.getTime()) >= 30000) {
				// Captured in finals because the message and holder fields are overwritten by
				// later getView calls before the delayed check runs.
				final ChatMessage sendingMessage = message;
				final ViewHolder sendingHolder = holder;
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						if (sendingMessage.getMsgStatic() == 2) {
							sendingHolder.progressBar.setVisibility(View.GONE);
							sendingHolder.msgstatic.setVisibility(View.VISIBLE);
						}
					}
				}, 30000);
			} else {
				holder.msgstatic.setVisibility(View.GONE);
				holder.progressBar.setVisibility(View.VISIBLE);
			}
			holder.voicetime.setVisibility(View.VISIBLE);
		} else if (msgStatic == 5) {// 正在下载中。。。
			holder.msgstatic.setVisibility(View.INVISIBLE);
			if (msgType == 1) {
				holder.progressBar.setVisibility(View.GONE);
			} else {
				holder.progressBar.setVisibility(View.VISIBLE);
			}

			holder.voicetime.setVisibility(View.INVISIBLE);
		} else if (msgStatic == 3) {// 下载失败可以点击下载
			if (msgType == 2) {
				holder.voicetime.setVisibility(View.VISIBLE);
				holder.voicetime.setText("0\"");
			}
			holder.progressBar.setVisibility(View.GONE);
			holder.msgstatic.setVisibility(View.VISIBLE);
			final int finalPosition = position;
			holder.msgstatic.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ChatMessage message = chatMessages.get(finalPosition);
					ShowDialog(message, "是否重新加载",
							"android.intent.action.xxtparent.ReLoadBroadcast");
				}
			});
		} else {// SUCCESS
			holder.msgstatic.setVisibility(View.INVISIBLE);
			holder.progressBar.setVisibility(View.GONE);
			holder.voicetime.setVisibility(View.VISIBLE);
			holder.downloadView.hideProgress();
		}
		// 设置内容
		switch (msgType) {
		case 0:
			holder.content.setVisibility(View.VISIBLE);
			holder.voicerl.setVisibility(View.GONE);
			holder.downloadView.setVisibility(View.GONE);
			holder.content.setText(message.getContent());
			if (msgDirection == 1) {
				holder.chatting_content_bgRl
						.setBackgroundResource(R.drawable.chatright_bg);
			} else {
				holder.chatting_content_bgRl
						.setBackgroundResource(R.drawable.chatleft_bg);
			}
			break;
		case 1:
			holder.content.setVisibility(View.GONE);
			holder.voicerl.setVisibility(View.GONE);
			holder.downloadView.setVisibility(View.VISIBLE);
			// A non-null content is a remote key, appended to the QiNiuUrl preference (with a
			// default base) and loaded from the network; a null content means a local file at
			// fileUrl.
			if (message.getContent() != null) {
				// The row position is stored on the image under download_position so DownloadView
				// can tell which row the image belongs to.
				holder.downloadView.img.setTag(R.id.download_position,
						position);
				String 	imguri = noClearPreHelper.getString("QiNiuUrl", "http://media.example/") + message.getContent();
				holder.downloadView.setUrl(imguri);
				holder.downloadView.loadImage();
			} else {
				holder.downloadView.setUrl(message.getFileUrl());
				holder.downloadView.loadLocalImage(msgDirection);
			}
			if (msgDirection == 1) {
				holder.chatting_content_bgRl
						.setBackgroundResource(R.drawable.chatright_bg);
			} else {
				holder.chatting_content_bgRl
						.setBackgroundResource(R.drawable.chatleft_bg);
			}
			holder.downloadView.img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					System.out.println("点击图片");
					System.out.println("点击的图片状态=" + ChatAdapter.this.message.getMsgStatic());
					// Builds a one-item list for the preview dialog: the remote key if content is
					// set, otherwise the local path. Both branches add the same fileUrl; they
					// differ only in what is logged.
					ChatMessage message = chatMessages.get(position);
					List<String> list = new ArrayList<String>();
					if (message.getContent() != null) {
						list.add(message.getContent());
						System.out.println("点击的图片message.getContent()="
								+ message.getContent());
					} else {
						String temp = message.getFileUrl();
						//判断是否包含
						if (temp.contains(".") && message.getMsgStatic()==1) {
							list.add(temp);
							System.out.println("点击的图片picPath="
									+ temp.substring(0,
											temp.lastIndexOf(".")));
						}else{
							list.add(temp);
							System.out.println("点击的图片picPath2="
									+ message.getFileUrl());
						}
					}

					PageEnter.gotoPicPreDialog(context, list, 0, list.size(),
							list.size(), PicPreviewDialog.Type.BROWSE, null);
				}
			});
			break;
		case 2:
			holder.content.setVisibility(View.GONE);
			holder.voicerl.setVisibility(View.VISIBLE);
			holder.downloadView.setVisibility(View.GONE);
			// The duration string is shown in seconds with a quote mark; an empty value shows 0.
			if ("".equals(message.getTimeLong())) {
				holder.voicetime.setText("0 \"");
			} else {
				holder.voicetime.setText(message.getTimeLong() + " \"");
			}
			if (msgDirection == 1) {
				holder.chatting_content_bgRl
						.setBackgroundResource(R.drawable.chatright_bg);
			} else {
				holder.chatting_content_bgRl
						.setBackgroundResource(R.drawable.chatleft_bg);
			}

			// Tapping the bubble plays or stops the clip. Every running animation in the shared
			// list is stopped, reset to its first frame and removed before the new clip starts, so
			// only one clip animates at a time.
			holder.chatting_content_bgRl.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(final View v) {
							ChatMessage m = chatMessages.get(position);
							logUtil.debug("ChatAdapter", "单条消息内容:" + m);
							if (m != null) {
								boolean showAnim = true;
								// A received message with status 0 neither plays nor stops any
								// animation.
								if (m.getMsgStatic() == 0 && m.getDirection() == 0) {
									showAnim = false;
								}

								if (showAnim) {
									if (animations.size() > 0) {
										java.util.Iterator<AnimationDrawable> iterator = animations.iterator();
										while (iterator.hasNext()) {
											AnimationDrawable drawable = iterator.next();
											if (drawable != null) {
												if (drawable.isRunning()) {
													drawable.stop();
												}
												drawable.selectDrawable(0);
												iterator.remove();
											}
										}
									}
									String fileName = "";
									if (m.getFileUrl() != null) {
										fileName = m.getFileUrl();
									}
									File file = new File(fileName);
									if (file.exists()) {
										try {
											// A second tap on the clip that is playing stops it;
											// any other tap starts this clip and records its
											// msgId.
											if (mediaManager.isPlaying && playingMsgId.equals(m.getMsgId())) {
												mediaManager.stopPlayRecord();
											} else {
												playingMsgId = m.getMsgId();
												// The animated icon is found by position: child 2 of
												// the tapped bubble, then its child 0. A layout
												// change that moves these children would break
												// playback with a ClassCastException, caught below.
												ImageView imageView = (ImageView) (((ViewGroup) ((RelativeLayout) v)
														.getChildAt(2))
														.getChildAt(0));
												final AnimationDrawable animation = (AnimationDrawable) imageView
														.getBackground();
												 // Starting through post lets the drawable begin
												 // after the current layout pass.
												 imageView.post(new Runnable() {
												 @Override
												 public void run() {
												 animation.start();
												 }
												 });
												animations.add(animation);

												mediaManager
														.playRecord(fileName);
												// The completion listener resets this clip's
												// animation to frame 0 when playback ends.
												mediaManager
														.setOnCompetionListener(new MediaPlayer.OnCompletionListener() {

															@Override
															public void onCompletion(
																	MediaPlayer mp) {
																animation.stop();
																animation.selectDrawable(0);

															}
														});

											}
										} catch (Exception e) {
											e.printStackTrace();
										}
									} else {
										ToastUtil.showMessage(context,
												"该声音源已不存在");
									}
								}
							}

						}
					});

			break;
		// Emoji messages are converted with StringUtil.replacePhizString, falling back to the raw
		// text if that returns null, and drawn with no bubble background or padding.
		case 3:
			holder.content.setVisibility(View.VISIBLE);
			holder.voicerl.setVisibility(View.GONE);
			holder.downloadView.setVisibility(View.GONE);
			String content = message.getContent();
			CharSequence charSequence = StringUtil.replacePhizString(context,
					content);
			holder.content
					.setText(charSequence != null ? charSequence : content);
			holder.chatting_content_bgRl.setBackgroundDrawable(null);
			holder.chatting_content_bgRl.setPadding(0, 0, 0, 0);
		default:
			break;
		}
		// Type 4 hides the normal chat container and shows a card with title, picture and text.
		if (4 == msgType) {
			holder.chatting_container.setVisibility(View.GONE);
			holder.banban_daily_container.setVisibility(View.VISIBLE);
			holder.banban_daily_title.setText(message.getTitle());
			String	url = noClearPreHelper.getString("QiNiuUrl", "http://media.example/") + message.getPicUrl();
			ViewGroup.LayoutParams p = holder.banban_daily_pic.getLayoutParams();
			LinearLayout.LayoutParams layoutParams = p != null ? new LinearLayout.LayoutParams(p) : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Scales the picture to fit maxWidth while keeping aspect ratio: 880x440 with maxWidth
			// 640 gives 640x320. Smaller images keep their size, and a zero width or height leaves
			// the existing params unchanged.
			if(message.getPicHeight() != 0 && message.getPicWidth() != 0){
				if (message.getPicWidth() > maxWidth) {
					layoutParams.height = message.getPicHeight() * maxWidth / message.getPicWidth();
					layoutParams.width = maxWidth;
				} else {
					layoutParams.height = message.getPicHeight();
					layoutParams.width = message.getPicWidth();
				}
			}
			holder.banban_daily_pic.setLayoutParams(layoutParams);
			// Posting the load defers it until after the new layout params are applied to the
			// ImageView.
			holder.banban_daily_pic.post(new LoadRunnable(url, holder.banban_daily_pic));
			holder.banban_daily_content.setText(message.getContent());
			// The position tag is how the shared onClickListener finds the tapped message.
			holder.banban_daily_container.setTag(position);
			holder.banban_daily_container.setOnClickListener(onClickListener);
		} else {
			holder.banban_daily_container.setVisibility(View.GONE);
			holder.chatting_container.setVisibility(View.VISIBLE);
		}
		
		// Long press on text reads the position from the tag; long press on the bubble uses the
		// captured position. Both return false so the event keeps propagating.
		holder.content.setTag(position);
		holder.content.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(final View view) {
				doLongClick((Integer) view.getTag());
				return false;
			}
		});
		holder.content.setMovementMethod(ListLinkCopyEmojiTextView.LocalLinkMovementMethod.getInstance());
		holder.chatting_content_bgRl.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(final View view) {
				doLongClick(position);
				return false;
			}
		});
		// Image rows drop the bubble padding and background, overriding the backgrounds set in the
		// content switch.
		if (1 == msgType) {
			holder.chatting_content_bgRl.setPadding(0, 0, 0, 0);
			holder.chatting_content_bgRl.setBackgroundColor(0);
		}
		return convertView;
	}

	/**
	 * Opens an action dialog only for text messages (type 0). Item index 0 copies the text; index
	 * 10 runs deletion, which is refused by CheckMsgStatic while the message is sending or
	 * receiving.
	 */
	private void doLongClick(final int position) {
		ChatMessage c = chatMessages.get(position);
		if (c.getMessageType() == 0) {
			dialogCopy = new SettingDialog(context,"",selectStepsCopy,
					new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> arg0,
								View arg1, int arg2, long arg3) {
							dialogCopy.dismiss();
							if (arg2 == 10) {// 删除消息
								ChatMessage message = chatMessages.get(position);
								if (!CheckMsgStatic(message)) {
									logUtil.debug("ChatAdapter", "这条消息的id"
											+ message.getmId());
									// An mId of -1 means the row has no local id, so the stored
									// copy is found by msgId and owner before deletion.
									if (message.getmId() == -1) {
										ChatMessage cMessage = msgDao
												.findMsgByMsgId(
														message.getMsgId(),
														mIdentityId);
										if (cMessage != null) {
											msgDao.delMSG(cMessage);
										}
									} else {
										msgDao.delOneMSG(message.getmId());
									}
									chatMessages.remove(position);

									Log.d("ChatAdapter", "我自己的id=" + mIdentityId);
									// The conversation partner: the group id for group messages,
									// the sender for received messages, the recipient for sent
									// ones.
									String receiveId = "";
									if (message.getTargetType() == 1) {//类型哦是群
										receiveId = message.getToId();
									} else if (message.getDirection() == 0) {
										receiveId = message.getFromId();
									} else {
										receiveId = message.getToId();
									}

									// Reloads the remaining messages of this conversation to
									// rebuild the main-page summary entry from the last one.
									List<ChatMessage> ms = msgDao.findAllMsgs(receiveId, mIdentityId, mIdentityId, 0, message.getTargetType());
									if (ms != null) {
										Log.d("ChatAdapter", "List<ChatMessage>ms!=null===="
													+ ms.size());
										String content = "";
										if (ms.size() > 0) {
											Log.d("ChatAdapter", "ms.size()>0");
											ChatMessage cmsg = ms.get(ms.size() - 1);
											// Own messages are prefixed with "我：" and non-text
											// types become placeholders such as 【图片】; any other
											// type leaves content empty.
											if (cmsg.getDirection() == 1) {
												Log.d("ChatAdapter", "ChatMessage.MESSAGE_TO");
												if (cmsg.getMessageType() == 0) {
													content = "我：" + cmsg.getContent();
												} else if (cmsg.getMessageType() == 1) {
													content = "我：【图片】";
												} else if (cmsg.getMessageType() == 3) {
													content = "我：【表情】";
												} else if (cmsg.getMessageType() == 2) {
													content = "我：【语音】";
												}

												// delInsertReciveMsg replaces the conversation's
												// main-page entry with one built from the newest
												// remaining message.
												XXTEntity xxt = new XXTEntity(
														mIdentityId,
														"104",
														content,
														cmsg.getUserName(),
														cmsg.getTime(),
														"104",false, 0, mIdentityId,false, 2);

												xxt.setTargetType(cmsg
														.getTargetType());
												xxt.setReceverId(receiveId);
												mainDao.delInsertReciveMsg(xxt,
														mIdentityId, false);
											} else {
												Log.d("ChatAdapter",
														"ChatMessage.MESSAGE_FROM");
												if (cmsg.getMessageType() == 0) {
													content = cmsg.getContent();
												} else if (cmsg.getMessageType() == 1) {
													content = "【图片】";
												} else if (cmsg.getMessageType() == 3) {
													content = "【表情】";
												} else if (cmsg.getMessageType() == 2) {
													content = "【语音】";
												}
												
												XXTEntity xxt = new XXTEntity(
														mIdentityId,
														"104",
														content,
														cmsg.getUserName(),
														cmsg.getTime(),
														"104",false, 0, mIdentityId,false, 2);

												xxt.setTargetType(cmsg.getTargetType());
												xxt.setReceverId(receiveId);
												mainDao.delInsertReciveMsg(xxt, mIdentityId, false);
											}
										} else {
											Log.d("ChatAdapter","删除只有最后一条消息的时候");
											topUtiles.removeTopMsgByUser(receiveId, message.getTargetType());
											msgDao.delAllMsgById(mIdentityId,receiveId, mIdentityId,message.getTargetType());
											// 删除这条消息都消息
											XXTEntity xxtEntity;
											if (message.getTargetType() == 1) {
												Log.d("ChatAdapter", "删除的是群");
												xxtEntity = mainDao.findOneMsgGroup(receiveId, "104", mIdentityId, message.getTargetType());
											} else {
												xxtEntity = mainDao.findOneMsg(receiveId, mIdentityId, "104",mIdentityId, message.getTargetType());
											}
											mainDao.Delete(xxtEntity);

											Intent intent = new Intent(
													"android.intent.action.xxtparent.ClearHistroyBroadcast");
											context.sendBroadcast(intent);

										}
										// The list refresh runs only when findAllMsgs returned a
										// list; the item has already been removed from
										// chatMessages either way.
										notifyDataSetChanged();
									}
								}
							} else if(arg2==0){//复制文字
								StringUtil.CopeText(context, chatMessages.get(position).getContent());
								ToastUtil.showMessage(context, "文本已复制");
							}
						}
					});

			dialogCopy.show();

		}
	
	}

	/**
	 * Lets the activity turn off its transcript mode before every refresh, which also applies to
	 * refreshes triggered from inside this adapter.
	 */
	@Override
	public void notifyDataSetChanged() {
		context.unabledTranscriptMode();
		super.notifyDataSetChanged();
	}

	/**
	 * Inflates the layout for the given direction and fills the holder. The holder is stored as a
	 * tag keyed by the layout resource id, and that same id becomes the view's id, which is what
	 * getView checks when recycling. A direction other than 0 or 1 leaves convertView as passed
	 * in.
	 */
	public View createHolder(int Direction, View convertView, ViewHolder holder) {
		if (Direction == 0) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.chatting_item_left, null);
		} else if (Direction == 1) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.chatting_item_right, null);
		}
		holder.content = (ListLinkCopyEmojiTextView) convertView
				.findViewById(R.id.chatting_content_itv);
		holder.gUserName = (TextView) convertView
				.findViewById(R.id.groupUserName);
		holder.time = (TextView) convertView.findViewById(R.id.chatting_time);
		holder.voicerl = (RelativeLayout) convertView
				.findViewById(R.id.chatting_content_voicerl);
		holder.voicetime = (TextView) convertView
				.findViewById(R.id.chatting_voice_time);
		holder.downloadView = (DownloadView) convertView.findViewById(R.id.download_view);
		holder.downloadView.setImageLoader(imageLoader);
		holder.downloadView.imageHeigth = imageHeigth;
		holder.downloadView.imageWidth = imageWidth;
		holder.header = (ImageView) convertView
				.findViewById(R.id.chatting_header);
		holder.msgstatic = (ImageButton) convertView
				.findViewById(R.id.chatting_msg_static);
		holder.progressBar = (ProgressBar) convertView
				.findViewById(R.id.snedProgressBar);
		holder.chatting_timely = (LinearLayout) convertView
				.findViewById(R.id.chatting_timely);
		holder.chatting_content_bgRl = (RelativeLayout) convertView
				.findViewById(R.id.chatting_content_bgRl);
		holder.fromTypeTv = (TextView) convertView
				.findViewById(R.id.chatting_fromT);
		holder.chatting_container = (LinearLayout) convertView.findViewById(R.id.chatting_container);
		holder.banban_daily_container = (LinearLayout) convertView.findViewById(R.id.banban_daily_container);
		holder.banban_daily_title = (TextView) convertView.findViewById(R.id.banban_daily_title);
		holder.banban_daily_pic = (ImageView) convertView.findViewById(R.id.banban_daily_pic);
		holder.banban_daily_content = (TextView) convertView.findViewById(R.id.banban_daily_content);
		holder.chatting_header_auth = (ImageView) convertView.findViewById(R.id.chatting_header_auth);
		// Keeps the progress bar's background as an AnimationDrawable; the cast fails if that
		// background is of another drawable type.
		animation = (AnimationDrawable) holder.progressBar.getBackground();

		if (Direction == 0) {
			convertView.setTag(R.layout.chatting_item_left, holder);
			convertView.setId(R.layout.chatting_item_left);
		} else if (Direction == 1) {
			convertView.setTag(R.layout.chatting_item_right, holder);
			convertView.setId(R.layout.chatting_item_right);
		}
		return convertView;
	}

	/**
	 * Builds the bundle SetVoiceToDb reads (path, Id, msgId, time, name, fromType, uId) and starts
	 * the download; the handler message is sent only when the download succeeds.
	 */
	public void reLoadVoice(String fromId, String time, int type, String key,
			int thumbnail, String path, String msgId, String fromType,
			final String myid, String name) {
		Message msg = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("path", path);
		bundle.putString("Receiverid", mIdentityId);
		bundle.putString("Id", fromId + "");
		bundle.putString("msgId", msgId);
		bundle.putString("time", time);
		bundle.putString("name", name);
		bundle.putString("fromType", fromType);
		bundle.putString("uId", myid);
		msg.setData(bundle);
		msg.what = 4000;

		downloadVoice(path, key, msg, msgId);
	}

	// 下载录音
	public void download(ChatMessage c, int type, String key, int thumbnail,
			String path, String msgId, String fromType, final String myid,
			String name) {
		System.out.println("这里开始下载录音的");
		Message msg = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("path", path);
		bundle.putString("Receiverid", mIdentityId);
		bundle.putString("Id", c.getFromId());
		bundle.putString("msgId", msgId);
		bundle.putString("time", c.getTime());
		bundle.putString("name", name);
		bundle.putString("fromType", fromType);
		bundle.putString("uId", myid);
		msg.setData(bundle);
		msg.what = 4000;

		downloadVoice(path, key, msg, msgId);
	}

	/**
	 * Posts the 4000 message at once without downloading, for a file that is already present at
	 * path.
	 */
	public void sendHandler(cn.dorrarel.xxt2.activity.chat.pojos.Message c, String fromType, final String myid,
			String msgId, String path, String name) {
		Message msg = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("path", path);
		bundle.putString("Receiverid", mIdentityId);
		bundle.putString("Id", c.Senderid + "");
		bundle.putString("msgId", msgId);
		bundle.putString("time", c.Time);
		bundle.putString("name", name);
		bundle.putString("fromType", fromType);
		bundle.putString("uId", myid);
		msg.setData(bundle);
		msg.what = 4000;
		msg.sendToTarget();
	}

	public void setFromInfo(boolean fromInfo) {
		this.fromInfo = fromInfo;
	}

	/**
	 * Confirm dialog shared by resend and reload. A received voice message is marked status 5,
	 * refreshed and downloaded again into the sound folder under its content key; any other
	 * message is sent as a parcelable extra with the given broadcast action.
	 */
	private void ShowDialog(final ChatMessage message, String title,
			final String action) {
		final NotiDialog dialog = new NotiDialog(context, title);
		dialog.show();
		dialog.setPositiveListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (message.getMessageType() == 2
						&& message.getDirection() == 0) {
					message.setMsgStatic(5);
					notifyDataSetChanged();
					String path = Constant.Common.YOUJIAOSOUND_PATH + "/"
							+ message.getContent();
					reLoadVoice(message.getFromId(), message.getTime(), 34,
							message.getContent(), 1, path, message.getMsgId(),
							message.getFromType(),
							mIdentityId, name);
				} else {
					Log.d("ChatAdapter", "消息的状态" + message.getMsgStatic());
					Log.d("ChatAdapter", "是否重新发送一个消息啦？");

					Bundle bundle = new Bundle();
					bundle.putParcelable("ChatMessage", message);
					Intent intent = new Intent(action);
					intent.putExtras(bundle);
					context.sendBroadcast(intent);

					Log.d("ChatAdapter", "是否重新发送一个消息啦？" + action);
				}
			}
		}).setNegativeListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog.isShowing()) {
					dialog.dismiss();
				}
			}
		});

	}

	/**
	 * 检查消息发送状态
	 */
	private boolean CheckMsgStatic(ChatMessage message) {
		boolean result = true;
		if (message.getMsgStatic() == 2) {
			ToastUtil.showMessage(context, "消息发送中");
		} else if (message.getMsgStatic() == 5) {
			ToastUtil.showMessage(context, "消息接收中");
		} else {
			result = false;
		}
		return result;
	}

	/**
	 * fromid is not used; the avatar URL is the QiNiuUrl preference (with a default base) plus the
	 * photo key.
	 */
	private void loadHead(String fromid, String photo, ImageView imageView) {
		String url = noClearPreHelper.getString("QiNiuUrl", "http://media.example/") + photo;
		imageLoader.displayImage(url, imageView, options);
	}

	/**
	 * Downloads key from the QiNiuUrl base into the sound folder, or the picture folder when path
	 * is outside the sound folder; path itself is used only to pick the folder. Success sends the
	 * prepared handler message, and failure broadcasts DownVoiceFaile with msgId.
	 */
	void downloadVoice(String path, String key, final Message msg,
			final String msgId) {
		String toPath = Constant.Common.YOUJIAOSOUND_PATH;
		if(!path.startsWith(Constant.Common.YOUJIAOSOUND_PATH)){//考虑到不是语音的时候 （就是图片）
			toPath = Constant.Common.YOUJIAOPIC_PATH;
		}
		FileUtil.makeDir(toPath);
		OkHttpClientManager.downloadAsyn(
				noClearPreHelper.getString("QiNiuUrl", "http://media.example/") + key,
				toPath,
				new OkHttpClientManager.ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
						Intent intent = new Intent(
								"android.intent.action.xxtparent.DownVoiceFaile");
						intent.putExtra("msgId", msgId);
						context.sendBroadcast(intent);
					}

					@Override
					public void onResponse(String response) {
						msg.sendToTarget();
					}
				});
	}

	/**
	 * View references looked up once per inflated row, so rebinding avoids findViewById.
	 */
	static class ViewHolder {
		TextView gUserName;
		TextView time;
		ListLinkCopyEmojiTextView content;
		RelativeLayout voicerl;
		TextView voicetime;
		ImageView header;
		ProgressBar progressBar;
		LinearLayout chatting_timely;
		RelativeLayout chatting_content_bgRl;
		ImageButton msgstatic;
		DownloadView downloadView;
		TextView fromTypeTv;
		LinearLayout chatting_container;
		LinearLayout banban_daily_container;
		TextView banban_daily_title;
		ImageView banban_daily_pic;
		TextView banban_daily_content;
		ImageView chatting_header_auth;
		
	}

	/**
	 * Runs off the main thread after a voice download. It reads the clip length with a throwaway
	 * MediaPlayer, marks the stored message as status 1 with that length and the sender name, then
	 * broadcasts DownLoadVoiceBroadcast with msgId, sender id and fromType.
	 */
	public static class SetVoiceToDb extends
			AsyncTask<Void, Void, Boolean> {
		private Context context;
		Bundle bundle;
		Dao<ChatMessage, ?> dao;
		MessageDao msgDao;
		String id;
		String msgId;
		String userName;
		String fromType = "0";
		String uId;

		public SetVoiceToDb(Context context, Bundle bundle,
				Dao<ChatMessage, ?> dao, MessageDao msgDao) {
			this.context = context;
			this.bundle = bundle;
			this.dao = dao;
			this.msgDao = msgDao;
		}

		boolean isSuccess = true;

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			String path = bundle.getString("path");
			id = bundle.getString("Id");
			msgId = bundle.getString("msgId");
			userName = bundle.getString("name");
			fromType = bundle.getString("fromType");
			uId = bundle.getString("uId");
			MediaPlayer mediaPlayer = new MediaPlayer();
			// Defaults to 1000 ms, so a file that cannot be read is stored as 1 second.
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
				// The player is released in every case, since it is needed only to read the
				// duration.
				mediaPlayer.release();
			}
			try {

				ChatMessage chatMessage = msgDao.findMsgByMsgId(msgId, uId);
				chatMessage.setMsgStatic(1);
				// Stored in whole seconds by integer division: 4700 ms becomes "4".
				chatMessage.setTimeLong(timeLong / 1000 + "");
				chatMessage.setUserName(userName);
				dao.update(chatMessage);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return isSuccess;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			Intent intent = new Intent("android.intent.action.xxtparent.DownLoadVoiceBroadcast");
			intent.putExtra("msgId", msgId);
			intent.putExtra("sendid", id);
			intent.putExtra("fromType", fromType);
			context.sendBroadcast(intent);
		}
	}
	/**
	 * Deferred image load posted to a view, so it runs after pending layout changes and uses the
	 * shared rounded-corner options.
	 */
	class LoadRunnable implements Runnable{
		String url;
		ImageView ImageView;
		public LoadRunnable(String url,ImageView imageView) {
			this.url=url;
			this.ImageView = imageView;
		}

		@Override
		public void run() {
			imageLoader.displayImage(url, ImageView, commOptions);
		}
		
	}
	/**
	 * Replaced in the constructor with the screen-based width before any row is bound.
	 */
	int maxWidth = 440;
	/**
	 * Shared click handler for banban cards. The row position comes from the view tag; an upgrade
	 * link triggers an app update, and any other link opens the Intent from
	 * TopicUtils.getSkipIntent when one is returned.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int position = (Integer) v.getTag();
			ChatMessage chatMessage = chatMessages.get(position);
			if(TopicUtils.isUpgradeInnerLink(chatMessage.getBanbanDaily_msgid())){
				String url = TopicUtils.getUpgradeInnerLinkUrl(chatMessage.getBanbanDaily_msgid());
				if(!TextUtils.isEmpty(url)){
					CommonUtils.updateApp(context, url);
				}
			}else{
				Intent intent = TopicUtils.getSkipIntent(context, chatMessage.getBanbanDaily_type(), chatMessage.getBanbanDaily_msgid(), chatMessage.getToId());
				if (intent != null) {
					context.startActivity(intent);
				}
			}
		}
	};
}
