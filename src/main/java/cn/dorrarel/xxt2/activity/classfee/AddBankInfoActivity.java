/*
 * Collects a card holder's name, identity number, card number, bank, region and branch, then
 * either submits them to the server or hands them back to the caller. onCreate builds the views,
 * wires the listeners, fills fields from an optional "card" extra and requests the bank list with
 * command 727. That list is kept in mBankList and passed to ChooseBankActivity, whose pick comes
 * back through onActivityResult. Every field change reruns changedNextEnable, so the next button
 * works only once all six fields hold non-blank text. complete checks the identity length, then
 * sends command 756 or returns the card, depending on the "fromWallet" extra.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.classfee.pojo.BankCardInfo;
import cn.dorrarel.xxt2.activity.classfee.pojo.BankInfo;
import cn.dorrarel.xxt2.activity.classfee.pojo.BankRegion;
import cn.dorrarel.xxt2.activity.comm.photo.ViewHolder;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.OnTextWatcherListener;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;

import com.android.wheel.province.ProvinceWheelDialog;
import com.qt.Apollo.TBank;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqAppBankCardAddAndModify;
import com.qt.Apollo.TRespGetBankList;
import com.qt.Apollo.TRespPackage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 
 * 添加银行卡页面
 *
 */
public class AddBankInfoActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Request code used to start ChooseBankActivity; onActivityResult reads a chosen bank only
	 * when this code comes back.
	 */
	private static final int REQUEST_CODE_01 = 2457;

	private Context mContext;
	
	private EditText mEditUserName;
	private EditText mEditIdentity;
	private EditText mEditCardId;
	private TextView mTvBankName;
	private Button mBtnBranchClear;
	private EditText mEditBranchName;
	private TextView mTvRegion;
	private Button mBtnNext;
	
	/**
	 * Read from the "fromWallet" extra. True means the card is submitted to the server here; false
	 * means it is returned to the caller and the holder name is locked.
	 */
	private boolean fromWallet = false;
	
	
	/**
	 * Filled from the 727 response and forwarded to ChooseBankActivity so it can show banks
	 * without loading them itself. It stays empty until that response arrives, and stays empty if
	 * the request fails.
	 */
	private ArrayList<BankInfo> mBankList;
	/**
	 * The card being edited. Text fields are copied into it on completion, while bank and region
	 * are written into it as soon as they are chosen.
	 */
	private BankCardInfo mInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_add_bank);
		mContext = this;
		initViews();
		initListeners();
		initData();
	}
	private void initViews() {
		String title = getIntent().getStringExtra("title");
		if(TextUtils.isEmpty(title)){
			setTopTitle(R.string.write_bank_info);
		}else{
			setTopTitle(title);
		}
		showLeftIconButton();
		getLeftIconButton().setText("");
		
		mEditUserName = (EditText) ViewHolder.generateViewById(this, R.id.edit_username);
		mEditIdentity = (EditText) ViewHolder.generateViewById(this, R.id.edit_identity);
		mEditCardId = (EditText) ViewHolder.generateViewById(this, R.id.edit_card_id);
		mEditBranchName = (EditText) ViewHolder.generateViewById(this, R.id.edit_branch_bank);
		
		mTvBankName = (TextView) ViewHolder.generateViewById(this, R.id.tv_bank_name);
		mTvRegion = (TextView) ViewHolder.generateViewById(this, R.id.tv_region);
		mBtnNext = (Button) ViewHolder.generateViewById(this, R.id.btn_next);
		mBtnBranchClear = (Button) ViewHolder.generateViewById(this, R.id.btn_clear);
	}
	
	private void initData() {
		fromWallet = this.getIntent().getBooleanExtra("fromWallet", false);
		mBankList = new ArrayList<BankInfo>();
		
		// After these branches mInfo is never null: it is either the "card" parcel or a new empty
		// card.
		if(getIntent().getExtras() != null){
			Bundle bundle = getIntent().getExtras();
			if(bundle.getParcelable("card") != null){
				mInfo = bundle.getParcelable("card");
			}else{
				mInfo = new BankCardInfo();
			}
		}else{
			mInfo = new BankCardInfo();
		}
		if(mInfo != null){
			// Outside the wallet flow the holder name comes from the stored "Name" preference,
			// can't be edited, and a tip is shown. A username on the passed card still overwrites
			// this text below.
			if(!fromWallet){
				mEditUserName.setFocusable(false);
				mEditUserName.setClickable(false);
				mEditUserName.setEnabled(false);
				mEditUserName.setText(mPreHelper.getString("Name", ""));
				
				String html="注意:" + "<font color=\"#f59201\">持卡人必须为自己真实姓名</font>" + "，如果注册姓名与真实姓名不一致，请在个人信息里更改注册姓名";
					
				((TextView)findViewById(R.id.tips)).setVisibility(View.VISIBLE);
				((TextView)findViewById(R.id.tips)).setText(Html.fromHtml(html));
			}
			if(!StringUtil.isNullOrEmpty(mInfo.getUserIdentity()))
				mEditIdentity.setText(mInfo.getUserIdentity());
			if(!StringUtil.isNullOrEmpty(mInfo.getUsername()))
				mEditUserName.setText(mInfo.getUsername());
			
			if(!StringUtil.isNullOrEmpty(mInfo.getCardId())){
				mEditCardId.setText(mInfo.getCardId());
			}
			if(!StringUtil.isNullOrEmpty(mInfo.getBranch()))
				mEditBranchName.setText(mInfo.getBranch());
			
			if(mInfo.getBankName() != null && !StringUtil.isNullOrEmpty(mInfo.getBankName()))
				mTvBankName.setText(mInfo.getBankName());
			if(mInfo.getRegion() != null && !StringUtil.isNullOrEmpty(mInfo.getRegion().getRegion()))
				mTvRegion.setText(mInfo.getRegion().getRegion());
			// Needed because the bank and region TextViews have no text watchers, so prefilling
			// them does not recheck the button by itself.
			changedNextEnable();
		}
		
		// The bank list is requested on every open with a random request id; the reply is handled
		// in onHttpApolloResponse under command 727.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				727, null,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(mContext,
				"http://api.host.example:80/omsproxy", httpPackage, this);
	}
	private void initListeners() {
		ViewHolder.generateViewById(this, R.id.rlly_bank_name).setOnClickListener(this);
		ViewHolder.generateViewById(this, R.id.rlly_region).setOnClickListener(this);
		mBtnBranchClear.setOnClickListener(this);
		mBtnNext.setOnClickListener(this);
		
		// Name and identity share one watcher that drops a typed whitespace character and rechecks
		// the button. The card number uses the grouping watcher textwatcher instead.
		mEditUserName.addTextChangedListener(textWatcherListener);
		mEditIdentity.addTextChangedListener(textWatcherListener);
		mEditCardId.addTextChangedListener(textwatcher);
		mEditBranchName.addTextChangedListener(new OnTextWatcherListener() {
			@Override
			public void afterTextChanged(Editable s) {
				super.afterTextChanged(s);
				// Strips whitespace typed at the cursor, then shows the clear button only while
				// the branch name has non-blank text.
				trimmedEditable(s);
				if (s.toString().trim().length() > 0)
					mBtnBranchClear.setVisibility(View.VISIBLE);
				else
					mBtnBranchClear.setVisibility(View.GONE);
				changedNextEnable();
			};
		});
	}
	OnTextWatcherListener textWatcherListener = new OnTextWatcherListener() {		
		public void afterTextChanged(Editable s) {
			trimmedEditable(s);
			changedNextEnable();
		};
	};
	/**
	 * Checks the six fields in order and stops at the first one that is empty after removing all
	 * whitespace. For example, a branch name of "   " becomes empty and keeps the button disabled.
	 */
	private void changedNextEnable(){
		boolean isRn = true;
		if(StringUtil.isNullOrEmpty(trimmedBlank(mEditUserName.getText().toString())))
			isRn = false;
		else if(StringUtil.isNullOrEmpty(trimmedBlank(mEditIdentity.getText().toString())))
			isRn = false;
		else if(StringUtil.isNullOrEmpty(trimmedBlank(mTvBankName.getText().toString())))
			isRn = false;
		else if(StringUtil.isNullOrEmpty(trimmedBlank(mEditCardId.getText().toString())))
			isRn = false;
		else if(StringUtil.isNullOrEmpty(trimmedBlank(mTvRegion.getText().toString())))
			isRn = false;
		else if(StringUtil.isNullOrEmpty(trimmedBlank(mEditBranchName.getText().toString())))
			isRn = false;
		mBtnNext.setEnabled(isRn);
	}
	private void complete(){
		// Length is measured after trimming only the ends, so inner spaces count. An 18-character
		// number passes; a 14-character one shows the length toast and nothing is saved.
		if(mEditIdentity.getText().toString().trim().length() >= 15 && mEditIdentity.getText().toString().trim().length() <= 18){
			mInfo.setUsername(trimmedBlank(mEditUserName.getText().toString()));
			mInfo.setUserIdentity(trimmedBlank(mEditIdentity.getText().toString()));
			mInfo.setCardId(trimmedBlank(mEditCardId.getText().toString()));
			mInfo.setBranch(trimmedBlank(mEditBranchName.getText().toString()));
			// The wallet flow waits for the server reply before closing. Otherwise the card goes
			// back to the caller at once under the "bankcard" key.
			if(fromWallet){
				doAddBankInfo();
			}else{
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putParcelable("bankcard", mInfo);
				intent.putExtras(bundle);
				setResult(RESULT_OK, intent);
				finish();
			}
		}else{
			ToastUtil.showMessage(this, "身份证号码长度不正确");
		}
	}
	
	/**
	 * Requires the card's region to be set, since its name and its province and city codes are
	 * read here; the next button can't be enabled while the region text is empty. The bank code is
	 * sent as text.
	 */
	private void doAddBankInfo(){
		TReqAppBankCardAddAndModify req = new TReqAppBankCardAddAndModify(getCurrentIdentityId(), mInfo.getUsername(), mInfo.getUserIdentity(),
				mInfo.getBankCode() + "", mInfo.getCardId(), mInfo.getRegion().getRegion(), mInfo.getBranch(),
				mInfo.getRegion().getProvinceCode(), mInfo.getRegion().getCityCode());
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				756, req,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(mContext,
				"http://api.host.example:80/adapte", httpPackage, this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlly_bank_name:
			Intent intent = new Intent();
			intent.setClass(mContext, ChooseBankActivity.class);
			// The list is attached only once the 727 reply has filled it; without it the chooser
			// loads banks on its own.
			if(!StringUtil.listIsEmpty(mBankList))
				intent.putParcelableArrayListExtra("banklist", mBankList);
			startActivityForResult(intent, REQUEST_CODE_01);
			break;
		case R.id.rlly_region:
			ProvinceWheelDialog dialog = new ProvinceWheelDialog(mContext);
			dialog.show(new ProvinceWheelDialog.OnSelectedListener() {
				@Override
				public void onSelected(String provinceName,
						String provinceCode, String cityName, String cityCode) {
					// Region text is the province name followed directly by the city name. The
					// BankRegion also keeps both codes for the later 756 request.
					String region = provinceName + cityName;
					if (!StringUtil.isNullOrEmpty(region)) {
						mTvRegion.setText(region);
						BankRegion region2 = new BankRegion(region , provinceCode , cityCode);
						mInfo.setRegion(region2);
						changedNextEnable();
					}
				}
			});
			break;
		case R.id.btn_clear:
			mEditBranchName.setText("");
			break;
		case R.id.btn_next:
			complete();
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case REQUEST_CODE_01:
			// data is read only when the result is RESULT_OK, so a cancelled chooser leaves the
			// card unchanged. The bank code is stored as text along with the icon and name.
			if(RESULT_OK == resultCode && data.getParcelableExtra("choosebank") != null){
				BankInfo info = data.getParcelableExtra("choosebank");
				mInfo.setBankCode(info.getCode() + "");
				mInfo.setBankIcon(info.getIcon());
				mInfo.setBankName(info.getName());
				mTvBankName.setText(info.getName());
				changedNextEnable();
			}
			break;
		}
	}
	
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// Any non-zero result shows the server's message, whichever command it answers.
		if(respPackage.getIResult() == 0){
			if(respPackage.getNCMDID() == 727){
				//获取所有银行
				TRespGetBankList resp = JceUtils.fromJce(respPackage.getVecData(), TRespGetBankList.class);
				List<TBank> list = resp.getVBank();
				// An empty bank list in the reply leaves the previous mBankList untouched instead
				// of clearing it.
				if(!StringUtil.listIsEmpty(list)){
					if(!StringUtil.listIsEmpty(mBankList))
						mBankList.clear();
					for(TBank t : list){
						BankInfo info = new BankInfo(t.getName(), t.getId(), t.getLogo());
						mBankList.add(info);
					}
				}
			}else if(respPackage.getNCMDID() == 756){
				ToastUtil.showErrorMessageToast(this, "添加成功");
				finish();
			}
		}else{
			ToastUtil.showMessage(this, respPackage.getSMessage());
		}
	}
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}
	/**
	 * Removes every whitespace character, not just those at the ends. For example, "6222 0201"
	 * becomes "62220201", which is how the card number loses its grouping spaces before being
	 * stored.
	 */
	private String trimmedBlank(String str){
		return str.replaceAll("\\s*","");
	}
	private void trimmedEditable(Editable s){
		// Deletes the single character just before the cursor when its code is 32 or less, meaning
		// a space or control character. Typing "Li " removes the space at once. With the cursor at
		// 0 or absent, nothing happens.
		int selectionEnd = Selection.getSelectionEnd(s);
		if (selectionEnd > 0) {
			if (s.charAt(selectionEnd - 1) <= 32) {
				s.delete(selectionEnd - 1, selectionEnd);
			}
		}
	}
	/**
	 * Regroups the card number into blocks of four separated by spaces, keeping the cursor next to
	 * the character being edited.
	 */
	OnTextWatcherListener textwatcher = new OnTextWatcherListener() {
        int beforeTextLength = 0;
        int onTextLength = 0;
        boolean isChanged = false;

        int location = 0;// 记住光标开始的位置
        private char[] tempChar;
        // Holds the text after the current edit. It is cleared in beforeTextChanged and refilled
        // in onTextChanged, so it only lives for one edit.
        private StringBuffer buffer = new StringBuffer();
        // Number of spaces before the edit; it is compared with the spaces after regrouping to
        // decide how far to shift the cursor.
        int konggeNumberB = 0;

        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
            beforeTextLength = s.length();
            if (buffer.length() > 0) {
                buffer.delete(0, buffer.length());
            }
            konggeNumberB = 0;
            for (int i = 0; i < s.length(); i++) {
                if (s.charAt(i) == ' ') {
                    konggeNumberB++;
                }
            }
        }

        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
            onTextLength = s.length();
            buffer.append(s.toString());
            // Regrouping is requested only when the length changed and is above 3. setText in
            // afterTextChanged re-enters this watcher while isChanged is still true, so the nested
            // call falls to the else branch and does not regroup again.
            if (onTextLength != beforeTextLength && onTextLength > 3 && !isChanged) {
                isChanged = true;
            } else {
                isChanged = false;
            }
        }

        public void afterTextChanged(Editable s) {
            if (isChanged) {
                location = mEditCardId.getSelectionEnd();
                int index = 0;
                // Strips all existing spaces first, so regrouping always starts from the bare
                // characters.
                while (index < buffer.length()) {
                    if (buffer.charAt(index) == ' ') {
                        buffer.deleteCharAt(index);
                    } else {
                        index++;
                    }
                }

                index = 0;
                int konggeNumberC = 0;
                // Inserting at each index whose one-based position is a multiple of 5 puts a space
                // after every four characters. For example, "12345" becomes "1234 5" and
                // "123456789" becomes "1234 5678 9".
                while (index < buffer.length()) {
                    if ((index + 1) % 5 == 0) {
                        buffer.insert(index, ' ');
                        konggeNumberC++;
                    }
                    index++;
                }

                // The cursor moves right by the number of spaces gained. Typing a fifth digit at
                // the end of "1234" gives 5 + (1 - 0) = 6, the end of "1234 5". When spaces are
                // lost the cursor is only clamped below.
                if (konggeNumberC > konggeNumberB) {
                    location += (konggeNumberC - konggeNumberB);
                }

                tempChar = new char[buffer.length()];
                buffer.getChars(0, buffer.length(), tempChar, 0);
                String str = buffer.toString();
                if (location > str.length()) {
                    location = str.length();
                } else if (location < 0) {
                    location = 0;
                }

                mEditCardId.setText(str);
                Editable etable = mEditCardId.getText();
                Selection.setSelection(etable, location);
                isChanged = false;
            }
            // Runs on every edit, including the nested one from setText, so the button state
            // follows the final text.
            changedNextEnable();
        }

    };
    /**
     * Hides the soft keyboard after finishing, on every path that closes this screen.
     */
    public void finish() {
    	super.finish();
    	CommonUtils.closeKB(this);
    }
}
