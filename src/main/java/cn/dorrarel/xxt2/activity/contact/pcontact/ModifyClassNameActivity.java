/*
 * Lets the user rename a class passed in as a TClassCopy. onCreate shows that class's name, code
 * and master name and fills the editor with its name. The top-bar "完成" button checks the text and
 * sends a set-class request with command 308. onHttpApolloResponse, or one of the timeout and
 * no-network callbacks, then dismisses the shared progressDialog. On success it renames the
 * App-level cached class, updates the matching entry in the JSON receiver list kept in
 * preferences, and finishes.
 */
package cn.dorrarel.xxt2.activity.contact.pcontact;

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
import cn.dorrarel.xxt2.activity.classes.ShareClassBySmsActivity;
import cn.dorrarel.xxt2.activity.classes.pojo.ClassCardInfo;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.activity.notify.pojos.TClassWrapper;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.qt.Apollo.TClass;
import com.qt.Apollo.TClassCardInfo;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqSetClass;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TSchool;

import de.tavendo.autobahn.utils.JsonMapper;

import java.util.List;
import java.util.UUID;

/**
 * 修改班级名称
 */
public class ModifyClassNameActivity extends BaseActivity implements View.OnClickListener{

	private ProgressDialog dialog;
	private EditText classNameEdit;
	
	private Button classNameEditDbtn;
	private TextView className;
	private TextView classCode;
	private TextView classAdviserName;
	
	int charSum=0;
	int from=0;

	ProgressDialog progressDialog;
	   
	/**
	 * Built once in onCreate from the original class values; the SMS share text reads its name and
	 * code.
	 */
	ClassCardInfo classCardInfo ;
	
