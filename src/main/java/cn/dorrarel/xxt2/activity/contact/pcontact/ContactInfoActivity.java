/*
 * Shows one contact's profile and lets the current user follow or unfollow that contact over the
 * socket connection. The passed remark and identity, when non-empty, take precedence over stored
 * or fetched values in the display, in follow requests and in saved records. Startup reads the
 * local contact store first and sends a user-info request when nothing is stored or when FRIEND
 * was passed. Replies arrive in onReceived. A follow request sets followPending, which the reply
 * or the -1 handler clears, and which decides whether a failure rolls the checkbox back.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.ChatActivity;
import cn.dorrarel.xxt2.activity.chat.pojos.UserInfoParams;
import cn.dorrarel.xxt2.activity.chat.pojos.UserInfoResponse;
import cn.dorrarel.xxt2.activity.contact.pojos.AddFirendRequest;
import cn.dorrarel.xxt2.activity.contact.pojos.AddFirendResponse;
import cn.dorrarel.xxt2.activity.setting.PersonInfoActivity;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.User;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

/**
 * 联系人信息
 */
public class ContactInfoActivity extends BaseActivity implements
		View.OnClickListener {

	// 发消息、拨打电话
	TextView sendMsgBtn, callTel;
	// 是否关注
	CheckBox cb_focus;
	// 是否是好友，用于判断提示消息
	boolean isFriend;
	ImageView icon;
	private TextView tv_name, tv_type, tv_sex, tv_remark;
	LinearLayout uInfo;
	// 传递过来的userId
	String userId;
	/**
	 * Stored copy of the contact, or null when the store has none. It is reread on each click and
	 * after each saved user-info reply.
	 */
	User dbUser;

	/**
	 * Intent extra keys. The user id extra must be present and hold a decimal integer, since it is
	 * compared with equals and parsed with Integer.parseInt.
	 */
	public static final String CONTACT_USER_ID = "user_id";
	public static final String CONTACT_USER_REMARK = "user_remark";
	/**
	 * Filled from the intent extras. An empty or missing value means the stored or fetched value
	 * is used instead.
	 */
	String remark;
	String identity;

	// 是否从聊天页面进入
	private boolean fromChat = false;
	// 关注请求是否等待返回
	private boolean followPending = false;

	/**
	 * Values of the FRIEND_KEY extra and of the Friend field in the user-info request. A missing
	 * extra reads as NOT_FRIEND.
	 */
	public static final int NOT_FRIEND = 0, FRIEND = 1;

	public static final boolean HIDE_FRIEND = false;
	public static final String FRIEND_KEY = "Friend_Key";
	// 进入页面时传入的类型
	int type;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initView looks up views, and initView must run before
		// initDate, because updateUI writes into those views.
		setContentViewWithTop(R.layout.activity_teacherinfo);
		initView();
		initDate();
	}

	/**
	 * Shown while a follow request is in flight.
	 */
	ProgressBar pb;

	/**
	 * 初始化控件
	 * 
	 * */
	private void initView() {
		sendMsgBtn = (TextView) findViewById(R.id.sendText);
		callTel = (TextView) findViewById(R.id.callTel);
		cb_focus = (CheckBox) findViewById(R.id.contact_focus);
		icon = (ImageView) findViewById(R.id.contact_icon);
		tv_name = (TextView) findViewById(R.id.contact_name);
		tv_type = (TextView) findViewById(R.id.contact_type);
		tv_sex = (TextView) findViewById(R.id.contact_sex);
		tv_remark = (TextView) findViewById(R.id.contact_remark);
		uInfo = (LinearLayout) findViewById(R.id.user_info);
		pb = (ProgressBar) findViewById(R.id.loadingBar);
	}

	/**
	 * 获取传入的用户名id，获取用户信息
	 * */
	private void initDate() {
		setTopTitle(R.string.contact_info);
		userId = getIntent().getStringExtra(CONTACT_USER_ID);
		remark = getIntent().getStringExtra(CONTACT_USER_REMARK);
		identity = getIntent().getStringExtra("Identity");
		// Opening one's own id shows the personal info screen and closes this one.
		if (userId.equals(getCurrentIdentityId())) {
			Intent intent = new Intent(this, PersonInfoActivity.class);
			startActivity(intent);
			this.finish();
		} else {
			type = getIntent().getIntExtra(FRIEND_KEY, NOT_FRIEND);
			// 优先在本地查找
			dbUser = getContactDao().findUser2(
					Integer.parseInt(getCurrentIdentityId()),
					Integer.parseInt(userId));
			// With a stored record the screen is drawn at once, before any reply arrives.
			if (dbUser != null) {
				// 更新是否是好友
				isFriend = getContactDao().isFriend(dbUser,
						getCurrentIdentityId());
				updateUI(dbUser);
			} else {
				getNetworkDate(NOT_FRIEND);
			}
			// This request goes out even when a record was shown. With type 1 and no record, two
			// requests are sent, with Friend 0 and Friend 1.
			if (type == FRIEND) {// 网络加载数据
				getNetworkDate(FRIEND);
			}

		}

	}

	/**
	 * 获取联系人信息
	 * 
	 * */
	private void getNetworkDate(int friend) {
		UserInfoParams object = new UserInfoParams();
		object.Command = 11015;
		object.Type = 1;
		// Each request gets a fresh UUID string in Number.
		object.Number = StringUtil.getUUID().toString();
		object.Userid = userId;
		object.Friend = friend;

		// write
		this.mConnect.setShowDialog(false);
		mConnect.writeText(object, this);
	}

	private void updateUI(User user) {
		if (user == null)
			return;
		// 设置头像、姓名、身份、性别
		this.setUserPhoto(this, icon, user.Photo, user.Userid + "");
		tv_name.setText(user.Name);
		// The passed identity wins over the user's. For example, an extra of 老师 with a stored 家长
		// shows 老师.
		if (identity != null && !identity.equals("")) {
			tv_type.setText(identity);
		} else {
			tv_type.setText(user.Identity);
		}

		tv_sex.setText(getSex(user.Sex));
		if (remark != null && !remark.equals("")) {
			tv_remark.setText(remark);
		} else {
			tv_remark.setText(user.Remark);
		}

		// The details block is shown whatever the follow state is.
		uInfo.setVisibility(View.VISIBLE);
		// 设置监听
		sendMsgBtn.setOnClickListener(this);
		callTel.setOnClickListener(this);
		// 设置关注

		cb_focus.setChecked(isFriend);
		cb_focus.setOnCheckedChangeListener(changeListener);

	}

	/**
	 * Sends one follow request per change of the box, with the current identity, the contact id
	 * and, when non-empty, the passed remark and identity.
	 */
	private CompoundButton.OnCheckedChangeListener changeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			AddFirendRequest object = new AddFirendRequest();
			object.Command = 11801;
			object.Type = 1;
			object.Number = StringUtil.getUUID().toString();
			object.Userid = getCurrentIdentityId();
			object.Friendid = userId;
			
			if (remark != null && !remark.equals("")) {
				object.Remark = remark;
			}
			if (identity != null && !identity.equals("")) {
				object.Identity = identity;
			}

			// write
			mConnect.setShowDialog(false);
			mConnect.writeText(object, ContactInfoActivity.this);

			// isFriend holds the requested state until a reply or failure, and followPending marks
			// that a rollback is possible.
			isFriend = isChecked;
			followPending = true;

			// Unlocked when a stored or failed reply arrives, or in the -1 handler.
			cb_focus.setClickable(false);
			pb.setVisibility(View.VISIBLE);
		}

	};

	@Override
	public void onClick(View v) {
		// The record is reread so the chat title and phone number come from the latest stored
		// copy.
		dbUser = getContactDao().findUser2(
				Integer.parseInt(getCurrentIdentityId()),
				Integer.parseInt(userId));
		switch (v.getId()) {
		case R.id.sendText:
			// When fromChat is set, going back ends this screen instead of opening a second chat.
			if (fromChat) {
				this.finish();
			} else {
				Intent intent = new Intent(this, ChatActivity.class);
				intent.putExtra("flag_id", "" + userId);
				if (dbUser != null && dbUser.Name != null) {
					intent.putExtra("flag_name", dbUser.Name);
				}
				intent.putExtra("flag_tag", 0);
				intent.putExtra("fromInfo", true);
				startActivity(intent);
			}
			break;
		case R.id.callTel:
			// 拨打电话
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
					+ dbUser.Mobile));
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	/**
	 * Maps 1, 2 and 3 to labels; any other value, for example 4, gives 保密.
	 */
	String getUserType(int type) {
		String string = null;
		switch (type) {
		case 1:
			string = "老师";
			break;
		case 2:
			string = "家长";
			break;
		case 3:
			string = "校信团队";
			break;

		default:
			string = "保密";
			break;
		}
		return string;
	}

	/**
	 * 1 and 2 map to labels; any other value gives 保密.
	 */
	String getSex(int sex) {
		String str = null;
		switch (sex) {
		case 1:
			str = "男";
			break;
		case 2:
			str = "女";
			break;
		default:
			str = "保密";
			break;
		}
		return str;
	}

	@Override
	public void onReceived(IResult response) {
		// The progress bar is hidden here only in the follow branches, not for user-info replies.
		super.onReceived(response);
		if (response instanceof AddFirendResponse) {// 关注返回
			AddFirendResponse object = (AddFirendResponse) response;
			// Cleared on any follow reply, so a later timeout does not roll the box back a second
			// time.
			followPending = false;
			// On success the passed remark and identity are written onto the record and saved
			// before the friend state is refreshed, so the store keeps the overrides.
			if (object.Result == 0 && dbUser != null) {
				if (remark != null && !remark.equals("")) {
					dbUser.Remark = remark;
				}
				if (identity != null && !identity.equals("")) {
					dbUser.Identity = identity;
				}
				getContactDao().insertUser2(dbUser,
						Integer.parseInt(getCurrentIdentityId()));
				
				getContactDao().RefreshFriends(dbUser, isFriend,
						getCurrentIdentityId());
				ToastUtil.showMessage(this, isFriend ? "关注好友成功" : "取消关注成功");
				cb_focus.setClickable(true);
				pb.setVisibility(View.GONE);
			} else if (object.Result != 0) {
				// On failure isFriend flips back to the state before the toggle. The listener is
				// detached while the box is reset so no new request is sent.
				isFriend = !isFriend;
				cb_focus.setOnCheckedChangeListener(null);
				cb_focus.setChecked(isFriend);
				cb_focus.setOnCheckedChangeListener(changeListener);
				cb_focus.setClickable(true);
				pb.setVisibility(View.GONE);
			}
		} else if (response instanceof UserInfoResponse) {// 获取用户信息返回
			UserInfoResponse result = (UserInfoResponse) response;
			// A reply is used only when it carries a user and reports Result 0.
			if (result != null && result.User != null && result.Result == 0) {

				// 本地已有该联系人时，保留数据库中的备注
				if (dbUser != null && result.User != null) {
					result.User.Remark = dbUser.Remark;
				}
				// The passed remark overrides the stored one. Without it, the label shows the
				// stored or fetched remark.
				if (remark != null && !remark.equals("")) {
					result.User.Remark = remark;
				} else {
					tv_remark.setText(result.User.Remark);
				}
				// The passed identity overrides the fetched one in the same way.
				if (identity != null && !identity.equals("")) {
					result.User.Identity = identity;
				} else {
					tv_type.setText(result.User.Identity);
				}

				// The user is saved with the overrides applied, then shown. The reread gives later
				// clicks and follow replies the stored copy.
				getContactDao().insertUser2(result.User,
						Integer.parseInt(getCurrentIdentityId()));
				updateUI(result.User);
				dbUser = getContactDao().findUser2(
						Integer.parseInt(getCurrentIdentityId()),
						Integer.parseInt(userId));
			}
		}
	}

	@Override
	public void onTimeOut(Request received) {// 超时
		// A timeout and a lost network both go through the same -1 handling.
		handler.sendEmptyMessage(-1);
	}

	@Override
	public void onNoNet(Object tag) {// 无网络
		handler.sendEmptyMessage(-1);
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case -1:
				// The message guesses the failed action from isFriend, which was already set to
				// the attempted state; a failed profile load shows the same toast.
				ToastUtil.showMessage(ContactInfoActivity.this, (isFriend?"删除失败，请稍后再试.":"加载失败，请稍后再试."));
				// 加载失败，恢复关注按钮状态，重新设置监听事件
				cb_focus.setClickable(true);
				// Rolls back only when a follow request was waiting. For example, isFriend false,
				// the user checks the box so it becomes true, then a timeout returns it to false
				// and unchecks the box without sending a request.
				if (followPending) {
					followPending = false;
					isFriend = !isFriend;
					cb_focus.setOnCheckedChangeListener(null);
					cb_focus.setChecked(isFriend);
					cb_focus.setOnCheckedChangeListener(changeListener);
				}
				pb.setVisibility(View.GONE);
				break;

			default:
				break;
			}

		};
	};
}
