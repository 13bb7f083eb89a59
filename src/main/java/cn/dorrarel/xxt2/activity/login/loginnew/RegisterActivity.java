/*
 * Runs the second registration step: a one-minute countdown before the SMS code can be resent,
 * checks on the code, password and name fields, and the register request sent through
 * HttpApolloUtils. Text watchers toggle each field's clear button and the next-step button. The
 * countdown Timer posts messages to a handler, which switches between the countdown label and the
 * resend button. Resend and register share one response callback and are told apart by command id
 * 24 or 240; codeSending marks a resend in flight. A successful register is written to preferences
 * and the App singleton, a second service is started, and the main tab screen opens; a later
 * UserInfoResponse is stored by LoginTask, which then opens AddClassActivity.
 */
package cn.dorrarel.xxt2.activity.login.loginnew;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.dorrarel.xxt2.IntroduceActivity;
import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.pojos.UserInfoResponse;
import cn.dorrarel.xxt2.activity.classes.AddClassActivity;
import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.activity.webview.WebViewActivity;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.ActivityManagerCommon;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.PatternMatcher;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TimeUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.Friend;
import cn.dorrarel.xxt2.websocket.pojos.Onlineinfo;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TCommonRequestAuth;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqLoginRegister;
import com.qt.Apollo.TRespLoginRegister;
import com.qt.Apollo.TRespPackage;

