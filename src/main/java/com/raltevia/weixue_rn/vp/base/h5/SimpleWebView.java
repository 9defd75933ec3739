/*
 * Wraps a platform WebView and a progress bar in a RelativeLayout inflated from view_webview,
 * configures the web view in every constructor and forwards page events to one optional listener.
 * The WebViewClient and WebChromeClient set in initWebViewSet drive the progress bar and decide
 * through goFinish when loading counts as done. They also pass main-frame errors, titles and
 * file-chooser requests to webViewListener. A separate OnScrollChangedCallback receives scroll
 * offsets on API 23+. Callers set the listener and callbacks, then load content through loadUrl,
 * loadData or reload, and setClass exposes Java objects to page scripts.
 */
package com.raltevia.weixue_rn.vp.base.h5;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.raltevia.common.tool.RomUtil;
import com.raltevia.core.tools.WLog;
import com.raltevia.weixue_rn.R;

public class SimpleWebView extends RelativeLayout {

    private static final String failUrl = "file:///android_asset/fail.html";
    private Context mContext;
    private WebView webView;
    private ProgressBar progressBar;//进度条
    private webViewListener mListener;
    /**
     * Set true by onLoadResource and read only at 100% progress on a few ROM and SDK combinations
     * before finish is reported.
     */
    boolean isLoadResource = false;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    private OnScrollChangedCallback mOnScrollChangedCallback;
    public SimpleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();
    }

    public SimpleWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext).inflate(R.layout.view_webview, this);
        webView = findViewById(R.id.view_webView);
        progressBar = findViewById(R.id.view_webview_progress);
        initWebViewSet();
    }

    public SimpleWebView(Context context) {
        super(context);
        this.mContext = context;
        initView();
    }
    private void initWebViewSet() {
      webView.getSettings().setDefaultTextEncodingName("utf-8");
      // Alpha 0 leaves the web view transparent until the page paints its own background.
      webView.setBackgroundColor(Color.argb(0, 0,0,0));
        webView.getSettings().setSupportZoom(true); //是否可以缩放，默认true
        webView.getSettings().setAppCacheEnabled(true);//是否使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//缓存模式
        webView.getSettings().setJavaScriptEnabled(true); //是否使用js，默认false
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true); //显示缩放工具
        webView.getSettings().setDisplayZoomControls(false); //隐藏缩放工具
        webView.getSettings().setLoadWithOverviewMode(true); //自适应屏幕
        // Strictly greater than 21, so mixed http and https content is allowed from API 22 on,
        // while 21 and below keep the platform default.
        if (android.os.Build.VERSION.SDK_INT > 21) {
            WebSettings.class.cast(webView.getSettings())
                    .setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.getSettings().setBlockNetworkImage(false); //解决图片不显示
        // Pages loaded from file URLs may not read other file URLs or cross-origin content, while
        // general file access stays enabled.
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setAllowFileAccess(true);

        String appCacheDir = mContext.getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCacheDir);
        String versionUa = webView.getSettings().getUserAgentString();
        // Appends a fixed marker to the device's default agent, e.g. "<default UA>;weixue-App
        // Android", for every request made from this view.
        webView.getSettings().setUserAgentString(versionUa + ";weixue-App Android");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links go to the system through ACTION_VIEW instead of loading. Every other
                // link loads in this same view with the progress bar shown, and returning true
                // tells WebView the app handled the navigation.
                if(url.startsWith("tel:")) {
                    // 意图：打电话
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getContext().startActivity(intent);
                    return true;
                }
                progressBar.setVisibility(VISIBLE);
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                isLoadResource = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Remeasures the web view with unconstrained specs (size 0, UNSPECIFIED) after
                // each page finishes.
                int w = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                int h = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                webView.measure(w, h);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload also fires for subresources, so only main-frame failures hide the
                // bar and notify the listener. The legacy overload below has no such filter.
                if (!request.isForMainFrame()) {
                    return;
                }
                progressBar.setVisibility(GONE);
                if(mListener != null){
                    mListener.onReceiveError();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                progressBar.setVisibility(GONE);
                if(mListener != null){
                    mListener.onReceiveError();
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
                // At completion, ROMs detected by RomUtil.isOppo on API 23, isVivo on API 27 and
                // isMiui on API 26 report finish only once a resource load was seen. For example,
                // isOppo on API 23 with isLoadResource false skips goFinish, while any other
                // device reports it at once.
                if (newProgress >= 100) {
                    boolean isMiui = RomUtil.isMiui();
                    boolean isVivo = RomUtil.isVivo();
                    if (RomUtil.isOppo() && 23 == Build.VERSION.SDK_INT) {
                        if (isLoadResource) {
                            goFinish();
                        }
                    } else if (isVivo && 27 == Build.VERSION.SDK_INT) {
                        if (isLoadResource) {
                            goFinish();
                        }
                    } else if (isMiui && 26 == Build.VERSION.SDK_INT) {
                        if (isLoadResource) {
                            goFinish();
                        }
                    } else {
                        goFinish();
                    }
                }
            }

             @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Sends page console output to WLog with line number and source id, and the super
                // call keeps the default return value.
                WLog.debug("MyApplication", consoleMessage.message() + " -- From line "
                        + consoleMessage.lineNumber() + " of "
                        + consoleMessage.sourceId());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if(mListener != null){
                    mListener.getTitle(title);
                }
            }

            // Returning true hands filePathCallback to the listener, which must invoke it, with
            // null to cancel, before the page can open a chooser again. mListener has to be set
            // before any page asks for a file.
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mListener.onOpenFile(filePathCallback);
                return true;
            }
        });


        //监听滚动事件
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener exists only from API 23 (M); below that no offsets
            // reach mOnScrollChangedCallback.
            webView.setOnScrollChangeListener(new OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
                    if (mOnScrollChangedCallback != null) {
                        mOnScrollChangedCallback.onScroll(x, y);
                    }
                }
            });
        }
    }


    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    public interface OnScrollChangedCallback {
        void onScroll(int dx, int dy);
    }


    private void goFinish(){
        if(mListener != null){
            mListener.getfinish();
        }
        if (progressBar != null) {
            progressBar.setVisibility(GONE);//加载完网页进度条消失
        }
    }

    public WebView getWebView(){
        return webView;
    }

    /**
     *
     * 加载网址
     */
    public void loadUrl(String url) {
        // Null or empty addresses are ignored rather than passed to WebView.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public void reload() {
        webView.reload();
    }

    public void loadData(String url, String utf8, String notetest) {
        // The three arguments pass through in order as WebView.loadData's data, MIME type and
        // encoding.
        webView.loadData(url,utf8,notetest);
    }

    public void setListener(webViewListener listener){
        mListener = listener;
    }


    /**
     * Implemented by the host. getfinish comes from goFinish, getTitle from onReceivedTitle,
     * onOpenFile from the file chooser and onReceiveError from page load errors.
     */
    public interface webViewListener{
        void getfinish();
        void getTitle(String title);
        void onOpenFile(ValueCallback<Uri[]> filePathCallback);
        void onReceiveError();
    }

    public void setClass(Object interfaceClass, String interfaceName) {
        // A null name skips registration, and any Exception thrown while adding the interface is
        // printed and not rethrown. The object becomes reachable from page scripts under
        // interfaceName.
        if(interfaceName != null) {
            try {
                webView.addJavascriptInterface(interfaceClass, interfaceName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


}
