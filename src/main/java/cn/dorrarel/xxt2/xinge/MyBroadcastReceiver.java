/*
 * Restarts the message service when a broadcast arrives, but only if a selected identity id is
 * already saved in preferences.
 */
package cn.dorrarel.xxt2.xinge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.service.GetMsgService;
import cn.dorrarel.xxt2.utils.LogUtil;

public class MyBroadcastReceiver extends BroadcastReceiver  {

	protected PreferencesHelper mPreHelper;

	@Override
	public void onReceive(Context context, Intent intent) {
		LogUtil.info("zzx", "广播重启服务");
		// The preferences helper is created lazily from the first received context and reused on
		// later broadcasts.
		if (mPreHelper == null) {
			mPreHelper = new PreferencesHelper(context);
		}
		
		String id = mPreHelper.getString("select_identityId", "");
		LogUtil.info("zzx", "id=="+id);

		if (!TextUtils.isEmpty(id)) {
			Intent i = new Intent();
			i.setClass(context, GetMsgService.class);
			context.startService(i);
		}

	}

}
