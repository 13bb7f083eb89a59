/*
 * Activity laid out as a dialog that shows the fixed password-change result text and closes when
 * its button is tapped.
 */
package cn.dorrarel.xxt2.activity.login;

import android.os.Bundle;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;

public class PwdSendResultDialog extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_dialog_view);
		initClickAction(R.id.login_dialog_btn, finishAction());
		((TextView) findViewById(R.id.login_dialog_tv))
				.setText(R.string.modify_pwd_result);
	}

	private Runnable finishAction() {
		return new Runnable() {

			@Override
			public void run() {
				// setResult comes before finish, so the launching screen receives RESULT_OK.
				setResult(RESULT_OK);
				finish();
			}
		};
	}
}
