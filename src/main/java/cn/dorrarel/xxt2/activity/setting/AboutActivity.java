/*
 * Shows the about screen: the app version, links to the help and terms pages, feedback, and an
 * on-demand upgrade check. The upgrade check runs through doReqUpgrade, which shows a waiting
 * dialog and sends a request with this activity as listener. The response, timeout and
 * network-unavailable callbacks each dismiss that dialog. A successful reply either reports that
 * no update exists or asks the user to confirm a download through CommonUtils.updateApp.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.activity.setting.pojos.UpdateInfoResponse;
import cn.dorrarel.xxt2.activity.webview.WebViewActivity;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.ActivityManagerCommon;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.qt.Apollo.TBanbanDailyPaperMessage;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqUpgrade;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TResponseUpgrade;

import java.util.UUID;

/**
 * 关于页面
 */
public class AboutActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Created on the first upgrade check and reused afterwards; it is null until then, which is
	 * why each callback checks it before dismissing.
	 */
	private WaitingDialog progressDialog;
	private TextView appVersion;
	private RelativeLayout mUpdateVersion;
	App app;
	private Button mBtnTopLeft;
	private Button mBtnTopRight;
	private TextView mTopTv;
	private RelativeLayout mBtnUseHelp;
	/**
	 * 反馈
	 */
	private RelativeLayout mBtnFeedBack;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_about);
		initView();
	}

	/**
	 * Looks up views of the layout set in onCreate, so it must run after setContentViewWithTop;
	 * the top right button is hidden, and both agreement views lead to the same page.
	 */
	private void initView() {
		app = App.getInstance();
		appVersion = (TextView) findViewById(R.id.about_version_tv);
		appVersion.setText("班班  v" + App.getInstance().VERSION);

		mBtnTopLeft = (Button) findViewById(R.id.top_bar_left_btn);
		mBtnTopLeft.setOnClickListener(this);

		mBtnTopRight = (Button) findViewById(R.id.top_bar_right_btn);
		mBtnTopRight.setVisibility(View.GONE);

		mTopTv = (TextView) findViewById(R.id.top_bar_titleTv);
		mTopTv.setText(R.string.about);

		mBtnUseHelp = (RelativeLayout) findViewById(R.id.use_help);
		mBtnUseHelp.setOnClickListener(this);
		mBtnFeedBack = (RelativeLayout) findViewById(R.id.feed_back);
		mBtnFeedBack.setOnClickListener(this);
		findViewById(R.id.user_agreement).setOnClickListener(this);
		mUpdateVersion = (RelativeLayout) findViewById(R.id.update_version);
		mUpdateVersion.setOnClickListener(this);
		findViewById(R.id.user_agreement_layout).setOnClickListener(this);
	}

	private void doAsyncUpdateVersion() {
		doReqUpgrade(App.getInstance().VERSION);
	}

	@Override
	public void onClick(View v) {
		Bundle bundle = new Bundle();
		Intent intent;
		switch (v.getId()) {
		// When the screen was opened with a daily paper message extra, going back opens that chat
		// first; without the extra the screen just closes.
		case R.id.top_bar_left_btn:
			TBanbanDailyPaperMessage mMessage = (TBanbanDailyPaperMessage) getIntent().getSerializableExtra("TBanbanDailyPaperMessage");
			if(mMessage!=null) ActivityManagerCommon.getScreenManager().toChatActivity(this, mMessage);
			finish();
			break;
		case R.id.use_help:
			// The help and terms pages get the current identity and the version appended as query
			// parameters, and the address and title are passed under the Value and Name extras.
			intent = new Intent(AboutActivity.this, WebViewActivity.class);
			intent.putExtra("Value", "http://web.classapp.example/mobile/help?"+Constant.Login.getParam(getCurrentIdentityId(),App.getInstance().VERSION));
			intent.putExtra("Name", "使用帮助");
			startActivity(intent);
			break;
		case R.id.feed_back:
			ActivityTools.skipActivity(this, FeedBackActivity.class);
			break;
		case R.id.update_version:
			doAsyncUpdateVersion();
			break;
		case R.id.user_agreement_layout://使用条款
			intent = new Intent(AboutActivity.this, WebViewActivity.class);
			intent.putExtra("Value", "http://web.classapp.example/mobile/clause?"+Constant.Login.getParam(getCurrentIdentityId(),App.getInstance().VERSION));
			intent.putExtra("Name", "使用条款");
			startActivity(intent);
			break;
		// Same page as the terms row above; either view opens it.
		case R.id.user_agreement://使用条款
			intent = new Intent(AboutActivity.this, WebViewActivity.class);
			intent.putExtra("Value", "http://web.classapp.example/mobile/clause?"+Constant.Login.getParam(getCurrentIdentityId(),App.getInstance().VERSION));
			intent.putExtra("Name", "使用条款");
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	/**
	 * The dialog is shown only if it is not already visible, so a second tap during a check reuses
	 * the open dialog. The request carries the app version and current identity, and a request id
	 * taken from the hash of a random UUID.
	 */
	private void doReqUpgrade(String strAppVer) {
		if (progressDialog == null) {
			progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在检测升级");
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		TReqUpgrade reqUpgrade = new TReqUpgrade(1, strAppVer, getCurrentIdentityId());
		// 20: 升级检测命令
		THttpPackage tHttpPackage = HttpApolloUtils.createHttpPackage(20, reqUpgrade, UUID
				.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(this, "http://http.classapp.example:80/upgrade",
				tHttpPackage, this);
	}

	private void upDataApp(String uri) {
		CommonUtils.updateApp(this, uri);
	}
	
	@Override
	public void onHttpApolloResponse(TRespPackage respPack, THttpPackage req) {
		// The base handler runs first; the dialog is closed for every reply, successful or not.
		super.onHttpApolloResponse(respPack, req);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Only a reply to command 20 with result 0 is decoded; any other reply shows the server
		// message as an error toast.
		if (20 == respPack.getNCMDID() && 0 == respPack.getIResult()) {
			TResponseUpgrade response = JceUtils.fromJce(respPack.getVecData(), TResponseUpgrade.class);
			UpdateInfoResponse updateInfoResponse = new UpdateInfoResponse();
			if (response != null) {
				// The decoded upgrade info is saved through the inherited noClearPreHelper before
				// its type is checked, so even a no-update reply is recorded.
				noClearPreHelper.setUpgrade(response);
				if (2 == response.getSUpgradeType()) {
					ToastUtil.showMessage(this, getString(R.string.about_no_version_update));
				} else {
					final String uri = response.getStrDownUrl();
					// An empty download address ends handling silently, with no dialog and no
					// toast.
					if (uri.equals(""))
						return;
					LoginDialog loginDialog = new LoginDialog(this);
					NotiDialog dialog = loginDialog.showDialog("", "确定升级么？","取消", "确定");
					// The cancel button gets no listener, and only confirming starts updateApp
					// with the captured address.
					dialog.setNegativeListener(null);
					dialog.setPositiveListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View arg0) {
							upDataApp(uri);
						}
					});
				}
			} else {
				ToastUtil.showMessage(this, "检测升级失败, 请重试");
			}
		} else {
			ToastUtil.showErrorMessageToast(this, respPack.getSMessage());
		}
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage req) {
		super.onHttpApolloTimeout(req);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage req) {
		super.onHttpApolloNetUnavialable(req);
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}

}
