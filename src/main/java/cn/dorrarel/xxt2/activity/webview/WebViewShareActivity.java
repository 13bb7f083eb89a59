/*
 * Shows one web page in a WebView with back, forward and refresh buttons and a top-bar share menu,
 * and gives the page a PayHelper JavaScript bridge for sharing, a phone check, photo upload and
 * payment. Results go back to the page as javascript: URLs loaded on the WebView (sharecallback,
 * CallResult, awaitingVerification, callBack). Photo upload runs onActivityResult →
 * doAsyncUpLoadPic → a token request answered in resolveResultData when no Token is cached →
 * UploadImgs → doApplyAuthTeacher → onHttpApolloResponse. Payment runs pay → doGetSendNotice →
 * onHttpApolloResponse, which starts PaymentActivity with request code 16, and its result is
 * handled in onActivityResult. Both chains share progressDialog, which every response, timeout and
 * no-network callback dismisses.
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
import cn.dorrarel.framework.task.AsyncLoadTask;
import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.discovery.ShareDialog;
import cn.dorrarel.xxt2.activity.login.LoginDialog;
import cn.dorrarel.xxt2.activity.notify.pojos.TNoticeMessageCopy;
import cn.dorrarel.xxt2.common.App;
import cn.dorrarel.xxt2.common.Constant;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.framework.net.HttpApolloUtils;
import cn.dorrarel.xxt2.framework.net.JceUtils;
import cn.dorrarel.xxt2.utils.ActivityManagerCommon;
import cn.dorrarel.xxt2.utils.DESUtil;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.SelectImageUtil;
import cn.dorrarel.xxt2.utils.ShareUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.TimeUtil;
import cn.dorrarel.xxt2.utils.TipsUtils;
import cn.dorrarel.xxt2.utils.ToastUtil;
import cn.dorrarel.xxt2.websocket.pojos.QiniuTokenParams;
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

public class WebViewShareActivity extends BaseActivity implements View.OnClickListener {
	 private WebView doings_Webview;
	 private ProgressBar progressBar;
	 /**
	  * Start address from the "Value" extra; its host also decides which later pages get the
	  * PayHelper bridge in shouldOverrideUrlLoading.
	  */
	 private String URL = "";
	 /**
	  * onCreate sets this to 2, the only value the title code checks for.
	  */
	 private int type=0;
	 private TextView titleTv; 
	 private ProgressBar doings_progressbar;
	 private Button web_back,web_go,refresh_img;
	 private RelativeLayout container;
	 private String name;
	 /**
	  * Cached upload token; null until resolveResultData stores one, after which further uploads
	  * skip the token request.
	  */
	 private String Token;
	 /**
	  * Picture to upload; set in onActivityResult and read by UploadImgs.
	  */
	 private String new_pic_path;
	 private WaitingDialog progressDialog;
	 /**
	  * Channel of the last pay call, kept so onActivityResult can tell a "wx" payment apart when
	  * the result is "invalid".
	  */
	 String channel;
	 /**
	  * From the "webview_share_url" extra; when empty, the top-bar share menu ignores every option
	  * except refresh.
	  */
	 String commonShareUrl="";
	 /**
	  * shareTitle, shareContent, shareUrl and shareUMImage are filled by PayHelper.share and read
	  * by openShareDialog.
	  */
	 String shareTitle="";
	 String shareContent="";
	 String shareUrl="";
	 UMImage shareUMImage=null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_webview_share);
		// When "Name" is absent, onReceivedTitle later fills the title from the page.
		String url = getIntent().getStringExtra("Value");
		LogUtil.info("framework", "url=="+url);
		name = getIntent().getStringExtra("Name");
		URL=url;
		type = 2;
		initView();
		initData();
		// Read after initData, which is fine because it is only used when the share menu is
		// clicked.
		commonShareUrl=getIntent().getStringExtra("webview_share_url");
	}
	@SuppressLint("SetJavaScriptEnabled")
	private void initView() {
		hideLeftIconButton();
		setLeftTextButton("关闭");
		showLeftTextButton();
		// The right icon opens openCommonShareDialog through onRightIconButtonClick.
		setRightIconBtnDrawableRight(R.drawable.found_more_selector);
		showRightIconButton();
		titleTv = (TextView) findViewById(R.id.top_bar_titleTv);
		web_back = (Button) findViewById(R.id.web_back);
		web_back.setOnClickListener(this);
		// Back and forward start disabled; onPageFinished enables them once the history allows it.
		web_back.setEnabled(false);
		web_go = (Button) findViewById(R.id.web_go);
		web_go.setOnClickListener(this);
		web_go.setEnabled(false);
		refresh_img = (Button) findViewById(R.id.refresh_img);
		refresh_img.setOnClickListener(this);
		doings_progressbar = (ProgressBar) findViewById(R.id.doings_progressbar);
		progressBar = (ProgressBar) findViewById(R.id.browseImage_progress);
		// 100 matches the range of newProgress passed to onProgressChanged.
		progressBar.setMax(100); 
		doings_Webview = (WebView) findViewById(R.id.doings_Webview);
		doings_Webview.getSettings().setSupportZoom(false);   
		doings_Webview.getSettings().setBuiltInZoomControls(false);
		doings_Webview.setScrollbarFadingEnabled(true);
		doings_Webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		// JavaScript and DOM storage are needed for the page to call PayHelper and receive the
		// javascript: callbacks.
		doings_Webview.getSettings().setJavaScriptEnabled(true);
		doings_Webview.getSettings().setDatabaseEnabled(true); 
		doings_Webview.getSettings().setDomStorageEnabled(true);
		doings_Webview.getSettings().setAllowFileAccess(true); // 设置允许访问文件数据
		doings_Webview.getSettings().setDefaultTextEncodingName("UTF-8"); 
		doings_Webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		container=(RelativeLayout) findViewById(R.id.container);
		// Downloads are handed to whatever app handles ACTION_VIEW for the URL; if none does, the
		// exception is swallowed and nothing is shown.
		doings_Webview.setDownloadListener(new DownloadListener() {

			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype,
					long contentLength) {
				if (url != null)
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri
								.parse(url)));
					} catch (Exception e) {
					}
			}
		});
		
		
	}
	
	@Override
	protected void onRightIconButtonClick(Button right) {
		super.onRightIconButtonClick(right);
		openCommonShareDialog();
	}
	
	@Override
	protected void onLeftTextButtonClick(Button v) {
		// Before closing, opens the chat or the notice screen when the intent carried that
		// serializable message; if both are present, both are opened.
		TBanbanDailyPaperMessage banbanDailyPaperMessage= (TBanbanDailyPaperMessage) getIntent().getSerializableExtra("TBanbanDailyPaperMessage");
		if(banbanDailyPaperMessage!=null){
			ActivityManagerCommon.getScreenManager().toChatActivity(this, banbanDailyPaperMessage);
		}
		TNoticeMessageCopy noticeMessageCopy=(TNoticeMessageCopy) getIntent().getSerializableExtra("TNoticeMessageCopy");
		if(noticeMessageCopy!=null){
			ActivityManagerCommon.getScreenManager().toNoticeInfoActivity(this, noticeMessageCopy);
		}
		//隐藏软件盘
		try {
			 // If no view has focus the call throws; the catch prints it and closing still goes
			 // ahead.
			 InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			 Thread.sleep(100);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		
		finish();
		overridePendingTransition(R.anim.fade_in, R.anim.pull_top_out);	
	}
	
	@Override
	public void onBackPressed() {
		// The back key walks the page history first and only finishes the activity when there is
		// nothing to go back to.
		if (doings_Webview.canGoBack()) {
			doings_Webview.goBack();
		} else {
			finish();
			overridePendingTransition(R.anim.fade_in, R.anim.pull_top_out);
		}
	}
	
	@Override
	protected void onLeftIconButtonClick(Button left) {		
		//隐藏软件盘
		try {
			 // Same keyboard hiding as the close button, then the base class handles the click.
			 InputMethodManager imm =(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			 imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			 Thread.sleep(100);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		super.onLeftIconButtonClick(left);
		overridePendingTransition(R.anim.fade_in, R.anim.pull_top_out);
	}

	
	
	

	private void initData() {
		if(type==2){
			 titleTv.setText(name);
		}
		doings_Webview.setWebViewClient(new WebViewClient() {
            // Every link is loaded in this same WebView, and returning true keeps the system from
            // opening another app. The bridge is removed, then added back only when the link's
            // host equals the host of URL, ignoring case; for example, with URL on a.example, a
            // link to b.example loads without PayHelper.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                doings_progressbar.setVisibility(View.VISIBLE);
            	refresh_img.setVisibility(View.GONE);
            	view.loadUrl(url);
            	view.removeJavascriptInterface(PayHelper.class.getSimpleName());
            	String host = Uri.parse(url).getHost();
            	// 其他站点的页面不给 PayHelper
            	if (host != null && !TextUtils.isEmpty(URL) && host.equalsIgnoreCase(Uri.parse(URL).getHost())) {
            		view.addJavascriptInterface(new PayHelper(WebViewShareActivity.this), PayHelper.class.getSimpleName());  
            	}
                return true;
            }

            
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            // Ends the loading state and sets the icon, enabled state and text colour of back and
            // forward from the current history.
            public void onPageFinished(WebView view, String url) {
            	super.onPageFinished(view, url);
            	doings_progressbar.setVisibility(View.INVISIBLE);
                refresh_img.setVisibility(View.VISIBLE);
                if(doings_Webview.canGoBack()){
            			 web_back.setCompoundDrawablesWithIntrinsicBounds(R.drawable.btn_web_back_selector, 0, 0, 0);  
            			 web_back.setEnabled(true);
            			 web_back.setTextColor(R.drawable.btn_web_text_selector); 
            		 }else {
            			 web_back.setCompoundDrawablesWithIntrinsicBounds(R.drawable.mall_icon2_s, 0, 0, 0);  
            			 web_back.setEnabled(false);
            			 web_back.setTextColor(Color.rgb(205,205,207)); 
            		 }
                 if(doings_Webview.canGoForward()){
                			 web_go.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.btn_web_go_selector, 0);  
                			 web_go.setEnabled(true);
                			 web_go.setTextColor(R.drawable.btn_web_text_selector); 
                 }else {
                			 web_go.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.mall_icon3_s, 0);  
                			 web_go.setEnabled(false);
                			 web_go.setTextColor(Color.rgb(205,205,207)); 
                	 }
            }

            

           
            public void onReceivedError(WebView view, int errorCode,
                    String description, String failingUrl) {
            	// A failed load also ends the loading state so refresh can be pressed again.
            	doings_progressbar.setVisibility(View.INVISIBLE);
                refresh_img.setVisibility(View.VISIBLE);
                // tmast 开头的链接交给外部应用打开
                if (!TextUtils.isEmpty(failingUrl) && failingUrl.startsWith("tmast")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse(failingUrl)));
                    } catch (Exception e) {
                        ToastUtil.showErrorMessageToast(
                        		WebViewShareActivity.this, "你的手机当前不支持高速下载，请使用普通下载");
                    }
                }
            }

           

        });
		doings_Webview.setWebChromeClient(new WebChromeClient() {

			

			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the bar hides; any lower value shows it again, so the next load brings it
				// back.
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
				// The page title is used only while no name is set: with no "Name" extra, the
				// first title "X" becomes name and the title bar, and later pages keep "X".
				if(type == 2){
					if (TextUtils.isEmpty(name)){
						name = title;
						titleTv.setText(title);
					}
				}
			}

            
		});
		// Loading comes last so both clients are set before the first page starts.
		loadData(this);
	}

	public void loadData(Context context){
		// The first page always gets the bridge, named by the class's simple name, the same name
		// shouldOverrideUrlLoading removes and re-adds.
		doings_Webview.loadUrl(URL);
		 //增加Js交互
		doings_Webview.addJavascriptInterface(new PayHelper(context), PayHelper.class.getSimpleName());  
		doings_progressbar.setVisibility(View.VISIBLE);
		refresh_img.setVisibility(View.GONE);
		
	}
	
	@Override
	public void onClick(View v) {
		// Each navigation shows the spinner and hides refresh until onPageFinished or
		// onReceivedError reverses it.
		switch (v.getId()) {
		case R.id.web_back:
			 if(doings_Webview.canGoBack()){
				 doings_progressbar.setVisibility(View.VISIBLE);
	        	 refresh_img.setVisibility(View.GONE);
				 doings_Webview.goBack();
			 }
			 break;
		case R.id.web_go:
			 if(doings_Webview.canGoForward()){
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
		}
	}

	
	
	
	// 执行分享回调 type 
	 //wx: 微信聊天, pyq: 微信朋友圈, qq: qq
	void shareCallback(final String type){
	    	// Posting runs loadUrl on the WebView's thread whatever thread calls this; type is
	    	// placed inside quotes, and only the fixed values wx, pyq and qq are passed.
	    	doings_Webview.post(new Runnable() {
	    		@Override
				public void run() {
	    			doings_Webview.loadUrl("javascript:sharecallback('"+type+"')");
	    		}
	    	});
	    }
	
	
	 /**
	  * Both methods are empty, so the share result is not reported; shareCallback is called right
	  * after the share starts, not when it ends.
	  */
	 SocializeListeners.SnsPostListener   snsPostListener 
	 =new SocializeListeners.SnsPostListener() {
		    @Override
		    public void onStart() {
		    }

		    @Override
		    public void onComplete(SHARE_MEDIA share_media, int eCode, SocializeEntity socializeEntity) {
		    }
		};	
	/**
	 * Share menu for page-supplied data from PayHelper.share; each option appends its own source
	 * number to shareUrl, e.g. "x?a=1" becomes "x?a=1&source=1&clienttype=2" for the chat share,
	 * so shareUrl is expected to already have a query string.
	 */
	private void openShareDialog(){
		ShareDialog dialog=new ShareDialog(WebViewShareActivity.this, new ShareDialog.ShareListener() {	
			@Override
			public void onClick(int id) {
				switch (id) {
				case R.id.img_wechat: // 微信
					// A missing client only shows a toast and returns, so the page gets no
					// sharecallback.
					if (!ShareUtil.isWeChatClientInstalled(WebViewShareActivity.this)) {
						ToastUtil.showMessage(WebViewShareActivity.this, "微信未安装");
						return;
					}
					shareUrl+="&source=1&clienttype=2";
					ShareUtil.toWeChat(WebViewShareActivity.this,
							shareTitle, shareContent,
							shareUrl, shareUMImage,
							snsPostListener);
					shareCallback("wx");
					break;
				case R.id.img_qq: // QQ
					if (!ShareUtil.isQQClientInstalled(WebViewShareActivity.this)) {
						ToastUtil.showMessage(WebViewShareActivity.this, "QQ未安装");
						return;
					}
					shareUrl+="&source=3&clienttype=2";
					ShareUtil.toQQ(WebViewShareActivity.this,
							shareTitle, shareContent,
							shareUrl,  shareUMImage,
							snsPostListener);
					shareCallback("qq");
					break;
				case R.id.img_qq_friends: // 朋友圈
					if (!ShareUtil.isWeChatClientInstalled(WebViewShareActivity.this)) {
						ToastUtil.showMessage(WebViewShareActivity.this, "微信未安装");
						return;
					}
					shareUrl+="&source=2&clienttype=2";
					ShareUtil.toWeChatCircle(
							WebViewShareActivity.this, shareTitle,
							shareContent, shareUrl, shareUMImage,
							snsPostListener);
					shareCallback("pyq");
					break;
				case R.id.img_link: 
					// Copying the link appends source 0 and calls no page callback.
					shareUrl+="&source=0&clienttype=2";
					StringUtil.CopeText(WebViewShareActivity.this, shareUrl);
					ToastUtil.showMessage(WebViewShareActivity.this, "链接已复制");
					break;
				case R.id.img_refresh: // 刷新
					doings_progressbar.setVisibility(View.VISIBLE);
					refresh_img.setVisibility(View.GONE);
					doings_Webview.reload();
					break;
				}				
			}
		});
		// Refresh is hidden in this menu, so the img_refresh case is normally not reached.
		dialog.hideRefresh();
		dialog.show();
	}
	private void openCommonShareDialog(){
		ShareDialog dialog=new ShareDialog(WebViewShareActivity.this, new ShareDialog.ShareListener() {	
			@Override
			public void onClick(int id) {
				// With no commonShareUrl only refresh does anything.
				if (TextUtils.isEmpty(commonShareUrl)&&id != R.id.img_refresh) {
					return;
				}
				String url=null;
				switch (id) {
				case R.id.img_wechat: // 微信
					if (!ShareUtil.isWeChatClientInstalled(WebViewShareActivity.this)) {
						ToastUtil.showMessage(WebViewShareActivity.this, "微信未安装");
						return;
					}
					 // The source numbers passed here (1, 3, 2, 0) are the same ones
					 // openShareDialog appends. The title comes from the title bar, the built URL
					 // serves as both content and link, and no image is sent.
					 url=Constant.Share.getCommonShareUrl(commonShareUrl, 1);
					ShareUtil.toWeChat(WebViewShareActivity.this,
							titleTv.getText().toString(), url,
							url, null,
							snsPostListener);
					break;
				case R.id.img_qq: // QQ
					if (!ShareUtil.isQQClientInstalled(WebViewShareActivity.this)) {
						ToastUtil.showMessage(WebViewShareActivity.this, "QQ未安装");
						return;
					}
					 url=Constant.Share.getCommonShareUrl(commonShareUrl, 3);
					ShareUtil.toQQ(WebViewShareActivity.this,
							titleTv.getText().toString(), url,
							url, null,
							snsPostListener);
					break;
				case R.id.img_qq_friends: // 朋友圈
					if (!ShareUtil.isWeChatClientInstalled(WebViewShareActivity.this)) {
						ToastUtil.showMessage(WebViewShareActivity.this, "微信未安装");
						return;
					}
					 url=Constant.Share.getCommonShareUrl(commonShareUrl, 2);
					ShareUtil.toWeChatCircle(
							WebViewShareActivity.this, titleTv.getText().toString(),
							url, url,null,
							snsPostListener);
					break;
				case R.id.img_link: 
					url=Constant.Share.getCommonShareUrl(commonShareUrl, 0);
					StringUtil.CopeText(WebViewShareActivity.this, url);
					ToastUtil.showMessage(WebViewShareActivity.this, "链接已复制");
					break;
				case R.id.img_refresh: // 刷新
					doings_progressbar.setVisibility(View.VISIBLE);
					refresh_img.setVisibility(View.GONE);
					doings_Webview.reload();
					break;
				}				
			}
		});
		dialog.show();
	}
	 
	/**
	 * Bridge object that page JavaScript calls as PayHelper.name(...). These methods run on a
	 * WebView thread, not the UI thread, so UI work is posted to the WebView or run through
	 * runOnUiThread.
	 */
	public class PayHelper {  
        private Context context;  
          
        public PayHelper(Context c) {  
            context = c;  
        }  
          
        @JavascriptInterface  
        public void alert(String msg) {  
            ToastUtil.showMessage(context, msg);
        }  
        
        @JavascriptInterface  
        public void callEx(String phone) {  
        	// Compares the trimmed phone with the trimmed current identity id; on a match the
        	// page's CallResult gets the DES-encoded current time, otherwise '0'.
        	DESUtil des=new DESUtil();
        	TimeUtil time=new TimeUtil(WebViewShareActivity.this);
        	final String enCodeTime=des.getDES(time.getTime()+"");
        	if(getCurrentIdentityId().trim().equals(phone.trim())){
	        	doings_Webview.post(new Runnable() {
		    		@Override
					public void run() {
		    			String url="javascript:CallResult('"+enCodeTime.trim()+"')";
		    			doings_Webview.loadUrl(url);
		    		}
		    	});
        	}else{ 
        		doings_Webview.post(new Runnable() {
		    		@Override
					public void run() {
		    			String url="javascript:CallResult('0')";
		    			doings_Webview.loadUrl(url);
		    		}
		    	});
        	}          	
        }  
        
        @JavascriptInterface  
        public void photo() { 
        	// The picker's result comes back in onActivityResult, where a RESULT_OK with an image
        	// path starts the upload chain.
        	util = new SelectImageUtil(WebViewShareActivity.this, null);
			util.doSeletePic(0);   	
        }  
        
        @JavascriptInterface
        public void share(String url,String title,String  descs,String  imgUrl) {
        	shareTitle=title;
        	shareContent=descs;
        	shareUrl=url;
        	// An empty imgUrl falls back to the bundled share drawable.
        	if(TextUtils.isEmpty(imgUrl)){
        		shareUMImage=new UMImage(WebViewShareActivity.this, R.drawable.share);
        	}else{
        		shareUMImage=new UMImage(WebViewShareActivity.this, imgUrl);
        	}
        	openShareDialog();
        }
        
        @JavascriptInterface
        public void pay(final long amount, final String channel, final String currency, final String subject, final String body, final short ordertype, final String orderid) {
        	// Switches to the UI thread because doGetSendNotice shows a dialog; channel is stored
        	// first so the payment result can be read against it.
        	runOnUiThread(new Runnable() {
      		  @Override
      		  public void run() {
					WebViewShareActivity.this.channel=channel;
      			    doGetSendNotice(amount,channel,currency,subject,body,ordertype,orderid);
      		  }
      		 });          	
        	
        }
        
    }	
	@Override
	protected void onPause() {
		super.onPause();
        // Keeps the WebView's pause and resume in step with the activity.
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
		//先将 WebView 从父容器中移除，再销毁
		container.removeView(doings_Webview);
		doings_Webview.destroy();
	}

	/**
	 * Holds the image picker created by PayHelper.photo.
	 */
	public SelectImageUtil util;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		
		// Only RESULT_OK is handled; any other result code leaves the page without a callback.
		if(resultCode==RESULT_OK){
			switch (requestCode) {
			case 0:
				// Request code 0 takes the path stored on App, code 3 takes the "path" extra;
				// either starts the upload when the path is not empty.
				new_pic_path =  ((App) getApplication()).getImgpath();
				if (!TextUtils.isEmpty(new_pic_path)) {
					doAsyncUpLoadPic();
				}
				break;
			case 3:
					new_pic_path = data.getExtras().getString("path");
					if (!TextUtils.isEmpty(new_pic_path)) {
						doAsyncUpLoadPic();
					}
				break;
			// 16 is the request code onHttpApolloResponse uses for PaymentActivity. "success"
			// gives callBack('true'), "cancel" does nothing, "invalid" with channel "wx" shows a
			// dialog, and anything else gives callBack('false').
			case 16:
				String str = data.getExtras().getString("pay_result");
			    if("success".equals(str)){
			    	doings_Webview.post(new Runnable() {
						@Override
						public void run() {
							doings_Webview.loadUrl("javascript:callBack('true')");
						}
					});
			
	             } else if("cancel".equals(str)){
	    
	             } else if("wx".equals(channel) && "invalid".equals(str)){
		            NotiDialog dialog = new LoginDialog(this).showDialog("", "您尚未安装微信", "取消", "确定");
		    	    dialog.setNegativeListener(null);
		    	    dialog.setPositiveListener(new View.OnClickListener() {
		    	    	@Override
		    	    	public void onClick(View v) {
		    	    	}
		    	      });
	             }else{
	            	 doings_Webview.loadUrl("javascript:callBack('false')");
	             }			
			break;
		}	   
	  }
	}
	
	/**
	 * Checked before progressDialog is shown or dismissed; in this class only its initializer
	 * assigns it.
	 */
	private boolean saveInstance=false;
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores true under "TeachOnlineActivity_onSaveInstanceState" in mPreHelper.
		this.mPreHelper.setBoolean("TeachOnlineActivity_onSaveInstanceState", true);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}
	private void doAsyncUpLoadPic() {
		// Without a cached token, the upload waits for resolveResultData; with one, it starts at
		// once.
		if (Token == null) {
			GetQniuToken();
		} else {
			UploadImgs(Token);
		}

		// A new waiting dialog is made on every call and replaces the field the callbacks dismiss.
		progressDialog = new WaitingDialog(WebViewShareActivity.this,R.style.cancel_dialog_style,"正在上传图片");
		if(!progressDialog.isShowing()&&!saveInstance){
			progressDialog.show();
		}
		
	}
	/**
	 * Returns the first address that is IPv4 and not loopback, in the order the interfaces are
	 * listed, so IPv6 and loopback entries are skipped; "" when none is found or listing throws.
	 * Used as the client IP in the payment request.
	 */
	public static String getPhoneIp() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface
					.getNetworkInterfaces(); en.hasMoreElements();) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf
						.getInetAddresses(); enumIpAddr.hasMoreElements();) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()
							&& inetAddress instanceof Inet4Address) {
						return inetAddress.getHostAddress().toString();
					}
				}
			}
		} catch (Exception e) {
		}
		return "";
	}
	private void GetQniuToken() {
		QiniuTokenParams params = new QiniuTokenParams();
		// The token reply arrives asynchronously in resolveResultData.
		AsyncLoadTask task = new AsyncLoadTask(WebViewShareActivity.this, false, false);
		task.setPriorityHostName("http://app-api.example/index.php/api/app/getqntoken");
		task.execute(params);
	}

	@Override
	public void resolveResultData(IResult aData) {
		// Only token results are handled here. Result 0 stores ImgUrl under "QiNiuUrl", caches
		// Token and uploads; any other result shows a failure toast and dismisses the dialog.
		if (aData instanceof QiniuTokenResult) {
			QiniuTokenResult result = (QiniuTokenResult) aData;
			if (result != null) {
				if (result.Result == 0) {
					LogUtil.debug("zwh", "七牛Token获取成功");
					LogUtil.debug("zwh", "七牛Token:" + result.ImgUrl);
					noClearPreHelper.setString("QiNiuUrl",result.ImgUrl);
					Token=result.Token;
					UploadImgs(result.Token);
				} else {
					ToastUtil.showMessage(WebViewShareActivity.this, "上传图片失败");
					if(progressDialog!=null){
						progressDialog.dismiss();
					}
				}
			}
		}
	}
	
	private void UploadImgs(String token) {
		// The file name becomes the upload key, e.g. "/x/y/a.jpg" is stored as "a.jpg", and the
		// same key is passed on to doApplyAuthTeacher.
		final String path = new_pic_path;
		final File file = new File(path);
		if (!file.exists()) {
			ToastUtil.showMessage(this, "上传图片失败");
			if(progressDialog!=null){
				progressDialog.dismiss();
			}
			return;
		}
		final String key = file.getName();
		UploadManager uploadManager = new UploadManager();
		uploadManager.put(file, key, token, new UpCompletionHandler() {
			@Override
			public void complete(String key, ResponseInfo info,JSONObject response) {
				// A successful upload sends the key to the server; a failure ends the chain with a
				// toast and dismisses the dialog.
				if (info.isOK()) {
					LogUtil.debug("qiniu", "上传OK key=" + key);
					LogUtil.debug("qiniu", "上传OK response=" + response);
					doApplyAuthTeacher(key);
				} else {
					ToastUtil.showMessage(WebViewShareActivity.this,"上传图片失败");
					if(progressDialog!=null){
						progressDialog.dismiss();
					}
				}
			
			}
		}, null);
	}
	private void doApplyAuthTeacher(String pic) {
		// Sends command 329 with the current identity id and the uploaded key; the package id is a
		// random UUID's hash, and the reply comes to onHttpApolloResponse.
		TReqApplyAuthTeacher reqApplyAuthTeacher = new TReqApplyAuthTeacher(
				getCurrentIdentityId(), pic);
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(
				329,
				reqApplyAuthTeacher, UUID.randomUUID().hashCode(),
				createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(WebViewShareActivity.this,
				"http://apollo-gateway.example:80/httpclass", httpPackage, this);
	}
	
	
	void doGetSendNotice(long amount,String channel,String currency,String subject,String body,short ordertype,String orderid) {
		// Reuses an existing waiting dialog rather than making a new one, so its text may still be
		// the upload text.
		if (progressDialog == null) {
			progressDialog = new WaitingDialog(
					WebViewShareActivity.this,R.style.cancel_dialog_style,"正在发送");
		}
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		// The page's payment fields plus this device's IP form the inner request; the outer one
		// adds the stored "Name" with the other fields left empty or zero, and is sent as command
		// 1030.
		TReqPingPPChargeCreate reqPingPPChargeCreate=new TReqPingPPChargeCreate(amount,channel, currency, getPhoneIp(), subject,body, ordertype, orderid);
		TReqBanbanChargeCreate reqBanbanChargeCreate=new  TReqBanbanChargeCreate(reqPingPPChargeCreate,
				 mPreHelper.getString("Name", ""), "", (short)0,"", "", "", "", "", "", "");
		THttpPackage httpPackage = HttpApolloUtils.createHttpPackage(1030, reqBanbanChargeCreate,
				UUID.randomUUID().hashCode(), createTHttpPackageCommonParams());
		HttpApolloUtils.sendHttpApolloRequest(WebViewShareActivity.this,
				"http://apollo-gateway.example:80/paymentproxy", httpPackage, this);
	}
	
	@Override
	public void onHttpApolloResponse(TRespPackage aRespPackage,
			THttpPackage aHttpPackage) {
		super.onHttpApolloResponse(aRespPackage, aHttpPackage);
		// Every reply dismisses the waiting dialog before the command is checked.
		if(progressDialog!=null && !saveInstance){
			progressDialog.dismiss();
		}
		
		// On result 0 the page's awaitingVerification('0') is called and a success toast shown;
		// otherwise the server message is shown.
		if(329==aRespPackage.getNCMDID()){//老师上传证书
			if (aRespPackage.getIResult() == 0) {
				doings_Webview.post(new Runnable() {
					@Override
					public void run() {
						doings_Webview.loadUrl("javascript:awaitingVerification('0')");
					}
				});
				ToastUtil.showMessage(WebViewShareActivity.this, "上传图片成功");
			} else {
				ToastUtil.showErrorMessageToast(
						WebViewShareActivity.this, aRespPackage.getSMessage());
			}
		}
		
		if(1030==aRespPackage.getNCMDID()){
			if(progressDialog!=null)progressDialog.dismiss();
			if (aRespPackage.getIResult() == 0) {
				// The reply data is decoded as TRespPingPPJosn; its result string is passed as the
				// charge extra to PaymentActivity, whose outcome comes back under request code 16.
				TRespPingPPJosn result  = JceUtils.fromJce(aRespPackage.getVecData(), TRespPingPPJosn.class);
	            if(result!=null&&result.result!=null){
	            		Intent intent = new Intent(WebViewShareActivity.this, PaymentActivity.class);  
		        	    intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", result.result);  		
		        	    startActivityForResult(intent, 16);
	            }else{
	            	 ToastUtil.showErrorMessageToast(WebViewShareActivity.this, aRespPackage.getSMessage());
	             }
			} else {
				ToastUtil.showErrorMessageToast(WebViewShareActivity.this, aRespPackage.getSMessage());
			}
		}
		
	}
	
	@Override
	public void onHttpApolloTimeout(THttpPackage aHttpPackage) {
		super.onHttpApolloTimeout(aHttpPackage);
		if(progressDialog!=null && !saveInstance){
			progressDialog.dismiss();
		}
		// A timeout shows the tip for key "1000102" after dismissing the waiting dialog.
		ToastUtil.showMessage(WebViewShareActivity.this,TipsUtils.getTips(WebViewShareActivity.this, "1000102"));
	}

	@Override
	public void onHttpApolloNetUnavialable(THttpPackage aHttpPackage) {
		super.onHttpApolloNetUnavialable(aHttpPackage);
		if(progressDialog!=null && !saveInstance){
			progressDialog.dismiss();
		}
		// No network shows the tip for key "1000101" after dismissing the waiting dialog.
		ToastUtil.showMessage(WebViewShareActivity.this,TipsUtils.getTips(WebViewShareActivity.this, "1000101"));
	}
}
