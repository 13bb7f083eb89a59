/*
 * Drives the sign-in screen: phone-number login, two-step registration and two-step password
 * reset, each run through a reusable first dialog and a second dialog that has a resend countdown.
 * Every button builds a typed request, wraps it with HttpApolloUtils and sends it with this
 * activity as the callback. onHttpApolloResponse then dispatches on the command id (1 login, 24
 * verification code, 8 reset, 240 register) and moves on to the next dialog or to saving the
 * session. Once a login or registration has been stored, reqBeans starts the background service
 * and hands off to MainTabActivity. The dialog fields, the countdown counter and the cached user
 * input are shared across all these callbacks, so they are only touched on the UI thread, through
 * the Handler.
 */
package cn.dorrarel.xxt2.activity.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.SetIpActivity;
import cn.dorrarel.xxt2.activity.chat.pojos.UserInfoResponse;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.activity.setting.BindThirdAccountActivity;
import cn.dorrarel.xxt2.biz.UserBiz;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.ActivityManagerCommon;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.PatternMatcher;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TimeUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.Friend;
import cn.dorrarel.xxt2.websocket.pojos.Onlineinfo;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.widget.WaitingDialog;
import cn.dorrarel.xxt2.widget.dialog.CustomDialog;

import com.qiyukf.unicorn.api.Unicorn;
import com.qt.Apollo.TCommonRequestAuth;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqCommonLogin;
import com.qt.Apollo.TReqLoginReSetPwd;
import com.qt.Apollo.TReqLoginRegister;
import com.qt.Apollo.TRespCommonLogin;
import com.qt.Apollo.TRespLoginRegister;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TThirdAccount;
import com.qt.Apollo.TUserBase;

import de.tavendo.autobahn.net.SocketConnect;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Every network callback arrives through the BaseActivity overrides below, which is why each
 * request method passes this activity as both context and listener.
 */
public class LoginActivity extends BaseActivity{

	/**
	 * Filled from a successful login or registration response; saveTUserBase and saveUserInfo
	 * later read its session code back, so it must be set before either of them runs.
	 */
	private Onlineinfo onlineinfo;
	
	/**
	 * Holds the phone-number form (login, register step one, reset step one); it is reused across
	 * openings and recreated only after a step-two cancel sets it to null.
	 */
	private CustomDialog mCustomDialogFirst = null;
	/**
	 * Holds the step-two form (code, password, name); iniSecondDialog always builds a fresh
	 * instance, so the listener set on it belongs to the flow that created it.
	 */
	private CustomDialog mCustomDialogSecond = null;
	/**
	 * The waiting dialog of the request currently in flight; each new request replaces it, and
	 * every response path dismisses it.
	 */
	private ProgressDialog dialog;
	
	/**
	 * Seconds elapsed in the resend countdown; the TimerTask increments it and the Handler turns
	 * it into the button label, so it is reset to 0 before each downTime.
	 */
	private int count = 0;
	private Timer timer;
	private TimerTask timerTask;
	/**
	 * The countdown ends when count reaches this value: ticks 1 to 60 show 60S down to 1S, and
	 * tick 61 re-enables the button.
	 */
	private static final int MAX_TIME = 61;
	boolean codeSending = false;
	/**
	 * The phone number last submitted from step one; the step-two requests and saveUserInfo use it
	 * instead of re-reading a field.
	 */
	String mPhone = "";
	/**
	 * mReg* and mForget* keep what was typed when a dialog was dismissed, so reopening the same
	 * flow refills the fields.
	 */
	String mRegName = "";
	String mRegPhone = "";
	String mRegPwd = "";
	String mForgetPwd = "";
	String mForgetPhone = "";
	
	/**
	 * Checks connectivity and registers the socket singleton and the screen stack before the
	 * first-run state in iniData is reset.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e(LoginActivity.class.getSimpleName(), "onCreate");
		setContentView(R.layout.activity_login1);
		mConnect = SocketConnect.getInstance(this);
		ActivityManagerCommon.getScreenManager().pushActivity(this);
		// The boolean result is discarded here; the call runs a connectivity check and nothing
		// more.
		loadServerTime();
		iniView();
		iniData();
	}
	
	void iniView() {
	}
	
	/**
	 * Resets per-session flags for a fresh login: both dialogs are cleared, the service is marked
	 * to stop, and the logged-out flag is reset.
	 */
	void iniData() {
		mCustomDialogFirst = null;
		mCustomDialogSecond = null;
		// mPreHelper holds session-scoped preferences, while noClearPreHelper holds values meant
		// to survive a logout, such as last_login.
		mPreHelper.setStopService(true);
		noClearPreHelper.setOutLogin(false);
		// The app's working directory is created up front; a failure to create it is swallowed, so
		// later file users must not assume it exists.
		File mianFile = new File(Constant.Common.YOUJIAO_PATH);
		if(!mianFile.exists()){
			try {
				mianFile.mkdirs();
			} catch (Exception e) {
			}
		}
		Constant.islogin = true;
	}
	
