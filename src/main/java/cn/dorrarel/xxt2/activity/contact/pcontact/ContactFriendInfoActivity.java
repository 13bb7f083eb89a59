/*
 * Shows one contact's profile and lets the current user follow or unfollow that contact over the
 * socket connection. Startup compares the passed user id with the current identity. A match hands
 * off to the personal info screen. Otherwise the local contact store is read first, and a network
 * user-info request is sent when nothing is stored or when the caller passed FRIEND. Replies
 * arrive in onReceived, which saves and shows user info or confirms a follow change. Timeouts and
 * no-network callbacks post -1 to the handler, which puts the checkbox back.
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
public class ContactFriendInfoActivity extends BaseActivity implements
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
	 * Intent extra keys read in initDate. The user id extra must be present and hold a decimal
	 * integer, since it is compared with equals and parsed with Integer.parseInt.
	 */
	public static final String CONTACT_USER_ID = "user_id";
	public static final String CONTACT_USER_REMARK = "user_remark";
	private String remark, identity;

	// 是否从聊天页面进入
	private boolean fromChat = false;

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
		// initDate, because updateUI in initDate writes into those views.
		setContentViewWithTop(R.layout.activity_contact_friend_info);
		initView();
		initDate();
	}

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
			// This request goes out even when a record was already shown. With type 1 and no
			// record, two requests are sent, one with Friend 0 and one with Friend 1.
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
		tv_type.setText(user.Identity);
		tv_sex.setText(getSex(user.Sex));
		tv_remark.setText(remark);

		// 非好友时隐藏联系方式
		if (isFriend) {
			uInfo.setVisibility(View.VISIBLE);
		} else {
			uInfo.setVisibility(View.GONE);
		}
		// 设置监听
		sendMsgBtn.setOnClickListener(this);
		callTel.setOnClickListener(this);
		// 设置关注

		cb_focus.setChecked(isFriend);
		cb_focus.setOnCheckedChangeListener(changeListener);

	}

	/**
	 * Sends one follow request per change of the box, carrying the current identity, the contact
	 * id and, when non-empty, the passed remark and identity.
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
			mConnect.writeText(object, ContactFriendInfoActivity.this);

			// From here until a reply, isFriend holds the requested state, and onReceived and the
			// handler rely on that.
			isFriend = isChecked;

			// Locking the box blocks a second toggle while one is in flight. The handler also
			// reads this locked state to tell a failed toggle from a failed profile load.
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
	 * Maps 1, 2 and 3 to labels; any other value, for example 0 or 4, gives 保密.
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
	 * 1 and 2 map to labels; 0 or any other value gives 保密.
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
		super.onReceived(response);
		// The progress bar is hidden for every reply, including user-info replies.
		pb.setVisibility(View.GONE);
		if (response instanceof AddFirendResponse) {// 关注返回
			AddFirendResponse object = (AddFirendResponse) response;
			// A failed Result goes to the -1 handler, which restores the previous state; the local
			// record is refreshed only when one exists.
			if (object.Result == 0) {
				if (dbUser != null) {
					getContactDao().RefreshFriends(dbUser, isFriend,
							getCurrentIdentityId());
				}
				// The toast text follows isFriend, which already holds the new state. For example,
				// unchecking shows 取消关注成功.
				ToastUtil.showMessage(this, isFriend ? "关注好友成功" : "取消关注成功");
				cb_focus.setClickable(true);
			} else {
				handler.sendEmptyMessage(-1);
			}
		} else if (response instanceof UserInfoResponse) {// 获取用户信息返回
			UserInfoResponse result = (UserInfoResponse) response;
			if (result != null && result.Result == 0) {

				// 本地已有该联系人时，保留数据库中的备注和身份
				if (dbUser != null && result.User != null) {
					result.User.Remark = dbUser.Remark;
					result.User.Identity = dbUser.Identity;
				}
				// The user is saved before being shown. The reread afterwards gives later clicks
				// and follow replies the stored copy.
				getContactDao().insertUser2(result.User,
						Integer.parseInt(getCurrentIdentityId()));
				// isFriend is left unchanged here, so a contact with no earlier record keeps it
				// false and the details stay hidden.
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
				ToastUtil.showMessage(ContactFriendInfoActivity.this, "请求失败.");
				// 加载失败，恢复关注按钮状态，重新设置监听事件
				boolean toggling = !cb_focus.isClickable();
				cb_focus.setClickable(true);
				// The listener is detached while the box is reset, so restoring the old state does
				// not send another request; it is reattached below.
				cb_focus.setOnCheckedChangeListener(null);
				// While a toggle is in flight isFriend holds the attempted state, so its negation
				// is the state before the toggle.
				if (toggling) {
					isFriend = !isFriend;
					cb_focus.setChecked(isFriend);
				}
				pb.setVisibility(View.GONE);
				cb_focus.setOnCheckedChangeListener(changeListener);
				break;

			default:
				break;
			}

		};
	};
}
