/*
 * Runs one chat screen. It loads the stored conversation between Receiver and sendId into the
 * shared messages list behind ChatAdapter, pages older history in from msgDao and then from the
 * socket server, and sends text, face, picture and voice messages. Most list redraws and status
 * changes go through handler: the callback overrides near the end of the class and the helper
 * tasks post integer what codes, and the handler reacts to them on the main thread. Upload results
 * come back through resolveResultData or onQniuUploadFinish, which call doSendFileMsg. Send and
 * download outcomes then update msgStatic both in msgDao and in the matching in-memory messages,
 * using the values 0 (written by setMsgFailue), 1 (success), 3 (download failure) and 5 (media
 * still to fetch).
 */
package cn.dorrarel.xxt2.activity.chat;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorrarel.framework.pojos.IResult;
import cn.dorrarel.framework.task.AsyncTaskCallBack;
import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.face.AppAdapter;
import cn.dorrarel.xxt2.activity.chat.face.PageControlView;
import cn.dorrarel.xxt2.activity.chat.face.ScrollLayout;
import cn.dorrarel.xxt2.activity.chat.pojos.ChatMessage;
import cn.dorrarel.xxt2.activity.chat.pojos.Content;
import cn.dorrarel.xxt2.activity.comm.photo.PhotoInfo;
import cn.dorrarel.xxt2.activity.discovery.PageEnter;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.framework.net.NetUtility;
import cn.dorrarel.xxt2.pojos.result.GetSessionMsgHisResult;
import cn.dorrarel.xxt2.pojos.result.SendMsgSessionResult;
import cn.dorrarel.xxt2.pojos.result.UploadResult;
import cn.dorrarel.xxt2.pojos.tag.upLoadTag;
import cn.dorrarel.xxt2.utils.AsyncImageLoader;
import cn.dorrarel.xxt2.utils.BitmapUtil;
import cn.dorrarel.xxt2.utils.FaceManager;
import cn.dorrarel.xxt2.utils.FileUtil;
import cn.dorrarel.xxt2.utils.GsonParser;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.MediaManager;
import cn.dorrarel.xxt2.utils.NetUtiles;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.widget.RecordView;
import cn.dorrarel.xxt2.widget.xListView.XListView;

import com.qt.Apollo.TChatMessage;
import com.qt.Apollo.TClientPackage;
import com.qt.Apollo.TMsgBody;
import com.qt.Apollo.TReqGetChatMessage;
import com.qt.Apollo.TRespGetChatMessage;

import de.tavendo.autobahn.net.SocketListenner;
import de.tavendo.autobahn.pojos.CommonRequestSocket;
import de.tavendo.autobahn.pojos.Request;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * The activity is its own click, touch, pull-to-refresh and recorder listener, so the shared
 * handler below is reached from all of these entry points as well as from the callbacks inherited
 * from AChatActivity.
 */
