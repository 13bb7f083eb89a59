/*
 * Stand-in for the Qiyu customer-service SDK, which no registry serves: there is no service to
 * reach, so switching its notifications changes nothing. Opening the service asks at once for the
 * rating the service would ask for: the SDK's rating star (EvaluationStar) opens its
 * EvaluationDialog, and a submitted rating goes to the message-service stand-in
 * (NIMClient's MsgService.Local, which keeps it). There is no session screen.
 */
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qiyukf.unicorn.R;
import com.qiyukf.unicorn.activity.evaluation.EvaluationStar;

public class Unicorn {

	private static YSFUserInfo userInfo;

	public static void toggleNotification(boolean on) {
	}

	/** The user the service speaks with; a session is the user's (null: none, after log-out). */
	public static void setUserInfo(YSFUserInfo info) {
		userInfo = info;
	}

	/** Setting's MeFragment calls it (班班客服): shows the rating dialog over context. */
	public static void openServiceActivity(Context context, String title, ConsultSource source) {
		LinearLayout item = new LinearLayout(context);
		ImageView star = new ImageView(context);
		star.setId(R.id.ysf_evaluation_star);
		TextView text = new TextView(context);
		text.setId(R.id.ysf_evaluation_text);
		item.addView(star);
		item.addView(text);
		EvaluationStar evaluation = new EvaluationStar(context, item, userInfo == null ? "" : userInfo.userId);
		evaluation.evaluable = true;
		evaluation.refresh();
		item.performClick();
	}
}
