/*
 * Shows the page named by the "url" extra in a WebView, with a progress bar and a two-minute load
 * timeout. onPageStarted schedules a check on mHandler. If the page is still under 100% progress
 * when that check runs, handleMessage stops loading, hides the WebView and progress bar, and shows
 * an error text with the address. init creates mHandler before initWebview starts loading, because
 * onPageStarted uses it. onDestroy removes any pending check so no view is touched after the
 * activity ends.
 */
package com.raltevia.weixue.activities;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.Timer;

/**
 * view h5 activity
 */
@InjectedActivity
@ContentLayout(value = R.layout.wx_webview_layout)
public class WxWebviewHistoryActivity extends BaseActivity {
	@ViewInject(value = R.id.webview)
	private WebView webView;
	private String url = "";
	@ViewInject(value = R.id.web_progress)
	private ProgressBar pb;
	private Timer timer;
	private Handler mHandler;
	/**
	 * Timeout in milliseconds: 1000 * 120 = 120000, which is two minutes from each page start.
	 */
	private int timeOut = 1000 * 120;
	@ViewInject(value = R.id.web_error_msg)
	private TextView error_msg;
	private Animation animation;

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
		url = getIntent().getStringExtra("url");
		url = StringUtils.formatUrl(url);
		TitleBarUtils.setBackButton("返回", this, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackLa();
			}
		});
		// Created in onCreate, so it is bound to the main looper and its view changes run on the
		// UI thread. handleMessage ignores msg.what and treats any message as a timeout.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				webView.stopLoading();
				webView.setVisibility(View.GONE);
				pb.setVisibility(View.GONE);
				TitleBarUtils.setTitle(WxWebviewHistoryActivity.this, "超时");
				error_msg.setVisibility(View.VISIBLE);
				// Shows the formatted URL so the user can see which address failed.
				error_msg.setText("请检查您的地址:" + url);
				super.handleMessage(msg);
			}
		};
		initWebview();
	}

	/**
	 * init WebView
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void initWebview() {
		WebSettings webSetting = webView.getSettings();
		webSetting.setBuiltInZoomControls(false);
		webSetting.setJavaScriptEnabled(true);
		webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSetting.setDefaultTextEncodingName("UTF-8");
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// The default returns false, so the WebView loads the link itself and it joins the
				// history that onKeyUp walks.
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (timer != null) {
					timer.cancel();
					timer.purge();
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Clearing earlier pending checks leaves one timeout window per page start; for
				// example, a new navigation at 90 s starts a fresh 120 s window.
				mHandler.removeCallbacksAndMessages(null);
				// report a timeout if the page has not finished loading in time
				mHandler.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Progress is read when the check runs; a page that has already reached
						// 100 sends no message.
						if (webView.getProgress() < 100) {
							mHandler.sendEmptyMessage(0x11);
						}
					}
				}, timeOut);
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onFormResubmission(WebView view, Message dontResend, Message resend) {
				// Always re-sends the form data when a POST page reloads, where the default would
				// pass dontResend.
				resend.sendToTarget();
			}
		});

		webView.setWebChromeClient(new WebChromeClient() {

			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				pb.setMax(100);
				// Below 100 the bar is shown and updated. At 100 it is filled, plays the
				// R.anim.brower animation and becomes INVISIBLE, which keeps its layout space,
				// unlike GONE.
				if (newProgress < 100) {
					if (pb.getVisibility() == View.GONE) {
						pb.setVisibility(View.VISIBLE);
					}
					pb.setProgress(newProgress);
				} else {
					pb.setProgress(100);
					animation = AnimationUtils.loadAnimation(WxWebviewHistoryActivity.this, R.anim.brower);
					pb.startAnimation(animation);
					pb.setVisibility(View.INVISIBLE);
				}
				super.onProgressChanged(view, newProgress);
			}

			@Override
			public void onReceivedTitle(WebView view, String title) {
				super.onReceivedTitle(view, title);
				TitleBarUtils.setTitle(WxWebviewHistoryActivity.this, title);
			}
		});
		webView.loadUrl(url);
	}

	/**
	 * goBack
	 */
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Same back handling as a browser: step back through WebView history while possible,
		// otherwise leave through onBackLa.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			} else {
				onBackLa();
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		if (mHandler != null) {
			// A null token removes every pending timeout check and message on this handler.
			mHandler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

}
