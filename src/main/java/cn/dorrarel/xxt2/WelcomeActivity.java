/*
 * Acts as the splash screen: it sets up the shared image loader, shows a loading picture, and
 * after two seconds sends the user to the upgrade, main tab, introduction or login screen from a
 * background thread. At startup it also sends several requests: one stores an image base URL under
 * "QiNiuUrl", one reports install statistics, and two config requests fetch a loading picture and
 * a loading ad. Those two download images into the picture directory and record their names in
 * preferences, so the next launch can show them from disk. The response callbacks and the routing
 * thread share the fields load_pic, showAd and needShow, so a response only changes this launch if
 * it arrives before the delay ends. Other helpers turn a TUserBase into a User, save it to
 * preferences and the contact DAO, and then open the main tab.
 */
package cn.dorrarel.xxt2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dorrarel.xxt2.activity.chat.pojos.UserInfoResponse;
import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.login.LoginActivity;
import cn.dorrarel.xxt2.activity.login.loginnew.UpgradeActivity;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.activity.main.pojos.XXTEntity;
import cn.dorrarel.xxt2.activity.setting.AppUpdateActivity;
import cn.dorrarel.xxt2.biz.UserBiz;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.net.HttpApolloTaskListener;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.framework.net.ThriftHttpApolloTaskListener;
import cn.dorrarel.xxt2.framework.net.ThriftHttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.ThriftUtil;
import cn.dorrarel.xxt2.framework.pojos.THttpPackageCommonParams;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.BitmapUtil;
import cn.dorrarel.xxt2.utils.FileUtil;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.OkHttpClientManager;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.Friend;
import cn.dorrarel.xxt2.websocket.pojos.User;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqInstallStatistics;
import com.qt.Apollo.TRespGetQiniuUpToken;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TUserBase;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import zeus.E_HTTP_COMMAND;
import zeus.ReqHttpPackage;
import zeus.RespConfigCenterGetLoadingAd;
import zeus.RespConfigCenterGetLoadingPic;
import zeus.RespHttpPackage;

public class WelcomeActivity extends Activity {

	/**
	 * Assigned in initData to the same view as welcome_icon and released in onDestroy.
	 */
	private ImageView icon;
	private LinearLayout welcome_ly;
	private ImageView welcome_icon;
	private ImageView welcome_text;
	private ImageView imageView;

	/**
	 * Read from the "FirstApp" preferences key "First", which defaults to true; it sends a user
	 * with no session to IntroduceActivity instead of LoginActivity.
	 */
	private boolean isFirstUse;
	private Thread myThread;
	protected PreferencesHelper mPreHelper;

