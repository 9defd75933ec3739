/*
 * Shows one web page in a WebView after setting a cookie for its URL, and keeps the title bar in
 * step with the page titles. init reads the URL, an optional cookie and an optional user agent
 * from the launching Intent. It then runs initCookieInfo before initWebview, so the cookie is in
 * place before loadUrl makes the first request. Each received title is pushed onto a stack, and
 * the back key pops that stack in step with WebView history. A page script can call remove on the
 * object registered as "forget" to leave the screen through onBackLa.
 */
package com.raltevia.weixue.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.model.ServerInfoImp;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.Stack;

@InjectedActivity
@ContentLayout(value = R.layout.wx_webview_layout)
public class WxWebviewCookieActivity extends BaseActivity{
	/**
	 * Intent extra key for the page address that init reads.
	 */
	public static final String KEY_URL = "url";
	@ViewInject(value = R.id.webview)
	private WebView webView;
	private String url = "";
	private String defineCookie = "";
	private String userAgent = "";
	/**
	 * Holds one entry per received title, with the current page's title on top; it is created in
	 * initWebview, so it exists before any key event reaches onKeyUp.
	 */
	private Stack<String> mWebViewTitleStack;
	ServerInfoImp infoImp;
	CookieManager cookieManager;

	/**
	 * on create
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	/**
	 * init
	 */
	private void init() {
		url = getIntent().getStringExtra(KEY_URL);
		url = StringUtils.formatUrl(url);
		// Both extras are optional: an empty cookie falls back to the stored one, and an empty
		// user agent keeps the WebView default.
		defineCookie = getIntent().getStringExtra("defineCookie");
		userAgent = getIntent().getStringExtra("userAgent");

		TitleBarUtils.setBackButton("返回", this, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackLa();
			}
		});

		TitleBarUtils.setTitle(this, getIntent().getStringExtra("title"));
		// Must run before initWebview so the cookie is already set when loadUrl runs.
		initCookieInfo();
		initWebview();
	}

	/**
	 * 初始化cookie
	 */
	private void initCookieInfo() {
		infoImp = new ServerInfoImp(this);
		// CookieSyncManager.getInstance on the sync line needs this createInstance call first, or
		// it throws IllegalStateException.
		CookieSyncManager.createInstance(this);
		cookieManager = CookieManager.getInstance();
		// When no cookie was passed in, the one stored through ServerInfoImp is used instead.
		if (StringUtils.isEmpty(defineCookie)) {
			defineCookie = infoImp.getCookie();
		}
		// The cookie is bound to the formatted URL, so requests to that address carry it.
		cookieManager.setCookie(url, defineCookie);
		CookieSyncManager.getInstance().sync();
	}

	/**
	 * init WebView
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebview() {
		mWebViewTitleStack = new Stack<String>();
		WebSettings webSetting = webView.getSettings();
		if (!StringUtils.isEmpty(userAgent)) {
			webSetting.setUserAgentString(userAgent);
		}
		webSetting.setBuiltInZoomControls(false);
		webSetting.setJavaScriptEnabled(true);
		// Pages are always fetched from the network and not from the WebView cache.
		webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSetting.setDefaultTextEncodingName("UTF-8");
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading every link in this same WebView and returning true keeps navigation
				// inside the activity; each such load adds a history entry that onKeyUp later
				// walks back through.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});
		// Exposed to page JavaScript under the name "forget", so a script calling forget.remove()
		// closes the screen just as the back button does.
		webView.addJavascriptInterface(new Object() {
			@SuppressWarnings("unused")
			@JavascriptInterface
			public void remove() {
				onBackLa();
			}
		}, "forget");

		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				// The trimmed title is both shown and pushed, so the stack holds exactly what the
				// title bar showed.
				title = title.trim();
				TitleBarUtils.setTitle(WxWebviewCookieActivity.this, title);
				mWebViewTitleStack.push(title);
			}
		});
		webView.loadUrl(url);
	}

	/**
	 * goBack
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Example: after pages A then B the stack is [A, B]; back goes to A, pops B and shows
			// A. If the pop empties the stack, the title is left unchanged.
			if (webView.canGoBack()) {
				webView.goBack();
				if (!mWebViewTitleStack.isEmpty()) {
					mWebViewTitleStack.pop();
					if (!mWebViewTitleStack.isEmpty()) {
						TitleBarUtils.setTitle(this, mWebViewTitleStack.peek());
					}
				}
				return true;
			} else {
				// With no history left, the screen is left through onBackLa, and control still
				// falls through to super.onKeyUp.
				onBackLa();
			}
		}
		return super.onKeyUp(keyCode, event);
	}

}
