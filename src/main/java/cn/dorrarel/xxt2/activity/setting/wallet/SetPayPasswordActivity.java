/*
 * Collects a six-digit wallet payment password twice and, when both entries match, sends it to the
 * server as command 1450. isConfirm splits the flow into two phases: the first full entry is kept
 * in mPivPwd and the input is cleared for the confirmation. A mismatch or a back press returns to
 * the first phase. Intent extras decide what follows a successful save: with flag 1 and a non-zero
 * isfinish it opens one of two withdrawal screens carrying bean or cid, otherwise it simply
 * closes.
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
import cn.dorrarel.xxt2.activity.classfee.WithdrawMoneyActivity;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.PasswordInputView;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqSetPersonalWalletPassWord;
import com.qt.Apollo.TRespPackage;

import java.util.UUID;

public class SetPayPasswordActivity extends BaseActivity {

	private TextView mTipsTv;
	private PasswordInputView mPasswordInputView;

	private String mPivPwd = ""; //设置密码
	/**
	 * True while the screen waits for the confirming entry.
	 */
	private boolean isConfirm = false; 

	private ProgressDialog mDialog;
	private int bean;
	private int cid;
	private int PWD_FLAG; //0:不需要提现，只是设置密码，1：需要提现
	private int mIsFinish = 0; //是否是提款过程中 跳转过来的 0：否，1：bean,2:提款
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_setpay_pwd);
		initViews();
		initData();
	}

	private void initViews() {

		// flag defaults to 1 and isfinish to 0, so without extras a successful save just closes
		// the screen.
		PWD_FLAG = getIntent().getIntExtra("flag", 1);
		mIsFinish = getIntent().getIntExtra("isfinish", 0);
		setTopTitle("设置密码");
		showLeftIconButton();
		getLeftIconButton().setText("");
		mTipsTv = (TextView) findViewById(R.id.tv_tips);
		mPasswordInputView = (PasswordInputView) findViewById(R.id.passwordInputView);
		mPasswordInputView.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				mPasswordInputView.setTextLength(s.toString().length());
				mPasswordInputView.invalidate();
				// Runs on every change, and acts only once the length reaches 6. Typing "123456"
				// twice sends the request, while "123456" then "654321" resets to the first phase
				// with a toast. The clearing setText("") in upDataUI calls back here with length
				// 0, which does nothing.
				if(s.toString().length() >= 6 && !isConfirm){
					mPivPwd = s.toString();
					isConfirm = true;
					upDataUI();
				}else if(s.toString().length() >= 6 && isConfirm){
					if(mPivPwd.equals(s.toString())){
						doSetPayPwd(mPivPwd);
					}else{
						isConfirm = false;
						upDataUI();
						ToastUtil.showMessage(SetPayPasswordActivity.this, "两次填写的密码不一致，请重新输入");
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		CommonUtils.openKb(this, mPasswordInputView);
	}

	// 为左侧按钮添加单击事件
	@Override
	protected void onLeftIconButtonClick(Button left) {
		// In the confirm phase, back returns to the first entry instead of closing.
		if(isConfirm){
			isConfirm = false;
			upDataUI();
		}else{
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		if(isConfirm){
			isConfirm = false;
			upDataUI();
		}else{
			finish();
		}
	}

	private void initData() {
	}

	/**
	 * Both phases clear the input and its drawn length; leaving the confirm phase also drops the
	 * first entry. bean and cid are reloaded from the intent here, so they are set before any
	 * request, because the first full entry always passes through this method.
	 */
	private void upDataUI(){
		if(isConfirm){
			setTopTitle("确认密码");
			mPasswordInputView.setText("");
			mPasswordInputView.setTextLength(0);
			mPasswordInputView.invalidate();
			mTipsTv.setText("请确认6位数新密码");
		}else{
			mPivPwd = "";
			setTopTitle("设置密码");
			mTipsTv.setText("请设置6位数新密码");
			mPasswordInputView.setText("");
			mPasswordInputView.setTextLength(0);
			mPasswordInputView.invalidate();
		}
		bean = getIntent().getIntExtra("bean", 0);
		cid = getIntent().getIntExtra("cid", 0);
	}

	private void showProDialog() {
		if (mDialog == null)
			mDialog = new WaitingDialog(this, R.style.cancel_dialog_style, getResources()
					.getString(R.string.request_loading));
		if (!mDialog.isShowing())
			mDialog.show();
	}

	private void hideProDialog(){
		if(mDialog != null && mDialog.isShowing()){
			mDialog.dismiss();
		}
	}
	
	/**
	 * 设置钱包支付密码
	 *
	 */
	private void doSetPayPwd(String pwd){
		showProDialog();
		// The password goes through StringUtil.getMd5PasPay before it is sent.
		TReqSetPersonalWalletPassWord personalWalletPassWord = new TReqSetPersonalWalletPassWord(StringUtil.getMd5PasPay(pwd));
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(1450, personalWalletPassWord, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://pay.service.example:80/bean", httpPackage, SetPayPasswordActivity.this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		hideProDialog();
		switch (respPackage.getNCMDID()) {
		case 1450:
			ToastUtil.showMessage(this, respPackage.getSMessage());
			// The server message is shown whatever the result; on failure the screen stays open in
			// the confirm phase.
			if(respPackage.getIResult() == 0){
				if(PWD_FLAG == 1 && mIsFinish != 0){
					if(1 == mIsFinish){
						Intent intent = new Intent(SetPayPasswordActivity.this, WalletWithdrawMoneyActivity.class);
						intent.putExtra("bean", bean);
						startActivity(intent);
					}else{
						Intent intent = new Intent(SetPayPasswordActivity.this, WithdrawMoneyActivity.class);
						intent.putExtra("cid", cid);
						startActivity(intent);
					}
					// The password screen closes after opening a withdrawal screen, so back from
					// there does not return here.
					finish();
				}else{
					finish();
				}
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
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
		hideProDialog();
	}

	/**
	 * Every exit path, including back and a successful save, goes through here, so the keyboard is
	 * always closed after the screen finishes.
	 */
	@Override
	public void finish() {
		super.finish();
		CommonUtils.closeKB(this);
	}
	
	
}