	public NoClearPreHelper noClearPreHelper;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, the main
	 * thread, so the toast and finish for message 0 run on the UI thread.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				ToastUtil.showMessage(WelcomeActivity.this, "网络异常，请重新打开应用");
				WelcomeActivity.this.finish();
				break;
			}
		}
	};

	/**
	 * Name of the loading picture file. It starts as the name saved by an earlier launch and is
	 * reset to "" when that file cannot be shown from disk, so any name the server returns counts
	 * as new in doGetLoadingPics.
	 */
	private String load_pic;

	/**
	 * Set to true by the loading-ad response and read once by the routing thread after its delay;
	 * a response that arrives later does not show the ad on this launch.
	 */
	private boolean showAd;

	/**
	 * Stays true until the routing thread wakes; after that a loading-picture response no longer
	 * replaces the image on screen.
	 */
	private boolean needShow = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);

		mPreHelper = new PreferencesHelper(this);
		noClearPreHelper = new NoClearPreHelper(this);

		// The token request is asynchronous, so image URLs built during this launch may still use
		// the "QiNiuUrl" saved by an earlier response, or the default base.
		GetQniuToken();

		if (mPreHelper.getString("sessioncode", null) != null) {
			// 每次有sessioncode，表示已经登录，就要设置hand为false
			mPreHelper.setBoolean("hand", false);
		}
		// The default is the current static value, so when nothing is stored the assignment leaves
		// it unchanged; a stored empty string is ignored.
		String url = noClearPreHelper.getString("upload_url",
				Constant.HOST_FILE_URL);
		if (!TextUtils.isEmpty(url)) {
			Constant.HOST_FILE_URL = url;
		}
		welcome_ly = (LinearLayout) findViewById(R.id.welcome_ly);
		welcome_icon = (ImageView) findViewById(R.id.welcome_icon);
		welcome_text = (ImageView) findViewById(R.id.welcome_text);
		imageView = (ImageView) findViewById(R.id.image);

		// initData must run before doSkipActivity because the routing thread reads isFirstUse;
		// performClearCache needs both preference helpers created above.
		initData();

		performClearCache(); // 执行清除缓存操作
		// 图片缓存配置
		File cacheDir = StorageUtils.getOwnCacheDirectory(this,
				Constant.Common.YOUJIAOPIC_PATH);

		// Configures the disc cache in the app's own cache directory under the picture path, with
		// MD5 file names, no size limit and a weak memory cache; init must happen before any
		// displayImage call below.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				this)
				.threadPoolSize(5)
				.threadPriority(5)
				.denyCacheImageMultipleSizesInMemory()
				.memoryCache(new WeakMemoryCache())
				.discCacheFileNameGenerator(new Md5FileNameGenerator())
				.discCache(new UnlimitedDiscCache(cacheDir))
				.defaultDisplayImageOptions(DisplayImageOptions.createSimple())
				.writeDebugLogs().build();

		imageLoader.init(config);
		load_pic = noClearPreHelper.getString("loading_pic", "");
		if (!TextUtils.isEmpty(load_pic)) {
			String path = Constant.Common.YOUJIAOPIC_PATH + File.separator + load_pic;
			Bitmap bitmap;
			try {
				// A name that canonicalises outside the picture directory, such as "../x.png", is
				// never read from disk and goes to the remote fallback instead.
				bitmap = isInsideDir(Constant.Common.YOUJIAOPIC_PATH, load_pic)
						? BitmapUtil.readBitMap(path) : null;
				// When the file is missing or cannot be decoded, the picture is fetched from the
				// stored base URL plus the name. load_pic is cleared so that a server reply naming
				// the same file still passes the inequality test and triggers a new download.
				if (bitmap == null) {
					imageLoader.displayImage(noClearPreHelper.getString(
							"QiNiuUrl", "http://images.example/") + load_pic, imageView,
							getOption());
					load_pic = "";// 重新读取并加载
				} else {
					imageView.setImageBitmap(bitmap);
				}
			} catch (Exception e) {
				e.printStackTrace();

				imageLoader.displayImage(noClearPreHelper.getString("QiNiuUrl",
						"http://images.example/") + load_pic, imageView, getOption());
				load_pic = "";// 重新读取并加载
			}
		}

		// The two-second timer starts before the statistics, picture and ad requests are sent, so
		// their responses race against it.
		doSkipActivity();

		doTReqInstallStatistics();

		doGetLoadingPics();

		doGetLoadingAd();
	}

	/**
	 * Called from SaveUserBaseTask.onPostExecute. An isRelatedClass of 0 opens the main tab on
	 * R.id.classes and any other value opens it on R.id.find; the splash screen then finishes.
	 */
	private void reqBeans(int isRelatedClass) {
		Intent intent = new Intent(this, MainTabActivity.class);
		if (isRelatedClass == 0) {
			intent.putExtra("MainTabActivity", R.id.classes);
		} else {
			intent.putExtra("MainTabActivity", R.id.find);
		}
		startActivity(intent);
		this.finish();
	}

	/**
	 * Runs on SaveUserBaseTask's background thread. It stores the user built by getUserResponse in
	 * App, in mPreHelper and in the contact DAO, keyed by the numeric uid.
	 */
	void saveTUserBase(TUserBase userBase) {

		ContactDao cDao = ContactDao.getInstance(getApplicationContext());
		UserInfoResponse response = getUserResponse(userBase);
		String uid = userBase.getTUser().getUid();
		// getUserResponse always creates response.User, so this branch always runs for its result.
		if (response.User != null) {
			// 为了避免usertype没有值，给个默认值
			User user = response.User;
			// A Usertype of 0 becomes 2, the parent type in getUserResponse's identity mapping.
			if (user.Usertype == 0) {
				user.Usertype = 2;
			}
			/***
			 * 把我的信息保存
			 */
			App.getInstance().setUser(user);
			mPreHelper.setInt("Userid", user.Userid);
			mPreHelper.setString("Mobile", user.Mobile);
			mPreHelper.setString("Name", user.Name);
			mPreHelper.setInt("Photo", user.Photo);
			mPreHelper.setString("Icon", user.Icon);
			mPreHelper.setInt("Sex", user.Sex);
			mPreHelper.setInt("Type", user.Type);
			mPreHelper.setInt("Usertype", user.Usertype);
			mPreHelper.setString("Position", user.Position);
			// The raw uid string is stored so that later code can tell the teacher or parent
			// identity apart.
			noClearPreHelper.setString("select_identityId", uid);// 用来判断老师还是家长
			user.Mobile = userBase.getTUser().getMobilephone();
			noClearPreHelper.setString("last_login", user.Mobile);
			try {
				// A non-numeric uid throws here, and the catch skips the re-login keys. For uid
				// "1234", Userid is also 1234 because getUserResponse copies the parsed uid into
				// it, so both "re_login_photo_<mobile>" and "re_login_userid_<mobile>" are
				// written.
				cDao.insertUser2(user, Integer.parseInt(uid));
				// 最后登录者头像userid保存
				if (user.Userid == Integer.parseInt(uid)) {
					noClearPreHelper.setInt("re_login_photo_" + user.Mobile,
							user.Photo);
					noClearPreHelper.setInt("re_login_userid_" + user.Mobile,
							user.Userid);
				}

			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

		}
		if (response.Friends != null) {

			/***
			 * 保存联系人
			 */
			for (User friend : response.Friends) {
				// Unlike the block above, a NumberFormatException here is not caught and leaves
				// saveTUserBase.
				Friend tempFriend = new Friend(Integer.parseInt(uid),
						friend.Userid + "");
				cDao.insertFriend(tempFriend);
				cDao.insertUser2(friend, Integer.parseInt(uid));
			}

		}
		// mPreHelper is normally set in onCreate; this only recreates it if it is missing.
		if (mPreHelper == null) {
			mPreHelper = new PreferencesHelper(this);
		}
		mPreHelper.setInt("isRelatedClass", userBase.getIsRelatedClass());

	}

	/**
	 * Builds a User from the TUserBase, with a uid that falls back to 0 when it is not numeric.
	 * Identity 1 maps to teacher (Usertype 1), 5 maps to both (Usertype 3), and 0, 4 and any other
	 * code map to parent (Usertype 2). As a side effect it also writes the teacher-auth flag and
	 * city into mPreHelper.
	 */
	UserInfoResponse getUserResponse(TUserBase userBase) {
		UserInfoResponse response = new UserInfoResponse();
		response.User = new User();
		int uidInt = 0;
		String uid = userBase.getTUser().getUid();
		try {
			uidInt = Integer.parseInt(uid);
		} catch (NumberFormatException e1) {
			e1.printStackTrace();
		}
		response.User.setUid(uidInt);
		response.User.setUserid(uidInt);
		response.User.setName(userBase.getTUser().getName());
		response.User.setMobile(userBase.getTUser().getMobilephone());
		response.User.setSex(userBase.getTUser().getSex());
		response.User.setIcon(userBase.getTUser().getIcon());

		switch (userBase.getTUser().getIdentity()) {
		case 0:// 家长
			response.User.setIdentity("家长");
			response.User.setUsertype(2);
			break;
		case 1:// 老师
			response.User.setIdentity("老师");
			response.User.setUsertype(1);
			break;
		case 4:// 家长
			response.User.setIdentity("家长");
			response.User.setUsertype(2);
			break;
		case 5:// 家长老师
			response.User.setIdentity("既是家长又是老师");
			response.User.setUsertype(3);
			break;
		default:// 其它当作家长处理
			response.User.setIdentity("家长");
			response.User.setUsertype(2);
			break;
		}
		// 教师认证
		mPreHelper.setInt("teacherauth", userBase.getTUser().getTeacherauth());
		// The address id is stored as a string; for example, 310100 is saved as "310100".
		mPreHelper.setString("city", userBase.getTUser().getAddressId() + "");
		return response;
	}

	private void GetQniuToken() {

		doGetQniuToken();
	}

	/**
	 * 执行清除缓存操作
	 */
	private void performClearCache() {
		// Compares App's VERSION, parsed as a float, with the stored cache version. With old 4.1
		// and new 4.3 it stores 4.3, and because 4.1 < 4.2 it deletes the entities with functionId
		// "115". The next launch sees 4.3 not > 4.3 and skips all of this. A VERSION such as
		// "4.2.1" makes parseFloat throw, and the catch at the bottom then also skips the notice
		// migration.
		try {
			float version = Float.parseFloat(App.getInstance().VERSION);
			PreferencesHelper helper = new PreferencesHelper(this);
			float versionOld = helper.getCacheVersion();
			// versionOld is captured before setCacheVersion overwrites it, which is what lets the
			// 4.2 test see the previous value.
			if (version > helper.getCacheVersion()) {
				helper.setCacheVersion(version);
				if (versionOld < 4.2) {// 这里如果更新低于4.2就要执行删除2档案操作
					MainPageDao mainPageDao = MainPageDao
							.getInstance(getApplicationContext());
					Dao<XXTEntity, String> homeWkDao = mainPageDao.getHwDao();
					// Errors in the query or the deletions are swallowed. The new cache version
					// has already been saved, so the deletion is not attempted again on a later
					// launch.
					try {
						QueryBuilder<XXTEntity, String> qb = homeWkDao
								.queryBuilder();
						Where<XXTEntity, String> where = qb.where();
						where.eq("functionId", "115");
						List<XXTEntity> xxtEntities = qb.query();
						for (XXTEntity xxtEntity : xxtEntities) {
							mainPageDao.Delete(xxtEntity);
						}
					} catch (Exception e) {

					}

				}
			}
			// One-time copy of the current uid's notice count and total from mPreHelper into
			// noClearPreHelper; both are copied only when the count is positive. The flag is
			// cleared even when there is no uid or no count, so this runs once per install.
			if (noClearPreHelper.getBoolean("notice_count_need_move", true)) {
				String currentUid = mPreHelper.getId();
				if (!TextUtils.isEmpty(currentUid)) {
					int count = mPreHelper.getInt("TNoticeMessageBox_count"
							+ currentUid, 0);
					int total = mPreHelper.getInt("TNoticeMessageBox_total"
							+ currentUid, 0);
					if (count > 0) {
						noClearPreHelper.setInt("TNoticeMessageBox_count"
								+ currentUid, count);
						noClearPreHelper.setInt("TNoticeMessageBox_total"
								+ currentUid, total);
					}
				}
				noClearPreHelper.setBoolean("notice_count_need_move", false);
			}
		} catch (NumberFormatException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Reads the first-use flag, and writes the default Apollo TCP address and port into
	 * noClearPreHelper when none are stored, so later readers always find values.
	 */
	private void initData() {

		// 获取是否第一次
		isFirstUse = getSharedPreferences("FirstApp", 0).getBoolean("First",
				true);
		LogUtil.info("json", "WelcomeActivity isFirstUse= " + isFirstUse);

		icon = (ImageView) findViewById(R.id.welcome_icon);

		String ip = noClearPreHelper.getString("apollo_tcp_ip", null);
		String port = noClearPreHelper.getString("apollo_tcp_port", null);
		if (ip == null) {
			ip = "203.0.113.82";
			noClearPreHelper.setString("apollo_tcp_ip", ip);
		}
		if (port == null) {
			port = "8100";
			noClearPreHelper.setString("apollo_tcp_port", port);
		}
	}

	/**
	 * Drops view references and bitmaps so the finished splash screen does not hold the loading
	 * images.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onDestroy() {
		icon = null;

		if (welcome_ly != null) {
			try {
				// On API levels below 16 setBackground throws NoSuchMethodError, which is caught
				// so that teardown continues.
				welcome_ly.setBackground(null);// sdk16
				welcome_ly.setBackgroundDrawable(null);// sdk5
			} catch (java.lang.NoSuchMethodError e) {
				// setBackground needs API 16

			}

			welcome_ly = null;
		}

		if (welcome_icon != null) {
			welcome_icon.setImageBitmap(null);
			welcome_icon = null;
		}
		if (welcome_text != null) {
			welcome_text.setImageBitmap(null);
			welcome_text = null;
		}
		if (imageView != null) {
			imageView.setImageBitmap(null);
			imageView = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	/**
	 * Writes the background flag as false every time the screen returns to the foreground.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mPreHelper.setBackground(false);
	}

	/**
	 * Reports device activation, then starts a thread that sleeps about two seconds before
	 * routing. The checks run in a fixed order: forced upgrade first, then an existing session,
	 * then first use, then login.
	 */
	private void doSkipActivity() {
		CommonUtils.doReqDeviceActived();

		myThread = new Thread(new Runnable() {

			public void run() {

				try {
					Thread.sleep(2000);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Cleared before routing so that a later loading-picture response only downloads
				// and records the picture instead of displaying it.
				needShow = false;
				String appVer = noClearPreHelper.getString("strAppVer", "0");
				int sUpgradeType = noClearPreHelper.getInt("sUpgradeType", -1);
				boolean newer = false;
				try {
					// newer is true when compareVersion returns a negative value for the installed
					// VERSION against the stored strAppVer, which defaults to "0". Any exception
					// leaves newer false, so routing falls through to the normal screens.
					newer = AppUpdateActivity.compareVersion(App.getInstance().VERSION, appVer) < 0;
				} catch (Exception e) {
				}

				// sUpgradeType defaults to -1, so the upgrade screen is only forced when a stored
				// type of 0 accompanies a newer version.
				if (newer && sUpgradeType == 0) {
					startActivity(new Intent(WelcomeActivity.this,
							UpgradeActivity.class));
					WelcomeActivity.this.finish();
				} else {

					// Rebuilds the user from the values saveTUserBase wrote, using -1, 0 or "" for
					// any key that is missing.
					if (mPreHelper.getString("sessioncode", null) != null) {
						User user = new User();
						user.Userid = mPreHelper.getInt("Userid",
								-1);
						user.Mobile = mPreHelper.getString(
								"Mobile", "");
						user.Name = mPreHelper.getString(
								"Name", "");
						user.Photo = Integer.valueOf(mPreHelper.getInt(
								"Photo", 0));
						user.Sex = mPreHelper.getInt("Sex", -1);
						user.Type = mPreHelper.getInt("Type", -1);
						user.Usertype = mPreHelper.getInt(
								"Usertype", -1);
						user.Position = mPreHelper.getString(
								"Position", "");

						App.getInstance().setUser(user);

						Intent mainIntent = new Intent(WelcomeActivity.this,
								MainTabActivity.class);
						mainIntent.putExtra("flag_tag", 1);
						startActivity(mainIntent);
						// AdActivity is started after MainTabActivity, so it sits on top of the
						// main tab.
						if (showAd) {
							startActivity(new Intent(WelcomeActivity.this,
									AdActivity.class));
						}

						WelcomeActivity.this.finish();

					} else if (isFirstUse) {
						ActivityTools.skipActivity(WelcomeActivity.this,
								IntroduceActivity.class);
						WelcomeActivity.this.finish();

					} else {
						Log.e(WelcomeActivity.class.getSimpleName(),
								"start LoginActivity");
						ActivityTools.skipActivity(WelcomeActivity.this,
								LoginActivity.class);
						WelcomeActivity.this.finish();
					}
				}

			}
		});
		myThread.start();
	}

	/**
	 * 把当前登录用户的info信息保存
	 * */
	class SaveUserBaseTask extends AsyncTask<Void, Void, Boolean> {
		TUserBase userBase;
		Context context;

		public SaveUserBaseTask(Context context, TUserBase userBase) {
			this.userBase = userBase;
			this.context = context;
		}

		/**
		 * Saves the user and the child copy off the main thread. onPostExecute then runs on the
		 * main thread and opens the main tab through reqBeans; the Boolean result is not read.
		 */
		@Override
		protected Boolean doInBackground(Void... params) {
			saveTUserBase(userBase);
			CommonUtils.saveTChildCopyByTUserBase(userBase, new UserBiz(
					context), userBase.getTUser().getUid());
			return null;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			reqBeans(userBase.isRelatedClass);
		}

	}

	/**
	 * Sends command 703 with no body, a random request id taken from a UUID hash, and common
	 * parameters (VERSION, user id, and the session code or "" when logged out). Only a reply with
	 * command 703 and result 0 updates "QiNiuUrl". Timeouts and network failures keep the previous
	 * value.
	 */
	private void doGetQniuToken() {
		final THttpPackage httpPackage = HttpApolloUtils
				.createHttpPackage(
						703,
						null,
						UUID.randomUUID().hashCode(),
						new THttpPackageCommonParams(
								((App) getApplication()).VERSION,
								mPreHelper.getId(), mPreHelper
										.getString("sessioncode",
												"")));

		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://apollo.example:80/omsproxy", httpPackage,
				new HttpApolloTaskListener() {

					@Override
					public void onHttpApolloResponse(TRespPackage respPackage,
							THttpPackage httpPackage) {

						if (703 == respPackage
								.getNCMDID()) {

							if (respPackage.getIResult() == 0) {
								TRespGetQiniuUpToken respGetQiniuUpToken = JceUtils
										.fromJce(respPackage.getVecData(),
												TRespGetQiniuUpToken.class);

								if (respGetQiniuUpToken != null) {
									noClearPreHelper.setString("QiNiuUrl",
											respGetQiniuUpToken.getUrl());

								}

							}

						}

					}

					@Override
					public void onHttpApolloTimeout(THttpPackage httpPackage) {

					}

					@Override
					public void onHttpApolloNetUnavialable(
							THttpPackage httpPackage) {

					}

				});
	}

	/**
	 * 推送设备统计 手机操作系统型号
	 * 
	 */
	private void doTReqInstallStatistics() {

		// Uses the telephony device id, falling back to the subscriber id only when the device id
		// is non-null but empty. A SecurityException leaves the id as "".
		String deviceid = "";
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		try {
			if (telephonyManager != null
					&& telephonyManager.getDeviceId() != null) {
				deviceid = telephonyManager.getDeviceId();
				if (StringUtil.isEmpty(deviceid)) {
					deviceid = telephonyManager.getSubscriberId();
				}
			}
		} catch (SecurityException e) {

		}
		// The device field is built as "manufacturer:model" from Build.
		TReqInstallStatistics ReqInstallStatistics = new TReqInstallStatistics(
				((App) getApplication()).VERSION, deviceid, Build.MANUFACTURER
						+ ":" + Build.MODEL);
		THttpPackage httpPackage = HttpApolloUtils
				.createHttpPackage(
						22,
						ReqInstallStatistics, UUID.randomUUID().hashCode(),
						new THttpPackageCommonParams(
								((App) getApplication()).VERSION,
								mPreHelper.getId(), mPreHelper
										.getString("sessioncode",
												"")));

		// All three callbacks only log, so the statistics report never affects the splash flow.
		HttpApolloUtils.sendHttpApolloRequest(this,
				"http://apollo.example:80/login", httpPackage,
				new HttpApolloTaskListener() {

					@Override
					public void onHttpApolloTimeout(THttpPackage httpPackage) {
						Log.e("sdf", "ifgjdifgj");
					}

					@Override
					public void onHttpApolloResponse(TRespPackage respPackage,
							THttpPackage httpPackage) {
						Log.e("sdf", "ifgjdifgj");
					}

					@Override
					public void onHttpApolloNetUnavialable(
							THttpPackage httpPackage) {
						Log.e("sdf", "ifgjdifgj");
					}

				});
	}

	/**
	 * Requests the loading ad and accepts only a reply with result 0 and the matching command. The
	 * reply also needs a non-empty pic and url, and a pic name that resolves inside the picture
	 * directory.
	 */
	private void doGetLoadingAd() {
		ReqHttpPackage reqHttpPackage = ThriftHttpApolloUtils
				.createHttpPackage(
						E_HTTP_COMMAND.ECMD_CONFIG_CENTER_GET_LOADING_AD
								.getValue(),
						null,
						UUID.randomUUID().hashCode(),
						new THttpPackageCommonParams(
								((App) getApplication()).VERSION,
								mPreHelper.getId(), mPreHelper
										.getString("sessioncode",
												"")));

		ThriftHttpApolloUtils.sendHttpApolloRequest(this,
				"http://proxy.example:80/httpproxy",
				reqHttpPackage, new ThriftHttpApolloTaskListener() {

					@Override
					public void onThriftHttpApolloResponse(
							RespHttpPackage respPackage,
							ReqHttpPackage httpPackage) {
						if (respPackage.getResult() == 0
								&& E_HTTP_COMMAND.ECMD_CONFIG_CENTER_GET_LOADING_AD
										.getValue() == respPackage.getNCMDID()) {
							RespConfigCenterGetLoadingAd respConfigCenterGetLoadingAd = ThriftUtil
									.ByteToObject(respPackage.getBuf(),
											RespConfigCenterGetLoadingAd.class);
							boolean success = (respConfigCenterGetLoadingAd != null && !TextUtils
									.isEmpty(respConfigCenterGetLoadingAd
											.getPic()))
									&& !TextUtils
											.isEmpty(respConfigCenterGetLoadingAd
													.getUrl())
									&& isInsideDir(Constant.Common.YOUJIAOPIC_PATH,
											respConfigCenterGetLoadingAd.getPic());
							if (success) {
								FileUtil.makeDir(Constant.Common.YOUJIAOPIC_PATH);
								File file = new File(Constant.Common.YOUJIAOPIC_PATH
										+ File.separator
										+ respConfigCenterGetLoadingAd
												.getPic());
								// A file already on disk is not downloaded again, so an existing
								// name is reused as is.
								if (!file.exists()) {
									OkHttpClientManager
											.downloadAsyn(
													noClearPreHelper
															.getString(
																	"QiNiuUrl",
																	"http://images.example/")
															+ respConfigCenterGetLoadingAd
																	.getPic(),
													Constant.Common.YOUJIAOPIC_PATH,
													new OkHttpClientManager.ResultCallback<String>() {

														@Override
														public void onError(
																Request request,
																Exception e) {
															Log.e("okhttp",
																	""
																			+ e.toString());
														}

														@Override
														public void onResponse(
																String response) {
															Log.e("okhttp", ""
																	+ response);
														}

													});
								}
								// The pic name and target URL are stored in mPreHelper, and showAd
								// is set, even while the download above is still running or has
								// failed.
								mPreHelper
										.setString(
												"RespConfigCenterGetLoadingAd_pic",
												respConfigCenterGetLoadingAd
														.getPic());
								mPreHelper
										.setString(
												"RespConfigCenterGetLoadingAd_url",
												respConfigCenterGetLoadingAd
														.getUrl());
								showAd = true;
							}
						}
					}

					@Override
					public void onThriftHttpApolloTimeout(
							ReqHttpPackage httpPackage) {

					}

					@Override
					public void onThriftHttpApolloNetUnavialable(
							ReqHttpPackage httpPackage) {

					}

				});
	}

	/**
	 * Requests the loading picture. For example, when "a.jpg" was shown from disk and the server
	 * returns "a.jpg", nothing happens. When it returns "b.jpg", the new picture is shown if the
	 * delay has not ended, downloaded, and saved as loading_pic for the next launch to read from
	 * disk.
	 */
	private void doGetLoadingPics() {
		ReqHttpPackage reqHttpPackage = ThriftHttpApolloUtils
				.createHttpPackage(
						E_HTTP_COMMAND.ECMD_CONFIG_CENTER_GET_LOADING_PIC
								.getValue(),
						null,
						UUID.randomUUID().hashCode(),
						new THttpPackageCommonParams(
								((App) getApplication()).VERSION,
								mPreHelper.getId(), mPreHelper
										.getString("sessioncode",
												"")));

		ThriftHttpApolloUtils.sendHttpApolloRequest(this,
				"http://proxy.example:80/httpproxy",
				reqHttpPackage, new ThriftHttpApolloTaskListener() {

					@Override
					public void onThriftHttpApolloResponse(
							RespHttpPackage respPackage,
							ReqHttpPackage httpPackage) {
						if (respPackage.getResult() == 0
								&& E_HTTP_COMMAND.ECMD_CONFIG_CENTER_GET_LOADING_PIC
										.getValue() == respPackage.getNCMDID()) {
							RespConfigCenterGetLoadingPic respConfigCenterGetLoadingPic = ThriftUtil
									.ByteToObject(respPackage.getBuf(),
											RespConfigCenterGetLoadingPic.class);

							// An empty load_pic, set when the cached file could not be shown,
							// makes any valid server name count as new.
							if (respConfigCenterGetLoadingPic != null
									&& !TextUtils
											.isEmpty(respConfigCenterGetLoadingPic
													.getPic())
									&& isInsideDir(Constant.Common.YOUJIAOPIC_PATH,
											respConfigCenterGetLoadingPic.getPic())
									&& (TextUtils.isEmpty(load_pic) || !load_pic
											.equals(respConfigCenterGetLoadingPic
													.getPic()))) {
								load_pic = respConfigCenterGetLoadingPic
										.getPic();
								if (needShow) {
									imageLoader
											.displayImage(
													noClearPreHelper
															.getString(
																	"QiNiuUrl",
																	"http://images.example/")
															+ respConfigCenterGetLoadingPic
																	.getPic(),
													imageView,
													getOption(),
													new SimpleImageLoadingListener() {

														@Override
														public void onLoadingComplete(
																String imageUri,
																View view,
																Bitmap loadedImage) {
															super.onLoadingComplete(
																	imageUri,
																	view,
																	loadedImage);
														}

													});
								}
								FileUtil.makeDir(Constant.Common.YOUJIAOPIC_PATH);
								// Unlike the ad, the picture is downloaded again whenever the name
								// is new, whether or not a file already exists.
								OkHttpClientManager
										.downloadAsyn(
												noClearPreHelper
														.getString("QiNiuUrl",
																"http://images.example/")
														+ respConfigCenterGetLoadingPic
																.getPic(),
												Constant.Common.YOUJIAOPIC_PATH,
												new OkHttpClientManager.ResultCallback<String>() {

													@Override
													public void onError(
															Request request,
															Exception e) {
														Log.e("okhttp",
																""
																		+ e.toString());
													}

													@Override
													public void onResponse(
															String response) {
														Log.e("okhttp", ""
																+ response);
													}

												});
								noClearPreHelper
										.setString(
												"loading_pic",
												respConfigCenterGetLoadingPic
														.getPic());
							}
						}
					}

					@Override
					public void onThriftHttpApolloTimeout(
							ReqHttpPackage httpPackage) {

					}

					@Override
					public void onThriftHttpApolloNetUnavialable(
							ReqHttpPackage httpPackage) {

					}

				});
	}

	/**
	 * Canonicalises both paths and requires the target to start with the base path plus a
	 * separator. With base /sd/pic, "x.jpg" gives true, while "../x.jpg" resolves to /sd/x.jpg and
	 * gives false. An empty name resolves to the base itself and also gives false; an IOException
	 * gives false too.
	 */
	private static boolean isInsideDir(String baseDir, String name) {
		try {
			File base = new File(baseDir).getCanonicalFile();
			File target = new File(base, name).getCanonicalFile();
			return target.getPath().startsWith(base.getPath() + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Shows loading1920 while loading, for an empty URI and on failure. Images are cached on disk
	 * but not in memory, EXIF orientation is applied, and scaling is EXACTLY.
	 */
	private DisplayImageOptions getOption() {
		return new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.loading1920)
				// 设置图片在下载期间显示的图片
				.showImageForEmptyUri(R.drawable.loading1920)
				// 设置图片Uri为空或是错误的时候显示的图片
				.showImageOnFail(R.drawable.loading1920) // 设置图片加载或解码过程中发生错误显示的图片
				.cacheInMemory(false) // 设置下载的图片是否缓存在内存中
				.cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
				.considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
				.imageScaleType(ImageScaleType.EXACTLY)
				// 设置图片以如何的编码方式显示
				.build();
	}
}
