/*
 * Entry screen with three buttons, each opening one next screen through
 * ActivityTools.skipActivity: login, phone verification for registration, or phone verification
 * for a password reset; it keeps no state of its own.
 */
package cn.dorrarel.xxt2.activity.login.loginnew;

import android.os.Bundle;
import android.view.View;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.login.LoginActivity;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.ActivityTools;

/**
 * 登录/注册入口：登录、注册（先验证手机号）、忘记密码。
 */
public class EntranceActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_entrance);
		findViewById(R.id.entrance_login).setOnClickListener(this);
		findViewById(R.id.entrance_register).setOnClickListener(this);
		findViewById(R.id.entrance_forget_pw).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Clicks from any other view fall to default and do nothing.
		switch (v.getId()) {
		case R.id.entrance_login:
			ActivityTools.skipActivity(this, LoginActivity.class);
			break;
		case R.id.entrance_register:
			ActivityTools.skipActivity(this, VerifyForRegisterActivity.class);
			break;
		case R.id.entrance_forget_pw:
			ActivityTools.skipActivity(this, VerifyForPasswordActivity.class);
			break;
		default:
			break;
		}
	}
}
