/*
 * Shows a read-only account summary built from intent extras and stored preferences, and closes on
 * the done button.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;

/**
 * 账号绑定：显示调用方传入的账号类型和手机号，以及登录时保存的 QQ、微信绑定昵称。
 */
public class BindThirdAccountActivity extends BaseActivity {

	/** TThirdAccount.flag 与 "mAccountType" 的取值 */
	public static final int AccountType_PHONE = 0;
	public static final int AccountType_QQ = 1;
	public static final int AccountType_WECHAT = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_bind_third_account);
		setTopTitle(getString(R.string.bind_third_title_start));
		Intent intent = getIntent();
		// A missing extra falls back to the phone type, and any value other than QQ or WECHAT is
		// labelled as phone.
		int type = intent.getIntExtra("mAccountType", AccountType_PHONE);
		String mobile = intent.getStringExtra("mobile");
		// Without a "mobile" extra, the number stored under "Mobile" is shown; the stored QQ and
		// WeChat nicknames below fall back to the unbound text.
		if (mobile == null) {
			mobile = mPreHelper.getString("Mobile", "");
		}
		((TextView) findViewById(R.id.bind_account_type)).setText(
				type == AccountType_QQ ? "QQ" : type == AccountType_WECHAT ? "微信" : "手机");
		((TextView) findViewById(R.id.bind_mobile)).setText("手机：" + mobile);
		((TextView) findViewById(R.id.bind_qq)).setText("QQ：" + mPreHelper.getString("qq_nickname", "未绑定"));
		((TextView) findViewById(R.id.bind_wechat)).setText("微信：" + mPreHelper.getString("wechat_nickname", "未绑定"));
		// Done only closes the page; nothing is saved.
		findViewById(R.id.bind_done).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
