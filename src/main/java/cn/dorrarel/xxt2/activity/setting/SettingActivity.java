/*
 * Settings menu that routes taps to other pages, logs out after confirmation, and checks for an
 * upgrade over HTTP. doReqUpgrade shows a waiting dialog and sends command 20. The response
 * callback hides the dialog and ignores other commands. When a newer version exists, it stores an
 * AppInfo in App and in the database, then opens AppUpdateActivity. The timeout and no-network
 * callbacks also hide the dialog and show a tip.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.biz.AppUpdateBiz;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.pojos.AppInfo;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqUpgrade;
import com.qt.Apollo.TResponseUpgrade;
import com.qt.Apollo.TRespPackage;

import java.util.UUID;

/**
 * 设置：消息提醒、修改密码、绑定手机、版本更新、关于，以及退出登录。
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Created on the first check and reused for later ones.
	 */
	private WaitingDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_setting);
		setTopTitle(R.string.setting_title_setting);
		findViewById(R.id.setting_msg).setOnClickListener(this);
		findViewById(R.id.setting_password).setOnClickListener(this);
		findViewById(R.id.setting_bind_phone).setOnClickListener(this);
		findViewById(R.id.setting_update).setOnClickListener(this);
		findViewById(R.id.setting_about).setOnClickListener(this);
		findViewById(R.id.setting_logout).setOnClickListener(this);
		((TextView) findViewById(R.id.setting_version)).setText("v" + App.getInstance().VERSION);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Read on every resume, so returning from the bind pages shows the current number or the
		// not-bound text.
		String mobile = mPreHelper.getString("Mobile", "");
		((TextView) findViewById(R.id.setting_bind_phone_tv)).setText(
				TextUtils.isEmpty(mobile) ? getString(R.string.setting_not_bind_setting) : mobile);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_msg:
			ActivityTools.skipActivity(this, MsgSettingActivity.class);
			break;
		case R.id.setting_password:
			ActivityTools.skipActivity(this, ModifyPasswordActivity.class);
			break;
		case R.id.setting_bind_phone:
			// 已绑定手机的换绑，未绑定的直接绑定
			if (TextUtils.isEmpty(mPreHelper.getString("Mobile", ""))) {
				ActivityTools.skipActivity(this, VerifyForBindPhoneActivity.class);
			} else {
				ActivityTools.skipActivity(this, ReBindPhoneActivity.class);
			}
			break;
		case R.id.setting_update:
			doReqUpgrade();
			break;
		case R.id.setting_about:
			ActivityTools.skipActivity(this, AboutActivity.class);
			break;
		case R.id.setting_logout:
			// Logout runs only from the positive button; the negative button gets no listener.
			NotiDialog dialog = new NotiDialog(this, getString(R.string.setting_logout_hint_setting));
			dialog.show();
			dialog.setPositiveListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					// 主动退出：下次启动不再自动握手
					noClearPreHelper.setOutLogin(true);
					// The flag is set before logging out, so it is already stored when the login
					// page starts.
					logoutAndLaunchLoginActivity();
				}
			}).setNegativeListener(null);
			break;
		default:
			break;
		}
	}

	/** 检查新版本（与关于页同一命令） */
	private void doReqUpgrade() {
		if (progressDialog == null) {
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在检测升级");
		}
		// Avoids showing the same dialog twice when the user taps again during a request.
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		TReqUpgrade reqUpgrade = new TReqUpgrade(1, App.getInstance().VERSION, getCurrentIdentityId());
		// A random hash serves as the request id.
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(20, reqUpgrade, UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.classapp.example:80/upgrade", httpPackage, this);
	}

	@Override
	public void onHttpApolloResponse(TRespPackage respPackage, THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		// Dismissed on every response, even one for another command, so the dialog never stays up
		// once a reply arrives.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (20 != respPackage.getNCMDID()) {
			return;
		}
		// A nonzero result shows the server's message and stops.
		if (respPackage.getIResult() != 0) {
			ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			return;
		}
		// A body that cannot be decoded gives null and a retry hint.
		TResponseUpgrade response = JceUtils.fromJce(respPackage.getVecData(), TResponseUpgrade.class);
		if (response == null) {
			ToastUtil.showMessage(this, "检测升级失败, 请重试");
			return;
		}
		// The upgrade reply is stored before the version check, whether or not a new version
		// exists.
		noClearPreHelper.setUpgrade(response);
		// Upgrade type 2 or an empty download URL both mean there is no update to offer.
		if (2 == response.getSUpgradeType() || TextUtils.isEmpty(response.getStrDownUrl())) {
			ToastUtil.showMessage(this, getString(R.string.about_no_version_update));
		} else {
			// 新版本信息交给版本更新页（AppUpdateActivity 从 App 或数据库读取）
			AppInfo appInfo = new AppInfo();
			appInfo.setApp(getPackageName());
			appInfo.setVersion(response.getStrAppVer());
			appInfo.setApkurl(response.getStrDownUrl());
			appInfo.setRemark(response.getStrUpgradeMsg());
			appInfo.setSize(response.getSize());
			appInfo.setDate(response.getDate());
			// Type 0 sets need to "1"; every other type sets "0".
			appInfo.setNeed(0 == response.getSUpgradeType() ? "1" : "0");
			// The info is stored in both App and the database before the update page starts, since
			// that page reads from one of them.
			App.getInstance().setAppInfo(appInfo);
			new AppUpdateBiz(getApplicationContext()).insertAppInfo(appInfo);
			startActivity(new Intent(this, AppUpdateActivity.class));
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Timeout and no-network show different tip codes from TipsUtils.
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
}
