/*
 * Wallet home screen that shows the balance held in bean, an integer in hundredths displayed with
 * two decimals, and routes to the recharge, withdrawal, bank card, payment password, store and
 * detail screens. Each resume requests the balance with command id 101. Withdrawal and password
 * management first ask, with command id 1451, whether a payment password is set. Bank card
 * management asks through WithdrawMoneyActivity.requestBankCard, and the 754 reply decides which
 * card screen opens. All replies pass through onHttpApolloResponse, which dismisses the shared
 * waiting dialog and branches on the command id.
 */
package cn.dorrarel.xxt2.activity.setting.wallet;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.AddBankInfoActivity;
import cn.dorrarel.xxt2.activity.classfee.WithdrawMoneyActivity;
import cn.dorrarel.xxt2.activity.login.loginnew.VerifyForPasswordActivity;
import cn.dorrarel.xxt2.activity.webview.WebViewActivity;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqAcquireBeanInfo;
import com.qt.Apollo.TRespAcquireBeanInfo;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespPersonalWalletPassWordExist;

import java.util.UUID;

/**我的钱包界面
 *
 */
public class PersonalWalletActivity extends BaseActivity implements View.OnClickListener {
	private ProgressDialog dialog;
	/**
	 * Sent as the v parameter of the store URL; stays empty if the package info cannot be read.
	 */
	private String versionName = "";
	/**
	 * True only between a password-management click and the answer or failure of its 1451 query;
	 * false means the query was for withdrawal.
	 */
	private boolean isPwdManager = false;
	
	/**
	 * Balance in hundredths. It is seeded from the "bean" extra, replaced by each 101 reply, and
	 * adjusted by recharge and withdrawal results.
	 */
	int bean = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_personal_wallet);

        initView();
  
        initData();
	} 
	private void initView() {
		setTopTitle("我的钱包");
		setRightTextButton("钱包明细");
		setLeftIconButtonText(R.string.blank_space);
		showRightTextButton();
		
		findViewById(R.id.recharge_btn).setOnClickListener(this);
		findViewById(R.id.bank_card_manager).setOnClickListener(this);
		findViewById(R.id.drawmoney_btn).setOnClickListener(this);
		findViewById(R.id.pay_pwd).setOnClickListener(this);
		findViewById(R.id.me_store).setOnClickListener(this);
	}
	private void initData(){
		bean = getIntent().getIntExtra("bean", 0);
		updateBean();
		try {
			versionName = CommonUtils.getPackageInfo().versionName;
		} catch(Exception e) {
			
		}
	}
	private void updateBean(){
	       // Formats hundredths as two decimals by splitting the double's text at the dot. 1234
	       // gives "12.34", split into "12" and "34". 150 gives "1.5", whose single digit is
	       // padded to "1.50". 0 gives "0.0", which becomes "0.00".
	       String totalFee = (bean/100.0)+"";
	       String small = "00";
	       String big;
	       if(totalFee.indexOf(".")>-1){
		       big = totalFee.substring(0, totalFee.indexOf(".")); 
		       small = totalFee.substring(totalFee.indexOf(".")+1, totalFee.length()); 
			   if(small.length()==1){
				   small = small+"0";
			   }
	       }else{
	    	   big = totalFee;
	       }
		   String content = big+"."+small;
		   SpannableString string = new SpannableString(content);
		   // Enlarges only the whole-number part, e.g. "12" of "12.34", to 1.33 times the text
		   // size.
		   string.setSpan(new RelativeSizeSpan(1.33f), 0, big.length(),   
		            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		   ((TextView)findViewById(R.id.money)).setText(string);
	}
	@Override
	protected void onRightTextButtonClick(Button v) {
		super.onRightTextButtonClick(v);
		startActivity(new Intent(this,WalletBalanceDetailActivity.class));
	}
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
    case R.id.me_store:
    	Intent intent = new Intent(this, WebViewActivity.class);
		// The token is StringUtil.getMd5PasNoCK of the identity id joined with the saved session
		// code.
		intent.putExtra("Value", "http://mall.service.example/remote?uid=" 
				+ getCurrentIdentityId()+"&token="+ StringUtil.getMd5PasNoCK(getCurrentIdentityId()+
				mPreHelper.getString("sessioncode", null))+"&v="+versionName+"&clienttype=2");
		intent.putExtra("Name", "班班商城");
		startActivity(intent);
    	break;
	case R.id.recharge_btn://充值
		// Request code 1 marks a recharge; onActivityResult adds the returned bean extra.
		startActivityForResult(new Intent(this, RechargeActivity.class),1);
		break;
	case R.id.drawmoney_btn://提现
		// isPwdManager stays false here, so the 1451 reply leads to the withdrawal path.
		doReqPasswordExist();
	    break;
	case R.id.bank_card_manager://管理银行卡
		doReqBankCardExist();
		
	    break;
	case R.id.pay_pwd://管理支付密码
		// Set before the query, so the 1451 reply opens password management instead of withdrawal.
		isPwdManager = true;
		doReqPasswordExist();
		break;
	default:
		break;
	}
  }
  /**
   * Opens VerifyForPasswordActivity with the given flag under "flag_skip" and request code 0, a
   * code onActivityResult does not act on.
   */
  private void toSkip(int flag) {
		Bundle bundle = new Bundle();
		bundle.putInt("flag_skip", flag);
		Intent intent = new Intent(this,VerifyForPasswordActivity.class);
		intent.putExtras(bundle);
		startActivityForResult(intent, 0);
  }

