/*
 * Lets a user donate to a class either as chosen class-fee cards or as a typed amount, with two
 * tabs that set isUseCard. In card mode a request goes out through HttpApolloUtils with this
 * activity as the callback, and onHttpApolloResponse opens DonationClassFeeResultActivity with
 * request code 1. In money mode the amount is handed to ClassFeePayActivity. The submit button's
 * enabled state is computed by updateUIByData, which is re-run after text edits, card selection
 * results and broadcasts on BCA. The receiver is registered in initData and unregistered in
 * onDestroy, so the two calls must stay paired.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.pojo.ClassFeeInfo;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.activity.webview.WebViewActivity;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqDonateClass;
import com.qt.Apollo.TRespPackage;

import java.util.ArrayList;
import java.util.UUID;

/**
 * 捐献班费首页
 */
public class DonationClassFeeActivity extends BaseActivity implements View.OnClickListener{
	
	
	/** 更新按钮状态的广播 */
	public static final String BCA = "Broadcast.action.upData.BtnState";
	private UpBtnStateReceiver mBtnStateReceiver;
	/**
	 * Resets input after a donation: isCard with result true clears the chosen cards, and isCard
	 * false with result true empties the amount field. Missing extras default to false, so nothing
	 * is cleared, but the button and label are still recomputed.
	 */
	class UpBtnStateReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			boolean isCard = intent.getBooleanExtra("isCard", false);
			boolean result = intent.getBooleanExtra("result", false);
			if(isCard){
				if(result){
					cardIds.clear();
				}
			}else{
				if(result){
					((EditText)findViewById(R.id.money_count_etv)).setText("");
				}
			}
			updateUIByData();
		}
	}
	
	private LayoutInflater inflater;
	private WaitingDialog dialog;
	/** 用户id */
	private String userid;
	/** 选择班费卡 true 捐献班费 false */
	private boolean isUseCard = true;
	/**
	 * Ids returned by SelectMyClassFeeCardActivity. The list is created in initData only when the
	 * class extra exists, and updateUIByData reads it on every text change or broadcast.
	 */
	private ArrayList<Long> cardIds;
	
	private TClassCopy mTClassCopy;
	private TextView mCardCountTv;
	/** 是否匿名捐赠*/
	private boolean isNoName = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentViewWithTop(R.layout.activity_donation_class_fee);
		// Registering with managerCommon lets DonationClassFeeResultActivity close this screen
		// through finishActivity; onDestroy pops it again.
		managerCommon.pushActivity(this);
		
		initUI();
		initData();
	}
	
	@SuppressWarnings("deprecation")
	private void initUI() {
		setTopTitle("捐献班费");
		showRightTextButton();
		setRightTextButton("捐献历史");
		
		inflater = LayoutInflater.from(this);
		mCardCountTv = (TextView) findViewById(R.id.class_card_count_des);
		
		findViewById(R.id.card_tv).setOnClickListener(this);
		findViewById(R.id.money_tv).setOnClickListener(this);
		findViewById(R.id.no_name_lly).setOnClickListener(this);
		findViewById(R.id.select_card_count_rly).setOnClickListener(this);
		findViewById(R.id.entrance_to_login).setOnClickListener(this);
		// Submit starts disabled; updateUIByData enables it once a card is chosen or an amount is
		// typed.
		findViewById(R.id.entrance_to_login).setEnabled(false);
		
		
		((EditText)findViewById(R.id.money_count_etv)).addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Clears the field only when characters were inserted and the whole text is "0",
				// so an amount cannot begin with a lone zero: typing 0 first clears it, while
				// typing 1 then 0 keeps "10".
				if(before == 0 && count > 0){
					if(s.toString().equals("0")){
						((EditText)findViewById(R.id.money_count_etv)).setText("");
					}
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// This also runs after the clearing above, so the button state reflects the final
				// text.
				updateUIByData();
			}
		});
	}
	
	
	private void initData() {
		mBtnStateReceiver = new UpBtnStateReceiver();
		registerReceiver(mBtnStateReceiver, new IntentFilter(BCA));
		
		userid = getCurrentIdentityId();
		mTClassCopy = (TClassCopy) getIntent().getSerializableExtra("TClassCopy");
		if(mTClassCopy == null){
			// The class copy is needed for every request and for the history screen, so without it
			// the screen closes and cardIds stays unset.
			finish();
		}else{
			cardIds = new ArrayList<Long>();
			updateUI();
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(mBtnStateReceiver);
		managerCommon.popActivity(this);
		super.onDestroy();
	}
	
	/**
	 * Swaps only the tab styling (maintheme colour and underline) and which input block is
	 * visible; the button state is left to updateUIByData.
	 */
	private synchronized void updateUI() {
		
		if(isUseCard){
			((TextView)findViewById(R.id.card_tv)).setTextColor(getResources().getColor(R.color.maintheme));
			((TextView)findViewById(R.id.money_tv)).setTextColor(getResources().getColor(R.color.syallbus_name));
			findViewById(R.id.card_line).setVisibility(View.VISIBLE);
			findViewById(R.id.money_line).setVisibility(View.INVISIBLE);
			findViewById(R.id.select_card_count_rly).setVisibility(View.VISIBLE);
			findViewById(R.id.money_rly).setVisibility(View.GONE);
		}else{
			((TextView)findViewById(R.id.card_tv)).setTextColor(getResources().getColor(R.color.syallbus_name));
			((TextView)findViewById(R.id.money_tv)).setTextColor(getResources().getColor(R.color.maintheme));
			findViewById(R.id.card_line).setVisibility(View.INVISIBLE);
			findViewById(R.id.money_line).setVisibility(View.VISIBLE);
			findViewById(R.id.select_card_count_rly).setVisibility(View.GONE);
			findViewById(R.id.money_rly).setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * In card mode the button is enabled only when at least one card is chosen. In money mode any
	 * non-blank text enables it, because doPullMoneyToClass does the numeric checks. The card
	 * label is updated in both modes, e.g. three cards shows "3张".
	 */
	private synchronized void updateUIByData(){
		if(isUseCard){
			if(cardIds.size() > 0){
				findViewById(R.id.entrance_to_login).setEnabled(true);
			}else{
				findViewById(R.id.entrance_to_login).setEnabled(false);
			}
		}else{
			String money = ((EditText)findViewById(R.id.money_count_etv)).getText().toString().trim();
			if(money.length() > 0){
				findViewById(R.id.entrance_to_login).setEnabled(true);	
			}else{
				findViewById(R.id.entrance_to_login).setEnabled(false);	
			}
		}
		
		if(cardIds.size() > 0){
			mCardCountTv.setText(cardIds.size()+"张");	
			mCardCountTv.setTextColor(getResources().getColor(R.color.black));
		}else{
			mCardCountTv.setText("选择你的班费卡");
			mCardCountTv.setTextColor(getResources().getColor(R.color.syallbus_name));
		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches not consumed by a child view close the soft keyboard.
		CommonUtils.closeKB(DonationClassFeeActivity.this);
		return super.onTouchEvent(event);
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		CommonUtils.closeKB(DonationClassFeeActivity.this);
	}
	
	@Override
	protected void onLeftIconButtonClick(Button left) {
		super.onLeftIconButtonClick(left);
		CommonUtils.closeKB(DonationClassFeeActivity.this);
	}
	
	@Override
	protected void onRightTextButtonClick(Button v) {
		super.onRightTextButtonClick(v);
		// The history screen receives a ClassFeeInfo built from this class: its id, its name and
		// the class fee balance.
		Intent intent = new Intent(this, ClassFeeDonationDetailActivity.class);
		Bundle bundle = new Bundle();
		ClassFeeInfo classFeeInfo = new ClassFeeInfo();
		classFeeInfo.setCid(mTClassCopy.getCid());
		classFeeInfo.setCname(mTClassCopy.getName());
		classFeeInfo.setdBalance(mTClassCopy.getTClass().getClassFee());
		bundle.putSerializable("classfee", classFeeInfo);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	@Override
	public void onClick(View v) {
		
		// The keyboard is closed before any click is handled.
		CommonUtils.closeKB(DonationClassFeeActivity.this);
		
		switch (v.getId()) {
		case R.id.money_tv:
			isUseCard = false;
			updateUI();
			break;
		case R.id.entrance_to_login:
			if(isUseCard){
				// Re-checks the selection here even though updateUIByData disables the button when
				// it is empty.
				if(cardIds.size() == 0){
					ToastUtil.showMessage(this, "尚未选择班费卡");
				}else{
					doPullCardListToClass();
				}
			}else{
				doPullMoneyToClass();
			}
			break;
		case R.id.class_fee_help:
			Intent intent = new Intent(this,WebViewActivity.class);
			intent.putExtra("Value", "http://web.classfee.example/mobile/cost_help?uid="+userid);
			intent.putExtra("Name", "班费介绍");
			startActivity(intent);
			break;
		case R.id.card_tv:
			isUseCard = true;
			updateUI();
			break;
		case R.id.select_card_count_rly:
			Intent intent2 = new Intent(this,SelectMyClassFeeCardActivity.class);
			// Request code 0 is matched in onActivityResult to read back the chosen card ids.
			startActivityForResult(intent2, 0);
			break;
		case R.id.no_name_lly:
			// Flips anonymity; the icon shows the selected state, and the flag decides the name
			// sent with cards or is passed to ClassFeePayActivity.
			isNoName = isNoName ? false : true;
			if(isNoName){
				((ImageView)findViewById(R.id.iv_my)).setImageResource(R.drawable.bb_icon02_opt_s);
			}else{
				((ImageView)findViewById(R.id.iv_my)).setImageResource(R.drawable.bb_icon02_opt);	
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 0:
			if(resultCode == RESULT_OK){
				// A new selection replaces the previous one instead of being merged with it.
				cardIds.clear();
				long[] cards = data.getLongArrayExtra("cardIds");
				for (int i = 0; i < cards.length; i++) {
					cardIds.add(cards[i]);
				}
				updateUIByData();
			}
			break;
		case 1:
			//结果页面返回
			if(resultCode != RESULT_OK){
				// Any non-OK return from the result screen clears the selection, including a
				// failure screen that answers with RESULT_CANCELED.
				cardIds = new ArrayList<Long>();
				updateUIByData();
			}
			break;
		default:
			break;
		}
	}
	
	/** 捐献班费卡到班级 */
	private void doPullCardListToClass(){
		// The dialog is created once and reused; each of the three HTTP callbacks dismisses it.
		if(dialog == null){
			dialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在捐献");
		}
		if(!dialog.isShowing()){
			dialog.show();
		}
		// An anonymous donation sends an empty name; otherwise the stored "Name" preference is
		// sent.
		String uidName = "";
		if(!isNoName){//不匿名
			uidName = mPreHelper.getString("Name", "");
		}
		
		
		TReqDonateClass reqDonateClass = new TReqDonateClass(getCurrentIdentityId(),
				uidName, cardIds, mTClassCopy.cid);
		// The request id is a hash of a random UUID; the response is matched by checking for the
		// same command number, 88, in onHttpApolloResponse.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				88, reqDonateClass, UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.classfee.example:80/classfeecard", httpPackage, this);		
	}
	
	/** 捐献金额 */
	private void doPullMoneyToClass(){
		String money = ((EditText)findViewById(R.id.money_count_etv)).getText().toString().trim();
		if(money.length() <= 0){
			ToastUtil.showErrorMessageToast(this, "请填写金额");
			return;
		}
		// Text that is not an int, e.g. "12.5" or a value over 2147483647, is rejected. The
		// isEmpty check below can never be true after the length check above.
		int classfee;
		try {
			classfee = Integer.parseInt(money);
		} catch (NumberFormatException e) {
			ToastUtil.showErrorMessageToast(this, "请正确填写金额");
			return;
		}
		if(TextUtils.isEmpty(money)){
			ToastUtil.showErrorMessageToast(this, "请填写金额");
			return;
		}
		// Zero and negative amounts are rejected, e.g. "-5" parses but stops here.
		if(classfee <= 0){
			ToastUtil.showErrorMessageToast(this, "请正确填写金额");
			return;
		}
		// Money donations are paid in ClassFeePayActivity and never reach this screen's HTTP
		// callbacks.
		Intent intent = new Intent(this,ClassFeePayActivity.class);
		intent.putExtra("mTClassCopy", mTClassCopy);
		intent.putExtra("mClassFee", classfee);
		intent.putExtra("isNoName", isNoName);
		startActivity(intent);
	}
	
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		if(null != dialog){
			dialog.dismiss();
		}
		
		// Only command 88 responses are handled. An iResult of 0 counts as success and clears
		// cardIds; any other value opens the failure view. Both cases use request code 1 so that
		// onActivityResult sees the outcome.
		if(88 == respPackage.getNCMDID()){
			Intent intent = new Intent(this,DonationClassFeeResultActivity.class);
			intent.putExtra("mTClassCopy", mTClassCopy);
			if(respPackage.getIResult() == 0){
				//成功
				cardIds = new ArrayList<Long>();
				intent.putExtra("isSucc", true);
				startActivityForResult(intent, 1);
			}else{
				intent.putExtra("isSucc", false);
				startActivityForResult(intent, 1);
			}
		}
	}
	
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if(null != dialog){
			dialog.dismiss();
		}
		// Timeout and network-unavailable errors each show a tip text looked up by its key.
		ToastUtil.showMessage(DonationClassFeeActivity.this,
				TipsUtils.getTips(DonationClassFeeActivity.this,"1000102"));	
	}
	
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if(null != dialog){
			dialog.dismiss();
		}
		ToastUtil.showMessage(DonationClassFeeActivity.this,
				TipsUtils.getTips(DonationClassFeeActivity.this,"1000101"));	
	}
	
	
}
