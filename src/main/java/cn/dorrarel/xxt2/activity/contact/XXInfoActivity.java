/*
 * Shows a contact card with the name from the flag_name extra and a fixed phone text, plus buttons
 * to send a message or to call. Sending a message either closes the screen, when the caller marked
 * it as opened from chat, or opens ChatActivity with the same id and name extras and tag 3.
 */
package cn.dorrarel.xxt2.activity.contact;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.ChatActivity;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.websocket.pojos.User;

public class XXInfoActivity extends BaseActivity implements View.OnClickListener {
	ImageView icon;
	TextView sendMsgBtn, callTel;
	int teacherid;
	User user;
	private TextView tv_tel;
	String name;
	private TextView xx_contact_name;
	private boolean fromChat = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_xxinfo);
		// The extra key is spelled fromeChat; callers must use that exact key, or the flag stays
		// false.
		fromChat = getIntent().getBooleanExtra("fromeChat", false);// 是否从聊天页面来

		name = getIntent().getStringExtra("flag_name");
		init();
	}

	private void init() {
		sendMsgBtn = (TextView) findViewById(R.id.xx_sendText);
		callTel = (TextView) findViewById(R.id.xx_callTel);
		icon = (ImageView) findViewById(R.id.xx_contact_icon);
		tv_tel = (TextView) findViewById(R.id.xx_contact_tel);
		tv_tel.setText("400-000-0000");
		xx_contact_name = (TextView) findViewById(R.id.xx_contact_name);// 姓名
		if (name != null)
			xx_contact_name.setText(name);
		this.setTopTitle("联系人信息");
		sendMsgBtn.setOnClickListener(this);
		callTel.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.xx_sendText:// 发消息
			// Finishing returns to the screen that opened this one instead of opening a second
			// chat page on top of it.
			if (fromChat) {// 从聊天界面来
				this.finish();
			} else {
				Intent intent = new Intent(this, ChatActivity.class);
				intent.putExtra("flag_id", getIntent()
						.getStringExtra("flag_id"));
				intent.putExtra("flag_name", getIntent().getStringExtra(
						"flag_name"));
				intent.putExtra("flag_tag", 3);
				startActivity(intent);
			}
			break;
		case R.id.xx_callTel:// 拨打电话
			// ACTION_DIAL only opens the dialer with the number filled in; the user still places
			// the call.
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:4000000000"));
			startActivity(intent);
			break;
		}
	}

}
