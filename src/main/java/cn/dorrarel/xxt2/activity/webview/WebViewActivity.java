/*
 * Shows one web page inside the activity, taken from the "Value" intent extra, around a WebView
 * with a title bar, back/forward/refresh buttons, a share menu and a JavaScript bridge. Pages on
 * the same host as the starting URL get a PayHelper object, which lets page script read session
 * values, share, pick a photo and start a payment. Photo and payment work goes out through
 * HttpApolloUtils requests and comes back through onHttpApolloResponse. That method chains token
 * fetch, file upload and teacher-auth request, or launches the payment screen. Results reach the
 * page by loading "javascript:" URLs such as callBack, tokencallback and awaitingVerification.
 */
package cn.dorrarel.xxt2.activity.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.discovery.ShareDialog;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeMessageCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.framework.pojos.THttpPackageCommonParams;
import cn.dorrarel.xxt2.utils.ActivityManagerCommon;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.SelectImageUtil;
import cn.dorrarel.xxt2.utils.ShareUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.widget.NotiDialog;
import cn.dorrarel.xxt2.widget.SettingDialog;
import cn.dorrarel.xxt2.widget.WaitingDialog;

import com.pingplusplus.android.PaymentActivity;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qt.Apollo.TBanbanDailyPaperMessage;
import com.qt.Apollo.THttpPackage;
import com.qt.Apollo.TReqApplyAuthTeacher;
import com.qt.Apollo.TReqBanbanChargeCreate;
import com.qt.Apollo.TReqPingPPChargeCreate;
import com.qt.Apollo.TRespGetQiniuUpToken;
import com.qt.Apollo.TRespPackage;
import com.qt.Apollo.TRespPingPPJosn;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The activity is the click listener for the refresh, back, forward and custom_view1 buttons. It
 * is also the callback target passed last to every sendHttpApolloRequest call, so all server
 * replies arrive in onHttpApolloResponse here.
 */
