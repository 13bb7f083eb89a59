/*
 * Shows one notice in full: the sender and recipient header, the text, photos, voice clips, a
 * score table or class-fee card, a paged reply thread, and an optional red-package grab. onCreate
 * sizes the voice and photo items, initUI builds the list with its header and footer, and initData
 * takes the notice from the intent, marks it read and fills the header through initLayout.
 * Requests go out through HttpApolloUtils with this activity as the callback. onHttpApolloResponse
 * then acts on the command id of each reply: 510 redraws, 1300 inserts a sent reply, 1301 fills or
 * appends replies, and 1350 and 1352 drive the red-package dialog. The field data holds the
 * current notice that almost every method reads; a server refresh or the pay screen's result
 * replaces it.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.photo.PicPreviewDialog;
import cn.dorrarel.xxt2.activity.discovery.PageEnter;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeMessageCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloTaskListener;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.framework.net.NetUtility;
import cn.dorrarel.xxt2.framework.pojos.THttpPackageCommonParams;
import cn.dorrarel.xxt2.utils.BitmapUtil;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.FileUtil;
import cn.dorrarel.xxt2.utils.MediaManager;
import cn.dorrarel.xxt2.utils.NetUtiles;
import cn.dorrarel.xxt2.utils.OkHttpClientManager;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.widget.RedPackageDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TNoticeReplyMessage;
import com.qt.Apollo.TReqAckNoticeStatus;
import com.qt.Apollo.TReqGetSingleNoticeMsg;
import com.qt.Apollo.TReqNoticeRedPackageGet;
import com.qt.Apollo.TReqNoticeReplyDetail;
import com.qt.Apollo.TReqNoticeReplySend;
import com.qt.Apollo.TReqUpgrade;
import com.qt.Apollo.TRespGetSingleNoticeMsg;
import com.qt.Apollo.TRespNoticeRedPackageActivityInfo;
import com.qt.Apollo.TRespNoticeRedPackageGet;
import com.qt.Apollo.TRespNoticeReplyDetail;
import com.qt.Apollo.TRespNoticeReplySend;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TResponseUpgrade;
import com.qt.Apollo.TScoreContent;
import com.qt.Apollo.TSubjectScore;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class NoticeInfoActivity extends BaseActivity implements
		View.OnClickListener {
	private ListView listView;
	/**
	 * Views inside the list header: they are looked up on noticeinfo_header, not on the activity,
	 * because the header is inflated separately and attached to the ListView.
	 */
	private TextView from_name, receive_name, notice_time, notice_content,class_name,pay_time,time,class_fee_count;
	private ImageView box_icon, image;
	private EditText notice_comment_et;
	private LinearLayout table;
	private View noticeinfo_header;
	private Button send_comment_btn, entrance_to_login;
	/**
	 * Bitmaps for the red-package dialog, decoded from files under YOUJIAOPIC_PATH named by the
	 * activity-info response.
	 */
	private Bitmap pic, logo;
	/**
	 * Set by whichever of the two red-package image downloads finishes first, so that the one
	 * finishing second sees the flag and opens the dialog; nothing here resets them.
	 */
	private boolean logoOk,picOk;

	/**
	 * Stays true until the first 510 response arrives, so a class-fee notice asks the server for a
	 * fresh copy only once. Without it, the 510 handler's call to initLayout would send another
	 * 510 request every time.
	 */
	boolean needRefresh = true;
	/**
	 * Full photo URLs built in initImageLoad and indexed by each thumbnail's tag; imgClickListener
	 * hands the whole array to the preview.
	 */
	private String[] picurls = null;
	private View class_fee_card;
	/**
	 * Grey colours for an overdue class-fee card, read from resources in onCreate.
	 */
	int colorBgOverdue, colorTextOverdue;

	/**
	 * Shared with noticeReplyListAdapter. A reply sent from this screen goes in at index 0, and
	 * load-more pages are appended; the last element's replyid is the cursor for the next page.
	 */
	List<TNoticeReplyMessage> noticeReplyMessageList = new ArrayList<TNoticeReplyMessage>();
	/**
	 * Tool class to play music
	 */
	private MediaManager mediaManager;
	/**
	 * The notice being shown
	 */
	private TNoticeMessageCopy data;

	/**
	 * to hint loading more
	 */
	private TextView footView;
	private NoticeReplyListAdapter noticeReplyListAdapter;
	/**
	 * The reply currently being sent, kept so the 1300 response can give it the server's replyid
	 * and insert it into the list.
	 */
	private TNoticeReplyMessage noticeReplyMessage;
	/**
	 * Each request that shows progress creates a new dialog and stores it here; the response,
	 * timeout and net-unavailable handlers dismiss whichever one is current.
	 */
	private WaitingDialog progressDialog;
	private RedPackageDialog redPackageDialog;
	/**
	 * The last 1352 response, read later by the image download callbacks when they build the
	 * dialog.
	 */
	private TRespNoticeRedPackageActivityInfo respNoticeRedPackageActivityInfo;

	/**
	 * Starts true, so loadMore stays idle until a first page of 10 or more replies clears it.
	 */
	private boolean isLast = true;
	/**
	 * Stops a second load-more request while one is in flight; any 1301 response, timeout or
	 * net-unavailable callback clears it.
	 */
	private boolean isLoadMore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_noticeinfo);
		mediaManager = new MediaManager();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		// Pixel sizes taken from dp. A voice item is 85dp wide plus 3dp for each second of audio;
		// 5dp is the base margin. At density 2, a 10-second clip is 170 + 10 × 6 = 230 px wide.
		// soundMinWidth is also the side of each square photo thumbnail.
		soundMinWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				85, dm);
		soundWidthIncreaseUint = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 3, dm);
		soundTopMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 5, dm);
		colorTextOverdue = getResources().getColor(R.color.about_bg_press);
		colorBgOverdue = getResources().getColor(R.color.divider_lines);
		// initUI must run first, because initData reaches initLayout, which writes into the header
		// views that initUI looks up.
		initUI();
		initData();
	}
	@Override
	public void onPause() {
		super.onPause();
		// Stops any voice playback and rewinds its animation to the first frame, so audio does not
		// keep playing after the screen loses focus.
		if (animationDrawable != null && animationDrawable.isRunning()){
			animationDrawable.stop();
			animationDrawable.selectDrawable(0);
		}
		if (mediaManager.isPlaying){
			mediaManager.stopPlayRecord();
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * Initialize data to the display interface
	 */
	private void initUI() {
		setLeftIconButtonText(R.string.blank_space);
		listView = (ListView) findViewById(R.id.listView);
		// Inflated with no parent so it can be added as a ListView header. The pay button, comment
		// box and send button are in the activity layout, so they are found with the activity's
		// findViewById.
		noticeinfo_header = LayoutInflater.from(this).inflate(
				R.layout.noticeinfo_header, null);
		from_name = (TextView) noticeinfo_header.findViewById(R.id.from_name);
		receive_name = (TextView) noticeinfo_header
				.findViewById(R.id.receive_name);
		notice_time = (TextView) noticeinfo_header
				.findViewById(R.id.notice_time);
		notice_content = (TextView) noticeinfo_header
				.findViewById(R.id.notice_content);
		
		box_icon = (ImageView) noticeinfo_header.findViewById(R.id.box_icon);
		table = (LinearLayout) noticeinfo_header.findViewById(R.id.scorelayout);
		class_fee_card =  noticeinfo_header.findViewById(R.id.class_fee_card);
		class_name = (TextView) noticeinfo_header.findViewById(R.id.class_name);
		pay_time = (TextView) noticeinfo_header.findViewById(R.id.pay_time);
		class_fee_count = (TextView) noticeinfo_header.findViewById(R.id.class_fee_count);
		time = (TextView) noticeinfo_header.findViewById(R.id.time);
		image = (ImageView)noticeinfo_header.findViewById(R.id.image);
		entrance_to_login = (Button) findViewById(R.id.entrance_to_login);
		entrance_to_login.setOnClickListener(this);
		noticeinfo_header.findViewById(R.id.action).setOnClickListener(this);

		notice_comment_et = (EditText) findViewById(R.id.notice_comment_et);
		// The send button is enabled only while the box holds at least one character; whitespace
		// counts. send_comment_btn is assigned just below, before any text can be typed.
		notice_comment_et.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() > 0) {
					send_comment_btn.setEnabled(true);
				} else {
					send_comment_btn.setEnabled(false);
				}

			}
		});
		send_comment_btn = (Button) findViewById(R.id.send_comment_btn);
		send_comment_btn.setOnClickListener(this);
		box_icon.setOnClickListener(this);
		findViewById(R.id.imageView).setOnClickListener(this);
		// The header and footer are added before setAdapter, because older ListView versions
		// reject header or footer views added after an adapter is set.
		listView.addHeaderView(noticeinfo_header);
		noticeReplyListAdapter = new NoticeReplyListAdapter(this,
				imageLoader, getOptionsChild(), true);
		noticeReplyListAdapter.setDatas(noticeReplyMessageList);
		// 为listView设置数据，并增加一个底部刷新显示条
		footView = (TextView) LayoutInflater.from(this).inflate(
				R.layout.auto_refresh_footer, null);
		footView.setText("");
		footView.setBackgroundColor(Color.WHITE);
		// Passing false makes the footer unselectable. Its text starts empty, and the reply
		// handlers later set it to a loading or "no more" message.
		listView.addFooterView(footView, null, false);
		listView.setAdapter(noticeReplyListAdapter);
		listView.setOnScrollListener(new ScrollListener());
	}

	/**
	 * get messages from a intent
	 */
	private void initData() {
		Intent intent = getIntent();
		setTopTitle("通知详情");

		// Retrieves the notification object

		data = (TNoticeMessageCopy) intent
				.getSerializableExtra("TNoticeMessageCopy");
		// Only an unread notice is acknowledged to the server, marked read locally, broadcast and
		// counted down. Opening it again skips all of this.
		if (data.read != 1) {
			doAck("" + data.getINoticeId(), data.getTargteid());

			// Set read


			data.read = 1;
			noticeBiz.updateTNoticeMessageCopy(data);

			// The copy is saved once more with targeterid switched ("0" becomes targteid, and any
			// other value becomes "0"). The in-memory value is then put back, so the broadcast and
			// later requests see the original.
			String targeterid = data.targeterid;
			if ("0".equals(targeterid)) {
				data.targeterid = data.targteid;
				noticeBiz.updateTNoticeMessageCopy(data);
			} else {
				data.targeterid = "0";
				noticeBiz.updateTNoticeMessageCopy(data);
			}
			data.targeterid = targeterid;
			// Other screens listening for this action get the updated copy with read set to 1.
			Intent i = new Intent("cn.dorrarel.xxtparent.msg.notice.have.read");
			i.putExtra("TNoticeMessageCopy", data);
			sendBroadcast(i);

			// Decrement the stored unread notice count
			String currentUid = getCurrentIdentityId();
			// The unread count is kept per identity and never goes below zero: 3 becomes 2, and 0
			// stays 0.
			int count = noClearPreHelper.getInt("TNoticeMessageBox_count"
					+ currentUid, 0);
			if (count > 0) {
				count--;
				noClearPreHelper.setInt("TNoticeMessageBox_count" + currentUid,
						count);
			}

		}

		if (data != null) {
			initNotice();
		}

	}

	private void initNotice() {

		initLayout();
	}

	private void initLayout() {
		// The title is chosen from the notice type and its content, replacing the generic title
		// set in initData.
		setTopTitle(CommonUtils.getFunctionName(data.iType, data.getTContent()));
		notice_time.setText(DateUtil.GetDateStringMethod(data.lSendTime, this));
		from_name.setText(data.getSSenderTitle());
		receive_name.setText(data.getTagidName());
		notice_content.setText(data.getTContent().getContent());
		initImageLoad(data);
		notice_content.setVisibility(View.VISIBLE);
		// The avatar key is joined to the base URL stored in the non-clearing preferences; the
		// literal is only the default.
		String url = NetUtiles.getPhotoUrl(data.getSSenderPhoto(),
				noClearPreHelper.getString("QiNiuUrl",
						"http://cdn.example/"));
		imageLoader.displayImage(url, box_icon, getOptions());
		// Type 5 carries scores; addScoreWegit fills the table and rewrites the content line.
		if (data.iType == 5) {
			addScoreWegit(data);
		}

		TextView action = (TextView) noticeinfo_header.findViewById(R.id.action);
		// A type that maps to icon_unknown is not known to this build. Its body is replaced by an
		// upgrade prompt, and tag -1 makes the action button run doReqUpgrade. Tag 0 makes onClick
		// follow actionUrl instead.
		if (R.drawable.icon_unknown == CommonUtils.getFunctionResourceId(data.iType)) {
			action.setTag(-1);
			action.setVisibility(View.VISIBLE);
			action.setText("立即升级");
			notice_content.setText("因当前版本过低，消息内容无法显示，请升级到最新版本查看。");
		} else if(1 == data.action || 2 == data.action) {
			action.setTag(0);
			action.setVisibility(View.VISIBLE);
			action.setText(data.getTContent().getActionText());
		} else {
			action.setVisibility(View.GONE);
		}


		// INVISIBLE keeps the badge's space in the layout, so the header does not shift between
		// verified and unverified senders.
		if(2 == data.teacherauth){
			noticeinfo_header.findViewById(R.id.already_verification).setVisibility(View.VISIBLE);
		}else{
			noticeinfo_header.findViewById(R.id.already_verification).setVisibility(View.INVISIBLE);
		}

		// Type 9 is the class-fee card. Status 1 greys the card and disables the pay button,
		// status 2 shows who paid and when and disables it, and any other status enables payment.
		if(9 == data.iType){
			if(1 == data.status){
				class_fee_card.setBackgroundColor(colorBgOverdue);
				class_name.setTextColor(colorTextOverdue);
				pay_time.setVisibility(View.GONE);
				class_fee_count.setTextColor(colorTextOverdue);
				time.setTextColor(colorTextOverdue);
				image.setImageResource(R.drawable.class_cost_overdue);
				image.setVisibility(View.VISIBLE);
				entrance_to_login.setEnabled(false);
				entrance_to_login.setText("已过期");
			}else if(2 == data.status){
				pay_time.setVisibility(View.VISIBLE);
				image.setVisibility(View.VISIBLE);
				class_name.setVisibility(View.GONE);
				pay_time.setText(data.tagidName+" "+DateUtil.getTimeByLongNoSecoundEx(data.paidtime==null?"":data.paidtime)+" "+"缴纳");
				entrance_to_login.setEnabled(false);
				entrance_to_login.setText("已缴纳");
			}else{
				image.setVisibility(View.GONE);
				pay_time.setVisibility(View.GONE);
				entrance_to_login.setEnabled(true);
				entrance_to_login.setText("马上缴");
			}
			class_name.setText(data.tagidName + ":");

			// The fee is stored in hundredths and shown with two decimals: 1250 becomes 12.50
			// after the currency sign.
			float fee = data.perCapitaFee / 100f;
			class_fee_count.setText(getString(R.string.rmb)+String.format("%.2f",fee));
			time.setText("上缴时间: "+DateUtil.getTimeByDayx(data.lSendTime+"")+ " --- " + DateUtil.getTimeByDayx(data.endTime==null?"":data.endTime));

			// Only the first layout of a fee notice asks the server for a fresh copy. The 510
			// handler clears needRefresh before it calls initLayout again.
			if (needRefresh)
				doTReqGetSingleNoticeMsg(data);

		}else{
			// Notices that are not type 9 hide the whole fee container and the pay button.
			noticeinfo_header.findViewById(R.id.container).setVisibility(
					View.GONE);
			entrance_to_login.setVisibility(View.GONE);
		}
		// The reply bar appears only when isChat is 1. The red-package button appears only when
		// the notice has a package and isGetRedPackage is not yet 1.
		findViewById(R.id.send_bottom_layout).setVisibility(
				1 == data.isChat ? View.VISIBLE : View.GONE);
		findViewById(R.id.imageView).setVisibility(
				1 == data.isRedPackage && 1 != data.isGetRedPackage ? View.VISIBLE : View.GONE);
		// Every layout pass reloads the first page of replies, which replaces the current list.
		doTReqNoticeReplyDetail();
	}

	public void addScoreWegit(TNoticeMessageCopy data) {
		table.setVisibility(View.VISIBLE);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Iterator<TScoreContent> scores = data.getTContent().getVScore()
				.iterator();
		// only the first score entry is shown
		if (scores.hasNext()) {
			TScoreContent score = scores.next();

			notice_content.setText(data.getTagidName() + " 同学本次 "
					+ score.getTitle() + " 的最终成绩是:");
			for (int i = 0; i < score.getVSubjectScore().size(); i++) {
				TSubjectScore info = score.getVSubjectScore().get(i);
				LinearLayout layer = (LinearLayout) inflater.inflate(
						R.layout.notice_score_item, null);
				TextView subject = (TextView) layer.findViewById(R.id.subject);
				subject.setText(info.getSubject() + " : " + info.getScore());
				// Rows 0, 2, 4 and so on get the striped background.
				if (i % 2 == 0) {
					layer.setBackgroundResource(R.drawable.bb_2_bg01);
				}
				table.addView(layer);
			}
		}

	}

	/**
	 * Photo thumbnails use one placeholder for loading, empty and failed images, and are cached on
	 * disk only.
	 */
	public DisplayImageOptions getNoticeOptions() {
		DisplayImageOptions options = null;
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.found_bg01)
				.showImageForEmptyUri(R.drawable.found_bg01).showImageOnFail(R.drawable.found_bg01)
				.cacheInMemory(false).cacheOnDisk(true)
				.considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY)
				.build();
		return options;

	}

	private float soundMinWidth;
	private float soundWidthIncreaseUint;
	private int soundTopMargin;

	void updateSound(){
		LinearLayout container = (LinearLayout) noticeinfo_header.findViewById(R.id.sound_container);
		// Clearing the container first lets this run again without duplicating items.
		container.removeAllViews();
		if (!StringUtil.listIsEmpty(data.getTContent().getVVoices())) {
			container.removeAllViews();
			LayoutInflater inflater = LayoutInflater.from(this);
			for (int i = 0; i < data.getTContent().getVVoices().size(); i++) {
				// The duration comes from the local copy of the clip; 0 is taken to mean the file
				// is not there yet, so downloadVoice fetches it and fixes the label and width
				// afterwards.
				int duration = MediaManager.getDuration(Constant.Common.YOUJIAOSOUND_PATH + "/" + data.getTContent().getVVoices().get(i));
				View v = inflater.inflate(R.layout.notice_sound_item, null);
				TextView number = (TextView) v.findViewById(R.id.number);
				TextView time = (TextView) v.findViewById(R.id.time);
				// The label is "0" followed by the 1-based index, so the first clip reads 01.
				number.setText("0" + (i + 1));
				time.setText(duration + "\"");
				// The tag on the time label lets downloadVoice find this row's view by index after
				// the file arrives.
				time.setTag(i);
				// the voice file is not cached yet
				if (duration == 0){
					downloadVoice(Constant.Common.YOUJIAOSOUND_PATH,data.getTContent().getVVoices().get(i), time);
				}
				// Same width formula as in downloadVoice: a clip that is not yet downloaded counts
				// as 0 seconds and gets the minimum width.
				android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
						(int) (soundMinWidth + duration * soundWidthIncreaseUint), ViewGroup.LayoutParams.WRAP_CONTENT);

				// Items after the first get twice the base top margin, and the last one gets four
				// times the base as bottom margin.
				if(i != 0){
					params.topMargin = soundTopMargin * 2;
				}
				if(data.getTContent().getVVoices().size() - 1 == i){
					params.bottomMargin = soundTopMargin * 4;
				}
				v.setLayoutParams(params);
				// The row's index, used by soundClickListener to pick the clip and the child view
				// to animate.
				v.setTag(i);
				v.setOnClickListener(soundClickListener);
				container.addView(v);
			}

		}
	}


	private void initImageLoad(TNoticeMessageCopy data) {
		LinearLayout container = (LinearLayout) noticeinfo_header
				.findViewById(R.id.image_container);
		if (!StringUtil.listIsEmpty(data.getTContent().getVPhotos())) {
			// Each URL is the stored base URL followed by the photo key; picurls lines up with the
			// photo list index.
			int size = data.getTContent().getVPhotos().size();
			picurls = new String[size];
			for (int i = 0; i < size; i++) {
				String url = noClearPreHelper.getString("QiNiuUrl","http://cdn.example/");
				url = url + data.getTContent().getVPhotos().get(i);
				picurls[i] = url;
			}
			container.removeAllViews();
			LayoutInflater inflater = LayoutInflater.from(this);
			View v = null;
			LinearLayout linearLayout = null;
			int count = 0;
			// photos are laid out three per row
			for (int i = 0; i < data.getTContent().getVPhotos().size(); i++) {


				// Photos are grouped in rows of three. A new row view is inflated whenever count
				// is 0, and count wraps from 3 back to 0 when a row fills.
				if(0 == count){
					v = inflater.inflate(R.layout.notice_image_item, null);

					linearLayout = (LinearLayout) v.findViewById(R.id.container);

				}

				ImageView image = new ImageView(this);
				android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
						(int) soundMinWidth, (int) soundMinWidth);

				// Only the second and third thumbnails in a row get a left gap.
				if(0 != count){
					params.leftMargin = soundTopMargin;
				}
				image.setLayoutParams(params);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// The tag is the photo's overall index, not its position in the row, so the
				// preview opens at the right picture.
				image.setTag(i);
				image.setOnClickListener(imgClickListener);
				String photo = data.getTContent().getVPhotos().get(i);
				imageLoader.displayImage(picurls[i],image, getNoticeOptions());

				linearLayout.addView(image);
				// A full row is attached at once. A part row is attached only at the last photo.
				// With 5 photos, the row for 0–2 is added at i = 2 with a normal bottom gap, and
				// the row for 3–4 at i = 4 with a triple gap.
				if(3 == ++count){
					count = 0;
					android.widget.LinearLayout.LayoutParams params1 = new android.widget.LinearLayout.LayoutParams(
							-2, -2);
					if(data.getTContent().getVPhotos().size() - 1 == i){
						params1.bottomMargin = soundTopMargin * 3;
					}else{
						params1.bottomMargin = soundTopMargin;
					}
					v.setLayoutParams(params1);
					container.addView(v);
				}else if(data.getTContent().getVPhotos().size() - 1 == i){
					android.widget.LinearLayout.LayoutParams params1 = new android.widget.LinearLayout.LayoutParams(
							-2, -2);

					params1.bottomMargin = soundTopMargin * 3;

					v.setLayoutParams(params1);
					container.addView(v);
				}

			}
		}
		// Voice items are rebuilt on every call, whether or not there are photos.
		updateSound();
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		// Opens the pay screen with the current notice and from = 1; request code 1 is the one
		// onActivityResult waits for.
		case R.id.entrance_to_login:
			intent = new Intent(this,ClassFeeCollectPayActivity.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("TNoticeMessageCopy", data);
			intent.putExtras(bundle);
			intent.putExtra("from", 1);
			startActivityForResult(intent, 1);
			break;
		case R.id.imageView:
			// The red-package request is not sent at all when no network is available; a tip toast
			// is shown instead.
			if (!NetUtility.isNetworkAvailable(NoticeInfoActivity.this)) {
				ToastUtil.showMessage(NoticeInfoActivity.this,TipsUtils.getTips(NoticeInfoActivity.this, "1000101"));
				return;
			}

			doNoticeRedPackageActivityInfo();

			break;
		case R.id.send_comment_btn:
			doTReqNoticeReplySend();
			break;
			case R.id.action:
				// The tag is set by initLayout: -1 runs the upgrade check, and anything else
				// follows the notice's actionUrl.
				int tag = ((Integer)v.getTag());
				if(-1 == tag){
					doReqUpgrade(App.getInstance().VERSION);
				}else{
					// An in-app upgrade link starts the app update directly when it yields a URL;
					// other links go through TopicUtils as type 3.
					if(TopicUtils.isUpgradeInnerLink(data.actionUrl)){
						String url = TopicUtils.getUpgradeInnerLinkUrl(data.actionUrl);
						if(!TextUtils.isEmpty(url)){
							CommonUtils.updateApp(this, url);
						}
						return;
					}
					Intent it = TopicUtils.getSkipIntent(this,3,data.actionUrl,getCurrentIdentityId());
					if(it != null)startActivity(it);
				}
			break;
		case R.id.box_icon:
			cn.dorrarel.xxt2.activity.setting.PageEnter.gotoPersonalActivity(this, data.sSenderId);
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful return from the pay screen counts. Its copy of the notice replaces
		// data, is broadcast as paid and is redrawn; initLayout asks the server again only if
		// needRefresh is still true.
		if(1 == requestCode && Activity.RESULT_OK == resultCode){
			this.data = (TNoticeMessageCopy) data.getSerializableExtra("TNoticeMessageCopy");
			Intent i = new Intent("cn.dorrarel.xxtparent.msg.notice.message.have.paid");
			i.putExtra("TNoticeMessageCopy", this.data);
			sendBroadcast(i);
			initNotice();
		}
	}

	private void doReqUpgrade(String strAppVer) {
		// A new waiting dialog is built each time, so the isShowing check is always false here.
		progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style,
				"正在检测升级");

		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}

		PreferencesHelper mPreHelper = new PreferencesHelper(this);

		int ver = 1;


		// ver is fixed at 1. The reply goes to httpApolloTaskListener under command 20, not to the
		// activity's own handler.
		TReqUpgrade req = new TReqUpgrade(ver, strAppVer, mPreHelper.getId());

		THttpPackage pkg = HttpApolloUtils.createHttpPackage(
				20, req, UUID.randomUUID().hashCode(),
				new THttpPackageCommonParams(App.getInstance().VERSION,
						mPreHelper.getId(), mPreHelper.getString(
								"sessioncode", "")));
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://api.example:80/upgrade", pkg, httpApolloTaskListener);
	}

	HttpApolloTaskListener httpApolloTaskListener = new HttpApolloTaskListener() {
		@Override
		public void onHttpApolloResponse(TRespPackage respPkg,THttpPackage reqPkg) {
			if (progressDialog != null)progressDialog.dismiss();
            // Success needs both command 20 and result 0. The upgrade info is always stored; the
            // download starts unless the upgrade type is 2 or no download URL was sent, and both
            // of those cases show the failure toast.
            if (20 == respPkg.getNCMDID() && respPkg.getIResult() == 0) {
				TResponseUpgrade resp = JceUtils.fromJce(respPkg.getVecData(),TResponseUpgrade.class);
				if (resp != null) {
					noClearPreHelper.setUpgrade(resp);
					try {
						if (2 != resp.getSUpgradeType()
								&& !TextUtils.isEmpty(resp.getStrDownUrl())) {
							CommonUtils.updateApp(NoticeInfoActivity.this,resp.getStrDownUrl());
						}else{
							ToastUtil.showMessage(NoticeInfoActivity.this, "检测升级失败");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					ToastUtil.showMessage(NoticeInfoActivity.this, "检测升级失败");
				}
			}else{
				ToastUtil.showErrorMessageToast(NoticeInfoActivity.this,respPkg.getSMessage());
			}
		}

		@Override
		public void onHttpApolloTimeout(THttpPackage reqPkg) {
			if (progressDialog != null)progressDialog.dismiss();
			ToastUtil.showMessage(NoticeInfoActivity.this,TipsUtils.getTips(NoticeInfoActivity.this, "1000102"));
		}

		@Override
		public void onHttpApolloNetUnavialable(THttpPackage reqPkg) {
			if (progressDialog != null)progressDialog.dismiss();
			ToastUtil.showMessage(NoticeInfoActivity.this,TipsUtils.getTips(NoticeInfoActivity.this, "1000101"));
		}
	};
	/**
	 * back listener
	 */
	@Override
	protected void onLeftIconButtonClick(Button left) {
		// When isToMain says so, a User is rebuilt from stored preferences, with -1, 0 or empty
		// defaults, and set on App. The main tabs then open on the classes tab before the normal
		// back handling.
		if (managerCommon.isToMain(this))
		{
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
			Intent i = new Intent(this, MainTabActivity.class);
			i.putExtra("flag_tag", 1);
			i.putExtra("MainTabActivity", R.id.classes);
			startActivity(i);
		}
		super.onLeftIconButtonClick(left);
		// Hides the keyboard still tied to the comment box after navigation.
		CommonUtils.hintKb(this,notice_comment_et);
	}

	@Override
	public void onBackPressed() {
		// Same path as the top-left back button, so the system back key leads to the same place.
		if (managerCommon.isToMain(this))
		{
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
			Intent i = new Intent(this, MainTabActivity.class);
			i.putExtra("flag_tag", 1);
			i.putExtra("MainTabActivity", R.id.classes);
			startActivity(i);
		}
		super.onBackPressed();
		CommonUtils.hintKb(this,notice_comment_et);
	}

	void showRedPacketDialog(TRespNoticeRedPackageActivityInfo activityInfo,Bitmap logo, Bitmap pic){
		// The waiting dialog from the 1352 request is kept open until this point. Failure paths
		// call this with all nulls, so the dialog also has to handle missing info and images.
		if(null != progressDialog && progressDialog.isShowing())progressDialog.dismiss();
		redPackageDialog = new RedPackageDialog(this,new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()){
					case R.id.imageView2:
						// The grab request (1350) is sent 800 ms after the tap.
						handlerBase.postDelayed(new Runnable() {
							@Override
							public void run() {
								doTReqNoticeRedPackageGet();
							}
						},800);
						break;
					case R.id.textView4:
						Intent intent = new Intent(NoticeInfoActivity.this,RedPackageTopActivity.class);
						// The ranking screen is keyed by the notice's objectid; the dialog closes
						// as it opens.
						intent.putExtra("cid",data.objectid);
						startActivity(intent);
						redPackageDialog.dismiss();
						break;
				}
			}
		});
		redPackageDialog.setRedPackageActivityInfo(activityInfo);
		redPackageDialog.setLogo(logo);
		redPackageDialog.setPic(pic);
		redPackageDialog.show();
	}

	/**
	 * request to confirm received
	 */
	void doAck(String noticeid, String tagid) {
		// The listener is null, so the reply to this acknowledgement (command 507) is ignored and
		// a failure is not retried.
		TReqAckNoticeStatus body = new TReqAckNoticeStatus(noticeid,
				getCurrentIdentityId(), tagid, 1);
		THttpPackage request = HttpApolloUtils.createHttpPackage(
				507, body,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.example:80/receive",
				request, null);
	}

	/**
	 * Get notice messages from server
	 */
	void doTReqGetSingleNoticeMsg(TNoticeMessageCopy data) {
		// Fetches the current server copy of this notice (command 510). The 510 handler replaces
		// data with it and redraws.
		TReqGetSingleNoticeMsg body = new TReqGetSingleNoticeMsg(
				data.iNoticeId, data.index, data.targteid,
				getCurrentIdentityId());
		THttpPackage request = HttpApolloUtils.createHttpPackage(
				510, body,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://api.example:80/receive", request, this);
	}

	private void doTReqNoticeReplySend() {
		progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style,
				"正在发送");

		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}

		// The reply is built from the typed text, the local user's id, name, icon and teacherauth,
		// and the current time in milliseconds as a string. Its replyid is 0 until the 1300
		// response fills it in.
		noticeReplyMessage = new TNoticeReplyMessage(0, 0, notice_comment_et
				.getText().toString(), 2, data.sSenderId, mPreHelper.getId(),
				mPreHelper.getString("Name", ""), mPreHelper.getString("Icon", ""),
				"" + System.currentTimeMillis(), 1, (short) mPreHelper.getInt(
						"teacherauth", 0), data.targteid, data.tagidName,
				data.iNoticeId, data.targtePhoto);

		TReqNoticeReplySend body = new TReqNoticeReplySend(noticeReplyMessage);
		THttpPackage request = HttpApolloUtils.createHttpPackage(
				1300, body, UUID.randomUUID()
						.hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://api.example:80/noticereply", request, this);
	}

	private void doTReqNoticeReplyDetail() {
		// The first-page request (command 1301) starts from reply id 0. The 1301 handler decodes
		// this body again and, when its flag is 1, replaces the list instead of appending to it.
		TReqNoticeReplyDetail body = new TReqNoticeReplyDetail(
				data.sReceiverId, data.iNoticeId, data.targteid,
				data.sSenderId, 0, 1, 2);
		THttpPackage request = HttpApolloUtils.createHttpPackage(
				1301, body, UUID.randomUUID()
						.hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://api.example:80/noticereply", request, this);
	}

	private void loadMore() {
		// Nothing is requested when the list is empty, when a load is already running, or when the
		// last page was shorter than 10.
		if (noticeReplyMessageList.size() == 0 || isLoadMore || isLast)
			return;

		isLoadMore = true;
		footView.setText("正在加载");
		// The next page is keyed by the replyid of the last reply shown; the handler appends it.
		TReqNoticeReplyDetail body = new TReqNoticeReplyDetail(
				data.sReceiverId, data.iNoticeId, data.targteid,
				data.sSenderId,
				noticeReplyMessageList.get(noticeReplyMessageList.size() - 1).replyid,
				2, 2);
		THttpPackage request = HttpApolloUtils.createHttpPackage(
				1301, body, UUID.randomUUID()
						.hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://api.example:80/noticereply", request, this);
	}


	private void doTReqNoticeRedPackageGet() {

		// Grab request (command 1350), identified by the user, the notice, its target and its
		// objectid.
		TReqNoticeRedPackageGet body = new TReqNoticeRedPackageGet(mPreHelper.getId(),data.iNoticeId,data.targteid,data.objectid,mPreHelper.getString("Name", ""));
		THttpPackage request = HttpApolloUtils.createHttpPackage(
				1350, body, UUID.randomUUID()
						.hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.example:80/receive",
				request, this);
	}

	private void doNoticeRedPackageActivityInfo() {

		progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style,
				"正在发送");

		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		// Command 1352 is sent without a body. Its waiting dialog stays up through the response
		// until showRedPacketDialog dismisses it.
		THttpPackage request = HttpApolloUtils.createHttpPackage(
				1352, null, UUID.randomUUID()
						.hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.example:80/receive",
				request, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage resp, THttpPackage req) {
		// The base class sees every response first. Each command below is handled by its own if,
		// so one response can match only its own block.
		super.onHttpApolloResponse(resp, req);
		if (1301 == resp.getNCMDID()) {
			isLoadMore = false;
		}
		// Every response except 1352 closes the waiting dialog; the red-package flow closes it
		// itself once the images are ready.
		if (progressDialog != null && 1352 != resp.getNCMDID()) {
			progressDialog.dismiss();
		}
		if (resp.getIResult() == 0
				&& 510 == resp.getNCMDID()) {
			TRespGetSingleNoticeMsg respInfo = JceUtils.fromJce(
					resp.getVecData(), TRespGetSingleNoticeMsg.class);
			if (respInfo != null && respInfo.NoticeMsg != null) {
				// The server copy replaces data but keeps the local targeterid and identity.
				// needRefresh is cleared before initLayout so the redraw does not fetch again.
				data = new TNoticeMessageCopy(respInfo.NoticeMsg,data.targeterid,getCurrentIdentityId());

				needRefresh = false;
				initLayout();

			}
		}

		if (resp.getIResult() == 0
				&& 1300 == resp.getNCMDID()) {
			TRespNoticeReplySend respInfo = JceUtils.fromJce(resp.getVecData(),
					TRespNoticeReplySend.class);
			if (respInfo != null) {
				noticeReplyMessage.replyid = respInfo.replyid;
				// The sent reply goes on top. Position 0 is the header, so selecting 1 shows the
				// new reply; the selection is posted so it runs after the list has updated.
				// Clearing the box disables the send button through the watcher.
				noticeReplyMessageList.add(0, noticeReplyMessage);
				noticeReplyListAdapter.notifyDataSetChanged();
				listView.post(new Runnable() {
					public void run() {
						listView.setSelection(1);
					}
				});

				notice_comment_et.setText("");
			}
		}

		if (resp.getIResult() == 0
				&& 1301 == resp.getNCMDID()) {
			// The request body is decoded again to tell a first-page load (flag 1) from a
			// load-more.
			TReqNoticeReplyDetail reqNoticeReplyDetail =JceUtils.fromJce( req.getVecData(),TReqNoticeReplyDetail.class);
			if(1 == reqNoticeReplyDetail.flag){
				TRespNoticeReplyDetail respInfo = JceUtils.fromJce(
						resp.getVecData(), TRespNoticeReplyDetail.class);
				if (respInfo != null && respInfo.messages != null) {
					noticeReplyMessageList.clear();
					noticeReplyMessageList.addAll(respInfo.messages);
					noticeReplyListAdapter.notifyDataSetChanged();
					// A page of 10 is taken as full. 7 replies set isLast and show the "no more"
					// text, while 10 allow another loadMore. An empty first page leaves isLast and
					// the footer as they were.
					if (respInfo.messages.size() > 0) {
						if (respInfo.messages.size() < 10) {
							isLast = true;
							footView.setText("没有更多了");
						} else {
							isLast = false;
							footView.setText("正在加载");
						}
					}
				}
			}else{
				isLoadMore = false;
				TRespNoticeReplyDetail respInfo = JceUtils.fromJce(
						resp.getVecData(), TRespNoticeReplyDetail.class);
				if (respInfo != null && respInfo.messages != null) {
					noticeReplyMessageList.addAll(respInfo.messages);
					noticeReplyListAdapter.notifyDataSetChanged();
					// An appended page shorter than 10 ends paging; a full page leaves isLast
					// false for the next scroll.
					if (respInfo.messages.size() < 10) {
						isLast = true;
						footView.setText("没有更多了");
					} else {
						footView.setText("正在加载");
					}
				}
			}

		}
		// Success shows the amount and failure shows the fail state; either way the notice is
		// marked as grabbed. It is then saved under both targeterid values, as in initData,
		// broadcast, and its button hidden.
		if(1350 == resp.getNCMDID()){
			if(0 == resp.getIResult()){
				TRespNoticeRedPackageGet get = JceUtils.fromJce( resp.getVecData(),TRespNoticeRedPackageGet.class);
				redPackageDialog.success(get.money);
			}else{
				redPackageDialog.fail();
			}
			//更新
			data.isGetRedPackage = 1;
			noticeBiz.updateTNoticeMessageCopy(data);
			String targeterid = data.targeterid;
			if("0".equals(targeterid)){
				data.targeterid = data.targteid;
				noticeBiz.updateTNoticeMessageCopy(data);
			}else{
				data.targeterid = "0";
				noticeBiz.updateTNoticeMessageCopy(data);
			}
			data.targeterid = targeterid;
			Intent i = new Intent("cn.dorrarel.xxtparent.msg.notice.get.red.package");
			i.putExtra("TNoticeMessageCopy", data);
			sendBroadcast(i);
			findViewById(R.id.imageView).setVisibility(View.GONE);
		}
		if(1352 == resp.getNCMDID()){
			if(0 == resp.getIResult()){
				respNoticeRedPackageActivityInfo = JceUtils.fromJce( resp.getVecData(),TRespNoticeRedPackageActivityInfo.class);
				// An id of "0" means there is no activity, and the dialog opens with nulls.
				// Otherwise the logo and picture are looked up as files named by their keys under
				// YOUJIAOPIC_PATH.
				if(!"0".equals(respNoticeRedPackageActivityInfo.getId())){
					String path = Constant.Common.YOUJIAOPIC_PATH	+ File.separator + respNoticeRedPackageActivityInfo.getLogo();
					try {
						logo = BitmapUtil.readBitMap(path);
					} catch (Exception e){
						e.printStackTrace();
					}
					String path2 = Constant.Common.YOUJIAOPIC_PATH	+ File.separator + respNoticeRedPackageActivityInfo.getPic();
					try {
						pic = BitmapUtil.readBitMap(path2);
					} catch (Exception e){
						e.printStackTrace();
					}
					// When both images are already on disk, the dialog opens at once; otherwise
					// both are downloaded.
					if(null != logo && null != pic){
						showRedPacketDialog(respNoticeRedPackageActivityInfo,logo,pic);
						return;
					}else{
						// download both images; the second one to finish shows the dialog
						FileUtil.makeDir(Constant.Common.YOUJIAOPIC_PATH);
						OkHttpClientManager.downloadAsyn(
								noClearPreHelper.getString("QiNiuUrl","http://cdn.example/")
										+ respNoticeRedPackageActivityInfo.getLogo(), Constant.Common.YOUJIAOPIC_PATH,
								new OkHttpClientManager.ResultCallback<String>() {

									@Override
									public void onError(Request request, Exception e) {
										// A failed download opens the dialog with no info or
										// images.
										showRedPacketDialog(null, null, null);
									}

									@Override
									public void onResponse(String response) {
										// picOk means the picture download is already done, so
										// this callback decodes both files and opens the dialog.
										// Otherwise it only records that the logo is done.
										if (picOk) {
											String path = Constant.Common.YOUJIAOPIC_PATH + File.separator + respNoticeRedPackageActivityInfo.getLogo();
											try {
												logo = BitmapUtil.readBitMap(path);
											} catch (Exception e) {
												e.printStackTrace();
											}
											String path2 = Constant.Common.YOUJIAOPIC_PATH + File.separator + respNoticeRedPackageActivityInfo.getPic();
											try {
												pic = BitmapUtil.readBitMap(path2);
											} catch (Exception e) {
												e.printStackTrace();
											}
											if (null != logo && null != pic) {
												showRedPacketDialog(respNoticeRedPackageActivityInfo, logo, pic);
											} else {
												showRedPacketDialog(null, null, null);
											}
										} else {
											logoOk = true;
										}
									}
								});
						OkHttpClientManager.downloadAsyn(
								noClearPreHelper.getString("QiNiuUrl","http://cdn.example/")
										+ respNoticeRedPackageActivityInfo.getPic(), Constant.Common.YOUJIAOPIC_PATH,
								new OkHttpClientManager.ResultCallback<String>() {

									@Override
									public void onError(Request request, Exception e) {
										showRedPacketDialog(null, null, null);
									}

									@Override
									public void onResponse(String response) {
										// Mirror of the logo callback: it opens the dialog only
										// when the logo is already done, and otherwise sets picOk.
										if (logoOk) {
											String path = Constant.Common.YOUJIAOPIC_PATH + File.separator + respNoticeRedPackageActivityInfo.getLogo();
											try {
												logo = BitmapUtil.readBitMap(path);
											} catch (Exception e) {
												e.printStackTrace();
											}
											String path2 = Constant.Common.YOUJIAOPIC_PATH + File.separator + respNoticeRedPackageActivityInfo.getPic();
											try {
												pic = BitmapUtil.readBitMap(path2);
											} catch (Exception e) {
												e.printStackTrace();
											}
											if (null != logo && null != pic) {
												showRedPacketDialog(respNoticeRedPackageActivityInfo, logo, pic);
											} else {
												showRedPacketDialog(null, null, null);
											}
										} else {
											picOk = true;
										}
									}
								});
					}
					// Returns while the downloads run; the dialog opens from their callbacks.
					return;
				}else {
					showRedPacketDialog(null,null,null);
				}
			}else{
				showRedPacketDialog(null,null,null);

			}

		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage reqPkg) {
		// Clears the load-more guard and the waiting dialog. Only sending a reply and grabbing a
		// package show a tip. A timed-out 1352 still opens the dialog with nulls, so the tap
		// always leads somewhere.
		super.onHttpApolloTimeout(reqPkg);
		if (1301 == reqPkg.getNCMDID()) {
			isLoadMore = false;
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (1300 == reqPkg.getNCMDID()) {
			ToastUtil.showMessage(this,
					TipsUtils.getTips(this, "1000102"));
		}
		if(1350 == reqPkg.getNCMDID()){
			redPackageDialog.dismiss();
			ToastUtil.showMessage(this,TipsUtils.getTips(this, "1000102"));
		}
		if(1352 == reqPkg.getNCMDID()){
			showRedPacketDialog(null, null, null);
		}
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage reqPkg) {
		// Same handling as a timeout, with the tip for a missing network instead.
		super.onHttpApolloNetUnavialable(reqPkg);
		if (1301 == reqPkg.getNCMDID()) {
			isLoadMore = false;
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (1300 == reqPkg.getNCMDID()) {
			ToastUtil.showMessage(this,
					TipsUtils.getTips(this, "1000101"));
		}
		if(1350 == reqPkg.getNCMDID()){
			redPackageDialog.dismiss();
			ToastUtil.showMessage(this,TipsUtils.getTips(this, "1000101"));
		}
		if(1352 == reqPkg.getNCMDID()){
			showRedPacketDialog(null, null, null);
		}
	}


	private final class ScrollListener implements AbsListView.OnScrollListener {
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		/**
		 * totalItemCount includes the header and footer, so this fires once the footer is on
		 * screen. It fires on every scroll frame, and loadMore's guards stop repeat requests.
		 */
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			int lastItemid = view.getLastVisiblePosition(); // 获取当前屏幕最后Item的ID

			if ((lastItemid + 1) == totalItemCount) {
				loadMore();
			}
		}
	}
	View.OnClickListener imgClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Any clip that is playing is stopped before the preview opens.
			if (animationDrawable != null
					&& animationDrawable.isRunning()) {
				animationDrawable.stop();
				animationDrawable.selectDrawable(0);
			}
			if (mediaManager.isPlaying){
				mediaManager.stopPlayRecord();
			}
			List<String> strlist = new ArrayList<String>();
			for (String pic : picurls) {
				strlist.add(pic);
			}
			Integer id = (Integer) v.getTag();
			// The preview gets every photo URL and opens at the tapped thumbnail's index.
			PageEnter
					.gotoPicPreDialog(NoticeInfoActivity.this, strlist,
							id, strlist.size(), strlist.size(), PicPreviewDialog.Type.BROWSE,
							null);
		}
	};
	/**
	 * Animation of the voice icon that is playing now; the listeners and onPause share it.
	 */
	protected AnimationDrawable animationDrawable;
	/**
	 * Index of the clip started last, 0 by default; tapping it again while it plays stops it.
	 */
	protected int currentSound;

	View.OnClickListener soundClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int sp = (int) v.getTag();
			// Ignores a tag past the end of the voice list.
			if (sp > data.getTContent().getVVoices().size() - 1)
				return;
			if (sp == currentSound && mediaManager.isPlaying) {
				if (animationDrawable != null
						&& animationDrawable.isRunning()) {
					animationDrawable.stop();
					animationDrawable.selectDrawable(0);
				}
				if (mediaManager.isPlaying){
					mediaManager.stopPlayRecord();
				}
			} else {
				currentSound = sp;
				String path = Constant.Common.YOUJIAOSOUND_PATH + "/" + data.getTContent().getVVoices().get(currentSound);

				File file = new File(path);
				// Plays only a clip already on disk; while its download is running, the tap does
				// nothing.
				if (file.exists()){
					if (animationDrawable != null
							&& animationDrawable.isRunning()) {
						animationDrawable.stop();
						animationDrawable.selectDrawable(0);
					}
					if (mediaManager.isPlaying){
						mediaManager.stopPlayRecord();
					}
					try {
						LinearLayout container = (LinearLayout) noticeinfo_header
								.findViewById(R.id.sound_container);
						// The clip index matches the child index, because updateSound adds rows in
						// list order.
						ImageView voiceImage = (ImageView) container.getChildAt(currentSound).findViewById(R.id.voice);

						animationDrawable = (AnimationDrawable) voiceImage.getBackground();
						// The animation is started through a post to the icon view's message
						// queue, not directly.
						voiceImage.post(new Runnable() {
							@Override
							public void run() {
								animationDrawable.start();
							}
						});
						mediaManager.playRecord(path);
						// When playback ends, the icon goes back to its first frame.
						mediaManager.setOnCompetionListener(new MediaPlayer.OnCompletionListener() {
							@Override
							public void onCompletion(MediaPlayer mp) {
								animationDrawable.stop();
								animationDrawable.selectDrawable(0);
							}
						});

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

			}
		}
	};
	/**
	 * Downloads one voice clip from the stored base URL plus its key into toPath. On success it
	 * reads the clip's real duration, updates the label and resizes the row with the width formula
	 * from updateSound; errors are ignored, so the label keeps 0".
	 */
	void downloadVoice(String toPath,String key,final TextView textView){
		FileUtil.makeDir(toPath);
		OkHttpClientManager.downloadAsyn(noClearPreHelper.getString("QiNiuUrl",
				"http://cdn.example/")+ key,toPath,new OkHttpClientManager.ResultCallback<String>() {

			@Override
			public void onError(Request request, Exception e) {
			}

			@Override
			public void onResponse(String response) {
				int duration = MediaManager.getDuration(toPath + "/" + key);
				textView.setText(duration + "\"");
				LinearLayout container = (LinearLayout) noticeinfo_header
						.findViewById(R.id.sound_container);

				int tag = (int) textView.getTag();
				// The index check skips resizing when the container no longer has that row.
				if (tag < container.getChildCount()) {
					android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams(
							(int) (soundMinWidth + duration * soundWidthIncreaseUint), ViewGroup.LayoutParams.WRAP_CONTENT);

					if(tag != 0){
						params.topMargin = soundTopMargin * 2;
					}
					if(data.getTContent().getVVoices().size() - 1 == tag){
						params.bottomMargin = soundTopMargin * 4;
					}
					View v = container.getChildAt(tag);
					v.setLayoutParams(params);
				}
			}
		});
	}
}
