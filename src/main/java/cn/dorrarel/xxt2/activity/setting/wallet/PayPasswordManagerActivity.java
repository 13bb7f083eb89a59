/*
 * Password management menu with two routes: changing the payment password starts at
 * VerifyPayPasswordActivity, and recovering a forgotten one starts at VerifyCodeActivity with flag
 * 3. The back button and the top-left icon both just finish the screen.
 */
package cn.dorrarel.xxt2.activity.setting.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;

public class PayPasswordManagerActivity extends BaseActivity{
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTop(R.layout.activity_pay_pwd_manager);

        initViews();
        initData();
    }

	private void initViews() {
		setTopTitle("密码管理");
		showLeftIconButton();
		getLeftIconButton().setText("");
	}
	
	@Override
	protected void onLeftIconButtonClick(Button left) {
		finish();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	private void initData() {
	}

	public void changePwd(View v){
		Intent intent = new Intent(this, VerifyPayPasswordActivity.class);
		startActivity(intent);
	}
	public void findPwd(View v){
		Intent intent = new Intent(this, VerifyCodeActivity.class);
		// Flag 3 is sent only on this path; changePwd passes no extras.
		intent.putExtra("flag", 3);
		startActivity(intent);
	}
}
