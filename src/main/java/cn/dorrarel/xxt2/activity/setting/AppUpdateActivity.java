/*
 * Shows the newest app release (version, date, size, HTML notes and screenshots), either already
 * held by App or fetched through AppUpdateBiz, and lets the user download and install it.
 * checkVersion sets the shared status field, and setStatus redraws the single action button from
 * it. Button clicks, FileDownloader listener callbacks and onPause each move status between
 * new-version, downloading, paused and up-to-date. A finished download is handed to the system
 * package installer only if the APK's package name matches this app. A release marked as required
 * hides the back button and blocks the back key.
 */
package cn.dorrarel.xxt2.activity.setting;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.setting.biz.FileDownloader;
import cn.dorrarel.xxt2.activity.setting.biz.UpdateDao;
import cn.dorrarel.xxt2.biz.AppUpdateBiz;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.pojos.AppInfo;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.DateUtil;
import cn.dorrarel.xxt2.utils.FileUtil;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.NetWorkJudge;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.ImagePagerActivity;
import cn.dorrarel.xxt2.widget.NotiDialog;

import java.io.File;

public class AppUpdateActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Button states held in status: 1 offers the upgrade, 2 is downloading, 3 is paused, and 0
	 * (matched by setStatus's default branch) means no newer version.
	 */
	private final int DOWNLOAD_START_UPDATE = 1;
	private final int DOWNLOAD_PAUSE_UPDATE = 0;
	private final int DOWNLOAD_ING = 2;
	private final int DOWNLOAD_PAUSE = 3;
	private int status = DOWNLOAD_PAUSE_UPDATE;
	private RelativeLayout app_btn;
	private ImageView app_img;
	private TextView app_txt;
	private TextView app_downpor;
	private ProgressBar update_progress;

	private TextView app_update_detail;
	private TextView txt_version;
	private TextView app_time;
	private TextView app_size;

	private AppUpdateBiz appUpdateBiz;
	private AppInfo appInfo;
	private App app = App.getInstance();
	private UpdateDao dao;
	private FileDownloader fileDownloader;
	/**
	 * True when the release must be installed; onKeyDown then ignores the back key.
	 */
	private boolean boolback = false;
	/**
	 * Counts start() callbacks since the last button press; once it reaches 100 the listener stops
	 * calling startDown again.
	 */
	private int step = 0;
	/**
	 * 网络图片
	 */
	private LinearLayout linear_img;
	/**
	 * Screenshot URLs from the release info; the click handler sends the whole array to the image
	 * pager.
	 */
	private String[] imgurls = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.update_app);
		appUpdateBiz = new AppUpdateBiz(getApplicationContext());
		appInfo = app.getAppInfo();
		initView();
		initUI();
		// initUI is called before this line, so the counter starts at 0 for the first press.
		step = 0;
	}

	
	private void initView() {
		dao = new UpdateDao(getApplicationContext());
		setTopTitle("版本更新");
		app_btn = ((RelativeLayout) super.findViewById(R.id.app_btn));
		app_img = (ImageView) findViewById(R.id.app_img);
		app_txt = (TextView) findViewById(R.id.app_txt);
		app_downpor = (TextView) findViewById(R.id.app_downpor);
		update_progress = (ProgressBar) findViewById(R.id.update_progress);
		app_btn.setOnClickListener(this);
		app_btn.setEnabled(false);
		txt_version = (TextView) findViewById(R.id.txt_version);
		app_time = (TextView) findViewById(R.id.app_time);
		app_size = (TextView) findViewById(R.id.app_size);
		linear_img=(LinearLayout)findViewById(R.id.linear_img);
		app_update_detail=(TextView)findViewById(R.id.app_update_detail);
	}

	/**
	 * Fills the screen only when release info is available; with none, status stays 0 and
	 * setStatus is never called, so the button keeps the disabled state set in initView.
	 */
	private void initUI() {
		if (appInfo == null)
			appInfo = appUpdateBiz.getAppInfo();

		if (appInfo != null) {
			txt_version.setText(appInfo.getVersion() +"版");
			app_time.setText(DateUtil.getTimeByDay(appInfo.getDate()));
			app_size.setText(appInfo.getSize());
			String remark=appInfo.getRemark();
			if(remark!=null)
				app_update_detail.setText(Html.fromHtml(remark));

			// 添加网络图片
			addImage();
			if (checkVersion()) {
				
				System.out.println(appInfo.toString());
				// Only the exact string "1" marks a required update; any other value, including
				// null, allows going back.
				if ("1".equals(appInfo.getNeed())) {
					hideLeftIconButton();
					boolback = true;
				} else {
					boolback = false;
					showLeftIconButton();
					if (fileDownloader != null) {
						if (fileDownloader.getDownloadStatus() == 1) {
							status = DOWNLOAD_ING;
						} else if (fileDownloader.getDownloadStatus() == 0)
							status = DOWNLOAD_PAUSE;
					}
				}
			}
			setStatus();
		}
	}

	private boolean checkVersion() {

		boolean boo = true;
		try {
			String appVersion = appInfo.getVersion();
			// Versions are compared part by part, so "2.10" is higher than "2.9".
			// Any text that does not parse goes to the catch and is treated as "no update".
			if (compareVersion(app.VERSION, appVersion) < 0) {
				// checkVersion only writes status; initUI calls setStatus afterward to redraw the
				// button.
				status = DOWNLOAD_START_UPDATE;
			} else {
				status = DOWNLOAD_PAUSE_UPDATE;
				boo = false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			boo = false;
		}
		return boo;

	}

	/**
	 * Compares dot-separated numeric versions part by part and returns -1, 0 or 1. Missing parts
	 * count as 0, so "2.1" equals "2.1.0". For "2.10" against "2.9" it compares 2 with 2, then 10
	 * with 9, and returns 1. A part that is not a number throws NumberFormatException, and a null
	 * argument throws on trim.
	 */
	public static int compareVersion(String a, String b) {
		String[] x = a.trim().split("\\."), y = b.trim().split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length ? Integer.parseInt(x[i].trim()) : 0;
			int q = i < y.length ? Integer.parseInt(y[i].trim()) : 0;
			if (p != q)
				return p < q ? -1 : 1;
		}
		return 0;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean boo = true;
		// Back is always consumed; the screen closes only when the update is optional, and other
		// keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!boolback)
				AppUpdateActivity.this.finish();
		} else {
			boo = super.onKeyDown(keyCode, event);
		}
		return boo;
	}

	private void addImage() {
		String urls = appInfo.getImgurls();
		// Screenshot URLs are separated by ";"; a null or empty string leaves imgurls null and no
		// images are added.
		if (urls != null && !"".equals(urls)) {
			imgurls = urls.split(";");
		}
		if (imgurls == null || imgurls.length <= 0)
			return;
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(dip2px(150), LinearLayout.LayoutParams.MATCH_PARENT);
		param.setMargins(0, 0, 10, 0);
		for (int i = 0; i < imgurls.length; i++) {
			ImageView imageView = new ImageView(AppUpdateActivity.this);
			// Each view gets its own id (123 + index), and its tag holds the index that the click
			// handler reads as the pager's start position.
			imageView.setId(123 + i);
			imageView.setTag(i);
			imageView.setLayoutParams(param);
			imageLoader.displayImage(imgurls[i], imageView, options);
			linear_img.addView(imageView);
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					int position = (Integer) v.getTag();
					Intent volunteerDetailsIntent = new Intent(
							AppUpdateActivity.this, ImagePagerActivity.class);
					volunteerDetailsIntent.putExtra("imageurl", imgurls);
					volunteerDetailsIntent.putExtra("index", position);
					volunteerDetailsIntent.putExtra("title", "屏幕快照");
					volunteerDetailsIntent.putExtra("showError", false);
					volunteerDetailsIntent.putExtra("useMultiTouch", true);
					startActivity(volunteerDetailsIntent);
				}
			});
		}
	}
	/**
	 * Converts dp to pixels, rounding to the nearest pixel; 150 dp at density 2.0 gives 150 * 2.0
	 * + 0.5 = 300.5, truncated to 300.
	 */
	private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.app_btn: {
			// Start and resume share one path; off WiFi the dialog asks first, so status and the
			// button stay unchanged until the user confirms.
			if (status == DOWNLOAD_START_UPDATE
					|| status == DOWNLOAD_PAUSE) {
				// A manual press resets the retry count, giving the new download another 100
				// restarts.
				step = 0;

				if (NetWorkJudge.isWifi(this))
					startDown();
				else {
					showDialog("当前为非WiFi网络，确定下载？", "确定");
				}

			} else if (status == DOWNLOAD_ING && fileDownloader != null) {
				fileDownloader.pause();
				status = DOWNLOAD_PAUSE;
			}
			setStatus();
		}
			break;

		}
	}

	
	FileDownloader.FileDownloadListener listener = new FileDownloader.FileDownloadListener() {

		@Override
		public void pause() {
			LogUtil.debug("update", "下载pause");
		}

		@Override
		public void finish(String fileName) {
			LogUtil.debug("update", "下载成功finish");
			 // The button is reset to "upgrade" first, so the user can download again if the check
			 // fails or the installer is closed.
			 status = DOWNLOAD_START_UPDATE;
			 setStatus();
			// A file whose package name differs from this app is treated like a failed download.
			if (!isPackageOfThisApp(fileName)) {
				error();
				return;
			}
			File file = new File(fileName);
			Intent intent = new Intent();
			// NEW_TASK plus ACTION_VIEW with the APK MIME type opens the system installer on the
			// downloaded file.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(android.content.Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
			startActivity(intent);
		}

		@Override
		public void error() {
			status = DOWNLOAD_PAUSE;
			setStatus();
			ToastUtil.showMessage(AppUpdateActivity.this, "网络异常,下载中断.");
		}

		@Override
		public void progress(String urlPath, int progress) {
			update_progress.setProgress(progress);
			app_downpor.setText(progress + "%");
			LogUtil.debug("update", "下载进度：" + progress);
		}

		@Override
		public void start() {
			LogUtil.debug("update", "AppUpdate开始下载start");
			// A connected network (isMobileConnected takes WiFi as well as mobile data) lets the
			// download go on; with none, error() leaves the screen in the paused state.
			if (ActivityTools.isMobileConnected(AppUpdateActivity.this)) {
				// While the device has a connection, each start() increments step and calls
				// startDown again, up to 99 calls.
				step++;
				if (step < 100)
					startDown();
			} else {
				error();
			}

		}
	};


	/**
	 * Parses the APK on disk and compares its package name with this app's; an unreadable file
	 * (null info) or any exception gives false.
	 */
	private boolean isPackageOfThisApp(String apkPath) {
		try {
			PackageInfo archive = getPackageManager().getPackageArchiveInfo(
					apkPath, 0);
			return archive != null
					&& getPackageName().equals(archive.packageName);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Sets status to downloading before starting. The downloader is built once from the release's
	 * APK URL, saving to the update folder under the URL's file name; later calls resume that same
	 * instance.
	 */
	private void startDown() {

		status = DOWNLOAD_ING;
		if (fileDownloader == null) {
			String fileName = FileUtil.getFileName(appInfo.getApkurl());
			String fPath = Constant.Common.YOUJIAOUPDATE_PATH + File.separator
					+ fileName;
			fileDownloader = new FileDownloader(appInfo.getApkurl(), fPath,
					appInfo.getVersion(), dao, listener, this);
		}
		fileDownloader.start();

	}

	private void showDialog(String context, String rightbut) {
		NotiDialog dialog = new NotiDialog(this);
		dialog.show();
		dialog.setContentStr(context);
		dialog.setOkButtonText(rightbut);
		// Confirming starts the download and redraws the button; cancel has no listener, so
		// nothing changes.
		dialog.setPositiveListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				startDown();
				setStatus();
			}
		}).setNegativeListener(null);

	}

	private void setStatus() {
		// Always shows the button; each branch then sets which of the icon, progress bar and
		// percentage text are visible.
		app_btn.setVisibility(View.VISIBLE);

		switch (status) {
		case DOWNLOAD_START_UPDATE: {
			update_progress.setVisibility(View.GONE);
			app_img.setVisibility(View.VISIBLE);
			app_downpor.setVisibility(View.GONE);
			app_img.setImageResource(R.drawable.upgrade_icon01);
			app_txt.setText("立即升级");
			app_btn.setBackgroundResource(R.drawable.entrance_login_btn_selector);
			app_btn.setEnabled(true);
		}
			break;
		case DOWNLOAD_ING: {
			update_progress.setVisibility(View.VISIBLE);
			Drawable d = this.getResources().getDrawable(
					R.drawable.progressbar_update_style);
			// The new progress drawable gets the old one's bounds so it draws in the same area.
			d.setBounds(update_progress.getProgressDrawable().getBounds());
			update_progress.setProgressDrawable(d);

			app_img.setVisibility(View.VISIBLE);
			app_img.setImageResource(R.drawable.upgrade_icon02);
			app_downpor.setVisibility(View.VISIBLE);
			app_txt.setText("暂停下载");
			app_btn.setBackgroundResource(R.color.transparent);
			app_btn.setEnabled(true);
		}
			break;
		case DOWNLOAD_PAUSE: {
			update_progress.setVisibility(View.VISIBLE);
			Drawable d = this.getResources().getDrawable(
					R.drawable.progressbar_next_update_style);
			d.setBounds(update_progress.getProgressDrawable().getBounds());
			update_progress.setProgressDrawable(d);
			app_img.setVisibility(View.VISIBLE);
			app_downpor.setVisibility(View.VISIBLE);
			app_img.setImageResource(R.drawable.upgrade_icon03);
			app_txt.setText("继续下载");
			app_btn.setBackgroundResource(R.color.transparent);
			app_btn.setEnabled(true);
		}
			break;
		default: {
			update_progress.setVisibility(View.GONE);
			app_img.setVisibility(View.GONE);
			app_downpor.setVisibility(View.GONE);
			app_btn.setBackgroundResource(R.drawable.forget_pass_selector);
			app_btn.setEnabled(false);
			app_txt.setText("已经是最新版本");
			// Only this branch sets a text color, and no other branch resets it.
			app_txt.setTextColor(Color.rgb(126, 126, 126));
		}
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		status = DOWNLOAD_START_UPDATE;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the screen marks the download paused and queues a message; the handler pauses
		// the downloader when it handles that message.
		status = DOWNLOAD_PAUSE;
		handler.sendEmptyMessage(1);

	}

	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (fileDownloader != null) {
				fileDownloader.pause();
			}
		};
	};
}
