package cn.dorrarel.xxt2.activity.main;

import android.content.Intent;

/**
 * Callback that passes an activity result on to a tab.
 */
public interface OnTabAactivityResultListener {
	public void onTabActivityResult(int requestCode, int resultCode, Intent data);
}
