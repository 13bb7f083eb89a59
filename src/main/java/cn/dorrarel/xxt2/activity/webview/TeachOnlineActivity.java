/*
 * Hosts a web page in a WebView and exposes a JavaScript bridge named PayHelper, through which the
 * page can read the session code, show toasts, start a photo upload, open a share dialog or start
 * a payment. Each bridge call leads to a native flow that reports back by running a JavaScript
 * function on the page. The photo flow goes from the image picker result to a Qiniu upload token
 * (command 703), then the Qiniu upload, then request 329, and ends with awaitingVerification. The
 * payment flow goes through request 1030 to PaymentActivity, and its result returns as callBack.
 * Shared fields carry state between these asynchronous steps: the picked path, the cached token,
 * the payment channel and the share data.
 */
package cn.dorrarel.xxt2.activity.webview;

import android.annotation.SuppressLint;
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
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorrarel.framework.pojos.IResult;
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
import cn.dorrarel.xxt2.websocket.pojos.QiniuTokenResult;
import cn.dorrarel.xxt2.widget.NotiDialog;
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
 * Runs as a BaseActivity that receives the HTTP Apollo responses for the requests it sends,
 * because it passes itself as the callback. It also handles its own toolbar clicks for back,
 * forward and refresh.
 */
public class TeachOnlineActivity extends BaseActivity implements View.OnClickListener
{
	/**
     * 显示网页的容器
     */
	private WebView doings_Webview;
    /**
     * 进度条
     */
	private ProgressBar doings_progressbar;
	/**
     * 显示网页的容器
     */
	private RelativeLayout container;
	
	private TextView titleTv;
	
	private Button web_back;
	private Button web_go;
	private Button refresh_img;
	
	/**
	 * The start URL from the "Value" extra. isOnStartHost compares every later page against this
	 * URL's host, so it decides where the bridge and the session code reach.
	 */
	private String URL = "";
	/**
	 * A fallback title from the "Name" extra, shown while the page has no title of its own.
	 */
	private String name;
	/**
	 * Set to 2 in onCreate before initData runs, so initData always shows name as the first title.
	 */
	private int type = 0;
	
	public SelectImageUtil util;// 选取照片类
	private String new_pic_path;
	
	/**
	 * Cached after the first successful token response, so later uploads go straight to UploadImgs
	 * without asking for a new token.
	 */
	private String Token;//七牛自己上传需要的参数
	private ProgressBar progressBar;	//网页加载进度
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentViewWithTop(R.layout.activity_doings_detailed);
        
        // loadData loads this URL unchanged, and isOnStartHost parses it. When the extra is
        // missing, URL is null, and isOnStartHost then returns false for every page.
        String url = getIntent().getStringExtra("Value");
        LogUtil.info("framework", "url=="+url);
        
        name = getIntent().getStringExtra("Name");
       
        URL = url;
        // Must be set before initData, which checks type == 2 to decide whether to show name as
        // the title.
        type = 2;
        
