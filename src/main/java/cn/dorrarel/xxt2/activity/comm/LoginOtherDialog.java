/*
 * Activity shown as a dialog that displays the text passed in the "flag_data" extra, with a single
 * acknowledge button. Pressing the button logs the user out, opens the login screen and sets the
 * stop-service preference. If the activity is destroyed without a press, onDestroy does the same.
 * The click flag keeps onDestroy from repeating it after a press.
 */
package cn.dorrarel.xxt2.activity.comm;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.BaseActivity;

public class LoginOtherDialog extends BaseActivity implements View.OnClickListener{
	private Button bt;
	private TextView tv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_dialog_view);
		bt = (Button)  findViewById(R.id.login_dialog_btn);
		tv =(TextView) findViewById(R.id.login_dialog_tv);
		String name = getIntent().getStringExtra("flag_data");
		tv.setText(name!=null?name:"");
		bt.setText("我知道了");
		bt.setOnClickListener(this);
		// Sets the stop flag as soon as the dialog appears, not only when it is left.
		setStopFlag();
	}
	private boolean mIsLoginNoticeClick = false;
	@Override
	public void onClick(View v) {
		mIsLoginNoticeClick = true;
		logoutAndLaunchLoginActivity();
		setStopFlag();
	}
	
	private void setStopFlag(){
		PreferencesHelper preferencesHelper = new PreferencesHelper(this);
		preferencesHelper.setStopService(true);
	}
	
	@Override
	protected void onDestroy() {
		if(!mIsLoginNoticeClick) {
			logoutAndLaunchLoginActivity();
			setStopFlag();
		}
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
}
