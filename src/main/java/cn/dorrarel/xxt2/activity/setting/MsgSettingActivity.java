/*
 * Shows four notification switches and stores each one in noClearPreHelper under a key ending in
 * the selected identity id, so each identity keeps its own settings. init reads the stored values
 * into the checkboxes and only then attaches the listener. The initial setChecked calls therefore
 * write nothing and do not vibrate. Each later toggle writes its own key, and turning vibration on
 * plays a short sample vibration.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.app.Service;
import android.os.Bundle;
import android.os.Vibrator;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.framework.BaseActivity;

/***
 * 
 * 接收消息设置
 *
 */
public class MsgSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
	private CheckBox voiceCb, mReceiveNotice, mSetNoticeVoice, mSetNoticeShake;

	private String mIdentityId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_msg_setting);
		init();
	}

	private void init() {
		// The vibrator is obtained here, before the listeners are attached, because tipVibrator
		// uses it on the first vibration toggle.
		vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
		setTopTitle("消息提醒");
		mIdentityId = mPreHelper.getString("select_identityId", "");
		voiceCb = (CheckBox) findViewById(R.id.voiceCb);
		mReceiveNotice = (CheckBox) findViewById(R.id.checkBox1);
		mSetNoticeVoice = (CheckBox) findViewById(R.id.checkBox2);
		mSetNoticeShake = (CheckBox) findViewById(R.id.checkBox3);
		// These are the defaults when nothing is stored: in-app voice off, and the other three on.
		boolean isPlayVoice = noClearPreHelper.getBoolean("setting_voice_" + mIdentityId, false);
		boolean isNoticeShake = noClearPreHelper.getBoolean("set_notice_shake_" + mIdentityId, true);
		boolean isReceiveNotice = noClearPreHelper.getBoolean("receive_notice_" + mIdentityId, true);
		boolean isNoticeVoice = noClearPreHelper.getBoolean("set_notice_voice_" + mIdentityId, true);

		voiceCb.setChecked(isPlayVoice);
		mSetNoticeShake.setChecked(isNoticeShake);
		mReceiveNotice.setChecked(isReceiveNotice);
		mSetNoticeVoice.setChecked(isNoticeVoice);

		voiceCb.setOnCheckedChangeListener(this);
		mSetNoticeShake.setOnCheckedChangeListener(this);
		mReceiveNotice.setOnCheckedChangeListener(this);
		mSetNoticeVoice.setOnCheckedChangeListener(this);
	}

	Vibrator vibrator;

	@Override
	public void onCheckedChanged(CompoundButton cb, boolean isChecked) {
		switch (cb.getId()) {
		case R.id.checkBox1:
			noClearPreHelper.setBoolean("receive_notice_" + mIdentityId, isChecked);
			break;
		case R.id.checkBox2:
			noClearPreHelper.setBoolean("set_notice_voice_" + mIdentityId, isChecked);
			break;
		case R.id.checkBox3:
			noClearPreHelper.setBoolean("set_notice_shake_" + mIdentityId, isChecked);
			if (isChecked) {
				tipVibrator();
			}
			break;
		case R.id.voiceCb:
			noClearPreHelper.setBoolean("setting_voice_" + mIdentityId, isChecked);
			break;
		}

	}

	private void tipVibrator() {
		// The array alternates off and on durations in milliseconds: wait 100, then vibrate 300.
		// Repeat index -1 plays the pattern once.
		long[] pattern = { 100, 300 }; // OFF/ON/OFF/ON...
		vibrator.vibrate(pattern, -1);
	}
}