        initView();
        initData();
    }
    
    @SuppressLint("SetJavaScriptEnabled")
	private void initView(){
        hideLeftIconButton();
        setLeftTextButton("关闭");
        showLeftTextButton();
        
        titleTv = (TextView) findViewById(R.id.top_bar_titleTv);
        
        web_back = (Button) findViewById(R.id.web_back);
        web_back.setOnClickListener(this);
        web_back.setEnabled(false);
        
        web_go = (Button) findViewById(R.id.web_go);
        web_go.setOnClickListener(this);
        web_go.setEnabled(false);
        
        refresh_img = (Button) findViewById(R.id.refresh_img);
        refresh_img.setOnClickListener(this);
        
        doings_progressbar = (ProgressBar)findViewById(R.id.doings_progressbar);
        progressBar = (ProgressBar) findViewById(R.id.browseImage_progress);
        progressBar.setMax(100);
        
		doings_Webview = (WebView) findViewById(R.id.doings_Webview);
		
		doings_Webview.getSettings().setSupportZoom(false);
		doings_Webview.getSettings().setBuiltInZoomControls(false);
		doings_Webview.setScrollbarFadingEnabled(true);
		doings_Webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
		
		// JavaScript must be enabled for the PayHelper bridge and for the javascript: callbacks
		// this activity injects.
		doings_Webview.getSettings().setJavaScriptEnabled(true);
		
		doings_Webview.getSettings().setDatabaseEnabled(true);
		doings_Webview.getSettings().setDomStorageEnabled(true);
		doings_Webview.getSettings().setAllowFileAccess(true);
		doings_Webview.getSettings().setDefaultTextEncodingName("UTF-8");

		doings_Webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		
 		container = (RelativeLayout) findViewById(R.id.container);
 		
 		// Passes download links to whatever app handles ACTION_VIEW for that URI. Any exception
 		// from startActivity, such as when no app can handle it, is swallowed and nothing is
 		// shown.
 		doings_Webview.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				
				if(url != null){
				    try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (Exception e) {
					}
				}
			}
		});
	}
	
    
    @SuppressWarnings("deprecation")
	@Override
    protected void onLeftTextButtonClick(Button v)
    {
		// When the activity was opened from a daily paper message, closing it returns to that chat
		// first. The notice extra below works the same way, so if both extras are present both
		// screens are started before finish.
		TBanbanDailyPaperMessage myMessage = (TBanbanDailyPaperMessage) getIntent().getSerializableExtra("TBanbanDailyPaperMessage");
    	if(myMessage != null){
        	ActivityManagerCommon.getScreenManager().toChatActivity(this, myMessage);
        }
		
		TNoticeMessageCopy noticeMessageCopy = (TNoticeMessageCopy) getIntent().getSerializableExtra("TNoticeMessageCopy");
    	if(noticeMessageCopy != null){
        	ActivityManagerCommon.getScreenManager().toNoticeInfoActivity(this, noticeMessageCopy);
        }
		
    	// If no view has focus, getCurrentFocus returns null and the exception is caught here. The
    	// activity still finishes below.
    	try
        {
			// 隐藏软键盘(只要之前焦点在EditText上就行,不管有没有弹出键盘都会起作用)
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(
							getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			Thread.sleep(100);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
    	finish();
    	overridePendingTransition(R.anim.fade_in, R.anim.pull_top_out);
    }
    
    /**
     * Closes the activity even when the WebView has history to go back through. Page history is
     * only reachable through the web_back button.
     */
    @Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.pull_top_out);
	}
	
	@Override
	protected void onLeftIconButtonClick(Button left) {
		try
		{
			// 隐藏软键盘(只要之前焦点在EditText上就行,不管有没有弹出键盘都会起作用)
			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(
							getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			Thread.sleep(100);
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		super.onLeftIconButtonClick(left);
		overridePendingTransition(R.anim.fade_in, R.anim.pull_top_out);
	}

    /**
     * Installs the page and progress clients, then starts the first load. These clients must be
     * set before loadData so that the first page already updates the title, the buttons and the
     * progress bar.
     */
    private void initData()
    {
    	if(type == 2){
    		titleTv.setText(name);
    	}
		
		doings_Webview.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				
				doings_progressbar.setVisibility(View.VISIBLE);
	    		refresh_img.setVisibility(View.GONE);
	    		
				// The navigation is loaded by hand and true is returned, so the WebView itself
				// does not handle it again.
				view.loadUrl(url);
				
				// The bridge is removed on every navigation and re-added only when the target
				// shares the start URL's host, so pages on other hosts lose PayHelper.
				view.removeJavascriptInterface("PayHelper");
				if (isOnStartHost(url)) {
					view.addJavascriptInterface(new PayHelper(TeachOnlineActivity.this), "PayHelper");
				}
				
				return true;
			}

			// Shows the refresh button so the user can retry. URLs with the tmast scheme are
			// passed to an external app, and a toast suggests the normal download if none can open
			// them.
			@Override
            public void onReceivedError(WebView view, int errorCode,
                    String description, String failingUrl) {
				doings_progressbar.setVisibility(View.INVISIBLE);
				refresh_img.setVisibility(View.VISIBLE);

				if (!TextUtils.isEmpty(failingUrl) && failingUrl.startsWith("tmast")){
					try {
					    startActivity(new Intent(Intent.ACTION_VIEW,
					            Uri.parse(failingUrl)));
					} catch (Exception e) {
					    ToastUtil.showErrorMessageToast(TeachOnlineActivity.this,"你的手机当前不支持高速下载，请使用普通下载");
					}
				}
			}

			@Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

			@Override
            public void onPageFinished(WebView view, String url) {
			    super.onPageFinished(view, url);
			    // The page title wins whenever it is non-empty. name is used only when the page
			    // has no title and name is set; otherwise the title is set to the page title even
			    // if it is empty.
			    if(!TextUtils.isEmpty(name)&&TextUtils.isEmpty(view.getTitle())){
			    	titleTv.setText(name);
			    }else{
			    	titleTv.setText(view.getTitle());
			    }
				doings_progressbar.setVisibility(View.INVISIBLE);
				refresh_img.setVisibility(View.VISIBLE);
				
				// Back and forward are enabled, and their icons swapped, according to the WebView
				// history after each finished page. They start disabled from initView.
				if (doings_Webview.canGoBack()) {
					web_back.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_web_back_selector, 0, 0, 0);
					web_back.setEnabled(true);
					web_back.setTextColor(R.drawable.btn_web_text_selector);
				} else {
					web_back.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mall_icon2_s, 0, 0, 0);
					web_back.setEnabled(false);
					web_back.setTextColor(Color.rgb(205, 205, 207));
				}
				if (doings_Webview.canGoForward()) {
					web_go.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_web_go_selector, 0);
					web_go.setEnabled(true);
					web_go.setTextColor(R.drawable.btn_web_text_selector);
				} else {
					web_go.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mall_icon3_s, 0);
					web_go.setEnabled(false);
					web_go.setTextColor(Color.rgb(205, 205, 207));
				}
            }
		});
		
		//网页加载进度
		doings_Webview.setWebChromeClient(new WebChromeClient() {
			// A progress of 100 hides the bar. Any lower value shows the bar again and sets it, so
			// a new load brings the bar back after the last one hid it.
			@Override
			public void onProgressChanged(WebView view, int progress) {
				if (progress == 100) {
					progressBar.setVisibility(View.INVISIBLE);
				} else {
					if (progressBar.getVisibility() == View.INVISIBLE) {
						progressBar.setVisibility(View.VISIBLE);
					}
					progressBar.setProgress(progress);
				}
			}
			
			@Override
			public void onReceivedTitle(WebView view, String title) {
			}
		});
		
		loadData(this);
		
	}
	
	/**
	 * Loads the start URL and registers the bridge. Only this first registration adds PayHelper
	 * without the host check that shouldOverrideUrlLoading applies later.
	 */
	public void loadData(Context c) {
		
		doings_Webview.loadUrl(URL);
		
		// The page's JavaScript calls the PayHelper methods under this name.
		doings_Webview.addJavascriptInterface(new PayHelper(c), "PayHelper");//"PayHelper"是网页中js调用的对象名
		
		doings_progressbar.setVisibility(View.VISIBLE);
		refresh_img.setVisibility(View.GONE);
	}

	/**
	 * Back and forward act only when the WebView has history in that direction. The busy indicator
	 * is shown and the refresh button hidden until onPageFinished or onReceivedError reverses
	 * them.
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.web_back:
				if (doings_Webview.canGoBack())
				{
					doings_progressbar.setVisibility(View.VISIBLE);
					refresh_img.setVisibility(View.GONE);
					
					doings_Webview.goBack();
				}

				break;
			case R.id.web_go:
				if (doings_Webview.canGoForward())
				{
					doings_progressbar.setVisibility(View.VISIBLE);
					refresh_img.setVisibility(View.GONE);
					
					doings_Webview.goForward();
				}
				break;
			case R.id.refresh_img:
				doings_progressbar.setVisibility(View.VISIBLE);
				refresh_img.setVisibility(View.GONE);
				doings_Webview.reload();
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
	    doings_Webview.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		doings_Webview.onResume();
	}
	/**
	 * The WebView is taken out of its parent before destroy, so the view tree no longer holds it.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		container.removeView(doings_Webview);
		doings_Webview.destroy();
	}
	
	/**
	 * Tells the page which target the user chose by calling its sharecallback function. The
	 * callers pass only the constants "wx", "pyq" and "qq", which are placed inside the quoted
	 * JavaScript argument.
	 */
	void shareCallback(final String type){
		doings_Webview.post(new Runnable() {
            @Override
            public void run() {
            	doings_Webview.loadUrl("javascript:sharecallback('"+type+"')");
            }
        });
	}
	
	/**
	 * Filled by PayHelper.share just before openShareDialog reads them.
	 */
	String shareTitle = "";
	String shareContent = "";
	String shareUrl = "";
	UMImage shareUMImage = null;
	/**
	 * Each target first checks that its client app is installed. It then appends source and
	 * clienttype parameters to shareUrl and shares through ShareUtil, and reports the choice to
	 * the page through shareCallback.
	 */
	private void openShareDialog() {
		ShareDialog shareDialog = new ShareDialog(this, new ShareDialog.ShareListener() {
			
			@Override
			public void onClick(int id) {
				switch (id) {
				case R.id.img_wechat:
					// 微信
					if (!ShareUtil.isWeChatClientInstalled(TeachOnlineActivity.this)) {
						ToastUtil.showMessage(TeachOnlineActivity.this, "微信未安装");
						break;
					}
					// The appended text begins with "&", so it assumes the shared URL already has
					// a query string.
					shareUrl += "&source=1&clienttype=2";
					ShareUtil.toWeChat(TeachOnlineActivity.this, shareTitle, shareContent, shareUrl,shareUMImage, snsPostListener);
					shareCallback("wx");
					break;
				case R.id.img_qq_friends:
					// 朋友圈
					if (!ShareUtil.isWeChatClientInstalled(TeachOnlineActivity.this)) {
						ToastUtil.showMessage(TeachOnlineActivity.this, "微信未安装");
						break;
					}
					shareUrl += "&source=2&clienttype=2";
					ShareUtil.toWeChatCircle(TeachOnlineActivity.this, shareTitle, shareContent, shareUrl,shareUMImage, snsPostListener);
					shareCallback("pyq");
					break;
				case R.id.img_qq:
					if (!ShareUtil.isQQClientInstalled(TeachOnlineActivity.this)) {
						ToastUtil.showMessage(TeachOnlineActivity.this, "QQ未安装");
						break;
					}
					shareUrl += "&source=3&clienttype=2";
					ShareUtil.toQQ(TeachOnlineActivity.this, shareTitle, shareContent, shareUrl, shareUMImage,snsPostListener);
					shareCallback("qq");
					break;
				case R.id.img_link:
					// 复制链接
					shareUrl += "&source=0&clienttype=2";
					StringUtil.CopeText(TeachOnlineActivity.this, shareUrl);
					ToastUtil.showMessage(TeachOnlineActivity.this, "链接已复制");
					break;
				// The refresh entry reloads the page, although hideRefresh below is called before
				// the dialog is shown.
				case R.id.img_refresh:
					doings_progressbar.setVisibility(View.VISIBLE);
					refresh_img.setVisibility(View.GONE);
					doings_Webview.reload();
					break;
				}

			}
		});

		shareDialog.hideRefresh();
		shareDialog.show();

	}

	/**
	 * Passed to every ShareUtil call. Its callbacks are empty, so a finished share has no further
	 * effect here.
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

	/**
	 * Only RESULT_OK results are handled. Request 0 reads the camera image path from App, request
	 * 3 reads the picked path from the "path" extra, and both start the upload. Request 16 carries
	 * the payment result.
	 */
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK){
            switch (requestCode) {
            case 0:// 照相
                new_pic_path = ((App)getApplication()).getImgpath();					
                if (!TextUtils.isEmpty(new_pic_path)) {
                    doAsyncUpLoadPic();
                }
            break;
            case 3:// 选取图片
                // Assumes the picker returns an Intent with extras. A null data would throw here.
                new_pic_path = data.getExtras().getString("path");
                if (!TextUtils.isEmpty(new_pic_path)) {
                    doAsyncUpLoadPic();
                }
            break;
            // The pay_result value decides the page callback. "success" runs callBack('true'),
            // "cancel" does nothing, and any other value runs callBack('false'). The exception is
            // an "invalid" result for the wx channel, which shows a dialog saying WeChat is not
            // installed instead.
            case 16:
            	String result = data.getExtras().getString("pay_result");
                if ("success".equals(result)) {//支付成功
                	doings_Webview.post(new Runnable() {
                        @Override
                        public void run() {
                        	doings_Webview.loadUrl("javascript:callBack('true')");
                        }
                    });
                } else if ("cancel".equals(result)) {//取消支付

                } else {//支付失败
                	// channel was stored by PayHelper.pay before the charge request, so it names
                	// the channel of the payment that just returned.
                	if("wx".equals(channel)&&"invalid".equals(result)){
                		NotiDialog notiDialog = new LoginDialog(this).showDialog("", "您尚未安装微信", "取消", "确定");
                		notiDialog.setNegativeListener(null);
                		notiDialog.setPositiveListener(new  View.OnClickListener() {
        					@Override
        					public void onClick(View view) {
        					}
        				});
                	}else{
                		doings_Webview.loadUrl("javascript:callBack('false')");
                	}
                }
            
            	break;
            default:
                break;
            }
        }
    }
	
	/**
	 * Records in preferences that instance state was saved. The saveInstance field used by the
	 * dialog checks is separate and is not changed here.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		mPreHelper.setBoolean("TeachOnlineActivity_onSaveInstanceState", true);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	
	private WaitingDialog progressDialog;
	private boolean saveInstance = false;
	/**
	 * Uses the cached token when there is one; otherwise a token request runs first and its
	 * response continues the upload. A new waiting dialog is created on every call and replaces
	 * the reference, so only the latest dialog is dismissed by later steps.
	 */
	private void doAsyncUpLoadPic() {//上传图片到七牛
        if (null == Token) {
            GetQniuToken();
        } else {
            UploadImgs(Token);
        }
        progressDialog = new WaitingDialog(this,
                R.style.cancel_dialog_style,"正在上传图片");
        if (!progressDialog.isShowing() && !saveInstance) {
            progressDialog.show();
        }
    }
    private void GetQniuToken() {
		doGetQniuToken();
	}
    /**
     * Handles the token when it arrives as a QiniuTokenResult. It does what the 703 branch of
     * onHttpApolloResponse does: store the URL, cache the token and upload. A Result other than 0
     * shows a failure toast and closes the dialog.
     */
    @Override
	public void resolveResultData(IResult result) {
		if(result instanceof QiniuTokenResult){
			QiniuTokenResult r = (QiniuTokenResult)result;
			if (result != null) {
				if(r.Result == 0){
					LogUtil.debug("qiniu", "七牛Token:" +  r.ImgUrl);
					noClearPreHelper.setString("QiNiuUrl",r.ImgUrl);
					Token = r.Token;
					UploadImgs(r.Token);
				}else{
					ToastUtil.showMessage(this, "上传图片失败");
					if (progressDialog!=null) {
						progressDialog.dismiss();
					}
				}
			}
		}
	}
	/**
	 * If the picked file is missing, the upload ends with a toast. Otherwise the file name becomes
	 * the Qiniu key, and after a successful upload that same key is sent to the server in
	 * doApplyAuthTeacher.
	 */
	private void UploadImgs(String token) {
        String path = new_pic_path;//图片的路径
        File file = new File(path);
        if (!file.exists()) {
            ToastUtil.showMessage(this, "上传图片失败");
            if (progressDialog!=null) {
				progressDialog.dismiss();
			}
        }else{
        	String key = file.getName();
        	
        	UploadManager uploadManager = new UploadManager();
        	
        	// complete is called once per upload. Only info.isOK() continues to request 329; any
        	// other outcome ends the flow with a toast and closes the dialog.
        	uploadManager.put(file, key, token, new UpCompletionHandler() {
    			@Override
    			public void complete(String key, ResponseInfo info,
    					JSONObject response) {
    				if (info.isOK()) {
    					LogUtil.debug("qiniu", "上传OK" + "key="+key);
    					LogUtil.debug("qiniu", "上传OK" + "response=" + response);
    					
    					doApplyAuthTeacher(key);
    				}else{
    					ToastUtil.showMessage(TeachOnlineActivity.this, "上传图片失败");
    					if (progressDialog!=null) {
    						progressDialog.dismiss();
    					}
    				}
    			}
    		}, null);
		}
    }
    /**
     * Returns the first non-loopback IPv4 address found across all network interfaces, in
     * enumeration order. Returns "" if there is none or if enumeration throws. The result is sent
     * as the client IP of a payment charge.
     */
    public static String getPhoneIp() {// 获取手机ip地址如：203.0.113.10   
    	try {
    		for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();){
    			NetworkInterface intf = en.nextElement();
    			for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();){
    				InetAddress inetAddress = enumIpAddr.nextElement();
    				if (!inetAddress.isLoopbackAddress()&& inetAddress instanceof Inet4Address){

    					return inetAddress.getHostAddress().toString();
    				}
    			}
    		}
    	} catch (Exception ex) {
    	}
    	return "";
    }
	/**
	 * Command 703 carries no request body, only the common parameters, which are built here from
	 * the app version, the user id and the stored session code. The response arrives in
	 * onHttpApolloResponse.
	 */
	private void doGetQniuToken() {//获取七牛上传token
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(703,
        		null, 
				UUID.randomUUID().hashCode(), 
				new THttpPackageCommonParams(((App)getApplication()).VERSION, mPreHelper.getId(), mPreHelper.getString("sessioncode", "")));
        HttpApolloUtils.sendHttpApolloRequest(this, 
        		"http://api.school-app.example:80/omsproxy",
        		httpPackage, this);
	}
	/**
	 * Sends the uploaded image's key with the current identity id as command 329. On success,
	 * onHttpApolloResponse tells the page awaitingVerification('0').
	 */
	private void doApplyAuthTeacher(String pic){

		TReqApplyAuthTeacher reqCalendar = new TReqApplyAuthTeacher(getCurrentIdentityId(), pic);

        THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(329,
                reqCalendar, 
                UUID.randomUUID().hashCode(), 
                createTHttpPackageCommonParams());
        
        HttpApolloUtils.sendHttpApolloRequest(this, 
                "http://api.school-app.example:80/httpclass",
                httpPackage, this);
		
	}
	/**
	 * Builds a Ping++ charge from the page's payment fields and the phone IP, and wraps it with
	 * the stored user name, leaving the other fields blank. It sends this as command 1030. The
	 * waiting dialog is reused if one already exists.
	 */
	void doGetSendNotice(long amount, String channel, String currency,String subject, String body, short ordertype, String orderid){
		if(progressDialog==null){
			progressDialog = new WaitingDialog(this,
					R.style.cancel_dialog_style,"正在发送");
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		
		TReqPingPPChargeCreate reqPingPpChargeCreate = new TReqPingPPChargeCreate(
				amount, channel, currency, getPhoneIp(), subject, body,
				ordertype, orderid);
		
		TReqBanbanChargeCreate reqBanbanChargeCreate = new TReqBanbanChargeCreate(
				reqPingPpChargeCreate, this.mPreHelper.getString("Name", ""), "", (short)0, "", "", "", "", "", "", "");
		
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(1030,
				reqBanbanChargeCreate, 
				UUID.randomUUID().hashCode(), 
				createTHttpPackageCommonParams());
		
		HttpApolloUtils.sendHttpApolloRequest(this, 
				"http://api.school-app.example:80/paymentproxy",
				httpPackage, this);
	}
	
	/**
	 * Routes each response by its command id: 329 ends the upload flow, 703 continues it with the
	 * token, and 1030 turns the charge JSON into a PaymentActivity launch. The three checks are
	 * separate ifs on one id, so only one branch runs per response.
	 */
	@Override
	public void onHttpApolloResponse(TRespPackage respPackage,
			THttpPackage httpPackage) {
		super.onHttpApolloResponse(respPackage, httpPackage);
		if(329 == respPackage.getNCMDID()){
			if (progressDialog!=null&&!saveInstance) {
				progressDialog.dismiss();
			}
			if (respPackage.getIResult()==0) {
				
				doings_Webview.post(new Runnable() {
		            @Override
		            public void run() {
		            	doings_Webview.loadUrl("javascript:awaitingVerification('0')");
		            }
		        });
				
				ToastUtil.showMessage(TeachOnlineActivity.this, "上传图片成功");
			}else{
				ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			}
			
		}
		// Stores the upload URL, caches the token and then uploads. Any failure ends the flow by
		// closing the dialog and showing a message.
		if (703==respPackage.getNCMDID()) {
			if ( respPackage.getIResult() == 0) {
				TRespGetQiniuUpToken respGetQiniuUpToken = JceUtils.fromJce(
						respPackage.getVecData(),
						TRespGetQiniuUpToken.class);

				if (respGetQiniuUpToken != null) {
					noClearPreHelper.setString("QiNiuUrl",
							respGetQiniuUpToken.getUrl());
					Token = respGetQiniuUpToken.getToken();
					UploadImgs(respGetQiniuUpToken.getToken());
				} else {
					ToastUtil.showMessage(this, "上传图片失败");
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
				}

			} else {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				ToastUtil.showErrorMessageToast(this,
						respPackage.getSMessage());
			}
		}
		// The dialog is closed before the result is checked, so it never stays open past the
		// charge response.
		if (1030==respPackage.getNCMDID()) {
			if (progressDialog!=null) {
				progressDialog.dismiss();
			}
			if ( respPackage.getIResult() == 0) {
				TRespPingPPJosn jsonData = JceUtils.fromJce(
						respPackage.getVecData(),
						TRespPingPPJosn.class);
				if (jsonData!=null&&jsonData.result!=null) {
					
					// Request code 16 sends the payment result back to onActivityResult.
					Intent intent = new Intent(this, PaymentActivity.class);
					intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", jsonData.result);
					startActivityForResult(intent, 16);
				}else{
					ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
				}
			}else{
				ToastUtil.showErrorMessageToast(this, respPackage.getSMessage());
			}
		}
	}
	/**
	 * A timeout or missing network ends any waiting flow. The dialog is closed and a message is
	 * looked up by a tips key, so the page gets no callback in these cases.
	 */
	@Override
	public void onHttpApolloTimeout(THttpPackage httpPackage) {
		super.onHttpApolloTimeout(httpPackage);
		if (progressDialog!=null&&!saveInstance) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000102"));
	}
	@Override
	public void onHttpApolloNetUnavialable(THttpPackage httpPackage) {
		super.onHttpApolloNetUnavialable(httpPackage);
		if (progressDialog!=null&&!saveInstance) {
			progressDialog.dismiss();
		}
		ToastUtil.showMessage(this, TipsUtils.getTips(this, "1000101"));
	}
	/**
	 * Written by PayHelper.pay on the UI thread and read when the payment result returns.
	 */
	String channel;
	
	/**
	 * Compares hosts without regard to letter case, so hosts that differ only in capitals match.
	 * It returns false when either URL is empty or the start URL has no host. A null host on url
	 * does not match either.
	 */
	private boolean isOnStartHost(String url) {
		if (TextUtils.isEmpty(url) || TextUtils.isEmpty(URL)) {
			return false;
		}
		String startHost = Uri.parse(URL).getHost();
		return startHost != null && startHost.equalsIgnoreCase(Uri.parse(url).getHost());
	}
	
	/**
	 * The methods are called by the page's JavaScript off the UI thread. That is why those that
	 * touch views or the WebView hand their work to runOnUiThread or doings_Webview.post.
	 */
	public class PayHelper {
        private Context context;

        public PayHelper(Context c) {
            context = c;
        }

        @JavascriptInterface//只有在4.2及以上版本才可以用
        public void callEx(final String phone) {
        	
        	// Hands the session code to the page only when a session exists and the phone
        	// argument, after trimming, equals the current identity id. Any mismatch answers
        	// CallResult('0').
        	String userId = TeachOnlineActivity.this.getCurrentIdentityId();//当前ID
    		String sessionCode = TeachOnlineActivity.this.mPreHelper.getString("sessioncode", null);
    		
        	if (!TextUtils.isEmpty(userId)&&!TextUtils.isEmpty(sessionCode)&&userId.trim().equals(phone.trim())){
        		doings_Webview.post(new Runnable() {
                    @Override
                    public void run() {
                    	// The current URL is checked again on the WebView thread, so the session
                    	// code reaches only a page on the start URL's host. Pages on other hosts
                    	// get '0'.
                    	if (isOnStartHost(doings_Webview.getUrl())) {
                    		doings_Webview.loadUrl("javascript:CallResult('"+sessionCode+"')");
                    	} else {
                    		doings_Webview.loadUrl("javascript:CallResult('0')");
                    	}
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

        @JavascriptInterface//只有在4.2及以上版本才可以用
        public void alert(String msg) {
        	ToastUtil.showMessage(context, msg);
        }

        /**
         * Opens the image chooser. Its result comes back through onActivityResult with request 0
         * or 3 and starts the upload flow.
         */
        @JavascriptInterface//只有在4.2及以上版本才可以用
        public void photo() {
        	util = new SelectImageUtil(TeachOnlineActivity.this, null);
        	util.doSeletePic(0);
        }
        
        /**
         * Stores the share fields and opens the dialog on the UI thread. An empty imgUrl falls
         * back to the bundled share drawable.
         */
        @JavascriptInterface//只有在4.2及以上版本才可以用
        public void share(final String url,final String title,final String descs,final String imgUrl) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
        	shareTitle = title;
    		shareContent = descs;
    		shareUrl = url;
    		if(TextUtils.isEmpty(imgUrl)){
    			shareUMImage = new UMImage(TeachOnlineActivity.this, R.drawable.share);
    		}else{
    			shareUMImage = new UMImage(TeachOnlineActivity.this, imgUrl);
    		}
        	openShareDialog();
                }
            });
        }
        
        /**
         * The channel is stored before the request is sent, so the result handler can tell a wx
         * failure from other channels.
         */
        @JavascriptInterface//只有在4.2及以上版本才可以用
        public void pay(final long amount, final String channel, final String currency,final String subject, 
        		final String body, final short ordertype, final String orderid) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                	TeachOnlineActivity.this.channel = channel;
                	doGetSendNotice(amount, channel, currency, subject, body, ordertype, orderid);
                }
            });
        }
    }
}
