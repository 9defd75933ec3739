/*
 * Web page screen whose content depends on an int mode read from the intent extras: Douban
 * authorization (also the default when the extra is missing) or one of two fixed pages. JavaScript
 * is enabled, and every link stays inside the WebView. For Douban, the result comes from a
 * JavaScript alert raised on a page whose URL contains AUTH_SUCCESS_KEYWORD. The alert text is
 * parsed as JSON into an OauthUserInfo and returned with RESULT_OK.
 */
package com.raltevia.weixue.activities.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseActivity;
import com.raltevia.weixue.R;
import com.raltevia.weixue.oauth.model.OauthUserInfo;
import com.raltevia.weixue.utils.ShareTypeConstants;
import com.raltevia.weixue.utils.TitleBarUtils;

import org.json.JSONObject;

/**
 * 类描述：授权
 */
@InjectedActivity
@ContentLayout(R.layout.wx_webview_layout)
public class LoginAuthorizationActivity extends BaseActivity {

    @ViewInject(R.id.webview)
    private WebView webView;

    /**
     * Stays 0 when the intent has no extras at all. That matches no case in setData, so no page is
     * loaded.
     */
    private int intentKey;

    public static final String INTENT_KEY = "intent_key";
    /**
     * Also used by LoginActivity as the request code for startActivityForResult.
     */
    public static final int INTENT_DOUBAN_AUTHORIZE = 1024;
    public static final int INTENT_PRIVACY_POLICY = 10010;
    public static final int INTENT_NETWORK_PROTOCOL = 10086;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        setData();
    }

    private void setData() {
        switch (intentKey) {
            case INTENT_DOUBAN_AUTHORIZE:
                TitleBarUtils.setLeftText(this, "返回");
                webView.loadUrl(ShareTypeConstants.DOUBAN_AUTHORIZE_URL);
                break;
            case INTENT_PRIVACY_POLICY:
                TitleBarUtils.setLeftText(this, "返回");
                webView.loadUrl("http://m.renren.com");
                break;
            case INTENT_NETWORK_PROTOCOL:
                TitleBarUtils.setLeftText(this, "返回");
                webView.loadUrl("http://www.baidu.com/");
                break;
            default:
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        if (getIntent().getExtras() != null) {
            intentKey = getIntent().getExtras().getInt(INTENT_KEY, INTENT_DOUBAN_AUTHORIZE);
        }

        final WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(false);
        // Needed because the Douban result is delivered through a JavaScript alert that onJsAlert
        // handles.
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDefaultTextEncodingName("UTF-8");

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if ("https://www.douban.com/service/auth2/auth".equals(url)) {
                }
                // Each navigation is loaded in this same WebView, and returning true tells the
                // WebView the URL has been handled.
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

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Only alerts from URLs containing the keyword produce a result. Every alert is
                // confirmed at once, so no dialog is shown and the page's script carries on.
                if (url.contains(ShareTypeConstants.AUTH_SUCCESS_KEYWORD)) {
                    setResult(message);
                }
                result.confirm();
                return true;
            }
        });

    }

    /**
     * 豆瓣
     *
     * @param message
     */
    private void setResult(String message) {
        // Maps the alert JSON to a result. Status "200" returns the raw message, "300" returns the
        // server's "message" field, and a missing status returns a parse-error text. Any other
        // status adds no INTENT_KEY extra.
        OauthUserInfo doubanUser = new OauthUserInfo();
        String status = null;
        String resultMessage = null;
        JSONObject json = null;
        try {
            json = new JSONObject(message);

            if (json.has("status")) {
                status = json.getString("status");
            }
            if (json.has("message")) {
                resultMessage = json.getString("message");
            }
            doubanUser = OauthUserInfo.parseAuthJson(json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent();
        intent.putExtra("result", doubanUser);
        if (status == null) {
            intent.putExtra(INTENT_KEY, "解析数据错误");
        } else if ("200".equals(status)) {
            intent.putExtra(INTENT_KEY, message);
        } else if ("300".equals(status)) {
            intent.putExtra(INTENT_KEY, resultMessage);
        }
        // RESULT_OK is sent even for error statuses, so the caller has to judge the outcome from
        // the extras. After that, onBackLa is called.
        setResult(RESULT_OK, intent);
        onBackLa();
    }
}
