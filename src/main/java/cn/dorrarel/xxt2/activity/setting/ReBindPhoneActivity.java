/*
 * Shows the stored "Mobile" number and opens VerifyForBindPhoneActivity to change it.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.ActivityManagerCommon;

/**
 * 更换绑定手机：显示当前绑定的手机号，“更换手机号”进入绑定手机校验（已有密码，不再设置）。
 * 绑定成功后 BindPhoneActivity 从页面栈里关闭本页。
 */
public class ReBindPhoneActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_rebind_phone);
		// Registering with the shared page stack is what lets the bind flow close this page
		// afterwards.
		ActivityManagerCommon.getScreenManager().pushActivity(this);
		setTopTitle(R.string.rebind_title_setting);
		findViewById(R.id.rebind_change).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		// The number is reread on every resume, so a number changed in the bind flow shows on
		// return.
		super.onResume();
		((TextView) findViewById(R.id.rebind_phone)).setText(
				getString(R.string.rebind_current_setting, mPreHelper.getString("Mobile", "")));
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.rebind_change) {
			Intent intent = new Intent(this, VerifyForBindPhoneActivity.class);
			// Tells the verify page to leave out the password step.
			intent.putExtra("hide_password", true);
			startActivity(intent);
		}
	}
}
