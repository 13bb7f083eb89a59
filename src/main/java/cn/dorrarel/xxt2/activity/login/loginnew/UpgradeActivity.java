/*
 * Shows the app-upgrade screen, reading the upgrade type and download URL that NoClearPreHelper
 * stores under sUpgradeType and strDownUrl. Type 0 is a forced upgrade: the cancel button is
 * hidden, and pressing back or finishing a download request closes every activity through
 * managerCommon; any other type closes only this screen. The download button needs a network
 * connection. On mobile data it first asks for confirmation and then starts DownloadService;
 * otherwise it hands the URL to CommonUtils.updateApp.
 */
package cn.dorrarel.xxt2.activity.login.loginnew;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.setting.biz.DownloadService;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.NetWorkJudge;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;

public class UpgradeActivity extends BaseActivity implements View.OnClickListener{
    String url;
	/**
	 * Defaults to 0 when no type is stored, so a missing value is treated as forced.
	 */
	int type=0;//强制 0  非强制 1
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upgrade);
		type=noClearPreHelper.getInt("sUpgradeType", 0);
        url=noClearPreHelper.getString("strDownUrl", "");
		if(type==0){
			// With cancel hidden, a forced upgrade can be left only by downloading or by pressing
			// back, and both close the whole app.
			this.findViewById(R.id.upgrade_cancel).setVisibility(View.GONE);
		}
		this.findViewById(R.id.upgrade_cancel).setOnClickListener(this);
		this.findViewById(R.id.register_next).setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.upgrade_cancel:
			this.finish();
			break;
		case R.id.register_next:

            if(!NetWorkJudge.isNetworkAvailable(this)){
                ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
                return;
            }
            if (NetWorkJudge.is3G(this)) {
                final NotiDialog dialog = new NotiDialog(this, "当前正使用数据流量，继续下载可能会产生流量费用，建议使用WI-FI下载，是否继续下载？");
                dialog.show();
                dialog.setOkButtonText("继续下载");
                dialog.setOkButton(getResources().getColor(R.color.notify_content));
                dialog.setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (!TextUtils.isEmpty(url)) {
                                // DownloadService takes the URL from its static apkUrl field,
                                // which must be set before startService; the intent carries only
                                // the fromUpgrade flag.
                                DownloadService.apkUrl = url;
                                Intent intent = new Intent(UpgradeActivity.this, DownloadService.class);
                                intent.putExtra("fromUpgrade", true);
                                startService(intent);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Runs only after the user confirms, even if the URL was empty and nothing
                        // started.
                        if (type == 0) {
                            finishAll();
                        } else
                            UpgradeActivity.this.finish();

                    }
                }).setNegativeListener(null);
            }else {

                try {
                    if(!TextUtils.isEmpty(url)){
                        CommonUtils.updateApp(this, url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // As on the dialog path, the screen closes even when the URL is empty or updateApp
                // throws.
                if(type==0){
                    finishAll();
                }else
                    this.finish();
            }

			break;
		default:
			break;
		}
	}
	
	@Override
	public void onBackPressed() {
		// A forced upgrade turns back into closing every activity, not just this one.
		if(type==0){
			finishAll();
		}else
		super.onBackPressed();
	}
    protected final void finishAll() {
        managerCommon.finishAllActivity();
    }

}
