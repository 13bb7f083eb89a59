/*
 * Runs the SMS verification step that comes before a pay-password screen. It shows the stored
 * mobile number masked, requests a code (command 24) when the send button is tapped, and checks
 * the typed code (command 23) when Next is tapped. A Timer thread counts seconds and posts
 * messages to a Handler, and only the Handler touches the countdown views. Network callbacks from
 * the base activity branch on the response's command id. A successful check forwards flag,
 * isfinish, bean and cid to SetPayPasswordActivity and closes this screen.
 */
package cn.dorrarel.xxt2.activity.setting.wallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.activity.setting.VerifyForBindPhoneActivity;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.OnTextWatcherListener;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TCommonRequestAuth;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqCheckMobileAuthCode;
import com.qt.Apollo.TRespPackage;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

public class VerifyCodeActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Values of the "flag" extra. They choose the title and are passed unchanged to
	 * SetPayPasswordActivity, and any unknown value gets the set-password title.
	 */
	public static final int PWD_FLAG_SET = 1;
	public static final int PWD_FLAG_CHANGE = 2;
	public static final int PWD_FLAG_FIND = 3;
	public static final int PWD_FLAG_FORGET = 4;

	private TextView mTvMobileTips;
	private ProgressDialog mDialog;
	private PreferencesHelper mHelper;
	private String mobile;
	private Button mBtnSendVerify;
	private TextView mTvWarn;
	private Button mBtnNext;
	private Button mBtnVerifyClear;
	private EditText mEditVerify;

	/**
	 * True from a send request until its outcome; the failure callbacks use it to decide whether
	 * to stop the countdown and show the send button again.
	 */
	private boolean isSendCode = false;
	/**
	 * Seconds since the last send. The label shows MAX_TIME - count, so the first tick (count 1)
	 * shows 60 and the tick at count 60 shows 1. At count 61 message 1 ends the countdown.
	 */
	private int count = 0;
	private static final int MAX_TIME = 61;
	private Timer timer;
	private TimerTask timerTask;
	private int PWD_FLAG;
	
	private int bean;
	private int cid;
	private int mIsFinish = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.layout_verify_code);
		initViews();
		initData();
	}

	private void initViews() {
		// Defaults to PWD_FLAG_SET when the intent has no flag. It is read here because the title
		// depends on it.
		PWD_FLAG = getIntent().getIntExtra("flag", PWD_FLAG_SET);
		mIsFinish = getIntent().getIntExtra("isfinish", 0);
		setTopTitle(getTitleByFlag(PWD_FLAG));
		showLeftIconButton();
		getLeftIconButton().setText("");
		mTvMobileTips = (TextView) ViewHolder.generateViewById(this, R.id.tv_mobile_tips);
		mTvWarn = (TextView) ViewHolder.generateViewById(this, R.id.sms_accept_warn);
		mBtnSendVerify = (Button) ViewHolder.generateViewById(this, R.id.verify_send_again);
		mBtnNext = (Button) ViewHolder.generateViewById(this, R.id.btn_next);
		mBtnVerifyClear = (Button) ViewHolder.generateViewById(this, R.id.btn_number_clear);
		mEditVerify = (EditText) ViewHolder.generateViewById(this, R.id.edit_verify_number);
		// Starts out GONE. The watcher below shows the button while there is text and makes it
		// INVISIBLE, keeping its space, once the field is emptied.
		mBtnVerifyClear.setVisibility(View.GONE);
		
		mBtnNext.setOnClickListener(this);
		mBtnSendVerify.setOnClickListener(this);
		mBtnVerifyClear.setOnClickListener(this);
		mEditVerify.addTextChangedListener(new OnTextWatcherListener() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				super.onTextChanged(s, start, before, count);
				if(s.toString().length() > 0){
					mBtnVerifyClear.setVisibility(View.VISIBLE);
				}else{
					mBtnVerifyClear.setVisibility(View.INVISIBLE);
				}
				// Next is enabled only while the code field holds at least one character.
				updateBtnNext();
			}
		});
	}

	private String getTitleByFlag(int flag) {
		String s = null;
		switch (flag) {
		case PWD_FLAG_CHANGE:
			s = "修改支付密码";
			break;
		case PWD_FLAG_FIND:
			s = "找回密码";
			break;
		case PWD_FLAG_FORGET:
			s = "忘记密码";
			break;
		case PWD_FLAG_SET:
		default:
			s = "设置密码";
			break;
		}
		return s;
	}

	private void initData() {
		mHelper = new PreferencesHelper(this);
		mobile = mHelper.getString("Mobile", "");
		if (!StringUtil.isEmpty(mobile)) {
			// Keeps the first three and last four characters, e.g. 13812345678 becomes
			// 138****5678.
			String subM = mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4, mobile.length());
			String tips = getResources().getString(R.string.identity_verify_mobile_tips, subM);
			SpannableString spann = new SpannableString(tips);
			// Colours only the masked number inside the formatted tip, located by indexOf.
			spann.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintheme)), tips.indexOf(subM),
					tips.indexOf(subM) + subM.length(), SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			mTvMobileTips.setText(spann);
		} else {
			// With no stored mobile, the positive button closes this screen and the negative one,
			// labelled with the setting text, opens VerifyForBindPhoneActivity and then closes
			// this screen.
			NotiDialog dialog = new NotiDialog(this,getResources().getString(R.string.bind_mobile));
			dialog.show();
			dialog.setCancelButtonText(getResources().getString(R.string.setting));
			dialog.setOkButton(getResources().getColor(R.color.notify_content));
			dialog.setOkButtonText(getResources().getString(R.string.good));
			dialog.setPositiveListener(new View.OnClickListener() {
				public void onClick(View v) {
					VerifyCodeActivity.this.finish();
				}
			}).setNegativeListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(VerifyCodeActivity.this, VerifyForBindPhoneActivity.class);
					startActivity(intent);
					finish();
				}
			});
		}
		
		// bean and cid are not used here; they are only passed on to SetPayPasswordActivity.
		bean = getIntent().getIntExtra("bean", 0);
		cid = getIntent().getIntExtra("cid", 0);
	}
	
	private void updateBtnNext(){
		if(mEditVerify.getText().length() > 0){
			mBtnNext.setEnabled(true);
		}else{
			mBtnNext.setEnabled(false);
		}
	}

	/**
	 * The send button is hidden and the countdown restarted from count 0 before the request goes
	 * out, so it can't be tapped again while the request is pending.
	 */
	private void doSendVerifyCode() {
		isSendCode = true;
		mTvWarn.setVisibility(View.VISIBLE);
		mBtnSendVerify.setVisibility(View.INVISIBLE);
		count = 0;
		downTime();
		TCommonRequestAuth commonRequestAuth = new TCommonRequestAuth(mobile, 8, 1);
		// The response comes back through onHttpApolloResponse with command id 24.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(24,
				commonRequestAuth, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.service.example:80/login", httpPackage, this);
	}

	private void doNext() {
		showProDialog();
		// The typed code is trimmed before sending; the reply arrives as command 23.
		TReqCheckMobileAuthCode request = new TReqCheckMobileAuthCode(mobile, 8, mEditVerify.getText().toString().trim());
		THttpPackage package1 = HttpApolloUtils.createHttpPackage(23, request, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.service.example:80/login", package1, this);
	}

	/**
	 * Created on the main thread, so handleMessage runs there. 0 is a countdown tick, 1 means the
	 * countdown finished, and 2 means sending failed. Both 1 and 2 stop the timer and show the
	 * send button, and 1 also resets its label.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				mTvWarn.setVisibility(View.VISIBLE);
				mBtnSendVerify.setVisibility(View.INVISIBLE);
				mTvWarn.setText((MAX_TIME - count) + "秒后重新发送");
				break;
			case 1:
				mBtnSendVerify.setText("获取验证码");
				mTvWarn.setVisibility(View.INVISIBLE);
				mBtnSendVerify.setVisibility(View.VISIBLE);
				mBtnSendVerify.setOnClickListener(VerifyCodeActivity.this);
				destroyTimer();
				break;
			case 2:
				mTvWarn.setVisibility(View.INVISIBLE);
				mBtnSendVerify.setVisibility(View.VISIBLE);
				mBtnSendVerify.setOnClickListener(VerifyCodeActivity.this);
				destroyTimer();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * The timer thread only increments count and posts messages. It fires immediately and then
	 * every 1000 ms until destroyTimer cancels it.
	 */
	private void downTime() {
		timer = new Timer();
		timerTask = new TimerTask() {
			public void run() {
				count++;
				if (count == MAX_TIME)
					handler.sendEmptyMessage(1);
				else
					handler.sendEmptyMessage(0);
			}
		};
		timer.schedule(timerTask, 0, 1000);
	}

	/**
	 * Null checks let this run more than once, from messages 1 and 2 and from onDestroy.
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

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			 doNext();
			 break;
		case R.id.verify_send_again:
			 doSendVerifyCode();
			 break;
		case R.id.btn_number_clear:
			 mEditVerify.setText("");
			 break;
		default:
			 break;
		}
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		hideProDialog();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
		// Only a pending send needs its button restored; a failed code check leaves the countdown
		// as it is.
		if (isSendCode) {
			handler.sendEmptyMessage(2);
			isSendCode = false;
		} 
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		hideProDialog();
		// A null response is handled like a failed send, whichever request it answered.
		if (respPackage == null) {
			handler.sendEmptyMessage(2);
			isSendCode = false;
		} else {
			switch (respPackage.getNCMDID()) {
			case 24:
				if (respPackage.getIResult() == 0) {
					// On success the countdown keeps running; only the pending flag is cleared.
					isSendCode = false;
					ToastUtil.showErrorMessageToast(this, "验证码已发送");
				} else {
					handler.sendEmptyMessage(2);
					isSendCode = false;
					// Result 61 is shown as a dialog and every other failure as a toast, both with
					// the server's message.
					if(61 == respPackage.getIResult()){
						ToastUtil.showErrorMessageDialog(this, respPackage.getSMessage());
					}else{
						ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
					}
				}
				break;
			case 23:
				if (respPackage.getIResult() == 0) {
					Intent intent = new Intent();
					intent.setClass(this, SetPayPasswordActivity.class);
					intent.putExtra("flag", PWD_FLAG);
					intent.putExtra("isfinish", mIsFinish);
					intent.putExtra("bean", bean);
					intent.putExtra("cid", cid);
					startActivity(intent);
					finish();
				} else {
					// Results 27 and 28 are shown with local strings; any other failure shows the
					// server's message.
					if(27 == respPackage.getIResult()) {
						ToastUtil.showErrorMessageToast(this,getResources().getString(R.string.authcode_out_of_die));
					  } else if(28 == respPackage.getIResult()){
						ToastUtil.showErrorMessageToast(this, getResources().getString(R.string.authcode_error));
					  }else{
					    ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
					  }
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		hideProDialog();
		// A timed-out send also gets a dialog and its button back; a timed-out code check only
		// gets a toast.
		if(isSendCode) {
			ToastUtil.showErrorMessageDialog(this, TipsUtils.getTips(this, "1000102"));
			handler.sendEmptyMessage(2);
			isSendCode = false;
		}else {
			ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
		}
	}

	/**
	 * Created once and reused. Only doNext shows it, but every callback hides it.
	 */
	private void showProDialog() {
		if (mDialog == null) {
			mDialog = new WaitingDialog(this, R.style.cancel_dialog_style, getResources().getString(R.string.request_loading));
		}
		if (!mDialog.isShowing()) {
			mDialog.show();
		}
	}

	private void hideProDialog() {
		if (mDialog != null && mDialog.isShowing()) {
			mDialog.dismiss();
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		// Closes the soft keyboard on every exit path.
		CommonUtils.closeKB(this);
	}
	

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the timer so it no longer posts ticks after the screen is gone.
		destroyTimer();
	}

}
