/*
 * Base Activity for screens to extend, providing a shared top bar, network-state views, the two
 * socket connections, logout flows and background-task callbacks. onCreate sets the base layout,
 * pushes the activity onto the ActivityManagerCommon stack, creates DAOs and helpers, configures
 * the shared ImageLoader and registers a connectivity receiver; subclasses then call
 * setContentViewWithTop to put their own layout into the base container. Top-bar clicks go through
 * one listener that either runs a Runnable stored in the view's tag or calls an overridable
 * onXxxClick hook. Socket events for channel 2 (mConnect) trigger handshakes and delayed
 * reconnects, while network and parse failures feed checkNoNetAndData, which swaps a subclass's
 * data view and no-network view using the mCheckNoNetData and mIllegalData flags. Logout clears
 * preferences, caches, notifications and the activity stack before opening LoginActivity.
 */
package cn.dorrarel.xxt2.framework;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.dorrarel.framework.net.exception.NetException;
import cn.dorrarel.framework.pojos.IParams;
import cn.dorrarel.framework.task.AsyncTaskCallbackProxy;
import cn.dorrarel.framework.task.TaskCallbackExceptionListener;
import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.SetIpActivity;
import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.db.factroy.DbHelper;
import cn.dorrarel.xxt2.activity.login.LoginActivity;
import cn.dorrarel.xxt2.activity.login.loginnew.ForgetPasswordActivity;
import cn.dorrarel.xxt2.activity.login.loginnew.UpgradeActivity;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeMessageCopy;
import cn.dorrarel.xxt2.activity.setting.AppUpdateActivity;
import cn.dorrarel.xxt2.biz.BoxBiz;
import cn.dorrarel.xxt2.biz.NoticeBiz;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.CommonUtils;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.dao.NoClearPreHelper;
import cn.dorrarel.xxt2.dao.PreferencesHelper;
import cn.dorrarel.xxt2.framework.fragment.AbstractImageAdapter;
import cn.dorrarel.xxt2.framework.net.HttpApolloTaskListener;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.framework.net.NetUtility;
import cn.dorrarel.xxt2.framework.net.ThriftHttpApolloTaskListener;
import cn.dorrarel.xxt2.framework.net.task.AsyncTaskCommitter;
import cn.dorrarel.xxt2.framework.net.task.AsyncTaskLoader;
import cn.dorrarel.xxt2.framework.pojos.LogoutParams;
import cn.dorrarel.xxt2.framework.pojos.THttpPackageCommonParams;
import cn.dorrarel.xxt2.utils.ActivityManagerCommon;
import cn.dorrarel.xxt2.utils.ActivityTools;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.NetUtiles;
import cn.dorrarel.xxt2.utils.SendUtiles;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TopUtiles;
import cn.dorrarel.xxt2.utils.download.ImageCache;
import cn.dorrarel.xxt2.utils.download.ImageFetcher;
import cn.dorrarel.xxt2.websocket.pojos.GetFamliyAll;
import cn.dorrarel.xxt2.widget.NotiDialog;

import com.CustomRoundedBitmapDisplayer;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.qiyukf.unicorn.api.Unicorn;
import com.qt.Apollo.TBanbanDailyPaperMessage;
import com.qt.Apollo.TClientPackage;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TMsgBody;
import com.qt.Apollo.TReqAuth;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TUserLabel;
import com.umeng.analytics.MobclickAgent;
import com.xiaomi.mipush.sdk.MiPushClient;

import de.tavendo.autobahn.cache.ApiCache;
import de.tavendo.autobahn.net.MainConnect;
import de.tavendo.autobahn.net.SocketConnect;
import de.tavendo.autobahn.net.SocketListenner;
import de.tavendo.autobahn.pojos.CommonRequestSocket;
import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;
import de.tavendo.autobahn.utils.JsonMapper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import zeus.ReqHttpPackage;
import zeus.RespHttpPackage;

/**
 * 基类基类基类
 * 
 */
public class BaseActivity extends Activity implements SocketListenner,HttpApolloTaskListener,ThriftHttpApolloTaskListener,TaskCallbackExceptionListener {
    /**
     * Default host and port; startMainService and startSecondService overwrite both and copy them
     * into App as well.
     */
    private String currentIp = "203.0.113.10";
    private String currentPort = "8100";
	public String getCurrentIp() {
		return currentIp;
	}

	public void setCurrentIp(String currentIp) {
		this.currentIp = currentIp;
	}

	public String getCurrentPort() {
		return currentPort;
	}

	public void setCurrentPort(String currentPort) {
		this.currentPort = currentPort;
	}

	/**
	 * Container from the base layout into which setContentViewWithTop and
	 * setContentViewWithTopCover add the subclass's inflated content; null until initView runs.
	 */
	private LinearLayout layout;

    protected LinearLayout add_top;

    private Button mLeftIconBtn;
    protected Button mLeftTextBtn;
    private Button mRightTextBtn;
    private ImageView mRightImg;
    private ImageView mRightBBImg;// 通版消息提醒图标
	private ImageView mLeftImg;// 顶部左边图片

    private Button mRightIconBtn;

    /**
     * Set only by initView, so it stays null until one of the setContentViewWithTop variants has
     * run.
     */
    private View mNoNetView;

    private View mServerErrorView;
    protected LogUtil logUtil;

    private TextView mTitleView;

    private ProgressBar mProgressBar;

    protected FrameLayout mainframelayout;

    /**
     * Second socket channel; callbacks with isMain 2 refer to it. setListenner and
     * startSecondService give it the App as listener, while mainConnect gets this activity.
     */
    public SocketConnect mConnect;
    public MainConnect mainConnect;
    public NoClearPreHelper noClearPreHelper;

    protected ApiCache apiCache;
    protected DbHelper dHelper;
    protected NoticeBiz noticeBiz;
    protected TopUtiles topUtiles;
    private BoxBiz boxBiz;

    protected ActivityManagerCommon managerCommon;
    /**
     * Separator shared by saveLabelsToPre and getLabelsFromPre; it holds no regex metacharacters,
     * so String.split treats it literally.
     */
    public final String SPLIT_LABEL_STR = "%abc%";
    private NotiDialog mLoginOtherDialog;
    /**
     * Last network state seen by the connectivity receiver; it starts true, so it reads true until
     * the first broadcast arrives.
     */
    public boolean isNet = true;
    protected ImageFetcher mImageFetcher;

    /**
     * Must run after onCreate, since it relies on the activity_base layout set there. Inflating
     * with a null parent drops the root's XML layout params, so full-width, full-height params are
     * set explicitly before the view is added.
     */
    protected void setContentViewWithTop(int layoutResID) {
        initView();
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.addView(view);
    }
    protected void setContentViewWithTopCover(int layoutResID) {
        // Replaces the base layout with the cover variant before initView, so that layout must
        // hold the same view ids or initView throws.
        setContentView(R.layout.activity_base_title_cover);
        initView();
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.addView(view);
    }

    public PreferencesHelper getmPreHelper() {
        return mPreHelper;
    }
    