@Override
protected void onDestroy() {
	// Dismisses a waiting dialog that may still be showing, so it does not outlive the activity.
	if (dialog != null) {
		dialog.dismiss();
	}
	super.onDestroy();
}



@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
	boolean res = false;
	// For the back key the result stays false. The screen finishes only when mainConnect is
	// non-null, after disconnecting it if it is connected.
	if (keyCode == KeyEvent.KEYCODE_BACK) {
		if (mainConnect != null) {
			if (mainConnect.isConnected()) {
				mainConnect.disConnect();
			}
			Log.d("wallet", "退出登录界面");
			finish();
		}

	} else {
		res = super.onKeyDown(keyCode, event);
	}

	return res;
}

@Override
protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	// -1 is Activity.RESULT_OK; other results leave the balance unchanged.
	if(-1 == resultCode){
		if(requestCode==1){
			// Adjusts the balance locally at once; the 101 request from the following onResume
			// then replaces it with the server's value.
			bean += data.getIntExtra("bean", 0);
			updateBean();
		}else if(requestCode==2){
			bean -= data.getIntExtra("bean", 0);
			updateBean();
		}
	}
	
}
@Override
protected void onResume() {
	super.onResume();
	doGetBeans();
}
/**
 * 获取现有班豆
 */
private void doGetBeans(){
	// Requests the balance for the current identity. The timeout and network handlers do not toast
	// failures of this request.
	TReqAcquireBeanInfo reqAcquireBeanInfo = new TReqAcquireBeanInfo(getCurrentIdentityId());
	THttpPackage httpPackage = HttpApolloUtils
			.createHttpPackage(101, reqAcquireBeanInfo, UUID.randomUUID().hashCode(), 
					createTHttpPackageCommonParams());
	HttpApolloUtils.sendHttpApolloRequest(this, "http://http.service.example:80/bean", httpPackage, this);
}
/**查询用户是否设置支付密码
 * 
 */
