/*
 * Is the first step of password recovery: the user enters a phone number, which is sent to the
 * login service as a command-24 request. While text is typed, the Next button is enabled only at
 * 11 characters and the clear button only when the field is non-empty. A valid number starts the
 * request and shows a shared waiting dialog. The reply comes back through the BaseActivity HTTP
 * callbacks, because this activity passes itself as the listener. Each callback dismisses the
 * dialog. Success opens ForgetPasswordActivity with the number; failure, a timeout or no network
 * shows a message.
 */
package cn.dorrarel.xxt2.activity.login.loginnew;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.ActivityManagerCommon;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TCommonRequestAuth;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TRespPackage;

import java.util.UUID;

public class VerifyForPasswordActivity extends BaseActivity implements
		View.OnClickListener {

	private EditText mPhoneNumEt;

	private Button mNextStep;

	private Button  accountdbtn;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentViewWithTop(R.layout.activity_verify);
		// Registers this activity on the shared ActivityManagerCommon screen stack.
		ActivityManagerCommon.getScreenManager().pushActivity(this);
		initView();
		loadServerTime();
	}

	private boolean loadServerTime() {
		return ActivityTools.isMobileConnected(this);
	}

	private void initView() {
		setTopTitle("输入手机号码");
		mNextStep = (Button) findViewById(R.id.register_next);
		mNextStep.setOnClickListener(this);
		mPhoneNumEt = (EditText) findViewById(R.id.phone_number_et);
		mPhoneNumEt.setSelectAllOnFocus(true);
		mPhoneNumEt.requestFocus();
		accountdbtn= (Button)findViewById(R.id.account_dbtn);
		accountdbtn.setOnClickListener(this);
		mPhoneNumEt.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
			          		int after) {
			}

			@Override
			public void afterTextChanged(Editable edt) { 
				if(mPhoneNumEt.getText().toString() == null || mPhoneNumEt.getText().toString().equals("")){
					accountdbtn.setVisibility(View.GONE);
					mNextStep.setEnabled(false);
				}else{ 
					accountdbtn.setVisibility(View.VISIBLE);
					// Counts raw characters, so spaces or letters can still enable the button;
					// onClick checks for digits.
					if (mPhoneNumEt.length() == 11) {
						mNextStep.setEnabled(true);
					} else {
						mNextStep.setEnabled(false);
					} 
				}
			}

	});
		}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) { 

		case R.id.register_next: 
			NotiDialog dialogNot;
			String string = mPhoneNumEt.getText().toString();
			if (string.length() == 0) {
				dialogNot = new LoginDialog(this).showDialog_onebtn("手机号码无效", "手机号码不能为空。", getString(R.string.i_know));
				dialogNot.setKnowListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						mPhoneNumEt.setText("");
						mPhoneNumEt.requestFocus();
						CommonUtils.openKb(VerifyForPasswordActivity.this,
								mPhoneNumEt);
					}
				});
				break;
            } else if (string.length() >= 11 && TextUtils.isDigitsOnly(string)) {
				doGetVerifyCodeForPassword();
            }
            else{
				dialogNot = new LoginDialog(this).showDialog_onebtn("手机号码无效", "请输入正确手机号码。", getString(R.string.i_know));
				dialogNot.setKnowListener(new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						mPhoneNumEt.setText("");
						mPhoneNumEt.requestFocus();
						CommonUtils.openKb(VerifyForPasswordActivity.this,
								mPhoneNumEt);
					}
				});
            }
			break;
		case R.id.account_dbtn: 
			mPhoneNumEt.setText("");
			break;
		default:
			break;
		}
	}

	/**
	 * The dialog has an empty title and no extra action on its button.
	 */
	private void showErrorMessage(String msg) {
		new LoginDialog(this).showDialog_onebtn("", msg, getString(R.string.i_know)).setKnowListener(null);
	}

	private ProgressDialog dialog;

	private void doGetVerifyCodeForPassword() {
		// The waiting dialog is created once and reused for later attempts. The isShowing check
		// stops a repeated tap from showing it twice.
		if (dialog == null) {
			dialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在提交手机号码");
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}
		// The number is trimmed before it goes into the request.
		TCommonRequestAuth reqAuth = new TCommonRequestAuth(
				mPhoneNumEt.getText().toString().trim(), 2, 0);

		// Command id 24 is what onHttpApolloResponse checks to recognise this reply. The request
		// id comes from the hashCode of a random UUID.
		THttpPackage httpReq = HttpApolloUtils.createHttpPackage(24, reqAuth,
				UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());

		HttpApolloUtils.sendHttpApolloRequest(this, "http://service.example:80/login",
				httpReq, this);

	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPack, THttpPackage httpPack) {
		super.onHttpApolloResponse(respPack, httpPack);
		if (dialog != null) {
			dialog.dismiss();
		}
		// Moves on only when the result is 0 and the reply carries command 24; any other reply
		// shows the server message.
		if (respPack.getIResult() == 0 && 24 == respPack.getNCMDID()) {
			Intent intent = new Intent(this, ForgetPasswordActivity.class);
			// Passes the field's current untrimmed text, not the trimmed value that was sent.
			intent.putExtra("phone", mPhoneNumEt.getText().toString());
			startActivity(intent);
		} else {
			ToastUtil.showErrorMessageToast(this, respPack.getSMessage());
			switch (respPack.getNCMDID()) {
			default:
				break;
			}
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if (dialog != null) {
			dialog.dismiss();
		}
		// The dialog is dismissed before the timeout message is shown, so the two never appear
		// together.
		showErrorMessage(TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (dialog != null) {
			dialog.dismiss();
		}
		showErrorMessage(TipsUtils.getTips(this, "1000101"));
	}
}
