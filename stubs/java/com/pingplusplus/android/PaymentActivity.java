/*
 * Stand-in for the Ping++ payment SDK, which no registry serves: takes the charge extra and
 * answers at once, without paying. The answer is "cancel" unless a test itself calls
 * setNextResultForTest.
 */
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {

	public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

	private static String nextResult = "cancel";

	/** Only for tests: the pay_result the next payment answers ("success", "fail", "cancel", "invalid"). */
	public static void setNextResultForTest(String result) {
		nextResult = result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String result = nextResult;
		nextResult = "cancel";
		Intent data = new Intent();
		data.putExtra("pay_result", result);
		data.putExtra("error_msg", "success".equals(result) ? "" : "user_cancelled");
		data.putExtra("extra_msg", "");
		setResult(RESULT_OK, data);
		finish();
	}
}