private void doReqPasswordExist(){
	// Shares the lazily created dialog with doReqBankCardExist; a dialog that is already showing
	// is not shown again.
	if (dialog == null) {
		dialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在查询");
	}
	if (!dialog.isShowing()) {
		dialog.show();
	}

	// Sent with no request body, only the common params.
	THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(1451, null,
			UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
	HttpApolloUtils.sendHttpApolloRequest(this, "http://http.service.example:80/bean", httpPackage, this);
}
private void doReqBankCardExist(){
	if (dialog == null) {
		dialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在查询");
	}
	if (!dialog.isShowing()) {
		dialog.show();
	}

	WithdrawMoneyActivity.requestBankCard(this);
}

@Override
public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
	super.onHttpApolloResponse(respPackage, httpPackage);
	if(dialog != null){
		dialog.dismiss();
	}
	// A 1451 reply with a non-zero result does not match here and falls through to the final error
	// toast.
	if (respPackage.getIResult() == 0  && 1451 == respPackage.getNCMDID()) {
		TRespPersonalWalletPassWordExist PassWordExist = JceUtils.fromJce(
				respPackage.getVecData(), TRespPersonalWalletPassWordExist.class);
		// An isExist of 0 is treated as a password being set; any other value as none.
		if (PassWordExist.isExist == 0) {//设置了支付密码
			if(isPwdManager){
				startActivity(new Intent(this,PayPasswordManagerActivity.class));
			}else{
				Intent intent = new Intent(this,WalletWithdrawMoneyActivity.class);
				// The current balance goes to the withdrawal screen. Request code 2 makes
				// onActivityResult subtract the returned amount.
				intent.putExtra("bean", bean);
				startActivityForResult(intent,2);
			}
		}else{
			if(isPwdManager){
				startActivity(new Intent(this,VerifyCodeActivity.class));
			}else{
				NotiDialog dialog = new NotiDialog(this, "提现必须设置支付密码，请设置支付密码");
				dialog.show();
				dialog.setOkButtonText("设置密码");
				dialog.setOkButton(this.getResources().getColor(R.color.notify_content));
				dialog.setPositiveListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Starts VerifyCodeActivity with isfinish 1 and the balance; the
						// password-management branch starts it with no extras.
						startActivity(new Intent(PersonalWalletActivity.this,
								VerifyCodeActivity.class).putExtra("isfinish", 1).putExtra("bean", bean));
					}
				}).setNegativeListener(null);
			}
		}
		// Reset after every successful 1451 reply, so the next query defaults to withdrawal.
		isPwdManager = false;
	} else if(754 == respPackage.getNCMDID()) {
		// Result 0 opens the card manager, 12301 opens the add-card screen directly, and any other
		// result shows the server message.
		if(respPackage.getIResult() == 0){
			startActivity(new Intent(this, BankCardManagerActivity.class));
		} else if(respPackage.getIResult() == 12301){
			startActivity(new Intent(this, AddBankInfoActivity.class).putExtra("fromWallet", true));
		} else{
			ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
		}
	} else if (101 == respPackage.getNCMDID()
			&& respPackage.getIResult() == 0) {
		TRespAcquireBeanInfo respAcquireBeanInfo = JceUtils.fromJce(
				respPackage.getVecData(), TRespAcquireBeanInfo.class);
		// A payload that fails to parse leaves the balance and display as they were.
		if(respAcquireBeanInfo != null){
			bean = respAcquireBeanInfo.getBean();
			updateBean();
		}
	}else {
		// 显示错误信息
		ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
	}
}

@Override
public void onHttpApolloTimeout(THttpPackage httpPackage) {
	super.onHttpApolloTimeout(httpPackage);
	if(dialog != null){
		dialog.dismiss();
	}
	// Cleared here as well, since no 1451 reply will arrive to clear it.
	isPwdManager = false;
	// Failures of the background balance refresh (id 101) stay silent; queries the user started
	// get a toast.
	if (101 != httpPackage.getNCMDID())
		ToastUtil.showErrorMessageToast(this, TipsUtils.getTips(this, "1000102"));// 请求超时
}

@Override
public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
	super.onHttpApolloNetUnavialable(httpPackage);
	if(dialog != null){
		dialog.dismiss();
	}
	isPwdManager = false;
	if (101 != httpPackage.getNCMDID())
		ToastUtil.showErrorMessageToast(this, TipsUtils.getTips(this, "1000101"));// 请检查网络设置
}

}
