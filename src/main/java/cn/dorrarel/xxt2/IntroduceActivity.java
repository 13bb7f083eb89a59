/*
 * Shows the introduction layout and registers this activity on the shared activity stack. On the
 * start button it stores "First" = false in the "FirstApp" preferences and moves on to
 * EntranceActivity.
 */
package cn.dorrarel.xxt2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import cn.dorrarel.xxt2.activity.login.loginnew.EntranceActivity;
import cn.dorrarel.xxt2.utils.ActivityManagerCommon;
import cn.dorrarel.xxt2.utils.ActivityTools;

/**
 * 首次使用时的介绍页：点“开始使用”后记下已非首次，进入登录/注册入口。
 */
public class IntroduceActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_introduce);
		// 放入公共Activity栈，注册完成后由RegisterActivity关闭
		ActivityManagerCommon.getScreenManager().pushActivity(this);
		// Mode 0 in the handler is Context.MODE_PRIVATE. commit() writes synchronously, so the
		// flag is stored before the next screen is started.
		findViewById(R.id.introduce_start).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// WelcomeActivity 读取此值判断是否第一次使用
				getSharedPreferences("FirstApp", 0).edit().putBoolean("First", false).commit();
				ActivityTools.skipActivity(IntroduceActivity.this, EntranceActivity.class);
			}
		});
	}
}
