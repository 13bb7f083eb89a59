/*
 * Edits the user's profile introduction and saves it through a set-personal-info request. The
 * field starts from the Signature preference. A watcher shows how many of 20 characters remain and
 * enables the commit button. Committing sends the trimmed text together with the name, sex, icon
 * and city read back from preferences. On a successful command-319 response the text is written to
 * the Signature preference, RESULT_OK is set and the screen closes. A timeout or lost network only
 * dismisses the waiting dialog and shows a tip.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.app.Activity;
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
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.User;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqSetPersonalInfo;
import com.qt.Apollo.TRespPackage;

/***
 * 
 *修改个人签名
 *
 */
public class ModifySignatureActivity extends BaseActivity implements View.OnClickListener{
	private String mSignature;
	private EditText mSignatureEdit;

	private TextView mNumTv;
	private Button comfirm;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_modify_signature);
		initData();
	}
	
	
	private void initData() {
		setTopTitle("简介");
		mSignature = mPreHelper.getString("Signature", "");
		
		if(mSignature!=null && mSignature.length()>0){
			charSum = mSignature.length();
		}
		mSignatureEdit = (EditText) findViewById(R.id.feed_back_et);
		mNumTv=(TextView) findViewById(R.id.feed_back_et_num);
		comfirm = (Button) findViewById(R.id.top_bar_right_btn);
		comfirm.setText(R.string.comm_commit);
		comfirm.setVisibility(View.VISIBLE);
		comfirm.setOnClickListener(this);

		mSignatureEdit.addTextChangedListener(new TextWatcher() {// 简介字数限制
			
			@Override
			public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

			}
					
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				String content=mSignatureEdit.getText().toString();
				int length=content.length();
				// The remaining count is 20 minus the current length, so 5 characters show 15.
				// Nothing here clamps it, so longer text shows a negative number.
				mNumTv.setText(""+(20-length));
				// Any edit enables commit, even one that empties the field, and onClick then
				// rejects the empty text.
				comfirm.setEnabled(true);
			}
		});
		// The text is set after the watcher is attached, so the counter is filled in for the
		// initial text too. The button is then disabled again only when the saved value is empty.
		mSignatureEdit.setText(mSignature);
		mSignatureEdit.setSelection(mSignature.length());
		if(StringUtil.isEmpty(mSignature)){
			comfirm.setEnabled(false);
		}
	}
	
	int charSum =0;
	
	@Override
	public void onClick(View v) {
		if (v.equals(comfirm)) {
			// Unchanged, non-empty text closes without a request. Text equal to an empty saved
			// value falls through to the empty check below.
			if (mSignatureEdit.getText().toString().trim().equals(mSignature)&&mSignature.length()>0) {
				finish();
			} else {
				String signature = mSignatureEdit.getText().toString().trim();

				
				if(mSignatureEdit.getText().toString().trim().length()==0){
					
					ToastUtil.showMessage(this,"没有输入简介，请重新输入");
					CommonUtils.openKb(this, mSignatureEdit);
				}else{
					// The name, sex, photo and address slots are overwritten from preferences
					// below. The request therefore resends the current profile with only the
					// description changed.
					TReqSetPersonalInfo reqSetPersonalInfo = new TReqSetPersonalInfo(getCurrentIdentityId(), 16,
							"", "", (short) 0, 0, "");
					reqSetPersonalInfo.setName(mPreHelper.getString("Name", ""));
					reqSetPersonalInfo.setSex((short) mPreHelper.getInt("Sex", 0));
					reqSetPersonalInfo.setPhoto(mPreHelper.getString("Icon", "0"));
					// The city preference must hold a decimal integer string, or parseInt throws
					// NumberFormatException.
					reqSetPersonalInfo.setAddress(Integer.parseInt(mPreHelper.getString("city", "0")));
					reqSetPersonalInfo.setDesc(signature);
					doSetPersonalInfo(reqSetPersonalInfo, 5);
				}
				
			}
		} 

	}
	
	private ProgressDialog progressDialog;

	private void doSetPersonalInfo(TReqSetPersonalInfo reqSetPersonalInfo, int type) {
		String string = "正在修改简介";
		// A dialog that is already showing is reused, so a second commit while waiting does not
		// stack dialogs.
		if (progressDialog == null || !progressDialog.isShowing()) {
			progressDialog = new WaitingDialog(ModifySignatureActivity.this, R.style.cancel_dialog_style, string);
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}

		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				319, reqSetPersonalInfo, type,
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.server.example:80/httpclass", httpPackage, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage request) {
		super.onHttpApolloResponse(respPackage, request);
		// Responses for other commands only reach the base handler.
		if (319 == respPackage.getNCMDID()) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			if (respPackage.getIResult() == 0) {
				String string = "修改简介成功";
				String rSignature = mSignatureEdit.getText().toString().trim();
				// The current identity id is parsed and used for both lookup arguments. If no
				// record is found, the flow stops with a failure toast and the activity stays
				// open.
				User user = getContactDao().findUser2(Integer.parseInt(getCurrentIdentityId()),Integer.parseInt(getCurrentIdentityId()));
				
				if(user==null){
					ToastUtil.showMessage(this, "修改失败，找不到用户信息");
				}else{
					if (!TextUtils.isEmpty(rSignature)) {
						mPreHelper.setString("Signature", rSignature);
						mSignatureEdit.setText(rSignature);
					}	
					getContactDao().updateUser(user);
					ToastUtil.showMessage(this, string);
					Intent intent = new Intent();
					setResult(Activity.RESULT_OK, intent);
					CommonUtils.hideInputMethod(ModifySignatureActivity.this);
					finish();
				}
				
			} else {
				ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			}
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(ModifySignatureActivity.this, TipsUtils.getTips(this,"1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(ModifySignatureActivity.this, TipsUtils.getTips(this,"1000101"));
	}

}