import de.tavendo.autobahn.pojos.IResult;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class RegisterActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * The timer ticks once per second and count is incremented before this check, so the label
	 * shows 60 down to 1 and the 61st tick switches to the resend state.
	 */
	private static final int MAX_TIME = 61;
	/**
	 * Ticks since the current countdown began. The Timer thread writes it and the handler reads
	 * it, and it is reset to 0 before every downTime call.
	 */
	private int count = 0;
	private EditText mPhoneNumEt;
	private Button mPhoneNumEtDbtn;
	private EditText verifyNumber;
	private Button verifyNumberDbtn;
	private EditText password;
	private Button passwordDbtn;
	private EditText name;
	private Button nameDbtn;
	private EditText invitePerson;
	private Button invitePersonDbtn;
	ImageView help;

	private TextView mWarnTv;
	private Button mSendAgainBtn;
	private Button  mNextStep;
	
	private Onlineinfo onlineinfo;
	
	/**
	 * Set only while a resend request is in flight, so the timeout and network-failure callbacks
	 * restore the resend button only for a resend, not for a register.
	 */
	boolean codeSending = false;
	
	
	private Timer timer;
	private TimerTask timerTask;
	private ProgressDialog dialog;
	private ProgressDialog pdialog;

	private NotiDialog mDialog;
	
	int charSum = 0;
	PopupWindow helpWindow;
	String phone;
	/**
	 * Created with no Looper argument while the activity is built, so it binds to the main
	 * thread's looper and can touch views. Message 0 shows the remaining seconds, 1 ends the
	 * countdown, and 2 restores the resend button after a failed send.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				mWarnTv.setVisibility(View.VISIBLE);
				mSendAgainBtn.setVisibility(View.INVISIBLE);
				// At count 15, for example, the label reads 61 - 15 = 46 seconds.
				mWarnTv.setText("验证短信已经发出: " + (MAX_TIME-count) + "秒");
				break;
			case 1:
				mSendAgainBtn.setText("重新获取验证码");
				mWarnTv.setVisibility(View.INVISIBLE);
				mSendAgainBtn.setVisibility(View.VISIBLE);
				mSendAgainBtn.setOnClickListener(RegisterActivity.this);
				// Stops the ticks at the end of the countdown; otherwise message 0 would keep
				// arriving and the label would fall to 0 and below.
				destroyTimer();
				break;
			case 2:
				mWarnTv.setVisibility(View.INVISIBLE);
				mSendAgainBtn.setVisibility(View.VISIBLE);
				mSendAgainBtn.setOnClickListener(RegisterActivity.this);
				destroyTimer();
				break;
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_register);
		ActivityManagerCommon.getScreenManager().pushActivity(this);
		initView();
		loadServerTime();
		// This intent extra, not the phone field's text, is the number that resend and register
		// send.
		phone = getIntent().getStringExtra("phone");
		// 刷新界面
		count = 0;
		// The countdown starts as soon as the screen opens, so the resend button stays hidden for
		// the first 60 seconds.
		downTime();
	}

	private boolean loadServerTime(){
		// Only reports whether ActivityTools sees a mobile connection; it fetches nothing.
		return ActivityTools.isMobileConnected(this);
	}
	
	private void initView() {
		setTopTitle("完成注册(2/2)");
		Button cancel = (Button) findViewById(R.id.top_bar_left_btn);
		cancel.setVisibility(View.VISIBLE);
		cancel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				CommonUtils.hideInputMethod(RegisterActivity.this);
				finish();
			}
		});
		mPhoneNumEtDbtn = (Button) findViewById(R.id.phone_number_et_dbtn);
		verifyNumberDbtn = (Button) findViewById(R.id.verify_number_dbtn);
		passwordDbtn = (Button) findViewById(R.id.password_dbtn);
		nameDbtn = (Button) findViewById(R.id.name_dbtn);
		invitePersonDbtn = (Button) findViewById(R.id.invite_person_dbtn);
		help = (ImageView) findViewById(R.id.help);
		mPhoneNumEtDbtn.setOnClickListener(this);
		verifyNumberDbtn.setOnClickListener(this);
		passwordDbtn.setOnClickListener(this);
		nameDbtn.setOnClickListener(this);
		invitePersonDbtn.setOnClickListener(this);
		help.setOnClickListener(this);
		mNextStep = (Button) findViewById(R.id.register_next);
		mNextStep.setOnClickListener(this);
		mPhoneNumEt = (EditText) findViewById(R.id.phone_number_et);
		mPhoneNumEt.setSelectAllOnFocus(true);
		mPhoneNumEt.requestFocus();
		mSendAgainBtn = (Button) findViewById(R.id.verify_send_again);
		mSendAgainBtn.setOnClickListener(this);
		mWarnTv = (TextView) findViewById(R.id.sms_accept_warn);
		TextView textView = (TextView) findViewById(R.id.user_agreement);
		textView.setOnClickListener(this);
		textView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		verifyNumber = (EditText) findViewById(R.id.verify_number);
		password = (EditText) findViewById(R.id.password);
		name = (EditText) findViewById(R.id.name);
		invitePerson = (EditText) findViewById(R.id.invite_person);
		// The phone watcher only toggles its clear button, because the phone field plays no part
		// in enabling the next-step button.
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
				updateRegisterBtn();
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
				updateRegisterBtn();
			}
		});
		name.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start,
					int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length() > 0) {
					nameDbtn.setVisibility(View.VISIBLE);
				} else {
					nameDbtn.setVisibility(View.INVISIBLE);
				}
				updateRegisterBtn();
			}
		});
		invitePerson.addTextChangedListener(new TextWatcher() {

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
					invitePersonDbtn.setVisibility(View.VISIBLE);
				} else {
					invitePersonDbtn.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
	
	/**
	 * Enables the button once the code, password and name each hold at least one character; invite
	 * and phone are not checked. The three watchers call this after every edit, and onClick does
	 * the stricter checks.
	 */
	protected void updateRegisterBtn() {
		if (verifyNumber.length() > 0 && password.length() > 0	&& name.length() > 0) {
			mNextStep.setEnabled(true);
		} else {
			mNextStep.setEnabled(false);
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.user_agreement:
			Bundle bundle = new Bundle();
			bundle.putInt("WEB_TYPE", 1);
			bundle.putString("Value", "http://web.service.example/mobile/clause?uid=");
			ActivityTools.skipActivity(this, WebViewActivity.class, bundle);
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
			doSendAgain();
			break;
		case R.id.register_next:
			// The code must be exactly six characters, untrimmed. For example "12345" or "1234567"
			// shows the tip, reopens the keyboard on that field, and leaves the switch without
			// registering.
			if(verifyNumber.getText().toString().length() != 6){
				ToastUtil.showMessage(this, TipsUtils.getTips(this,"1101002"));
				CommonUtils.openKb(this,verifyNumber);
				break;
			}
			// The empty check short-circuits first. The trimmed text must then pass both
			// PatternMatcher checks, length and pattern, or the same tip and keyboard handling as
			// above apply.
			if (password.getText().toString().length() == 0
					|| !PatternMatcher
							.validPasswordLength(password.getText()
									.toString().trim())
					|| !PatternMatcher.validPassword(password
							.getText().toString().trim())) {
				ToastUtil.showMessage(this, TipsUtils.getTips(this,"1101003"));
				CommonUtils.openKb(this,password);
				break;
			}
			if (name.getText().toString().length() == 0) {
				ToastUtil.showMessage(this, TipsUtils.getTips(this,"1101004"));
				CommonUtils.openKb(this,name);
				break;
			}
			// Reached only when code, password and name all pass, checked in that order; the first
			// failing field gets the keyboard.
			doRegister();
			break;
		case R.id.help:
			showHelp();
			break;
		case R.id.invite_person_dbtn:
			invitePerson.setText("");
			break;
		case R.id.name_dbtn:
			name.setText("");
			break;
		}
	}
	
	/**
	 * Inflates the help layout into a focusable popup that fills the width and is placed above the
	 * help icon.
	 */
	private void showHelp() {
		LayoutInflater inflater = LayoutInflater.from(this);
		LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.popup_register_invite, null);
		String helpContent = "如果是别人邀请你使用班班，你可以在这里输入他的手机号码。";
		if(!TextUtils.isEmpty(helpContent)){
			TextView textView = (TextView) layout.findViewById(R.id.help_content);
			textView.setText(helpContent);
		}
		// Measuring with UNSPECIFIED specs makes getMeasuredHeight valid before the popup is ever
		// shown, and the offset below needs that height.
		layout.measure(View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
				.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		helpWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
		// A focusable PopupWindow needs a background drawable to close on an outside touch or the
		// back key.
		helpWindow.setBackgroundDrawable(new BitmapDrawable());
		int popHeight = layout.getMeasuredHeight();
		int helpHeight = help.getMeasuredHeight();
		// A negative y offset lifts the popup above its anchor. With a popup 200 px high and an
		// icon 50 px high, yoff = 200 + 70 = 270, so the popup is drawn 270 px up from the icon's
		// bottom edge.
		int yoff = popHeight + (int)(helpHeight*1.4);
		float density = getResources().getDisplayMetrics().density;
		helpWindow.showAsDropDown(help, 0, -1 * yoff);
		helpWindow.update();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the Timer so its thread stops posting to the handler once the activity is gone.
		destroyTimer();
	}

	@Override
	public void onOpen(int isMain) {
		super.onOpen(isMain);
	}

	@Override
	public void onError(int code, String reason, int staticCode, int isMain) {
		// isMain 2 only dismisses the progress dialog. For isMain 1, if a register has already
		// filled onlineinfo, the second service is restarted with the App's current ip and port,
		// and the method returns.
		if(isMain == 2 && pdialog != null){
			pdialog.dismiss();
		}
		if(isMain == 1){
			if(this.onlineinfo != null){
				startSecondService(App.getInstance().getCurrentIp(),App.getInstance().getCurrentPort());
				return;
			}else if(pdialog != null){
				pdialog.dismiss();
			}
		}
		try{
			Looper.prepare();
			pdialog.dismiss();
			Looper.loop();
		}catch(RuntimeException e){
			
		}

	}

	/**
	 * Shows a one-button LoginDialog. Any exception from building or showing it is printed and
	 * swallowed, so the caller carries on.
	 */
	private void showErrorMessage(String title,String s){
		try{
			LoginDialog d = new LoginDialog(this);
			d.showDialog_onebtn(title, s, getString(R.string.i_know)).setKnowListener(null);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	@Override
	public void onReceived(IResult response) {
		// Only UserInfoResponse is handled, and the storage work is handed to LoginTask off the
		// main thread; any other IResult is ignored.
		if (response instanceof UserInfoResponse) {
			if(pdialog != null){
				pdialog.dismiss();
			}
			new LoginTask(this, response).execute();
		}
	}
	
	

	/**
	 * Makes a new Timer on every call, with the first tick at once and then every 1000 ms; callers
	 * reset count first. The task runs on the Timer's own thread, so it only posts handler
	 * messages and never touches views.
	 */
	private void downTime() {
		timer = new Timer();
		timerTask = new TimerTask() {
			@Override
			public void run() {
				count++;
				if (count == MAX_TIME) {
					handler.sendEmptyMessage(1);
				} else {
					handler.sendEmptyMessage(0);
				}
			}
		};
		timer.schedule(timerTask, 0, 1000);
	}

	/**
	 * The null checks let handler messages 1 and 2 and onDestroy all call this, in any order, more
	 * than once.
	 */
	private void destroyTimer(){
		if(timer != null){
			timer.cancel();
			timer = null;
		}
		if(timerTask != null){
			timerTask.cancel();
			timerTask = null;
		}
	}
	
	/**
	 * 重新发送验证码
	 */
	private void doSendAgain() {
		// Set before the request is sent, so a timeout or network failure knows to bring the
		// resend button back.
		codeSending = true;
		mWarnTv.setVisibility(View.VISIBLE);
		mSendAgainBtn.setVisibility(View.INVISIBLE);
		count = 0;
		//刷新界面
		downTime();
		
		TCommonRequestAuth requestAuth = new TCommonRequestAuth(phone,
				1, 0);
		// Command id 24 is what onHttpApolloResponse uses to recognise this reply; the request id
		// is the hash of a random UUID.
		THttpPackage internetReq = HttpApolloUtils.createHttpPackage(24, requestAuth,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,"http://http.service.example:80/login", internetReq, this);
	}
	
	private void doRegister(){
		// Built once and reused; showing it only when hidden keeps repeated taps from stacking
		// dialogs.
		if (this.dialog == null) {
			this.dialog = new WaitingDialog(this,R.style.cancel_dialog_style,"正在注册");
		}
		if (!this.dialog.isShowing()) {
			this.dialog.show();
		}
		
		// 获取本机的deviceId，以IMEI为准，如果IMEI为空则取IMSI
		String deviceId = null;
		TelephonyManager tmt = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
		if (tmt != null) {
			// The subscriber id is tried only when getDeviceId returns a non-null empty string. A
			// SecurityException leaves deviceId null, and that case falls through to the random
			// UUID below.
			try {
				if (tmt.getDeviceId() != null) {
					deviceId = tmt.getDeviceId();
					if (StringUtil.isEmpty(deviceId)) {
						deviceId = tmt.getSubscriberId();
					}
				}
			} catch (SecurityException e) {
			}
		}
		// 如果无法获取到设备ID（或者ID的值为unknown），那么随机生成UUID
		if (TextUtils.isEmpty(deviceId) || deviceId.equalsIgnoreCase("unknown")) {
			deviceId = UUID.randomUUID() + "";
		}
		// Stored before the request is sent, so the id is kept whether or not registration
		// succeeds.
		mPreHelper.setString("deviceID", deviceId);
		
		// The password is sent as the MD5 of its trimmed text via StringUtil.getMd5Pas, while name
		// and invite go untrimmed. The device id fills two arguments, and the last one is the
		// manufacturer and model joined by a colon.
		TReqLoginRegister register = new TReqLoginRegister(phone,
				verifyNumber.getText().toString().trim(), StringUtil
				.getMd5Pas(password.getText().toString().trim()),
				name.getText().toString(), deviceId,deviceId,invitePerson
				.getText().toString(), Build.MANUFACTURER+":"
				+ Build.MODEL);
		// Command id 240 marks this as the register request in the response switch.
		THttpPackage internetReq = HttpApolloUtils.createHttpPackage(240, register,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,"http://http.service.example:80/login", internetReq, this);
	}
	
	@Override
	public void onHttpApolloResponse(TRespPackage response, THttpPackage internetReq) {
		super.onHttpApolloResponse(response, internetReq);
		
		// Dismissed on every response, resend replies included.
		if (dialog != null) {
			dialog.dismiss();
		}
		
		// An iResult of 0 counts as success; any other value shows the server message and, for a
		// resend (24), brings the resend button back.
		if (response.getIResult() == 0) {
			switch (response.getNCMDID()) {
			case 24:
				this.codeSending = false;
				break;
			case 240:
				// If the payload does not decode, registerResp is null and nothing is saved, so
				// the user stays on this screen.
				TRespLoginRegister registerResp = JceUtils.fromJce(response.getVecData(), 
						TRespLoginRegister.class);
				if (registerResp != null) {
					TimeUtil t = new TimeUtil(this);
					t.setTime(registerResp.getLTime());
					
					mPreHelper.setString("banban", registerResp.banban);
					mPreHelper.setInt("canSetBanBanNo", 0);
					
					this.onlineinfo = new Onlineinfo();
					this.onlineinfo.setServer(registerResp.getSDotNetDomain());
					this.onlineinfo.setSessioncode(registerResp.getSToken());
					// If the uid does not parse, onlineinfo keeps its default user id, but
					// preferences still store the uid string below.
					try {
						this.onlineinfo.setUserid(Integer.parseInt(registerResp
								.getUid()));
					} catch (NumberFormatException e) {
						e.printStackTrace();
					}
					mPreHelper.setId(registerResp.getUid());
					mPreHelper.setString("sessioncodeex",
							registerResp.getSToken());
					mPreHelper.setString("sessioncode",
							registerResp.getSToken());
					this.onlineinfo.getServer().split(":");
					App.getInstance().setCurrentIp(
							registerResp.getSApolloDomain());
					App.getInstance().setCurrentPort(
							registerResp.getSApolloIPPort());
					mPreHelper.setString("apollo_tcp_ip",
							registerResp.getSApolloDomain());
					// The port is kept as a string in App and as an int in preferences;
					// startSecondService reads the int back and turns it into a string again.
					mPreHelper.setInt("apollo_tcp_port", Integer.parseInt(registerResp
							.getSApolloIPPort()));
					noClearPreHelper.setString("last_login", mPhoneNumEt.getText().toString().trim());
					// saveUserInfo later overwrites last_login with the intent's phone.
					saveUserInfo(registerResp);
					// Reads back the values stored just above, falling back to 8325 if no port is
					// stored.
					startSecondService(mPreHelper.getString("apollo_tcp_ip", ""), mPreHelper.getInt("apollo_tcp_port", 8325)+"");
					// Passing 1 sends the user to the find tab rather than the classes tab.
					reqBeans(1);
				}
				break;
			default:
				break;
			}
		} else {
			ToastUtil.showErrorMessageDialog(this, response.getSMessage());
			switch (response.getNCMDID()) {
			case 24:
				// A failed resend gets its button back here whatever codeSending holds.
				handler.sendEmptyMessage(2);
				codeSending = false;
				break;
			}
		}
	}
	
	@Override
	public void onHttpApolloTimeout(THttpPackage internetReq) {
		super.onHttpApolloTimeout(internetReq);
		
		if (dialog != null) {
			dialog.dismiss();
		}
		showErrorMessage("",TipsUtils.getTips(this, "1000102"));
		// Only an outstanding resend restores the resend button; a register timeout just shows the
		// message.
		if (codeSending) {
			handler.sendEmptyMessage(2);
			codeSending = false;
		}
	}
	
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage internetReq) {
		super.onHttpApolloNetUnavialable(internetReq);
		
		if (dialog != null) {
			dialog.dismiss();
		}
		showErrorMessage("",TipsUtils.getTips(this, "1000101"));
		if (codeSending) {
			handler.sendEmptyMessage(2);
			codeSending = false;
		}
	}
	
	/**
	 * 进入主界面
	 * @param beanType 0进入班级页，否则进入发现页
	 */
	private void reqBeans(int beanType) {
		// flag_id 1 is passed to MainTabActivity, and the extra keyed by the class name picks the
		// starting tab.
		Intent intent = new Intent(this, MainTabActivity.class);
		intent.putExtra("flag_id", 1);
		
		if(beanType==0){
			intent.putExtra("MainTabActivity", R.id.classes);
		}else
		{
			intent.putExtra("MainTabActivity", R.id.find);
		}
		startActivity(intent);
		finish();
		// Closes the earlier screens of the flow through managerCommon, so Back does not lead into
		// registration again.
		managerCommon.finishActivity(EntranceActivity.class);
		managerCommon.finishActivity(IntroduceActivity.class);
		managerCommon.finishActivity(VerifyForRegisterActivity.class);
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1101100"));
	}
		
	/**
	 * Builds a User from the response uid and the local fields, stores it in App and both
	 * preference stores, and inserts it through cDao.
	 */
	void saveUserInfo(TRespLoginRegister registerResp) {
		User user = new User();
		// Stays 0 if the uid string does not parse.
		int uid = 0;
		try {
			uid = Integer.parseInt(registerResp.getUid());
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		user.setUid(uid);
		user.setUserid(uid);
		user.setName(name.getText().toString());
		user.setMobile(phone);
		user.setSex(0);
		// Identities 0 and 4 and any unlisted value become parent, usertype 2; 1 is teacher, type
		// 1; 5 is both, type 3. For example, identity 5 stores usertype 3.
		switch (registerResp.getIdentity()) {
		case 0:
			user.setIdentity("家长");
			user.setUsertype(2); // 类型 老师：1,家长：2 ;
			break;
		case 1:
			user.setIdentity("老师");
			user.setUsertype(1);
			break;
		case 4:
			user.setIdentity("家长");
			user.setUsertype(2);
			break;
		case 5:
			user.setIdentity("既是家长又是老师");
			user.setUsertype(3);
			break;
		default:
			user.setIdentity("家长");
			user.setUsertype(2);
		}
		App.getInstance().setUser(user);
		mPreHelper.setInt("Userid", user.Userid);
		mPreHelper.setString("Mobile", phone);
		mPreHelper.setString("Name", user.Name);
		// Photo, Type and Position are never set on this User, so the values a new User holds are
		// what get stored.
		mPreHelper.setInt("Photo", user.Photo);
		mPreHelper.setInt("Sex", user.Sex);
		mPreHelper.setInt("Type", user.Type);
		mPreHelper.setInt("Usertype", user.Usertype);
		mPreHelper.setString("Position", user.Position);
		
		noClearPreHelper.setString("select_identityId",registerResp.getUid());
		user.Mobile = phone;
		noClearPreHelper.setString("last_login", user.Mobile);
		cDao.insertUser2(user, uid);
		noClearPreHelper.setInt("re_login_photo_"+user.Mobile, user.Photo);
		noClearPreHelper.setInt("re_login_userid_"+user.Mobile, user.Userid);
		//保存sessioncode
		if(mPreHelper == null){
			mPreHelper = new PreferencesHelper(this);
		}
		if(this.onlineinfo != null && this.onlineinfo.Sessioncode!=null){
			mPreHelper.setString("sessioncode", this.onlineinfo.Sessioncode);
		}
		mPreHelper.setInt("isRelatedClass", 1);
	}
	
	/**
	 * Takes the response at construction. doInBackground ignores its params and casts the stored
	 * response, so only a UserInfoResponse may be passed in, which onReceived ensures.
	 */
	public class LoginTask extends AsyncTask<UserInfoResponse, Integer, Integer>{

		private IResult response;
		private Context context;
		
		private String uid;
		private ContactDao cDao;
		
		public LoginTask(Context ctx,IResult userResponse){
			this.response = userResponse;
			this.context = ctx;
			
			// Read on the calling thread when the task is built, then parsed with Integer.parseInt
			// each time it is used.
			this.uid = getCurrentIdentityId();
			this.cDao = getContactDao();
		}
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		
		@Override
		protected Integer doInBackground(UserInfoResponse... params) {
			UserInfoResponse ur = (UserInfoResponse)this.response;
			if(ur.Result == 0){
				// Clears all contact data first, so the store holds only this response's user and
				// friends.
				getContactDao().clearAllDatas();
				
				if(ur.User != null){
					User user = ur.User;
					App.getInstance().setUser(user);
					mPreHelper.setInt("Userid", user.Userid);
					mPreHelper.setString("Mobile", mPhoneNumEt.getText().toString().trim());
					mPreHelper.setString("Name", user.Name);
					mPreHelper.setInt("Photo", user.Photo);
					mPreHelper.setInt("Sex", user.Sex);
					mPreHelper.setInt("Type", user.Type);
					mPreHelper.setInt("Usertype", user.Usertype);
					mPreHelper.setString("Position", user.Position);
					
					noClearPreHelper.setString("select_identityId",uid);
					user.Mobile = mPhoneNumEt.getText().toString().trim();
					cDao.insertUser2(user, Integer.parseInt(uid));
					// The re_login keys are written only when the returned user id equals the
					// selected identity id.
					if(user.Userid == Integer.parseInt(uid)){
					noClearPreHelper.setInt("re_login_photo_"+user.Mobile, user.Photo);
					noClearPreHelper.setInt("re_login_userid_"+user.Mobile, user.Userid);
					}
				}
				
				if(ur.Friends != null){
					for(User friendUser : ur.Friends){
						// Each friend is linked to the current uid by its user id as a string, and
						// also saved as a user under that uid.
						Friend friend = new Friend(Integer.parseInt(uid),""+friendUser.Userid);
						cDao.insertFriend(friend);
						cDao.insertUser2(friendUser, Integer.parseInt(uid));
					}
				}
				
				//保存sessioncode
				if(mPreHelper == null){
					mPreHelper = new PreferencesHelper(RegisterActivity.this);
				}
				if(onlineinfo != null && onlineinfo.Sessioncode!=null){
					mPreHelper.setString("sessioncode", onlineinfo.Sessioncode);
				}
			}
			// Returns 0 even when ur.Result is not 0, so onPostExecute always opens
			// AddClassActivity.
			return 0;
		}
		
		@Override
		protected void onProgressUpdate(Integer... values) {
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// Runs on the main thread: it dismisses the waiting dialog, opens AddClassActivity
			// with flag_id 1, and closes this screen and the earlier ones.
			if(dialog != null)dialog.dismiss();
			if(result == 0){
				Intent intent = new Intent(RegisterActivity.this,AddClassActivity.class);
				intent.putExtra("flag_id", 1);
				startActivity(intent);
				RegisterActivity.this.finish();
				managerCommon.finishActivity(EntranceActivity.class);
				managerCommon.finishActivity(IntroduceActivity.class);
			}
		}
	}
 	
}