	/**
	 * Read from the "TClassCopy" extra and dereferenced at once, so the launching intent must
	 * supply it; its cid and school identify the class in the request and the caches.
	 */
	TClassCopy classCopy;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_modify_class_name);
		initView();
		
		from=getIntent().getIntExtra("flag_id", 0);
		classCopy=(TClassCopy)getIntent().getSerializableExtra("TClassCopy");
		// The labels and classCardInfo keep the name the screen was opened with; editing the text
		// field does not update them.
		classCardInfo = new ClassCardInfo(new TClassCardInfo(classCopy.getCid(), classCopy.getName(),
				classCopy.getCode(), classCopy.getMasterName(), (short) classCopy.getJoinverify()));
		className.setText(classCardInfo.getCName());
		classCode.setText(classCardInfo.getClassCode());
		classAdviserName.setText(classCardInfo.getMasterName());
		
		if(!TextUtils.isEmpty(classCopy.getName())){
			classNameEdit.setText(classCopy.getName());
			// Puts the cursor after the prefilled name so typing appends to it.
			classNameEdit.setSelection(classNameEdit.length());
		}
	}

	
	private void initView() {
		setTopTitle("班级名称");
		setRightTextButton("完成");
		showRightTextButton();
		Button cancel = (Button) findViewById(R.id.top_bar_left_btn);
		cancel.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides the soft keyboard before closing so it does not stay open over the
				// previous screen.
				CommonUtils.hideInputMethod(ModifyClassNameActivity.this);
				finish();
			}
        });
        
        findViewById(R.id.share_by_sms).setOnClickListener(this);
        findViewById(R.id.share).setOnClickListener(this);
        
        className = (TextView)findViewById(R.id.class_name);
        classCode = (TextView)findViewById(R.id.class_code);
        classAdviserName = (TextView)findViewById(R.id.class_adviser_name);
		
		classNameEditDbtn = (Button)findViewById(R.id.class_name_edit_dbtn);
		classNameEditDbtn.setOnClickListener(this);
		classNameEdit = (EditText) findViewById(R.id.class_name_edit);
		classNameEdit.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {
			}
			
			// The clear button shows only while there is text; INVISIBLE keeps its layout space,
			// so the editor does not shift as it toggles.
			@Override
			public void afterTextChanged(Editable s) {
				if (s.toString().length()>0) {
					classNameEditDbtn.setVisibility(View.VISIBLE);
				} else {
					classNameEditDbtn.setVisibility(View.INVISIBLE);
				}
			}
		});
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.class_name_edit_dbtn:
			// Clearing the text fires afterTextChanged, which then hides this same button.
			classNameEdit.setText("");
			break;
		case R.id.share_by_sms:
			Intent intent = new Intent(this, ShareClassBySmsActivity.class);
			// The message embeds the class name and code from classCardInfo and is handed to the
			// SMS screen as "shareContent".
			String shareContent = "我用“班班”创建了班级“"+classCardInfo.getCName()+"”，班级代码 "+classCardInfo.getClassCode()+"，班班是免费家校平台，方便老师家长快捷联络及收发孩子通知作业，点击  http://app.school.example/download 下载使用手机客户端，快来加入我们班吧！";
			intent.putExtra("shareContent", shareContent);
			startActivity(intent);
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onRightTextButtonClick(Button v) {
		super.onRightTextButtonClick(v);
		String string = classNameEdit.getText().toString();
		// Only a zero-length name is rejected here; any other text goes to doSetClassName
		// unchanged.
		if(string.length() == 0){
			ToastUtil.showMessage(this, "请输入班级名称");
			classNameEdit.requestFocus();
			CommonUtils.openKb(this,classNameEdit);
		}else{
			doSetClassName();
		}
	}

	private void doSetClassName() {
		// The waiting dialog is created once and reused; the isShowing check avoids calling show
		// again while a request is pending.
		if (progressDialog == null) {
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在设置班级名字");
        }
        if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
        
        TSchool school=classCopy.getTSchool();
        
        // Sends the edited name with the class's existing school and join-verify value; the second
        // argument is 1 here, where the school screen sends 0.
        TReqSetClass reqSetClass = new TReqSetClass(classCopy.getCid(), 1, school,classCopy.getJoinverify(), classNameEdit.getText().toString(), "",0,0);
        THttpPackage tp = HttpApolloUtils.createHttpPackage(308, reqSetClass, 
        		UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
        // Passing this as the listener routes the outcome to this activity's response, timeout or
        // no-network callback.
        HttpApolloUtils.sendHttpApolloRequest(this, "http://api.school.example:80/httpclass", tp, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Success needs both the matching command id 308 and a result of 0; anything else shows
		// the server's message and keeps the screen open.
		if ((308 == respPackage.getNCMDID())
				&& respPackage.getIResult() == 0) {
			CommonUtils.hintKb(this,classNameEdit);
			
			// If no cached class matches, the cache is left alone, but the preference list is
			// still updated and the screen still finishes.
			TClass tClass = ((App)getApplication()).getTClassByTClass(classCopy);
			if (tClass != null) {
				tClass.setName(classNameEdit.getText().toString());
				((App)getApplication()).saveClassGroups();
			}
			
			Gson gson;
			GsonBuilder builder = new GsonBuilder();
			builder.setPrettyPrinting();
			builder.disableHtmlEscaping();
			gson = builder.create();
			String notice_receiver_list_string = mPreHelper.getString("notice_receiver_list", "");
			// With the empty default, Gson returns null, which the null check below covers.
			List<TClassWrapper> wrappers = gson.fromJson(notice_receiver_list_string, new TypeToken<List<TClassWrapper>>(){}.getType());
			boolean changed = false;
			if (wrappers != null && wrappers.size() > 0) {
				for (TClassWrapper tmp : wrappers) {
					// Only the first entry with the same cid is checked, and it is rewritten only
					// when its name differs, so the preference is saved only on a real change.
					if (tmp.cid == classCopy.cid) {
						if (!tmp.name.equals(classNameEdit.getText().toString())) {
							tmp.name = classNameEdit.getText().toString();
							changed = true;
						}
						break;
					}
				}
				if (changed) {
					mPreHelper.setString("notice_receiver_list", JsonMapper.toNormalJson(wrappers));
				}	
			}
			finish();
            ToastUtil.showMessage(this, "设置班级名字成功");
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
		// The no-response tip is looked up by its code through TipsUtils.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
		
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
	
	
}
