/*
 * WebView on the Tencent X5 engine that applies the same settings from both constructors and
 * offers a helper for exposing a Java object to page script.
 */
package com.raltevia.weixue_rn.vp.base.h5;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

/**
 * X5内核的WebView：打开js、DOM存储，UA带上App标识，setClass注入给H5调用的对象
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
        initWebViewSettings();
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebViewSettings();
    }

    private void initWebViewSettings() {
        WebSettings settings = getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets pages load local files as well as network resources.
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Appends an app marker to the engine's default agent so pages can tell they run inside
        // this app.
        settings.setUserAgentString(settings.getUserAgentString() + ";weixue-App Android");
    }

    public void setClass(Object interfaceClass, String interfaceName) {
        // A null name skips registration silently; the object is only reachable from script under
        // a non-null name.
        if (interfaceName != null) {
            addJavascriptInterface(interfaceClass, interfaceName);
        }
    }
}