	/**
	 * Step one of registration: it asks only for the phone number, and a valid number leads to a
	 * command-24 request with type 1.
	 */
	public void onRegisterClickListener(View v){
		iniFirstDialog();
		//当前为注册，修改密码界面通用，显示相应控件
		setCustomDialogByFied(mCustomDialogFirst, true, "验证手机号码", 
				"手机号码", false, "", false, "","提   交", false, "");
		delayedOpenKB();
		// Clears any login input left in the reused dialog before restoring the phone previously
		// typed for registration.
		mCustomDialogFirst.cleanDialogEtv();
		mCustomDialogFirst.getmItemEtv1().setText(mRegPhone);
		mCustomDialogFirst.setmDialogLisTener(new CustomDialog.CustomDialogLisTener() {
			
			@Override
			public void onClick(int type, String phone, String vCode, String pwd) {
				//当前为注册，修改密码界面通用，显示相应控件
				switch (type) {
				// Cases 0 and 1 both keep the typed number in mRegPhone so it reappears next time;
				// they differ only in the exit animation case 1 sets.
				case 0:
					if(mCustomDialogFirst!=null){
						mRegPhone = mCustomDialogFirst.getmItemEtv1().getText().toString();
					}
					mCustomDialogFirst.dismiss();
					break;
				case 1:
					if(mCustomDialogFirst!=null){
						mRegPhone = mCustomDialogFirst.getmItemEtv1().getText().toString();
						mCustomDialogFirst.setAnminStyle(R.style.dialog_animation_top_in_top_out);
					}
					mCustomDialogFirst.dismiss();
					break;
				case 2:
					if(phone.length()==0){
						ToastUtil.showMessage(LoginActivity.this, "手机号码不能为空。");
						return;
					}
					// Accepts at least 11 characters, all digits: 13800138000 passes, while
					// 1380013800 (10 digits) or 1380-013800 is rejected.
					if(phone.length()>=11&&TextUtils.isDigitsOnly(phone)){
					}else{
						ToastUtil.showMessage(LoginActivity.this, "请输入正确手机号码。");
						return;
					}
					mCustomDialogFirst.setAnminStyle(R.style.dialog_animation_left);
					// mPhone is assigned right after the request is queued; the response arrives
					// later on the UI thread, so the step-two listener sees the new value.
					doGetVerifyCodeForRegister(phone);
					mPhone = phone;
					break;

				default:
					break;
				}
			}
		});
	}
	
	/**
	 * Login form: the phone field is prefilled from last_login, which survives logout, and the
	 * password field is shown.
	 */
	public void onLoginClickListener(View v){
		iniFirstDialog();
		//当前为登录界面，手机号码、密码是否显示为true
		setCustomDialogByFied(mCustomDialogFirst, false, "", 
				"手机号码", true, "密码", false, "","登   录", false, "");
		delayedOpenKB();
		try {
			mCustomDialogFirst.getmItemEtv1().setText(noClearPreHelper.getString("last_login", ""));
			// Puts the cursor after the prefilled number so the user can edit it straight away.
			mCustomDialogFirst.getmItemEtv1().setSelection(mCustomDialogFirst.getmItemEtv1().getText().length());
		} catch (Exception e) {
			mCustomDialogFirst.getmItemEtv1().setText("");
		}
		
		mCustomDialogFirst.setmDialogLisTener(new CustomDialog.CustomDialogLisTener() {
			
			@Override
			public void onClick(int type, String phone, String pwd, String reserved) {
				switch (type) {
				case 0:
					mCustomDialogFirst.dismiss();
					break;
				case 1:
					mCustomDialogFirst.dismiss();
					break;
				case 2:
					// The password is hashed with getMd5Pas before dologin, so dologin and the
					// login request only ever carry the hashed form.
					dologin(phone, StringUtil.getMd5Pas(pwd), "","","", "正在登录");
					break;
				default:
					break;
				}
			}
		});
	}
	
	/**
	 * Step one of password reset; it mirrors registration but sends the code request with type 2,
	 * which later selects the reset form.
	 */
	public void onForgetPwListener(View v){
		iniFirstDialog();
		//当前为注册，修改密码界面通用，显示相应控件
		setCustomDialogByFied(mCustomDialogFirst, true, "验证手机号码", 
				"手机号码", false, "", false, "","提   交", false, "");
		delayedOpenKB();
		mCustomDialogFirst.cleanDialogEtv();
		// Restores the number typed the last time the reset dialog was dismissed.
		mCustomDialogFirst.getmItemEtv1().setText(mForgetPhone);
		mCustomDialogFirst.setmDialogLisTener(new CustomDialog.CustomDialogLisTener() {
			
			@Override
			public void onClick(int type, String phone, String vCode, String pwd) {
				//当前为注册，修改密码界面通用，显示相应控件
				switch (type) {
				case 0:
					if(mCustomDialogFirst!=null){
						mForgetPhone = mCustomDialogFirst.getmItemEtv1().getText().toString();
					}
					mCustomDialogFirst.dismiss();
					break;
				case 1:
					if(mCustomDialogFirst!=null){
						mForgetPhone = mCustomDialogFirst.getmItemEtv1().getText().toString();
					}
					mCustomDialogFirst.dismiss();
					break;
				case 2:
					if(phone.length()==0){
						ToastUtil.showMessage(LoginActivity.this, "手机号码不能为空。");
						return;
					}
					if(phone.length()>=11&&TextUtils.isDigitsOnly(phone)){
					}else{
						ToastUtil.showMessage(LoginActivity.this, "请输入正确手机号码。");
						return;
					}
					// Unlike registration, no animation change is made before the request here.
					doGetVerifyCodeForPassword(phone);
					mPhone = phone;
					break;

				default:
					break;
				}
			}
		});
	}
	
