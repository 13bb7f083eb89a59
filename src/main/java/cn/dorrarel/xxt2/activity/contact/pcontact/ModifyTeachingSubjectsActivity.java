/*
 * Lets the user set their teaching subject for one class. initData reads the "subject" and
 * "classId" extras and prefills the editor. The confirm button strips commas and sends a
 * TReqSetSubject with command 315 for the current identity. onHttpApolloResponse dismisses the
 * shared waiting dialog and, on success, returns the editor text as "subject" with RESULT_OK. The
 * timeout and no-network callbacks only dismiss the dialog and show a tip.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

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

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqSetSubject;
import com.qt.Apollo.TRespPackage;

import java.util.UUID;

public class ModifyTeachingSubjectsActivity extends BaseActivity implements View.OnClickListener{

    private Button comfirm;
    private String subject;
    /**
     * Defaults to -1 when the caller sends no "classId"; the value is passed to the request as is.
     */
    private int classId;
    private EditText teaching_subjects_edit;
    int charSum=0;
    private Button teaching_subjects_edit_dbtn;
    private ProgressDialog progressDialog;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_modify_teaching_subjects);
		initData();
	}

	private void initData() {
	    setTopTitle("任教学科");
        subject=getIntent().getStringExtra("subject");
        classId = getIntent().getIntExtra("classId", -1);
	    if(subject!=null&&subject.length()>0){
	        charSum=subject.length();
	    }
	    teaching_subjects_edit = (EditText)findViewById(R.id.teaching_subjects_edit);
	    comfirm = (Button)findViewById(R.id.top_bar_right_btn);
	    comfirm.setText("完成");
	    comfirm.setVisibility(View.VISIBLE);
	    comfirm.setOnClickListener(this);
        teaching_subjects_edit.setText(subject);
        teaching_subjects_edit.setSelection(teaching_subjects_edit.length());
	    teaching_subjects_edit_dbtn= (Button)findViewById(R.id.teaching_subjects_edit_dbtn);
	    teaching_subjects_edit_dbtn.setOnClickListener(this);
	    // Keeps the clear button visible only while the editor has text.
	    teaching_subjects_edit.addTextChangedListener(new TextWatcher() {
	        
	        @Override
	        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
	        }
	        
	        @Override
	        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,int arg3) {
	        }
	        
	        @SuppressWarnings("deprecation")
            @Override
	        public void afterTextChanged(Editable s) {
	            if (s.toString().length()>0) {
	                teaching_subjects_edit_dbtn.setVisibility(View.VISIBLE);
	            } else {
	                teaching_subjects_edit_dbtn.setVisibility(View.INVISIBLE);
	            }
	        }
	    });
	}
	@Override
	public void onClick(View v) {
		if(v.equals(comfirm)){
			 String s = teaching_subjects_edit.getText().toString();
			 // Removes both ASCII and full-width commas, so "a,b，c" becomes "abc", and input made
			 // only of commas becomes empty and is rejected with tip "1206010".
			 s=s.replaceAll(",", "").replaceAll("，", "");
			 if(!TextUtils.isEmpty(s)){
				 doSetSubject(s);
			 }else{
				 ToastUtil.showMessage(this, TipsUtils.getTips(this,"1206010" ));
			 }
		}else{
		    switch (v.getId()) {
			case R.id.teaching_subjects_edit_dbtn:
				teaching_subjects_edit.setText("");
				break;
			default:
				break;
			} 
		}
	
		
	}
	
	
	// 设置任教科目
	private void doSetSubject(String subject) {
		if (progressDialog == null) {
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在设置任教科目");
        }
        if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
        
        // The class, the current identity and the comma-free subject make up the request.
        TReqSetSubject p = new TReqSetSubject(classId, getCurrentIdentityId(),
				subject);
		THttpPackage tp = HttpApolloUtils.createHttpPackage(
				315, p, UUID.randomUUID()
						.hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://api.school.example:80/httpclass", tp, this);
	}
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Success needs the matching command id 315 and a result of 0; otherwise the server
		// message is shown and the screen stays open.
		if ((315 == respPackage.getNCMDID())
				&& respPackage.getIResult() == 0) {
			CommonUtils.hintKb(this, teaching_subjects_edit);
			Intent intent=new Intent();
			// The result is read from the editor, so it still holds any commas that were stripped
			// from the sent value.
			intent.putExtra("subject", teaching_subjects_edit.getText().toString());
			setResult(Activity.RESULT_OK, intent);
            finish();
            ToastUtil.showMessage(this, "设置任教科目成功");
		}else{
			ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
		
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Dismisses the dialog first so the no-network tip is not hidden behind it.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
}
