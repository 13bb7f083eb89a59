/*
 * Collects an 11-digit phone number, sends it to the login service with command 24 and, depending
 * on the reply, opens BindPhoneActivity or asks the user whether to continue binding. A text
 * watcher enables the next button only at length 11, and onClick checks the input again for
 * emptiness and digits before calling doGetVerifyCodeForPassword(0). A result of 242 or 243 shows
 * a confirm dialog whose button resends the request with flag 1. Extras read in onCreate are
 * passed on unchanged to the bind screen. One waiting dialog is reused across requests and is
 * dismissed in every network callback.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeMessageCopy;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.ActivityManagerCommon;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TBanbanDailyPaperMessage;
import com.qt.Apollo.TCommonRequestAuth;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TRespPackage;

import java.util.UUID;

/**
 *绑定手机校验 
 */

public class VerifyForBindPhoneActivity extends BaseActivity implements View.OnClickListener {
	
	/** 下一步 */
	private Button mNextStep;
	/** 手机号输入框 */
	private EditText mPhoneNumEt;
	/** 右侧删除键 */
	private Button accountdbtn;
	/** 进度框 */
	private ProgressDialog dialog;
	/** 页面类型，传给绑定界面 */
	private int type;
	/** 来源，传给绑定界面 */
	private int from;
	/**
	 * Passed on to the bind screen under the key "hide_password".
	 */
	private boolean hide_password;
	private boolean need_to_join;//是否需要加入班组
	/**
	 * 是否禁止返回
	 */
	private boolean isGoneBack;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_verify);
		//将当前activity加入堆栈中
		ActivityManagerCommon.getScreenManager().pushActivity(this);

		initView();
		loadServerTime();
		
		// These extras are read after initView; they only affect the back button and what
		// jump2Bind forwards.
		type = getIntent().getIntExtra("flag_tag", 0);
		from = getIntent().getIntExtra("flag_id", 0);
		need_to_join = getIntent().getBooleanExtra("need_to_join", false);
		isGoneBack = getIntent().getBooleanExtra("isGoneBack", false);
		hide_password = getIntent().getBooleanExtra("hide_password", false);
		
		// Hiding the top-left button works together with onBackPressed to block both ways of going
		// back.
		if (isGoneBack) {
			hideLeftIconButton();
		}
	}
	
	@Override
	public void onBackPressed() {
		// When isGoneBack is true the system back key does nothing.
		if (!isGoneBack) {
			super.onBackPressed();
		}
	}

	/**
	 * 检查移动网络是否连接
	 *
	 * @return boolean
	 */
	private boolean loadServerTime() {
		// Reports only whether the mobile data connection is up.
		boolean connected = ActivityTools.isMobileConnected(this);
		return connected;
	}
	/**
	 * 初始化界面各控件
	 *
	 */
	private void initView() {
		setLeftIconButtonText(R.string.blank_space);
		setTopTitle("绑定手机");
		
		TextView registerText=(TextView)findViewById(R.id.activity_register_text);
		registerText.setText("绑定成功后可以直接使用该手机号登陆班班");
		
		mNextStep=(Button) findViewById(R.id.register_next);
		mNextStep.setOnClickListener(this);

		mPhoneNumEt = (EditText) findViewById(R.id.phone_number_et);
		// Select-all on focus means the first keystroke replaces any existing text.
		mPhoneNumEt.setSelectAllOnFocus(true);//（选中当前的“mPhoneNumEt”）
		mPhoneNumEt.requestFocus();//（获取输入焦点）
		// 手机号输入框右侧的删除图标
		accountdbtn = (Button) findViewById(R.id.account_dbtn);
		accountdbtn.setOnClickListener(this);
		
		/**手机号输入框监听*/
		mPhoneNumEt.addTextChangedListener(new TextWatcher(){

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
				
				// The clear button shows whenever there is any text. The next button checks length
				// only, so 10 characters keep it disabled; the digit check happens later, in
				// onClick.
				if (mPhoneNumEt.getText().toString() != null && !mPhoneNumEt.getText().toString().equals("")) {
					accountdbtn.setVisibility(View.VISIBLE);
					if (mPhoneNumEt.length() == 11) {
						mNextStep.setEnabled(true);
					} else {
						mNextStep.setEnabled(false);
					}
				} else {
					accountdbtn.setVisibility(View.GONE);
					mNextStep.setEnabled(false);
				}
				
			}
			
		});
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// 下一步事件
			case R.id.register_next:
				String phoneNum = mPhoneNumEt.getText().toString();
				
				NotiDialog dialogNot;
				// An empty number and a malformed number get the same dialog flow: confirming
				// clears the field, focuses it and opens the keyboard.
				if (phoneNum.length() == 0) {
					dialogNot = new LoginDialog(this).showDialog_onebtn("手机号码无效", "手机号码不能为空。", getString(R.string.i_know));
					dialogNot.setKnowListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							mPhoneNumEt.setText("");
							mPhoneNumEt.requestFocus();
							CommonUtils.openKb(VerifyForBindPhoneActivity.this, mPhoneNumEt);
						}
					});
					
				} else if(phoneNum.length() < 11 || !(TextUtils.isDigitsOnly(phoneNum))){
					// Catches numbers that are too short or contain non-digits, for example
					// "1380013800a".
					dialogNot = new LoginDialog(this).showDialog_onebtn("手机号码无效", "请输入正确手机号码。", getString(R.string.i_know));
					dialogNot.setKnowListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							mPhoneNumEt.setText("");
							mPhoneNumEt.requestFocus();
							CommonUtils.openKb(VerifyForBindPhoneActivity.this, mPhoneNumEt);
						}
					});
					
				} else {
					// Flag 0 marks the first submission; the confirm dialogs resend with 1.
					doGetVerifyCodeForPassword(0);
				}

				break;

			// 删除输入框中的内容
			case R.id.account_dbtn:
				mPhoneNumEt.setText("");
				break;

			default:
				break;
		}

	}
	
	/**
	 * 显示绑定对话框
	 * @param txt
	 */
	private void showBindDialog(String txt, final View.OnClickListener yesListener){
		NotiDialog dialog = new NotiDialog(this, "" + txt);
		dialog.show();
		dialog.setOkButtonText("继续绑定");
		dialog.setOkButton(getResources().getColor(
				R.color.notify_content));
		// Only the confirm button has an action; the negative listener is null.
		dialog
				.setPositiveListener(yesListener)
				.setNegativeListener(null);
	}
	
	/**
	 * 显示错误信息对话框
	 * @param msg
	 */
	private void showErrorMessage(String msg){
		// The error dialog has an empty title, and its button has no extra action.
		new LoginDialog(this).showDialog_onebtn("", msg, getString(R.string.i_know)).setKnowListener(null);
	}
	
	/**
	 * 提交手机号码进行校验
	 * @param flag
	 */
	private void doGetVerifyCodeForPassword(int flag) {
		// The waiting dialog is created once and reused, so a resend from the confirm dialog does
		// not stack a second one.
		if (dialog == null) {
			dialog = new WaitingDialog(this,
					R.style.cancel_dialog_style, "正在提交手机号码");
		}
		if (!dialog.isShowing()) {
			dialog.show();
		}

		// The trimmed phone number is sent together with the value 3 and the caller's flag.
		TCommonRequestAuth data = new TCommonRequestAuth(mPhoneNumEt.getText()
				.toString().trim(), 3, flag);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				24, data,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		// The reply arrives in onHttpApolloResponse, because this activity is passed as the
		// callback.
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://http.service.example:80/login", httpPackage, this);
	}
	
	private void jump2Bind(short type){
		Intent i = new Intent(this, BindPhoneActivity.class);
		// from and type go back under the same keys they were read from; the key "flag" carries
		// jump2Bind's argument.
		i.putExtra("flag_id", from);
		i.putExtra("flag_tag", this.type);
		i.putExtra("flag", type);
		i.putExtra("need_to_join", need_to_join);
		i.putExtra("phone", mPhoneNumEt.getText().toString());
		i.putExtra("hide_password", hide_password);
		
		// The optional message payloads are passed on only when the caller supplied them.
		TBanbanDailyPaperMessage info = (TBanbanDailyPaperMessage) getIntent().getSerializableExtra("TBanbanDailyPaperMessage");
		if(info != null){
			i.putExtra("TBanbanDailyPaperMessage", info);
		}
		
		TNoticeMessageCopy tNoticeMessageCopy = (TNoticeMessageCopy) getIntent().getSerializableExtra("TNoticeMessageCopy");
		if(tNoticeMessageCopy != null){
			i.putExtra("TNoticeMessageCopy", tNoticeMessageCopy);
		}
		
		startActivity(i);
	}
	
	
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// The dialog is dismissed before any branching, so every reply closes it.
		if (dialog != null) {
			dialog.dismiss();
		}
		// 校验请求成功
		if (respPackage.getIResult() == 0 && 24 == respPackage.getNCMDID()) {
			
			// A flag of 0 opens the bind screen with type 1 and a flag of 1 opens it with type 2;
			// any other value returns without navigating.
			TCommonRequestAuth rsp = JceUtils.fromJce(httpPackage.getVecData(),
					TCommonRequestAuth.class);
			
			//绑定情况
			if(rsp.flag == 0){
				//跳到设置提交界面
				jump2Bind((short) 1);
				return;
			}else if(rsp.flag == 1){
				//跳到设置提交界面
				jump2Bind((short) 2);
			}
			
			return;
			
		} 
		
		switch (respPackage.getNCMDID()) {
		case 24: {
			
			// Results 242 and 243 both show the server's message in a confirm dialog; confirming
			// resends the same number with flag 1.
			if (242 == respPackage.getIResult()) {
				showBindDialog("" + respPackage.getSMessage(), new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						doGetVerifyCodeForPassword(1);
					}
				});
				
				return;
			}
			
			if(243 == respPackage.getIResult()){
				showBindDialog("" + respPackage.getSMessage(), new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						doGetVerifyCodeForPassword(1);
					}
				});
				
				return;
			}
			
			// Other failures for command 24 show a toast, and replies for other command ids are
			// ignored.
			ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			
			break;
			
		}
		}
		
	}
	
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		// The wait dialog closes before the error is shown, so the two never overlap.
		if (dialog != null)
			dialog.dismiss();
		showErrorMessage(TipsUtils.getTips(this, "1000102"));
	}
	
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (dialog != null)
			dialog.dismiss();
		showErrorMessage(TipsUtils.getTips(this, "1000101"));
	}
	
	@Override
	public void finish() {
		super.finish();
		// Closes the soft keyboard opened for the phone field.
		CommonUtils.closeKB(this);
	}

}
