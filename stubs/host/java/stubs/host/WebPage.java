package stubs.host;

import android.webkit.WebView;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * Part of the host (listed for every test in robolectric.properties): the phone's web view, with
 * no renderer here. Robolectric's never finishes a page; this one hands the app's WebViewClient the
 * page it was given, as a loaded page: onPageStarted and onPageFinished for the URL loaded.
 */
@Implements(WebView.class)
public class WebPage extends ShadowWebView {

	public WebPage() {
		performSuccessfulPageLoadClientCallbacks();
	}
}
