/*
 * Shows the detail screen for a notice the current user sent: its text, photos and voice clips sit
 * in a list header, and below them is a switchable list of readers, non-readers or parent reply
 * boxes. onCreate builds the header and then sends one detail request, command 517 for class-fee
 * notices (iType 9) and 516 for all others, both answered in onHttpApolloResponse, which fills the
 * counts, the round progress bar and the active list. For class-fee notices initLayout also sends
 * command 511 once, and its answer replaces data and reruns initLayout with needRefresh cleared.
 * The active tab is not kept in a field; each method reads it back from the visibility of the
 * read_line, unread_line and line views in the header. Tapping a person opens a contact dialog
 * leading to a call, a chat or a class-fee payment screen, whose result is folded back into the
 * paid and unpaid lists.
 */
package cn.dorrarel.xxt2.activity.notify;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.ChatActivity;
import cn.dorrarel.xxt2.activity.comm.photo.PicPreviewDialog;
import cn.dorrarel.xxt2.activity.discovery.PageEnter;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloTaskListener;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.framework.pojos.THttpPackageCommonParams;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.FileUtil;
import cn.dorrarel.xxt2.utils.MediaManager;
import cn.dorrarel.xxt2.utils.NetUtiles;
import cn.dorrarel.xxt2.utils.OkHttpClientManager;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.RoundProgressBar;
import cn.dorrarel.xxt2.widget.SettingDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.qt.Apollo.TFamily;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TNoticeReplyBox;
import com.qt.Apollo.TReqAppSendNoticeDetail;
import com.qt.Apollo.TReqGetSendedClassFeeNoticeDetail;
import com.qt.Apollo.TReqGetSingleSendedNotice;
import com.qt.Apollo.TReqUpgrade;
import com.qt.Apollo.TRespClientSendNoticeDetail;
import com.qt.Apollo.TRespGetSendedClassFeeNoticeDetail;
import com.qt.Apollo.TRespGetSingleSendedNotice;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TResponseUpgrade;
import com.qt.Apollo.TStudent;
import com.qt.Apollo.TStudentInfo;
import com.squareup.okhttp.Request;

import de.tavendo.autobahn.utils.JsonMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Acts as its own click listener for the header controls and, through BaseActivity, as the
 * callback for the detail requests sent with this as listener.
 */
public class SendNoticeInfoActivity extends BaseActivity implements View.OnClickListener {
	private ListView replyList;
	/**
	 * Adapter for the student lists (read, unread, paid, unpaid); it starts without data and
	 * receives a list through setComments when a tab is chosen or an answer arrives.
	 */
	private NoticeReadStatisticsAdaper commentAdaper;
	/**
	 * Adapter for the parent reply boxes; created without data and given
	 * respClientSendNoticeDetail.boxs only when the reply tab is shown.
	 */
	private NoticeReplyAdapter noticeReplyAdapter;
	private WaitingDialog progressDialog;
	/**
	 * The notice passed in the intent under "TNoticeCopy"; replaced by the server copy when the
	 * command 511 answer arrives.
	 */
	private TNoticeCopy data;
	private ImageView image;
	private ImageView box_icon;
	private TextView notice_time;
	private TextView from_name; // 发送者
	private TextView receive_name;// 接收者

	private LinearLayout notice_content_linear;
	private TextView notice_content;
	private TextView empty;

	private View class_fee_card;
	private LinearLayout container;
	private TextView class_name;
	private TextView pay_time;
	private TextView class_fee_count;
	private TextView time;
	private TextView total_count;
	private TextView paid_count;
	private TextView remain_count;

	private View line_relation;

	private TextView read_num;
	private View send_noticeinfo_header;
	private PopupWindow helpWindow;
	private RoundProgressBar mRoundProgressBar;
	private TextView progressTv;

	private TextView totalSizeTv;
	private TextView readTv;
	private TextView unreadTv;
	private TextView textView1;
	private View noticeBtn;

	/**
	 * Cleared only by the 511 answer, so the second initLayout pass neither zeroes the counter
	 * labels nor sends 511 again.
	 */
	private boolean needRefresh = true; // 是否刷新二级详情接口
	/**
	 * Answer to command 516 with student and teacher read lists and the reply boxes; it stays null
	 * for class-fee notices.
	 */
	private TRespClientSendNoticeDetail respClientSendNoticeDetail;
	/**
	 * Answer to command 517 with the paid and unpaid student lists; onActivityResult edits these
	 * lists in place after a payment.
	 */
	private TRespGetSendedClassFeeNoticeDetail respGetSendedClassFeeNoticeDetail;

	/**
	 * Full image URLs for the photos, built in initImageLoad and passed whole to the preview, so
	 * their order must match the tile tags.
	 */
	private String[] picurls = null;

	/**
	 * Contact the open dialog acts on, set by showOperationDialog; the dialog listeners read it
	 * when an option is picked, so it must stay put while the dialog is open.
	 */
	private TFamily family;
	/**
	 * Last TStudent picked in the dialog; onActivityResult removes this exact object from the
	 * unpaid list after a payment returns.
	 */
	private TStudent tStudent;
	/**
	 * Options when the guardian has a phone number; slot 0 is overwritten with the real number
	 * each time a dialog is built.
	 */
	private String[] selectPicsForTeacher = { "打电话（13800138000）", "私聊" };
	private String[] selectPicsForGuardian = { "私聊" };

	/**
	 * Same options plus paying on the student's behalf, used for TStudent rows of class-fee
	 * notices whose status is not 1.
	 */
	private String[] selectPicsForTeacherClassFee = { "打电话（13800138000）", "私聊",
			"垫付班费" };
	/**
	 * Options without a phone number; the entry order decides which listener case each row
	 * triggers.
	 */
	private String[] selectPicsForGuardianClassFee = { "私聊", "垫付班费" };

	/**
	 * Position in respClientSendNoticeDetail.boxs of the box opened from the list, read back when
	 * request code 36 returns.
	 */
	protected int index;

	/**
	 * Current and target percentage of the round bar; the runnable walks progress toward
	 * maxProgress one step at a time.
	 */
	private int progress = 0;
	private int maxProgress = 100;

	// UI相关
	private MediaManager mediaManager; // 录音播放相关
	private float soundMinWidth; // 语音条小条时候到最小宽度
	private float soundWidthIncreaseUint; // 语音条递增单位宽度（每一秒递增相应的宽度）
	/**
	 * Base spacing in pixels (5dp), used in multiples as the gap between voice bars and photo
	 * rows.
	 */
	private int soundTopMargin;
	protected AnimationDrawable animationDrawable;// 语音条播放动画
	protected int currentSound; // 当前点击播放的

	// 过期颜色值
	int colorTextOverdue, colorBgOverdue;
	/**
	 * Contact dialog built by showOperationDialog; kept in a field so its own item listener can
	 * dismiss it.
	 */
	private SettingDialog dialog;