public class WebViewActivity extends BaseActivity implements
        View.OnClickListener{
    private WebView doings_Webview;
    private TextView titleTv;
    private Button refresh_img;
    private ProgressBar doings_progressbar;
    private View right_rl;
    private View left_rl;
    /**
     * Starting address from the "Value" extra; loadData loads it once, and isSameHost compares the
     * host of every later navigation against it.
     */
    private String URL = "";
    /**
     * Copy/refresh menu shown when no share URL was passed; kept in a field so thListener can
     * dismiss it after an item is picked.
     */
    private SettingDialog dialog;
    public static final int WEB_HELPER = 0;
    public static final int WEB_USE_TERMS = 1;
    public static final int WEB_INVITATION_CODE = 2;
    public static final String WEB_TYPE = "WEB_TYPE";
    /**
     * Chosen from the WEB_TYPE extra; only WEB_USE_TERMS changes the layout, and every other value
     * keeps the default look.
     */
    private int type = WEB_HELPER;
    private RelativeLayout container;
    /**
     * Fixed header title from the "Name" extra; when it is empty, the page's own title is shown
     * instead.
     */
    private String name;
    /**
     * Filled from the "webview_share_url" extra. Being non-empty only decides that the full share
     * dialog opens; the link actually shared is the WebView's current URL.
     */
    String commonShareUrl = "";
    /**
     * Replaced by the title of the first page in history, the one with no back entry, and used as
     * the share title in the common share dialog.
     */
    String commonShareTitle = "班班-分享链接";
    /**
     * Payment channel last passed to PayHelper.pay; the payment result handler reads it back to
     * treat a "wx" channel with an "invalid" result separately.
     */
    String channel;
    /**
     * Share values set by PayHelper.share and consumed by openShareDialog.
     */
    String shareTitle = "";
    String shareContent = "";
    String shareUrl = "";
    UMImage shareUMImage = null;
    private Button web_go;
    private Button web_back;
    /**
     * Both callbacks are empty, so a share finishing or failing changes nothing on this screen.
     */
    SocializeListeners.SnsPostListener snsPostListener = new SocializeListeners.SnsPostListener() {

        @Override
        public void onStart() {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int eCode,
                SocializeEntity entity) {
        }
    };
    //加载进度
    private WaitingDialog mWebViewProgressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        setContentViewWithTop(R.layout.activity_webview_share);
        String url = getIntent().getStringExtra("Value");
        LogUtil.info("framework", "url=="+ url);
        name = getIntent().getStringExtra("Name");
        type = getIntent().getIntExtra(WEB_TYPE, WEB_HELPER);
        // URL must be assigned before initData runs, because initData ends in loadData, which
        // loads this address straight away.
        URL = url;
        initView();
        initData();
        // Read after the page has started loading; that is enough, because the value is only
        // looked at when the right icon button is tapped.
        commonShareUrl = getIntent().getStringExtra("webview_share_url");
    }

    @SuppressLint("SetJavaScriptEnabled") private void initView() {
        setLeftTextButton("关闭");
        // Dismissed by hidemWebViewProgressDialog when a page finishes or fails, so in practice it
        // covers only the initial load.
        mWebViewProgressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "加载中");
        mWebViewProgressDialog.show();

        // For the terms screen, the common header and divider are hidden and the main layout turns
        // transparent. custom_view1 becomes a visible close target handled in onClick.
        if (type == WEB_USE_TERMS) {// 如果是使用条款
            findViewById(R.id.custom_view1).setVisibility(View.VISIBLE);
            findViewById(R.id.custom_view1).setOnClickListener(this);
            findViewById(R.id.top_bar_common_head).setVisibility(View.GONE);
            findViewById(R.id.line_view).setVisibility(View.GONE);
            findViewById(R.id.mainlayout).setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        setRightIconBtnDrawableRight(R.drawable.found_more_selector);
        showRightIconButton();
        this.titleTv = (TextView) this.findViewById(R.id.top_bar_titleTv);
        this.left_rl = (View) this.findViewById(R.id.left_rl);
        this.right_rl = (View) this.findViewById(R.id.right_rl);
        this.web_back = (Button) this.findViewById(R.id.web_back);
        web_back.setOnClickListener(this);
        // Back and forward start disabled; only onPageFinished enables them, once the WebView has
        // history in that direction.
        web_back.setEnabled(false);
        this.web_go = (Button) this.findViewById(R.id.web_go);
        web_go.setOnClickListener(this);
        web_go.setEnabled(false);
        this.refresh_img = (Button) this
                .findViewById(R.id.refresh_img);
        refresh_img.setOnClickListener(this);
        doings_progressbar = (ProgressBar) this
                .findViewById(R.id.doings_progressbar);
        // progressBar is declared further down the class. It must be set here, before initData
        // installs the WebChromeClient that writes to it.
        progressBar = (ProgressBar) findViewById(R.id.browseImage_progress);
        progressBar.setMax(100);
        this.doings_Webview = (WebView) this.findViewById(R.id.doings_Webview);
        // 隐藏缩放按钮
        doings_Webview.getSettings().setSupportZoom(false);
        doings_Webview.getSettings().setBuiltInZoomControls(false);
        // 滚动条自动淡出
        doings_Webview.setScrollbarFadingEnabled(true);
        doings_Webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // JavaScript must be on for the PayHelper bridge and for the "javascript:" callback URLs
        // this class loads.
        doings_Webview.getSettings().setJavaScriptEnabled(true);//设置webview支持javascript脚本
        doings_Webview.getSettings().setDatabaseEnabled(true);
        // 启用DOM存储
        doings_Webview.getSettings().setDomStorageEnabled(true);
        doings_Webview.getSettings().setAllowFileAccess(true);
        doings_Webview.getSettings().setDefaultTextEncodingName("UTF-8");

        doings_Webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        container = (RelativeLayout) findViewById(R.id.container);
        // Downloads are not handled inside the WebView; the URL goes to whatever app answers a
        // VIEW intent. If none does, the exception is dropped and nothing is shown.
        doings_Webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (url != null) {
                    try {
                        WebViewActivity.this.startActivity(new Intent("android.intent.action.VIEW", Uri
                                .parse(url)));
                    } catch (Exception e) {
                    }
                }
            }
        });

    }
    @Override
    protected void onRightIconButtonClick(Button right) {
        super.onRightIconButtonClick(right);
        openCommonShareDialog();
    }

    private boolean isSameHost(String url) {
        // Hosts compare case-insensitively, and both must be non-null. Example: if URL has host
        // "a.test", a link to host "A.TEST" matches, while "about:blank" has no host and never
        // matches.
        String host = Uri.parse(url).getHost();
        return URL != null && host != null && host.equalsIgnoreCase(Uri.parse(URL).getHost());
    }

    private void hidemWebViewProgressDialog() {
        // The guard makes later finishes or errors, after the dialog is already gone, do nothing.
        if (mWebViewProgressDialog != null && mWebViewProgressDialog.isShowing()) {
        	mWebViewProgressDialog.dismiss();
        }
    }

    @Override
    protected void onLeftTextButtonClick(Button v) {
        // The intent may carry a message object; if so, the matching chat or notice screen opens
        // before this one closes. The two checks are independent, so both can fire.
        TBanbanDailyPaperMessage banbanDailyPaperMessage = (TBanbanDailyPaperMessage) getIntent()
                .getSerializableExtra("TBanbanDailyPaperMessage");
        if (banbanDailyPaperMessage != null) {
            ActivityManagerCommon.getScreenManager().toChatActivity(this, banbanDailyPaperMessage);
        }
        TNoticeMessageCopy noticeMessageCopy = (TNoticeMessageCopy) getIntent()
                .getSerializableExtra("TNoticeMessageCopy");
        if (noticeMessageCopy != null) {
            ActivityManagerCommon.getScreenManager().toNoticeInfoActivity(this, noticeMessageCopy);
        }
        try {

            // When no view has focus, getCurrentFocus returns null and the call throws; the catch
            // swallows it and finishing still goes ahead.
            InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManger.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Blocks the UI thread for 100 ms between hiding the keyboard and finishing.
            Thread.sleep(100);

        } catch (Exception e) {
            e.printStackTrace();
        }
        this.finish();
        this.overridePendingTransition(R.anim.fade_in, R.anim.pull_top_out);

    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history and only closes the activity once there is nothing
        // left to go back to.
        if (doings_Webview.canGoBack()) {
            doings_Webview.goBack();
            showLeftTextButton();
        }else{
        	finish();
        	this.overridePendingTransition(R.anim.fade_in, R.anim.pull_top_out);
        }
    }

    @Override
    protected void onLeftIconButtonClick(Button left) {
        if (doings_Webview.canGoBack()) {
            // Same history-first rule as onBackPressed, but it also swaps the refresh button for
            // the spinner; onPageFinished or onReceivedError swaps them back.
            doings_progressbar.setVisibility(View.VISIBLE);
            refresh_img
                    .setVisibility(View.GONE);
            doings_Webview.goBack();
            showLeftTextButton();
        } else {
            try {
                InputMethodManager inputManger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManger.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                Thread.sleep(100);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The superclass handles the click, and this screen's fade/pull-out transition is then
            // applied.
            super.onLeftIconButtonClick(left);
            this.overridePendingTransition(R.anim.fade_in, R.anim.pull_top_out);
        }
    }

    private void initData() {
        if(TextUtils.isEmpty(name)){
            titleTv.setText("");
        }else {
            titleTv.setText(name);
        }
        doings_Webview.setWebViewClient(new WebViewClient() {
            // 在当前WebView中加载新的URL
            @Override
            public boolean shouldOverrideUrlLoading(WebView view,
                                                    String url) {
                // The spinner replaces the refresh button for the whole navigation; onPageFinished
                // and onReceivedError restore it.
                doings_progressbar.setVisibility(View.VISIBLE);
                refresh_img
                        .setVisibility(View.GONE);

                // The bridge is removed on every navigation and re-added only for the starting
                // host. A page from another host loaded in this WebView therefore gets no
                // PayHelper.
                view.removeJavascriptInterface("PayHelper");
                if (isSameHost(url)) {
                    view.addJavascriptInterface(
                            new PayHelper(WebViewActivity.this),
                            "PayHelper");
                }
                // Loading the URL here and returning true keeps every link click inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);

                return true;
            }

            // 当WebView开始加载页面的时候调用该方法
            public void onPageStarted(WebView view, String url,
                                      Bitmap favicon) {
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hidemWebViewProgressDialog();
                // After every finished load, the spinner gives way to the refresh button again.
                doings_progressbar.setVisibility(View.INVISIBLE);
                refresh_img
                        .setVisibility(View.VISIBLE);
                // Button looks follow the history after each page. A possible step gets a selector
                // drawable and is enabled; otherwise the button gets a fixed drawable, is disabled
                // and has grey text rgb(205, 205, 207).
                if(doings_Webview.canGoBack()){
                    web_back.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_web_back_selector, 0, 0, 0);
                    web_back.setEnabled(true);
                    web_back.setTextColor(getResources().getColor(R.drawable.btn_web_text_selector));
                }else{
                    web_back.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mall_icon2_s, 0, 0, 0);
                    web_back.setEnabled(false);
                    web_back.setTextColor(Color.rgb(205, 205, 207));
                }
                if(doings_Webview.canGoForward()){
                    web_go.setCompoundDrawablesWithIntrinsicBounds(0,0, R.drawable.btn_web_go_selector, 0);
                    web_go.setEnabled(true);
                    web_go.setTextColor(R.drawable.btn_web_text_selector);
                }else{
                    web_go.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mall_icon3_s, 0);
                    web_go.setEnabled(false);
                    web_go.setTextColor(Color.rgb(205, 205, 207));
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                doings_progressbar.setVisibility(View.INVISIBLE);
                refresh_img
                        .setVisibility(View.VISIBLE);
                hidemWebViewProgressDialog();
                // Only failing URLs that start with "tmast" are handed out as a VIEW intent, with
                // a toast if no app takes it. All other errors just restore the refresh button and
                // close the loading dialog.
                if (!TextUtils.isEmpty(failingUrl) && failingUrl.startsWith("tmast")) {
                    try {
                        startActivity(new Intent("android.intent.action.VIEW",
                                Uri.parse(failingUrl)));
                        return;
                    } catch (Exception e) {
                        ToastUtil.showErrorMessageToast(
                                WebViewActivity.this,
                                "你的手机当前不支持高速下载，请使用普通下载");
                    }
                }
            }

        });

        // 浏览器

        doings_Webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Example: newProgress 40 shows the bar at 40 of its 100 maximum. A value of 100
                // hides it until the next value below 100 makes it visible again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (progressBar.getVisibility() == View.INVISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    progressBar.setProgress(newProgress);
                }

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
            	// Page titles only fill the header when no "Name" extra was given.
            	if(TextUtils.isEmpty(name)){
            		titleTv.setText(title);
            	}
                // Only the first page of the history sets the share title, so titles of pages
                // reached by links do not replace it.
                if(!doings_Webview.canGoBack()){
                    commonShareTitle = title;
                }
            }
        });
        loadData(this);
    }

    public void loadData(Context c) {
        // The bridge is added here without a host check, so the starting page always has
        // PayHelper; later pages get it only through shouldOverrideUrlLoading.
        doings_Webview.loadUrl(URL);
        doings_Webview.addJavascriptInterface(
                new PayHelper(c), "PayHelper");
        doings_progressbar.setVisibility(View.VISIBLE);
        refresh_img
                .setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.refresh_img:
                doings_progressbar.setVisibility(View.VISIBLE);
                refresh_img.setVisibility(View.GONE);
                doings_Webview.reload();
                break;
            // custom_view1 is only visible on the terms screen. It closes the screen without the
            // fade transition used by the other close paths.
            case R.id.custom_view1:
                finish();
                break;
            case R.id.web_back:
                // The buttons are checked against history again, because their enabled state is
                // only refreshed when a page finishes.
                if (doings_Webview.canGoBack()) {
                    doings_progressbar.setVisibility(View.VISIBLE);
                    refresh_img.setVisibility(View.GONE);
                    doings_Webview.goBack();
                }
                break;
            case R.id.web_go:
                if (doings_Webview.canGoForward()) {
                    doings_progressbar.setVisibility(View.VISIBLE);
                    refresh_img.setVisibility(View.GONE);
                    doings_Webview.goForward();
                }
                break;
        }
    }

    // 调用JS
    void shareCallback(final String type) {
        // Posting runs the script load on the WebView's thread. The type goes between single
        // quotes in the script text; callers pass "wx", "qq" or "pyq".
        doings_Webview.post(new Runnable() {
            @Override
            public void run() {
                doings_Webview.loadUrl("javascript:sharecallback('"+type+"')");
            }
        });
    }
    /**
     * Order matters: thListener treats position 0 as copy link and position 1 as refresh.
     */
    private String[] selectPics = new String[] {  "复制链接", "刷新"};
    private void openShareDialog() {
        ShareDialog dialog = new ShareDialog(this,
                new ShareDialog.ShareListener() {
                    @Override
                    public void onClick(int id) {
                        switch (id) {
                            case R.id.img_wechat: {
                                if (ShareUtil.isWeChatClientInstalled(WebViewActivity.this)) {
                                    // shareUrl is extended with "&", so the page-supplied URL is
                                    // expected to already have a query. Example: "p?id=5" becomes
                                    // "p?id=5&source=1&clienttype=2" for WeChat; QQ uses source=3,
                                    // moments 2 and copy link 0.
                                    shareUrl = shareUrl + "&source=1&clienttype=2";
                                    ShareUtil.toWeChat(WebViewActivity.this, shareTitle,
                                            shareContent, shareUrl, shareUMImage,
                                            snsPostListener);
                                    // The page learns the chosen channel right after the share
                                    // call is handed off, not after the share completes.
                                    shareCallback("wx");
                                } else {
                                    ToastUtil.showMessage(WebViewActivity.this, "微信未安装");
                                }
                                break;
                            }
                            case R.id.img_qq: {
                                if (ShareUtil.isQQClientInstalled(WebViewActivity.this)) {
                                    shareUrl = shareUrl + "&source=3&clienttype=2";
                                    ShareUtil.toQQ(WebViewActivity.this, shareTitle,
                                            shareContent, shareUrl, shareUMImage,
                                            snsPostListener);
                                    shareCallback("qq");
                                } else {
                                    ToastUtil.showMessage(WebViewActivity.this, "QQ未安装");
                                }
                                break;
                            }
                            case R.id.img_qq_friends: {
                                // This case shares to moments through toWeChatCircle, so it checks
                                // for the WeChat client like the first case.
                                if (ShareUtil.isWeChatClientInstalled(WebViewActivity.this)) {
                                    shareUrl = shareUrl + "&source=2&clienttype=2";
                                    ShareUtil.toWeChatCircle(WebViewActivity.this, shareTitle,
                                            shareContent, shareUrl, shareUMImage,
                                            snsPostListener);
                                    shareCallback("pyq");
                                } else {
                                    ToastUtil.showMessage(WebViewActivity.this, "微信未安装");
                                }
                                break;
                            }
                            case R.id.img_link:
                                shareUrl = shareUrl + "&source=0&clienttype=2";
                                StringUtil.CopeText(WebViewActivity.this,
                                        shareUrl);
                                ToastUtil.showMessage(WebViewActivity.this, "链接已复制");
                                break;
                            case R.id.img_refresh:
                                doings_progressbar.setVisibility(View.VISIBLE);
                                refresh_img
                                        .setVisibility(View.GONE);
                                doings_Webview.reload();
                                break;
                            default:
                                break;
                        }
                    }
                });
        // The refresh item is hidden, so the img_refresh case is never offered from this dialog.
        dialog.hideRefresh();
        dialog.show();
    }
    AdapterView.OnItemClickListener thListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                long arg3) {
            // arg2 is the clicked position in selectPics: 0 copies the current page URL and 1
            // reloads. Any other position only dismisses the menu.
            if (arg2 == 0){
                String text= doings_Webview.getUrl();
                StringUtil.CopeText(WebViewActivity.this,
                        text);
                ToastUtil.showMessage(WebViewActivity.this, "链接已复制");
            } else if (arg2 == 1) {
                doings_progressbar.setVisibility(View.VISIBLE);
                refresh_img
                        .setVisibility(View.GONE);
                doings_Webview.reload();
            }
            dialog.dismiss();
        }
    };
    private void openCommonShareDialog() {
        // With no share URL passed in, only the copy/refresh menu is offered.
        if(TextUtils.isEmpty(commonShareUrl)){
            dialog = new SettingDialog(this, "", selectPics,
                    thListener);
            dialog.show();
        }else {
            ShareDialog dialog = new ShareDialog(this,
                    new ShareDialog.ShareListener() {
                        @Override
                        public void onClick(int id) {
                            if(!TextUtils.isEmpty(commonShareUrl) || id == R.id.img_refresh){
                                // The shared link is always the page shown now, not
                                // commonShareUrl; each case appends its own source value.
                                String url = doings_Webview.getUrl();
                                switch (id) {
                                    case R.id.img_wechat: {
                                        if (ShareUtil.isWeChatClientInstalled(WebViewActivity.this)) {
                                            // Query-aware append: "p" becomes "p?source=1" and
                                            // "p?a=2" becomes "p?a=2&source=1". QQ uses 3, moments
                                            // 2 and copy link 4.
                                            if (url.contains("?")) {
                                                url += "&source=1";
                                            } else {
                                                url += "?source=1";
                                            }
                                            // The URL is passed as both the text and the target.
                                            // Only the WeChat case sends the bundled share
                                            // drawable as image; the QQ and moments cases pass
                                            // null.
                                            ShareUtil.toWeChat(WebViewActivity.this, commonShareTitle,
                                                    url, url, new UMImage(WebViewActivity.this, R.drawable.share),
                                                    snsPostListener);
                                        } else {
                                            ToastUtil.showMessage(WebViewActivity.this, "微信未安装");
                                        }
                                        break;
                                    }
                                    case R.id.img_qq: {
                                        if (ShareUtil.isQQClientInstalled(WebViewActivity.this)) {
                                            if (url.contains("?")) {
                                                url += "&source=3";
                                            } else {
                                                url += "?source=3";
                                            }
                                            ShareUtil.toQQ(WebViewActivity.this, commonShareTitle,
                                                    url, url, null,
                                                    snsPostListener);
                                        } else {
                                            ToastUtil.showMessage(WebViewActivity.this, "QQ未安装");
                                        }
                                        break;
                                    }
                                    case R.id.img_qq_friends: {
                                        if (ShareUtil.isWeChatClientInstalled(WebViewActivity.this)) {
                                            if (url.contains("?")) {
                                                url += "&source=2";
                                            } else {
                                                url += "?source=2";
                                            }
                                            ShareUtil.toWeChatCircle(WebViewActivity.this, commonShareTitle,
                                                    url, url, null,
                                                    snsPostListener);
                                        } else {
                                            ToastUtil.showMessage(WebViewActivity.this, "微信未安装");
                                        }
                                        break;
                                    }
                                    case R.id.img_link:
                                        if (url.contains("?")) {
                                            url += "&source=4";
                                        } else {
                                            url += "?source=4";
                                        }
                                        StringUtil.CopeText(WebViewActivity.this,
                                                url);
                                        ToastUtil.showMessage(WebViewActivity.this, "链接已复制");
                                        break;
                                    case R.id.img_refresh:
                                        doings_progressbar.setVisibility(View.VISIBLE);
                                        refresh_img
                                                .setVisibility(View.GONE);
                                        doings_Webview.reload();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    });
            dialog.show();

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The WebView is paused and resumed together with the activity.
        doings_Webview.onPause();
    }
    @Override
    protected void onResume() {
        super.onResume();
        doings_Webview.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its container before destroy(), and nothing may use it
        // after this point.
        container.removeView(doings_Webview);
        doings_Webview.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Only RESULT_OK results are handled, so cancelled picks and payments return with nothing
        // done.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    // Request 0 takes the image path stored on the App object; request 3 reads it
                    // from the "path" extra. Either way, an empty path means no upload.
                    case 0:
                        new_pic_path = ((App) getApplication())
                                .getImgpath();
                        if (!TextUtils.isEmpty(new_pic_path)) {
                            doAsyncUpLoadPic();
                        }

                        break;
                    case 3:
                        new_pic_path = data.getExtras().getString(
                                "path");
                        if (!TextUtils.isEmpty(new_pic_path)) {
                            doAsyncUpLoadPic();
                        }

                        break;
                    // 16 is the request code onHttpApolloResponse uses to start PaymentActivity.
                    // "success" calls callBack('true') and "cancel" does nothing. "invalid" on the
                    // "wx" channel shows a dialog, and every other result calls callBack('false').
                    case 16:
                        String result = data.getExtras().getString("pay_result");
                        if("success".equals(result)){
                            doings_Webview.post(new Runnable() {
                                @Override
                                public void run() {
                                    doings_Webview.loadUrl("javascript:callBack('true')");
                                }
                            });
                        } else if("cancel".equals(result)){

                        } else {
                            if ("wx".equals(channel) && "invalid".equals(result)) {
                                // Neither dialog button does anything of its own; the dialog only
                                // informs.
                                NotiDialog dialog = new LoginDialog(WebViewActivity.this).showDialog("",
                                        "您尚未安装微信", "取消", "确定");
                                dialog.setNegativeListener(null);
                                dialog.setPositiveListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                    }
                                });
                            }else {
                                doings_Webview.loadUrl("javascript:callBack('false')");
                            }
                        }



                        break;
                }
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is written to preferences under a fixed key; this class never reads it back.
        mPreHelper.setBoolean("TeachOnlineActivity_onSaveInstanceState", true);

    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Created by PayHelper.photo and kept in this field after that call returns.
     */
    public SelectImageUtil util;// 图片选择
    private String new_pic_path;// 待上传的图片路径
    /**
     * Shared by the upload chain and the payment request, whichever ran last. The response,
     * timeout and no-network callbacks dismiss it.
     */
    private WaitingDialog progressDialog;
    /**
     * Gates showing and dismissing progressDialog; nothing in this class sets it to true.
     */
    private boolean saveInstance = false;

    //上传图片
    private void doAsyncUpLoadPic() {
        // The upload token is fetched once and then cached in Token. Without a cached token, the
        // upload starts only when the 703 reply arrives.
        if (Token == null) {
            GetQniuToken();
        } else {
            UploadImgs(Token);
        }
        // A new dialog is created for every upload, after the request has been started. It is
        // therefore not yet showing and is shown unless saveInstance is set.
        progressDialog = new WaitingDialog(WebViewActivity.this,
                R.style.cancel_dialog_style, "正在上传图片");
        if (!progressDialog.isShowing() && !saveInstance) {
            progressDialog.show();
        }
    }

    /**
     * Walks all network interfaces in enumeration order and returns the first non-loopback IPv4
     * address as dotted text. If none is found, or on any exception, it returns "". The result is
     * used as the client IP of the charge request.
     */
    public static String getPhoneIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()
                            && inetAddress instanceof Inet4Address) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception ex) {
        }
        return "";
    }
    
	/**
	 * Upload token from the last successful 703 reply, reused for every later upload in this
	 * activity.
	 */
	private String Token;
    private void GetQniuToken() {
        doGetQniuToken();
    }

    /**
     * 上传图片
     */
    private void UploadImgs(String token) {
        // Uploads the picked image with the given token. On success, the stored file's key starts
        // the teacher-auth request; on failure, the progress dialog is closed here.
        String path = new_pic_path;
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.showMessage(WebViewActivity.this, "上传图片失败");
            if (progressDialog != null)
            	progressDialog.dismiss();
            return;
        }
        // 设置图片名字
        String key = file.getName();

        // The storage key is the bare file name, so "dir/a.jpg" is stored as "a.jpg", and that
        // same key is later sent by doApplyAuthTeacher.
        UploadManager uploadManager = new UploadManager();

        uploadManager.put(file, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info,
                                         JSONObject response) {
                        // A failed upload ends the chain here with a toast, and no auth request is
                        // sent.
                        if (info.isOK()) {
                            LogUtil.debug("qiniu", "上传OK" + " key=" + key);
                            LogUtil.debug("qiniu", "上传OK" + " response=" + response);
                            doApplyAuthTeacher(key);
                        } else {
                            ToastUtil.showMessage(WebViewActivity.this,
                                    "上传图片失败");
                            if (progressDialog != null)
                            	progressDialog.dismiss();
                        }
                    }
                }, null);
    }
    
    /**
     * Bridge object registered as "PayHelper", whose annotated methods page script calls on a
     * WebView background thread. Methods that touch the WebView or start a request move that work
     * to the UI thread with post or runOnUiThread.
     */
    public class PayHelper {
        private Context context;
        public PayHelper(Context c) {
            context = c;
        }

        /**
         * Replies to CallResult with the stored session code only when the identity id and session
         * code are both non-empty and the phone argument equals the identity id after trimming.
         * Otherwise the page gets '0'.
         */
        @JavascriptInterface
        public void callEx(String phone) {
            String userId = getCurrentIdentityId();
            final String sessionCode = mPreHelper.getString("sessioncode",
                    null);

            if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(sessionCode)
                    && userId.trim().equals(phone.trim())) {
                doings_Webview.post(new Runnable() {
                    @Override
                    public void run() {
                        doings_Webview.loadUrl("javascript:CallResult('" + sessionCode + "')");
                    }
                });

            } else {
                doings_Webview.post(new Runnable() {
                    @Override
                    public void run() {
                        doings_Webview.loadUrl("javascript:CallResult('0')");
                    }
                });
            }
        }
        /**
         * Shows the page's text as a toast, using the context given to this PayHelper.
         */
        @JavascriptInterface
        public void alert(String msg) {
            ToastUtil.showMessage(context, msg);
        }
        @JavascriptInterface
        public void photo() {
            util = new SelectImageUtil(WebViewActivity.this, null);
            util.doSeletePic(0);
        }
        /**
         * Stores the page's share data for openShareDialog; an empty imgUrl falls back to the
         * bundled share drawable.
         */
        @JavascriptInterface
        public void share(String url, String title, String desc, String imgUrl) {
            shareTitle = title;
            shareContent = desc;
            shareUrl = url;
            if(TextUtils.isEmpty(imgUrl)){
                shareUMImage = new UMImage(WebViewActivity.this, R.drawable.share);
            }else {
                shareUMImage = new UMImage(WebViewActivity.this, imgUrl);
            }
            openShareDialog();
        }
        /**
         * The channel field is set before the request is sent, so the payment result in
         * onActivityResult can check it.
         */
        @JavascriptInterface
        public void pay(final long amount, final String channel, final String currency, final String subject, final String body, final short ordertype, final String orderid) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    WebViewActivity.this.channel = channel;
                    doGetSendNotice(amount, channel, currency, subject, body, ordertype, orderid);
                }
            });

        }
        /**
         * Passes the page, through tokencallback, an MD5 of the identity id joined with the stored
         * session code, not the session code itself.
         */
        @JavascriptInterface
        public void getToken() {
            //加密token
            final String sessionCode = StringUtil.getMd5PasNoCK(getCurrentIdentityId()
                    + mPreHelper.getString("sessioncode", null));

            doings_Webview.post(new Runnable() {
                @Override
                public void run() {
                    doings_Webview.loadUrl("javascript:tokencallback('" + sessionCode + "')");
                }
            });
        }
    }
    private ProgressBar progressBar;
    /**
     *  //获取七牛token
     */
    private void  doGetQniuToken(){
        // Command 703 has no request body. The common params carry the app version, the stored id
        // and the session code, or "" when none is stored; the request id is a random UUID's
        // hashCode.
        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(703,
                null, UUID.randomUUID().hashCode(),
                new THttpPackageCommonParams(
                        ((App) this.getApplication()).VERSION, mPreHelper.getId(), mPreHelper.getString("sessioncode", "")));
        HttpApolloUtils.sendHttpApolloRequest(this,
                "http://http.service.example:80/omsproxy", httpPackage, this);
    }

    /**
     *  //申请认证老师身份
     */
    private void  doApplyAuthTeacher(String pic){
        // Command 329 sends the current identity id together with the key of the picture just
        // uploaded.
        TReqApplyAuthTeacher reqApplyAuthTeacher = new TReqApplyAuthTeacher(getCurrentIdentityId(), pic);
        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(329,
                reqApplyAuthTeacher, UUID.randomUUID().hashCode(),
                createTHttpPackageCommonParams());
        HttpApolloUtils.sendHttpApolloRequest(this,
                "http://http.service.example:80/httpclass", httpPackage, this);
    }

    /**
     * 获取pingpp的支付
     */
    void doGetSendNotice(long amount, String channel, String currency, String subject, String body, short ordertype, String orderid) {
        // An existing progressDialog is reused, so the same dialog object as an earlier upload may
        // be the one shown here.
        if (progressDialog == null) {
            progressDialog = new WaitingDialog(this, R.style.cancel_dialog_style, "正在发送");
        }
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        // The charge request carries the page's values plus the phone's IP from getPhoneIp. The
        // outer request adds the stored "Name" and fills every other field blank or zero.
        TReqPingPPChargeCreate reqPingPPChargeCreate = new TReqPingPPChargeCreate(amount, channel, currency, getPhoneIp(), subject, body, ordertype, orderid);
        TReqBanbanChargeCreate reqBanbanChargeCreate = new TReqBanbanChargeCreate(reqPingPPChargeCreate, mPreHelper.getString("Name", ""),
                "", (short) 0, "", "", "", "", "", "", "");
        // 0x00000406 is 1030 in decimal, the id that onHttpApolloResponse matches for this reply.
        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(0x00000406,
                reqBanbanChargeCreate, UUID.randomUUID().hashCode(),
                createTHttpPackageCommonParams());
        HttpApolloUtils.sendHttpApolloRequest(this,
                "http://http.service.example:80/paymentproxy", httpPackage, this);
    }

    @Override
    public void onHttpApolloResponse(TRespPackage respPackage,
                                     THttpPackage httpPackage) {
        super.onHttpApolloResponse(respPackage, httpPackage);
        // Every reply except 703 closes the dialog here. A successful 703 continues into the
        // upload, so the dialog stays up; the 703 branch closes it itself on failure.
        if (progressDialog != null && !saveInstance && 703 != respPackage.getNCMDID()) {
            progressDialog.dismiss();
        }
        // ncmdid=703 获取七牛上传token
        if (703 == respPackage
                .getNCMDID()) {
            if (respPackage.getIResult() == 0) {
                TRespGetQiniuUpToken respGetQiniuUpToken = JceUtils.fromJce(
                        respPackage.getVecData(),
                        TRespGetQiniuUpToken.class);

                if(respGetQiniuUpToken != null){
                    // The returned URL is stored in noClearPreHelper and the token in Token for
                    // reuse; the upload then starts with that token.
                    noClearPreHelper.setString("QiNiuUrl", respGetQiniuUpToken.getUrl());

                    Token = respGetQiniuUpToken.getToken();
                    UploadImgs(respGetQiniuUpToken.getToken());
                }else {
                    ToastUtil.showMessage(this,"上传图片失败");
                    if (progressDialog != null)
                        progressDialog.dismiss();
                }

            } else {
                if (progressDialog != null)
                    progressDialog.dismiss();
                ToastUtil.showErrorMessageToast(this,
                        respPackage.getSMessage());
            }
        }
        // ncmdid=329 申请认证老师身份
        if (329 == respPackage
                .getNCMDID()) {
            if (respPackage.getIResult() == 0) {
                // Tells the page through awaitingVerification('0') that the request was accepted.
                doings_Webview.post(new Runnable() {
                    @Override
                    public void run() {
                        doings_Webview.loadUrl("javascript:awaitingVerification('0')");
                    }
                });
                //提示上传图片成功
                ToastUtil.showMessage(this, "上传图片成功");
            } else {
                ToastUtil.showErrorMessageToast(this,
                        respPackage.getSMessage());
            }
        }
        // A successful 1030 reply carries a charge, which is passed to PaymentActivity under its
        // CHARGE extra. The outcome returns as request 16 in onActivityResult; a reply with no
        // result shows the server message.
        if(1030 == respPackage.getNCMDID()){
            if (progressDialog != null) {
                progressDialog.dismiss();

            }
            if(respPackage.getIResult() == 0){
                TRespPingPPJosn respPingPPJosn = JceUtils.fromJce(respPackage.getVecData(), TRespPingPPJosn.class);
                if(respPingPPJosn != null && respPingPPJosn.result != null){
                    Intent intent = new Intent(this, PaymentActivity.class);
                    intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", respPingPPJosn.result);
                    startActivityForResult(intent, 16);
                }else {
                    ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
                }

            }else {
                ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
            }
        }
    }

    @Override
    public void onHttpApolloTimeout(THttpPackage httpPackage) {
        super.onHttpApolloTimeout(httpPackage);
        // Timeout and no-network both close the dialog unless saveInstance is set, then show a tip
        // looked up by its key through TipsUtils.
        if (progressDialog != null && !saveInstance) {
            progressDialog.dismiss();
        }
        ToastUtil.showMessage(this,
                TipsUtils.getTips(this, "1000102"));
    }

    @Override
    public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
        super.onHttpApolloNetUnavialable(httpPackage);
        if (progressDialog != null && !saveInstance) {
            progressDialog.dismiss();
        }

        ToastUtil.showMessage(this,
                TipsUtils.getTips(this, "1000101"));
    }

}
