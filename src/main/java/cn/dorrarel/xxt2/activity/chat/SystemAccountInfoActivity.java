/*
 * Takes the ChatMessage from the "data" extra and closes at once when there is none. Otherwise it
 * fills the title, account name and latest message title, and loads the avatar from a stored base
 * address followed by the sender id. The history button forwards the same message.
 */
package cn.dorrarel.xxt2.activity.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.chat.pojos.ChatMessage;
import cn.dorrarel.xxt2.framework.BaseActivity;

/**
 * 系统账号资料（聊天界面右上角进入）：显示账号名称、头像和最近一条消息，可查看历史消息
 * （ChatHistoryActivity，传同一条消息 "data"）。
 */
public class SystemAccountInfoActivity extends BaseActivity implements View.OnClickListener {

	private ChatMessage mChatMessage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mChatMessage = getIntent().getParcelableExtra("data");
		if (mChatMessage == null) {
			// Returning before setContentViewWithTop means no view is looked up and no field is
			// read when the extra is missing.
			finish();
			return;
		}
		setContentViewWithTop(R.layout.activity_system_account_info_chat);
		setTopTitle(mChatMessage.getUserName());
		((TextView) findViewById(R.id.system_account_name)).setText(mChatMessage.getUserName());
		((TextView) findViewById(R.id.system_account_last)).setText(mChatMessage.getTitle());
		ImageView photo = (ImageView) findViewById(R.id.system_account_photo);
		// There is no separator between base and id, so the stored "QiNiuUrl" must end with a
		// slash: base "B/" and sid 42 give "B/42". When the preference is missing, the built-in
		// default base is used.
		String url = noClearPreHelper.getString("QiNiuUrl", "http://media.example/") + mChatMessage.getSid();
		imageLoader.displayImage(url, photo, getOptions());
		findViewById(R.id.system_account_history).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.system_account_history) {
			Intent intent = new Intent(this, ChatHistoryActivity.class);
			// The same parcelable message is passed on under the same "data" key that this screen
			// reads.
			intent.putExtra("data", mChatMessage);
			startActivity(intent);
		}
	}
}
