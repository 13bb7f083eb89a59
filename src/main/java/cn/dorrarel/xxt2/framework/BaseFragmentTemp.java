/*
 * Base fragment that builds a shared screen frame and wires each screen to local storage, image
 * loading and two socket connections. The frame is a top bar, a progress bar, no-network and
 * server-error views, and a content area. onCreateView, or onCreateViewFromChild for a layout the
 * subclass inflated, sets up the helpers, the image loader and a connectivity receiver, then
 * initView binds the frame's views; subclasses add their own layout with setContentViewWithTop.
 * Every click on the frame goes through one listener, which either runs a Runnable stored as the
 * view's tag or calls an overridable hook chosen by view id. On resume, checkNoNetAndData uses the
 * subclass hooks getShowDataView, getNoNetDataView, hasData and loadData to switch between the
 * data view and an empty or no-network view. Socket callbacks with isMain 2 send an authentication
 * handshake when the secondary connection opens, and schedule a reconnect after an error.
 */
package cn.dorrarel.xxt2.framework;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.contact.db.ContactDao;
import cn.dorrarel.xxt2.activity.db.MainPageDao;
import cn.dorrarel.xxt2.activity.db.factroy.DbHelper;
import cn.dorrarel.xxt2.activity.main.MainTabActivity;
import cn.dorrarel.xxt2.activity.notify.NoticeListFragment;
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
import com.qt.Apollo.TClientPackage;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TMsgBody;
import com.qt.Apollo.TReqAuth;
import com.qt.Apollo.TRespPackage;
import com.umeng.analytics.MobclickAgent;

import de.tavendo.autobahn.cache.ApiCache;
import de.tavendo.autobahn.net.MainConnect;
import de.tavendo.autobahn.net.SocketConnect;
import de.tavendo.autobahn.net.SocketListenner;
import de.tavendo.autobahn.pojos.CommonRequestSocket;
import de.tavendo.autobahn.pojos.IResult;
import de.tavendo.autobahn.pojos.Request;
import de.tavendo.autobahn.utils.JsonMapper;

import java.io.File;
import java.util.List;

import zeus.ReqHttpPackage;
import zeus.RespHttpPackage;

/**
 * Most listener callbacks below are empty so a subclass overrides only the ones it needs; the
 * four-argument onError and onOpen hold the shared reconnect and handshake logic.
 */
