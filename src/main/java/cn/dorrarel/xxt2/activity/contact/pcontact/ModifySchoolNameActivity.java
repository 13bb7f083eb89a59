/*
 * Lets the user set the school name and city of a class passed in as a TClassCopy. onCreate fills
 * the editor from the "MODIFY_NAME" extra. It then overwrites it with the school's own name when
 * there is one, and resolves the city from the school's area id. Picking a city starts
 * SelectCityActivity with request 10, and onActivityResult replaces the city field. The confirm
 * button edits the class's TSchool and sends command 308. On success, onHttpApolloResponse copies
 * that school into the App cache and returns the class copy as the activity result.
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
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.pojos.City;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TClass;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqSetClass;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TSchool;

import java.util.UUID;

public class ModifySchoolNameActivity extends BaseActivity implements View.OnClickListener{

    private Button comfirm;
    private String name;
    private EditText teaching_subjects_edit;
    int charSum=0;
    private Button teaching_subjects_edit_dbtn;
    private ProgressDialog progressDialog;
    TClassCopy classCopy;	
    /**
     * Null means no city is known; confirming then only shows "请选择城市", and choosing a district is
     * refused.
     */
    City city;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_modify_school_name);
		// initData must run first: it finds the editor that the school-name prefill below writes
		// into.
		initData();
		initRelativeLayout(R.id.select_city);
		initRelativeLayout(R.id.select_district);		
		
		classCopy=(TClassCopy)getIntent().getSerializableExtra("TClassCopy");
		if(classCopy.getTSchool()!=null)
		{
			// The numeric area id is turned into a string for the lookup; a failed lookup leaves
			// city null and the label shows "未设置".
			city = TipsUtils.getCityByAreaId(ModifySchoolNameActivity.this,""+classCopy.getTSchool().getAid());
			if(!TextUtils.isEmpty(classCopy.getTSchool().getName())){
				teaching_subjects_edit.setText(classCopy.getTSchool().getName());
				teaching_subjects_edit.setSelection(teaching_subjects_edit.length());
			}
		}
		
		TextView classCode = (TextView)findViewById(R.id.class_code);
		if (city != null) {
			classCode.setText(city.getName());
		} else {
			classCode.setText("未设置");
		}
	}

	/**
	 * Only wires the row as a click target; its id is matched in onClick.
	 */
	private void initRelativeLayout(int layoutId) {
        View layout = findViewById(layoutId);
        layout.setOnClickListener(this);
    }
	private void initData() {
	    setTopTitle("学校名称");
	    name=getIntent().getStringExtra("MODIFY_NAME");
	    if(name!=null&&name.length()>0){
	        charSum=name.length();
	    }
	    teaching_subjects_edit = (EditText)findViewById(R.id.teaching_subjects_edit);
	    comfirm = (Button)findViewById(R.id.top_bar_right_btn);
	    comfirm.setText("完成");
	    comfirm.setVisibility(View.VISIBLE);
	    comfirm.setOnClickListener(this);
	    teaching_subjects_edit.setText(name);
	    teaching_subjects_edit.setSelection(teaching_subjects_edit.length());
	    teaching_subjects_edit_dbtn= (Button)findViewById(R.id.teaching_subjects_edit_dbtn);
	    teaching_subjects_edit_dbtn.setOnClickListener(this);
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
		// The top-bar button is matched by identity, not by id, so it is handled before the id
		// switch.
		if(v.equals(comfirm)){
	         if (city == null) {
	                ToastUtil.showMessage(this, "请选择城市");
	                return;
			}
			 String s = teaching_subjects_edit.getText().toString();
			 // An empty name gets one message and a whitespace-only name another; for example "  "
			 // passes this check but fails the trimmed one below.
			 if(TextUtils.isEmpty(s) ){
				   ToastUtil.showMessage(this, "学校名称不能为空");
				   return;
			 }
			 if(TextUtils.isEmpty(s.trim()) ){
				   ToastUtil.showMessage(this, "学校名称格式无效");
				   return;
			 }
			 doSetClassSchoolName();
		}else{
		    switch (v.getId()) {
			case R.id.teaching_subjects_edit_dbtn:
				teaching_subjects_edit.setText("");
				break;
			case R.id.select_city:
				startActivityForResult(new Intent(this, SelectCityActivity.class), 10);
				break;
			case R.id.select_district:
				// The district picker needs a city code, so it is blocked until a city is set.
				if (city != null) {
					Intent intent = new Intent(this, SelectDistrictActivity.class);
					intent.putExtra("cityCode", city.getCode());
					startActivityForResult(intent, 11);
				} else {
					ToastUtil.showMessage(this, "请先选择城市");
				}
				break;
			default:
				break;
			} 
		}
	
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful city pick (request 10) is handled; other results, including request
		// 11, change nothing here.
		if (Activity.RESULT_OK == resultCode) {
			if (10 == requestCode) {
				String cityCode = data.getStringExtra("cityCode");
				City cityTemp = TipsUtils.getCityByCode(this, cityCode);
				if (cityTemp != null) {
					TextView classCode = (TextView)findViewById(R.id.class_code);
					classCode.setText(cityTemp.getName());
					// A new or different city resets the school_name label to "未设置"; the editor
					// text is kept.
					if (city == null || !city.getCode().equals(cityTemp.getCode())) {
						TextView schoolName = (TextView)findViewById(R.id.school_name);
						schoolName.setText("未设置");
					}
					// The city is replaced only when the returned code resolves to a city.
					city = cityTemp;
				}
			}
			
		}
	}
	
	
	// 设置班级学校名字
	private void doSetClassSchoolName() {
		if (progressDialog == null) {
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在设置学校名字");
        }
        if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
        
        // The school's city, area id and name are set on the object returned here, and that object
        // is sent; the response handler reads classCopy.getTSchool() again for the cache and the
        // result.
        TSchool school=classCopy.getTSchool();
        school.setCity(city.getName());
        try {
        	// A city code of "12" becomes area id 12; a non-numeric code leaves the old area id
        	// and the request is still sent.
        	school.setAid(Integer.parseInt(city.getCode()));
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
        school.setName(teaching_subjects_edit.getText().toString());
        
        // The second argument is 0 and the class's current name is sent as is, so only the school
        // data changes.
        TReqSetClass reqSetClass = new TReqSetClass(classCopy.getCid(), 0,school, classCopy.getJoinverify(), classCopy.getName(), "",0,0);
        THttpPackage tp = HttpApolloUtils.createHttpPackage(308, reqSetClass, 
        		UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
        HttpApolloUtils.sendHttpApolloRequest(this, "http://api.school.example:80/httpclass", tp, this);
	}
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if ((308 == respPackage.getNCMDID())
				&& respPackage.getIResult() == 0) {
			CommonUtils.hintKb(this, teaching_subjects_edit);
			TClass tClass = ((App)getApplication()).getTClassByTClass(classCopy);
			if (tClass != null) {
				tClass.setTSchool(classCopy.getTSchool());
				((App)getApplication()).saveClassGroups();
			}
			Intent intent=new Intent();
			// The edited class copy goes back under "TClassCopy" with RESULT_OK so the caller can
			// show the new school.
			intent.putExtra("TClassCopy", classCopy);
			setResult(Activity.RESULT_OK, intent);
			finish();
            ToastUtil.showMessage(this, "设置学校名字成功");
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
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
}
