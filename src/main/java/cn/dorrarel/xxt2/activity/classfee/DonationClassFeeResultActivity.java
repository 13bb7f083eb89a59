/*
 * Shows the outcome of a class-fee donation from the isSucc extra and decides how leaving the
 * screen unwinds the stack. On success, the back key, the top-left button and the OK button all
 * close ClassFeePayActivity and DonationClassFeeActivity through managerCommon before this screen
 * finishes. On failure it returns RESULT_CANCELED, which makes DonationClassFeeActivity clear its
 * card selection.
 */
package cn.dorrarel.xxt2.activity.classfee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.pojos.TClassCopy;
import cn.dorrarel.xxt2.framework.BaseActivity;

/**
 * 捐献班费，班费卡页面捐献结果 
 */
public class DonationClassFeeResultActivity extends BaseActivity implements View.OnClickListener{

	private TClassCopy mTClassCopy;
	private boolean isSucc = false;
	private boolean isMoney = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentViewWithTop(R.layout.activity_donation_classfee_result);
		
		// initData must run first because initUI reads mTClassCopy and isSucc.
		initData();
		initUI();
		
		
	}
	
	private void initUI() {
		setTopTitle("支付成功");
		((TextView)findViewById(R.id.class_name)).setText(""+mTClassCopy.getName());
		// The layout shows success by default; on failure the title, button text, message and icon
		// are overwritten.
		if(!isSucc){
			setTopTitle("支付失败");
			((Button)findViewById(R.id.btn_ok)).setText("继续支付");
			((TextView)findViewById(R.id.class_result)).setText("班费捐献失败");
			((ImageView)findViewById(R.id.result_iv)).setImageResource(R.drawable.bb_2_failure01);
		}
		
		findViewById(R.id.btn_ok).setOnClickListener(this);
	}

	private void initData() {
		mTClassCopy = (TClassCopy) getIntent().getSerializableExtra("mTClassCopy");
		isSucc = getIntent().getBooleanExtra("isSucc", false);
		isMoney = getIntent().getBooleanExtra("isMoney", false);
		if(mTClassCopy == null){
			finish();
		}
	}
	
	@Override
	public void onBackPressed() {
		onBack();
	}
	
	@Override
	protected void onLeftIconButtonClick(Button left) {
		onBack();
	}
	
	private void onBack(){
		if(isSucc){
			managerCommon.finishActivity(ClassFeePayActivity.class);
			managerCommon.finishActivity(DonationClassFeeActivity.class);
			this.finish();
		}else{
			Intent intent = getIntent();
			setResult(RESULT_CANCELED, intent);
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_ok:
			onBack();
			break;
		default:
			break;
		}
	}
	

}