public class BaseFragmentTemp extends Fragment implements SocketListenner,
        HttpApolloTaskListener, ThriftHttpApolloTaskListener {
    /**
     * Default socket address; startMainService and startSecondService replace both values and copy
     * them to App.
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
     * Shared image loader singleton, configured in onCreateView and onCreateViewFromChild.
     */
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    protected MainPageDao mainDao = null;
    protected boolean cl = false;

    private Button mLeftIconBtn, mRightIconBtn;
    private Button mRightTextBtn;
    protected Button mLeftTextBtn;
    private ImageView mRightImg, mLeftImg, mRightBBImg;
    protected NoticeBiz noticeBiz;// 公告Biz
    /**
     * Created again each time the fragment builds its view.
     */
    protected DbHelper dHelper;
    private BoxBiz boxBiz;// 信箱Biz
    private View img_status;

    /**
     * Handler created with the no-argument constructor, so it runs on the Looper of the thread
     * that constructs the fragment.
     */
    @SuppressLint("HandlerLeak")
    public Handler handlerBase = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A 4001 message also falls into the switch's default branch below, so it hides the
            // progress bar as well.
            if (msg.what == 4001) {
                // Expects the Bundle to carry a parcelable under "OneMsgReceiver"; the cast is to
                // the chat Message type, not android.os.Message.
                cn.dorrarel.xxt2.activity.chat.pojos.Message msgOne = (cn.dorrarel.xxt2.activity.chat.pojos.Message) msg
                        .getData().getParcelable("OneMsgReceiver");
                SendUtiles.sendBroadcast(getActivity(), "OneMsgReceiver", msgOne, "android.intent.action.xxtparent.OneMsgBroadcast");
            }
            switch (msg.what) {
                // Message 1 is posted by onResume, onError and onOpen.
                case 1:
                    // 检查服务器
                    checkServer();
                    break;
                default:
                    // 隐藏掉刷新的框框
                    hideTopProgressBar();
                    break;
            }
        }
    };
    /**
     * May be null if the layout lacks the title id, which is why setTopTitle and getTopTitle check
     * it.
     */
    private TextView mTitleView;
    protected PreferencesHelper mPreHelper;
    // 通讯录数据库操作类
    public ContactDao cDao = null;
    public NoClearPreHelper noClearPreHelper;
    protected ActivityManagerCommon managerCommon;
    private ActivityManager mActivityManager;
    protected ImageFetcher mImageFetcher;
    protected TopUtiles topUtiles; // 顶部操作类
    protected ApiCache apiCache;
    protected LogUtil logUtil; // 错误日志
    private LinearLayout layout;

    private View mNoNetView, mServerErrorView;
    private ProgressBar mProgressBar;
    private NotiDialog mLoginOtherDialog;

    /**
     * Single listener for every clickable view in the frame; a Runnable tag takes precedence over
     * the id switch, which is how initClickAction and the empty-view reload action plug in.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();

            if (tag instanceof Runnable) {
                // The click already arrives on the UI thread, so runOnUiThread runs the Runnable
                // at once.
                getActivity().runOnUiThread((Runnable) tag);
            } else {
                // Ids map to hooks as initView binds them: top_bar_right_btn is the right text
                // button, and the "_s" id is the right icon button but the left text button.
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
                    case R.id.top_bar_left_img:
                        onLeftImageClick(mLeftImg);
                        break;
                    case R.id.top_bar_right_btn_s:
                        onRightIconButtonClick(mRightIconBtn);
                        break;
                    case R.id.no_net:
                    case R.id.btn_no_net:
                        // If no activity can handle the network settings intent, the exception is
                        // swallowed and the click does nothing.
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
        }
    };

    public ContactDao getContactDao() {
        return cDao;
    }

    /**
     * Both connections are fetched as singletons in onCreateView; startSecondService and
     * cancelLogin dereference mConnect, so they need onCreateView to have run first.
     */
    public SocketConnect mConnect;
    public MainConnect mainConnect;

    /**
     * Records the address here and on App, makes this fragment the MainConnect listener, then sets
     * ip and port before startService so the service starts with the new address.
     */
    public void startMainService(String ip, String port) {
        System.out.println("开启主服务中1");
        currentIp = ip;
        currentPort = port;
        App.getInstance().setCurrentIp(currentIp);
        App.getInstance().setCurrentPort(currentPort);
        mainConnect = MainConnect.getInstance(getActivity());
        MainConnect.setListenner(this);
        mainConnect.setIp(ip);
        mainConnect.setPort(port);
        mainConnect.startService();
    }

    /**
     * If the secondary socket is already connected, only the listeners are refreshed and ip and
     * port are ignored; otherwise the address is recorded and the connection started with App, not
     * this fragment, as its listener.
     */
    public void startSecondService(String ip, String port) {
        if (mConnect.isConnected()) {
            setListenner(this);
        } else {
            currentIp = ip;
            currentPort = port;
            App.getInstance().setCurrentIp(currentIp);
            App.getInstance().setCurrentPort(currentPort);
            mConnect = SocketConnect.getInstance(getActivity());
            if (null != App.getInstance()) {
                SocketConnect.setListenner(App.getInstance());
            }
            mConnect.setIp(ip);
            mConnect.setPort(port);
            mConnect.startService();
        }
    }

    public void reStartService(String ip, String port) {
    }

    /**
     * 获得选择身份，查询用户照片
     */
    public void setUserPhoto(Context context, ImageView mPhotoImg) {
        // getCurrentIdentityId returns "0" when no identity is saved, so this call always passes a
        // non-empty name.
        setUserPhoto(context, mPhotoImg, getCurrentIdentityId());
    }

    public void setUserPhoto(Context context, ImageView mPhotoImg,
                             String photoName) {
        setUserPhoto(context, mPhotoImg, photoName, 1);
    }

    public void setUserPhoto(Context context, ImageView mPhotoImg, int photo,
                             String photoName) {
        setUserPhoto(context, mPhotoImg, photoName, 1, 1, photo);
    }

    public void setUserPhoto(Context context, ImageView mPhotoImg,
                             String photoName, int flag) {
        setUserPhoto(context, mPhotoImg, photoName, flag, 1);
    }

    public void setUserPhoto(Context context, ImageView mPhotoImg,
                             String photoName, int flag, int thumbnail) {
        // Passes the literal 1 in the thumbnail position and reads the photo number from the
        // "Photo" preference, defaulting to 0.
        setUserPhoto(context, mPhotoImg, photoName, flag, 1,
                mPreHelper.getInt("Photo", 0));
    }

    private DisplayImageOptions options_photo;

    /**
     * The URL is built from the saved "Icon" preference and a base-URL preference with a fallback,
     * so photoName only decides whether a load happens; an empty or null name leaves the view
     * unchanged.
     */
    public void setUserPhoto(Context context, ImageView mPhotoImg,
                             String photoName, int flag, int thumbnail, int photo) {
        // Overwrites the shared options_photo field with round avatar options on every call.
        options_photo = getOptions();
        if (photoName != null && !TextUtils.isEmpty(photoName)) {
            if (new File(Constant.Common.YOUJIAOPIC_PATH + "/" + photoName)
                    .exists()) {
            }
            String url = NetUtiles.getPhotoUrl(mPreHelper.getString(
                            "Icon", ""), noClearPreHelper.getString(
                            "QiNiuUrl",
                            "http://images.example/")
            );
            // With the getOptions settings the avatar shows icon_user while loading, on an empty
            // URI or on failure, and is cached in memory and on disk.
            imageLoader.displayImage(url, mPhotoImg, options_photo);
        }
    }

    protected DisplayImageOptions options;

    /**
     * 获取图片缓存策略
     *
     * @return
     */
    public DisplayImageOptions getOptions() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.icon_user)
                        // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.icon_user)
                        // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.icon_user)
                        // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)
                        // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)
                        // 设置下载的图片是否缓存在SD卡中

                .considerExifParams(true)
                        // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .imageScaleType(ImageScaleType.EXACTLY)
                        // 设置图片以如何的编码方式显示
                .displayer(new CustomRoundedBitmapDisplayer(360))
                        // 圆角显示
                .build();
        // 构建完成
        return options;
    }

    /**
     * Same settings as getOptions(), but the caller picks the drawable used for loading, empty URI
     * and failure.
     */
    public DisplayImageOptions getOptions(int default_res_id) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(default_res_id)
                        // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(default_res_id)
                        // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(default_res_id)
                        // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)
                        // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)
                        // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)
                        // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .imageScaleType(ImageScaleType.EXACTLY)
                        // 设置图片以如何的编码方式显示
                .displayer(new CustomRoundedBitmapDisplayer(360))
                        // 圆角显示
                .build();
        // 构建完成
        return options;
    }

    /**
     * Transparent placeholders, EXACTLY_STRETCHED scaling and a displayer built with 230; the
     * result is also stored in options_photo, which the next setUserPhoto call replaces.
     */
    public DisplayImageOptions getOptions_photo() {
        options_photo = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.transparent)
                        // 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.drawable.transparent)
                        // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.drawable.transparent)
                        // 设置图片加载/解码过程中错误时候显示的图片
                .cacheInMemory(true)
                        // 设置下载的图片是否缓存在内存中
                .cacheOnDisc(true)
                        // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true)
                        // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                        // 设置图片以如何的编码方式显示
                .displayer(new CustomRoundedBitmapDisplayer(230))
                        // 圆角显示
                .build();
        // 构建完成
        return options_photo;
    }

    /**
     * Optional set-up for subclasses; onPause, onResume and onDestroy test mImageFetcher for null,
     * so screens that never call this skip those steps.
     */
    protected void initImageFetcher(int imageSize, int defaultImage) {
        // 处理图片加载器
        mImageFetcher = new ImageFetcher(getActivity(), imageSize);
        ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(getActivity());
        // Passes 0.25f as the memory cache percentage to the cache parameters.
        cacheParams.setMemCacheSizePercent(0.25f);
        mImageFetcher.setLoadingImage(defaultImage);
        mImageFetcher.addImageCache(getActivity(), cacheParams);
    }

    protected LinearLayout add_top;// 屏幕顶部色条

    // 填充自定下的View
    protected void setContentViewWithTop(int layoutResID) {
        View view = LayoutInflater.from(getActivity()).inflate(layoutResID,
                null);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        layout.addView(view);
    }

    // 顶部布局
    protected LinearLayout top_bar_common_head;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: the helpers and mPreHelper must exist before initView and before any
     * lifecycle or click callback reads them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle saveInstanceState) {
        View v = inflater.inflate(R.layout.activity_base, container, false);
        managerCommon = ActivityManagerCommon.getScreenManager();
        dHelper = new DbHelper(getActivity().getApplicationContext());
        cDao = ContactDao.getInstance(getActivity().getApplicationContext());
        mainDao = MainPageDao.getInstance(getActivity().getApplicationContext());
        noticeBiz = new NoticeBiz(getActivity().getApplicationContext());
        boxBiz = new BoxBiz(getActivity().getApplicationContext());
        logUtil = new LogUtil(getActivity().getApplicationContext());
        // Disk cache goes under YOUJIAOPIC_PATH; UnlimitedDiscCache puts no size limit on it.
        File cacheDir = StorageUtils.getOwnCacheDirectory(getActivity(),
                Constant.Common.YOUJIAOPIC_PATH);
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getActivity())
                .threadPoolSize(5)
                .threadPriority(Thread.NORM_PRIORITY)
                .memoryCache(new WeakMemoryCache())
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .discCache(new UnlimitedDiscCache(cacheDir))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .writeDebugLogs()
                .build();
        // ImageLoader keeps the first configuration it receives; a later init on the initialized
        // singleton does not replace it.
        imageLoader.init(config);
        // Plain caching options with no placeholders, available to subclasses.
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).build();

        mPreHelper = new PreferencesHelper(getActivity());
        mActivityManager = (ActivityManager) getActivity().getSystemService(
                Context.ACTIVITY_SERVICE);
        noClearPreHelper = new NoClearPreHelper(getActivity());
        // With isDebug fixed to false, the analytics library's logging is off and
        // MobclickAgent.onError turns on its error reporting.
        boolean isDebug = false;
        com.umeng.common.Log.LOG = isDebug;
        if (!isDebug) {
            MobclickAgent.onError(getActivity());
        }

        // Registered on the host activity; onDestroy unregisters it from the same activity, so the
        // two must stay paired.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(mNetChangeReceiver, filter);
        mConnect = SocketConnect.getInstance(getActivity());
        mainConnect = MainConnect.getInstance(getActivity());
        // Makes App the SocketConnect listener and this fragment the MainConnect listener.
        setListenner(this);
        topUtiles = TopUtiles.getInstance(getActivity()
                .getApplicationContext());
        apiCache = new ApiCache<IResult>(getActivity().getApplicationContext());
        // 屏幕顶部色条
        add_top = (LinearLayout) v.findViewById(R.id.add_top);
        initView(v);
        return v;
    }

    /**
     * Same set-up as onCreateView, but on a view the subclass inflated; that view must contain the
     * frame ids, since initView dereferences top_bar_right_iv and no_net without null checks.
     */
    public View onCreateViewFromChild(LayoutInflater inflater, View v) {
        managerCommon = ActivityManagerCommon.getScreenManager();
        dHelper = new DbHelper(getActivity().getApplicationContext());
        cDao = ContactDao.getInstance(getActivity().getApplicationContext());
        mainDao = MainPageDao.getInstance(getActivity().getApplicationContext());
        noticeBiz = new NoticeBiz(getActivity().getApplicationContext());
        boxBiz = new BoxBiz(getActivity().getApplicationContext());
        logUtil = new LogUtil(getActivity().getApplicationContext());
        File cacheDir = StorageUtils.getOwnCacheDirectory(getActivity(),
                Constant.Common.YOUJIAOPIC_PATH);
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                getActivity())
                .threadPoolSize(5)
                .threadPriority(Thread.NORM_PRIORITY)
                .memoryCache(new WeakMemoryCache())
                .denyCacheImageMultipleSizesInMemory()
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .discCache(new UnlimitedDiscCache(cacheDir))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .writeDebugLogs()
                .build();
        imageLoader.init(config);
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisc(true).build();

        mPreHelper = new PreferencesHelper(getActivity());
        mActivityManager = (ActivityManager) getActivity().getSystemService(
                Context.ACTIVITY_SERVICE);
        noClearPreHelper = new NoClearPreHelper(getActivity());
        boolean isDebug = false;
        com.umeng.common.Log.LOG = isDebug;
        if (!isDebug) {
            MobclickAgent.onError(getActivity());
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(mNetChangeReceiver, filter);
        mConnect = SocketConnect.getInstance(getActivity());
        mainConnect = MainConnect.getInstance(getActivity());
        setListenner(this);
        topUtiles = TopUtiles.getInstance(getActivity()
                .getApplicationContext());
        apiCache = new ApiCache<IResult>(getActivity().getApplicationContext());
        // 屏幕顶部色条
        add_top = (LinearLayout) v.findViewById(R.id.add_top);
        initView(v);
        return v;
    }

    /**
     * Hides the no-network view, not mServerErrorView; safe to call before initView.
     */
    protected void hideNoServerView() {
        if (null != mNoNetView)
            mNoNetView.setVisibility(View.GONE);
    }

    /**
     * initButton returns null for missing ids, but mRightImg and mNoNetView are used directly, so
     * the layout must contain those two views.
     */
    private void initView(View v) {
        layout = (LinearLayout) v.findViewById(R.id.mainlayout);

        // mLeftImg gets no listener here; only showLeftIamge attaches one.
        mLeftIconBtn = initButton(v, R.id.top_bar_left_btn, mClickListener);
        mRightIconBtn = initButton(v, R.id.top_bar_right_btn_s, mClickListener);
        mLeftTextBtn = initButton(v, R.id.top_bar_left_btn_s, mClickListener);
        mRightTextBtn = initButton(v, R.id.top_bar_right_btn, mClickListener);
        mTitleView = (TextView) v.findViewById(R.id.top_bar_titleTv);
        mLeftImg = (ImageView) v.findViewById(R.id.top_bar_left_img);
        mRightImg = (ImageView) v.findViewById(R.id.top_bar_right_iv);
        mRightBBImg = (ImageView) v.findViewById(R.id.top_bar_right_bb_iv);
        mRightImg.setOnClickListener(mClickListener);
        // 无网络情况
        mNoNetView = v.findViewById(R.id.no_net);
        mNoNetView.setOnClickListener(mClickListener);
        // 服务器出错请退出!
        mServerErrorView = v.findViewById(R.id.server_error);
        img_status = v.findViewById(R.id.img_status);
        initButton(v, R.id.btn_no_net, mClickListener);
        mProgressBar = (ProgressBar) v.findViewById(R.id.loadingBar);
        // 顶部布局
        top_bar_common_head = (LinearLayout) v
                .findViewById(R.id.top_bar_common_head);
    }

    /**
     * Returns null when the id is not in the view; a view that is not a Button fails the cast with
     * ClassCastException.
     */
    protected Button initButton(View view, int id, View.OnClickListener l) {
        View v = view.findViewById(id);

        if (v != null) {
            v.setOnClickListener(l);
            v = (Button) v;
        } else {
            v = null;
        }

        return (Button) v;
    }

    /**
     * Stores the Runnable as the tag so mClickListener runs it instead of the id switch; a missing
     * id throws NullPointerException.
     */
    protected View initClickAction(View v, int id, Runnable action) {
        View view = v.findViewById(id);

        view.setTag(action);
        view.setOnClickListener(mClickListener);
        return view;
    }

    protected void onLeftIconButtonClick(Button left) {
    }

    protected void onLeftImageClick(ImageView img) {
        mPreHelper.getBoolean("xxt_loading", false);
    }

    /**
     * Searches only the content layout and returns null until initView has run.
     */
    protected View findViewById(int id) {
        return layout == null ? null : layout.findViewById(id);
    }

    /**
     * Original hint, read once by initViewSearch so it can be restored when the field is cleared
     * or loses focus.
     */
    CharSequence hint;

    // 点击搜索框弹出键盘
    protected void initViewSearch(final EditText sl_searchName) {
        hint = sl_searchName.getHint();
        RelativeLayout search_top = (RelativeLayout) layout
                .findViewById(R.id.search_top);
        search_top.setOnClickListener(new View.OnClickListener() {
            // Obtained when the listener is built, so initViewSearch needs an attached activity.
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);

            @Override
            public void onClick(View arg0) {
                if (!sl_searchName.hasFocus()) {
                    RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    // -1 is the value of RelativeLayout.TRUE, which turns each rule on.
                    lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                    lp2.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                    sl_searchName.setLayoutParams(lp2);
                    sl_searchName.setFocusable(true);
                    sl_searchName.requestFocus();
                    imm.showSoftInput(sl_searchName, 0);
                } else {
                    if (StringUtil.isEmpty(sl_searchName.getText().toString()
                            .trim())) {
                        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.WRAP_CONTENT,
                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                        lp2.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                        sl_searchName.setLayoutParams(lp2);
                        sl_searchName.setHint(hint);
                    }
                    sl_searchName.clearFocus();
                    imm.hideSoftInputFromWindow(arg0.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
        // Repeats the same layout switch when focus changes by other means, such as the keyboard
        // or another view taking focus.
        sl_searchName
                .setOnFocusChangeListener(new View.OnFocusChangeListener() {// 恢复默认
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        InputMethodManager imm = (InputMethodManager) getActivity()
                                .getSystemService(
                                        Context.INPUT_METHOD_SERVICE);
                        if (hasFocus) {
                            imm.showSoftInput(sl_searchName, 0);
                            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            lp2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                            lp2.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                            sl_searchName.setLayoutParams(lp2);
                        } else {
                            // The hint comes back on every focus loss, but the field recentres
                            // only when its trimmed text is empty.
                            sl_searchName.setHint(hint);
                            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
                                    RelativeLayout.LayoutParams.WRAP_CONTENT,
                                    RelativeLayout.LayoutParams.WRAP_CONTENT);
                            lp2.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                            if (StringUtil.isEmpty(sl_searchName.getText()
                                    .toString().trim())) {
                                sl_searchName.setLayoutParams(lp2);
                            }
                        }
                    }
                });
    }

    protected void onLeftTextButtonClick(Button v) {
    }

    protected void onRightTextButtonClick(Button v) {
    }

    protected void onRightImageClick(ImageView v) {
    }

    protected void onRightIconButtonClick(Button right) {
    }

    public Button getLeftIconButton() {
        return mLeftIconBtn;
    }

    public void setLeftIconButton(Button btn) {
        mLeftIconBtn = btn;
    }

    /**
     * Hide methods mostly use INVISIBLE, which keeps the button's space; hideLeftTextButton uses
     * GONE.
     */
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

    protected void hideLeftTextButton() {
        mLeftTextBtn.setVisibility(View.GONE);
    }

    protected void showRightTextButton() {
        mRightTextBtn.setVisibility(View.VISIBLE);
    }

    protected void hideRightTextButton() {
        mRightTextBtn.setVisibility(View.INVISIBLE);
    }

    protected void showRightBBImg() {
        mRightBBImg.setVisibility(View.VISIBLE);
    }

    protected void hideRightBBImg() {
        mRightBBImg.setVisibility(View.INVISIBLE);
    }

    protected void showRightImg() {
        mRightImg.setVisibility(View.VISIBLE);
    }

    protected void hideRightImg() {
        mRightImg.setVisibility(View.INVISIBLE);
    }

    protected void showImgStatus() {
        img_status.setVisibility(View.VISIBLE);
    }

    protected void hideImgStatus() {
        img_status.setVisibility(View.INVISIBLE);
    }

    /**
     * Each of the showTopLeft variants leaves exactly one of left text, left icon and left image
     * visible; the image uses GONE so it takes no space when hidden.
     */
    public final void showTopLeftButton() {
        mLeftTextBtn.setVisibility(View.VISIBLE);
        mLeftIconBtn.setVisibility(View.INVISIBLE);
        mLeftImg.setVisibility(View.GONE);
    }

    public final void showTopLeftIcon() {
        mLeftTextBtn.setVisibility(View.INVISIBLE);
        mLeftIconBtn.setVisibility(View.VISIBLE);
        mLeftImg.setVisibility(View.GONE);
    }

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

    /**
     * Switches the right side between the text and icon button; hideTopRight hides both.
     */
    public final void showRightButton() {
        mRightTextBtn.setVisibility(View.VISIBLE);
        mRightIconBtn.setVisibility(View.INVISIBLE);
    }

    public final void showRightImage() {
        mRightTextBtn.setVisibility(View.INVISIBLE);
        mRightIconBtn.setVisibility(View.VISIBLE);
    }

    public final void hideTopRight() {
        mRightTextBtn.setVisibility(View.INVISIBLE);
        mRightIconBtn.setVisibility(View.INVISIBLE);
    }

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
     * The only place mLeftImg gets the click listener, so onLeftImageClick fires only after this
     * has been called.
     */
    public void showLeftIamge() {
        mLeftImg.setVisibility(View.VISIBLE);
        mLeftImg.setOnClickListener(mClickListener);
    }

    /**
     * Null-checked because a layout may lack loadingBar.
     */
    public void showTopProgressBar() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hideTopProgressBar() {
        if (mProgressBar != null)
            mProgressBar.setVisibility(View.GONE);
    }

    protected boolean isNeedShowLeftImage() {
        return false;
    }

    /**
     * Unlike getCurrentIdentityId, an empty "select_identityId" is passed on as "".
     */
    protected String getPhotoPath() {
        String id = mPreHelper.getString("select_identityId", "");
        int photo = mPreHelper.getPhoto(id);
        String path = CommonUtils.getPhotoPath(id, photo);
        return path;
    }

    /**
     * An empty "select_type" gives false.
     */
    public final boolean isCurrentParentIdentity() {
        return mPreHelper.getString("select_type", "").equals("0");
    }

    public final PreferencesHelper getPreferencesHelper() {
        return mPreHelper;
    }

    /**
     * Falls back to "0", so numeric parsing in doSendHand succeeds even without a saved identity.
     */
    public String getCurrentIdentityId() {
        String id = mPreHelper.getString("select_identityId", "");

        if (TextUtils.isEmpty(id)) {
            logoutAndLaunchLoginActivity();
            id = "0";
        }

        return id;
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

    protected void setLeftIconButtonBackground(int resId) {
        mLeftIconBtn.setBackgroundResource(resId);
    }

    protected void setRightImgSrc(int resId) {
        mRightImg.setImageResource(resId);
    }

    protected ImageView getRightImg() {
        return mRightImg;
    }

    /**
     * Resolves the string through getResources, so the fragment must be attached.
     */
    public void setTopTitle(int resId) {
        setTopTitle(getResources().getString(resId));
    }

    public void setTopTitle(CharSequence s) {
        if (mTitleView != null)
            mTitleView.setText(s);
    }

    /**
     * Returns the trimmed title, or null when there is no title view.
     */
    public String getTopTitle() {
        return mTitleView != null ? mTitleView.getText().toString().trim()
                : null;
    }

    /**
     * ACTION_MAIN with CATEGORY_HOME opens the launcher; NEW_TASK is set for starting it outside
     * this task.
     */
    public final void launchHome() {
        Intent intent = new Intent(Intent.ACTION_MAIN);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * Default returns false for every status code; subclasses return true for codes they handle.
     */
    protected boolean onSpecifyStatusCode(int code, String msg) {
        return false;
    }

    protected final void logoutAndLaunchLoginActivity() {
    }

    /**
     * Sends logout command 10004 with a fresh UUID and type 3 and disconnects, but only while the
     * socket is connected; local clean-up always runs.
     */
    protected final void cancelLogin() {
        getActivity();

        if (mConnect.isConnected()) {
            LogoutParams hand = new LogoutParams();
            hand.Command = 10004;
            hand.Number = StringUtil.getUUID();
            hand.Type = 3;
            mConnect.writeText(hand,
                    null);
            mConnect.disConnect();
        }
        // Rebuilds the family-list request (command 11027, type 1, number "0") so its JSON serves
        // as the cache key, and stores null under it to drop the cached result.
        GetFamliyAll param = new GetFamliyAll();
        param.Command = 11027;
        param.Type = 1;
        param.Number = "0";
        String json = JsonMapper.toLogJson(param);
        apiCache.setResultCache(json, null);
        PreferencesHelper helper = mPreHelper;

        clearCache(helper);

        NotificationManager nm = (NotificationManager) getActivity()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        nm.cancelAll();
        // Written after clearCache, so first_use=false survives the wipe.
        helper.setBoolean("first_use", false);
    }

    /**
     * setClass changes only the target component, so the caller's extras reach MainTabActivity;
     * preferences, activity stack, image caches and notifications are cleared before starting it
     * and finishing the host.
     */
    protected final void logoutAndLaunchMain(Intent data) {
        Context context = getActivity();
        PreferencesHelper helper = mPreHelper;

        data.setClass(context, MainTabActivity.class);
        clearAllCache(helper);
        if (null != imageLoader) {
            imageLoader.clearMemoryCache();
            imageLoader.clearDiskCache();
        }

        NotificationManager nm = (NotificationManager) getActivity()
                .getSystemService(Context.NOTIFICATION_SERVICE);

        nm.cancelAll();
        startActivity(data);
        getActivity().finish();
    }

    /**
     * Overridable; clearAllCache builds on it and also clears the managed activity stack.
     */
    protected void clearCache(PreferencesHelper helper) {
        helper.clear();
    }

    protected void clearAllCache(PreferencesHelper helper) {
        clearCache(helper);
        managerCommon.clearStack();
    }

    private void showErrorMessage(String s) {
    }

    protected AbstractImageAdapter getImageAdapter() {
        return null;
    }

    /**
     * unregisterReceiver throws IllegalArgumentException if the receiver was not registered, so a
     * view must have been created through onCreateView or onCreateViewFromChild.
     */
    @Override
    public void onDestroy() {
        dismiss();
        super.onDestroy();
        managerCommon.popActivity(getActivity());
        getActivity().unregisterReceiver(mNetChangeReceiver);
        // Clears the shared loader's memory cache, which also affects other screens that use it.
        if (null != imageLoader)
            imageLoader.clearMemoryCache();
        if (null != mImageFetcher)
            mImageFetcher.closeCache();
    }

    /**
     * Stops fetcher tasks early and flushes its cache to disk while the screen is hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
        if (null != mImageFetcher) {
            mImageFetcher.setPauseWork(false);
            mImageFetcher.setExitTasksEarly(true);
            mImageFetcher.flushCache();
        }
    }

    /**
     * Listeners are registered again because another screen may have taken the MainConnect
     * listener while this one was paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        setListenner(this);
        // Message 1 makes handlerBase call checkServer.
        handlerBase.sendEmptyMessage(1);
        if (null != mImageFetcher)
            mImageFetcher.setExitTasksEarly(false);
        MobclickAgent.onResume(getActivity());
        // Passes true so a screen that showed the empty view while offline can reload now.
        checkNoNetAndData(true);
        // Records whether this resume found the network down, for the next checkNoNetAndData. A true
        // value lets a later resume with no data start a reload.
        mCheckNoNetData = !checkNet();
    }

    /**
     * Has side effects beyond the test: it toggles the no-network banner only for
     * NoticeListFragment, may start device activation, and registers the listeners again.
     */
    protected boolean checkNet() {
        boolean flag = ActivityTools.isMobileConnected(getActivity());

        if ((null != mNoNetView) && (this instanceof NoticeListFragment))
            mNoNetView.setVisibility((flag) ? View.GONE : View.VISIBLE);

        // 网络可用且设备尚需激活时，去激活设备
        if (flag && 2 == App.getInstance()
                .getReqDeviceActived()) {
            CommonUtils.doReqDeviceActived();
        }
        setListenner(this);
        return flag;
    }

    /**
     * Runs from handlerBase message 1; does nothing offline or when the layout lacks server_error.
     */
    protected void checkServer() {
        if (ActivityTools.isMobileConnected(getActivity())
                && null != mServerErrorView) {
            mServerErrorView.setVisibility((mPreHelper.getBoolean("hand",
                    false)) ? View.GONE : View.GONE);
        }
    }

    private void initProgress() {
        showTopProgressBar();
    }

    protected void dismiss() {
        hideTopProgressBar();
    }

    /**
     * Returning null from either view hook makes checkNoNetAndData do nothing.
     */
    protected View getShowDataView() {
        return null;
    }

    protected View getNoNetDataView() {
        return null;
    }

    /**
     * The default true keeps the data view showing; subclasses return false when they have nothing
     * to display.
     */
    protected boolean hasData() {
        return true;
    }

    protected void cancelProgress() {
    }

    protected void loadData() {

    }

    /**
     * mCheckNoNetData records that the empty view was shown or the last resume was offline, which
     * permits a reload on a later resume; mIllegalData forces the empty-view branch once even when
     * online.
     */
    private boolean mCheckNoNetData = false;
    private boolean mIllegalData = false;

    /**
     * Passes false, so this variant updates visibility but never starts loadData.
     */
    public void checkNoNetAndData() {
        checkNoNetAndData(false);
    }

    /**
     * Example: resume offline with no data, so the data view is hidden, the empty view shows child
     * 0 and mCheckNoNetData becomes true; a later online resume with still no data calls
     * initProgress and loadData.
     */
    protected void checkNoNetAndData(boolean isLoadData) {
        View showDataView = getShowDataView();
        View noNetDataView = getNoNetDataView();

        if (showDataView != null && noNetDataView != null) {
            // A null tag marks the first call; the tag afterwards shows the listener is set, so a
            // subclass that puts its own tag here prevents the reload action from being attached.
            if (noNetDataView.getTag() == null) {
                noNetDataView.setOnClickListener(mClickListener);
                noNetDataView.setTag(loadDataAction());
            }

            boolean isConnect = checkNet();
            boolean hasData = hasData();

            // Any data on hand is shown even offline; the empty view appears only when there is
            // none.
            if (!isConnect || mIllegalData) {
                if (!hasData) {
                    showDataView.setVisibility(View.GONE);
                    noNetDataView.setVisibility(View.VISIBLE);
                    if (noNetDataView instanceof ViewFlipper) {
                        ViewFlipper flipper = (ViewFlipper) noNetDataView;

                        flipper.setDisplayedChild(0);
                    }

                    mCheckNoNetData = true;
                    mIllegalData = false;
                } else {
                    showDataView.setVisibility(View.VISIBLE);
                    noNetDataView.setVisibility(View.GONE);
                }
            } else {
                // Online with no data and no earlier offline or empty state, the views are left as
                // they are.
                if (!hasData) {
                    if (mCheckNoNetData && isLoadData) {
                        initProgress();
                        loadData();
                    }
                } else {
                    showDataView.setVisibility(View.VISIBLE);
                    noNetDataView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Tapping the empty view switches a ViewFlipper to child 1 and loads; taps while child 1
     * already shows are ignored, and a non-ViewFlipper empty view does nothing.
     */
    private Runnable loadDataAction() {
        return new Runnable() {
            @Override
            public void run() {
                View noNetDataView = getNoNetDataView();

                if (noNetDataView instanceof ViewFlipper) {
                    ViewFlipper flipper = (ViewFlipper) noNetDataView;

                    if (flipper.getDisplayedChild() != 1) {
                        flipper.setDisplayedChild(1);
                        initProgress();
                        loadData();
                    }
                }
            }
        };
    }

    /**
     * isMain 2 marks the secondary connection; errors on other connections only close the dialogs
     * and reset "hand".
     */
    @Override
    public void onError(int code, String msg, int staticCode, int isMain) {
        mConnect.dismissDialog();
        mainConnect.dismissDialog();
        mPreHelper.setBoolean("hand", false);
        if (isMain == 2) {
            handlerBase.sendEmptyMessage(1);
            if (!mPreHelper.isStopService()) {
                // Unless the stored stop flag is set, retries after 1000 ms, and only if the
                // network is available then.
                handlerBase.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // 如果当前网络处于可用状态，就重连从服务，否则就不开启
                        System.out.println("10秒后网络可用重连");
                        if (NetUtility.isNetworkAvailable(getActivity())) {
                            // The port is stored as an int and turned into a string, e.g. 8325
                            // becomes "8325"; the ip defaults to "".
                            startSecondService(mPreHelper.getString(
                                    "apollo_tcp_ip", ""), ""
                                    + mPreHelper.getInt(
                                    "apollo_tcp_port", 8325));
                        }
                    }
                }, 1000);
            }
        }
    }

    /**
     * For the secondary connection: posts message 1, tells other components by broadcast, and
     * sends the handshake if the socket reports connected.
     */
    @Override
    public void onOpen(int isMain) {
        if (isMain == 2) {
            handlerBase.sendEmptyMessage(1);
            getActivity().sendBroadcast(
                    new Intent("android.intent.action.xxtparent.NetOpenedBroadcast"));
        }
        if (isMain == 2 && mConnect.isConnected()) {
            System.out.println("从服务器连接成功");
            setListenner(this);
            doSendHand();
        }
    }

    /**
     * Sends the authentication handshake over the secondary socket unless the logged-out flag is
     * set.
     */
    private void doSendHand() {
        System.out.println("开始握手");
        if (!noClearPreHelper.isOutLogin(false)) {
            CommonRequestSocket hand = new CommonRequestSocket();
            try {
                // The parsed value is discarded; the call only rejects an identity id that is not
                // an integer, in which case no handshake is sent.
                Integer.parseInt(getCurrentIdentityId());
            } catch (NullPointerException | NumberFormatException exception) {
                return;
            }
            // Device id comes from the "deviceID" preference, then the telephony device id, then
            // the subscriber id; a SecurityException leaves it as the stored value.
            String deviceId = mPreHelper.getString("deviceID", "");
            if (TextUtils.isEmpty(deviceId)) {
                TelephonyManager tmt = (TelephonyManager) getActivity()
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (null != tmt)
                    try {
                        if (tmt.getDeviceId() != null) {
                            deviceId = tmt.getDeviceId();
                            if (StringUtil.isEmpty(deviceId)) {
                                deviceId = tmt.getSubscriberId();
                            }
                        }
                    } catch (SecurityException e) {
                    }
            }
            // Auth request from app version, device id, session code and the stored "Auth_iTime";
            // it is serialised into the message body, which goes into a client package stamped
            // with the identity id and current time.
            TReqAuth reqAuth = new TReqAuth(
                    ((App) getActivity().getApplication()).VERSION,
                    (short) 1, deviceId,
                    mPreHelper.getString("sessioncode", ""),
                    mPreHelper.getLong("Auth_iTime", 0L), "");
            TMsgBody msgBody = new TMsgBody((short) 4, (short) 1,
                    JceUtils.jceStructToBytes(reqAuth), 0, "");
            TClientPackage clientPackage = new TClientPackage(
                    getCurrentIdentityId(), System.currentTimeMillis(), msgBody);
            // Command 10001, type 1 and a fresh UUID identify the handshake request; the
            // connection's dialog is turned off before writing.
            hand.Command = 10001;
            hand.Number = StringUtil.getUUID();
            hand.Type = 1;
            hand.setClientPackage(clientPackage);
            mConnect.setShowDialog(false);
            mConnect.writeText(hand, null);
        }
    }

    private NetworkInfo info;

    /**
     * On each connectivity change it refreshes isNet through checkNet, then restarts the secondary
     * socket if a network is available, the socket is down and a "sessioncode" is stored.
     */
    private BroadcastReceiver mNetChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(
                    ConnectivityManager.CONNECTIVITY_ACTION)) {
                isNet = checkNet();

                Log.d("mark", "网络状态已经改变");
                connectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                info = connectivityManager.getActiveNetworkInfo();
                if (info != null && info.isAvailable()) {
                    // The default here is null rather than "", so a missing session blocks the
                    // restart while an empty stored string does not.
                    if (!mConnect.isConnected()
                            && mPreHelper.getString(
                            "sessioncode", null) != null)
                        startSecondService(
                                mPreHelper.getString(
                                        "apollo_tcp_ip", ""),
                                ""
                                        + mPreHelper
                                        .getInt("apollo_tcp_port",
                                                8325)
                        );
                }
            }
        }
    };
    private ConnectivityManager connectivityManager;

    /**
     * Starts true and is refreshed only by the connectivity receiver.
     */
    public boolean isNet = true;

    /**
     * Empty socket and HTTP callbacks from here on; subclasses override the ones they use.
     */
    @Override
    public void onTimeOut(Request received) {
    }

    @Override
    public void onReceived(IResult r) {
    }

    @Override
    public void onError(int code, String reason, int staticCode, int isMain,
                        List requests) {
    }

    @Override
    public void onRawTextMessage(byte[] message) {
    }

    @Override
    public void onBinaryMessage(byte[] message) {

    }

    @Override
    public void onHandDone() {

    }

    @Override
    public void onServiceMessage(TClientPackage clientPackage) {
    }

    @Override
    public void onHttpApolloResponse(TRespPackage respTask, THttpPackage request) {
    }

    @Override
    public void onHttpApolloTimeout(THttpPackage record) {
    }

    @Override
    public void onHttpApolloNetUnavialable(THttpPackage record) {
    }

    @Override
    public void onThriftHttpApolloResponse(RespHttpPackage respTask,
                                           ReqHttpPackage request) {
    }

    @Override
    public void onThriftHttpApolloTimeout(ReqHttpPackage record) {
    }

    @Override
    public void onThriftHttpApolloNetUnavialable(
            ReqHttpPackage httpPackage) {
    }

    private SocketListenner listenner;

    public SocketListenner getListenner() {
        return this.listenner;
    }

    /**
     * Makes App the SocketConnect listener when an App instance exists and this fragment the
     * MainConnect listener; called from onCreateView, onResume, checkNet, onOpen and
     * startSecondService.
     */
    public void setListenner(SocketListenner listenner) {
        if (null != App.getInstance()) {
            SocketConnect.setListenner(App.getInstance());
        }
        MainConnect.setListenner(this);
    }

    /**
     * Common HTTP package fields: app version, the stored id and the session code, "" when absent;
     * needs mPreHelper, so onCreateView must have run.
     */
    public THttpPackageCommonParams createTHttpPackageCommonParams() {
        return new THttpPackageCommonParams(
                App.getInstance().VERSION,
                mPreHelper.getId(),
                mPreHelper.getString("sessioncode", ""));
    }

    private void setIntentParam(Bundle bundle, Intent i, String title,
                                String receiverId, String receiverName) {
    }
}
