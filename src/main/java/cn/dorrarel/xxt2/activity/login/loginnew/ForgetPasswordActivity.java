/*
 * Password-reset screen. The phone number arrives in the launching Intent; the user enters an SMS
 * code and a new password, and a command-8 HTTP request sends the phone, the processed password
 * and the code. A one-second Timer starts on entry and again on each resend, posting ticks to
 * handler, which updates the countdown text or restores the resend button; a resend goes out as
 * command 24. Replies arrive in onHttpApolloResponse, keyed by command id, while the timeout and
 * no-network callbacks dismiss the waiting dialog and reset the countdown UI when codeSending is
 * set. A separate socket path passes UserInfoResponse to LoginTask, which caches the user and
 * friends and opens the main tab screen.
 */
package cn.dorrarel.xxt2.activity.login.loginnew;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.pojos.UserInfoResponse;
import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.activity.webview.WebViewActivity;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.PatternMatcher;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.Friend;
import cn.dorrarel.xxt2.websocket.pojos.Onlineinfo;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TCommonRequestAuth;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqLoginReSetPwd;
import com.qt.Apollo.TRespPackage;

import de.tavendo.autobahn.pojos.IResult;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 忘记密码界面
 */

public class ForgetPasswordActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText mPhoneNumEt;

	private Button mPhoneNumEtDbtn;
	private Button verifyNumberDbtn;
	private Button passwordDbtn;
	private Button mNextStep;
	private EditText verifyNumber;
	private EditText password;
	private Button mSendAgainBtn;
	private TextView mWarnTv;

	private ProgressDialog pdialog;

	private Timer timer;
	/**
	 * Countdown length in ticks: the text shows MAX_TIME - count, so tick 1 reads 60 seconds and
	 * tick 61 ends the countdown.
	 */
	private static final int MAX_TIME = 61;
	private TimerTask timerTask;
	private NotiDialog mDialog;
	/**
	 * Waiting dialog for the reset request, created on first use in doResetPassword and dismissed
	 * on failure, timeout, no network or LoginTask completion.
	 */
	private ProgressDialog dialog;
	/**
	 * Read in onError to choose between reconnecting and dismissing, and its Sessioncode is stored
	 * by LoginTask when present.
	 */
	private Onlineinfo onlineinfo;
	/**
	 * Phone number from the "phone" extra; both the resend and the reset requests use it, not the
	 * text in mPhoneNumEt.
	 */
	String phone;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_forget_password);
		initView();
		loadServerTime();
		// count is reset just before downTime so the countdown starts at full length, with the
		// first tick showing 60 seconds.
		phone = getIntent().getStringExtra("phone");
		count = 0;
		downTime();
	}

	private boolean loadServerTime() {

		boolean b_connect = ActivityTools
				.isMobileConnected(ForgetPasswordActivity.this);
		return b_connect;
	}

	/**
	 * Wires the back button, the three clear buttons, the submit and resend buttons, and watchers
	 * that show each clear button only while its field has text.
	 */
	private void initView() {
		setTopTitle("重设密码");
		Button cancel = (Button) findViewById(R.id.top_bar_left_btn);
		cancel.setVisibility(View.VISIBLE);
		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The soft keyboard is hidden before finishing.
				CommonUtils.hideInputMethod(ForgetPasswordActivity.this);
				finish();
			}
		});

		mPhoneNumEtDbtn = (Button) findViewById(R.id.phone_number_et_dbtn);
		verifyNumberDbtn = (Button) findViewById(R.id.verify_number_dbtn);
		passwordDbtn = (Button) findViewById(R.id.password_dbtn);
		mPhoneNumEtDbtn.setOnClickListener(this);
		verifyNumberDbtn.setOnClickListener(this);
		passwordDbtn.setOnClickListener(this);

		mNextStep = (Button) findViewById(R.id.register_next);
		mNextStep.setOnClickListener(this);

		mPhoneNumEt = (EditText) findViewById(R.id.phone_number_et);
		mPhoneNumEt.setSelectAllOnFocus(true);
		mPhoneNumEt.requestFocus();

		mSendAgainBtn = (Button) findViewById(R.id.verify_send_again);
		mSendAgainBtn.setOnClickListener(this);
		mWarnTv = (TextView) findViewById(R.id.sms_accept_warn);
		verifyNumber = (EditText) findViewById(R.id.verify_number);
		password = (EditText) findViewById(R.id.password);

		// The phone watcher only toggles its clear button and does not call updateResetBtn,
		// because the submit state depends only on the code and password fields.
		mPhoneNumEt.addTextChangedListener(new TextWatcher() {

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
					mPhoneNumEtDbtn.setVisibility(View.VISIBLE);
				} else {
					mPhoneNumEtDbtn.setVisibility(View.INVISIBLE);

				}
			}
		});
		verifyNumber.addTextChangedListener(new TextWatcher() {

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
					verifyNumberDbtn.setVisibility(View.VISIBLE);
				} else {
					verifyNumberDbtn.setVisibility(View.INVISIBLE);

				}
				updateResetBtn();
			}
		});

		password.addTextChangedListener(new TextWatcher() {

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
					passwordDbtn.setVisibility(View.VISIBLE);
				} else {
					passwordDbtn.setVisibility(View.INVISIBLE);

				}
				updateResetBtn();
			}
		});

	}

	/**
	 * Submit is enabled once both fields are non-empty; length and format are checked later in
	 * onClick, so a tap on an enabled button can still be rejected.
	 */
	protected void updateResetBtn() {
		if (verifyNumber.length() > 0 && password.length() > 0) {
			mNextStep.setEnabled(true);
		} else {
			mNextStep.setEnabled(false);

		}
	}

	/**
	 * Tests one char against the range U+4E00 to U+9FA5 by matching it as a one-character string;
	 * the pattern is compiled again on every call.
	 */
	public boolean isChineseChar(char c) {
		boolean temp = false;
		Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
		Matcher m = p.matcher(c + "");
		if (m.find()) {
			temp = true;
		}
		return temp;
	}

	/**
	 * Dispatches by view id. Emptying a field with its clear button fires that field's watcher,
	 * which hides the clear button again.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_agreement:
			Bundle bundle = new Bundle();
			bundle.putInt("WEB_TYPE", 1);
			bundle.putString("Value",
					"http://web.app.example/mobile/clause?uid=");

			ActivityTools.skipActivity(ForgetPasswordActivity.this,
					WebViewActivity.class, bundle);
			break;
		case R.id.phone_number_et_dbtn:
			mPhoneNumEt.setText("");
			break;
		case R.id.verify_number_dbtn:
			verifyNumber.setText("");
			break;
		case R.id.password_dbtn:
			password.setText("");
			break;
		case R.id.verify_send_again:
			// 重新获取验证码
			doSendAgain();
			break;
		case R.id.register_next:
			// The code must be exactly 6 characters, so 5 or 7 digits both show the tip and reopen
			// the keyboard on the code field.
			if (verifyNumber.getText().toString().length() != 6) {
				ToastUtil
						.showMessage(ForgetPasswordActivity.this,
								TipsUtils.getTips(ForgetPasswordActivity.this,
										"1103003"));
				CommonUtils.openKb(ForgetPasswordActivity.this, verifyNumber);
				return;
			}
			// The empty check short-circuits, and the length and pattern checks use the trimmed
			// text, so " abc123 " is judged as "abc123".
			if (password
					.getText()
					.toString()
					.length() == 0
					|| !PatternMatcher
							.validPasswordLength(password.getText().toString()
									.trim())
					|| !PatternMatcher
							.validPassword(password.getText().toString().trim())) {
				ToastUtil.showMessage(ForgetPasswordActivity.this,
						"密码为6-16位数字、字母或组合。");
				CommonUtils.openKb(ForgetPasswordActivity.this, password);
				return;
			}
			doResetPassword();

			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown so the TimerTask no longer posts to handler after the screen is
		// gone.
		destroyTimer();
	}

	@Override
	public void onOpen(int type) {
		super.onOpen(type);
	}

	/**
	 * For type 2 only pdialog is dismissed. For type 1, when onlineinfo is set the second service
	 * is restarted at the app's current IP and port and the method returns early; otherwise
	 * pdialog is dismissed.
	 */
	@Override
	public void onError(int errorcode, String reason, int isAutoReConn,
			int type) {
		if (type == 2) {
			if (pdialog != null) {
				pdialog.dismiss();
			}

		}

		if (type == 1) {
			if (onlineinfo != null) {
				App _app = App.getInstance();
				startSecondService(_app.getCurrentIp(), _app.getCurrentPort());
				return;
			} else if (pdialog != null) {
				pdialog.dismiss();
			}
		}
		try {
			Looper.prepare();
			pdialog.dismiss();
			Looper.loop();
		} catch (RuntimeException e) {
		}

	}

	/**
	 * Shows a one-button notice. Any exception from building it is printed rather than thrown, so
	 * a failed popup does not interrupt the caller's remaining steps.
	 */
	private void showErrorMessage(String title, String msg) {

		LoginDialog dialog = new LoginDialog(ForgetPasswordActivity.this);
		try {
			NotiDialog ndialog = dialog.showDialog_onebtn(title, msg, getString(R.string.i_know));
			ndialog.setKnowListener(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onReceived(IResult response) {
		// Only UserInfoResponse is handled here; other results are ignored.
		if (response instanceof UserInfoResponse) {
			if (pdialog != null) {
				pdialog.dismiss();
			}
			// The response reaches the task through its constructor, so doInBackground ignores its
			// varargs.
			new LoginTask(this, response).execute();
		}
	}

	/**
	 * Stores a user-info reply in the background, then on completion opens MainTabActivity and
	 * closes this screen and EntranceActivity. A non-zero Result gives -1 and no navigation.
	 */
	public class LoginTask extends
			AsyncTask<UserInfoResponse, Integer, Integer> {
		private IResult response;

		private Context context;
		private String uid;
		private ContactDao cDao;

		public LoginTask(Context context, IResult response) {
			this.response = response;
			this.context = context;
			// uid and the DAO are read when the task is constructed, so they reflect the identity
			// selected at that moment.
			uid = getCurrentIdentityId();
			cDao = getContactDao();

		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Integer doInBackground(UserInfoResponse... params) {
			UserInfoResponse re = (UserInfoResponse) response;
			if (re.Result == 0) {
				// All stored contact data is cleared before the new user and friends are written,
				// so a successful reply replaces the old data rather than merging with it.
				getContactDao().clearAllDatas();

				if (re.User != null) {
					// 缓存用户数据
					User user = re.User;
					App.getInstance().setUser(user);
					{
						{
							// 缓存新的数据到数据库
							mPreHelper.setInt("Userid", user.Userid);
							// The mobile stored here is the trimmed text of the phone field, not
							// the reply's value, and the same text overwrites user.Mobile before
							// insertion.
							mPreHelper.setString("Mobile", mPhoneNumEt
									.getText().toString().trim());
							mPreHelper.setString("Name", user.Name);
							mPreHelper.setInt("Photo", user.Photo);
							mPreHelper.setInt("Sex", user.Sex);
							mPreHelper.setInt("Type", user.Type);
							mPreHelper.setInt("Usertype", user.Usertype);
							mPreHelper.setString("Position", user.Position);
							noClearPreHelper.setString("select_identityId", uid);

							user.Mobile = mPhoneNumEt.getText().toString()
									.trim();
							// Integer.parseInt throws NumberFormatException when uid is not
							// numeric, ending the task with that exception.
							cDao.insertUser2(user, Integer.parseInt(uid));
							// The per-mobile photo and user id keys go to noClearPreHelper only
							// when the returned user is the current identity.
							if (user.Userid == Integer.parseInt(uid)) {
								noClearPreHelper.setInt("re_login_photo_"
										+ user.Mobile, user.Photo);
								noClearPreHelper.setInt("re_login_userid_"
										+ user.Mobile, user.Userid);
							}

						}
					}
				}

				// 好友列表
				if (re.Friends != null) {
					for (User s : re.Friends) {
						// Each friend becomes a link from uid to the friend's id as text, plus a
						// user row stored under the same uid.
						Friend f = new Friend(Integer.parseInt(uid), s.Userid
								+ "");

						cDao.insertFriend(f);
						cDao.insertUser2(s, Integer.parseInt(uid));
					}
				}

				if (mPreHelper == null)
					mPreHelper = new PreferencesHelper(
							ForgetPasswordActivity.this);
				if (onlineinfo != null && onlineinfo.Sessioncode != null) {
					mPreHelper.setString("sessioncode", onlineinfo.Sessioncode);
				}

			}
			// Any non-zero server Result collapses to -1; for example, Result 3 gives -1.
			return re.Result == 0 ? 0 : -1;
		}

		@Override
		protected void onProgressUpdate(Integer... values) {
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			if (dialog != null) {
				dialog.dismiss();
			}
			if (result == 0) {
				Intent intent = new Intent(ForgetPasswordActivity.this,
						MainTabActivity.class);
				startActivity(intent);
				finish();
				managerCommon.finishActivity(EntranceActivity.class);
			}
		}
	}

	/**
	 * Tick counter written by the TimerTask thread and read by handler; set to 0 before each
	 * downTime call.
	 */
	private int count = 0;

	/**
	 * Starts a new Timer that ticks every 1000 ms from now. Each tick increments count and posts
	 * message 0, except tick MAX_TIME, which posts message 1 to end the countdown.
	 */
	private void downTime() {
		timer = new Timer();
		timerTask = new TimerTask() {
			public void run() {
				count++;
				if (count == MAX_TIME) {
					handler.sendEmptyMessage(1);
				} else {
					handler.sendEmptyMessage(0);
				}
			}
		};
		timer.schedule(timerTask, 0, 1000); // 立刻将短信倒计时显示出来
	}

	/**
	 * Cancels the Timer and its task and sets both to null, so a second call does nothing.
	 */
	private void destroyTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
	}

	/**
	 * 重新获取验证码
	 */
	private void doSendAgain() {
		// codeSending tells the timeout and no-network callbacks that a resend is pending, so they
		// restore the resend button. The countdown then restarts at full length before command 24
		// is sent with the phone and a hash of a random UUID.
		codeSending = true;
		mWarnTv.setVisibility(View.VISIBLE);
		mSendAgainBtn.setVisibility(View.INVISIBLE);
		count = 0;
		downTime();

		TCommonRequestAuth auth = new TCommonRequestAuth(phone, 2, 0);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(24, auth,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.app.example:80/login",
				httpPackage, this);
	}

	/**
	 * One WaitingDialog is reused and shown only when it is not already showing, so repeated taps
	 * do not stack dialogs.
	 */
	private void doResetPassword() {
		if (dialog == null)
			dialog = new WaitingDialog(ForgetPasswordActivity.this,
					R.style.cancel_dialog_style,
					"正在设置密码");
		if (!dialog.isShowing()) {
			dialog.show();
		}

		// The password is trimmed and passed through StringUtil.getMd5Pas, while the code is sent
		// trimmed but otherwise unchanged.
		TReqLoginReSetPwd reSetPwd = new TReqLoginReSetPwd(
                phone,
                StringUtil.getMd5Pas(password.getText().toString().trim()),
                verifyNumber.getText().toString().trim());

		// Command id 8 is the value onHttpApolloResponse matches to recognise the reset reply.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(8,
				reSetPwd, UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.app.example:80/login",
				httpPackage, this);

	}

	@Override
	public void onHttpApolloResponse(TRespPackage response,
			THttpPackage request) {
		super.onHttpApolloResponse(response, request);
		System.out.println("getIResult:::" + response.getIResult() + "%%");

		int ncmdid = response.getNCMDID();

		// IResult 0 means success; any other value goes to the failure branch and shows the server
		// message.
		if (response.getIResult() == 0) {
			switch (ncmdid) {
			/**
			 * 重新获取验证码
			 */
			case 24:

				// A successful resend only clears codeSending, and the countdown keeps running.
				codeSending = false;
				break;
			/**
			 * 重设密码
			 */
			case 8:
				// A successful reset shows the tip, hides the keyboard, and closes both
				// VerifyForPasswordActivity and this screen.
				ToastUtil.showMessage(ForgetPasswordActivity.this,
						TipsUtils.getTips(ForgetPasswordActivity.this,
								"1103100"));
				CommonUtils.hintKb(ForgetPasswordActivity.this, password);
				managerCommon.finishActivity(VerifyForPasswordActivity.class);
				finish();
				break;
			default:
				break;
			}
		} else {
			// A failure of either command dismisses the waiting dialog before the server message
			// is shown.
			if (dialog != null)
				dialog.dismiss();

			ToastUtil.showErrorMessageToast(ForgetPasswordActivity.this,
					response.getSMessage());

			switch (ncmdid) {
			/**
			 * 重新获取验证码
			 */
			case 24:
				// A failed resend stops the countdown and brings back the resend button through
				// message 2.
				handler.sendEmptyMessage(2);
				codeSending = false;
				break;
			/**
			 * 重设密码
			 */
			case 8:

				break;
			default:
				break;
			}
		}

	}

	@Override
	public void onHttpApolloTimeout(THttpPackage request) {
		super.onHttpApolloTimeout(request);

		if (dialog != null) {
			dialog.dismiss();
		}

		// Timeout and no network follow the same steps: dismiss the waiting dialog, show a tip,
		// and restore the resend button if a resend was pending.
		showErrorMessage("",
				TipsUtils.getTips(ForgetPasswordActivity.this, "1000102"));
		// codeSending is true only between doSendAgain and its outcome, so a reset that times out
		// leaves the countdown running.
		if (codeSending) {
			handler.sendEmptyMessage(2);
			codeSending = false;
		}

	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage request) {
		super.onHttpApolloNetUnavialable(request);
		if (dialog != null) {
			dialog.dismiss();
		}

		showErrorMessage("",
				TipsUtils.getTips(ForgetPasswordActivity.this, "1000101"));
		if (codeSending) {
			handler.sendEmptyMessage(2);
			codeSending = false;
		}
	}

	int charSum = 0;

	/**
	 * Set by doSendAgain and cleared on the resend reply, on timeout or on no network.
	 */
	boolean codeSending = false;

	/**
	 * Created during field initialisation and bound to that thread's looper, so the TimerTask's
	 * messages are handled on the main thread, where views may be changed.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Message 0 is one tick: with count 1 the text shows 60 seconds, and with count 60 it
			// shows 1.
			case 0:
				mWarnTv.setVisibility(View.VISIBLE);
				mSendAgainBtn.setVisibility(View.INVISIBLE);
				mWarnTv.setText("验证短信已经发出: "
						+ (String.valueOf(MAX_TIME - count) + "秒"));
				break;
			// Message 1 ends the countdown: the resend button comes back with its request label,
			// and the timer is stopped.
			case 1:
				mSendAgainBtn.setText("重新获取验证码");
				mWarnTv.setVisibility(View.INVISIBLE);
				mSendAgainBtn.setVisibility(View.VISIBLE);
				mSendAgainBtn.setOnClickListener(ForgetPasswordActivity.this);
				destroyTimer();
				break;
			// Message 2 does the same after a failed or timed-out resend but leaves the button
			// label unchanged.
			case 2:
				mWarnTv.setVisibility(View.INVISIBLE);
				mSendAgainBtn.setVisibility(View.VISIBLE);
				mSendAgainBtn.setOnClickListener(ForgetPasswordActivity.this);
				destroyTimer();
				break;
			}

		}
	};

}
