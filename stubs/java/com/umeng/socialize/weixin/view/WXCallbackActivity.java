/*
 * Stand-in for the Umeng social share SDK, which no registry serves: the screen WeChat calls back
 * into after a share or log-in. There is no WeChat here, so it only closes itself.
 */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
