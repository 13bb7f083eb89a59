/*
 * Static helpers that build the intents for opening the custom class search, the child info screen
 * and a personal profile screen, and start them directly. Each helper only puts the given values
 * into fixed extra keys, so the target screens must read those same keys.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.dorrarel.xxt2.activity.classes.SearchClassByCustomActivity;
import cn.dorrarel.xxt2.activity.setting.pojos.TMyChildCopy;
import cn.dorrarel.xxt2.activity.setting.pojos.TSameChildInClassCopy;

public class PageEnter {
	
	/**
	 * The child extra is added only when non-null; isFromMyChildInfo is passed under the key
	 * "isfresh".
	 */
	public static void gotoSearchClassByCustomActivity(Context context, TSameChildInClassCopy child, boolean isFromMyChildInfo,int flag_tag, int flag_id){
		Intent it = new Intent(context,SearchClassByCustomActivity.class);
		if(child != null)
			it.putExtra("child", child);
		it.putExtra("isfresh", isFromMyChildInfo);
		it.putExtra("flag_id", flag_id);
		it.putExtra("flag_tag", flag_tag);
		context.startActivity(it);
	}

	public static void gotoChildInfoActivity(Activity context, TMyChildCopy child, boolean isMyChild){
		Intent intent = new Intent();
		intent.setClass(context,
				ChildInfoActivity.class);
		intent.putExtra("child", child);
		intent.putExtra("ismine", isMyChild);
		context.startActivity(intent);
	}
	
	public static void gotoPersonalActivity(Context context,String uid){
		Intent intent = new Intent();
		intent.setClass(context, PersonalActivity.class);
		intent.putExtra("uid", uid);
		context.startActivity(intent);
	}
}
