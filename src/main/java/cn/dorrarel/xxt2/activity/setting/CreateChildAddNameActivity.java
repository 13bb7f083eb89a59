/*
 * Single-line editor for a child's name (type 0) or relation (type 1). It works in create mode
 * (flag 0), which returns the text to the caller, or edit mode (flag 1), which saves it on the
 * server. A text watcher enables the save button only while the trimmed text is non-blank. In
 * create mode a name is checked with command 800 before being returned as "name", while a relation
 * is returned as "rela" at once. In edit mode command 334 updates the child and returns "name" on
 * success. Every request shows a waiting dialog that each response, timeout or no-network callback
 * dismisses.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.setting.biz.AddChildBiz;
import cn.dorrarel.xxt2.activity.setting.pojos.TMyChildCopy;
import cn.dorrarel.xxt2.emoji.view.EmojiEditText;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqContainBadWord;
import com.qt.Apollo.TReqSetChildInfo;
import com.qt.Apollo.TRespPackage;

import java.util.UUID;

public class CreateChildAddNameActivity extends BaseActivity {

	EmojiEditText mEditText;
	ProgressDialog dialog;
	int type;
	int flag;//0表示创建孩子时的姓名或关系，1表示修改孩子的姓名或关系
	/**
	 * Read from the "child" extra and used to prefill and to rebuild the update request, so it
	 * must be present when flag is 1.
	 */
	TMyChildCopy mChildCopy;
	String name;
	/**
	 * Baseline for the unchanged check in edit mode; a supplied child overrides the "name" extra.
	 */
	String final_name;
	InputMethodManager imm;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_create_child_add_name);
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		initDatas();
		initViews();
		
	}
	
	private void initDatas(){
		type = getIntent().getIntExtra("type", 0);
		flag = getIntent().getIntExtra("flag", 0);
		if(getIntent().getStringExtra("name") != null){
			name = getIntent().getStringExtra("name");
			final_name = getIntent().getStringExtra("name");
		}
		if(getIntent().getSerializableExtra("child") != null){
			mChildCopy = (TMyChildCopy) getIntent().getSerializableExtra("child");
			// Concatenating with "" turns a null child name into the string "null", so final_name
			// is never null here.
			final_name = mChildCopy.getName() + "";
		}
	}
	
	private void initViews(){
		showLeftIconButton();
		showRightTextButton();
		
		findViewById(R.id.top_bar_right_btn_ex).setVisibility(View.GONE);
		findViewById(R.id.top_bar_right_btn_s).setVisibility(View.GONE);
		mEditText = (EmojiEditText) findViewById(R.id.edit);
		mEditText.requestFocus();
		mEditText.addTextChangedListener(watcher);
		// Runs before any default text is set, so the button starts disabled; a later setText
		// fires the watcher and re-enables it.
		checkContent();
		/*设置默认值*/
		if(flag == 0){
			if(!TextUtils.isEmpty(name)){
				mEditText.setText(name);
				// Moves the cursor to the end of the prefilled text.
				Selection.setSelection(mEditText.getText(), mEditText.getText().length());
			}
		}else{
			// In edit mode the field is prefilled from the child: role for type 1, name for type
			// 0.
			if(type == 1){
				mEditText.setText(mChildCopy.getRole());
			}else if(type == 0){
				mEditText.setText(mChildCopy.getName());
			}
			Selection.setSelection(mEditText.getText(), mEditText.getText().length());
		}
		
		switch (type) {
		case 0:
			if(flag == 0){
				setTopTitle(R.string.create_child_name_title);
			}else if(flag == 1){
				setTopTitle(R.string.create_child_modify_name_title);
			}
			setRightTextButton(R.string.save);
			mEditText.setHint(R.string.create_child_name_hint);
			break;
		case 1:
			// The relation title is the same in create and edit mode; only the name title depends
			// on flag.
			setTopTitle(R.string.create_child_relation_title);
			setRightTextButton(R.string.save);
			mEditText.setHint(R.string.create_child_relation_hint);
			break;
		default:
			break;
		}
		
		
	}
	
	@SuppressLint("ResourceAsColor")
	private void checkContent(){
		// Trimmed, so whitespace-only input keeps save disabled.
		if(TextUtils.isEmpty(mEditText.getText().toString().trim())){
			setRightTextBtnClickable(false);
			setRightTextBtnColor(R.color.right_text_disable);
		}else{
			setRightTextBtnClickable(true);
			setRightTextBtnColor(R.drawable.right_btn);
		}
	}
	
	TextWatcher watcher = new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Re-evaluated on every edit, including programmatic setText calls.
			checkContent();
		}
		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}
		
		@Override
		public void afterTextChanged(Editable s) {
			
		}
	};
	
	
	
	@Override
	protected void onRightTextButtonClick(Button v) {
		super.onRightTextButtonClick(v);
		switch (flag) {
		case 0:
			goBack();
			break;
		case 1:
			// Submitting text equal to the baseline shows a dialog and sends nothing.
			if(final_name.equals(mEditText.getText().toString().trim())){
				ToastUtil.showErrorMessageDialog(this, "请修改后提交");
			}else{
				updateChildInfo(mEditText.getText().toString().trim());
			}
			break;

		default:
			break;
		}
	}
	
	private void goBack(){
		if(type == 0){
			// A name is returned only after the server word check (command 800) succeeds in
			// onHttpApolloResponse.
			showDialog(getResources().getString(R.string.request_loading));
			TReqContainBadWord request = new TReqContainBadWord(mEditText.getText().toString().trim(),0);
			THttpPackage reqPackage = HttpApolloUtils.createHttpPackage(800, request, 
					UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
			HttpApolloUtils.sendHttpApolloRequest(this, "http://api.example:80/word", reqPackage, this);
			
		}else if(type == 1){
			// A relation skips the server check; the "rela" extra matches what the create screen
			// reads for request 999.
			Intent intent = new Intent();
			intent.putExtra("rela", mEditText.getText().toString().trim());
			setResult(RESULT_OK, intent);
			finish();
		}
	}
	
	private void updateChildInfo(String name){
		showDialog(getResources().getString(R.string.request_modify));
		TReqSetChildInfo request = null;
		// Each request copies all of the child's current fields and replaces one, tagged NAME or
		// RELATION from AddChildBiz.FLAG.
		switch (type) {
		case 0:
			request = new TReqSetChildInfo(mChildCopy.getUid(), AddChildBiz.FLAG.NAME.getValue(), mChildCopy.getPhoto(), name, 
					mChildCopy.getSex(), mChildCopy.getRole(), mChildCopy.getBirthday());
			break;
		case 1:
			request = new TReqSetChildInfo(mChildCopy.getUid(), AddChildBiz.FLAG.RELATION.getValue(), mChildCopy.getPhoto(), 
					mChildCopy.getName(), mChildCopy.getSex(), name, mChildCopy.getBirthday());
			break;

		default:
			break;
		}
		THttpPackage reqPackage = HttpApolloUtils.createHttpPackage(334, request, 
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://api.example:80/httpclass", reqPackage, this);
	}
	
	
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage reqPackage) {
		super.onHttpApolloResponse(respPackage, reqPackage);
		// Dismissed before the null check, so the dialog closes whatever the response holds.
		dismissDialog();
		if(respPackage != null){
			switch (respPackage.getNCMDID()) {
			case 334:
				if(respPackage.getIResult() == 0){
					ToastUtil.showMessage(this,R.string.modify_success);
					Intent intent = new Intent();
					// A successful update returns the trimmed text under "name" for either type.
					intent.putExtra("name", mEditText.getText().toString().trim());
					setResult(RESULT_OK, intent);
					finish();
				}else{
					// Results 3342 and 3343 show the server message as a dialog; other failures
					// use a toast.
					if(respPackage.getIResult() == 3342){
						ToastUtil.showErrorMessageDialog(CreateChildAddNameActivity.this, respPackage.getSMessage());
					}else if(3343 == respPackage.getIResult()){
						ToastUtil.showErrorMessageDialog(CreateChildAddNameActivity.this, respPackage.getSMessage());
					}else{
						ToastUtil.showErrorMessageToast(CreateChildAddNameActivity.this, respPackage.getSMessage());
					}
				}
				break;
			case 800://查询敏感词
				// Passing the word check returns the trimmed name to the caller and closes.
				if(respPackage.getIResult() == 0){
					Intent intent = new Intent();
					intent.putExtra("name", mEditText.getText().toString().trim());
					setResult(RESULT_OK, intent);
					finish();
				}else{
					// Result 8001 (text contains a blocked word) shows the server message as a
					// dialog.
					if(8001 == respPackage.getIResult()){/*含有敏感词*/
						ToastUtil.showErrorMessageDialog(CreateChildAddNameActivity.this, respPackage.getSMessage());
					}else{
						ToastUtil.showErrorMessageToast(CreateChildAddNameActivity.this, respPackage.getSMessage());
					}
				}
				break;
			default:
				break;
			}
		}
	}
	
	@Override
	public void onHttpApolloTimeout(THttpPackage req) {
		super.onHttpApolloTimeout(req);
		dismissDialog();
		ToastUtil.showMessage(CreateChildAddNameActivity.this, TipsUtils.getTips(this, "1000102"));
	}
	
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage req) {
		super.onHttpApolloNetUnavialable(req);
		dismissDialog();
		ToastUtil.showMessage(CreateChildAddNameActivity.this, TipsUtils.getTips(this, "1000101"));
	}
	
	private void showDialog(String msg){
		// Each call creates a new dialog and replaces the field, so dismissDialog only reaches the
		// latest one.
		dialog = new WaitingDialog(this, R.style.cancel_dialog_style, msg);
		if(!dialog.isShowing()){
			dialog.show();
		}
	}
	
	private void dismissDialog(){
		// The null and isShowing checks let this run even when no request is pending.
		if(dialog != null && dialog.isShowing()){
			dialog.dismiss();
		}
	}

	@Override
	protected void onPause() {
		
		super.onPause();
		
		// Hides the keyboard when leaving through onPause as well as through finish.
		closeSoftInput();
	}
	
	
	@Override
	public void finish() {
		super.finish();
		closeSoftInput();
		// Uses the push-right animation for every finish, whether saving or going back.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}
	
	
	private void closeSoftInput(){
		if(imm != null){
			imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
		}
	}


	
}