	/**
	 * Raises the bar by 1 every 10 ms until it reaches maxProgress; progress is never reset, so a
	 * later higher target continues from the current value and a lower one leaves the bar where it
	 * is.
	 */
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			if (progress < maxProgress) {
				progress++;
				mRoundProgressBar.setProgress(progress);
				if (progress < maxProgress) {
					handler.postDelayed(runnable, 10);
				}

			}
		}
	};
	/**
	 * Created with the activity, so the runnable runs on the main thread and may touch views.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_send_noticeinfo);
		mediaManager = new MediaManager();
		// Converts the sizes once: 80dp minimum bar width (also the photo tile size), 3dp per
		// second of audio and a 5dp margin unit.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		soundMinWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				80, dm);
		soundWidthIncreaseUint = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 3, dm);
		soundTopMargin = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 5, dm);
		colorTextOverdue = getResources().getColor(R.color.about_bg_press);
		colorBgOverdue = getResources().getColor(R.color.divider_lines);
		// initUI must run first, because initData, initLayout and the request callbacks all write
		// into header views that initUI looks up.
		initUI();
		initData();
	}

	@Override
	public void onPause() {
		// Stops and rewinds the voice animation and halts any playback, so no clip keeps playing
		// once the screen is left.
		super.onPause();
		// 释放前一个动画
		if (animationDrawable != null && animationDrawable.isRunning()) {
			animationDrawable.stop();
			animationDrawable.selectDrawable(0);
		}

		// 释放前一个播放语音
		if (mediaManager.isPlaying)
			mediaManager.stopPlayRecord();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Inflates the header, binds its views and click handlers, and sets the list up with the
	 * header and an empty statistics adapter.
	 */
	private void initUI() {
		setLeftIconButtonText(R.string.blank_space);

		replyList = (ListView) findViewById(R.id.replyList);

		/** 头部详情 */
		send_noticeinfo_header = LayoutInflater.from(this).inflate(
				R.layout.send_noticeinfo_header, null);
		// Views are looked up in the inflated header rather than through the activity, because the
		// header is only attached to the list by addHeaderView further down.
		from_name = (TextView) send_noticeinfo_header
				.findViewById(R.id.from_name);
		receive_name = (TextView) send_noticeinfo_header
				.findViewById(R.id.receive_name);
		notice_time = (TextView) send_noticeinfo_header
				.findViewById(R.id.notice_time);
		notice_content = (TextView) send_noticeinfo_header
				.findViewById(R.id.notice_content);
		box_icon = (ImageView) send_noticeinfo_header
				.findViewById(R.id.box_icon);
		box_icon.setOnClickListener(this);
		notice_content_linear = (LinearLayout) send_noticeinfo_header
				.findViewById(R.id.notice_content_linear);

		noticeBtn = (ImageButton) send_noticeinfo_header
				.findViewById(R.id.noti_toast);

		noticeBtn.setOnClickListener(this);
		send_noticeinfo_header.findViewById(R.id.action).setOnClickListener(
				this);

		mRoundProgressBar = (RoundProgressBar) send_noticeinfo_header
				.findViewById(R.id.roundProgressBar3);
		progressTv = (TextView) send_noticeinfo_header
				.findViewById(R.id.progressTv);

		totalSizeTv = (TextView) send_noticeinfo_header
				.findViewById(R.id.totla_stu_size);
		readTv = (TextView) send_noticeinfo_header.findViewById(R.id.readtv);
		unreadTv = (TextView) send_noticeinfo_header
				.findViewById(R.id.unreadtv);
		textView1 = (TextView) send_noticeinfo_header
				.findViewById(R.id.textView1);

		line_relation = (View) send_noticeinfo_header
				.findViewById(R.id.line_relation);

		empty = (TextView) send_noticeinfo_header.findViewById(R.id.empty);
		container = (LinearLayout) send_noticeinfo_header
				.findViewById(R.id.container);

		readTv.setOnClickListener(this);
		unreadTv.setOnClickListener(this);
		textView1.setOnClickListener(this);

		send_noticeinfo_header.findViewById(R.id.open).setOnClickListener(this);
		send_noticeinfo_header.findViewById(R.id.close).setOnClickListener(
				this);

		// 班费详情相关
		class_fee_card = (View) send_noticeinfo_header.findViewById(R.id.class_fee_card);
		class_name = (TextView) send_noticeinfo_header.findViewById(R.id.class_name);
		pay_time = (TextView) send_noticeinfo_header.findViewById(R.id.pay_time);
		class_fee_count = (TextView) send_noticeinfo_header.findViewById(R.id.class_fee_count);
		time = (TextView) send_noticeinfo_header.findViewById(R.id.time);
		image = (ImageView) send_noticeinfo_header.findViewById(R.id.image);
		total_count = (TextView) send_noticeinfo_header.findViewById(R.id.total_count);
		paid_count = (TextView) send_noticeinfo_header.findViewById(R.id.paid_count);
		remain_count = (TextView) send_noticeinfo_header.findViewById(R.id.remain_count);
		read_num = (TextView) send_noticeinfo_header.findViewById(R.id.read_num);
		// Mirrors each animation step of the bar into progressTv as a plain number.
		mRoundProgressBar
				.setProgressListtener(new RoundProgressBar.OnProgressListtener() {

					@Override
					public void OnProgress(int progress) {
						progressTv.setText("" + progress);
					}
				});
		// The header becomes the list's first row, so it scrolls with the entries and shifts click
		// positions by one.
		replyList.addHeaderView(send_noticeinfo_header);

		commentAdaper = new NoticeReadStatisticsAdaper(this, null, imageLoader,
				getOptions());
		// Attached to the list only when the reply tab is shown or a 516 answer arrives while that
		// tab is active.
		noticeReplyAdapter = new NoticeReplyAdapter(this, null, imageLoader, getOptionsChild(),mPreHelper.getId());

		replyList.setAdapter(commentAdaper);

		// Chooses the source by the active tab: line visible means reply boxes, read_line visible
		// means the read (or paid) list, otherwise the unread list; class-fee notices read from
		// the 517 answer, the rest from the 516 answer.
		replyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 列表带头部，按数据行号取数据
				int row = (int) id;
				if (send_noticeinfo_header.findViewById(R.id.line)
						.getVisibility() == View.VISIBLE) {
					Intent intent = new Intent(SendNoticeInfoActivity.this,
							NoticeReplyActivity.class);
					// Marks the box as read before it is serialized, so the reply screen and this
					// list both show no unread count once refreshed.
					respClientSendNoticeDetail.boxs.get(row).unreadnum = 0;
					intent.putExtra("TNoticeReplyBox", JsonMapper
							.toNormalJson(respClientSendNoticeDetail.boxs
									.get(row)));
					// Request code 36 is matched in onActivityResult, which puts the returned box
					// at the top; index records which entry it replaces.
					startActivityForResult(intent, 36);
					index = row;
					noticeReplyAdapter.notifyDataSetChanged();
				}

				else {
					// The paid list of a class-fee notice holds TStudentInfo entries
					// (onActivityResult adds them that way), and only TStudent rows are offered
					// the payment option in showOperationDialog.
					if (9 == data.iType) {

						if (send_noticeinfo_header.findViewById(R.id.read_line)
								.getVisibility() == View.VISIBLE) {
							showOperationDialog(respGetSendedClassFeeNoticeDetail.studentPaided
									.get(row));
						}

						else {
							showOperationDialog(respGetSendedClassFeeNoticeDetail.studentUnread
									.get(row));
						}
					}

					else {
						if (send_noticeinfo_header.findViewById(R.id.read_line)
								.getVisibility() == View.VISIBLE) {
							showOperationDialog(respClientSendNoticeDetail.studentRead
									.get(row));
						}

						else {
							showOperationDialog(respClientSendNoticeDetail.studentUnread
									.get(row));
						}
					}
				}

			}

		});

	}

	/**
	 * Opens the contact dialog for a tapped student; a TStudent is handled as such and anything
	 * else is cast to TStudentInfo. The contact is the last family entry with guardian type 1;
	 * with none nothing is shown, and when it is the current identity a toast replaces the dialog.
	 */
	private void showOperationDialog(Object object) {
		family = null;
		String name = "";

		if (object instanceof TStudent) {
			TStudent instance = (TStudent) object;
			for (TFamily f : instance.getVFamilys()) {
				if (1 == f.getGuardianType())
					family = f;
			}
			name = instance.getName();
			// Only TStudent rows update tStudent, so tapping a TStudentInfo row leaves the
			// previous value in place.
			tStudent = instance;
		} else {
			TStudentInfo instance = (TStudentInfo) object;
			for (TFamily f : instance.getVFamilys()) {
				if (1 == f.getGuardianType())
					family = f;
			}
			name = instance.getName();
		}

		if (family != null) {
			String UID = getCurrentIdentityId();
			if (UID != null && UID.equals(family.getUid())) {
				ToastUtil.showMessage(SendNoticeInfoActivity.this, "你自己");
			} else {
				AdapterView.OnItemClickListener thListener;
				// The payment listener is picked only for TStudent rows of class-fee notices whose
				// status is not 1; status 1 is the one initLayout draws in the overdue colours.
				if (9 == data.iType && 1 != data.status && object instanceof TStudent) {
					thListener = new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {
							// Positions count from 1 to match the option arrays: with a phone
							// number 1 calls, 2 chats and 3 opens payment; without one, 1 chats
							// and 2 opens payment. Position 0 does nothing and keeps the dialog
							// open.
							switch (position) {
								case 1:
									if (!TextUtils.isEmpty(family.getMobilePhone())) {
										// ACTION_CALL places the call directly instead of opening
										// the dialer with the number filled in.
										Intent intent = new Intent(Intent.ACTION_CALL,
												Uri.parse("tel:" + family.getMobilePhone()));
										startActivity(intent);
									} else {
										Intent intent = new Intent(SendNoticeInfoActivity.this,
												ChatActivity.class);
										intent.putExtra("flag_id", "" + family.getUid());
										intent.putExtra("flag_name", family.getName());
										intent.putExtra("flag_tag", 0);
										intent.putExtra("fromInfo", true);
										intent.putExtra("flag_photo", family.getPhoto());
										startActivity(intent);
									}
									break;
								case 2:
									if (!TextUtils.isEmpty(family.getMobilePhone())) {
										Intent intent = new Intent(SendNoticeInfoActivity.this,
												ChatActivity.class);
										intent.putExtra("flag_id", "" + family.getUid());
										intent.putExtra("flag_name", family.getName());
										intent.putExtra("flag_tag", 0);
										intent.putExtra("fromInfo", true);
										intent.putExtra("flag_photo", family.getPhoto());
										startActivity(intent);
									} else {
										// The payment screen gets the notice plus the student's
										// name and id and the guardian's uid and name; request
										// code 1 brings the outcome back to onActivityResult.
										Intent intent = new Intent(SendNoticeInfoActivity.this,
												ClassFeeCollectPayActivity.class);
										Bundle bundle = new Bundle();
										bundle.putSerializable("TNoticeCopy",
												data);
										intent.putExtras(bundle);
										//班费收缴用，studentName
										intent.putExtra("tagidName",((TStudent)object).name);
										//班费收缴用，studentID
										intent.putExtra("targteid",tStudent.sid);
										//班费收缴用，guardian  UID
										intent.putExtra("objUserID",family.uid);
										//班费收缴用，guardian name
										intent.putExtra("strName",family.name);
										startActivityForResult(intent, 1);
									}
									break;
								case 3:

									Intent intent = new Intent(SendNoticeInfoActivity.this,
											ClassFeeCollectPayActivity.class);
									Bundle bundle = new Bundle();
									bundle.putSerializable("TNoticeCopy", data);
									intent.putExtras(bundle);
									//班费收缴用，studentName
									intent.putExtra("tagidName",((TStudent)object).name);
									//班费收缴用，studentID
									intent.putExtra("targteid",tStudent.sid);
									//班费收缴用，guardian  UID
									intent.putExtra("objUserID",family.uid);
									//班费收缴用，guardian name
									intent.putExtra("strName",family.name);
									startActivityForResult(intent, 1);

									break;

								default:
									break;
							}
							// Closes the dialog after any handled choice.
							if (position != 0)
								dialog.dismiss();
						}
					};
				} else {
					// Listener without the payment option; position 2 exists only when a phone
					// number adds the call entry, and then it opens a chat.
					thListener = new AdapterView.OnItemClickListener() {

						@Override
						public void onItemClick(AdapterView<?> parent, View view,
												int position, long id) {
							switch (position) {
								case 1:
									if (!TextUtils.isEmpty(family.getMobilePhone())) {
										Intent intent = new Intent(Intent.ACTION_CALL,
												Uri.parse("tel:" + family.getMobilePhone()));
										startActivity(intent);
									} else {
										Intent intent = new Intent(SendNoticeInfoActivity.this,
												ChatActivity.class);
										intent.putExtra("flag_id", "" + family.getUid());
										intent.putExtra("flag_name", family.getName());
										intent.putExtra("flag_tag", 0);
										intent.putExtra("fromInfo", true);
										intent.putExtra("flag_photo", family.getPhoto());
										startActivity(intent);
									}
									break;
								case 2:
									Intent intent = new Intent(SendNoticeInfoActivity.this,
											ChatActivity.class);
									intent.putExtra("flag_id", "" + family.getUid());
									intent.putExtra("flag_name", family.getName());
									intent.putExtra("flag_tag", 0);
									intent.putExtra("fromInfo", true);
									intent.putExtra("flag_photo", family.getPhoto());
									startActivity(intent);

									break;
								default:
									break;
							}
							if (position != 0)
								dialog.dismiss();
						}
					};
				}

				// With a phone number the chosen array gains a call entry, whose label is written
				// into slot 0 of that shared array for every dialog built.
				if (!TextUtils.isEmpty(family.getMobilePhone())) {
					String[] temp = null;
					if (9 == data.iType && 1 != data.status && object instanceof TStudent)
						temp = selectPicsForTeacherClassFee;
					else
						temp = selectPicsForTeacher;
					temp[0] = "打电话(" + family.getMobilePhone() + ")";
					// The title names the guardian's relation when one is set, otherwise the
					// generic parent wording.
					if (TextUtils.isEmpty(family.getRelation()))
						dialog = new SettingDialog(SendNoticeInfoActivity.this,
								"联系  " + name + "的家长", temp, thListener);
					else
						dialog = new SettingDialog(SendNoticeInfoActivity.this,
								"联系  " + name + "的" + family.getRelation(),
								temp, thListener);
				} else {
					if (TextUtils.isEmpty(family.getRelation()))
						dialog = new SettingDialog(SendNoticeInfoActivity.this,
								"联系  " + name + "的家长", 9 == data.iType
								&& object instanceof TStudent ? selectPicsForGuardianClassFee
								: selectPicsForGuardian, thListener);
					else
						dialog = new SettingDialog(SendNoticeInfoActivity.this,
								"联系  " + name + "的" + family.getRelation(),
								9 == data.iType
										&& 1 != data.status
										&& object instanceof TStudent ? selectPicsForGuardianClassFee
										: selectPicsForGuardian, thListener);
				}
				dialog.show();
			}
		}
	}

	/**
	 * The Intent parameter shadows the data field, so the notice is reached through this.data
	 * inside this method.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A completed payment (request code 1 with RESULT_OK) moves tStudent from the unpaid list
		// to the front of the paid list as a TStudentInfo, then redraws counts and the active list
		// as the 517 answer does.
		if (1 == requestCode && -1 == resultCode) {
			respGetSendedClassFeeNoticeDetail.studentUnread.remove(tStudent); // 去除之前的数据
			//刷新未缴费列表和已缴费列表
			String time = data.getStringExtra("paidtime");
			// paidtime must be a decimal millisecond string for Long.parseLong; when it is empty
			// the current time is used instead.
			TStudentInfo studentInfo = new TStudentInfo(tStudent.sid, tStudent.vFamilys, tStudent.name,
					tStudent.photo, tStudent.studentNumber, tStudent.joinTime, tStudent.icon, TextUtils.isEmpty(time)?System.currentTimeMillis():Long.parseLong(time));
			respGetSendedClassFeeNoticeDetail.studentPaided.add(0, studentInfo);

			if (respGetSendedClassFeeNoticeDetail != null) {
				final int read = respGetSendedClassFeeNoticeDetail.studentPaided == null ? 0
						: respGetSendedClassFeeNoticeDetail.studentPaided.size();
				final int unread = respGetSendedClassFeeNoticeDetail.studentUnread == null ? 0
						: respGetSendedClassFeeNoticeDetail.studentUnread
								.size();
				final int total = read + unread;
				// Example: 12 paid and 8 unpaid give 12 / 20 = 0.6, a bar target of 60.
				final float fp = (float) read / (float) total;
				updateReadStatistics(fp, read, unread, total);
				// perCapitaFee is in hundredths, as the %.2f label in initLayout shows; 2500 per
				// member and 20 members give 2500 * 20 / 100 = 500.
				total_count.setText("" + this.data.perCapitaFee * total / 100);
				paid_count.setText("" + this.data.perCapitaFee * read / 100);
				remain_count
						.setText("" + this.data.perCapitaFee * unread / 100);
				if (send_noticeinfo_header.findViewById(R.id.read_line)
						.getVisibility() == View.VISIBLE) {
					if (commentAdaper == null) {
						commentAdaper = new NoticeReadStatisticsAdaper(this,
								respGetSendedClassFeeNoticeDetail.studentPaided,
								imageLoader, getOptions());
						replyList.setAdapter(commentAdaper);
						commentAdaper.notifyDataSetChanged();
					} else {
						commentAdaper
								.setComments(respGetSendedClassFeeNoticeDetail.studentPaided);
						commentAdaper.notifyDataSetChanged();
					}

					if (respGetSendedClassFeeNoticeDetail.studentPaided != null
							&& respGetSendedClassFeeNoticeDetail.studentPaided
									.size() > 0) {
						container.setVisibility(View.GONE);
					} else {
						container.setVisibility(View.VISIBLE);
					}
				}

				else {
					if (commentAdaper == null) {
						commentAdaper = new NoticeReadStatisticsAdaper(this,
								respGetSendedClassFeeNoticeDetail.studentUnread,
								imageLoader, getOptions());
						replyList.setAdapter(commentAdaper);
						commentAdaper.notifyDataSetChanged();
					} else {
						commentAdaper
								.setComments(respGetSendedClassFeeNoticeDetail.studentUnread);
						commentAdaper.notifyDataSetChanged();
					}
					if (respGetSendedClassFeeNoticeDetail.studentUnread != null
							&& respGetSendedClassFeeNoticeDetail.studentUnread
									.size() > 0) {
						container.setVisibility(View.GONE);
					} else {
						container.setVisibility(View.VISIBLE);
					}
				}

			}

		} else if (36 == requestCode && -1 == resultCode) {
			// The reply screen returns the box under the same key; it takes the place of the entry
			// at index and moves to the top, skipped when index is outside the current boxs list.
			TNoticeReplyBox noticeReplyBox = (TNoticeReplyBox) data
					.getSerializableExtra("TNoticeReplyBox");
			if (respClientSendNoticeDetail.boxs.size() > index && index >= 0) {
				respClientSendNoticeDetail.boxs.remove(index);
				respClientSendNoticeDetail.boxs.add(0, noticeReplyBox);
				noticeReplyAdapter.notifyDataSetChanged();
			}

		}
	}

	/**
	 * Turns the read fraction into a whole-percent target for the bar and writes the count labels,
	 * worded for collection on class-fee notices and for reading otherwise; only the non-fee form
	 * also shows the reply count.
	 */
	void updateReadStatistics(float fp, int read, int unread, int total) {
		// Rounds half up: 0.456 becomes 45.6, truncated to 45, and the remainder 0.6 lifts it to
		// 46. With total 0 the fraction is NaN, the cast gives 0 and the bar does not move.
		fp *= 100;
		maxProgress = (int) fp;
		if (fp - maxProgress >= 0.5) {
			maxProgress = maxProgress + 1;
		}
		// Starts the 10 ms steps from the current progress value.
		handler.postDelayed(runnable, 10);
		totalSizeTv.setText(total + "人");
		if (9 == data.iType) {
			readTv.setText("已收成员(" + read + ")人");
			unreadTv.setText("待收成员(" + unread + ")人");
		} else {
			readTv.setText("已阅读(" + read + ")人");
			unreadTv.setText("未阅读(" + unread + ")人");
			int reply = 0;
			if (respClientSendNoticeDetail != null)
				if (respClientSendNoticeDetail.boxs != null)
					reply = respClientSendNoticeDetail.boxs.size();
			textView1.setText("回复(" + reply + ")");
		}
	}

	/**
	 * The notice comes from the intent; the header is filled only when one is present.
	 */
	private void initData() {
		data = (TNoticeCopy) getIntent().getSerializableExtra("TNoticeCopy");

		if (data != null) {
			// Only iType 1 and 2 get the forward button in the title bar.
			if (2 == data.iType || 1 == data.iType) {
				setRightTextButton("转发");
				showRightTextButton();
			}

			initLayout();
		}

		// The detail request goes out after the header is filled; its answer lands in
		// onHttpApolloResponse.
		doGetNoticeSendDetail(data);

	}

	/**
	 * Fills the header from data. It runs once from initData and again after the 511 answer, so
	 * everything it sets is rewritten on the second pass, while the zeroed counters and the 511
	 * request are guarded by needRefresh.
	 */
	private void initLayout() {
		setTopTitle((CommonUtils.getFunctionName(data.iType, data
				.getTContent())));

		from_name.setText(data.getSSenderTitle());

		receive_name.setText(data.getReceiverTitle());

		notice_content.setText(data.getTContent().getContent());

		notice_time.setText(DateUtil.GetDateStringMethod(data.lSendTime, this));

		initImageLoad(data);

		// The sender photo URL uses the stored media base URL preference, with a default host when
		// none is saved.
		String url = NetUtiles.getPhotoUrl(data.getSSenderPhoto(),
				noClearPreHelper.getString("QiNiuUrl",
						"http://media.school.example/"));
		imageLoader.displayImage(url, box_icon, getOptions());
		// Notices of iType 5 with at least one score entry replace the body with a fixed message
		// naming the first score's title.
		if (data.iType == 5) {
			if (data.getTContent().getVScore().size() > 0) {
				notice_content.setText(data.getTContent().getVScore().get(0)
						.getTitle()
						+ "的成绩已发送成功。如果你需要查看已发送的“考试成绩”详情，请登录班班网页端进行查看。");
			}
		}
		// The tag set below is read in onClick: -1 asks for an upgrade check, 0 follows
		// data.actionUrl.
		TextView action = (TextView) findViewById(R.id.action);

		// A type whose icon lookup falls back to the unknown icon is treated as content this
		// version cannot show.
		if (R.drawable.icon_unknown == CommonUtils.getFunctionResourceId(data.iType)) {
			action.setTag(-1);
			action.setVisibility(View.VISIBLE);
			action.setText("立即升级");
			notice_content
					.setText("因当前版本过低，消息内容无法显示，请升级到最新版本查看。");
		} else if (1 == data.action || 2 == data.action) {
			action.setTag(0);
			action.setVisibility(View.VISIBLE);
			action.setText(data.getTContent().getActionText());
		} else
			action.setVisibility(View.GONE);

		// teacherauth 2 shows the verified mark; INVISIBLE otherwise keeps its space in the
		// layout.
		int teacherauth = mPreHelper.getInt("teacherauth", 0);
		if (2 == teacherauth)
			send_noticeinfo_header.findViewById(R.id.already_verification)
					.setVisibility(View.VISIBLE);
		else
			send_noticeinfo_header.findViewById(R.id.already_verification)
					.setVisibility(View.INVISIBLE);

		/** 班费相关 **/
		if (9 == data.iType) { // 班费
			// Class-fee notices switch the bar caption to a collected percentage and show the fee
			// card.
			read_num.setText("已收(%)");
			// Status 1 draws the card in the overdue colours and shows the overdue image; any
			// other status hides the image.
			if (1 == data.status) {
				class_fee_card.setBackgroundColor(colorBgOverdue);
				class_name
						.setTextColor(colorTextOverdue);
				pay_time.setVisibility(View.GONE);
				class_fee_count.setTextColor(colorTextOverdue);
				time.setTextColor(colorTextOverdue);
				image.setImageResource(R.drawable.class_cost_overdue);
			} else {
				image.setVisibility(View.GONE);
				pay_time.setVisibility(View.GONE);
			}

			send_noticeinfo_header.findViewById(R.id.class_fee_help)
					.setVisibility(View.VISIBLE);
			// The labels are zeroed only on the first pass, so the 511 rerun does not wipe counts
			// that a 517 answer may already have written.
			if (needRefresh) {
				readTv.setText("已收成员(0)人");
				unreadTv.setText("待收成员(0)人");
			}
			unreadTv.setTextColor(getResources().getColor(R.color.maintheme));
			mRoundProgressBar.setColors(new int[] { Color.rgb(152, 199, 77),
					Color.rgb(77, 199, 83) });
			class_name.setText(data.receiverTitle + ":");
			// Fee is stored in hundredths; 2550 shows as 25.50 after the currency sign.
			float d = (float) data.perCapitaFee / 100f;

			class_fee_count.setText(getString(R.string.rmb)
					+ String.format("%.2f", d));
			// A null endTime is passed as an empty string to getTimeByDayx.
			time.setText("上缴时间: "
					+ DateUtil.getTimeByDayx("" + data.lSendTime)
					+ " --- "
					+ DateUtil.getTimeByDayx(data.endTime == null ? ""
							: data.endTime));

			if (needRefresh)
				doGetSingleSendedNotice(data);

		} else {
			send_noticeinfo_header.findViewById(R.id.layout_container)
					.setVisibility(View.GONE);
			send_noticeinfo_header.findViewById(R.id.layout).setVisibility(
					View.GONE);
		}

		empty.setText(9 == data.iType ? "没有上缴成员，去待缴成员列表通知他们马上缴班费吧~"
				: "暂无成员查阅，你可以到未阅读列表进行电话或消息提醒");

		// 家长留言
		if (1 == data.isChat) {
			// When isChat is 1 the reply tab starts active: line visible and both read underlines
			// hidden. Otherwise the reply tab and its divider are hidden and line is GONE, so the
			// list click never takes the reply branch.
			send_noticeinfo_header.findViewById(R.id.read_line).setVisibility(
					View.INVISIBLE);
			send_noticeinfo_header.findViewById(R.id.unread_line)
					.setVisibility(View.INVISIBLE);
			send_noticeinfo_header.findViewById(R.id.line).setVisibility(
					View.VISIBLE);
			unreadTv.setTextColor(getResources()
					.getColor(R.color.intronduce_text));
			empty.setText("暂无家长留言");
		} else {
			send_noticeinfo_header.findViewById(R.id.line).setVisibility(
					View.GONE);
			textView1.setVisibility(View.GONE);
			line_relation.setVisibility(View.GONE);
		}

	}

	@Override
	protected void onRightTextButtonClick(Button v) {
		// Forwarding opens NoticeActivity with the same notice.
		super.onRightTextButtonClick(v);
		Intent intent = new Intent(SendNoticeInfoActivity.this,
				NoticeActivity.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("TNoticeCopy", data);
		intent.putExtras(bundle);
		startActivity(intent);
	}

	/**
	 * 初始化ImageLoading参数信息
	 */
	public DisplayImageOptions getNoticeOptions() {
		// One placeholder covers loading, empty and failed images; the memory cache is off, the
		// disk cache on, and images are scaled exactly to the tile.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.found_bg01)
				.showImageForEmptyUri(R.drawable.found_bg01)
				.showImageOnFail(R.drawable.found_bg01).cacheInMemory(false)
				.cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.build();

		return options;
	}

	/**
	 * Rebuilds one bar per voice key; the bar width grows with the clip length read from the local
	 * file, so a 10 s clip gets 80dp + 10 × 3dp = 110dp. A duration of 0 starts a download whose
	 * callback later fixes the label and width.
	 */
	void updateSound() {
		LinearLayout soundContainer = (LinearLayout) findViewById(R.id.sound_container);
		soundContainer.removeAllViews();
		if (!StringUtil.listIsEmpty(data.getTContent().getVVoices())) {
			soundContainer.removeAllViews();
			LayoutInflater layoutInflater = LayoutInflater.from(this);
			for (int i = 0; i < data.getTContent().getVVoices().size(); i++) {
				int duration = MediaManager.getDuration(Constant.Common.YOUJIAOSOUND_PATH
						+ "/" + data.getTContent().getVVoices().get(i));
				View child = layoutInflater.inflate(
						R.layout.notice_sound_item, null);
				TextView number = (TextView) child.findViewById(R.id.number);
				TextView time = (TextView) child.findViewById(R.id.time);
				// The label is "0" plus the 1-based index, so the first clip shows 01 and the
				// tenth 010.
				number.setText("0" + (i + 1));
				time.setText(duration + "\"");
				// The label's tag holds the index, which the download callback uses to find the
				// bar it resizes.
				time.setTag(i);
				if (duration == 0) {
					downloadVoice(Constant.Common.YOUJIAOSOUND_PATH, data.getTContent()
							.getVVoices().get(i), time);
				}

				LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(
						(int) (soundMinWidth + duration * soundWidthIncreaseUint),
						LinearLayout.LayoutParams.WRAP_CONTENT);
				// Bars after the first get a 10dp gap above; the last one gets 20dp below.
				if (i != 0)
					childParams.topMargin = soundTopMargin * 2;
				if (data.getTContent().getVVoices().size() - 1 == i)
					childParams.bottomMargin = soundTopMargin * 4;
				child.setLayoutParams(childParams);
				// soundClickListener reads this tag as the voice index.
				child.setTag(i);
				child.setOnClickListener(soundClickListener);
				soundContainer.addView(child);
			}
		}

	}

	/**
	 * Lays the photos out in rows of up to three square 80dp tiles 5dp apart, then builds the
	 * voice bars. With 5 photos, photos 0–2 form a row added when count reaches 3 with a 5dp
	 * bottom margin, and photos 3–4 a row added at the last photo with 15dp.
	 */
	private void initImageLoad(final TNoticeCopy conNotificationContent) {
		LinearLayout imageContainer = (LinearLayout) findViewById(R.id.image_container);
		if (!StringUtil.listIsEmpty(data.getTContent().getVPhotos())) {
			final int size = data.getTContent().getVPhotos().size();
			// picurls is rebuilt whole so its indices match the tile tags read by
			// imgClickListener.
			picurls = new String[size];
			for (int i = 0; i < size; i++) {
				// 获取七牛Key
				String url = noClearPreHelper.getString("QiNiuUrl",
						"http://media.school.example/")
						+ data.getTContent().getVPhotos().get(i);
				picurls[i] = url;
			}
			imageContainer.removeAllViews();
			int count = 0;
			LayoutInflater layoutInflater = LayoutInflater.from(this);
			LinearLayout container = null;
			View child = null;
			for (int i = 0; i < data.getTContent().getVPhotos().size(); i++) {
				// A new row layout is inflated each time count is back at 0.
				if (count == 0) {
					child = layoutInflater.inflate(R.layout.notice_image_item,
							null);
					container = (LinearLayout) child
							.findViewById(R.id.container);
				}
				ImageView imageView = new ImageView(this);
				LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(
						(int) soundMinWidth, (int) soundMinWidth);
				if (count != 0)
					childParams.leftMargin = soundTopMargin;
				imageView.setLayoutParams(childParams);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setTag(i);
				imageView.setOnClickListener(imgClickListener);
				final String s = data.getTContent().getVPhotos().get(i);
				imageLoader.displayImage(picurls[i], imageView, getNoticeOptions());
				container.addView(imageView);
				count++;
				if (3 == count) {
					LinearLayout.LayoutParams childLLP = new LinearLayout.LayoutParams(
							LinearLayout.LayoutParams.WRAP_CONTENT,
							LinearLayout.LayoutParams.WRAP_CONTENT);
					if (data.getTContent().getVPhotos().size() - 1 == i)
						childLLP.bottomMargin = soundTopMargin * 3;
					else
						childLLP.bottomMargin = soundTopMargin;
					child.setLayoutParams(childLLP);
					imageContainer.addView(child);
					count = 0;
				} else {
					if (data.getTContent().getVPhotos().size() - 1 == i) {
						LinearLayout.LayoutParams childLLP = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.WRAP_CONTENT,
								LinearLayout.LayoutParams.WRAP_CONTENT);
						childLLP.bottomMargin = soundTopMargin * 3;
						child.setLayoutParams(childLLP);
						imageContainer.addView(child);
					}

				}
			}
		}
		// Voice bars are built whether or not there are photos.
		updateSound();
	}

	@Override
	public void onClick(View v) {
		// Tab handlers swap the list's data and adapter, set the empty text, recolour the three
		// tab labels and move the underlines, whose visibility other methods read as the active
		// tab.
		switch (v.getId()) {
		// Reply tab: class-fee notices show the unpaid list here and other notices the reply
		// boxes; line becomes the visible underline.
		case R.id.textView1:
			if (9 == data.iType) {
				if (respGetSendedClassFeeNoticeDetail != null) {
					if (commentAdaper == null) {
						commentAdaper = new NoticeReadStatisticsAdaper(this,
								respGetSendedClassFeeNoticeDetail.studentUnread,
								imageLoader, getOptions());
						replyList.setAdapter(commentAdaper);
						commentAdaper.notifyDataSetChanged();
					} else {
						commentAdaper
								.setComments(respGetSendedClassFeeNoticeDetail.studentUnread);
						commentAdaper.notifyDataSetChanged();
					}

					if (respGetSendedClassFeeNoticeDetail.studentUnread != null
							&& respGetSendedClassFeeNoticeDetail.studentUnread
									.size() > 0) {
						container.setVisibility(View.GONE);
					} else {
						container.setVisibility(View.VISIBLE);
					}

				} else {
					container.setVisibility(View.VISIBLE);
				}
			} else {
				if (respClientSendNoticeDetail != null) {
					if (noticeReplyAdapter == null) {
						noticeReplyAdapter = new NoticeReplyAdapter(this,
								respClientSendNoticeDetail.boxs, imageLoader,
								getOptionsChild(),mPreHelper.getId());
						replyList.setAdapter(noticeReplyAdapter);
						noticeReplyAdapter.notifyDataSetChanged();
					} else {
						noticeReplyAdapter
								.setDatas(respClientSendNoticeDetail.boxs);
						// setAdapter swaps the list from the statistics adapter back to the reply
						// adapter.
						replyList.setAdapter(noticeReplyAdapter);
						noticeReplyAdapter.notifyDataSetChanged();
					}
					if (respClientSendNoticeDetail.boxs != null
							&& respClientSendNoticeDetail.boxs.size() > 0) {
						container.setVisibility(View.GONE);
					} else {
						container.setVisibility(View.VISIBLE);
					}
				} else {
					container.setVisibility(View.VISIBLE);
				}

			}
			empty.setText("暂无家长留言");
			readTv.setTextColor(getResources().getColor(
					R.color.intronduce_text));
			unreadTv.setTextColor(getResources().getColor(
					R.color.intronduce_text));
			textView1
					.setTextColor(getResources().getColor(R.color.maintheme));

			send_noticeinfo_header.findViewById(R.id.read_line).setVisibility(
					View.INVISIBLE);
			send_noticeinfo_header.findViewById(R.id.unread_line)
					.setVisibility(View.INVISIBLE);
			send_noticeinfo_header.findViewById(R.id.line).setVisibility(
					View.VISIBLE);
			break;
		case R.id.action:
			// The tag was set in initLayout. An action URL that is an in-app upgrade link goes
			// straight to the updater when a URL can be extracted; anything else becomes an intent
			// from TopicUtils, skipped when none is produced.
			final int index = (Integer) v.getTag();
			if (-1 == index) { // 版本过低，检测升级
				doReqUpgrade(App.getInstance().VERSION);
			} else if (TopicUtils.isUpgradeInnerLink(data.actionUrl)) {
				String upgradeUrl = TopicUtils
						.getUpgradeInnerLinkUrl(data.actionUrl);
				if (!TextUtils.isEmpty(upgradeUrl)) {
					CommonUtils.updateApp(this, upgradeUrl);
				}
			} else {
				Intent intent = TopicUtils.getSkipIntent(this, 3,
						data.actionUrl, getCurrentIdentityId());
				if (intent != null) {
					startActivity(intent);
				}
			}
			break;
		// Read tab (paid list for class-fee notices); read_line becomes visible and line is
		// hidden, INVISIBLE when replies exist so the row keeps its layout.
		case R.id.readtv:

			if (9 == data.iType) {
				if (respGetSendedClassFeeNoticeDetail != null) {
					if (commentAdaper == null) {
						commentAdaper = new NoticeReadStatisticsAdaper(this,
								respGetSendedClassFeeNoticeDetail.studentPaided,
								imageLoader, getOptions());
						replyList.setAdapter(commentAdaper);
						commentAdaper.notifyDataSetChanged();
					} else {
						commentAdaper
								.setComments(respGetSendedClassFeeNoticeDetail.studentPaided);
						replyList.setAdapter(commentAdaper);
						commentAdaper.notifyDataSetChanged();
					}

					if (respGetSendedClassFeeNoticeDetail.studentPaided != null
							&& respGetSendedClassFeeNoticeDetail.studentPaided
									.size() > 0) {
						container.setVisibility(View.GONE);
					} else {
						container.setVisibility(View.VISIBLE);
					}

				} else {
					container.setVisibility(View.VISIBLE);
				}
			} else {
				if (respClientSendNoticeDetail != null) {
					if (commentAdaper == null) {
						commentAdaper = new NoticeReadStatisticsAdaper(this,
								respClientSendNoticeDetail.studentRead,
								imageLoader, getOptions());
						replyList.setAdapter(commentAdaper);
						commentAdaper.notifyDataSetChanged();
					} else {
						commentAdaper
								.setComments(respClientSendNoticeDetail.studentRead);
						replyList.setAdapter(commentAdaper);
						commentAdaper.notifyDataSetChanged();
					}
					if (respClientSendNoticeDetail.studentRead != null
							&& respClientSendNoticeDetail.studentRead.size() > 0) {
						container.setVisibility(View.GONE);
					} else {
						container.setVisibility(View.VISIBLE);
					}
				} else {
					container.setVisibility(View.VISIBLE);
				}
			}

			empty.setText(9 == data.iType ? "没有上缴成员，去待缴成员列表通知他们马上缴班费吧~"
					: "暂无成员查阅，你可以到未阅读列表进行电话或消息提醒");

			readTv.setTextColor(getResources().getColor(R.color.maintheme));

			unreadTv.setTextColor(getResources().getColor(
					R.color.intronduce_text));
			textView1.setTextColor(getResources().getColor(
					R.color.intronduce_text));
			send_noticeinfo_header.findViewById(R.id.read_line).setVisibility(
					View.VISIBLE);
			send_noticeinfo_header.findViewById(R.id.unread_line)
					.setVisibility(View.INVISIBLE);
			send_noticeinfo_header.findViewById(R.id.line).setVisibility(
					1 == data.isChat ? View.INVISIBLE : View.GONE);
			break;
		// Opens the sender's personal page by sender id.
		case R.id.box_icon:
			cn.dorrarel.xxt2.activity.setting.PageEnter.gotoPersonalActivity(SendNoticeInfoActivity.this,data.sSenderId);
			break;
		// Collapse and expand hide or show the notice body and swap which of the two buttons is
		// visible.
		case R.id.close:
			notice_content_linear.setVisibility(View.GONE);
			findViewById(R.id.open).setVisibility(View.VISIBLE);
			findViewById(R.id.close).setVisibility(View.GONE);
			break;

		case R.id.open:
			notice_content_linear.setVisibility(View.VISIBLE);
			findViewById(R.id.open).setVisibility(View.GONE);
			findViewById(R.id.close).setVisibility(View.VISIBLE);
			break;
		case R.id.noti_toast:
			showHelp();
			break;
		// Unread tab (unpaid list for class-fee notices); unread_line becomes the visible
		// underline.
		case R.id.unreadtv:
			if (9 == data.iType) {
				if (respGetSendedClassFeeNoticeDetail != null) {
					if (commentAdaper == null) {
						commentAdaper = new NoticeReadStatisticsAdaper(this,
								respGetSendedClassFeeNoticeDetail.studentUnread,
								imageLoader, getOptions());
						replyList.setAdapter(commentAdaper);
						commentAdaper.notifyDataSetChanged();
					} else {
						commentAdaper
								.setComments(respGetSendedClassFeeNoticeDetail.studentUnread);
						replyList.setAdapter(commentAdaper);
						commentAdaper.notifyDataSetChanged();
					}
					if (respGetSendedClassFeeNoticeDetail.studentUnread != null
							&& respGetSendedClassFeeNoticeDetail.studentUnread
									.size() > 0) {
						container.setVisibility(View.GONE);
					} else {
						container.setVisibility(View.VISIBLE);
					}
				} else {
					container.setVisibility(View.VISIBLE);
				}
			} else {
				if (respClientSendNoticeDetail != null) {
					if (commentAdaper == null) {
						commentAdaper = new NoticeReadStatisticsAdaper(this,
								respClientSendNoticeDetail.studentUnread,
								imageLoader, getOptions());
						replyList.setAdapter(commentAdaper);
						commentAdaper.notifyDataSetChanged();
					} else {
						commentAdaper
								.setComments(respClientSendNoticeDetail.studentUnread);
						replyList.setAdapter(commentAdaper);
						commentAdaper.notifyDataSetChanged();
					}
					if (respClientSendNoticeDetail.studentUnread != null
							&& respClientSendNoticeDetail.studentUnread.size() > 0) {
						container.setVisibility(View.GONE);
					} else {
						container.setVisibility(View.VISIBLE);
					}
				} else {
					container.setVisibility(View.VISIBLE);
				}
			}
			empty.setText(9 == data.iType ? "没有待缴的成员" : "暂无未阅读成员");
			readTv.setTextColor(getResources().getColor(
					R.color.intronduce_text));
			unreadTv.setTextColor(getResources().getColor(R.color.maintheme));
			textView1.setTextColor(getResources().getColor(
					R.color.intronduce_text));

			send_noticeinfo_header.findViewById(R.id.read_line).setVisibility(
					View.INVISIBLE);
			send_noticeinfo_header.findViewById(R.id.unread_line)
					.setVisibility(View.VISIBLE);
			send_noticeinfo_header.findViewById(R.id.line).setVisibility(
					1 == data.isChat ? View.INVISIBLE : View.GONE);
			break;
		}
	}

	/**
	 * Separate callback used only by doReqUpgrade, so upgrade answers bypass the activity's own
	 * response handler.
	 */
	HttpApolloTaskListener httpApolloTaskListener = new HttpApolloTaskListener() {

		@Override
		public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
			// The waiting dialog is closed first on every outcome.
			if (progressDialog != null)
				progressDialog.dismiss();
			// 升级检测
			if (20 == respPackage.getNCMDID() && respPackage.getIResult() == 0) {
				// For command 20 with result 0 the answer is stored through setUpgrade, then the
				// download URL is opened unless sUpgradeType is 2 or the URL is empty, both of
				// which show the failure toast. Any other command or result shows the server
				// message.
				TResponseUpgrade resp = JceUtils.fromJce(respPackage.vecData, TResponseUpgrade.class);
				if (resp != null) {
					noClearPreHelper.setUpgrade(resp);
					try {
						if (2 != resp.getSUpgradeType())
							if (!TextUtils.isEmpty(resp.getStrDownUrl())) {
								CommonUtils.updateApp(SendNoticeInfoActivity.this, resp.getStrDownUrl());
							} else {
								ToastUtil.showMessage(SendNoticeInfoActivity.this, "检测升级失败");
							}
						else
							ToastUtil.showMessage(SendNoticeInfoActivity.this, "检测升级失败");
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else
					ToastUtil.showMessage(SendNoticeInfoActivity.this, "检测升级失败");
			} else
				ToastUtil.showErrorMessageToast(SendNoticeInfoActivity.this,
						respPackage.getSMessage());
		}

		@Override
		public void onHttpApolloTimeout(THttpPackage httpPackage) {
			if (SendNoticeInfoActivity.this.progressDialog != null) {
				SendNoticeInfoActivity.this.progressDialog.dismiss();
			}
			// Shows the tip text looked up under the timeout key.
			ToastUtil.showMessage(SendNoticeInfoActivity.this,
					TipsUtils.getTips(SendNoticeInfoActivity.this, "1000102"));
		}

		@Override
		public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
			if (SendNoticeInfoActivity.this.progressDialog != null) {
				SendNoticeInfoActivity.this.progressDialog.dismiss();
			}
			// Shows the tip text looked up under the no-network key.
			ToastUtil.showMessage(SendNoticeInfoActivity.this,
					TipsUtils.getTips(SendNoticeInfoActivity.this, "1000101"));
		}
	};

	/**
	 * Shows one reusable waiting dialog, then posts command 20 with the app version and user id.
	 */
	private void doReqUpgrade(String strAppVer) {
		if (progressDialog == null) {
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在检测升级");
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		PreferencesHelper pref = new PreferencesHelper(this);
		TReqUpgrade tReqUpgrade = new TReqUpgrade(1, strAppVer, pref.getId());
		// The request id is a random UUID's hashCode; the common params carry app version, user id
		// and the stored session code.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				20,
				tReqUpgrade,
				UUID.randomUUID().hashCode(),
				new THttpPackageCommonParams(App.getInstance().VERSION, pref
						.getId(), pref.getString("sessioncode", "")));
		String url = "http://api.school.example:80/upgrade";
		HttpApolloUtils.sendHttpApolloRequest(this, url, httpPackage,
				this.httpApolloTaskListener);
	}

	/**
	 * Stops any voice animation and playback first, then opens the preview at the tapped index
	 * with every URL in picurls.
	 */
	View.OnClickListener imgClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// 释放前一个动画
			if (animationDrawable != null && animationDrawable.isRunning()) {
				animationDrawable.stop();
				animationDrawable.selectDrawable(0);
			}

			// 释放前一个播放语音
			if (mediaManager.isPlaying)
				mediaManager.stopPlayRecord();

			List<String> strings = new ArrayList<String>();
			for (String url : picurls) {
				strings.add(url);
			}
			PageEnter.gotoPicPreDialog(
					SendNoticeInfoActivity.this, strings,
					(Integer) v.getTag(), strings.size(), strings.size(),
					PicPreviewDialog.Type.BROWSE, null);
		}
	};
	/**
	 * Shows a help popup above the help button, with fee wording for class-fee notices.
	 */
	private void showHelp() {

		LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popup_notice_detail, null);
		String helpContent;
		if(9 == data.iType){
			helpContent = getResources().getString(R.string.notice_toast_fee);
		}else{
			helpContent = getResources().getString(R.string.notice_toast);
		}
		if(!TextUtils.isEmpty(helpContent)){
			TextView textView = (TextView)layout.findViewById(R.id.help_content);
			textView.setText(helpContent);
		}
		// Measured with UNSPECIFIED specs so its height is known before it is shown.
		layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

		// Focusable with a background drawable, so a touch outside or the back key closes it.
		helpWindow = new PopupWindow(layout,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,true);
		helpWindow.setBackgroundDrawable(new BitmapDrawable());

		int popHeight = layout.getMeasuredHeight();
		int helpHeight = noticeBtn.getMeasuredHeight();
		// Lifts the popup by its own height plus 2.2 button heights; 300 px and 40 px give 300 +
		// 88 = 388.
		int yoff = (int)(popHeight + helpHeight*2.2);
		float density = getResources().getDisplayMetrics().density;
		helpWindow.showAsDropDown(noticeBtn, 0, -yoff);
		helpWindow.update();

	}

	/**
	 * 获取1级详情
	 */
	void doGetNoticeSendDetail(TNoticeCopy data) {
		// Class-fee notices ask with command 517 and the notice id as a string, all others with
		// 516; this activity is the callback, so answers arrive in onHttpApolloResponse.
		if (9 == data.iType) {
			TReqGetSendedClassFeeNoticeDetail req = new TReqGetSendedClassFeeNoticeDetail(
					"" + data.getINoticeId());
			THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
					517, req,
					UUID.randomUUID().hashCode(),
					createTHttpPackageCommonParams());
			String url = "http://api.school.example:80/receive";
			HttpApolloUtils.sendHttpApolloRequest(this, url, httpPackage, this);
		} else {
			TReqAppSendNoticeDetail reqAppSendNoticeDetail = new TReqAppSendNoticeDetail(
					"" + data.getINoticeId());
			THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
					516, reqAppSendNoticeDetail,
					UUID.randomUUID().hashCode(),
					createTHttpPackageCommonParams());
			String url = "http://api.school.example:80/receive";
			HttpApolloUtils.sendHttpApolloRequest(this, url, httpPackage, this);
		}

	}

	/** 获取班费二级详情*/
	void doGetSingleSendedNotice(TNoticeCopy data) {
		// Only class-fee notices send command 511, carrying the notice id, the notice's index, the
		// sender id and 1.
		if (9 == data.iType) {
			TReqGetSingleSendedNotice reqGetSingleSendedNotice = new TReqGetSingleSendedNotice(
					data.getINoticeId(), data.index, data.sSenderId, 1);
			THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
					511,
					reqGetSingleSendedNotice, UUID.randomUUID().hashCode(),
					createTHttpPackageCommonParams());
			String url = "http://api.school.example:80/receive";
			HttpApolloUtils.sendHttpApolloRequest(this, url, httpPackage, this);
		}

	}

	/**
	 * @name onHttpApolloResponse
	 * @description 请求回调
	 */
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		// Every branch requires result 0; the command id picks which answer type is parsed.
		super.onHttpApolloResponse(respPackage, httpPackage);
		if (respPackage.getIResult() == 0) {
			// 获取普通通知一级详情
			if (516 == respPackage.getNCMDID()) {
				respClientSendNoticeDetail = JceUtils.fromJce(
						respPackage.vecData,
						TRespClientSendNoticeDetail.class);

				if (respClientSendNoticeDetail != null) {

					// Read and unread counts add the teacher lists to the student lists, but the
					// total is the server's totalStudent: 3 students and 1 teacher read out of 10
					// gives 4 / 10, a target of 40.
					final int read = respClientSendNoticeDetail.studentRead == null ? 0
							: respClientSendNoticeDetail.studentRead.size();
					final int unread = respClientSendNoticeDetail.studentUnread == null ? 0
							: respClientSendNoticeDetail.studentUnread.size();
					final int readTeach = respClientSendNoticeDetail.teacherRead == null ? 0
							: respClientSendNoticeDetail.teacherRead.size();
					final int unreadTeach = respClientSendNoticeDetail.teacherUnread == null ? 0
							: respClientSendNoticeDetail.teacherUnread.size();
					final int readFinal = read + readTeach;
					final int unreadFinal = unread + unreadTeach;
					final int total = respClientSendNoticeDetail.totalStudent;
					final float fp = (float) readFinal / (float) total;
					updateReadStatistics(fp, readFinal, unreadFinal, total);
					// 已阅读状态
					if (send_noticeinfo_header.findViewById(R.id.read_line)
							.getVisibility() == View.VISIBLE) {
						// The list follows whichever tab is active when the answer arrives, since
						// the user may have switched tabs meanwhile.
						if (commentAdaper == null) {
							commentAdaper = new NoticeReadStatisticsAdaper(
									this,
									respClientSendNoticeDetail.studentRead,
									imageLoader, getOptions());
							replyList.setAdapter(commentAdaper);
							commentAdaper.notifyDataSetChanged();
						} else {
							commentAdaper
									.setComments(respClientSendNoticeDetail.studentRead);
							commentAdaper.notifyDataSetChanged();
						}

						if (respClientSendNoticeDetail.studentRead != null
								&& respClientSendNoticeDetail.studentRead.size() > 0) {
							container.setVisibility(View.GONE);
						} else {
							container.setVisibility(View.VISIBLE);
						}
					}
					// 未阅读状态
					else if (send_noticeinfo_header.findViewById(
							R.id.unread_line).getVisibility() == View.VISIBLE) {
						if (commentAdaper == null) {
							commentAdaper = new NoticeReadStatisticsAdaper(
									this,
									respClientSendNoticeDetail.studentUnread,
									imageLoader, getOptions());
							replyList.setAdapter(commentAdaper);
							commentAdaper.notifyDataSetChanged();
						} else {
							commentAdaper
									.setComments(respClientSendNoticeDetail.studentUnread);
							replyList.setAdapter(commentAdaper);
							commentAdaper.notifyDataSetChanged();
						}
						if (respClientSendNoticeDetail.studentUnread != null
								&& respClientSendNoticeDetail.studentUnread
										.size() > 0) {
							container.setVisibility(View.GONE);
						} else {
							container.setVisibility(View.VISIBLE);
						}
					}
					// 回复家长
					else {
						if (noticeReplyAdapter == null) {
							noticeReplyAdapter = new NoticeReplyAdapter(this,
									respClientSendNoticeDetail.boxs,
									imageLoader, getOptionsChild(),mPreHelper.getId());
							replyList.setAdapter(noticeReplyAdapter);
							noticeReplyAdapter.notifyDataSetChanged();
						} else {
							noticeReplyAdapter
									.setDatas(respClientSendNoticeDetail.boxs);
							replyList.setAdapter(noticeReplyAdapter);
							noticeReplyAdapter.notifyDataSetChanged();
						}
						if (respClientSendNoticeDetail.boxs != null
								&& respClientSendNoticeDetail.boxs.size() > 0) {
							container.setVisibility(View.GONE);
						} else {
							container.setVisibility(View.VISIBLE);
						}
					}
				}
			}
			//  获取班费一级详情
			if (517 == respPackage.getNCMDID()) {
				// Same drawing as in onActivityResult after a payment, from freshly parsed lists.
				respGetSendedClassFeeNoticeDetail = JceUtils.fromJce(respPackage.vecData,
						TRespGetSendedClassFeeNoticeDetail.class);

				if (respGetSendedClassFeeNoticeDetail != null) {
					final int read = respGetSendedClassFeeNoticeDetail.studentPaided == null ? 0
							: respGetSendedClassFeeNoticeDetail.studentPaided.size();
					final int unread = respGetSendedClassFeeNoticeDetail.studentUnread == null ? 0
							: respGetSendedClassFeeNoticeDetail.studentUnread.size();
					// Here the total is paid plus unpaid.
					final int total = read + unread;
					final float fp = (float) read / (float) total;
					updateReadStatistics(fp, read, unread, total);
					total_count.setText("" + this.data.perCapitaFee * total / 100);
					paid_count.setText("" + this.data.perCapitaFee * read / 100);
					remain_count.setText("" + this.data.perCapitaFee * unread / 100);
					if (send_noticeinfo_header.findViewById(R.id.read_line)
							.getVisibility() == View.VISIBLE) {
						if (commentAdaper == null) {
							commentAdaper = new NoticeReadStatisticsAdaper(
									this,
									respGetSendedClassFeeNoticeDetail.studentPaided,
									imageLoader, getOptions());
							replyList.setAdapter(commentAdaper);
							commentAdaper.notifyDataSetChanged();
						} else {
							commentAdaper
									.setComments(respGetSendedClassFeeNoticeDetail.studentPaided);
							commentAdaper.notifyDataSetChanged();
						}

						if (respGetSendedClassFeeNoticeDetail.studentPaided != null
								&& respGetSendedClassFeeNoticeDetail.studentPaided
										.size() > 0) {
							container.setVisibility(View.GONE);
						} else {
							container.setVisibility(View.VISIBLE);
						}
					}

					// 未缴对象
					else {
						if (commentAdaper == null) {
							commentAdaper = new NoticeReadStatisticsAdaper(
									this,
									respGetSendedClassFeeNoticeDetail.studentUnread,
									imageLoader, getOptions());
							replyList.setAdapter(commentAdaper);
							commentAdaper.notifyDataSetChanged();
						} else {
							commentAdaper
									.setComments(respGetSendedClassFeeNoticeDetail.studentUnread);
							commentAdaper.notifyDataSetChanged();
						}
						if (respGetSendedClassFeeNoticeDetail.studentUnread != null
								&& respGetSendedClassFeeNoticeDetail.studentUnread
										.size() > 0) {
							container.setVisibility(View.GONE);
						}else {
							container.setVisibility(View.VISIBLE);
						}
					}
				}
			}

			//获取班费二级详情
			if (511 == respPackage.getNCMDID()) {
				// With a notice in the answer, data is replaced and initLayout reruns with
				// needRefresh off, which keeps the counters and stops a second 511 request; photos
				// and voice bars are rebuilt from the new data.
				TRespGetSingleSendedNotice respGetSingleSendedNotice = JceUtils.fromJce(respPackage.vecData,
						TRespGetSingleSendedNotice.class);

				if (respGetSingleSendedNotice != null) {
					if (respGetSingleSendedNotice.getNotice() != null) {

						// 更新通知数据
						this.data = new TNoticeCopy(respGetSingleSendedNotice.getNotice(), getCurrentIdentityId());
						// 显示二级页面详情
						needRefresh = false;
						initLayout();
					}
				}
			}
		}

	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		// Timeouts and lost network for the detail requests are handled by BaseActivity alone.
		super.onHttpApolloTimeout(httpPackage);
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
	}

	/**
	 * 录音条点击事件处理方法
	 */
	View.OnClickListener soundClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// The tag is the voice index; indices past the current voice list are ignored. Tapping
			// the bar that is playing stops it; any other tap stops the previous clip and plays
			// this one, only when its file is already on disk.
			int object = (Integer) v.getTag();
			if(object <= data.getTContent().getVVoices().size()-1){

			if (object == currentSound && mediaManager.isPlaying) {
				// 释放前一个动画
				if (animationDrawable != null && animationDrawable.isRunning()) {
					animationDrawable.stop();
					animationDrawable.selectDrawable(0);
				}

				// 释放前一个播放语音
				if (mediaManager.isPlaying)
					mediaManager.stopPlayRecord();
			} else {
				// currentSound changes before the file check, so a tap on a missing file still
				// moves which bar counts as current.
				currentSound = (int) object;
				final String fileName = Constant.Common.YOUJIAOSOUND_PATH + "/"
						+ data.getTContent().getVVoices().get(currentSound);
				File file = new File(fileName);
				// 播放
				if (file.exists()) {
					// 释放前一个动画
					if (animationDrawable != null
							&& animationDrawable.isRunning()) {
						animationDrawable.stop();
						animationDrawable.selectDrawable(0);
					}

					// 释放前一个播放语音
					if (mediaManager.isPlaying)
						mediaManager.stopPlayRecord();

					try {
						// The bar is found by index in sound_container, which holds the bars in
						// voice order.
						LinearLayout soundContainer = (LinearLayout) findViewById(R.id.sound_container);
						ImageView ima_chat = (ImageView) soundContainer
								.getChildAt(currentSound).findViewById(
										R.id.voice);
						animationDrawable = (AnimationDrawable) ima_chat
								.getBackground();

						// Start is posted to the view's queue rather than called here, so it runs
						// on a later UI pass.
						ima_chat.post(new Runnable() {
							@Override
							public void run() {
								animationDrawable.start();
							}
						});

						mediaManager.playRecord(fileName);

						// On completion the animation stops and rewinds to its first frame.
						mediaManager
								.setOnCompetionListener(new MediaPlayer.OnCompletionListener() {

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
		}
		
	};

	/**
	 * Downloads a voice key from the media base URL into toPath; on success it reads the duration
	 * of toPath/key, the path updateSound probes, and updates the label and bar width for the
	 * index in the label's tag. A failed download leaves the label at 0".
	 */
	void downloadVoice(String toPath, final String key, final TextView textView) {
		FileUtil.makeDir(toPath);
		String url = noClearPreHelper.getString("QiNiuUrl",
				"http://media.school.example/") + key;
		final String savePath = toPath;
		OkHttpClientManager.downloadAsyn(url, savePath,
				new OkHttpClientManager.ResultCallback<String>() {

					@Override
					public void onError(Request request, Exception e) {
					}

					@Override
					public void onResponse(String response) {
						int duration = MediaManager.getDuration(savePath + "/"
								+ key);
						textView.setText(duration + "\"");
						LinearLayout soundContainer = (LinearLayout) findViewById(R.id.sound_container);
						int index = (Integer) textView.getTag();
						// Skips the resize when the container has no bar at that index.
						if (index < soundContainer.getChildCount()) {
							LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(
									(int) (soundMinWidth + duration * soundWidthIncreaseUint),
									LinearLayout.LayoutParams.WRAP_CONTENT);
							if (index != 0)
								childParams.topMargin = soundTopMargin * 2;
							if (data.getTContent().getVVoices().size() - 1 == index)
								childParams.bottomMargin = soundTopMargin * 4;
							View v = soundContainer.getChildAt(index);
							v.setLayoutParams(childParams);

						}
					}
				});
	}
}