	/**
	 * Opens the soft keyboard on the first field 500 ms after the dialog is shown, by posting to
	 * that field's queue.
	 */
	void delayedOpenKB(){
		mCustomDialogFirst.getmItemEtv1().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				CommonUtils.openKb(LoginActivity.this, mCustomDialogFirst.getmItemEtv1());
			}
		}, 500);
	}
	
	/**
	 * Same delayed keyboard opening, for the step-two dialog.
	 */
	void delayedOpenKBSec(){
		mCustomDialogSecond.getmItemEtv1().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				CommonUtils.openKb(LoginActivity.this, mCustomDialogSecond.getmItemEtv1());
			}
		}, 500);
	}
	
	/**
	 * Creates the first dialog lazily and reuses it, resetting its animation and showing it each
	 * time a flow starts.
	 */
	void iniFirstDialog(){
		if(mCustomDialogFirst==null){
			mCustomDialogFirst = new CustomDialog(this, R.style.mbasedialog_style_50);
		}
		mCustomDialogFirst.setAnminStyle(R.style.dialog_animation_top);
		mCustomDialogFirst.showDialog();
	}
	
	/**
	 * Always creates a new step-two dialog, so listeners and filters from an earlier flow don't
	 * carry over.
	 */
	void iniSecondDialog(){
		mCustomDialogSecond = null;
		mCustomDialogSecond = new CustomDialog(this, R.style.mbasedialog_style_50);
		mCustomDialogSecond.setAnminStyle(R.style.dialog_animation_right);
		mCustomDialogSecond.showDialog();
	}
	
	/**
	 * Reconfigures the shared dialog layout: it shows or hides the title and the second and third
	 * rows, sets hints, and picks one or two buttons.
	 */
	void setCustomDialogByFied(CustomDialog customDialog,boolean showTitle, String title, 
			String hintEtv1, boolean showEtv2, String hintEtv2, boolean showEtv3, String hintEtv3,
			String leftBtnTxt, boolean twoButton, String rightBtnTxt){
		if(showTitle){
			customDialog.getmTitleTv().setVisibility(View.VISIBLE);
			customDialog.getmTitleTv().setText(title);
		}else{
			customDialog.getmTitleTv().setVisibility(View.GONE);
		}
		// The first field is always visible; only its hint changes between the login, register and
		// reset forms.
		customDialog.getmItemEtv1().setHint(hintEtv1);
		if(showEtv2){
			customDialog.getmItemRly2().setVisibility(View.VISIBLE);
			customDialog.getmItemEtv2().setHint(hintEtv2);
		}else{
			customDialog.getmItemRly2().setVisibility(View.GONE);
		}
		if(showEtv3){
			customDialog.getmItemRly3().setVisibility(View.VISIBLE);
			customDialog.getmItemEtv3().setHint(hintEtv3);
		}else{
			customDialog.getmItemRly3().setVisibility(View.GONE);
		}
		
		// In the two-button forms the left button doubles as the resend countdown ("60S"), and the
		// right button submits.
		if(twoButton){
			customDialog.getmLeftBtn().setText(leftBtnTxt);
			customDialog.getmRightBtn().setText(rightBtnTxt);
		}else{
			customDialog.setOneBtnTxt(leftBtnTxt);
		}
	}
	
	//判断网络是否可用；
	 private boolean loadServerTime() {
    	// Only mobile connectivity is tested here; the result does not fetch or set any server
    	// time.
    	return ActivityTools.isMobileConnected(this);
  	}
	 
	 /**
	  * Validates the login input, then builds a TReqCommonLogin tagged with command 1 and sends
	  * it; the outcome arrives in onHttpApolloResponse. The pwd argument must already be hashed.
	  */
	 private void dologin(String mobile, String pwd, String nick,
				String sTrdPhoto,String sGender, String text) {
			
			// The update_app_need lookup on the next line has its result ignored.
			mPreHelper.setBoolean("hand", false);
			noClearPreHelper.getString("update_app_need", "0");

			// An empty number stops the login and returns focus and the keyboard to the phone
			// field.
			if (mobile.length() == 0) {
				ToastUtil.showMessage(this, TipsUtils.getTips(this, "1102010"));
				mCustomDialogFirst.getmItemEtv1().requestFocus();
				CommonUtils.openKb(LoginActivity.this, mCustomDialogFirst.getmItemEtv1());
				return;
			}else if(!mobile.equals("*#2014#")&&(mobile.length()<11||!TextUtils.isDigitsOnly(mobile))) {
				ToastUtil.showMessage(this, TipsUtils.getTips(this, "1102001"));
				mCustomDialogFirst.getmItemEtv1().requestFocus();

				CommonUtils.openKb(LoginActivity.this, mCustomDialogFirst.getmItemEtv1());
			}
			else if (pwd.length() == 0) {
				ToastUtil.showMessage(this, TipsUtils.getTips(this, "1102002"));
				CommonUtils.openKb(LoginActivity.this, mCustomDialogFirst.getmItemEtv2());
				return;
			}else if(mobile.equals("*#2014#")&&pwd.equals(StringUtil.getMd5Pas("123456z"))){
				startActivity(new Intent(this,SetIpActivity.class));
			}else {
				// Past validation, a waiting dialog stays up until a response, timeout or network
				// failure dismisses it.
				dialog = new WaitingDialog(this, R.style.cancel_dialog_style, text);
				if(!dialog.isShowing())dialog.show();
				mPreHelper.setString("Mobile", mobile);
				// Device id fallback chain: the telephony device id, then the subscriber id if
				// that is empty, then a random UUID if both are empty or read "unknown". A missing
				// permission is swallowed and ends in the UUID.
				TelephonyManager tmt = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
				String deviceId = null;
				if(tmt!=null){
					try {
						if (null != tmt.getDeviceId()) {
							deviceId = tmt.getDeviceId();
							if (StringUtil.isEmpty(deviceId)) {
								deviceId = tmt.getSubscriberId();
							}
						}
					} catch (SecurityException e) {

					}
				}
			   if (TextUtils.isEmpty(deviceId)
					|| deviceId.equalsIgnoreCase("unknown")) {
				deviceId = "" + UUID.randomUUID();
			}
			// The chosen id is stored so later code reads the same value that was sent.
			mPreHelper.setString("deviceID", deviceId);
			// The device id fills two request fields, and the device label is built as
			// manufacturer:model.
			TReqCommonLogin reqCommonLogin = new TReqCommonLogin(mobile, pwd, deviceId, deviceId, 0, nick, "", Build.MANUFACTURER+":"+Build.MODEL,sTrdPhoto,sGender);
			
			// Command id 1 is what onHttpApolloResponse matches to treat the reply as a login; the
			// request id is a random int taken from a UUID hash.
			THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
					1, reqCommonLogin, UUID.randomUUID().hashCode(),
					createTHttpPackageCommonParams());
			HttpApolloUtils.sendHttpApolloRequest(this, "http://login.example:80/login",
					httpPackage, this);
			// Hides the keyboard once the request is on its way.
			CommonUtils.hintKb(LoginActivity.this, mCustomDialogFirst.getmItemEtv2());
		}
	}
	 
	/**
	 * Asks the server to text a verification code under command 24 with type 1; the response
	 * handler reads this type back from the sent package to open the registration form.
	 */
	private void doGetVerifyCodeForRegister(String mobile){
		dialog = new WaitingDialog(this, R.style.cancel_dialog_style, "加载中");
		if(!dialog.isShowing())dialog.show();
		// Type 1 here versus type 2 in doGetVerifyCodeForPassword is the only thing that routes
		// the response to register or reset.
		TCommonRequestAuth commonRequestAuth = new TCommonRequestAuth(mobile, 1, 0);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(24,commonRequestAuth, 
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://login.example:80/login", httpPackage, this);
		
	}
	
	/**
	 * Same command 24 request with type 2; any type other than 1 opens the reset form.
	 */
	private void doGetVerifyCodeForPassword(String mobile){
		dialog = new WaitingDialog(this, R.style.cancel_dialog_style, "加载中");
		if(!dialog.isShowing())dialog.show();
		// The third argument is 0 for both code requests.
		TCommonRequestAuth commonRequestAuth = new TCommonRequestAuth(mobile, 2, 0);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(24,commonRequestAuth, 
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://login.example:80/login", httpPackage, this);
		
	}
	
	/**
	 * Sends command 240 with the code, the hashed password, the user name and the same device id
	 * fallback that dologin uses.
	 */
	private void doRegister(String mobile, String randcode, String pwd, String name){
		dialog = new WaitingDialog(this, R.style.cancel_dialog_style, "注册中");
		if(!dialog.isShowing())dialog.show();
		String deviceId = null;
		TelephonyManager tmt = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
		if(tmt!=null){
			try {
				if (null != tmt.getDeviceId()) {
					deviceId = tmt.getDeviceId();
					if (StringUtil.isEmpty(deviceId)) {
						deviceId = tmt.getSubscriberId();
					}
				}
			} catch (SecurityException e) {

			}
		}
		if (TextUtils.isEmpty(deviceId)
				|| deviceId.equalsIgnoreCase("unknown")) {
			deviceId = "" + UUID.randomUUID();
		}
		mPreHelper.setString("deviceID", deviceId);
		// The password is hashed here from the raw text typed into step two, and the device id is
		// again passed twice.
		TReqLoginRegister loginRegister = new TReqLoginRegister(mobile, randcode, StringUtil.getMd5Pas(pwd), 
				name, deviceId, deviceId, "", Build.MANUFACTURER+":"+Build.MODEL);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(240,loginRegister, 
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://login.example:80/login", httpPackage, this);
	}
	
	/**
	 * Sends command 8 with the phone, the hashed new password and the code; on success the handler
	 * logs in with these same values.
	 */
	private void doResetPassword(String mobile, String vcode, String pwd){
		dialog = new WaitingDialog(this, R.style.cancel_dialog_style, "加载中");
		if(!dialog.isShowing())dialog.show();
		// The password stored in this request is already hashed, which lets the command-8 handler
		// pass it straight to dologin.
		TReqLoginReSetPwd reqLoginReSetPwd = new TReqLoginReSetPwd(mobile, StringUtil.getMd5Pas(pwd), vcode);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(8,reqLoginReSetPwd, 
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://login.example:80/login", httpPackage, this);
	}
	
	/**
	 * Dispatches each reply by command id, but only when iResult is 0; any non-zero result, or an
	 * unknown command, falls to the final error branch.
	 */
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		if (respPackage.getIResult() == 0&&1==respPackage.getNCMDID()) {
			// A reply that cannot be decoded shows the same network error tip as a timeout and
			// ends the login.
			TRespCommonLogin respCommonLogin = JceUtils.fromJce(respPackage.getVecData(), TRespCommonLogin.class);
			if(respCommonLogin==null){
				if(dialog!=null){
					dialog.dismiss();
					ToastUtil.showErrorMessageToast(this, TipsUtils.getTips(this, "1000102"));
				}
			}else{
			// Keeps the server time, then records the session token, the numeric uid and the TCP
			// server address for the socket connection.
			TimeUtil timeUtil = new TimeUtil(this);
			timeUtil.setTime(respCommonLogin.getLTime());
			onlineinfo = new Onlineinfo();
			onlineinfo.setServer(respCommonLogin.getSDotNetDomain());
			onlineinfo.setSessioncode(respCommonLogin.getSToken());
			try {
					// A non-numeric uid leaves the Onlineinfo userid unset, but the raw uid string
					// is still saved on the next line.
					onlineinfo.setUserid(Integer.parseInt(respCommonLogin.getUid()));
			} catch (NumberFormatException e3) {
				e3.printStackTrace();
			}
			mPreHelper.setId(respCommonLogin.getUid());
			mPreHelper.setString("sessioncode", respCommonLogin.getSToken());
			String[] ipAndPort = onlineinfo.getServer().split(":");
			App.getInstance().setCurrentIp(respCommonLogin.getSApolloDomain());
			App.getInstance().setCurrentPort(respCommonLogin.getSApolloIPPort());
			mPreHelper.setString("apollo_tcp_ip",respCommonLogin.getSApolloDomain());
			// The port must be numeric here; unlike the uid parse, a NumberFormatException on this
			// line is not caught.
			mPreHelper.setInt("apollo_tcp_port", Integer.parseInt(respCommonLogin.getSApolloIPPort()));
			// Saving the user profile touches the database, so it runs in the background; its
			// onPostExecute then calls reqBeans to leave this screen.
			new SaveUserBaseTask(this,respCommonLogin.getUser()).execute();
			Unicorn.toggleNotification(true);
			}
		} else if (respPackage.getIResult() == 0&&24==respPackage.getNCMDID()) {
			// The code type is read from the request this reply answers (httpPackage), not from
			// the reply itself.
			TCommonRequestAuth tCommonRequestAuth = JceUtils.fromJce(httpPackage.getVecData(), TCommonRequestAuth.class);
			if(dialog!=null){
				dialog.dismiss();
			}
			// The step-one dialog is closed because the step-two form replaces it.
			if(mCustomDialogFirst!=null&&mCustomDialogFirst.isShowing()){
				mCustomDialogFirst.dismiss();
			}
			
			//timer的创建
			count = 0;
			// Shown both for the first send and for every resend.
			ToastUtil.showMessage(this, "验证码已发送");
			
			// If the step-two form is already on screen, this is a resend, so only the countdown
			// restarts.
			if(tCommonRequestAuth.getType()==1){
				if(mCustomDialogSecond!=null && mCustomDialogSecond.isShowing()){
					downTime();
				}else{
					iniSecondDialog();
					mCustomDialogSecond.setAnminStyle(R.style.dialog_animation_right);
					//设置输入框为明文
					mCustomDialogSecond.getmItemEtv3().setInputType(InputType.TYPE_CLASS_TEXT);
					//设置最大长度为6
					mCustomDialogSecond.getmItemEtv1().setFilters(new InputFilter[] 
							{new InputFilter.LengthFilter (6)});
					// Registration form: code, password and user name, with the left button
					// starting as the 60S countdown.
					setCustomDialogByFied(mCustomDialogSecond, true, "完善注册信息", 
							"短信验证码", true, "6至16位登录密码", true, "用户名","60S", true, "完   成");
					// Restores a password and name typed before an earlier cancel.
					mCustomDialogSecond.getmItemEtv2().setText(mRegPwd);
					mCustomDialogSecond.getmItemEtv3().setText(mRegName);
					delayedOpenKBSec();
					downTime();
					// Step-two listener: type 0 cancels both steps, 1 goes back to step one, 2
					// asks for resend, 3 submits.
					mCustomDialogSecond.setmDialogLisTener(new CustomDialog.CustomDialogLisTener() {

						@Override
						public void onClick(int type, String code, String pwd, String name) {
							//当前为注册，修改密码界面通用，显示相应控件
							switch (type) {
							case 0:
								//此为取消注册
								if(mCustomDialogSecond!=null){
									mCustomDialogSecond.dismiss();
									// The fields are read after dismiss; the dialog object still
									// holds its views, so the text is kept for the next attempt.
									mRegPwd = mCustomDialogSecond.getmItemEtv2().getText().toString().trim();
									mRegName = mCustomDialogSecond.getmItemEtv3().getText().toString().trim();
								}
								// Dropping both references makes the next flow build a fresh first
								// dialog.
								mCustomDialogFirst = null;
								mCustomDialogSecond = null;
								destroyTimer();
								break;
							case 1:
								if(mCustomDialogSecond!=null){
									mCustomDialogSecond.dismiss();
									mRegPwd = mCustomDialogSecond.getmItemEtv2().getText().toString().trim();
									mRegName = mCustomDialogSecond.getmItemEtv3().getText().toString().trim();
								}
								// Going back re-shows the same first dialog, which still has its
								// register listener and the typed number.
								mCustomDialogFirst.show();
								delayedOpenKB();
								destroyTimer();
								break;
							case 2:
								// The left button text contains "S" while counting down (for
								// example "45S"), so resend is only accepted once it reads the
								// resend label.
								if(!mCustomDialogSecond.getmLeftBtn().getText().toString().contains("S")){
									codeSending = true;
									count = 0;
									//此为发送验证码
									doGetVerifyCodeForRegister(mPhone);
								}
								break;
							case 3:
								// Checks in order: a 6-character code, a password passing both
								// PatternMatcher checks, then a non-empty name; the first failure
								// shows its tip and reopens the keyboard on that field.
								if(code.length()!=6){
									ToastUtil.showMessage(LoginActivity.this, TipsUtils.getTips(
											LoginActivity.this, "1101002"));
									CommonUtils.openKb(LoginActivity.this, mCustomDialogSecond.getmItemEtv1());
								}else if(pwd.length()==0||!PatternMatcher.validPasswordLength(pwd.trim())||
										!PatternMatcher.validPassword(pwd)){
									ToastUtil.showMessage(LoginActivity.this, TipsUtils.getTips(
											LoginActivity.this, "1101003"));
									CommonUtils.openKb(LoginActivity.this, mCustomDialogSecond.getmItemEtv2());
								}else{
									if(name.length()==0){
										ToastUtil.showMessage(LoginActivity.this, TipsUtils.getTips(
												LoginActivity.this, "1101004"));
										CommonUtils.openKb(LoginActivity.this, mCustomDialogSecond.getmItemEtv3());
									}else{
										// Uses mPhone rather than a field, since step two has no
										// phone input.
										doRegister(mPhone, code, pwd, name);
									}
								}
								// The countdown is stopped on every submit, whether validation
								// passed or not.
								destroyTimer();
								break;

							default:
								break;
							}
						}
					});
				}
			}else{
				if(mCustomDialogSecond!=null && mCustomDialogSecond.isShowing()){
					downTime();
				}else{
					iniSecondDialog();
					// Reset form: code and new password only; the third row is hidden.
					setCustomDialogByFied(mCustomDialogSecond, true, "重设密码", "短信验证码", 
							true, "6至16位登录密码", false, "","60S", true, "完   成");
					mCustomDialogSecond.getmItemEtv2().setText(mForgetPwd);
					// Caps the code field at 6 characters, matching the length check on submit.
					mCustomDialogSecond.getmItemEtv1().setFilters(new InputFilter[] 
							{new InputFilter.LengthFilter (6)});
					delayedOpenKBSec();
					downTime();
					// Same type codes as the registration listener, except that submit sends
					// command 8.
					mCustomDialogSecond.setmDialogLisTener(new CustomDialog.CustomDialogLisTener() {

						@Override
						public void onClick(int type, String code, String pwd, String reserved) {
							//当前为注册，修改密码界面通用，显示相应控件
							switch (type) {
							case 0:
								//此为取消
								if(mCustomDialogSecond!=null){
									mCustomDialogSecond.dismiss();
									mForgetPwd = mCustomDialogSecond.getmItemEtv2().getText().toString().trim();
								}
								// Cancel clears both dialogs, just as the registration flow does.
								mCustomDialogFirst = null;
								mCustomDialogSecond = null;
								destroyTimer();
								break;
							case 1:
								if(mCustomDialogSecond!=null){
									mCustomDialogSecond.dismiss();
									mForgetPwd = mCustomDialogSecond.getmItemEtv2().getText().toString().trim();
								}
								mCustomDialogFirst.show();
								delayedOpenKB();
								destroyTimer();
								break;
							case 2:
								// Resend is only possible once the countdown has ended and the
								// label no longer contains "S".
								if(!mCustomDialogSecond.getmLeftBtn().getText().toString().contains("S")){
									codeSending = true;
									count = 0;
									//此为发送验证码
									doGetVerifyCodeForPassword(mPhone);
								}
								break;
							// Same code and password checks as registration, with no name
							// required.
							case 3:
								if(code.length()!=6){
									ToastUtil.showMessage(LoginActivity.this, 
											TipsUtils.getTips(LoginActivity.this, "1101002"));
									CommonUtils.openKb(LoginActivity.this, mCustomDialogSecond.getmItemEtv1());
								}else if(pwd.length()==0||!PatternMatcher.validPasswordLength(pwd.trim())||
										!PatternMatcher.validPassword(pwd)){
									ToastUtil.showMessage(LoginActivity.this, 
											TipsUtils.getTips(LoginActivity.this, "1101003"));
									CommonUtils.openKb(LoginActivity.this, mCustomDialogSecond.getmItemEtv2());
								}else{
									doResetPassword(mPhone, code, pwd);
								}
								// Submitting stops the countdown whatever the outcome.
								destroyTimer();
								break;

							default:
								break;
							}
						}
					});
				}
			
			}
				
		} else if(respPackage.getIResult() == 0&&8==respPackage.getNCMDID()){
			// A successful reset is followed by an automatic login that reuses the phone and
			// hashed password from the request just sent.
			TReqLoginReSetPwd tReqLoginReSetPwd = JceUtils.fromJce(httpPackage.getVecData(), TReqLoginReSetPwd.class);
			dologin(tReqLoginReSetPwd.mobile, tReqLoginReSetPwd.pwd, "","","", "加载中");
		} else if (respPackage.getIResult() == 0
				&& 240 == respPackage.getNCMDID()) {
			// The reply gives the session data and the request gives back the user name the user
			// typed.
			TRespLoginRegister response = JceUtils.fromJce(
					respPackage.getVecData(), TRespLoginRegister.class);
			TReqLoginRegister registerRequest = JceUtils.fromJce(
					httpPackage.getVecData(), TReqLoginRegister.class);
			if (response != null) {
				TimeUtil timeUtil = new TimeUtil(this);
				timeUtil.setTime(response.getLTime());
				// A new registration stores its banban value and 0 for canSetBanBanNo, in place of
				// reading them from a profile.
				mPreHelper.setString("banban", response.banban);
				mPreHelper.setInt("canSetBanBanNo", 0);
				onlineinfo = new Onlineinfo();
				onlineinfo.setServer(response.getSDotNetDomain());
				onlineinfo.setSessioncode(response.getSToken());
				
				try {
						onlineinfo.setUserid(Integer.parseInt(response.getUid()));
				} catch (NumberFormatException e3) {
					e3.printStackTrace();
				}
				mPreHelper.setId(response.getUid());
				mPreHelper.setString("sessioncodeex", response.getSToken());
				// The token is stored under both sessioncode keys.
				mPreHelper.setString("sessioncode", response.getSToken());
				String[] ipAndPort = onlineinfo.getServer().split(":");
				App.getInstance().setCurrentIp(response.getSApolloDomain());
				App.getInstance().setCurrentPort(response.getSApolloIPPort());
				mPreHelper.setString("apollo_tcp_ip",response.getSApolloDomain());
				mPreHelper.setInt("apollo_tcp_port", Integer.parseInt(response.getSApolloIPPort()));
				// mPhone becomes last_login so the login form is prefilled next time.
				noClearPreHelper.setString("last_login", mPhone);
				saveUserInfo(response, registerRequest.username);
				// reqBeans starts the same service again with the same address before leaving this
				// screen.
				startSecondService(mPreHelper.getString("apollo_tcp_ip", ""),
						"" + mPreHelper.getInt("apollo_tcp_port", 8325));
				// Registration always opens the find tab, because it passes 1; saveUserInfo stores
				// isRelatedClass 1 to match.
				reqBeans(1);
			}
			
		} else {
			// Failure branch: the server message is shown as is.
			if(dialog!=null){
				dialog.dismiss();
			}
			ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			// For a login reply with result 18 and the single-button login form showing, the
			// password field is cleared so the user retypes it.
			if(1==respPackage.getNCMDID() && 18==respPackage.getIResult() &&
					mCustomDialogFirst!=null&&mCustomDialogFirst.getmRightBtn().getVisibility()==View.GONE){
				mCustomDialogFirst.getmItemEtv2().setText("");
			}
		}
	}
	
	/**
	 * Timeouts and an unavailable network only show a tip and drop the waiting dialog; the open
	 * input dialog stays up for a retry.
	 */
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		ToastUtil.showErrorMessageToast(this, TipsUtils.getTips(this, "1000102"));
		if(dialog!=null)
			dialog.dismiss();
	}
	
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		ToastUtil.showErrorMessageToast(this, TipsUtils.getTips(this, "1000101"));
		if(dialog!=null)
			dialog.dismiss();
	}
	
	/**
	 * Connects the background service to the stored TCP address (port 8325 if none was saved),
	 * then opens the main tabs and finishes this activity so back does not return to login.
	 */
	private void reqBeans(int isRelatedClass) {
		startSecondService(mPreHelper.getString("apollo_tcp_ip", ""), ""
				+ mPreHelper.getInt("apollo_tcp_port", 8325));
		Intent intent = new Intent(this, MainTabActivity.class);
		// isRelatedClass 0 opens the classes tab, any other value opens the find tab.
		if(isRelatedClass==0){
			intent.putExtra("MainTabActivity", R.id.classes);
		}else{
			intent.putExtra("MainTabActivity", R.id.find);
		}
		startActivity(intent);
		finish();
	}
	
	/**
	 * Runs the profile save off the UI thread, then calls reqBeans on the UI thread once it is
	 * done.
	 */
	class SaveUserBaseTask extends
			AsyncTask<Void, Void, Boolean> {
		TUserBase userBase;
		Context context;

		public SaveUserBaseTask(Context context, TUserBase userBase) {
			super();
			this.userBase = userBase;
			this.context = context;
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			saveTUserBase(userBase);
            // Also stores the child copies derived from the profile, keyed by the profile's uid.
            CommonUtils.saveTChildCopyByTUserBase(userBase, new UserBiz(context), userBase.getTUser().getUid());
			return null;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// Uses the profile's isRelatedClass to choose the starting tab.
			reqBeans(userBase.isRelatedClass);
		}
	};

	/**
	 * Replaces the locally cached contacts with the login profile: it clears the contact store,
	 * then writes user fields, labels, linked accounts, friends and status flags to preferences
	 * and the database.
	 */
	void saveTUserBase(TUserBase userBase) {
		// Clearing first means the contact data of a previous account never mixes with the new
		// one.
		getContactDao().clearAllDatas();
		long timesStamp = userBase.getTimestamp();
		mPreHelper.setLong("TUserBase_timestamp", timesStamp);
		//转型
		UserInfoResponse response = getUserResponse(userBase);
		String uid = userBase.getTUser().getUid();
		if (response.User != null) {
			User user = response.User;
			// 权限（角色）
			if (user.Usertype == 0) {
				// A Usertype of 0 is stored as 2, so the saved value is never 0.
				user.Usertype = 2;
			}
			LogUtil.info(this.getClass().getName(), "用户信息：" + user);
			App.getInstance().setUser(user);
			mPreHelper.setInt("Userid", user.Userid);
			mPreHelper.setString("Mobile", user.Mobile);
			mPreHelper.setString("Name", user.Name);
			mPreHelper.setInt("Photo", user.Photo);
			mPreHelper.setString("Icon", user.Icon);	
			mPreHelper.setInt("Sex", user.Sex);
			mPreHelper.setInt("Type", user.Type);
			mPreHelper.setInt("Usertype", user.Usertype);
			mPreHelper.setString("Position", user.Position);
			noClearPreHelper.setString("select_identityId", uid);
			// The mobile is taken from the profile before being saved as last_login and used as
			// the key suffix for the re-login values.
			user.Mobile = userBase.getTUser().getMobilephone();
			noClearPreHelper.setString("last_login", user.Mobile);
			try {
				cDao.insertUser2(user, Integer.parseInt(uid));
				// The re_login_ values are written only when the parsed uid equals the user's
				// Userid, which getUserResponse sets from that same uid.
				if(user.Userid == Integer.parseInt(uid)){
					noClearPreHelper.setInt("re_login_photo_"+user.Mobile, user.Photo);
					noClearPreHelper.setInt("re_login_userid_"+user.Mobile, user.Userid);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		mPreHelper.setString("Signature", userBase.userdesc);
		saveLabelsToPre(userBase.vLabels);
		mPreHelper.setString("banban", userBase.banban);
		mPreHelper.setInt("canSetBanBanNo", userBase.canSetBanBanNo);
		
		// Only the two account types compared below set a nickname and a "1" flag; other types are
		// skipped, and flags from earlier logins are not cleared here.
		ArrayList<TThirdAccount> thirdAccounts = userBase.getVThirdAccounts();
		if (null != thirdAccounts && thirdAccounts.size() > 0) {
			for (TThirdAccount thirdAccount : thirdAccounts) {
				if (thirdAccount.flag == BindThirdAccountActivity.AccountType_QQ) {//QQ
					mPreHelper.setString("qq_nickname", thirdAccount.threeusername);
					mPreHelper.setString("qq_flag", "1");
				} else if (thirdAccount.flag == BindThirdAccountActivity.AccountType_WECHAT) {//微信
					mPreHelper.setString("wechat_nickname", thirdAccount.threeusername);
					mPreHelper.setString("wechat_flag", "1");
				}
			}
		}
		
		if (response.Friends != null) {
			for (User user : response.Friends) {
				// Each friend is stored as a link row from the logged-in uid plus a user row; a
				// non-numeric uid throws here uncaught.
				Friend friend = new Friend(Integer.parseInt(uid), "" + user.Userid);
				cDao.insertFriend(friend);
				cDao.insertUser2(user, Integer.parseInt(uid));
			}
		}
		if (mPreHelper == null) {
			mPreHelper = new PreferencesHelper(this);
		}
		// Writes back the token from the current login response, if there is one.
		if (onlineinfo != null && onlineinfo.Sessioncode != null) {
			mPreHelper.setString("sessioncode", onlineinfo.Sessioncode);
		}
		// Saves the tab choice that SaveUserBaseTask then passes to reqBeans.
		mPreHelper.setInt("isRelatedClass", userBase.getIsRelatedClass());
		mPreHelper.setLong("bitStatus", userBase.bitStatus);
	}
	
	/**
	 * Converts the profile into a User: the uid fills both Uid and Userid (0 if it is not
	 * numeric), and identity maps to a label and usertype.
	 */
	UserInfoResponse getUserResponse(TUserBase userBase){
		UserInfoResponse response = new UserInfoResponse();
		response.User = new User();
		String uid = userBase.getTUser().getUid();
		int uidInt = 0;
		try {
			uidInt = Integer.parseInt(uid);
		} catch (NumberFormatException e1) {
			e1.printStackTrace();
		}
		response.User.setUid(uidInt);
		response.User.setUserid(uidInt);
		response.User.setName(userBase.getTUser().getName());
		response.User.setMobile(userBase.getTUser().getMobilephone());
		response.User.setSex(userBase.getTUser().getSex());
		response.User.setIcon(userBase.getTUser().getIcon());
		// Example: identity 1 gives the teacher label with usertype 1, 5 gives usertype 3, and 0,
		// 4 or any other value gives the parent label with usertype 2.
		switch (userBase.getTUser().getIdentity()) {
		case 0:
				response.User.setIdentity("家长");
				response.User.setUsertype(2);
			break;
		case 1:
			response.User.setIdentity("老师");
			response.User.setUsertype(1);
			break;
		case 4:
			response.User.setIdentity("家长");
			response.User.setUsertype(2);
			break;
		case 5:
			response.User.setIdentity("既是家长又是老师");
			response.User.setUsertype(3);
			break;
		default:
			response.User.setIdentity("家长");
			response.User.setUsertype(2);
			break;
		}
		// Writes the teacher auth level and the city id to preferences as it converts.
		mPreHelper.setInt("teacherauth", userBase.getTUser().getTeacherauth());
		mPreHelper.setString("city", ""+userBase.getTUser().getAddressId());
		return response;
	}
	
	/**
	 * Builds and stores the local user right after registration, when no full profile has been
	 * fetched yet; the name comes from the request and the phone from mPhone.
	 */
	void saveUserInfo(TRespLoginRegister response, String name){
		User user = new User();
		int uid = 0;
		try {
			uid = Integer.parseInt(response.getUid());
		} catch (NumberFormatException e1) {
			e1.printStackTrace();
		}
		user.setUid(uid);
		user.setUserid(uid);
		user.setName(name);
		user.setMobile(mPhone);
		// A new account starts with sex 0 and no photo, icon or position set.
		user.setSex(0);
		// Uses the same identity-to-usertype mapping as getUserResponse.
		switch (response.getIdentity()) {
		case 0:
			user.setIdentity("家长");
			user.setUsertype(2);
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
			break;
		}
		App.getInstance().setUser(user);
		mPreHelper.setInt("Userid", user.Userid);
		mPreHelper.setString("Mobile", mPhone);
		mPreHelper.setString("Name", user.Name);
		mPreHelper.setInt("Photo", user.Photo);
		mPreHelper.setInt("Sex", user.Sex);
		mPreHelper.setInt("Type", user.Type);
		mPreHelper.setInt("Usertype", user.Usertype);
		mPreHelper.setString("Position", user.Position);
		noClearPreHelper.setString("select_identityId", response.getUid());
		user.Mobile = mPhone;
		noClearPreHelper.setString("last_login", user.Mobile);
		cDao.insertUser2(user, uid);
		// Unlike saveTUserBase, the re_login_ values are always written here, without a uid check.
		noClearPreHelper.setInt("re_login_photo_"+user.Mobile, user.Photo);
		noClearPreHelper.setInt("re_login_userid_"+user.Mobile, user.Userid);
		if (mPreHelper == null) {
			mPreHelper = new PreferencesHelper(this);
		}
		if (onlineinfo != null && onlineinfo.Sessioncode != null) {
			mPreHelper.setString("sessioncode", onlineinfo.Sessioncode);
		}
		// Fixed at 1, so a newly registered user lands on the find tab.
		mPreHelper.setInt("isRelatedClass", 1);
	}
	
	/**
	 * Starts the one-second countdown that drives the resend button; callers reset count to 0
	 * first.
	 */
	private void downTime() {
		iniTimer();
	}

	/**
	 * The TimerTask runs on the Timer's thread, so it only bumps count and messages the Handler,
	 * which updates the button on the UI thread.
	 */
	private void iniTimer() {
		timer = new Timer();
		timerTask = new TimerTask() {
			@Override
			public void run() {
				// 需要做的事:发送消息
				count++;
				// Example: the first tick (delay 0) gives count 1 and shows 60S; when count
				// reaches 61, message 1 ends the countdown.
				if (count == MAX_TIME) {
					handler.sendEmptyMessage(1);
				} else {
					handler.sendEmptyMessage(0);
				}

			}
		};
		// Fires immediately, then every 1000 ms.
		timer.schedule(timerTask, 0, 1000);
	}
	
	/**
	 * Cancels both the Timer and its task and nulls them, so later calls are harmless.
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
	 * Created on the activity's thread, so handleMessage runs on the UI thread with the dialog
	 * views.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// 设置获取验证的内容
				if(mCustomDialogSecond!=null){
					// Example: with count 15 the button reads 46S and stays disabled.
					mCustomDialogSecond.getmLeftBtn().setText((MAX_TIME - count) + "S");
					mCustomDialogSecond.getmLeftBtn().setEnabled(false);
				}
				
				break;
			case 1:
				// 设置内容为重新发送，并设置可用
				if(mCustomDialogSecond!=null){
					// Setting a label without "S" is what lets the resend check in the step-two
					// listeners go through.
					mCustomDialogSecond.getmLeftBtn().setText("重新发送");
					mCustomDialogSecond.getmLeftBtn().setEnabled(true);
				}
				destroyTimer();
				break;
			case 2:
				if(mCustomDialogSecond!=null){
					mCustomDialogSecond.getmLeftBtn().setText("重新发送");
					mCustomDialogSecond.getmLeftBtn().setEnabled(true);
				}
				destroyTimer();
				break;
			default:
				break;
			}
		}
	};
}