    /**
     * Bound to the main thread, where the activity is constructed. Message 1 runs checkServer;
     * every other what, including the 0 sent by onTimeOut, hides the top progress bar.
     */
    @SuppressLint("HandlerLeak")
    public Handler handlerBase= new Handler()
	{
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// This check sits outside the switch, so a 4001 message is rebroadcast and then also
			// reaches the default branch and hides the progress bar.
			if (msg.what == 4001) {
				Bundle data = msg.getData();
				cn.dorrarel.xxt2.activity.chat.pojos.Message c = data.getParcelable("OneMsgReceiver");
				SendUtiles.sendBroadcast(BaseActivity.this, "OneMsgReceiver", c,
						"android.intent.action.xxtparent.OneMsgBroadcast");
			}
			switch (msg.what) {
			case 1:
				BaseActivity.this.checkServer();
				break;
			default:
			BaseActivity.this.hideTopProgressBar();
				break;
			}
		}
	};
    /**
     * Default image options built in onCreate: memory and disk caching, with no placeholder
     * images.
     */
    protected DisplayImageOptions options;  
    protected ImageLoader imageLoader = ImageLoader.getInstance();  
    protected MainPageDao mainDao = null;
    protected PreferencesHelper mPreHelper;
    protected boolean cl = false;
    private ActivityManager mActivityManager;
	public ContactDao cDao = null;

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			// Window features must be requested before any content is set, so this precedes
			// super.onCreate and setContentView.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_base);
			// Pushed onto the shared screen stack here and popped in onDestroy; clearAllCache
			// empties the whole stack on logout.
			managerCommon = ActivityManagerCommon.getScreenManager();
            managerCommon.pushActivity(this);
            dHelper = new DbHelper(this.getApplicationContext());
            cDao = ContactDao.getInstance(this.getApplicationContext());
            mainDao = MainPageDao.getInstance(this.getApplicationContext());
            noticeBiz = new NoticeBiz(this.getApplicationContext());
            boxBiz = new BoxBiz(this.getApplicationContext());
            logUtil = new LogUtil(this.getApplicationContext());
            File cacheDir = StorageUtils.getOwnCacheDirectory(this, Constant.Common.YOUJIAOPIC_PATH);
    		// ImageLoader.getInstance returns a shared singleton, so this pool, memory cache and
    		// disk cache directory serve every activity that uses it.
    		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)  
            .threadPoolSize(5)  
            .threadPriority(Thread.MAX_PRIORITY - 5)// 设置线程的优先级
            .memoryCache(new WeakMemoryCache())  
            .denyCacheImageMultipleSizesInMemory()  
            .discCacheFileNameGenerator(new Md5FileNameGenerator())  
            .discCache(new UnlimitedDiscCache(cacheDir))
            .defaultDisplayImageOptions(DisplayImageOptions.createSimple())  
            .writeDebugLogs()
            .build(); 
    		imageLoader.init(config);
            options = new DisplayImageOptions.Builder()  
            .cacheInMemory(true) // 设置下载的图片是否缓存在内存中  
            .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中  
            .build();  
			mPreHelper = new PreferencesHelper(this);
            mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            noClearPreHelper = new NoClearPreHelper(this);

            // With isDebug false, the analytics log output is off and error reporting is on.
            boolean isDebug = false;
            com.umeng.common.Log.LOG = isDebug;
            if (!isDebug) {
                MobclickAgent.onError(this);// 日志错误上报
            }

            // 注册广播接收着-用户判断网络的转变，自动在网络较好情况下进行重连
            IntentFilter filter = new IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            this.registerReceiver(mNetChangeReceiver, filter);
            // Both connection singletons are fetched before setListenner, which dereferences them.
            mConnect = SocketConnect.getInstance(this);
            mainConnect = MainConnect.getInstance(this);
            setListenner(this);// 设置基本监听
            topUtiles = TopUtiles.getInstance(this
                    .getApplicationContext());
            apiCache = new ApiCache(
                    this.getApplicationContext());
		}
        /**
		 * 隐藏没有网络的视图
		 */
		protected void hideNoServerView() {
			// Does nothing before initView, because mNoNetView is only looked up there.
			if (mNoNetView != null) {
				mNoNetView.setVisibility(View.GONE);
			}
		}
		/**
		 * 加载头像
		 * @return
		 */
		public DisplayImageOptions getOptions()
		{
			// Avatar options: the user icon stands in while loading, for an empty URI and on
			// failure, images are scaled exactly and drawn through CustomRoundedBitmapDisplayer
			// with 360. A new object is built on each call.
			DisplayImageOptions	options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.icon_user) // resource or drawable
			.showImageForEmptyUri(R.drawable.icon_user) // resource or drawable
			.showImageOnFail(R.drawable.icon_user) // resource or drawable
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.displayer(new CustomRoundedBitmapDisplayer(360))
			.build();
			return options;
		}
		/**
		 * 加载孩子头像
		 * @return
		 */
		public DisplayImageOptions getOptionsChild()
		{
			// Same as getOptions except that the child icon is the placeholder.
			DisplayImageOptions	options = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.icon_child) // resource or drawable
			.showImageForEmptyUri(R.drawable.icon_child) // resource or drawable
			.showImageOnFail(R.drawable.icon_child) // resource or drawable
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.considerExifParams(true)
			.imageScaleType(ImageScaleType.EXACTLY)
			.displayer(new CustomRoundedBitmapDisplayer(360))
			.build();
			return options;
			}		
		/**
		 * Options last used by setUserPhoto or built by getOptions_photo; each of those calls
		 * overwrites it.
		 */
		private DisplayImageOptions options_photo;
		/**
		 * Looks up the top bar in the current content view. initButton tolerates a missing id and
		 * returns null, but mRightImg and mNoNetView receive listeners directly, so the layout
		 * must contain them or a NullPointerException follows.
		 */
		private void initView() {
			mainframelayout=(FrameLayout) findViewById(R.id.mainframelayout);
			
			layout = (LinearLayout) this.findViewById(R.id.mainlayout);

			// All four buttons share mClickListener, which tells them apart by view id.
			mLeftIconBtn = initButton(R.id.top_bar_left_btn, mClickListener);
			mRightIconBtn = initButton(R.id.top_bar_right_btn_s, mClickListener);
			mLeftTextBtn = initButton(R.id.top_bar_left_btn_s, mClickListener);
			mRightTextBtn = initButton(R.id.top_bar_right_btn, mClickListener);
			mRightImg = (ImageView) this.findViewById(R.id.top_bar_right_iv);
			mRightBBImg = (ImageView) this.findViewById(R.id.top_bar_right_bb_iv);
			mRightImg.setOnClickListener(mClickListener);
			mTitleView = (TextView) this.findViewById(R.id.top_bar_titleTv);
			mLeftImg = (ImageView) this.findViewById(R.id.top_bar_left_img);
			mNoNetView = this.findViewById(R.id.no_net);
			mNoNetView.setOnClickListener(mClickListener);
			mServerErrorView = this.findViewById(R.id.server_error);

			add_top = (LinearLayout) this.findViewById(R.id.add_top);

			// The retry button's reference is not kept; only its click routing to mClickListener
			// matters.
			initButton(R.id.btn_no_net, mClickListener);
			mProgressBar = (ProgressBar) this.findViewById(R.id.loadingBar);
		}

		/**
		 * 填充头像
		 * @param context
		 * @param mPhotoImg
		 */
		public void setUserPhoto(Context context,ImageView mPhotoImg)
		{
			//选择的孩子ID
			setUserPhoto(context, mPhotoImg, getCurrentIdentityId());
		}
		/**
		 * 填充头像
		 * @param context
		 * @param mPhotoImg
		 * @param photoName 针对具体的用户
		 */
		public void setUserPhoto(Context context,ImageView mPhotoImg,String photoName)
		{
			// Each shorter overload fills in defaults (flag 1, thumbnail 1) and passes on, ending
			// in the six-argument version.
			setUserPhoto(context, mPhotoImg, photoName,1);
		}
		/**
		 * 填充头像
		 * @param context
		 * @param mPhotoImg
		 * @param photo
		 * @param photoName
		 */
		public void setUserPhoto(Context context,ImageView mPhotoImg,int photo,String photoName)
		{
			// Here the photo index is given by the caller instead of being read from preferences.
			setUserPhoto(context, mPhotoImg, photoName, 1,1,photo);
		}
		/**
		 * 填充头像
		 * @param context
		 * @param mPhotoImg
		 * @param flag
		 */
		public void setUserPhoto(Context context,ImageView mPhotoImg,String photoName,int flag)
		{
			setUserPhoto(context, mPhotoImg,photoName,flag,1);
		}
		
	
		/**
		 * 填充用户的头像
		 * @param context
		 * @param mPhotoImg
		 * @param flag
		 * @param thumbnail
		 */
		public void setUserPhoto(Context context,ImageView mPhotoImg,String photoName,int flag,int thumbnail)
		{
			// The photo index comes from the Photo preference, defaulting to 0 when unset.
			setUserPhoto(context, mPhotoImg,photoName,flag,1,mPreHelper.getInt("Photo", 0));
		}

		
		/**
		 * 填充用户的头像
		 * @param context
		 * @param mPhotoImg
		 * @param flag
		 * @param thumbnail
		 */
		public void setUserPhoto(Context context,ImageView mPhotoImg,String photoName,int flag,int thumbnail,int photo)
		{
			// A null or empty photoName leaves the ImageView untouched. Otherwise the URL is built
			// by NetUtiles.getPhotoUrl from the stored Icon preference and the QiNiuUrl base and
			// shown with getOptions, so the URL does not depend on photoName, flag, thumbnail or
			// photo.
			String photoStr=photoName;
			
			
			options_photo =getOptions();
			if(photoStr==null||TextUtils.isEmpty(photoStr))
			{
			}
			else {
				File file = new File(Constant.Common.YOUJIAOPIC_PATH+"/"+photoStr);
				if (file.exists()) {
					
				}else {
			}  
			String url=NetUtiles.getPhotoUrl(mPreHelper.getString("Icon", ""),   noClearPreHelper.getString("QiNiuUrl","http://images.example/"));
			imageLoader.displayImage(url, mPhotoImg, options_photo);   
				
			}
		}
		/**
		 * Transparent placeholders with stretched exact scaling; the result is also stored in
		 * options_photo, replacing whatever setUserPhoto left there.
		 */
		public DisplayImageOptions getOptions_photo() {
			options_photo =new DisplayImageOptions.Builder()  
	    	.showImageOnLoading(R.drawable.transparent) // resource or drawable
			.showImageForEmptyUri(R.drawable.transparent) // resource or drawable
			.showImageOnFail(R.drawable.transparent) // resource or drawable
			.cacheInMemory(true)
			.cacheOnDisc(true)
			.considerExifParams(true)
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.displayer(new CustomRoundedBitmapDisplayer(360))
			.build();
			return options_photo;
		}
		/**
		 * Until a subclass calls this, mImageFetcher stays null and the pause, resume and destroy
		 * hooks skip it. The 0.25 memory fraction is set on the params before addImageCache uses
		 * them, and defaultImage shows while an image loads.
		 */
		protected void initImageFetcher(int imageSize, int defaultImage) {
			mImageFetcher = new ImageFetcher(this, imageSize);
			ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(this);
			cacheParams.setMemCacheSizePercent(0.25f);
			mImageFetcher.setLoadingImage(defaultImage);
			mImageFetcher.addImageCache(this, cacheParams);
		}

		/**
		 * Returns null when the id is absent. A found view that is not a Button throws
		 * ClassCastException on the cast, after the listener has already been attached.
		 */
		protected Button initButton(int id, View.OnClickListener l) {
			Button btn = null;
			View v = findViewById(id);
			if (v != null) {
				v.setOnClickListener(l);
				btn = (Button) v;
			}

			return btn;
		}

		/**
		 * The view must exist. Storing the Runnable as the tag makes mClickListener run it instead
		 * of the id switch, so the id need not be listed there; the view's tag slot is taken over.
		 */
		protected View initClickAction(int id, Runnable action) {
			View view = findViewById(id);
			view.setTag(action);
			view.setOnClickListener(mClickListener);
			return view;
		}

		/**
		 * A Runnable tag wins over id dispatch; runOnUiThread runs it at once, because clicks
		 * already arrive on the UI thread.
		 */
		private View.OnClickListener mClickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Object tag = v.getTag();
				if (tag instanceof Runnable) {
					runOnUiThread((Runnable) tag);
					return;
				}

				switch (v.getId()) {
				case R.id.top_bar_left_btn:
					onLeftIconButtonClick(mLeftIconBtn);
					break;
				case R.id.top_bar_right_btn:
					onRightTextButtonClick(mRightTextBtn);
					break;
				case R.id.top_bar_left_btn_s:
					onLeftTextButtonClick(mLeftTextBtn);
					break;
				// mLeftImg only reaches this case after showLeftIamge has attached the listener.
				case R.id.top_bar_left_img:
					onLeftImageClick(mLeftImg);
					break;
				case R.id.top_bar_right_btn_s:
					onRightIconButtonClick(mRightIconBtn);
					break;
				case R.id.no_net:
				case R.id.btn_no_net:
					// The settings screen can be missing; the ActivityNotFoundException is
					// swallowed, so the tap then does nothing.
					try {
						startActivity(CommonUtils.openNetSetting());
					} catch (ActivityNotFoundException e) {
					}
					
					break;
				case R.id.top_bar_right_iv:
					onRightImageClick(mRightImg);
					break;
				default:
					break;
				}
			}
			
		};
		
		/**
		 * 左边图片响应方法
		 * @param left
		 */
		protected void onLeftImageClick(ImageView left)
		{
			mPreHelper.getBoolean("xxt_loading", false);
		}

		/**
		 * 左边按钮组件行为
		 * @param left
		 */
		protected void onLeftIconButtonClick(Button left) {
			// When the activity was opened with a daily-paper or notice extra, the matching screen
			// is opened before finishing, so closing this screen lands there; with both extras,
			// both are started in this order.
			TBanbanDailyPaperMessage banbanDailyPaperMessage = (TBanbanDailyPaperMessage) getIntent()
                    .getSerializableExtra(
                            "TBanbanDailyPaperMessage");
            if (banbanDailyPaperMessage != null) {
                ActivityManagerCommon.getScreenManager().toChatActivity(this,
                        banbanDailyPaperMessage);
            }
            TNoticeMessageCopy noticeMessageCopy = (TNoticeMessageCopy) getIntent()
                    .getSerializableExtra("TNoticeMessageCopy");
            if (noticeMessageCopy != null) {
                ActivityManagerCommon.getScreenManager().toNoticeInfoActivity(
                        this, noticeMessageCopy);
            }
            finish();
		}
		/**
		 * Hint captured by initViewSearch and restored whenever the field loses focus or is
		 * emptied.
		 */
		CharSequence hint;
		/**
		 * 首页搜索条
		 * @param sl_searchName
		 */
		protected void initViewSearch(final EditText sl_searchName) {
			//搜索栏
			 hint=sl_searchName.getHint();
			 // search_top must exist in the layout. The -1 passed to addRule is
			 // RelativeLayout.TRUE. Tapping while unfocused left-aligns and focuses the field and
			 // opens the keyboard; tapping while focused recentres only if the trimmed text is
			 // blank, then drops focus and hides the keyboard.
			 final RelativeLayout search_top=(RelativeLayout) this.findViewById(R.id.search_top);
			 search_top.setOnClickListener(new View.OnClickListener() {
					//设置输入框是输入状态
					final  InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					@Override
					public void onClick(View v) {
						if (!sl_searchName.hasFocus()) {
							RelativeLayout.LayoutParams lp2= new RelativeLayout.LayoutParams(
									RelativeLayout.LayoutParams.WRAP_CONTENT,
									RelativeLayout.LayoutParams.WRAP_CONTENT);
							lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
							lp2.addRule(RelativeLayout.CENTER_VERTICAL, -1);
							sl_searchName.setLayoutParams(lp2);
							sl_searchName.setFocusable(true);
							sl_searchName.requestFocus();
							imm.showSoftInput(sl_searchName, 0);
						}else {
							if (StringUtil.isEmpty(sl_searchName.getText().toString().trim())) {
								RelativeLayout.LayoutParams lp2= new RelativeLayout.LayoutParams(
										RelativeLayout.LayoutParams.WRAP_CONTENT,
										RelativeLayout.LayoutParams.WRAP_CONTENT);
								lp2.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
								sl_searchName.setLayoutParams(lp2);
								sl_searchName.setHint(hint);
							}
							sl_searchName.clearFocus();
							imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
						}	
					}
				});
			sl_searchName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
					// Gaining focus left-aligns the field; losing it restores the hint but
					// recentres only when the trimmed text is empty, so typed text keeps the left
					// position.
					if (hasFocus) {
						imm.showSoftInput(sl_searchName, 0);
						RelativeLayout.LayoutParams lp2= new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT);
						lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
						lp2.addRule(RelativeLayout.CENTER_VERTICAL, -1);
						sl_searchName.setLayoutParams(lp2);
						}
					else{
						sl_searchName.setHint(hint);
						RelativeLayout.LayoutParams lp2= new RelativeLayout.LayoutParams(
								RelativeLayout.LayoutParams.WRAP_CONTENT,
								RelativeLayout.LayoutParams.WRAP_CONTENT);
						lp2.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
						if (StringUtil.isEmpty(sl_searchName.getText().toString().trim())) {
							sl_searchName.setLayoutParams(lp2);
						}
					}
				}
			});
		}
		
		/**
		 * 左边文字按钮组件行为
		 * @param v
		 */
		protected void onLeftTextButtonClick(Button v) {
			// Same extra handling as onLeftIconButtonClick and onBackPressed; a subclass that
			// overrides one of the three leaves the others unchanged.
			TBanbanDailyPaperMessage banbanDailyPaperMessage = (TBanbanDailyPaperMessage) getIntent()
                    .getSerializableExtra(
                            "TBanbanDailyPaperMessage");
            if (banbanDailyPaperMessage != null) {
                ActivityManagerCommon.getScreenManager().toChatActivity(this,
                        banbanDailyPaperMessage);
            }
            TNoticeMessageCopy noticeMessageCopy = (TNoticeMessageCopy) getIntent()
                    .getSerializableExtra("TNoticeMessageCopy");
            if (noticeMessageCopy != null) {
                ActivityManagerCommon.getScreenManager().toNoticeInfoActivity(
                        this, noticeMessageCopy);
            }
            finish();
		}

		/**
		 * 右边按钮响应方法
		 * @param v
		 */
		protected void onRightTextButtonClick(Button v) {

		}
		
		/**
		 * 右边图片响应方法
		 * @param v
		 */
		protected void onRightImageClick(ImageView v) {

		}

		/**
		 * 右边按钮组件行为
		 * @param right
		 */
		protected void onRightIconButtonClick(Button right) {

		}
		
		/**
		 * 获取左边按钮组件
		 * @return
		 */
		public Button getLeftIconButton() {
			return mLeftIconBtn;
		}

		public void setLeftIconButton(Button btn) {
			mLeftIconBtn = btn;
		}

		public void setLeftIconButtonText(int resId) {
			mLeftIconBtn.setText(resId);
		}

		public void setLeftIconButtonText(String resId) {
			mLeftIconBtn.setText(resId);
		}

		public void hideLeftIconButton() {
			mLeftIconBtn.setVisibility(View.INVISIBLE);
		}

		public void showLeftIconButton() {
			mLeftIconBtn.setVisibility(View.VISIBLE);
		}

		protected void hideRightIconButton() {
			mRightIconBtn.setVisibility(View.INVISIBLE);
		}

		protected void showRightIconButton() {
			mRightIconBtn.setVisibility(View.VISIBLE);
		}

		protected void showLeftTextButton() {
			mLeftTextBtn.setVisibility(View.VISIBLE);
		}

		/**
		 * 隐藏左边文字按钮组件
		 */
		protected void hideLeftTextButton() {
			mLeftTextBtn.setVisibility(View.GONE);
		}

		/**
		 * 显示右边文字按钮组件
		 */
		protected void showRightTextButton() {
			mRightTextBtn.setVisibility(View.VISIBLE);
		}

		/**
		 * 隐藏右边文字按钮组件
		 */
		protected void hideRightTextButton() {
			mRightTextBtn.setVisibility(View.INVISIBLE);
		}
		/**
		 * 显示右边通版提醒图标组件
		 */
		protected void showRightBBImg() {
			mRightBBImg.setVisibility(View.VISIBLE);
		}

		/**
		 * 隐藏右边通版提醒图标组件
		 */
		protected void hideRightBBImg() {
			mRightBBImg.setVisibility(View.INVISIBLE);
		}
		
		/**头部的左边按钮(文字)**/
		public final void showTopLeftButton() {
			// The left slot shows one of text, icon or image: the buttons turn INVISIBLE and keep
			// their space, while the image turns GONE and frees it.
			mLeftTextBtn.setVisibility(View.VISIBLE);
			mLeftIconBtn.setVisibility(View.INVISIBLE);
			mLeftImg.setVisibility(View.GONE);
		}

		/**头部的左边按钮(图标)**/
		public final void showTopLeftIcon() {
			mLeftTextBtn.setVisibility(View.INVISIBLE);
			mLeftIconBtn.setVisibility(View.VISIBLE);
			mLeftImg.setVisibility(View.GONE);
		}
		/**头部的左边按钮(图片)**/
		public final void showTopLeftPortrait() {
			mLeftTextBtn.setVisibility(View.INVISIBLE);
			mLeftIconBtn.setVisibility(View.INVISIBLE);
			mLeftImg.setVisibility(View.VISIBLE);
		}
		

		public final void hideTopLeft() {
			mLeftTextBtn.setVisibility(View.INVISIBLE);
			mLeftIconBtn.setVisibility(View.INVISIBLE);
			mLeftImg.setVisibility(View.GONE);
		}
	
		/**头部右边按钮(文字)**/
		public final void showRightButton() {
			// The right slot switches between text and icon in the same way; mRightImg and
			// mRightBBImg keep their state.
			mRightTextBtn.setVisibility(View.VISIBLE);
			mRightIconBtn.setVisibility(View.INVISIBLE);
		}

		/**头部的右边按钮(图标)**/
		public final void showRightImage() {
			mRightTextBtn.setVisibility(View.INVISIBLE);
			mRightIconBtn.setVisibility(View.VISIBLE);
		}
		
		/**头部右边按钮全部隐藏**/
		public final void hideTopRight() {
			mRightTextBtn.setVisibility(View.INVISIBLE);
			mRightIconBtn.setVisibility(View.INVISIBLE);
		}

		/**
		 * Switches both slots at once; mLeftImg is left as it is.
		 */
		protected void showTextButton() {
			mLeftTextBtn.setVisibility(View.VISIBLE);
			mRightTextBtn.setVisibility(View.VISIBLE);

			mLeftIconBtn.setVisibility(View.INVISIBLE);
			mRightIconBtn.setVisibility(View.INVISIBLE);
		}
		protected void showIconButton() {
			mLeftTextBtn.setVisibility(View.INVISIBLE);
			mRightTextBtn.setVisibility(View.INVISIBLE);

			mLeftIconBtn.setVisibility(View.VISIBLE);
			mRightIconBtn.setVisibility(View.VISIBLE);
		}

		protected void hideLeftImage() {
			mLeftImg.setVisibility(View.GONE);
		}
		/**
		 * The image's click listener is attached only here, so onLeftImageClick cannot fire until
		 * this has run.
		 */
		public void showLeftIamge() {
			mLeftImg.setVisibility(View.VISIBLE);
			mLeftImg.setOnClickListener(mClickListener);
		}
		/**
		 * 加载进度条
		 */
		public void showTopProgressBar() {
			if (mProgressBar != null) {
			}
		}

		/**
		 * 隐藏进度条
		 */
		public void hideTopProgressBar() {
			// Guarded because mProgressBar is null until initView runs.
			if (mProgressBar != null) {
				mProgressBar.setVisibility(View.GONE);
			}
		}

		protected boolean isNeedShowLeftImage() {
			return false;
		}

		protected String getPhotoPath() {
			
			// Builds the avatar path from the selected identity id and its stored photo index; an
			// unset id is passed on as "".
			String select_identityId=mPreHelper.getString("select_identityId","");
			int photo=mPreHelper.getPhoto(select_identityId);
			String photoStr=CommonUtils.getPhotoPath(select_identityId,photo);

			return photoStr;
		}

		public final boolean isCurrentParentIdentity() {
			// True only when select_type is exactly "0"; an unset value gives false.
			return mPreHelper.getString("select_type", "").equals("0");
		}

		/**获取首选项**/
		public final PreferencesHelper getPreferencesHelper() {
			return mPreHelper;
		}


		/**获取当前选择的身份Id，未选择时为"0"**/
		public String getCurrentIdentityId() {
			// The initial "0" is overwritten by the preference read. If the id is empty outside
			// LoginActivity, logout runs first, clearing the stack and finishing this activity,
			// and "0" is still returned, so callers get "0" in both branches.
			String currentSelectIdentityId = "0";
			currentSelectIdentityId =  mPreHelper.getString("select_identityId", "");
			if (TextUtils.isEmpty(currentSelectIdentityId)) {
				if (!(this instanceof LoginActivity)) {
					logoutAndLaunchLoginActivity();
					currentSelectIdentityId = "0";
				} else {
					currentSelectIdentityId = "0";
				}
			}
			return currentSelectIdentityId;
		}

		protected void setLeftTextButton(int resId) {
			mLeftTextBtn.setText(resId);
		}

		protected void setLeftTextButton(String s) {
			mLeftTextBtn.setText(s);
		}

		protected void setRightTextButton(String s) {
			mRightTextBtn.setText(s);
		}

		protected void setRightTextButton(int resId) {
			mRightTextBtn.setText(resId);
		}

		public void setRightIconButtonBackground(int resId) {
			mRightIconBtn.setBackgroundResource(resId);
		}

		public void setRightTextBtnClickable(boolean clickable) {
			mRightTextBtn.setClickable(clickable);
		}

		public void setRightTextBtnColor(int resId) {
			mRightTextBtn.setTextColor(getResources().getColor(resId));
		}

		public void setRightIconBtnDrawableRight(int resId) {
			mRightIconBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
		}

		protected void setLeftIconButtonBackground(int resId) {
			mLeftIconBtn.setBackgroundResource(resId);
		}

		protected void showRightImg() {
			mRightImg.setVisibility(View.VISIBLE);
		}

		protected void hideRightImg() {
			mRightImg.setVisibility(View.INVISIBLE);
		}

		protected void setRightImgSrc(int resId) {
			mRightImg.setImageResource(resId);
		}

		protected ImageView getRightImg() {
			return mRightImg;
		}

		public void setTopTitle(int resId) {
			setTopTitle(getResources().getString(resId));
		}

		public void setTopTitle(CharSequence s) {
			// Ignored while no title view has been looked up.
			if (mTitleView != null) {
				mTitleView.setText(s);
			}
		}
		/**
		 * 获取标题信息
		 * @return
		 */
		public String getTopTitle() {
			// Null, not empty, while initView has not run.
			String title=mTitleView != null ? mTitleView.getText().toString().trim(): null;
			return title;
		}

		/**
		 * Launch the home activity.
		 */
		public final void launchHome() {
			// Sends the user to the home screen without finishing this activity.
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
		}

		/**
		 * Hook called by onSpecifyStatusCodeException; the returned flag is not read there.
		 */
		protected boolean onSpecifyStatusCode(int code, String msg) {
			return false;
		}

		/**
		 * 退出登录，跳转到登录界面
		 */
		protected final void logoutAndLaunchLoginActivity() {
			// The order matters here. The socket is dropped first, and then the cached reply for
			// the 11027 request, keyed by that request's JSON, is reset to null. first_use is
			// written after clearAllCache, because the clear would otherwise erase it.
			// LoginActivity is started before the image caches, App groups, push registration and
			// Unicorn user are reset, and finish comes last.
			if (mConnect.isConnected()) {
				mConnect.disConnect();
			}
			GetFamliyAll param=new GetFamliyAll();
			param.Command = 11027;
			param.Type = 1;
			param.Number = "0";
			String json = JsonMapper.toLogJson(param);
			apiCache.setResultCache(json, null);
			final PreferencesHelper helper = mPreHelper;
			Log.e(BaseActivity.class.getSimpleName(), "start LoginActivity"
					+ BaseActivity.this);
			final Intent intent = new Intent(BaseActivity.this, LoginActivity.class);
			// Marks this launch of LoginActivity with isLogout set to true.
			intent.putExtra("isLogout", true);

			clearAllCache(helper);
			NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			nm.cancelAll();
			helper.setBoolean("first_use", false);
			startActivity(intent);
			if(imageLoader!=null){
				imageLoader.clearMemoryCache();  
				imageLoader.clearDiskCache();
			}
			//退出登录 清空应用群组列表信息
			((App)getApplication()).setClassGroups(null);
			((App)getApplication()).setChildCopies(null);
			MiPushClient.unregisterPush(getApplication());
			Unicorn.toggleNotification(false);
   			//置空
   			Unicorn.setUserInfo(null);
			finish();
		}
		/**
		 * 取消登录
		 */
		protected final void cancelLogin() {
			// Unlike the full logout, this keeps the activity stack and opens nothing; it sends
			// command 10004 with a fresh UUID, then clears preferences, the 11027 cache entry and
			// notifications.
			if (mConnect.isConnected()) {
				LogoutParams hand = new LogoutParams();
				hand.Command = 10004;
				hand.Number = StringUtil.getUUID();
				hand.Type = 3;
				// 向服务器写数据
				mConnect.writeText(hand, this);
				mConnect.disConnect();// 先向服务器发送退出请求，再断开连接
			}
			GetFamliyAll param=new GetFamliyAll();
			param.Command = 11027;
			param.Type = 1;
			param.Number = "0";
			String json = JsonMapper.toLogJson(param);
			apiCache.setResultCache(json, null);
			final PreferencesHelper helper = mPreHelper;

			clearCache(helper);
			NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			nm.cancelAll();
			helper.setBoolean("first_use", false);
		}
		/**
		 * 清除缓存数据并跳转主界面
		 */
		protected final void logoutAndLaunchMain(Intent data) {
			final PreferencesHelper helper = mPreHelper;
			// Reuses the caller's Intent, so its extras and flags carry over to MainTabActivity;
			// only the target class is replaced.
			data.setClass(BaseActivity.this, MainTabActivity.class);
			clearAllCache(helper);
			if(imageLoader!=null){
				imageLoader.clearMemoryCache();  
				imageLoader.clearDiskCache();
			}
			NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
	            nm.cancelAll();
			startActivity(data);
			finish();
		}
		protected void clearCache(PreferencesHelper helper) {
			// Every logout path ends up here, so an override changes what all of them erase.
			helper.clear();
		}

		protected void clearAllCache(PreferencesHelper helper) {
			clearCache(helper);
			// The screen stack is emptied after the preferences are cleared.
			managerCommon.clearStack();
		}

		protected boolean hasData() {
			// With the default true here and the null views from getShowDataView and
			// getNoNetDataView, checkNoNetAndData returns early unless a subclass overrides both
			// view getters.
			return true;
		}

		private void showErrorMessage(String s) {
		}

		protected View getShowDataView() {
			return null;
		}

		protected View getNoNetDataView() {
			return null;
		}

		protected void cancelProgress() {
		}

		protected void loadData() {
		}

		protected AbstractImageAdapter getImageAdapter() {
			return null;
		}


		@Override
		protected void onStop() {
			super.onStop();
			// Marks the app as backgrounded; onResume reads this flag and then clears it, so the
			// version check runs once per return.
			if (CommonUtils.isRunBackground(this, mActivityManager)) {
				mPreHelper.setBackground(true);
			}
		}

		@Override
		protected void onDestroy() {
			// Hides the progress bar before teardown. popActivity undoes the push from onCreate,
			// and unregisterReceiver throws IllegalArgumentException unless onCreate completed its
			// registration.
			dismiss();
			super.onDestroy();
			
			managerCommon.popActivity(this);
			unregisterReceiver(mNetChangeReceiver);
			if(imageLoader!=null){
				// The loader is shared, so this empties the memory cache for every screen, not
				// just this one.
				imageLoader.clearMemoryCache();  
			}
			
			if (mImageFetcher != null) {
				mImageFetcher.closeCache();
			}
		}

		@Override
		protected void onPause() {
			super.onPause();
			MobclickAgent.onPause(this);
			if (mImageFetcher != null) {
				// Unpauses work, tells pending tasks to exit early and flushes the cache, so no
				// load stays blocked while the screen is away.
				mImageFetcher.setPauseWork(false);
				mImageFetcher.setExitTasksEarly(true);
				mImageFetcher.flushCache();
			}
		}

		@Override
		protected void onResume() {
			super.onResume();
			// mainConnect is a singleton whose listener another activity may have replaced while
			// this one was paused, so it is pointed back here.
			setListenner(this);
			// Message 1 makes the handler run checkServer after onResume returns.
			handlerBase.sendEmptyMessage(1);
			if (mImageFetcher != null) {
				mImageFetcher.setExitTasksEarly(false);
			}
			//从后台返回时判断是否有新版本提醒用户是否更新版本
			if (mPreHelper.getBackground(false)) {
				CommonUtils.doReqDeviceActived();
				String appVer = noClearPreHelper.getString("strAppVer","0");
				int sUpgradeType = noClearPreHelper.getInt("sUpgradeType",-1);
				boolean newer = false;
				try {
					newer = AppUpdateActivity.compareVersion(App.getInstance().VERSION, appVer) < 0;

				} catch (Exception e) {
				}

				if (newer&& sUpgradeType == 0) {
					// 提醒用户跟新
					Intent upgrade = new Intent(this, UpgradeActivity.class);
					startActivity(upgrade);
				}

			}
			// Cleared after the check, so a resume that follows no stop skips it.
			mPreHelper.setBackground(false);
			MobclickAgent.onResume(this);
			// Runs before mCheckNoNetData is refreshed below, so the reload decision uses the
			// state recorded by the previous check.
			checkNoNetAndData(true);
			// Remembers whether this resume found the network down. checkNoNetAndData uses it to decide
			// whether an empty screen should reload once the network is back.
			mCheckNoNetData = !checkNet();
		}
		
		private void setIntentParam(Bundle bundle, Intent i, String title,
		       String receiverId, String receiverName) {
		}
		@Override
		public boolean dispatchTouchEvent(MotionEvent ev) {
			return super.dispatchTouchEvent(ev);
		}

		@Override
		public void onBackPressed() {
		    // Same extra handling as the left buttons, after which the default back handling
		    // finishes the activity.
		    TBanbanDailyPaperMessage banbanDailyPaperMessage = (TBanbanDailyPaperMessage) getIntent()
                    .getSerializableExtra(
                            "TBanbanDailyPaperMessage");
            if (banbanDailyPaperMessage != null) {
                ActivityManagerCommon.getScreenManager().toChatActivity(this,
                        banbanDailyPaperMessage);
            }
            TNoticeMessageCopy noticeMessageCopy = (TNoticeMessageCopy) getIntent()
                    .getSerializableExtra("TNoticeMessageCopy");
            if (noticeMessageCopy != null) {
                ActivityManagerCommon.getScreenManager().toNoticeInfoActivity(
                        this, noticeMessageCopy);
            }
			super.onBackPressed();
		}

		/**
		 * Installed by checkNoNetAndData as the no-net view's tag. On a tap, only a ViewFlipper
		 * not already on child 1 switches to child 1 and reloads, so repeated taps during a load
		 * start nothing new; child 0 is what checkNoNetAndData shows when it finds no network.
		 */
		private Runnable loadDataAction() {
			return new Runnable() {
				@Override
				public void run() {
					View targetView = getNoNetDataView();
					if (targetView instanceof ViewFlipper) {
						ViewFlipper filpper = (ViewFlipper) targetView;
						if (filpper.getDisplayedChild() != 1) {
							filpper.setDisplayedChild(1);
							initProgress();
							loadData();
						}
					}
				}
			};
		}

		private boolean mCheckNoNetData = false;

		/**
		 * Uses ActivityTools.isMobileConnected. When connected and App reports an activation state
		 * of 2, the activation request is sent again. Both socket listeners are also reset on
		 * every call.
		 */
		protected boolean checkNet() {
            boolean netAvailable = ActivityTools.isMobileConnected(this);
            if(netAvailable){
                if(2 == App.getInstance().getReqDeviceActived()){
                    CommonUtils.doReqDeviceActived();
                }
            }
            setListenner(this);
            return netAvailable;
        }

		/**
		 * Set by onParseException and cleared by the next checkNoNetAndData that shows the no-net
		 * view.
		 */
		private boolean mIllegalData = false;

		protected void checkServer() {
			// Skipped on ForgetPasswordActivity and SetIpActivity. It only hides the server error
			// view when the network is up and has no branch that shows it.
			if (!(this instanceof ForgetPasswordActivity || this instanceof SetIpActivity)) {
				boolean netAvailable = ActivityTools.isMobileConnected(this);
				if (netAvailable) {
					if (mServerErrorView != null) {
						mPreHelper.getBoolean("hand", false);
						mServerErrorView.setVisibility(View.GONE);
					}
				}
			}

		}
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Returning false keeps the options menu from appearing.
			return false;
		}

		private void initProgress() {
			showTopProgressBar();
		}

		protected void dismiss() {
			hideTopProgressBar();
		}

		public void checkNoNetAndData() {
			checkNoNetAndData(false);
		}

		/**
		 * Network down (or mIllegalData set) with no data: the data view is hidden, the no-net
		 * view is shown on child 0, mCheckNoNetData is set and mIllegalData is cleared. Network up
		 * with no data: the views stay as they are, and a reload runs only when isLoadData is true
		 * and the last check saw no network. In every other case the data view is shown and the
		 * no-net view hidden.
		 */
		protected void checkNoNetAndData(boolean isLoadData) {
			View showDataView = getShowDataView();
			View noNetDataView = getNoNetDataView();
			if (showDataView == null || noNetDataView == null) {
				return;
			}
			// The tag is set once, and later calls keep the same Runnable; mClickListener runs it
			// because it is a Runnable.
			if (noNetDataView.getTag() == null) {
				noNetDataView.setOnClickListener(mClickListener);
				noNetDataView.setTag(loadDataAction());
			}

			boolean isConnect = checkNet();
			boolean hasData = hasData();
			if ((!isConnect || mIllegalData) && !hasData) {// 没网络或者是异常并且没有数据的情况
				showDataView.setVisibility(View.GONE);
				noNetDataView.setVisibility(View.VISIBLE);
				if (noNetDataView instanceof ViewFlipper) {
					ViewFlipper filpper = (ViewFlipper) noNetDataView;
					filpper.setDisplayedChild(0);
				}
				mCheckNoNetData = true;
				mIllegalData = false;
				return;
			} else if (isConnect && !hasData) {// 网络正常但是没有数据的情况
				if (mCheckNoNetData && isLoadData) {
					initProgress();
					loadData();
				}
				return;
			}
			showDataView.setVisibility(View.VISIBLE);
			noNetDataView.setVisibility(View.GONE);// 其余都正常的情况
		}

		@Override
		public void onError(int code, String msg, int staticCode, int isMain) {
			// Any error closes both connections' dialogs and clears the hand preference. For
			// channel 2 it queues checkServer and, unless the service is stopped, reconnects after
			// 1000 ms if the network is up, using apollo_tcp_ip and apollo_tcp_port (default
			// 8325).
			mConnect.dismissDialog();
			mainConnect.dismissDialog();
			mPreHelper.setBoolean("hand", false);
			if(isMain==2){
				handlerBase.sendEmptyMessage(1);
				if(!mPreHelper.isStopService()){
					handlerBase.postDelayed(new Runnable() {
						
						@Override
						public void run() {
							System.out.println("10秒后网络可用重连");
							 // 延时处理 如果网络可用，开启第二个通道的重连
							if(NetUtility.isNetworkAvailable(BaseActivity.this)){
								// startSecondService opens a new connection only if mConnect is
								// not already connected.
								startSecondService(mPreHelper.getString("apollo_tcp_ip", ""), mPreHelper.getInt("apollo_tcp_port", 8325)+"");
							}
						}
					}, 1000);
				}
				
			}

		}

		@Override
		public void onHandDone() {

		}

		@Override
		public void onOpen(int isMain) {
			// When channel 2 opens, checkServer is queued and NetOpenedBroadcast is sent; if
			// mConnect reports connected, the listeners are reset and the handshake goes out.
			if(isMain==2){
				handlerBase.sendEmptyMessage(1);
				sendBroadcast(new Intent("android.intent.action.xxtparent.NetOpenedBroadcast"));
			}
			if(isMain==2&&mConnect.isConnected()){
				System.out.println("从服务器连接成功");
				setListenner(this);
				doSendHand();
			}
		}
		
		/**
		 * Returns early when noClearPreHelper.isOutLogin is true or the identity id is not
		 * numeric. Otherwise it finds a device id, serialises a TReqAuth built from the app
		 * version, device id, sessioncode and Auth_iTime to JCE bytes inside a TMsgBody, and wraps
		 * that in a TClientPackage with the identity id and the current time. The package is sent
		 * as command 10001, type 1, with a UUID number and no progress dialog.
		 */
		private void doSendHand() {
			System.out.println("开始握手");
			if(noClearPreHelper.isOutLogin(false)){
				Log.e("baseactivity","isOutLogin: true");
				return;
			}
			CommonRequestSocket hand = new CommonRequestSocket();
			try {
				// Parsed only to validate. An unset id first triggers logout inside
				// getCurrentIdentityId and yields "0", which parses, so NumberFormatException
				// covers stored ids that are not numeric.
				Integer.parseInt(getCurrentIdentityId());
			} catch (NullPointerException nullE) {
				Log.e("baseactivity","NullPointerException: true");
				return;
			} catch (NumberFormatException numE) {
				Log.e("baseactivity","NumberFormatException: true");
				return;
			}
			
			String deviceId = mPreHelper.getString("deviceID", "");
			// The subscriber id is used only when getDeviceId returns a non-null but empty string.
			// A SecurityException leaves deviceId empty, and the handshake is still sent.
			if (TextUtils.isEmpty(deviceId)) {
				TelephonyManager tmt;
				tmt = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
				if (tmt != null) {
					try {
						if (tmt.getDeviceId() != null) {
							deviceId = tmt.getDeviceId();
							if (StringUtil.isEmpty(deviceId)) {
								deviceId = tmt.getSubscriberId();
							}
						}
					} catch (SecurityException se) {

					}
				}
			}
			TReqAuth reqAuth = new TReqAuth(
					((App) getApplication()).VERSION,
					(short) 1,
					deviceId, //设备号
					mPreHelper.getString("sessioncode", ""),
					mPreHelper.getLong("Auth_iTime", 0),
					"");
			//填充JCE的消息体
			TMsgBody msgBody = new TMsgBody(
					(short) 4,
					(short) 1,
					JceUtils.jceStructToBytes(reqAuth),//JCE的报文体
					0,
					"");
			//填充JCE的客户端报文包头
			TClientPackage clientPackage = new TClientPackage(
					getCurrentIdentityId(),
					System.currentTimeMillis(),//发送时间，时间戳的格式
					msgBody //上面定义的JCE消息体
					);
			
			hand.Command = 10001;
			hand.Number = StringUtil.getUUID();
			hand.Type = 1;
			hand.setClientPackage(clientPackage);
			
			mConnect.setShowDialog(false);
			mConnect.writeText(hand, this);
		}

		@Override
		public void onBinaryMessage(byte[] payload) {

		}

		@Override
		public void onRawTextMessage(byte[] payload) {

		}

		@Override
		public void onReceived(IResult response) {

		}

	/**
	 * The argument is not used: this method gives mConnect the App and mainConnect this activity.
	 */
	public void setListenner(SocketListenner listenner) {
		mConnect.setListenner((App) (getApplication()));
		mainConnect.setListenner(this);
	}
    /**
     * Stores ip and port here and in App, then fetches the singleton again so that the listener
     * and address are set on the current instance before it starts.
     */
    public void startMainService(String ip,String port) {
		System.out.println("开启主服务中1");
		//设置ip,port
		currentIp = ip;
        currentPort = port;
		App.getInstance().setCurrentIp(currentIp);
		App.getInstance().setCurrentPort(currentPort);
    	mainConnect=MainConnect.getInstance(this);
        mainConnect.setListenner(this);
        mainConnect.setIp(ip);
        mainConnect.setPort(port);
		mainConnect.startService();
	}
    public void startSecondService(String ip,String port) {
    	// While already connected, only the listeners are reset and ip and port are ignored.
    	// Otherwise the address is recorded and a new connection is started with the App as
    	// listener.
    	if (mConnect.isConnected()) {
    		setListenner(this);
		}else {
			//设置ip,port
			currentIp = ip;
	        currentPort = port;
	        App.getInstance().setCurrentIp(currentIp);
	        App.getInstance().setCurrentPort(currentPort);
			mConnect=SocketConnect.getInstance(this);
			mConnect.setListenner((App) (getApplication()));
	        mConnect.setIp(ip);
	        mConnect.setPort(port);
	        mConnect.startService();
		}
	}
	public void reStartService(String ip, String port) {
	}
	public ContactDao getContactDao() {
		return cDao;
	}
	@Override
	public void onTimeOut(Request received) {
		// Message 0 reaches the handler's default branch, which hides the top progress bar.
		handlerBase.sendEmptyMessage(0);
	}
	
	@Override
	public void onServiceMessage(TClientPackage cp) {
	}

	@Override
	public void onError(int code, String msg, int staticCode, int isMain,
			List requestsList) {
		
	}
	
	private NetworkInfo info;
    private ConnectivityManager connectivityManager;

    /**
     * CONNECTIVITY_ACTION is the same action string registered in onCreate. Each change refreshes
     * isNet through checkNet. The second channel reconnects only when an active network is
     * available, the socket is down and the sessioncode read is not null.
     */
    private BroadcastReceiver mNetChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getAction()
                    .equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                return;
            }
            isNet = checkNet();
            Log.d("mark", "网络状态已经改变");
            connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            info = connectivityManager.getActiveNetworkInfo();
			if(info != null && info.isAvailable() && !mConnect.isConnected()) {
				 // 如果网络可用而且连接没有，重新连接
				if(mPreHelper.getString("sessioncode",null)==null){
					return;
				}
				startSecondService(mPreHelper.getString("apollo_tcp_ip", ""), mPreHelper.getInt("apollo_tcp_port", 8325)+"");
            }
        }
    };
	/**
	 * Labels with empty text are skipped, and ids and texts are joined in step so their positions
	 * match. Example: (3,"a"), (5,""), (7,"b") give labelIds "3%abc%7" and labelTexts "a%abc%b".
	 * An empty list stores two empty strings, and a null list throws.
	 */
	public void saveLabelsToPre(ArrayList<TUserLabel> vLabels) {
		String labelIds = "";
		String labelTexts = "";
		for (int i = 0; i < vLabels.size(); i++) {
			TUserLabel vLabel = vLabels.get(i);
			if (!StringUtil.isEmpty(vLabel.text)) {
				if (labelIds.length() > 0) {
					labelIds += SPLIT_LABEL_STR + vLabel.id;
					labelTexts += SPLIT_LABEL_STR + vLabel.text;
				} else {
					labelIds += vLabel.id;
					labelTexts += vLabel.text;
				}
			}
		}
		mPreHelper.setString("labelIds", labelIds);
		mPreHelper.setString("labelTexts", labelTexts);
	}

	/**
	 * Splitting "" yields one empty element, so an empty store passes the length check and is then
	 * dropped by the text check, giving an empty list. Mismatched counts also give an empty list,
	 * and a non-numeric id throws NumberFormatException. With the saved example, "3%abc%7" and
	 * "a%abc%b" rebuild (3,"a") and (7,"b").
	 */
	public ArrayList<TUserLabel> getLabelsFromPre() {
		String[] sIds = mPreHelper.getString("labelIds",
				"").split(SPLIT_LABEL_STR);
		String[] sTexts = mPreHelper.getString(
				"labelTexts", "").split(SPLIT_LABEL_STR);
		ArrayList<TUserLabel> vLabels = new ArrayList<TUserLabel>();
		if (sIds.length == sTexts.length && sIds.length != 0
				&& sTexts.length != 0) {
			for (int i = 0; i < sIds.length; i++) {
				TUserLabel vLabel = new TUserLabel();
				if (!StringUtil.isEmpty(sTexts[i])) {
					vLabel.id = Integer.parseInt(sIds[i]);
					vLabel.text = sTexts[i];
					vLabels.add(vLabel);
				}
			}
		}

		return vLabels;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public void onHttpApolloResponse(TRespPackage received,
			THttpPackage sent) {
		
	}

	@Override
	public void onHttpApolloTimeout(THttpPackage sent) {
		
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage sent) {
		
	}
    public  THttpPackageCommonParams createTHttpPackageCommonParams(){
        // Bundles the app version, the user id from preferences and the session code, which is ""
        // when none is stored.
        return new THttpPackageCommonParams(((App) getApplication()).VERSION,mPreHelper.getId(), mPreHelper.getString("sessioncode", ""));
    }

	@Override
	public void onThriftHttpApolloResponse(RespHttpPackage received,
			ReqHttpPackage sent) {
		
	}

	@Override
	public void onThriftHttpApolloTimeout(ReqHttpPackage sent) {
		
	}

	@Override
	public void onThriftHttpApolloNetUnavialable(ReqHttpPackage sent) {
		
	}

	/**
	 * Created lazily by getCallbackHandler and kept for the life of the activity.
	 */
	private AsyncTaskCallbackProxy mCallbackProxy;

	/**
	 * 后台加载数据，结果回到 resolveResultData；host 为空时用任务的默认地址。
	 */
	public AsyncTaskLoader taskLoadDatas(IParams parameters) {
		return taskLoadDatas(parameters, null);
	}

	/**
	 * Runs on AsyncTask's shared thread pool, so several loads can run at once. A non-null host is
	 * set as the priority host before execution, and results come back through getCallbackHandler.
	 */
	public AsyncTaskLoader taskLoadDatas(IParams parameters, String host) {
		AsyncTaskLoader loader = new AsyncTaskLoader(this);
		if (host != null) {
			loader.setPriorityHostName(host);
		}
		loader.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, parameters);
		return loader;
	}

	/**
	 * 后台提交数据，结果回到 resolveResultData；host 为空时用任务的默认地址。
	 */
	public AsyncTaskCommitter taskCommitData(IParams parameters) {
		return taskCommitData(parameters, null);
	}

	@SuppressWarnings("unchecked")
	public AsyncTaskCommitter taskCommitData(IParams parameters, String host) {
		// Same pattern as taskLoadDatas: optional priority host, then parallel execution on the
		// shared thread pool.
		AsyncTaskCommitter committer = new AsyncTaskCommitter(this);
		if (host != null) {
			committer.setPriorityHostName(host);
		}
		committer.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, parameters);
		return committer;
	}

	@Override
	public void resolveResultData(cn.dorrarel.framework.pojos.IResult result) {
	}

	@Override
	public boolean preResolveResult(cn.dorrarel.framework.pojos.IResult result) {
		return false;
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public Handler getCallbackHandler() {
		// Every task of this activity shares the one proxy and its handler; this activity is
		// passed as both constructor arguments.
		if (mCallbackProxy == null) {
			mCallbackProxy = new AsyncTaskCallbackProxy(this, this);
		}
		return mCallbackProxy.getCallbackHandler();
	}

	@Override
	public void onNoNet(Object tag) {
		// Besides stopping progress, this re-evaluates the data and no-net views, so an empty
		// screen shows the no-network state.
		dismiss();
		cancelProgress();
		checkNoNetAndData();
	}

	@Override
	public void onNetError(Object tag) {
		dismiss();
		cancelProgress();
	}

	@Override
	public void onTimeout(Object tag, int bytesTransferred) {
		dismiss();
		cancelProgress();
	}

	@Override
	public void onNetExceptionOccur(NetException ex) {
		dismiss();
		cancelProgress();
	}

	@Override
	public void onArguemntException() {
	}

	/**
	 * 数据异常：没有数据时显示无网络/异常视图。
	 */
	@Override
	public boolean onParseException(Object tag) {
		// mIllegalData makes checkNoNetAndData show the no-net view even when the network is up,
		// but only if hasData is false.
		mIllegalData = true;
		checkNoNetAndData();
		return false;
	}

	@Override
	public void onServiceStopException(String tips) {
		dismiss();
		cancelProgress();
	}

	@Override
	public void onLoginOtherNotice(String msg) {
		// LoginOtherDialog tells the user and logs out when it is closed
		if (ActivityManagerCommon.getScreenManager().isActivityNotActive(
				cn.dorrarel.xxt2.activity.comm.LoginOtherDialog.class)) {
			startActivity(new Intent(this, cn.dorrarel.xxt2.activity.comm.LoginOtherDialog.class)
					.putExtra("flag_data", msg));
		}
	}

	@Override
	public void onInvalidTokenException() {
		// An invalid token leads to the full logout and the jump to LoginActivity.
		logoutAndLaunchLoginActivity();
	}

	@Override
	public void onSpecifyStatusCodeException(int code, String msg) {
		// The hook's return value is discarded.
		onSpecifyStatusCode(code, msg);
	}

	
}