@SuppressLint("NewApi")
public class ChatActivity extends AChatActivity implements View.OnClickListener,
		View.OnTouchListener, XListView.IXListViewListener, RecordView.RecordListenner {
	/**
	 * Pull-to-refresh list of the conversation. onCreate sets header mode 2 when the network is
	 * available and 1 when it is not, and ConnectivityAction later switches it through codes
	 * 6001/6002.
	 */
	private XListView chatting_history_lv;
	private ChatAdapter adapter;

	/**
	 * Set to this in onCreate and passed to every NetUtiles.download call, so download results
	 * come back into this activity.
	 */
	private AsyncTaskCallBack callBack;
	private TextView top_bar_tv;
	private ImageButton chat_img, chat_expression;
	private ImageView sendRecord, sendChangeBtn;
	private Button sendMsg;
	private EditText text_editor;
	/**
	 * Length of the editor text, kept up to date by textWatcher. The send_change_btn branch reads
	 * it to decide whether the send button or the record button comes back when leaving voice
	 * mode.
	 */
	private int textSize;
	private TextView recordText;
	private RecordView recordView;
	/**
	 * Set when a press lands during the needPause window. The matching MOVE events are then
	 * ignored, and the UP or CANCEL only clears this flag, so no recording is started or stopped
	 * for that gesture.
	 */
	protected boolean invalidate;
	/**
	 * Drag threshold in pixels, derived from 80dp in onCreate. A finger released farther than this
	 * from its press point cancels the recording instead of sending it.
	 */
	protected double deleteDistance;
	public MediaManager mediaManager;
	private ScrollLayout mScrollLayout;
	private PageControlView pageControl;
	private LinearLayout faceLayout;
	private LinearLayout mCasmerLayout;
	private LinearLayout mImportPicLayout;
	private LinearLayout publish_PicLayout;
	public AudioManager am;
	/**
	 * Camera target file. It and newFile are mirrored into app and into saved state so that
	 * onActivityResult can still find them if the activity is recreated while the camera is open.
	 */
	private String imageFilePath = "";
	private String newFile;
	/**
	 * Initialised from msgDao.MsgSize in onCreate and zeroed by clearList. getOffset(1) and
	 * setOffset(1, ...) read and write this field.
	 */
	private long offset = 0;
	/**
	 * Second paging counter used by getOffset/setOffset for any type other than 1.
	 * resolveResultData lowers it by messages.size() when the server has nothing older, and a
	 * negative value is read as 0.
	 */
	private long LastOffset = 0;
	public boolean playByVoice = false;
	/**
	 * Voice-playback animations still registered. Pressing the record button stops each one,
	 * resets it to frame 0 and removes it, so playback visuals never overlap a new recording.
	 */
	public List<AnimationDrawable> animations = new ArrayList<AnimationDrawable>();
	/**
	 * Send time of the oldest server history item, compared with the oldest local message. It is
	 * set to the marker "net_word_null" once the server returns nothing new, and cleared by
	 * clearList.
	 */
	private String lDte = "";
	/**
	 * Text shown as the list header's last refresh time. Codes 9000 and 2008 replace it with a
	 * fomat timestamp.
	 */
	private String refreshStr = "从未";

	private Uri photoUri;
	private String tempFile;

	/**
	 * SimpleDateFormat keeps internal state and is not thread-safe. It is only used inside
	 * handler's cases.
	 */
	private SimpleDateFormat fomat = new SimpleDateFormat(
			"yyyy-MM-dd HH:mm:ss");
	/**
	 * Photos waiting to be sent. onActivityResult fills it from the camera or the picker, and
	 * sendImg posts one code 7000 per entry.
	 */
	private ArrayList<PhotoInfo> photoInfolist;
	/**
	 * True for one second after onTimeShort reports a too-short recording. During that window, new
	 * presses on recordText are swallowed through invalidate.
	 */
	private boolean needPause;
	
	/**
	 * Current identity id, assigned from getCurrentIdentityId in onCreate. Every msgDao lookup and
	 * every outgoing message uses it as the owner or sender, so it must be set before the first
	 * DAO call.
	 */
	private String sendId="";
	/** 导航左侧按键 */
	private Button top_bar_left_btn;
	/** 导航右侧按键 */
	private Button top_bar_right_btn;
    
	/**
	 * Read from the launching intent's "fromInfo" extra (false when absent) and only handed on to
	 * the adapter.
	 */
	private boolean fromInfo;
	
	/**
	 * Main-thread dispatcher for all list and status changes. handleMessage is synchronized
	 * because saveMsgSession also calls it directly, outside the message queue, for code 900.
	 */
	private Handler handler = new Handler() {
		@SuppressLint("HandlerLeak")
		public synchronized void handleMessage(Message msg) {
			super.handleMessage(msg);
			logUtil.debug("chat", "ChatActivity-handleMessage msg.what="			+ msg.what);
			switch (msg.what) {
			// Reached through sendHandlerMsg after a page of older messages is loaded. The stored
			// size is two more than the page length: 20 rows from getMsgDataSource go through
			// oncomlpete(20), then sendHandlerMsg(21), and arrive here as 22. Selecting that
			// position keeps the previously visible rows in place instead of jumping to the top.
			case 9000:
				refreshStr = fomat.format(new Date());
				int size9000 = msg.getData().getInt("size");
				if (chatting_history_lv != null && adapter != null) {
					ProgressBar p = (ProgressBar) chatting_history_lv
							.findViewById(R.id.xlistview_header_progressbar_ex);
					TextView t = (TextView) chatting_history_lv
							.findViewById(R.id.xlistview_header_hint_textview_ex);
					if (p != null && t != null) {
						p.setVisibility(View.INVISIBLE);
						t.setVisibility(View.VISIBLE);
					}
					chatting_history_lv.stopRefresh();
					chatting_history_lv.stopLoadMore();
					chatting_history_lv.setRefreshTime(refreshStr);
					adapter.notifyDataSetChanged();
					chatting_history_lv.setSelection(size9000);
				}
				// An empty load arrives as size 1 (sendHandlerMsg(0)) or 2 (sendHandlerMsg(1)).
				// nullSize counts such loads across refreshes, and on the second one the
				// tap-to-load header view is removed, so no further manual loads are offered.
				if (size9000 <= 2) {
					nullSize++;
					if (nullSize == 2) {
						View v = chatting_history_lv
								.findViewById(R.id.xlistview_header_exly);
						if (v != null)
							chatting_history_lv.removeHeaderView(v);
					}
				}
				break;
			case 6000:
				// Posted by ClearHistory. clearList empties the list and then posts 3000 to
				// redraw.
				clearList();
				break;
			case 800:
				// 800 redraws in place and 3000 redraws and scrolls to the bottom. refreshMsg,
				// setMsgFailue and clearList choose between them.
				updateList(false);
				break;
			case 3000:
				updateList(true);
				break;
			case 2000:
				// Posted by onActivityResult once photoInfolist is ready. sendImg then fans it out
				// into one 7000 per photo.
				sendImg();
				break;
			case 7000: {
				String path = (String) msg.obj;
				sendOneImage(path);
				break;
			}
			// Resend request from ReSendFailure, dispatched on message type. Types 3 and 0 go
			// through reSendText (text first clears the editor), and types 1 and 2 are re-uploaded
			// with codes 33 and 34 respectively. Any other type is ignored.
			case 5000:
				Log.d("chat", "收到5000");
				final ChatMessage currentFMsg = msg.getData().getParcelable(
						"ChatMessage");
				if (currentFMsg.getMessageType() == 3) {
					reSendText(3, currentFMsg);
				} else if (currentFMsg.getMessageType() == 0) {
					text_editor.clearFocus();
					text_editor.setText("");
					reSendText(0, currentFMsg);
				} else if (currentFMsg.getMessageType() == 1) {
					reSendFile(currentFMsg, 1, 33);
				} else if (currentFMsg.getMessageType() == 2) {
					reSendFile(currentFMsg, 2, 34);
				}
				break;
			case 5001:
				if (adapter != null)
					adapter.notifyDataSetChanged();
				break;
			case 3001:
				// 3001 and 3002 come from DownloadImg and DownloadImgFailure. Both carry the msgId
				// in the bundle.
				picDownloadLogic(true, msg);
				break;
			case 3002:
				picDownloadLogic(false, msg);
				break;
			case 5555:
				adapter.notifyDataSetChanged();
				break;
			// A pushed message from ReceivedMsg. The unread counter is cleared first, and the
			// message is added only if it belongs to this chat: group messages (target type 1) are
			// matched on toId, all others on fromId.
			case 1000:
				logUtil.debug("chat", "收到service发送过来的消息handler 1000");
				mainDao.clearMsgReadAbleSize(Receiver, "104", sendId,
						TargetType);
				final ChatMessage c = msg.getData().getParcelable(
						"OneMsgReceiver");
				if (c.getTargetType() == 1) {// 群聊
					if (c.getToId().equals(Receiver))
						new AddItem(c).execute();
				} else {
					if (("" + c.getFromId()).equals(Receiver))
						new AddItem(c).execute();
				}
				break;
			case 2008:
				// Only refreshes the header's last-updated time. It is posted after server history
				// has been saved.
				refreshStr = fomat.format(new Date());
				chatting_history_lv.setRefreshTime(refreshStr);
				break;
			case 2009:
				// Stops the header spinners and invalidates the adapter, then redraws and scrolls
				// to the bottom through updateList(true).
				if (chatting_history_lv != null && adapter != null) {
					chatting_history_lv.stopRefresh();
					chatting_history_lv.stopLoadMore();
					adapter.notifyDataSetInvalidated();
				}
				updateList(true);
				break;
			case 6001:
				// 6001 and 6002 both set header mode 2.
				chatting_history_lv.setHeaderMode(2);
				break;
			case 6002:
				chatting_history_lv.setHeaderMode(2);
				break;
			case 900:
				// Posted synchronously by saveMsgSession after server history was prepended.
				// Disabling transcript mode stops the list from snapping to the bottom, and
				// selecting size + 1 keeps the reader at the boundary between old and new rows.
				int size = msg.getData().getInt("size");
				if (chatting_history_lv != null && adapter != null) {
					chatting_history_lv.stopRefresh();
					chatting_history_lv.stopLoadMore();
					chatting_history_lv.requestLayout();
					adapter.notifyDataSetChanged();
					chatting_history_lv
							.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
					chatting_history_lv.setSelection(size + 1);
				}
				break;
			case 4001:
				// Stores a received voice file's details, then copies the duration onto matching
				// in-memory messages in whole seconds: 4500 ms becomes "4". The status is set to
				// 1.
				new SetVoiceToDb(ChatActivity.this, msg.getData(),
						msgDao.getDao(), msgDao, sendId, new VoiceCompleteListener() {
							@Override
							public void saveTodbComplete(String msgId,
									int timeLong, ChatMessage chatMessage) {
								for (ChatMessage c : messages) {
									if (c.getMsgId().equals(msgId)) {
										c.setTimeLong(timeLong / 1000 + "");
										c.setMsgStatic(1);
									}
								}
							}
						}).execute();
				break;
			case 4002:
				// Voice download failed. Status 3 is written to the database on this thread, while
				// the in-memory copy is updated on a new thread that posts 5001 to redraw once it
				// has found the message.
				logUtil.debug("chat", "下载录音失败收到handler");
				String msgId4002 = msg.getData().getString("msgId");
				ChatMessage c4002 = msgDao.findMsgByMsgId(msgId4002,sendId);
				if (null != c4002) {
					logUtil.debug("chat", "下载录音失败收到handler1");
					c4002.setMsgStatic(3);
					msgDao.updateMessage(c4002);
					new Thread(new Runnable() {
						@Override
						public void run() {
							for (ChatMessage m : messages) {
								if (m.getMsgId().equals(msgId4002)) {
									m.setMsgStatic(3);
									break;
								}
							}
							handler.sendEmptyMessage(5001);
						}
					}).start();
					if (adapter != null) {
						adapter.notifyDataSetChanged();
						logUtil.debug("chat", "下载录音失败收到handler2");
					}
				}
				break;
			case 4000:
				// Voice download succeeded. The database row gets its local sound path, and its
				// id, user name, duration, file URL and status are copied onto every in-memory
				// message with the same msgId so the adapter shows the playable state.
				String msgId = msg.getData().getString("msgId");
				String fromType = msg.getData().getString("fromType");
				ChatMessage savedMsg = msgDao.findMsgByMsgId(msgId,sendId);
				if (savedMsg != null) {
					savedMsg.setFileUrl(mediaPath(Constant.Common.YOUJIAOSOUND_PATH, savedMsg.getContent()));
					msgDao.updateMessage(savedMsg);
					savedMsg.setSrc(fromType);
					for (ChatMessage cc : messages) {
						if (cc.getMsgId().equals(msgId)) {
							cc.setmId(savedMsg.getmId());
							cc.setUserName(savedMsg.getUserName());
							cc.setTimeLong(savedMsg.getTimeLong());
							cc.setFileUrl(savedMsg.getFileUrl());
							cc.setMsgStatic(savedMsg.getMsgStatic());
						}
					}
					chatting_history_lv.requestLayout();
					adapter.notifyDataSetChanged();
				}
				break;
			case 10000:
				// Retry request from Reload. A HisMsgs is built from the message only to reuse
				// NetUtiles.download: type 1 downloads into the picture folder with mode 4, and
				// type 2 into the sound folder with mode 6.
				final ChatMessage cc = msg.getData().getParcelable("ChatMessage");
				GetSessionMsgHisResult.HisMsgs his = new GetSessionMsgHisResult.HisMsgs();
				his.Senderid = cc.getFromId();
				his.Reciverid = cc.getToId();
				his.Sendtime = cc.getTime();
				if (1 == cc.getMessageType()) {
					String path = mediaPath(Constant.Common.YOUJIAOPIC_PATH,
							cc.getContent());
					NetUtiles.download(ChatActivity.this, callBack, handler,
							his, 4, cc.getContent(), 0, path, cc.getMsgId(),
							cc.getSrc(), cc.getDirection(), ChatActivity.this.name);
				} else if (2 == cc.getMessageType()) {
					String path = mediaPath(Constant.Common.YOUJIAOSOUND_PATH,
							cc.getContent());
					NetUtiles.download(ChatActivity.this, callBack, handler,
							his, 6, cc.getContent(), 0, path, cc.getMsgId(),
							cc.getSrc(), cc.getDirection(), ChatActivity.this.name);
				}
				break;

			default:
				break;
			}
		}
	};

	/**
	 * Swaps the send button in whenever the editor has text and the record button back in when it
	 * is empty. The voice/keyboard toggle stays hidden in both cases while typing.
	 */
	TextWatcher textWatcher = new TextWatcher() {
		private String tmp;
		private boolean resetText;
		private int cursorPos;

		public void onTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {
			textSize = arg0.length();
			if (textSize > 0) {
				sendMsg.setVisibility(View.VISIBLE);
				sendRecord.setVisibility(View.GONE);
				sendChangeBtn.setVisibility(View.GONE);
			} else {
				sendRecord.setVisibility(View.VISIBLE);
				sendMsg.setVisibility(View.GONE);
				sendChangeBtn.setVisibility(View.GONE);
			}
		}

		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
				int arg3) {

		}

		public void afterTextChanged(Editable arg0) {
		}
	};

	// 回车键发送文本
	View.OnKeyListener onKey = new View.OnKeyListener() {

		@Override
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// The Enter key is consumed for both DOWN and UP, so it never inserts a newline. The
			// keyboard is hidden on each event, but the text is sent only on ACTION_UP, so one key
			// press sends at most once.
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				InputMethodManager imm = (InputMethodManager) v.getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm.isActive()) {
					imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				}
				if (event.getAction() == KeyEvent.ACTION_UP) {
					if (text_editor.getText().toString().trim().length() > 0) {
						// Text with characters rejected by containsErrorCharex is refused with a
						// toast and focus stays in the editor. Text longer than CHAT_SIZE after
						// trimming is refused as well.
						if (StringUtil.containsErrorCharex(text_editor.getText().toString()
								.trim())) {
							ToastUtil.showMessage(ChatActivity.this, R.string.error_char);
							text_editor.requestFocus();
							return true;
						}
						if (text_editor.getText().toString().trim().length() > Constant.Common.CHAT_SIZE) {
							ToastUtil.showMessage(ChatActivity.this, "发送内容超过500字");
							return true;
						}
						doSendText(sendId, Receiver, 0, text_editor.getText().toString()
								.trim());
						text_editor.clearFocus();
						text_editor.setText("");
					}
					// After sending (or pressing Enter on blank text), focus returns to the editor
					// and both the picture and face panels are closed.
					text_editor.setFocusable(true);
					text_editor.setFocusableInTouchMode(true);
					text_editor.requestFocus();
					if (publish_PicLayout.isShown()) {
						publish_PicLayout.setVisibility(View.GONE);
					}
					faceLayout.setVisibility(View.GONE);
				}
				return true;
			}
			return false;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setup order matters. Views and listeners are wired first; sendId is then resolved before
		// any msgDao call, the first page is loaded into messages before the adapter wraps that
		// list, and the face pages are built two seconds later.
		fromInfo = getIntent().getBooleanExtra("fromInfo", false);
		setContentViewWithTop(R.layout.activity_chat);
		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		// For example, at a display density of 2.0 this yields 160 pixels.
		deleteDistance = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 80, metrics);
		logUtil.debug("chat", "聊天界面onCreate");
		callBack = this;
		recordText = (TextView) findViewById(R.id.recordtext);
		recordView = (RecordView) findViewById(R.id.recordview);
		top_bar_tv = (TextView) findViewById(R.id.top_bar_titleTv);
		top_bar_left_btn = (Button) findViewById(R.id.top_bar_left_btn);
		top_bar_left_btn.setVisibility(View.VISIBLE);
		top_bar_left_btn.setOnClickListener(this);
		top_bar_right_btn = (Button) findViewById(R.id.top_bar_right_btn);
		top_bar_right_btn.setText(R.string.chat_info_chat);
		top_bar_right_btn.setVisibility(View.VISIBLE);
		top_bar_right_btn.setOnClickListener(this);
		text_editor = (EditText) findViewById(R.id.text_editor);
		// Gaining focus hides the picture and face panels and scrolls to the newest message, so
		// the keyboard does not cover it.
		text_editor.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					if (publish_PicLayout.isShown()) {
						publish_PicLayout.setVisibility(View.GONE);
					}
					faceLayout.setVisibility(View.GONE);
					scrollLast();
				}
			}
		});
		text_editor.setOnKeyListener(onKey);
		text_editor.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (publish_PicLayout.isShown()) {
					publish_PicLayout.setVisibility(View.GONE);
				}
				faceLayout.setVisibility(View.GONE);
				return false;
			}
		});
		text_editor.addTextChangedListener(textWatcher);
		// Word count limit from preferences, stored in the inherited MSG_LENGTH.
		MSG_LENGTH = mPreHelper.getSmsWordCount();
		playByVoice = noClearPreHelper.getBoolean("setting_voice_"+sendId, false);
		mediaManager = new MediaManager();
		recordView.setMediaManager(mediaManager);
		am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		faceLayout = (LinearLayout) findViewById(R.id.faceLayout);
		publish_PicLayout = (LinearLayout) findViewById(R.id.publish_PicLayout);
		mImportPicLayout = (LinearLayout) findViewById(R.id.publish_picImport);
		mImportPicLayout.setOnClickListener(this);
		mCasmerLayout = (LinearLayout) findViewById(R.id.publish_picCasmer);
		mCasmerLayout.setOnClickListener(this);

		chat_img = (ImageButton) findViewById(R.id.chat_img);
		chat_img.setOnClickListener(this);
		chat_expression = (ImageButton) findViewById(R.id.chat_expression);
		chat_expression.setOnClickListener(this);

		sendMsg = (Button) findViewById(R.id.send_button);
		sendMsg.setOnClickListener(this);
		sendRecord = (ImageView) findViewById(R.id.send_record);
		sendRecord.setOnClickListener(this);
		sendChangeBtn = (ImageView) findViewById(R.id.send_change_btn);
		sendChangeBtn.setOnClickListener(this);

		// Press-and-hold recording gesture. DOWN starts recording unless the short-record
		// cool-down is active, MOVE measures the straight-line drag distance, and UP or CANCEL
		// either sends or discards. For example, a press at (100,100) released at (100,400) with a
		// 160-pixel threshold gives a distance of 300, so the recording is cancelled.
		recordText.setOnTouchListener(new View.OnTouchListener() {
			float x, y;
			double distance = 0d;

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {// 按下开始录音
					if (needPause) {
						invalidate = true;
					} else {
						x = event.getX();
						y = event.getY();
						recordView.startRecord(ChatActivity.this);
						recordText.setText("松开  结束");
						recordText
								.setBackgroundResource(R.drawable.interact_02_button_bg_s);
						recordView.setVisibility(View.VISIBLE);
						// Stops any voice message that is playing and rewinds its animation, so
						// recording does not run alongside playback.
						if (animations.size() > 0) {
							Iterator<AnimationDrawable> iterator = animations.iterator();
							while (iterator.hasNext()) {
								AnimationDrawable animation = iterator.next();
								if (animation != null) {
									if (animation.isRunning()) {
										animation.stop();
									}
									animation.selectDrawable(0);
									iterator.remove();
								}
							}
						}
					}
				} else if (event.getAction() == MotionEvent.ACTION_MOVE) {// 移动足够距离开始变色
					if (!invalidate) {
						distance = Math.sqrt(Math.abs(x - event.getX())
								* Math.abs(x - event.getX())
								+ Math.abs(y - event.getY())
								* Math.abs(y - event.getY()));
						// Only toggles the delete hint. The actual decision is made on release
						// from the last measured distance.
						if (distance > deleteDistance) {
							recordView.showDelete();
						} else {
							recordView.hideDelete();
						}
					}
				} else if (event.getAction() == MotionEvent.ACTION_CANCEL
						|| event.getAction() == MotionEvent.ACTION_UP) {
					if (invalidate) {
						invalidate = false;
					} else {
						recordView.setVisibility(View.GONE);
						if (distance > deleteDistance) {
							recordView.cancelRecord();
						} else {
							recordView.stopRecordex();
						}
						recordText.setText("按下  说话");
						recordText
								.setBackgroundResource(R.drawable.interact_02_button_bg);
					}
				}
				// Always consumes the event, so recordText gets the full DOWN-MOVE-UP sequence.
				return true;
			}
		});

		chatting_history_lv = (XListView) findViewById(R.id.chatting_history_lv);
		// For the first three seconds the list auto-scrolls only when it is already at the bottom.
		// After that, every data change scrolls it to the end.
		chatting_history_lv
				.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
		chatting_history_lv.postDelayed(new Runnable() {
			public void run() {
				chatting_history_lv
						.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
			}
		}, 3000);
		// Touching the list hides the keyboard and any open panel. It returns false so scrolling
		// still works.
		chatting_history_lv.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				hintKeyBoard(text_editor);
				if (publish_PicLayout.isShown()) {
					publish_PicLayout.setVisibility(View.GONE);
				}
				if (faceLayout.isShown()) {
					faceLayout.setVisibility(View.GONE);
				}
				return false;
			}
		});
		chatting_history_lv.setXListViewListener(this);
		// Only pull-down refresh is used, to load older messages; loading at the bottom is turned
		// off.
		chatting_history_lv.setPullLoadEnable(false);
		chatting_history_lv.setRefreshTime(refreshStr);

		if (NetUtility.isNetworkAvailable(this)) {
			chatting_history_lv.setHeaderMode(2);
		} else {
			chatting_history_lv.setHeaderMode(1);
		}
		sendId = getCurrentIdentityId();
		// "current_userid" and "show_message" mark this conversation as open. ReceivedMsg checks
		// "show_message", onPause and onResume toggle "current_userid", and onDestroy clears both.
		mPreHelper.setString("current_userid", Receiver);
		mPreHelper.setString("show_message", Receiver);
		top_bar_tv.setText(name);
		offset = msgDao.MsgSize(Receiver, sendId, sendId,TargetType);// 取出总记录数
		LastOffset = offset;
		// Loads the newest page from the local store into messages. The returned count is not used
		// here.
		getMsgDataSource(1, TargetType);
		// Marks every stored message of this conversation as read before the list is shown.
		msgDao.UpdateAllReadByUserId(Receiver,sendId, TargetType);// 把以前未读的都标记为已读
		adapter = new ChatAdapter(this, messages, mPreHelper,
				this, msgDao, msgDao.getDao(), mainDao, getContactDao(), 
				topUtiles,imageLoader,getOptions());
		
		adapter.setFromInfo(fromInfo);
		chatting_history_lv.setAdapter(adapter);

		// Restarts media work left unfinished from a previous session, for messages with status 5
		// or 1.
		for (ChatMessage c : messages) {
			if (c.getMsgStatic() == 5 || c.getMsgStatic() == 1) {
				if (c.getMessageType() == 1) {
					String path = mediaPath(Constant.Common.YOUJIAOPIC_PATH,
							c.getContent());
					cn.dorrarel.xxt2.activity.chat.pojos.Message mc = new cn.dorrarel.xxt2.activity.chat.pojos.Message();
					mc.Targetid = Integer.parseInt(c.getToId());
					mc.Senderid = Integer.parseInt(c.getFromId());
					mc.Time = c.getTime();
					// For pictures the condition reduces to status == 5, since a status-1 message
					// can never satisfy it. A content string without a "." makes substring(0, -1)
					// throw; the exception is caught and the message is skipped.
					try {
						String path4 = Constant.Common.YOUJIAOPIC_PATH + "/"
								+ c.getContent().substring(0,
										c.getContent().indexOf("."));
						File file = new File(path4);
						if (!(c.getMsgStatic() == 1 && !file.exists())
								&& c.getMsgStatic() == 5) {
							adapter.download(c, 33, c.getContent(), 1, path,
									c.getMsgId(), c.getSrc(), sendId, c.getUserName());
						}
					} catch (Exception e) {
					}
				} else if (c.getMessageType() == 2) {
					String path = mediaPath(Constant.Common.YOUJIAOSOUND_PATH,
							c.getContent());
					System.out.println("声音+" + path);
					cn.dorrarel.xxt2.activity.chat.pojos.Message mc = new cn.dorrarel.xxt2.activity.chat.pojos.Message();
					mc.Targetid = Integer.parseInt(c.getToId());
					mc.Senderid = Integer.parseInt(c.getFromId());
					mc.Time = c.getTime();
					try {
						File file = new File(path);
						// Voice: a received (direction 0) message with status 1 whose file is gone
						// is fetched again. A status-5 message is fetched if its file is missing,
						// or handed straight to sendHandler when the file already exists.
						if (c.getMsgStatic() == 1 && !file.exists()
								&& c.getDirection() == 0) {
							System.out.println("接收成功，但是文件不存在的");
							adapter.download(c, 34, c.getContent(), 1, path,
									c.getMsgId(), c.getSrc(), sendId, c.getUserName());
						} else if (c.getMsgStatic() == 5) {
							File file2 = new File(path);
							if (!file2.exists()) {
								adapter.download(c, 34, c.getContent(), 1, path,
										c.getMsgId(), c.getSrc(), sendId, c.getUserName());
							} else {
								adapter.sendHandler(mc, c.getSrc(), sendId, c.getMsgId(),
										path, c.getUserName());
							}
						}
					} catch (Exception e) {
					}
				}
			}
		}
		chatting_history_lv.setSelection(1000);
		// Walks back from the newest message to the latest one with direction 0 to take the other
		// party's photo and auth. If none exists, the walk reaches index 0, get(-1) throws, and
		// index becomes -1. For example, with directions [0,1,1], index goes 2, 1, 0 and stops
		// there.
		if (messages != null) {
			int size = messages.size();
			int index = size - 1;
			if (size > 0) {
				try {
					while (messages.get(index).getDirection() != 0) {
						if (messages.get(index - 1) != null)
							index--;
					}
				} catch (Exception e) {
					index = -1;
				}
				if (index >= 0) {
					adapter.setOtherPhoto(messages.get(index).getSid());
					adapter.setOtherAuth(messages.get(index).getTeacherauth());
					// A first message of type 4 shows the account-info icon. onRightImageClick
					// relies on that same first message.
					if (4 == messages.get(0).getMessageType()) {
						showRightImg();
						setRightImgSrc(R.drawable.chat_account_info_icon_selector);
					}
				}
			}
		}
		chatting_history_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long arg3) {
				hintKeyBoard(text_editor);
			}
		});
		// Clears the unread badge of this chat entry with the same arguments as handler code 1000.
		mainDao.clearMsgReadAbleSize(Receiver, "104", sendId, TargetType);
		mScrollLayout = (ScrollLayout) findViewById(R.id.ScrollLayoutTest);
		FaceManager.init();
		// Face pages are built two seconds after creation rather than during it.
		handler.postDelayed(new Runnable() {
			public void run() {
				initFacePage();
			}
		}, 2000);
	}

	@Override
	protected void onRightImageClick(ImageView right) {
		// Only reachable once onCreate has shown the right icon, which requires messages to be
		// non-empty, so get(0) exists.
		Intent intent = new Intent(this, SystemAccountInfoActivity.class);
		ChatMessage chatMessage = messages.get(0);
		intent.putExtra("data", chatMessage);
		startActivity(intent);
	}
	
	public AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
		}
	};

	/**
	 * 填充滑块
	 */
	private void initFacePage() {
		// 向ScrollLayout中加入View
		int sumPage = (int) Math.ceil(FaceManager.getFaceSize() * 1.0f
				/ 12);
		pageControl = (PageControlView) findViewById(R.id.pageControl);

		// sumPage is the face count divided by 12, rounded up: 50 faces give 5 pages, the last
		// holding 2. Each page is a 6-column grid, i.e. two rows, with one indicator dot added per
		// page.
		for (int i = 0; i < sumPage; i++) {
			List<String> list = FaceManager.getFaceByPage(i, 12);
			GridView appPage = new GridView(this);
			appPage.setAdapter(new AppAdapter(this, list));
			appPage.setNumColumns(6);
			appPage.setCacheColorHint(0);
			appPage.setSelector(new ColorDrawable(Color.TRANSPARENT));
			appPage.setOnItemClickListener(listener);
			// This listener replaces the one set on the line above. A tapped face is sent at once
			// as a type 3 message and the panel closes.
			appPage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View arg1,
						int position, long arg3) {
					String faceString = parent.getItemAtPosition(position)
							.toString();
					doSendText(sendId, Receiver, 3, faceString);
					faceLayout.setVisibility(View.GONE);
				}
			});
			mScrollLayout.addView(appPage);
			pageControl.addView(initPageIndicator(this));
		}

		// Marks the first dot as selected. The screen-change callback below moves the mark when
		// the user swipes.
		if (pageControl.getChildCount() > 0) {
			((ImageView) pageControl.getChildAt(0))
					.setImageResource(R.drawable.interact_but_page_s);
			((ImageView) pageControl.getChildAt(0)).setPadding(4, 4, 4, 4);
		}

		mScrollLayout.setOnScreenChangeListenerDataLoad(new ScrollLayout.OnScreenChangeListenerDataLoad() {
					@Override
					public void onScreenChange(int currentIndex) {

					}

					@Override
					public void onScreenComplete(int currentIndex) {
						// Redraws every dot: only the one at currentIndex gets the selected image.
						int count = pageControl.getChildCount();
						for (int i = 0; i < count; i++) {
							ImageView view = (ImageView) pageControl
									.getChildAt(i);
							int res = R.drawable.interact_but_page;
							if (i == currentIndex) {
								res = R.drawable.interact_but_page_s;
							}
							view.setImageResource(res);
						}
					}
				});
	}

	private ImageView initPageIndicator(Context context) {
		ImageView image = new ImageView(context);
		image.setImageResource(R.drawable.interact_but_page);
		image.setPadding(4, 4, 4, 4);
		return image;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_bar_left_btn:// 返回
			hintKeyBoard(text_editor);
            // onBack may open the main tab screen before this activity finishes.
            onBack();
			this.finish();
			break;
		case R.id.top_bar_right_btn:// 清空聊天记录
			hintKeyBoard(text_editor);
			// The clear-history screen gets the ids, display name and target type. Clearing comes
			// back through ClearHistory and code 6000.
			Intent intent = new Intent(this, ClearHistroyActivity.class);
			intent.putExtra("Receiver", Receiver);
			intent.putExtra("sendId", sendId);
			intent.putExtra("flag_name", name);
			intent.putExtra("flag_tag", this.TargetType);
			startActivity(intent);
			break;
		case R.id.chat_img:// 添加图片
			// Panel buttons do nothing while the recording overlay is visible. The picture and
			// face panels exclude each other.
			if (!recordView.isShown()) {
				hintKeyBoard(text_editor);
				faceLayout.setVisibility(View.GONE);
				publish_PicLayout.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.chat_expression:// 添加表情
			if (!recordView.isShown()) {
				hintKeyBoard(text_editor);
				faceLayout.setVisibility(View.VISIBLE);
				publish_PicLayout.setVisibility(View.GONE);
			}
			break;
		case R.id.send_button:// 发送文本
			// Unlike the Enter-key path, this button checks only the trimmed length against
			// CHAT_SIZE before sending.
			int txtcontent = text_editor.getText().toString().trim().length();
			if (txtcontent > 0) {
				if (txtcontent > Constant.Common.CHAT_SIZE) {
					ToastUtil.showMessage(ChatActivity.this, "发送内容超过500字");
					break;
				}
				doSendText(sendId, Receiver, 0, text_editor.getText().toString()
						.trim());
				text_editor.clearFocus();
				text_editor.setText("");
			}
			text_editor.setFocusable(true);
			text_editor.setFocusableInTouchMode(true);
			text_editor.requestFocus();// 获取焦点
			if (publish_PicLayout.isShown()) {
				publish_PicLayout.setVisibility(View.GONE);
			}
			faceLayout.setVisibility(View.GONE);
			break;
		case R.id.send_record:// 按住说话
			// Switches to voice mode: the editor is replaced by the hold-to-talk label and only
			// the keyboard toggle stays visible.
			hintKeyBoard(text_editor);
			text_editor.setVisibility(View.GONE);
			recordText.setVisibility(View.VISIBLE);
			sendMsg.setVisibility(View.GONE);
			sendRecord.setVisibility(View.GONE);
			sendChangeBtn.setVisibility(View.VISIBLE);
			if (faceLayout.isShown()) {
				faceLayout.setVisibility(View.GONE);
			}
			recordView.setVisibility(View.GONE);
			break;
		case R.id.send_change_btn:// 语音键盘切换按钮
			// Returns to keyboard mode, restoring whichever button matches the current text
			// length, and opens the soft keyboard.
			if (!recordView.isShown()) {
				if (textSize > 0) {
					sendRecord.setVisibility(View.GONE);
					sendMsg.setVisibility(View.VISIBLE);
				} else {
					sendRecord.setVisibility(View.VISIBLE);
					sendMsg.setVisibility(View.GONE);
				}
				recordText.setVisibility(View.GONE);
				text_editor.setVisibility(View.VISIBLE);
				sendChangeBtn.setVisibility(View.GONE);
				if (faceLayout.isShown()) {
					faceLayout.setVisibility(View.GONE);
				}
				recordView.setVisibility(View.GONE);
				text_editor.setFocusable(true);
				text_editor.requestFocus();
				text_editor.requestFocusFromTouch();
				openKeyBoard(text_editor);
			}
			break;
		case R.id.publish_picCasmer:// 照相
			if (!recordView.isShown()) {
				publish_PicLayout.setVisibility(View.GONE);
				setToCamera();
			}
			break;
		case R.id.publish_picImport:// 导入图片
			if (!recordView.isShown()) {
				getPicForSDCard();
			}
			break;
		case R.id.xlistview_header_exly:
			// Tap on the tap-to-load header: shows its spinner, hides its hint, and loads older
			// messages as a pull would. Code 9000 reverses the spinner and hint.
			ProgressBar p = (ProgressBar) chatting_history_lv
					.findViewById(R.id.xlistview_header_progressbar_ex);
			TextView t = (TextView) chatting_history_lv
					.findViewById(R.id.xlistview_header_hint_textview_ex);
			p.setVisibility(View.VISIBLE);
			t.setVisibility(View.INVISIBLE);
			onRefresh();
			break;
		default:
			break;
		}
	}

	protected void setToCamera() {
		// The camera is used only when external storage is mounted; otherwise a toast is shown.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			try {
				Intent intent = new Intent(
						MediaStore.ACTION_IMAGE_CAPTURE);

				FileUtil.makeDir(Constant.Common.YOUJIAOPIC_PATH);// 确保文件夹存在
				// Two timestamp-named files are planned: the capture target, and newFile, which
				// has a "0" added before ".jpg". Both are stored in app so they can be recovered
				// after recreation, and the result arrives with request code 1.
				imageFilePath = Constant.Common.YOUJIAOPIC_PATH + File.separator
						+ System.currentTimeMillis() + ".jpg";
				System.out.println("拍照时候的目录=" + imageFilePath);
				app.setImgpath(imageFilePath);
				newFile = Constant.Common.YOUJIAOPIC_PATH + File.separator
						+ System.currentTimeMillis() + "0" + ".jpg";
				app.setNewimgpath(newFile);
				File imageFile = new File(imageFilePath);
				photoUri = Uri.fromFile(imageFile);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
				startActivityForResult(intent, 1);
			} catch (ActivityNotFoundException e) {
			}
		} else
			Toast.makeText(this, "SD卡不存在,不能进行拍照功能..", Toast.LENGTH_SHORT).show();
	}

	// 从本地获取图片信息
	private void getPicForSDCard() {
		publish_PicLayout.setVisibility(View.GONE);
		// The photo picker is opened with request code 10, matched in onActivityResult.
		PageEnter.gotoPhotoActivity(ChatActivity.this,4,10);
	}

	@Override
	protected void onDestroy() {
		logUtil.debug("chat", "聊天界面onDestroy");
		AsyncImageLoader.clear();
		app.setImgpath("");
		app.setNewimgpath("");
		// Audio routing is reset and recording is stopped.
		am.setMode(AudioManager.MODE_NORMAL);
		killMediaPlayer();
		mPreHelper.setString("current_userid", null);
		// Marks unfinished outgoing messages of this conversation as failed in the database before
		// the screen closes.
		msgDao.SetAllMsgFalureStatic(Receiver,sendId);
		// Clearing "show_message" stops ReceivedMsg from routing pushed messages to this screen.
		mPreHelper.setString("show_message", null);
		super.onDestroy();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// -1 is Activity.RESULT_OK. Each accepted branch fills photoInfolist and posts 2000, which
		// sends the photos. Code 1 is the camera, code 2 uses tempFile, and code 10 is the picker
		// list.
		if (requestCode == 1) {
			if (resultCode == -1) {
				if (app.getImgpath() != null && !"".equals(app.getImgpath())) {
					imageFilePath = app.getImgpath();
				}
				if (app.getNewimgpath() != null
						&& !"".equals(app.getNewimgpath())) {
					newFile = app.getNewimgpath();
				}
				System.out.println("返回图片目录=" + imageFilePath);
				System.out.println("返回图片目录1=" + newFile);
				tempFile = newFile;
				if (photoUri == null) {
					photoUri = Uri.fromFile(new File(imageFilePath));
				}

				// Photos taken sideways are decoded, rotated by their EXIF angle and written back
				// over the same path, so the uploaded file is upright.
				if (!TextUtils.isEmpty(photoUri.getPath())) {
					int degree = BitmapUtil.readPictureDegree(photoUri.getPath());
					if (degree != 0) {
						Bitmap bmResult = BitmapUtil.rotaleBitmap(BitmapUtil.decodeUriAsBitmap(photoUri.getPath()), degree);
						FileUtil.deleteFile(photoUri.getPath());
						BitmapUtil.saveBitmapToSDCard(bmResult,photoUri.getPath());
					}
				}

				photoInfolist = new ArrayList<PhotoInfo>();
				PhotoInfo photoInfo = new PhotoInfo();
				photoInfo.setPath_absolute(photoUri.getPath());
				photoInfolist.add(photoInfo);
				handler.sendEmptyMessage(2000);
			}
		} else if (requestCode == 2) {
			if (resultCode == -1) {
				photoInfolist = new ArrayList<PhotoInfo>();
				PhotoInfo photoInfo = new PhotoInfo();
				photoInfo.setPath_absolute(tempFile);
				photoInfolist.add(photoInfo);
				handler.sendEmptyMessage(2000);
			}
		} else if (requestCode == 10 && -1 == resultCode) {
			photoInfolist = data.getParcelableArrayListExtra("list");
			// An empty or null picker list sends nothing.
			if (!StringUtil.listIsEmpty(photoInfolist)) {
				handler.sendEmptyMessage(2000);
			}
		}
	}

	private void sendImg() {
		// Each photo is posted as its own 7000 message with the same 100 ms delay, so they are
		// processed one by one in list order on the main thread.
		for (PhotoInfo photoInfo : photoInfolist) {
			Message msg = handler.obtainMessage(7000,
					photoInfo.getPath_absolute());
			handler.sendMessageDelayed(msg, 100);
		}
	}

	void sendOneImage(String filePath) {
		// The local msgId is the current time in milliseconds. It identifies the message until a
		// successful send replaces it with the server Mid.
		String msgId = "" + System.currentTimeMillis();
		ChatMessage chatMsg = new ChatMessage(sendId, 1, getSerTime(), sendId,
				Receiver, 1, filePath, "timelong", "username", 2, msgId, 0);
		chatMsg.setTargetType(TargetType);
		chatMsg.setSid("" + mPreHelper.getInt("Photo", 0));
		// The message is added to the list, the database and the conversation summary before the
		// upload starts, so it appears immediately.
		messages.add(chatMsg);
		XXTEntity xxt = new XXTEntity(sendId,"104", 
				"我：【图片】", name, getSerTime(), "104", false, 0, sendId,false,2);
		xxt.setTargetType(TargetType);
		xxt.setReceverId(Receiver);
		xxt.setDirection(0);
		xxt.setSid(ReceiverPhoto);
		msgDao.insertMsg(chatMsg);
		mainDao.insertReciveMsg(xxt,sendId,false);
		updateList(true);
		String path = PIC_PATH + "/";
		// The upload result comes back through resolveResultData or onQniuUploadFinish, both keyed
		// by msgId.
		upload(path, msgId, 1, 33,filePath,chatMsg);
	}

	private synchronized void updateList(boolean scrollBottom) {
		if (null != adapter) {
			chatting_history_lv.requestLayout();
			adapter.notifyDataSetChanged();
			// Both version branches do the same thing: select at the list's bottom coordinate to
			// reach the last rows.
			if (StringUtil.getSDKVersionNumber() >= Build.VERSION_CODES.HONEYCOMB) {
				if (scrollBottom) {
					try {
						chatting_history_lv
								.setSelection(chatting_history_lv.getBottom());
					} catch (NoSuchMethodError e2) {
						chatting_history_lv
								.setSelection(chatting_history_lv.getBottom());
					}
				}
			} else {
				if (scrollBottom) {
					chatting_history_lv
							.setSelection(chatting_history_lv.getBottom());
				}
			}
		}
	}

	@Override
	public void resolveResultData(IResult result) {
		super.resolveResultData(result);
		logUtil.debug("chat", "ChatActivity-resolveResultData");
		if (result instanceof GetSessionMsgHisResult) {
			GetSessionMsgHisResult hisResult = (GetSessionMsgHisResult) result;
			if (hisResult != null && hisResult.Result == 0) {
				if (hisResult.Messages != null && hisResult.Messages.size() > 0) {
					// If the oldest server item has the same padded time as the oldest local
					// message, the server has nothing older. The marker is set, LastOffset shrinks
					// by the local count, and onRefresh runs again. For example, local oldest
					// "20140101120000" equal to server first item means no save.
					if (messages.size() > 0) {
						lDte = hisResult.Messages.get(0).Sendtime;
						String time2 = CommonUtils.addZeroForNum(messages.get(0)
								.getTime());
						if (CommonUtils.addZeroForNum(lDte).equals(time2)) {
							lDte = "net_word_null";
							LastOffset = LastOffset - messages.size();
							onRefresh();
							return;
						}
					}
					saveMsgSession(sendId, hisResult.Messages);
					handler.sendEmptyMessage(2008);
				} else {
					lDte = "net_word_null";
					LastOffset = LastOffset - messages.size();
					onRefresh();
				}
			} else {
				// A failed history request posts sendHandlerMsg(1), which code 9000 counts as an
				// empty load.
				sendHandlerMsg(1);
			}
		} else if (result instanceof SendMsgSessionResult) {
			SendMsgSessionResult s = (SendMsgSessionResult) result;
			upLoadTag uploadTag = (upLoadTag) result.getTag();

			// On success, the local msgId is replaced by the server Mid in both the database and
			// the list, and the status becomes 1. A result whose tag has no msgId is ignored
			// before any update.
			if (s != null && s.Result == 0) {
				if (uploadTag.msgId == null)
					return;
				try {
					msgDao.updateMsgStatic(uploadTag.msgId, 1, sendId, s.Mid);
					for (ChatMessage cc : messages) {
						if (cc.getMsgId().equals(uploadTag.msgId)) {
							cc.setMsgStatic(1);
							cc.setMsgId(s.Mid);
						}
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			} else {
				if (uploadTag.msgId == null)
					return;
				// On failure, the status drops to 0 only if it is not already 1, so a late failure
				// never overrides a confirmed send.
				try {
					ChatMessage c = msgDao.findMsgByMsgId(uploadTag.msgId,sendId);
					if (c.getMsgStatic() != 1) {
						msgDao.updateMsgStatic(uploadTag.msgId, 0, sendId, s.Mid);
					}
					for (ChatMessage cc : messages) {
						if (cc.getMsgId().equals(uploadTag.msgId)) {
							if (cc.getMsgStatic() != 1)
								cc.setMsgStatic(0);
						}
					}
				} catch (NullPointerException e) {
					e.printStackTrace();
				}
			}
			chatting_history_lv.requestLayout();
			adapter.notifyDataSetChanged();
		} else if (result instanceof UploadResult) {
			logUtil.debug("chat", "ChatActivity-上传后回来这里么");
			UploadResult uploadResult = (UploadResult) result;
			upLoadTag uploadTag = (upLoadTag) result.getTag();
			if (result != null) {
				logUtil.debug("chat",
						"ChatActivity-UploadResult(对象)："
								+ uploadResult.Message + "-"
								+ uploadResult.Result + "-"
								+ uploadResult.Filename);
			}
			// After an upload, the picture or voice message itself is sent. For a picture, the
			// local file is renamed to its base name without extension, e.g. "/sdcard/pic/123.jpg"
			// becomes "123", the same stem the download-completion path renames to.
			if (uploadResult.Result == 0) {
				if (uploadTag.msgType == 1) {
					doSendFileMsg(sendId, Receiver, "1",
							uploadResult.Filename, uploadTag.msgType,
							uploadTag.msgId, uploadTag.localFileName);
					FileUtil.reNameFile(
							uploadTag.localFileName,
							uploadTag.localFileName.substring(
									uploadTag.localFileName.lastIndexOf("/") + 1,
									uploadTag.localFileName.indexOf(".")));
				} else if (uploadTag.msgType == 2) {
					doSendFileMsg(sendId, Receiver, "2",
							uploadResult.Filename, uploadTag.msgType,
							uploadTag.msgId, uploadTag.localFileName);
				}
			} else {
				ToastUtil.showMessage(ChatActivity.this, "发送失败，请稍后再试");
				setMsgFailue(uploadTag.msgId);
			}

		}
	}

	@Override
	protected void setMsgFailue(String msgId) {
		ChatMessage failMessage = null;
		try {
			for (ChatMessage cc : messages) {
				if (cc.getMsgId().equals(msgId)) {
					if (cc.getMsgStatic() != 1)
						cc.setMsgStatic(0);
					failMessage = cc;
				}
			}
			ChatMessage c = msgDao.findMsgByMsgId(msgId,sendId);
			if (c.getMsgStatic() != 1) {
				msgDao.updateMsgStatic(msgId, 0, sendId, msgId);
			}
			handler.sendEmptyMessage(3000);
			if(null != failMessage){
				Bundle bundle = new Bundle();
				bundle.putString("mIdentityId", sendId);
				Intent intent = new Intent("cn.dorrarel.xxtparent.msg.message.send.fail");
				intent.putExtra("receiveId", failMessage.getToId());
				intent.putExtra("targetType", failMessage.getTargetType());
				intent.putExtras(bundle);
				sendBroadcast(intent);
			}
		} catch (NullPointerException e) {
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("imageFilePath", imageFilePath);
		outState.putString("newFile", newFile);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		if (app.getImgpath() != null)
			tempFile = app.getImgpath();
		tempFile = savedInstanceState.getString("imgpath");
		imageFilePath = savedInstanceState.getString("imageFilePath");
		newFile = savedInstanceState.getString("newFile");
		app.setNewimgpath(newFile);
		app.setImgpath(imageFilePath);
	}

	/**
	 * Resets the paging counters along with the list, so the next load starts from the newest
	 * messages.
	 */
	public void clearList() {
		if (null != messages) {
			messages.clear();
			lDte = "";
			offset = 0;
			LastOffset = 0;
		}
		handler.sendEmptyMessage(3000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		logUtil.debug("chat", "聊天界面onPause");
		// Leaving the screen stops any recording and playback and resets the hold-to-talk label.
		// onResume sets "current_userid" again.
		recordView.setVisibility(View.GONE);
		recordView.stopRecord();
		recordText.setText("按下  说话");
		recordText.setBackgroundResource(R.drawable.interact_button_under_back);
		recordView.stopPlayRecord();
		mPreHelper.setString("current_userid",null);
	}

	private void killMediaPlayer() {
		if (mediaManager != null) {
			mediaManager.killMediaRecorder();
		}
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		default:
			break;
		}
		return false;
	}

	/**
	 * 保存聊天记录
	 */
	public void saveMsgSession(String identitiId,
			ArrayList<GetSessionMsgHisResult.HisMsgs> msgs) {
		int size = msgs.size();
		List<ChatMessage> tempChatMsgs = new ArrayList<ChatMessage>();
		for (GetSessionMsgHisResult.HisMsgs c : msgs) {
			String msgId = c.Mid;
			int direction;
			String SENDID, RECEIVERID, SENDNAME;
			if (c.Senderid.equals(identitiId)) {
				direction = 1;
				SENDID = c.Senderid;
				RECEIVERID = c.Reciverid;
				SENDNAME = name;
			} else {
				direction = 0;
				SENDID = c.Senderid;
				RECEIVERID = c.Reciverid;
				SENDNAME = "无名字";
			}
			Content cc = GsonParser.getInstance().JsonToContent(c.Content);
			if ("0".equals(cc.getDatatype())) {
				ChatMessage c1 = new ChatMessage(identitiId, direction,
						cc.getContent(), SENDID, RECEIVERID, 0, SENDNAME,
						CommonUtils.addZeroForNum(c.Sendtime), 1, msgId, 0);
				msgDao.insertMsg(c1);
				boolean isrepeat = false;
				for (ChatMessage chatMessage : messages) {
					if (c1.getMsgId().equals(chatMessage.getMsgId())) {
						isrepeat = true;
						break;
					}
				}
				if (!isrepeat) {
					boolean res = msgExist(tempChatMsgs, c1);
					if (!res){
						tempChatMsgs.add(c1);
					}
				}
			} else if ("3".equals(cc.getDatatype())) {
				ChatMessage c1 = new ChatMessage(identitiId, direction,
						cc.getContent(), SENDID, RECEIVERID, 3, SENDNAME,
						CommonUtils.addZeroForNum(c.Sendtime), 1, msgId, 0);
				c1.setSid(mPreHelper.getString(SENDID+"_qufen", null));
				msgDao.insertMsg(c1);
				boolean isrepeat = false;
				for (ChatMessage chatMessage : messages) {
					if (c1.getMsgId().equals(chatMessage.getMsgId())) {
						isrepeat = true;
						break;
					}
				}
				if (!isrepeat) {
					boolean res = msgExist(tempChatMsgs, c1);
					if (!res){
						tempChatMsgs.add(c1);
					}
				}
			} else if ("1".equals(cc.getDatatype())) {// 图片
				// Pictures are stored with status 5 while the download runs. Its outcome arrives
				// through DownloadImg or DownloadImgFailure.
				String path = mediaPath(Constant.Common.YOUJIAOPIC_PATH,
						cc.getContent());
				NetUtiles.download(ChatActivity.this, callBack,  
						handler, c, 4, cc.getContent(), 0,
						path, msgId, cc.getSrc(), direction, name);
				// 保存数据库
				ChatMessage c2 = new ChatMessage(identitiId, direction,
						CommonUtils.addZeroForNum(c.Sendtime), SENDID, RECEIVERID, 1,
						path, "", SENDNAME, 5, msgId, 0);
				c2.setSrc(cc.getSrc());
				c2.setContent(cc.getContent());
				c2.setSid(mPreHelper.getString(SENDID+"_qufen", null));
				msgDao.insertMsg(c2);
				boolean isrepeat = false;
				for (ChatMessage chatMessage : messages) {
					if (c2.getMsgId().equals(chatMessage.getMsgId())) {
						isrepeat = true;
						break;
					}
				}
				if (!isrepeat) {
					boolean res = msgExist(tempChatMsgs, c2);
					if (!res){
						tempChatMsgs.add(c2);
					}
				}
			} else if ("2".equals(cc.getDatatype())) {// 声音
				String path = mediaPath(Constant.Common.YOUJIAOSOUND_PATH,
						cc.getContent());
				File file = new File(path);
				// Voice files already on disk skip the download and go straight to
				// NetUtiles.sendHandler.
				if (!file.exists()) {
					NetUtiles.download(ChatActivity.this,callBack, handler, 
							c, 6, cc.getContent(), 0, path, msgId, 
							cc.getSrc(), direction,name);
				} else {
					NetUtiles.sendHandler(handler, path, cc.getSrc(), msgId,
							direction, c, name);
				}
				// 保存数据库
				ChatMessage c3 = new ChatMessage(identitiId, direction,
						CommonUtils.addZeroForNum(c.Sendtime), SENDID, RECEIVERID, 2, path,
						"", SENDNAME, 5, msgId, 0);
				c3.setSrc(cc.getSrc());
				c3.setContent(cc.getContent());
				c3.setSid(mPreHelper.getString(SENDID+"_qufen", null));
				msgDao.insertMsg(c3);
				boolean isrepeat = false;
				for (ChatMessage chatMessage : messages) {
					if (c3.getMsgId().equals(chatMessage.getMsgId())) {
						isrepeat = true;
						break;
					}
				}
				if (!isrepeat) {
					boolean res = msgExist(tempChatMsgs, c3);
					if (!res){
						tempChatMsgs.add(c3);
					}
				}
			}
		}
		int size1 = tempChatMsgs.size();
		// The batch is prepended as older history. handleMessage is called directly, not posted,
		// so code 900 runs on the caller's thread at once.
		messages.addAll(0, tempChatMsgs);
		tempChatMsgs.clear();
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("size", size1);
		msg.setData(bundle);
		msg.what = 900;
		handler.handleMessage(msg);
	}

	/**
	 * Waits one second on a worker thread, then posts 9000 with size + 1, which sendHandlerMsg
	 * raises by one more.
	 */
	private void oncomlpete(final int size) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(1000);
					sendHandlerMsg(size + 1);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}).start();

	}

	public boolean onParseException(Object arg0) {
		ToastUtil.showMessage(ChatActivity.this,getResources().getString(R.string.comm_noNetwork_available));
		return false;
	}

	protected void doGetChatMessage() {
		// Server history is requested only when some messages are already shown and the first one
		// is not type 4. Otherwise an empty load is reported straight away.
		if (null != messages && messages.size() != 0) {// 从数据库取
			if (4 == messages.get(0).getMessageType()) {
				sendHandlerMsg(0);
			} else {
				TReqGetChatMessage reqGetChatMessage = new TReqGetChatMessage(
						messages.get(0).gettMid() - 1, Receiver, 2, sendId, TargetType);
				TMsgBody msgBody = new TMsgBody((short) 401,(short) 1, JceUtils.jceStructToBytes(reqGetChatMessage),0, "");
				final TClientPackage clientPackage = new TClientPackage(mPreHelper.getId(), System.currentTimeMillis(), msgBody);
				final CommonRequestSocket msg = new CommonRequestSocket();
				msg.Command = 11601;
				msg.Number = clientPackage.getISequence() + "";
				msg.Type = 1;
				msg.setClientPackage(clientPackage);
				mConnect.setShowDialog(false);
				mConnect.writeText(msg, new SocketListenner() {
					@Override
					public void onServiceMessage(TClientPackage clientPackage) {
					}
					@Override
					public void onRawTextMessage(byte[] payload) {
					}

					@Override
					public void onOpen(int isMain) {
					}

					@Override
					public void onReceived(
							de.tavendo.autobahn.pojos.IResult result) {
						TClientPackage clientPackage = result
								.getClientPackage();
						// Only a reply carrying command 401 with return code 0 is handled. A
						// non-empty reply is stored by SaveChatMessage; an empty one, an error or
						// a timeout reports an empty load.
						if (401 == clientPackage.getMsgBody().getNCMDID() && 0 == clientPackage.getMsgBody().getIRet()) {
							TRespGetChatMessage respGetChatMessage = JceUtils.fromJce(clientPackage.getMsgBody().getVMsgData(),TRespGetChatMessage.class);
							if (null != respGetChatMessage && null != respGetChatMessage.getVChatMessages()
									&& respGetChatMessage.getVChatMessages().size() > 0) {
								new SaveChatMessage(respGetChatMessage.getVChatMessages()).execute();
							} else {
								sendHandlerMsg(0);
							}
						}
					}

					@Override
					public void onHandDone() {
					}

					@Override
					public void onError(int code, String reason,
							int staticCode, int isMain) {
						sendHandlerMsg(0);
					}
					@Override
					public void onError(int code, String reason,
							int staticCode, int isMain,
							List<Request> requests) {

					}

					@Override
					public void onTimeOut(Request receiver) {
						sendHandlerMsg(0);
					}

					@Override
					public void onBinaryMessage(byte[] payload) {

					}

				});
			}
		} else {
			sendHandlerMsg(0);
		}
	}

	/**
	 * Converts server messages on a background thread, writes each to msgDao, and keeps list
	 * ordered by ascending tMid. onPostExecute prepends it on the main thread.
	 */
	class SaveChatMessage extends AsyncTask<Void, Void, Boolean> {
		List<ChatMessage> list = new ArrayList<ChatMessage>();
		/**
		 * Insertion by tMid: after the last if larger, first if smaller, otherwise before the
		 * first larger neighbour. For example, tMids [10,20,30] with 25 match at i = 1 and become
		 * [10,20,25,30].
		 */
		void addMessage(List<ChatMessage> list,ChatMessage chatMessage){
			if(list.size()==0||chatMessage.gettMid()>list.get(list.size()-1).gettMid()){
				list.add(chatMessage);
			}else if(chatMessage.gettMid()<list.get(0).gettMid()){
				list.add(0, chatMessage);
			}else{
				int tempInt = 0;
				for(int i=0;i<list.size();i++){
					if(chatMessage.gettMid()>list.get(i).gettMid()&&chatMessage.gettMid()<list.get(i+1).gettMid()){
						tempInt = i+1;
						break;
					}
				}
				list.add(tempInt, chatMessage);
			}
		}
		List<TChatMessage> chatMessages;

		public SaveChatMessage(List<TChatMessage> chatMessages) {
			this.chatMessages = chatMessages;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			String currentId = mPreHelper.getId();
			for (TChatMessage chatMessage : chatMessages) {
				String name = "";
				// A sender name is kept for target types 0 and 2; group messages (type 1) get an
				// empty name.
				if (chatMessage.targettype == 1) {
				} else if (chatMessage.targettype == 0
						|| chatMessage.targettype == 2) {
					name = chatMessage.sendname;
				}
				String msgId = chatMessage.mid + "";
				// The direction is 1 when the sender is the logged-in id from mPreHelper and 0
				// otherwise. The status is passed as 1.
				ChatMessage c1 = new ChatMessage(currentId, currentId
						.equals(chatMessage.senderid + "") ? 1 : 0,
						chatMessage.content, "" + chatMessage.senderid, ""
								+ chatMessage.targeterid, 0, name,
						CommonUtils.addZeroForNum(chatMessage.sendtime), 1, msgId, 0);
				c1.setTargetType(chatMessage.targettype);
				c1.setSid("" + chatMessage.senderPhoto);
				c1.setClientType(chatMessage.clientType);
				c1.settMid(chatMessage.tMid);
				c1.setTeacherauth(chatMessage.teacherauth);
				// Only types 0, 3, 1 and 2 are stored and listed; other types are dropped.
				if (chatMessage.type == 0) {
					c1.setMessageType(0);
					msgDao.insertMsg(c1);
					addMessage(list, c1);
				} else if (3 == chatMessage.type) {
					c1.setMessageType(3);
					msgDao.insertMsg(c1);
					addMessage(list, c1);
				} else if (1 == chatMessage.type) {// 图片
					c1.setMessageType(1);
					msgDao.insertMsg(c1);
					addMessage(list, c1);
				} else if (2 == chatMessage.type) {// 声音
					c1.setMessageType(2);
					msgDao.insertMsg(c1);
					addMessage(list, c1);
				}

			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			messages.addAll(0, list);
			// Code 9000 receives list.size() + 2, so ten saved messages select position 12.
			sendHandlerMsg(list.size()+1);
		}

	}

	@Override
	public void onRefresh() {
		// Older pages come from the local store first. The server is asked only when the store
		// returns no rows.
		if (getMsgDataSource(2, TargetType) == 0) {
			doGetChatMessage();
		}
	}

	@Override
	public void onLoadMore() {
	}

	public boolean msgExist(List<ChatMessage> messageList,
			ChatMessage message) {
		// Sorts the caller's list in place with MessageComparator and then binary-searches it by
		// mId. For mIds [3,7,9], a search for 7 hits index 1 and returns true; a search for 8
		// narrows to lower 2, temp 1 and returns false.
		Collections.sort(messageList, new MessageComparator());
		long search = message.getmId();
		int lower = 0;
		int temp = messageList.size() - 1;
		while (lower <= temp) {
			int index = (lower + temp) / 2;
			long currentValue = messageList.get(index).getmId();
			if (currentValue == search) {
				return true;
			} else if (currentValue < search) {
				lower = index + 1;
			} else if (currentValue > search) {
				temp = index - 1;
			}

		}
		// The loop only exits once lower > temp, so this line returns false.
		return (lower <= temp);

	}

	public int getMsgDataSource(int type, int targetType) {

		// This local offset is the number of messages already loaded, not the field, so each call
		// fetches the next older page.
		int offset = messages.size();
		List<ChatMessage> cs = msgDao.findAllMsg(Receiver,sendId, sendId,
				offset, targetType);
		if (cs != null && cs.size() > 0) {
			int size = cs.size();
			for (int i = 0; i < size; i++) {
				// Each row is inserted at index 0, so a page [a,b,c] ends up in the list as c, b,
				// a ahead of the existing messages.
				messages.add(0, cs.get(i));
			}
			oncomlpete(size);
			cs.clear();
			return size;
		}
		return 0;

	}

	/**
	 * Type 1 overwrites offset. Any other type updates LastOffset only when it is not negative;
	 * otherwise the returned value is 0.
	 */
	public long setOffset(int type, long offset) {
		if (type == 1)
			this.offset = offset;
		else {
			System.out.println("setoffset=" + LastOffset);
			if (LastOffset < 0) {
				offset = 0;
			} else {
				LastOffset = offset;
			}

		}
		return offset;
	}

	/**
	 * Type 1 returns offset. Otherwise LastOffset is returned, with negatives clamped to 0, e.g.
	 * -5 gives 0.
	 */
	public long getOffset(int type) {
		long local = 0;
		if (type == 1)
			local = offset;
		else {
			System.out.println("getoffset=" + LastOffset);
			if (LastOffset < 0) {
				local = 0;
			} else {
				local = LastOffset;
			}
		}
		return local;
	}

	public void sendHandlerMsg(int integer) {
		Message msg = handler.obtainMessage();
		Bundle bundle = new Bundle();
		// The size is stored one higher than passed, so sendHandlerMsg(0) arrives at code 9000 as
		// 1.
		bundle.putInt("size", integer + 1);
		msg.setData(bundle);
		msg.what = 9000;
		msg.sendToTarget();
	}

	public void unabledTranscriptMode() {
		// Suspends always-scroll for one second, then restores it, only if it is currently active.
		if (chatting_history_lv.getTranscriptMode() == ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL) {
			chatting_history_lv
					.setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
			chatting_history_lv.postDelayed(new Runnable() {
				public void run() {
					chatting_history_lv
							.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
				}
			}, 1000);
		}
	}

	// 下载图片
	private void picDownloadLogic(boolean sendOk, Message msg) {
		String msgId = msg.getData().getString("msgId");
		// A download result for an unknown msgId changes nothing.
		final ChatMessage savedMsg = msgDao.findMsgByMsgId(msgId,sendId);
		if (savedMsg != null) {
			if (sendOk) {
				String path;
				try {
					// The status is set to 1 and the file URL points to the picture folder. A null
					// path from mediaPath is caught and ends the method before the list is
					// touched.
					savedMsg.setMsgStatic(1);
					path = mediaPath(Constant.Common.YOUJIAOPIC_PATH,
							savedMsg.getContent());
					if (savedMsg.getContent() != null)
						savedMsg.setFileUrl(path);
					msgDao.updateMessage(savedMsg);
				} catch (NullPointerException e) {
					return;
				}

				for (ChatMessage c : messages) {
					if (c.getMsgId().equals(msgId)) {
						if (c.getContent() != null)
							c.setFileUrl(mediaPath(Constant.Common.YOUJIAOPIC_PATH,
									c.getContent()));
						c.setMsgStatic(1);
					}
				}
				try {
					if (savedMsg.getMessageType() == 1) {
						// The downloaded picture is renamed to its base name without extension,
						// matching the rename done after an upload.
						FileUtil.reNameFile(
								path,
								path.substring(path.lastIndexOf("/") + 1,
										path.indexOf(".")));
					}
				} catch (Exception e) {
				}

				chatting_history_lv.requestLayout();
				adapter.notifyDataSetChanged();
			} else {
				// A failed picture download stores status 3 in the database only. The list copy
				// keeps its old status.
				savedMsg.setMsgStatic(3);
				msgDao.updateMessage(savedMsg);
			}
		}
	}

	private void scrollLast(){
		try {
			// Selecting the bottom coordinate moves to the last rows. Any exception is only
			// logged.
			chatting_history_lv.setSelection(chatting_history_lv
					.getBottom());
		} catch (Exception e) {
			LogUtil.debug(ChatActivity.class.getSimpleName(), "输入框获取焦点后无法强行滚动到最后一条数据：" + e.toString());
		}
	}

	/**
	 * Joins base and name and keeps the result only if its canonical path stays inside base.
	 * Otherwise only the last name component is kept, and "", "." or ".." get a "_" prefix. For
	 * example, "../x.jpg" resolves outside base, so base + "/x.jpg" is returned. An IOException
	 * also leads to the fallback.
	 */
	private static String mediaPath(String base, String name) {
		String path = base + "/" + name;
		try {
			String root = new File(base).getCanonicalPath() + File.separator;
			if (new File(path).getCanonicalPath().startsWith(root)) {
				return path;
			}
		} catch (IOException e) {
		}
		String fileName = new File(String.valueOf(name)).getName();
		if (fileName.length() == 0 || ".".equals(fileName) || "..".equals(fileName)) {
			fileName = "_" + fileName;
		}
		return base + "/" + fileName;
	}

	/**
	 * Runs on the UI thread from AddItem. It updates the message and appends it to messages if
	 * no message with the same mId is there. msgExist sorts messages while doing this. Voice
	 * messages also start a download and get status 5.
	 */
	private void receiveText(ChatMessage c) {
		int dbMid = -1;
		if (null != c) {
			dbMid = c.getmId();
		}
		String msgId = c.getMsgId();
		String path = mediaPath(Constant.Common.YOUJIAOSOUND_PATH, c.getContent());
		int type = c.getMessageType();
		String name = c.getUserName();
		ChatMessage c1 = c;
		c1.setmId(dbMid);
		c1.setTargetType(c.getTargetType());
		c1.setSid(c.getSid());
		switch (c.getMessageType()) {
		case 0:
			c1.setMessageType(0);
			break;
		case 1:// 图片
			c1.setMessageType(1);
			c1.setFileUrl(path);
			break;
		case 2:// 声音
			c1.setMessageType(2);
			// Voice messages start their download here with code 34, so the list shows them before
			// the file is on disk.
			adapter.download(c, 34, c.getContent(), 1, path, msgId,
					c.getSrc(), sendId, name);
			break;
		case 3:
			c1.setMessageType(3);
		default:
			break;
		}
		if (type != 2) {
			c1.setSrc(c.getSrc());
			if (!msgExist(messages, c1)) {
				messages.add(c1);
			}
			// Whichever branch runs, the message is marked read in the database, since it arrived
			// while this chat was open.
			msgDao.UpdateReadStatic(msgId, sendId);
		} else {
			c1.setSrc(c.getSrc());
			c1.setMsgStatic(5);
			if (!msgExist(messages, c1)) {
				messages.add(c1);
			}
			msgDao.UpdateReadStatic(msgId, sendId);
		}
	}

	/**
	 * Adds one incoming message on the UI thread, then redraws and scrolls.
	 */
	class AddItem extends AsyncTask<String, Integer, String> {
		private ChatMessage c;

		public AddItem(ChatMessage c) {
			this.c = c;
		}

		@Override
		protected String doInBackground(String... arg0) {
			return null;

		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			receiveText(c);
			updateList(true);
		}
	}
	@Override
	public void onServiceMessage(TClientPackage clientPackage) {
		super.onServiceMessage(clientPackage);
		logUtil.debug("chat", "onServiceMessage接收到消息了");
	}
	
	@Override
	protected void OnError(int code, String msg, int staticCode, int isMain) {
		super.onError(code, msg, staticCode, isMain);
		handler.postDelayed(new Runnable() 

        {

            public void run() {  
             if(messages != null){
            	 for(ChatMessage cc:messages){
             		if(cc.getMsgId() != null){
             			if(cc.getMsgStatic() == 2){
             				cc.setMsgStatic(0);
             				}
             			}
             	}
           	handler.sendEmptyMessage(5555);
               }
            }

        }, 3000 );
	}

	@Override
	protected void OnTimeOut(int msgWhat,Request received) {
		// Posts whatever what code the caller supplies, then hands the request on to the base
		// class.
		handler.sendEmptyMessage(msgWhat);
		super.onTimeOut(received);
	}

	@Override
	protected void ConnectivityAction() {
		// Both outcomes end up setting header mode 2 in handler.
		if(NetUtility.isNetworkAvailable(this)){
			handler.sendEmptyMessage(6002);
		}else{
			handler.sendEmptyMessage(6001);
		}
	}

	@Override
	protected void Reload(ChatMessage c) {
		Message msg = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putParcelable("ChatMessage", c);
		msg.setData(bundle);
		msg.what = 10000;
		msg.sendToTarget();
	}

	@Override
	protected void DownloadImg(String msgId) {
		Message msg = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("msgId", msgId);
		msg.setData(bundle);
		msg.what = 3001;
		msg.sendToTarget();
	}

	@Override
	protected void DownloadImgFailure(String msgId) {
		Message msg = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("msgId", msgId);
		msg.setData(bundle);
		msg.what = 3002;
		msg.sendToTarget();
	}

	@Override
	protected void DownloadVoice(String msgId,String sendid, String fromType) {
		Message msg = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("msgId", msgId);
		bundle.putString("fromType", fromType);
		msg.setData(bundle);
		msg.what = 4000;
		msg.sendToTarget();
	}

	@Override
	protected void DownloadVoiceFailure(String msgId) {
		logUtil.debug("chat", "聊天界面录音下载失败");
		Message msg = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putString("msgId", msgId);
		msg.setData(bundle);
		msg.what = 4002;
		msg.sendToTarget();
	}

	/**
	 * Last message handed to ReSendFailure. The handler reads its own copy from the bundle.
	 */
	private ChatMessage currentFMsg;
	
	@Override
	protected void ReSendFailure(ChatMessage m) {
		currentFMsg = m;
		Message msg = handler.obtainMessage();
		Bundle bundle = new Bundle();
		bundle.putParcelable("ChatMessage", currentFMsg);
		msg.setData(bundle);
		msg.what = 5000;
		msg.sendToTarget();
	}

	@Override
	protected void ClearHistory() {
		handler.sendEmptyMessage(6000);// 清空聊天记录
	}
	@Override
	protected void ReceivedMsg(ChatMessage m) {
		adapter.setOtherPhoto(m.getSid());
		adapter.setOtherAuth(m.getTeacherauth());
		if (mPreHelper.getString("show_message", null) != null) {// 表示在该聊天页面，处理聊天消息
			if (m.getTargetType() == 1) {// 群聊
				if (("" + m.getToId()).equals(Receiver)) {
					Message msg = handler.obtainMessage();
					Bundle bundle = new Bundle();
					bundle.putParcelable("OneMsgReceiver", m);
					msg.setData(bundle);
					msg.what = 1000;
					msg.sendToTarget();
				}
			} else {
				if (m.getFromId().equals(Receiver) && ("" + m.getToId()).equals(sendId)) {
					Message msg = handler.obtainMessage();
					Bundle bundle = new Bundle();
					bundle.putParcelable("OneMsgReceiver", m);
					msg.setData(bundle);
					msg.what = 1000;
					msg.sendToTarget();
					// Remembered photo id of the other party, used by sendOneImage for the
					// conversation summary.
					ReceiverPhoto = m.getSid();
				}
			}
		}
	}
	@Override
	protected void refreshMsg(boolean scrollBottom) {
		if (scrollBottom) {
			handler.sendEmptyMessage(3000);
		} else {
			handler.sendEmptyMessage(800);
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// Marks this conversation as open again after onPause cleared it, and refreshes the user's
		// own photo id in the adapter (-1 if unset).
		if (mPreHelper != null) {
			mPreHelper.setString("current_userid", Receiver);
		}
		logUtil.debug("chat", "聊天界面onResume");
		if (adapter != null) {
			if (mPreHelper != null) {
				adapter.setphoto("" + mPreHelper.getInt("Photo", -1));
			}
		}
	}

	@Override
	public void onComplete(final String Vpath) {
		recordView.setVisibility(View.GONE);
		if (Vpath != null) {
			new SetVoiceTime(ChatActivity.this, Vpath, sendId,
					Receiver, false, name, "1", messages, msgDao, mainDao,
					TargetType,getSerTime(),ReceiverPhoto,new VoiceCompleteListener(){
						@Override
						public void saveTodbComplete(String msgId, int timeLong,ChatMessage chatMessage) {
							updateList(true);
							String path = SOUND_PATH + "/";
							String soundPath = Vpath; 
							upload(path, msgId, 2, 34, soundPath,chatMessage);
						}}).execute();
		}
	}

	@Override
	public void onTimeShort() {
		// Blocks new recordings for one second after a too-short one; onCreate's touch listener
		// checks this flag.
		needPause = true;
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				needPause = false;
			}
		}, 1000);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	
	@Override
	protected void OnReceived(int msgWhat, de.tavendo.autobahn.pojos.IResult result) {
		super.onReceived(result);
		chatting_history_lv.requestLayout();
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onReceived(de.tavendo.autobahn.pojos.IResult response) {
		logUtil.debug("chat", "主监听也能监听到内容？？？");
	}

	@Override
	protected void onQniuUploadFinish(ChatMessage chatMessage, String key,String localFileName) {
		if (chatMessage.getMessageType() == 1) {
			doSendFileMsg(sendId, Receiver, "1", key,chatMessage.getMessageType(),chatMessage.getMsgId(),localFileName);
		} else if (chatMessage.getMessageType() == 2) {
			doSendFileMsg(sendId, Receiver, "2", key,chatMessage.getMessageType(),chatMessage.getMsgId(),localFileName);
		}
	}
	
	protected void onBack(){
		// When managerCommon.isToMain says so, the user profile is rebuilt from preferences and
		// the main tab screen is opened on its message tab. onBackPressed repeats the same steps
		// before finishing.
		if(managerCommon.isToMain(this)){
			User user = new User();
			user.Userid = mPreHelper.getInt("Userid", -1);
			user.Mobile = mPreHelper.getString("Mobile", "");
			user.Name = mPreHelper.getString("Name", "");
			user.Photo = mPreHelper.getInt("Photo", 0);
			user.Sex = mPreHelper.getInt("Sex", -1);
			user.Type = mPreHelper.getInt("Type", -1);
			user.Usertype = mPreHelper.getInt("Usertype", -1);
			user.Position = mPreHelper.getString("Position", "");
			App.getInstance().setUser(user);
			Intent i = new Intent(this,MainTabActivity.class);
			i.putExtra("flag_tag", 1);
			i.putExtra("MainTabActivity", R.id.message);
			startActivity(i);
		}
	}

	
	@Override
	public void onBackPressed() {
		if(managerCommon.isToMain(this)){
			User user = new User();
			user.Userid = mPreHelper.getInt("Userid", -1);
			user.Mobile = mPreHelper.getString("Mobile", "");
			user.Name = mPreHelper.getString("Name", "");
			user.Photo = mPreHelper.getInt("Photo", 0);
			user.Sex = mPreHelper.getInt("Sex", -1);
			user.Type = mPreHelper.getInt("Type", -1);
			user.Usertype = mPreHelper.getInt("Usertype", -1);
			user.Position = mPreHelper.getString("Position", "");
			App.getInstance().setUser(user);
			Intent i = new Intent(this,MainTabActivity.class);
			i.putExtra("flag_tag", 1);
			i.putExtra("MainTabActivity", R.id.message);
			startActivity(i);
		}
		super.onBackPressed();
	}
}
