/*
 * Shows a URL from the intent in a WebView, with a progress bar, a title taken from the page and a
 * timeout that replaces the page with an error message. Each page start arms a delayed check on
 * the Handler. If the page has not reached full progress after timeOut milliseconds, the handler
 * stops loading and shows the error, while onPageFinished clears pending messages. backFlag, set
 * on each finished page, decides whether the back button or key closes the activity or reloads the
 * starting URL. Page JavaScript can also close the activity through an object named forget.
 */
package com.raltevia.weixue.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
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
import com.raltevia.weixue.utils.ShareTypeConstants;

import java.util.Timer;

@InjectedActivity
@ContentLayout(value = R.layout.wx_webview_layout)
public class WxWebviewActivity extends BaseActivity {
    @ViewInject(value = R.id.webview)
    private WebView webView;
    @ViewInject(value = R.id.web_progress)
    private ProgressBar pb;
    @ViewInject(value = R.id.web_error_msg)
    private TextView error_msg;

    private Animation animation;
    /**
     * The normalised starting URL; back actions that do not close the activity reload it.
     */
    private String url = "";
    /**
     * True means back closes the activity; it becomes false when the last finished page's URL
     * contains /help/, and back then reloads url instead.
     */
    private boolean backFlag = true;
    private Handler mHandler;
    /**
     * Milliseconds a page may take before the timeout check runs: 20000, which is 20 seconds.
     */
    private int timeOut = 20000;
    private Timer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @SuppressWarnings("deprecation")
    private void init() {
        url = getIntent().getStringExtra("url");
        url = StringUtils.formatUrl(url);
        TitleBarUtils.setLeftButton("返回", this,
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (backFlag) {
                            onBackLa();
                        } else {
                            webView.loadUrl(url);
                        }
                    }
                });
        TitleBarUtils.setTitle(this, getIntent().getStringExtra("title"));
        String title = getIntent().getStringExtra("title");
        // The feedback button appears only when the title extra contains 反馈; it opens
        // /msa/feedback.php on the configured host with an empty title.
        if (!StringUtils.isEmpty(title) && title.contains("反馈")) {

            TitleBarUtils.setRightButton("反馈", this, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent wxIntent = new Intent();
                    wxIntent.setClass(WxWebviewActivity.this,
                            WxWebviewCookieActivity.class);
                    wxIntent.putExtra("url",
                            ShareTypeConstants.hostUrl
                                    + "/msa/feedback.php");
                    wxIntent.putExtra("title", "");
                    startActivity(wxIntent);
                }
            });
        }
        // 超时后停止加载并显示错误信息
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Any message reaching this handler shows the timeout view; the message's what
                // value is not checked.
                webView.stopLoading();
                webView.setVisibility(View.GONE);
                pb.setVisibility(View.GONE);
                TitleBarUtils.setTitle(WxWebviewActivity.this, "超时");
                error_msg.setVisibility(View.VISIBLE);
                error_msg.setText("请检查您的地址:" + url);
                super.handleMessage(msg);
            }
        };

        initWebview();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebview() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        // Always loads from the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("UTF-8");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps every link navigation inside this WebView rather than handing it to
                // another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Cancels the pending timeout check once a page finishes.
                mHandler.removeCallbacksAndMessages(null);
                if (timer != null) {
                    timer.cancel();
                    timer.purge();
                }
                // For example, finishing a page at host/help/faq sets backFlag to false, so the
                // next back reloads the starting URL.
                backFlag = !url.contains("/help/");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Clears any earlier check, so only the latest page start is timed.
                mHandler.removeCallbacksAndMessages(null);
                mHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // Reports a timeout only if progress is still below 100 when the delay
                        // ends.
                        if (webView.getProgress() < 100)
                            mHandler.sendEmptyMessage(17);
                    }
                }, timeOut);
                super.onPageStarted(view, url, favicon);
            }
        });
        // Exposes remove() to page JavaScript as forget.remove(), which closes the activity.
        webView.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void remove() {
                onBackLa();
            }
        }, "forget");
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                pb.setMax(100);
                // Below 100 the bar is shown and updated; at 100 it plays the brower animation and
                // becomes INVISIBLE, so it keeps its layout space.
                if (newProgress < 100) {
                    if (pb.getVisibility() == View.GONE) {
                        pb.setVisibility(View.VISIBLE);
                    }
                    pb.setProgress(newProgress);
                } else {
                    pb.setProgress(100);
                    animation = AnimationUtils.loadAnimation(
                            WxWebviewActivity.this, R.anim.brower);
                    pb.startAnimation(animation);
                    pb.setVisibility(View.INVISIBLE);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's own title replaces the one taken from the intent.
                TitleBarUtils.setTitle(WxWebviewActivity.this, title);
                super.onReceivedTitle(view, title);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // When backFlag is false, it is reset to true and the starting URL is reloaded, and
            // false is returned without calling super.
            if (backFlag) {
                onBackLa();
            } else {
                backFlag = true;
                webView.loadUrl(url);
                return false;
            }
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // Removes pending timeout checks so that the handler does not touch views after the
            // activity is destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

}
