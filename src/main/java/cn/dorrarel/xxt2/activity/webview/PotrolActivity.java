/*
 * Shows a web page in a WebView, choosing what to load from the WEB_TYPE intent extra. For help,
 * it asks the server for the page address through mConnect and loads it when the reply arrives in
 * onReceived. For user terms and invitation-code rules, it loads the URL passed as the "Value"
 * extra. JavaScript is enabled, and every clicked link stays inside the same WebView.
 */
package cn.dorrarel.xxt2.activity.webview;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.dorrarel.xxt2.R;
import cn.dorrarel.xxt2.activity.setting.pojos.GetHelpDocumentRequest;
import cn.dorrarel.xxt2.activity.setting.pojos.GetHelpDocumentResponse;
import cn.dorrarel.xxt2.framework.BaseActivity;
import cn.dorrarel.xxt2.utils.LogUtil;
import cn.dorrarel.xxt2.utils.StringUtil;
import cn.dorrarel.xxt2.utils.ToastUtil;

import de.tavendo.autobahn.pojos.IResult;

public class PotrolActivity extends BaseActivity {
	public static final String WEB_TYPE = "WEB_TYPE";
	public static final int WEB_HELPER = 0;
	public static final int WEB_USE_TERMS = 1;// 用户使用协议
	public static final int WEB_INVITATION_CODE = 2;// 邀请码规则

	private WebView web;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewWithTop(R.layout.activity_guide);
		web = (WebView) findViewById(R.id.web);
		web.getSettings().setJavaScriptEnabled(true);
		web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		web.setWebViewClient(new MyWebViewClient());

		// A missing WEB_TYPE falls back to WEB_HELPER, so a plain launch shows the help page.
		this.type = getIntent().getIntExtra(WEB_TYPE, WEB_HELPER);
		value = getIntent().getStringExtra("Value");
		switch (type) {
		case WEB_HELPER:
			setTopTitle(R.string.use_help);
			getWebUrl();
			break;
		case WEB_USE_TERMS:
			setTopTitle(R.string.user_agreement);
			// With a null Value, nothing is loaded and the page stays blank.
			if(value != null){
				web.loadUrl(value);
			}
			break;
		case WEB_INVITATION_CODE:
			setTopTitle(R.string.invitation_code);
			String url = getIntent().getStringExtra("Value");
			web.loadUrl(url);
			break;
		default:
			ToastUtil.showMessage(this, R.string.no_web_url);
			break;
		}

	}
	
	/**
	 * type and value are read from the intent in onCreate. type is later sent to the server as
	 * Urltype.
	 */
	int type;
	String value;
	
	class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Loads every link in this same view and returns true, so navigation is not handed to
			// another app.
			view.loadUrl(url);
			return true;
		}
	}
	
	/**
	 * Builds the help-document request with Urltype set to the current type, which is WEB_HELPER
	 * (0) on this path. The reply arrives later, asynchronously, through onReceived.
	 */
	private void getWebUrl() {
		GetHelpDocumentRequest param = new GetHelpDocumentRequest();
		param.Command = 11903;
		param.Type = 1;
		param.Number = StringUtil.getUUID();
		param.Urltype = type;
		mConnect.setDialogText(R.string.request_loading);
		mConnect.writeText(param, this);
	}

	@Override
	public void onReceived(IResult response) {
		if (response instanceof GetHelpDocumentResponse) {
			GetHelpDocumentResponse result = (GetHelpDocumentResponse) response;
			// Only a Result of 0 loads the returned Weburl. Any other result is dropped without a
			// message to the user.
			if (result.Result == 0) {
				LogUtil.warn("document", result.Weburl == null ? "请求路径为空"
						: result.Weburl);
				web.loadUrl(result.Weburl);
			}
		}
	}
}
