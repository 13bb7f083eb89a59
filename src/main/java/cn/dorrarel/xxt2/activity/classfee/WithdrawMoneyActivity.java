/*
 * Lets the user withdraw money from a class fund to a bound bank card. On creation it reads the
 * class id and the stored mobile number, then asks the server for the bound card with command 754.
 * That reply, or a card returned from AddBankInfoActivity, becomes mCard and refreshes the card
 * row and the confirm button. Each edit of the amount or usage field re-checks whether confirm may
 * be enabled. Confirm converts the amount to cents, stores it and the usage on mCard, and sends a
 * transfer request with command 53. On success it opens WithdrawSuccessActivity and closes this
 * page; on failure it shows a toast.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.pojo.BankCardInfo;
import cn.dorrarel.xxt2.activity.comm.UniversalImageLoadTool;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.activity.discovery.TopicUtils;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.OnTextWatcherListener;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqAppBankCardGet;
import com.qt.Apollo.TReqTransfer;
import com.qt.Apollo.TRespAppBankCardGet;
import com.qt.Apollo.TRespPackage;

import java.util.UUID;

public class WithdrawMoneyActivity extends BaseActivity implements View.OnClickListener {
	private EditText mEditMoney;// 金额输入
	private EditText mEditUsage;// 用途输入
	private Button mBtnUsageClear;
	private TextView mTvLimitTips;
	private TextView mTvExplain;
	private Button mBtnComfirm;
	private RelativeLayout mRllyBankInfo;//银行卡信息
	
	/**
	 * Matched in onActivityResult to pick up the card returned by the add-card page.
	 */
	private static final  int REQUEST_CODE_ADD_BANK = 99;
	private static final int DECIMAL_DIGITS = 2;   // 小数的位数
	private ProgressDialog mDialog;	
	private Context mContext;
	/**
	 * Bound card from the 754 reply or from the add-card page, and null until one arrives; commit
	 * also stores the amount in cents and the usage on it.
	 */
	private BankCardInfo mCard;
	private String phone;
	/**
	 * Class id from the launching intent, 0 if absent; it is sent with the transfer and passed on
	 * to the details page.
	 */
	private int cid;
	/**
	 * 此处配置最小提现金额
	 */
	private static int minMoney = 200;
	private static int maxMoney = 800;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.layout_withdraw_money);
		mContext = this;
		initData();
		initViews();
		initListener();
	}

	private void initData() {
		cid =getIntent().getIntExtra("cid", 0);
		phone = mPreHelper.getString("Mobile", "");
		// This activity is passed as the listener, so the reply comes back through
		// onHttpApolloResponse, case 754.
		requestBankCard(this);
	}	

	/** 取绑定的银行卡（命令 754），提现页用它填银行卡一栏 */
	public static void requestBankCard(BaseActivity a) {
		// The given activity supplies the identity id and the common params and also receives the
		// response, so it must handle command 754 itself.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(754, new TReqAppBankCardGet(a.getCurrentIdentityId()),
				UUID.randomUUID().hashCode(), a.createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(a, "http://http.service.example:80/adapte", httpPackage, a);
	}

	@SuppressLint("ResourceAsColor")
	private void initViews() {
		setTopTitle(R.string.withdraw);
		showLeftIconButton();
		getLeftIconButton().setText("");
		showRightTextButton();
		setRightTextButton(R.string.detail);
		setRightTextBtnColor(R.color.maintheme);
		mRllyBankInfo =(RelativeLayout)ViewHolder.generateViewById(this, R.id.rlly_user_bank);
		mEditMoney = (EditText) ViewHolder.generateViewById(this, R.id.edit_money_count);
		mEditUsage = (EditText) ViewHolder.generateViewById(this, R.id.edit_usage);
		mTvLimitTips =(TextView)ViewHolder.generateViewById(this, R.id.tv_withdraw_money_limit_tips);
		mTvExplain =(TextView)ViewHolder.generateViewById(this, R.id.tv_explain);
		mBtnComfirm = (Button) ViewHolder.generateViewById(this, R.id.btn_comfirm);
		mBtnUsageClear = (Button) ViewHolder.generateViewById(this, R.id.btn_usage_clear);		
		// Only the first place the maxMoney digits appear in the formatted tip, for example "800",
		// is coloured with the theme colour; the rest keeps the default colour.
		String limitTips = getResources().getString(R.string.withdraw_money_limit, maxMoney);
		SpannableString limitSpan = new SpannableString(limitTips);
		limitSpan.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.maintheme)), 
				limitTips.indexOf(String.valueOf(maxMoney)),  
				limitTips.indexOf(String.valueOf(maxMoney)) + String.valueOf(maxMoney).length(), 
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		mTvLimitTips.setText(limitSpan);
	}

	private void initListener() {
		mBtnComfirm.setOnClickListener(this);
		mRllyBankInfo.setOnClickListener(this);
		mBtnUsageClear.setOnClickListener(this);
		mEditMoney.addTextChangedListener(new OnTextWatcherListener(){
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				// Text ending in '.', such as "12.", is a partial number and is not parsed.
				// Otherwise a value above Integer.MAX_VALUE loses its last typed digit, and that
				// deletion fires this watcher again.
				if (s.length()>0 && !isTailPoint(s)) {
					if (Double.parseDouble(s.toString())>Integer.MAX_VALUE) {
						s.delete(s.length()-1, s.length());
					}
				}
	
				changedComfirmState();
			}			
		});
		// The filter caps digits after the point at DECIMAL_DIGITS and blocks a second leading
		// zero; see inputFilter.
		mEditMoney.setFilters(new InputFilter[]{inputFilter});
		mEditUsage.addTextChangedListener(new OnTextWatcherListener(){
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				int position =mEditUsage.getSelectionEnd();
				// A space or control character (any char up to ' ') typed just before the cursor
				// is removed at once. The delete re-enters this watcher, which then sees the
				// earlier char or nothing.
				if (position>0 && s.charAt(position-1)<=' ') {
					s.delete(position-1, position);
				}
				
				// The clear button shows only while the usage has non-blank text.
				if (s.toString().trim().length()>0) {
					mBtnUsageClear.setVisibility(View.VISIBLE);
				}else{
					mBtnUsageClear.setVisibility(View.GONE);
				}
				changedComfirmState();
			}
		});
	}
	
	private void changedBankInfo(){
		showBankCard(this, mCard);
	}

	/** 提现页的银行卡一栏（本页和钱包提现页）：没有卡时显示添加银行卡 */
	public static void showBankCard(Activity a, BankCardInfo mCard){
		// Views are looked up by id on the given activity, so its layout must contain all five
		// ids.
		TextView tvAddBank=(TextView)ViewHolder.generateViewById(a, R.id.tv_add_bank);
		LinearLayout llayBankInfo = (LinearLayout)ViewHolder.generateViewById(a, R.id.llay_bank_info);
		ImageView imgIcon = (ImageView)ViewHolder.generateViewById(a, R.id.img_bank_icon);
		TextView tvName =(TextView)ViewHolder.generateViewById(a, R.id.tv_user_name);
		TextView tvCardTail=(TextView)ViewHolder.generateViewById(a, R.id.tv_bank_card_tail);
		
		// No card, or a card with an empty card id, shows the add-bank prompt in place of the card
		// row.
		if (mCard==null || StringUtil.isNullOrEmpty(mCard.getCardId())) {
			tvAddBank.setVisibility(View.VISIBLE);
			llayBankInfo.setVisibility(View.GONE);
		}else{
			tvAddBank.setVisibility(View.GONE);
			llayBankInfo.setVisibility(View.VISIBLE);
			// Whitespace is stripped before the tail is taken: "6222 0000 1234 5678" becomes
			// "6222000012345678" with tail "5678". An id of four chars or fewer leaves the tail
			// empty.
			String cardid = mCard.getCardId().replaceAll("\\s*", "");
			tvName.setText(mCard.getBankName());
			String tail ="";
			if (cardid.length()>4) {				
				tail =cardid.substring(cardid.length()-4, cardid.length());
			}
			tvCardTail.setText(a.getResources().getString(R.string.bank_card_tail, tail));
			// An empty icon path falls back to the icon_bank drawable.
			UniversalImageLoadTool.disPlay(StringUtil.isNullOrEmpty(mCard.getBankIcon())?"":
				TopicUtils.convertPicPrefix(a, mCard.getBankIcon()), imgIcon, R.drawable.icon_bank);
		}
	}
	
	
	/**
	 * Confirm is enabled only when the amount is non-empty, the usage is non-blank and a card with
	 * a card id is present; a trailing point is caught later in onClick.
	 */
	private void changedComfirmState(){
	 boolean isRn=true;
	 
	 	if (StringUtil.isEmpty(mEditMoney.getText().toString())) {
	 		isRn=false;
		}
		if (StringUtil.isNullOrEmpty(mEditUsage.getText().toString().trim())) {
			isRn = false;
		}
		if (mCard==null || StringUtil.isNullOrEmpty(mCard.getCardId())) {
			isRn = false;
		}
		if (isRn) {
			mBtnComfirm.setEnabled(true);
		}else{
			mBtnComfirm.setEnabled(false);
		}
	}
	
	/**
	 * Example: "12.34" times 100 gives 1233.999..., and rounding yields 1234 cents. mCard is
	 * non-null here because confirm is enabled only with a card.
	 */
	private void commit(){
		// 换算成分，四舍五入避免浮点误差
		int dValue =(int)Math.round(Double.parseDouble(mEditMoney.getText().toString())*100);
		mCard.setMoneyCount(dValue);
		mCard.setUsage(mEditUsage.getText().toString().trim());
		request();
	}

	/**
	 * 提交
	 */
	private void request() {
		// Every response and error callback hides this dialog again.
		showProDialog();
		TReqTransfer request = new TReqTransfer();
		request.setUid(getCurrentIdentityId());
		request.setStrName(mPreHelper.getString("Name", ""));
		request.setCid(cid);
		request.setDValue(mCard.getMoneyCount());
		request.setIType(0);
		request.setSubbankname(mCard.getBranch());
		request.setUsername(mCard.getUsername());
		request.setUsercard(mCard.getUserIdentity());
		request.setBankaccount(mCard.getCardId());
		request.setDesc(mCard.getUsage());
		request.setRecmobile(phone);
		// Bank type and region are added only when the card has them.
		if (!TextUtils.isEmpty(mCard.getBankCode())) {
			request.setBanktype(String.valueOf(mCard.getBankCode()));
		}
		if (mCard.getRegion()!=null) {
			request.setArea(mCard.getRegion().getProvinceCode());
			request.setCity(mCard.getRegion().getCityCode());
		}
		// Command 53 is matched in onHttpApolloResponse to handle the transfer result.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				53,
				request,
				UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(
				mContext,
				"https://api.server.example/classaccount",
				httpPackage, this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE_ADD_BANK:
			// -1 is Activity.RESULT_OK. The add-card page returns the card under "bankcard", and
			// it replaces any card already loaded.
			if (-1==resultCode && data.getExtras()!=null) {
				mCard =data.getExtras().getParcelable("bankcard");
				changedBankInfo();
				changedComfirmState();
			}
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_comfirm:
			// An amount ending in '.', such as "5.", gets a tip and is not parsed.
			if (isTailPoint(mEditMoney.getText())) {
				ToastUtil.showMessage(mContext, R.string.withdraw_money_uncompleted_tips);
				return;
			}
			commit();			
			break;
		case R.id.rlly_user_bank:
			Intent intent = new Intent();
			intent.setClass(this,AddBankInfoActivity.class );
			Bundle bundle = new Bundle();
			// The current card, possibly null, goes under "card" so the add-card page can show it.
			bundle.putParcelable("card", mCard);
			intent.putExtras(bundle);
			startActivityForResult(intent, REQUEST_CODE_ADD_BANK);
			break;
		case R.id.btn_usage_clear:
			// Clearing the text also fires the usage watcher, which disables confirm.
			mEditUsage.setText("");
			mBtnUsageClear.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// Hidden for either command, though only the transfer request shows it.
		hideProDialog();
		if (respPackage != null) {
			switch (respPackage.getNCMDID()) {
			case 754:
				if (respPackage.getIResult() == 0) {
					// Only a zero result replaces mCard; a failed card lookup leaves the current
					// card and button state as they are, with no toast.
					mCard = new BankCardInfo(JceUtils.fromJce(respPackage.getVecData(), TRespAppBankCardGet.class));
					changedBankInfo();
					changedComfirmState();
				}
				break;
			case 53:
				if (respPackage.getIResult() == 0) {
					String tail ="";
					// Unlike showBankCard, this uses the raw card id, so any spaces count toward
					// the last four characters.
					if (mCard.getCardId().length()>4) {				
						tail =mCard.getCardId().substring(mCard.getCardId().length()-4, mCard.getCardId().length());
					}
					Intent intent = new Intent();
					intent.setClass(this, WithdrawSuccessActivity.class);
					intent.putExtra("bankname",mCard.getBankName());
					intent.putExtra("tail",tail);
					// The amount is passed as a string in cents; WithdrawSuccessActivity divides
					// it by 100.
					intent.putExtra("money",mCard.getMoneyCount()+"");
					startActivity(intent);
					// The finish override also hides the keyboard.
					finish();
				} else {
					ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		// Both failure callbacks hide the dialog before showing a tip, so the user can submit
		// again.
		hideProDialog();
		ToastUtil.showMessage(this,
				TipsUtils.getTips(this, "1000101"));
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		hideProDialog();
		ToastUtil.showMessage(this,
				TipsUtils.getTips(this, "1000102"));
	}
	
	@Override
	protected void onRightTextButtonClick(Button v) {
		super.onRightTextButtonClick(v);
		Intent intent = new Intent();
		intent.setClass(this, WithdrawDetailsActivity.class);
		intent.putExtra("cid", cid);
		startActivity(intent);
	}

	/**
	 * True when the text ends with '.', e.g. "12." but not "12.5" or an empty text.
	 */
	private boolean isTailPoint(Editable s) {
		int end =s.length();
		return end>0 && s.charAt(end-1) =='.';
	}
	
	/**
	 * Works on the whole current text in dest, not on the cursor position. Example: dest "3.5"
	 * plus "7" gives diff 0, so "3.57" is accepted. Dest "3.57" plus "9" gives diff 1, the source
	 * is cut to "" and the key is dropped. Dest "3." splits into one part, so nothing is cut.
	 */
	InputFilter inputFilter = new InputFilter() {
		public CharSequence filter(CharSequence source, int start, int end,
				Spanned dest, int dstart, int dend) {
			String dvalue = dest.toString();
			if (!"".equals(source.toString())) {
				// Typing "0" into a field that holds only "0" is dropped, which prevents "00".
				if ("0".equals(source.toString())) {
					if (dest.toString().equals("0")) {
						return "";
					}
				}
				String[] values = dvalue.split("\\.");
				if (values.length > 1) {
					String dotValue = values[1];//小数点后的数
					int diff = (dotValue.length() + 1) - DECIMAL_DIGITS;
					if (diff > 0) {
						return source.subSequence(start, end - diff);
					}
				}
			}
			return null;  //保留不改原来的内容
		}
	};
	
	private void showProDialog() {
		// Created once and reused on later submits.
		if (mDialog == null) {
			mDialog = new WaitingDialog(this, R.style.cancel_dialog_style,
				getResources().getString(R.string.request_submit));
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
		// Hides the soft keyboard after the page is closed.
		CommonUtils.closeKB(this);
	}
	
}
