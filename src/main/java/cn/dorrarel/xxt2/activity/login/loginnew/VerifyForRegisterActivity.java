/*
 * Collects a phone number and checks it locally, then sends command 24 with a TCommonRequestAuth
 * to the Apollo endpoint while a waiting dialog is shown. Each outcome callback dismisses that
 * dialog first. A zero result for command 24 opens RegisterActivity with the phone; any other
 * result shows the server message, and a timeout or a missing network shows a tip. The clear
 * button only empties the input field.
 */
package cn.dorrarel.xxt2.activity.login.loginnew;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TCommonRequestAuth;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TRespPackage;

import java.util.UUID;

/**
 * 注册第一步：输入手机号，请求注册验证码（24，类型1），成功后带 "phone" 进入 RegisterActivity。
 */
public class VerifyForRegisterActivity extends BaseActivity implements View.OnClickListener {

	private EditText mPhoneNumEt;

	/**
	 * Created on the first submit and reused afterwards, so repeated submits never stack several
	 * dialogs.
	 */
	private ProgressDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_verify);
		setTopTitle(getString(R.string.verify_register_title_start));
		mPhoneNumEt = (EditText) findViewById(R.id.phone_number_et);
		Button next = (Button) findViewById(R.id.register_next);
		next.setOnClickListener(this);
		findViewById(R.id.account_dbtn).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_next:
			String phone = mPhoneNumEt.getText().toString().trim();
			if (phone.length() == 0) {
				ToastUtil.showMessage(this, "手机号码不能为空。");
			} else if (phone.length() >= 11 && TextUtils.isDigitsOnly(phone)) {
				// Reached only for input of at least 11 characters that are all digits:
				// "12345678901" passes, while "1234567890" (10 digits) and "1234567890a" are
				// rejected, and longer digit strings are also accepted.
				doGetVerifyCodeForRegister(phone);
			} else {
				ToastUtil.showMessage(this, "请输入正确手机号码。");
			}
			break;
		case R.id.account_dbtn:
			mPhoneNumEt.setText("");
			break;
		default:
			break;
		}
	}

	private void doGetVerifyCodeForRegister(String phone) {
		if (dialog == null) {
			dialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在提交手机号码");
		}
		// Keeps the same dialog from being shown twice when the button is pressed while a request
		// is pending; the request itself is still sent again.
		if (!dialog.isShowing()) {
			dialog.show();
		}
		THttpPackage httpReq = HttpApolloUtils.createHttpPackage(24, new TCommonRequestAuth(phone, 1, 0),
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, Constant.getApolloUrl(), httpReq, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPack, THttpPackage httpPack) {
		super.onHttpApolloResponse(respPack, httpPack);
		if (dialog != null) {
			dialog.dismiss();
		}
		if (respPack.getIResult() == 0 && 24 == respPack.getNCMDID()) {
			Intent intent = new Intent(this, RegisterActivity.class);
			// The phone is read again from the field when the response arrives, not taken from the
			// request that was sent.
			intent.putExtra("phone", mPhoneNumEt.getText().toString().trim());
			startActivity(intent);
		} else {
			ToastUtil.showErrorMessageToast(this, respPack.getSMessage());
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if (dialog != null) {
			dialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (dialog != null) {
			dialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
}
