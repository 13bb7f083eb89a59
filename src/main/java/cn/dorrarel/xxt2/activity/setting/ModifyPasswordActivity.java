/*
 * Changes the account password after checking three inputs: the old password, the new one and its
 * repeat. Each field's PassTextChangeListener calls updateLoginButton, which enables the done
 * button only while all three are non-empty. toModifyPassword runs its checks in a fixed order and
 * stops at the first failure, focusing the offending field. When all checks pass, doModifyPassword
 * sends request 320 with both passwords passed through StringUtil.getMd5Pas. onHttpApolloResponse
 * finishes on success and otherwise shows the server message, while onReceived handles a
 * ModifyPasswordResponse delivered through the IResult callback.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.PatternMatcher;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.ModifyPasswordResponse;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqSetPassword;
import com.qt.Apollo.TRespPackage;

import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;

import java.util.UUID;

/**
 * 
 * 类功能描述 : 修改密码界面
 * 
 */
public class ModifyPasswordActivity extends BaseActivity implements View.OnClickListener {

	private EditText mNewPwdEt;
	private EditText mNewPwdEt2;
	private EditText mOldPwdEt;
	Button comfirm;

	/**
	 * Created on first use and reused for later attempts.
	 */
	private WaitingDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_modify_password);

		init();
	}

	private void init() {
		setTopTitle(R.string.modify_password);
		mOldPwdEt = (EditText) findViewById(R.id.old_password_et);
		mNewPwdEt = (EditText) findViewById(R.id.modify_password_et);
		mNewPwdEt2 = (EditText) findViewById(R.id.modify_password_et_l);
		comfirm = (Button) findViewById(R.id.modify_password_done);
		comfirm.setOnClickListener(this);
		// Each field gets its own listener instance, but all call the same updateLoginButton, so
		// editing any field re-evaluates all three.
		mOldPwdEt.addTextChangedListener(new PassTextChangeListener());
		mNewPwdEt.addTextChangedListener(new PassTextChangeListener());
		mNewPwdEt2.addTextChangedListener(new PassTextChangeListener());

		((Button) findViewById(R.id.top_bar_left_btn)).setText(R.string.comm_cancel);

		findViewById(R.id.top_bar_left_btn).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.modify_password_done:
			toModifyPassword();
			break;
		// The left bar button is relabelled as cancel: it finishes the screen and then hides the
		// keyboard from the repeat field.
		case R.id.top_bar_left_btn:
			finish();
			CommonUtils.hintKb(this, mNewPwdEt2);
			break;
		}
	}

	/**
	 * 
	 * 修改密码的方法
	 */
	private void toModifyPassword() {
		String mNewPwd = mNewPwdEt.getText().toString().trim();
		String mOldPwd = mOldPwdEt.getText().toString().trim();
		String mNewPwdL = mNewPwdEt2.getText().toString().trim();
		// Each check returns after focusing its field, so only the first problem is reported. For
		// example, an empty old password is reported before a mismatched repeat.
		if (PatternMatcher.validPasswordIsNull(mOldPwd)) {
			ToastUtil.showMessage(ModifyPasswordActivity.this, R.string.password_isnull);
			mOldPwdEt.requestFocus();
			return;
		}
		if (PatternMatcher.validIsEmpty(mNewPwd)) {
			ToastUtil.showMessage(ModifyPasswordActivity.this, R.string.password_newisnull);
			mNewPwdEt.requestFocus();
			return;
		}
		if (PatternMatcher.validIsEmpty(mNewPwdL)) {
			ToastUtil.showMessage(ModifyPasswordActivity.this, R.string.password_newisnull);
			mNewPwdEt2.requestFocus();
			return;
		}
		// validPasswordNotEquals is used both ways. Here a false result means the new password
		// equals the old one and is refused; below, a true result means the two new entries
		// differ.
		if (!PatternMatcher.validPasswordNotEquals(mOldPwd, mNewPwd)) {
			ToastUtil.showMessage(ModifyPasswordActivity.this, R.string.password_equal_old);
			mNewPwdEt.requestFocus();
			return;
		}
		if (PatternMatcher.validPasswordNotEquals(mNewPwd, mNewPwdL)) {
			ToastUtil.showMessage(ModifyPasswordActivity.this, R.string.password_equal_error);
			mNewPwdEt2.requestFocus();
			return;
		}
		// Length is checked before the character rule, and both failures show password_error, so
		// the user sees the same message for either.
		if (!PatternMatcher.validPasswordLength(mNewPwd)) {
			ToastUtil.showMessage(ModifyPasswordActivity.this, R.string.password_error);
			mNewPwdEt.requestFocus();
			return;
		}
		if (!PatternMatcher.validPassword(mNewPwd)) {
			ToastUtil.showMessage(ModifyPasswordActivity.this, R.string.password_error);
			mNewPwdEt.requestFocus();
			return;
		}
		// Only the getMd5Pas results of the trimmed old and new passwords are passed on to the
		// request.
		doModifyPassword(StringUtil.getMd5Pas(mOldPwd), StringUtil.getMd5Pas(mNewPwd));
	}

	/**
	 * 
	 * 类功能描述 : 定义TextChanged监听事件
	 */
	class PassTextChangeListener implements TextWatcher {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			updateLoginButton();
		}
	}

	/**
	 * 
	 * 根据输入更新确认按钮状态
	 */
	protected void updateLoginButton() {
		// 此处判断三次输入的不为空
		if (!TextUtils.isEmpty(mNewPwdEt.getText().toString()) && !TextUtils.isEmpty(mOldPwdEt.getText().toString())
				&& !TextUtils.isEmpty(mNewPwdEt2.getText().toString())) {
			// Uses untrimmed text, so a field holding only spaces enables the button and is then
			// judged by the trimmed checks in toModifyPassword.
			comfirm.setEnabled(true);
		} else {
			comfirm.setEnabled(false);
		}
	}

	@Override
	public void onReceived(IResult response) {
		if (response instanceof ModifyPasswordResponse) {
			ModifyPasswordResponse result = (ModifyPasswordResponse) response;
			// 0 shows success, finishes and hides the keyboard. -110080 shows
			// password_modify_error and returns focus to the old-password field. Any other result
			// shows a generic failure message.
			switch (result.Result) {
			case 0:
				ToastUtil.showMessage(ModifyPasswordActivity.this, R.string.password_modify_success);
				this.finish();
				CommonUtils.hintKb(this, mNewPwdEt2);

				break;
			case -110080:
				ToastUtil.showMessage(ModifyPasswordActivity.this, R.string.password_modify_error);
				mOldPwdEt.requestFocus();
				break;
			default:
				ToastUtil.showMessage(ModifyPasswordActivity.this, R.string.password_modify_failure);
				break;
			}
		}
	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
			}
		}
	};

	@Override
	public void onTimeOut(Request received) {
		handler.sendEmptyMessage(1);
	}

	private void doModifyPassword(String oldPwd, String newPwd) {
		// The dialog is built once and kept; later calls only show it again if it is hidden.
		if (progressDialog == null) {
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在修改密码");
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		TReqSetPassword reqSetPassword = new TReqSetPassword(getCurrentIdentityId(), oldPwd, newPwd);
		// The sequence is a random int from UUID.hashCode; the response check relies on the 320
		// id.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				320, reqSetPassword, UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.service.example:80/httpclass", httpPackage, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// The dialog is closed for every response, before its id or result is looked at.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Success needs both the 320 id and a zero result. Any other response, including one with
		// a different id, shows its server message.
		if (320 == respPackage.getNCMDID() && respPackage.getIResult() == 0) {
			ToastUtil.showMessage(this, "修改密码成功");
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The focused view's window token is used to hide the soft keyboard before the screen
			// closes.
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			finish();
		} else {
			ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// A timeout only closes the dialog and shows a tip looked up by key, leaving the three
		// fields filled for a retry.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Same handling as a timeout but with a different tip key; nothing is retried
		// automatically.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}

}
