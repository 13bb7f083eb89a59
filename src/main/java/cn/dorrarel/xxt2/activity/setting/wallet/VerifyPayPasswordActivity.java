/*
 * Verifies the old wallet pay password before a change. As soon as the PasswordInputView holds six
 * characters, the hashed text is sent as command 1452. Success opens SetPayPasswordActivity with
 * PWD_FLAG_CHANGE and closes this screen. Failure, an unreachable network or a timeout each clears
 * the input and restores the prompt. The right-hand button leads to VerifyCodeActivity with
 * PWD_FLAG_FIND instead.
 */
package cn.dorrarel.xxt2.activity.setting.wallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.PasswordInputView;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqVerifyPersonalWalletPassWord;
import com.qt.Apollo.TRespPackage;

import java.util.UUID;

public class VerifyPayPasswordActivity extends BaseActivity {
	private PasswordInputView mPasswordInputView;
	private TextView mTipsTv;
	private ProgressDialog mDialog;
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_setpay_pwd);
		initViews();
		initData();
	}
	
	private void initViews() {
		setTopTitle("修改密码");
		showLeftIconButton();
		getLeftIconButton().setText("");
		setRightTextButton("找回密码");
		showRightTextButton();
		mTipsTv = (TextView) findViewById(R.id.tv_tips);
		mPasswordInputView = (PasswordInputView) findViewById(R.id.passwordInputView);
		mPasswordInputView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The view draws its filled cells from this length, so it is updated and redrawn
				// on every change.
				mPasswordInputView.setTextLength(s.toString().length());
				mPasswordInputView.invalidate();
				// The request goes out at six characters, and any further change while the length
				// is six or more sends it again.
				if (s.toString().length() >= 6) {
					doVerifyPwd(s.toString());
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		mTipsTv.setText("请输入旧支付密码，以验证身份");
		// The keyboard opens immediately so typing can start without a tap.
		CommonUtils.openKb(this, mPasswordInputView);
	}
	
	@Override
	protected void onRightTextButtonClick(Button v) {
		Intent intent = new Intent(this, VerifyCodeActivity.class);
		intent.putExtra("flag", VerifyCodeActivity.PWD_FLAG_FIND);
		startActivity(intent);
		// Finishes so that going back from the code screen doesn't return here.
		finish();
	}
	@Override
	protected void onLeftIconButtonClick(Button left) {
		finish();
	}
	
	@Override
	public void onBackPressed() {
		finish();
	}

	private void initData() {
		
	}
	
	/**
	 * Clearing the text fires the watcher with length 0; the length is also set and the view
	 * redrawn here.
	 */
	private void upDataUI() {
		mPasswordInputView.setText("");
		mPasswordInputView.setTextLength(0);
		mPasswordInputView.invalidate();
		mTipsTv.setText("请输入旧支付密码，以验证身份");
	}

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
	
	private void doVerifyPwd(String pwd) {
		showProDialog();
		// Sends the getMd5PasPay hash of the typed text, not the text itself.
		TReqVerifyPersonalWalletPassWord perPassWord = new TReqVerifyPersonalWalletPassWord(StringUtil.getMd5PasPay(pwd));
		THttpPackage package1 = HttpApolloUtils.createHttpPackage(1452, perPassWord, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.service.example:80/bean", package1, this);
	}
	
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		hideProDialog();
		switch (respPackage.getNCMDID()) {
		case 1452:
			if (respPackage.getIResult() == 0) {
				Intent intent = new Intent(this, SetPayPasswordActivity.class);
				// Only the flag is passed; this path carries no bean, cid or isfinish extras.
				intent.putExtra("flag", VerifyCodeActivity.PWD_FLAG_CHANGE);
				startActivity(intent);
				finish();
			} else {
				upDataUI();
				ToastUtil.showMessage(this, respPackage.getSMessage());
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
		hideProDialog();
		// Resets the input so the user can type the password again.
		upDataUI();
	}
	
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
		hideProDialog();
		// Handled the same way as an unreachable network, with the timeout message.
		upDataUI();
	
	}
	
	@Override
	public void finish() {
		super.finish();
		// Closes the keyboard on every exit, including back and the left button.
		CommonUtils.closeKB(this);
	}
}
