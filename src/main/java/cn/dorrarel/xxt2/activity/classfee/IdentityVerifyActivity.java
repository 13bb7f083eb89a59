/*
 * Lets the user enter a six-digit payment password and, once six characters are typed, sends it
 * hashed by StringUtil.getMd5PasPay as command 1452; on success it opens WithdrawMoneyActivity
 * with the class id and stored mobile, then finishes. A second path sends an SMS code request
 * (command 24) and starts a 61-tick countdown: a Timer thread counts seconds and posts message
 * codes to a Handler, which updates the views on the main thread. The isSendCode flag marks a code
 * request in flight, so the failure callbacks reset the countdown views only for that request.
 * Every network callback dismisses the waiting dialog.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.activity.setting.wallet.VerifyCodeActivity;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.OnTextWatcherListener;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.PasswordInputView;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TCommonRequestAuth;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqVerifyPersonalWalletPassWord;
import com.qt.Apollo.TRespPackage;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Acts as the click listener for its own buttons and is passed as the callback to
 * sendHttpApolloRequest, whose replies arrive in the onHttpApollo* overrides below.
 */
public class IdentityVerifyActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Number of timer ticks before the resend button comes back; ticks start at zero delay, one
	 * per second, so tick 61 lands 60 seconds after sending.
	 */
	private static final int MAX_TIME = 61;// 短信验证时间
	private PreferencesHelper mHelper;
	private Button mBtnNext, mBtnSendVerify, mBtnVerifyClear;
	private Timer timer;
	private TimerTask timerTask;
	/**
	 * Set in doSendVerifyCode and cleared by any reply or failure, so a timeout on a password
	 * request leaves a running countdown alone.
	 */
	private boolean isSendCode = false;
	private TextView mTvWarn;

	private PasswordInputView mEditVerify;
	private String mobile;
	private TextView mTvMobileTips;
	private ProgressDialog mDialog;
	/**
	 * Read from the "cid" intent extra (default 0) and only forwarded to WithdrawMoneyActivity.
	 */
	private int cid;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.layout_identity_verify);
		initViews();
		initData();
	}

	private void initViews() {
		setTopTitle(R.string.identity_verify);
		showLeftIconButton();
		getLeftIconButton().setText("");
		mTvMobileTips = (TextView) ViewHolder.generateViewById(this,
				R.id.tv_mobile_tips);
		mTvWarn = (TextView) ViewHolder.generateViewById(this,
				R.id.sms_accept_warn);
		mBtnSendVerify = (Button) ViewHolder.generateViewById(this,
				R.id.verify_send_again);
		mBtnNext = (Button) ViewHolder.generateViewById(this,
				R.id.btn_next);

		mBtnVerifyClear = (Button) ViewHolder.generateViewById(this,
				R.id.btn_number_clear);
		mEditVerify = (PasswordInputView) ViewHolder.generateViewById(this,
				R.id.passwordInputView);

		mBtnVerifyClear.setVisibility(View.GONE);
		mBtnNext.setOnClickListener(this);
		mBtnSendVerify.setOnClickListener(this);
		mBtnVerifyClear.setOnClickListener(this);
		findViewById(R.id.find_pwd).setOnClickListener(this);
		// Keeps the drawn dot count in step with the text and submits automatically at six or more
		// characters, so the next button is not needed for a full entry.
		mEditVerify.addTextChangedListener(new OnTextWatcherListener() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				super.onTextChanged(s, start, before, count);
				mEditVerify.setTextLength(s.toString().length());
				// setTextLength alone does not redraw; invalidate forces the view to show the new
				// count.
				mEditVerify.invalidate();
				if (s.toString().length()>=6) {
					doNext();
				}
			}
		});
		// The keyboard is opened at once for typing and closed again in finish.
		CommonUtils.openKb(this, mEditVerify);
	}

	private void initData() {
		mHelper = new PreferencesHelper(this);
		cid = getIntent().getIntExtra("cid", 0);
		// Empty when no mobile is stored; used for the SMS request and forwarded as the "phone"
		// extra.
		mobile = mHelper.getString("Mobile", "");
		mTvMobileTips.setText("请输入支付密码");
	}

	private void updateBtnNext() {
		if (mEditVerify.getText().length()> 0) {
			mBtnNext.setEnabled(true);
		} else {
			mBtnNext.setEnabled(false);
		}
	}
	private void doSendVerifyCode() {
		isSendCode = true;
		mTvWarn.setVisibility(View.VISIBLE);
		mBtnSendVerify.setVisibility(View.INVISIBLE);
		// Resetting count before starting a new timer makes a repeated send count down from 60
		// again instead of resuming.
		count = 0;
		downTime();
		TCommonRequestAuth reqVerifyCode = new TCommonRequestAuth(
				mobile,
				4, 1);
		THttpPackage httpReq = HttpApolloUtils.createHttpPackage(
				24, reqVerifyCode,
				UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://api.service.example:80/login", httpReq, this);
	
	}
	private void doNext() {
		// The dialog is shown before sending; each of the three callbacks hides it again.
		showProDialog();
		TReqVerifyPersonalWalletPassWord req = new TReqVerifyPersonalWalletPassWord(StringUtil.getMd5PasPay(mEditVerify.getText().toString().trim()));
		THttpPackage httpReq = HttpApolloUtils.createHttpPackage(
				1452, req,
				UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://api.service.example:80/bean", httpReq, this);
	}
	/**
	 * TimerTask.run executes on the Timer's own thread, so it only posts message codes and leaves
	 * all view changes to the handler.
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
		// Zero delay means the first tick fires immediately: count becomes 1 and the label reads
		// "60秒后重新发送".
		timer.schedule(timerTask, 0, 1000);
	}
	/**
	 * Nulls both references after cancelling, so the calls from the handler and again from
	 * onDestroy are harmless.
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
	 * Ticks since the last send; incremented on the timer thread and read in the handler.
	 */
	private int count = 0;
	/**
	 * Message 0 updates the countdown, 1 ends it normally, 2 ends it after a failed code request;
	 * 1 and 2 both restore the send button and stop the timer, only 1 also resets its label.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				mTvWarn.setVisibility(View.VISIBLE);
				mBtnSendVerify.setVisibility(View.INVISIBLE);
				// Example: at count 15 this shows "46秒后重新发送"; at count 60 it shows 1 second, and
				// tick 61 sends message 1 instead.
				mTvWarn.setText((61 - count) + "秒后重新发送");

				break;
			case 1:
				mBtnSendVerify.setText("获取验证码");
				mTvWarn.setVisibility(View.INVISIBLE);
				mBtnSendVerify.setVisibility(View.VISIBLE);
				mBtnSendVerify.setOnClickListener(IdentityVerifyActivity.this);
				destroyTimer();
				break;
			case 2:
				// 获取验证码失败时恢复发送按钮的显示和点击事件
				mTvWarn.setVisibility(View.INVISIBLE);
				mBtnSendVerify.setVisibility(View.VISIBLE);
				mBtnSendVerify.setOnClickListener(IdentityVerifyActivity.this);
				destroyTimer();
				break;
			default:
				break;
			}
		};
	};
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_next:
			doNext();
			break;
		case R.id.find_pwd:
			Intent intent = new Intent(IdentityVerifyActivity.this,
					VerifyCodeActivity.class);
			// Same extra as the forgot-password action in the 12203 dialog, so both routes open
			// the same screen.
			intent.putExtra("flag", 4);
			startActivity(intent);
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
	public void onHttpApolloNetUnavialable(THttpPackage reqHttpPackage) {
		super.onHttpApolloNetUnavialable(reqHttpPackage);
		hideProDialog();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
		// Only an in-flight code request resets the countdown; a failed password request just
		// shows the toast.
		if (isSendCode) {
			handler.sendEmptyMessage(2);
			isSendCode = false;
		}
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respHttpPackage,
			THttpPackage reqHttpPackage) {
		super.onHttpApolloResponse(respHttpPackage, reqHttpPackage);

		hideProDialog();
		// A null response cannot be matched to a command, so the countdown views are reset
		// whichever request it was.
		if (respHttpPackage == null) {
			handler.sendEmptyMessage(2);
			isSendCode = false;
			return;
		} 
			
		// The command id echoes the one used when sending, so it tells which request this reply
		// answers.
		switch (respHttpPackage.getNCMDID()) {
		case 24:
			if (respHttpPackage != null
					&& respHttpPackage.getIResult() == 0) {
				isSendCode = false;
			} else {
				handler.sendEmptyMessage(2);
				isSendCode = false;
				ToastUtil.showErrorMessageToast(IdentityVerifyActivity.this, respHttpPackage.getSMessage());
			}
			break;
		case 1452:
			// 支付密码验证成功后进入提现页面
			if (respHttpPackage.getIResult() == 0 && respHttpPackage != null) {
				Intent intent = new Intent();
				intent.setClass(this, WithdrawMoneyActivity.class);
				intent.putExtra("cid", cid);
				intent.putExtra("phone", mobile);
				startActivity(intent);
				finish();
			} else if(12203 == respHttpPackage.getIResult()){
				mEditVerify.setText("");
				NotiDialog notiDialog = new NotiDialog(this, respHttpPackage.getSMessage());
				notiDialog.show();
				notiDialog.setOkButtonText("忘记密码");
				notiDialog.setOkButton(getResources().getColor(R.color.notify_content));
				notiDialog.setPositiveListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						Intent intent = new Intent(IdentityVerifyActivity.this,
								VerifyCodeActivity.class);
						intent.putExtra("flag", 4);
						startActivity(intent);
					}
				}).setNegativeListener(null);
				
			} else {
				ToastUtil.showErrorMessageToast(IdentityVerifyActivity.this, respHttpPackage.getSMessage());
			}
			break;
		case 23:
			// Results 27 and 28 show the expired-code and wrong-code strings in a dialog; 0
			// follows the same success path as command 1452.
			switch (respHttpPackage.getIResult()) {
			case 0: // 成功
				Intent intent = new Intent();
				intent.setClass(this, WithdrawMoneyActivity.class);
				intent.putExtra("cid", cid);
				intent.putExtra("phone", mobile);
				startActivity(intent);
				finish();
				break;
			case 27: // 验证码过期
				ToastUtil.showErrorMessageDialog(IdentityVerifyActivity.this, getResources().getString(R.string.authcode_out_of_die));
				break;
			case 28: // 验证码错误
				ToastUtil.showErrorMessageDialog(IdentityVerifyActivity.this, getResources().getString(R.string.authcode_error));
				break;
			default:
				ToastUtil.showErrorMessageToast(IdentityVerifyActivity.this, respHttpPackage.getSMessage());
				break;
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void onHttpApolloTimeout(THttpPackage reqHttpPackage) {
		super.onHttpApolloTimeout(reqHttpPackage);
		hideProDialog();
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
		if (isSendCode) {
			handler.sendEmptyMessage(2);
			isSendCode = false;
		}
	}
	/**
	 * The WaitingDialog is created once and reused; the isShowing check keeps a second request
	 * from showing it twice.
	 */
	private void showProDialog() {
		if (mDialog == null) {
			mDialog = new WaitingDialog(this, R.style.cancel_dialog_style,
					getResources().getString(R.string.request_loading));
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
		CommonUtils.closeKB(this);
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyTimer();
	}

}
