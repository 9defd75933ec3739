/*
 * Shows a web page, whose address comes from the starting intent, in a WebView with a custom
 * action bar title and a popup menu of page actions (refresh, search, recommend, share, copy link,
 * report). Page script talks to a bridge object registered under JS_INTEFRACE. The bridge's
 * listeners switch menu items on and off. The share URL, title, image, id and type it holds become
 * the payload that onActivityResult sends through ServiceApi after a child activity returns.
 * Same-host links stay in the WebView and reset that bridge state. Other hosts go to an external
 * app, and tel: links go to the dialer. Received titles are stacked so back navigation can restore
 * the previous one, and fullscreen video is shown by swapping the WebView for a separate
 * container.
 */
package com.raltevia.weixue.activities.schm;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltazo.net.http.params.RequestParams;
import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.share.SelectShareSysActivity;
import com.raltevia.weixue.activities.share.ShareCreateTextActivity;
import com.raltevia.weixue.entity.ServiceJsInterfaceImpl;
import com.raltevia.weixue.entity.ServiceLinkInfo;
import com.raltevia.weixue.entity.ServicePageDelegate;
import com.raltevia.weixue.entity.ServiceShareRequestParam;
import com.raltevia.weixue.entity.model.ServerInfoImp;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.schm.ServiceApi;
import com.raltevia.weixue.utils.UserManager;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.ToastUtils;
import com.raltevia.weixue.utils.ClipboardUtil;
import com.raltevia.weixue.utils.ShareTypeConstants;

import java.util.Arrays;
import java.util.List;
import java.util.Stack;

/**
 * 服务链接内容。
 */
public class ServiceWebViewActivity extends BaseActivity implements ServicePageDelegate {

    /**
     * Intent extra holding a plain URL string; it is read only when the extras lack
     * KEY_SERVICE_LINK.
     */
    public static final String KEY_URL = "simpleUrl";

    /**
     * Extra holding a serialized ServiceLinkInfo whose jump_url takes precedence over KEY_URL.
     */
    public static final String KEY_SERVICE_LINK = "ServieLink";
    public static final String KEY_SERVICE_ID = "ServieID";
    /**
     * The title and photo keys are written into the share editor's intent by shareToWeiXue.
     */
    public static final String KEY_SERVICE_LINK_TITLE = "ServieLinkTitle";
    public static final String KEY_SERVICE_LINK_PHOTO = "ServieLinkPhoto";
    /**
     * Key under which the share editor returns a serialized ServiceShareRequestParam.
     */
    public static final String KEY_SHARE_PARAM = "sharelinkParam";

    /**
     * Request codes that tell onActivityResult which of the three child activities returned.
     */
    public static final int REQUEST_SELECT_FRIEDNS = 101;
    public static final int REQUEST_SHARE_WEIXUE = 103;
    public static final int REQUEST_REPORT_LINK = 104;

    /**
     * Offset in pixels for showAsDropDown: the popup is shifted 8 left and 8 down from the options
     * button's bottom-left corner.
     */
    private static final int OFFSET_POPUPWINDOW = 8;

    /**
     * Global name under which page script sees the bridge object.
     */
    public static final String JS_INTEFRACE = "WeiXueJS";

    WebView mWebView;
    ProgressBar mProgressHtml;

    /**
     * Bridge object; its listeners change menu visibility, and its public share fields are read
     * when sharing, recommending or reporting.
     */
    private ServiceJsInterfaceImpl mServiceJsInterfaceImpl;
    private PopupWindow mPopupWindow;

    private ImageButton mOptionsButton;
    private Button mSearchMenuItem;
    private Button mCopyMenuItem;
    private Button mShareMenuItem;
    private Button mRecommendMenuItem;
    private Button mReportMenuItemButton;

    private CustomWebViewClient mWebViewClient;
    private CustomChromeClient mChromeClient;

    private FrameLayout mVideoViewContainer;

    /**
     * Titles from the page, pushed on every title callback and popped on in-page back navigation.
     */
    private Stack<String> mWebViewTitleStack;

    TextView mTitle;
    /**
     * URL of the last page that started loading; refresh and copy do nothing while it is null.
     */
    private String mCurrentUrl;

    private ServiceApi mServiceApi;

    /**
     * Puts the URL under KEY_URL, so getIntentUrl uses it only when no KEY_SERVICE_LINK extra is
     * present.
     */
    public static void gotoActivity(Context context, String webUrl) {
        Intent intent = new Intent(context, ServiceWebViewActivity.class);
        intent.putExtra(KEY_URL, webUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any setup exception, including the one loadReceivedLink throws for a missing URL, shows
        // a toast and closes the activity.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_service_webview);

            mServiceApi = new ServiceApi(this);

            mWebViewTitleStack = new Stack<String>();

            mVideoViewContainer = (FrameLayout) findViewById(R.id.service_web_view_container);
            mWebView = (WebView) findViewById(R.id.webview_service_activity);
            mProgressHtml = (ProgressBar) findViewById(R.id.progress_service_activity);

            // Order matters: these two create mTitle, mOptionsButton and the menu buttons, which
            // initWebView's listeners and hideOptionalMenuItem touch. Loading comes last so
            // cookies, clients and the bridge are in place before the first request.
            initActionBar();
            initPopupOptions();

            initWebView();
            hideOptionalMenuItem();
            loadReceivedLink();
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(this, "传递过来的链接不正确");
            finish();
        }
    }


    /**
     * 加载传递过来的链接
     */
    private void loadReceivedLink() {
        // Null means the extras were missing, held neither key, or failed to parse; the exception
        // below is caught in onCreate.
        String webUrl = getIntentUrl();
        if (webUrl == null) {
            throw new IllegalArgumentException("传递过来的链接不正确");
        }
        loadUrl(webUrl);
    }

    private void initActionBar() {
        ActionBar actionBar = getActionBar();
        View view = LayoutInflater.from(this).inflate(
                R.layout.actionbar_service_webview, null);
        mTitle = (TextView) view.findViewById(R.id.title_actionbar_service_webview);
        Button back = (Button) view.findViewById(R.id.back_actionbar_service_webview);
        mOptionsButton = (ImageButton) view.findViewById(R.id.options_actionbar_service_webview);

        ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        // Setting only DISPLAY_SHOW_CUSTOM clears the other display options, so only the inflated
        // layout is shown.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(view, layoutParams);

        // This button closes the activity outright, whereas hardware back first steps through
        // WebView history.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mOptionsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleOptions();
            }
        });
    }

    /**
     * 初始化弹出窗口
     */
    private void initPopupOptions() {
        // Each menu action method calls setOptionsVisible(false) itself, so the popup closes after
        // any item is chosen.
        mPopupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View popupView = LayoutInflater.from(this).inflate(R.layout.popup_menu_service_webview,
                null);
        mPopupWindow.setContentView(popupView);
        popupView.findViewById(R.id.refresh_service_menu_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshHtml();
            }
        });
        // Search, recommend, share and report are kept as fields because they are hidden per page
        // and re-enabled by bridge callbacks; refresh and copy always stay visible.
        mSearchMenuItem = (Button) popupView.findViewById(R.id.search_service_menu_item);
        mSearchMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchMall();
            }
        });
        mRecommendMenuItem = (Button) popupView.findViewById(R.id.recommend_service_menu_item);
        mRecommendMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recommendToFriends();
            }
        });

        mShareMenuItem = (Button) popupView.findViewById(R.id.share_service_menu_item);
        mShareMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareToWeiXue();
            }
        });

        mCopyMenuItem = (Button) popupView.findViewById(R.id.copy_service_menu_item);
        mCopyMenuItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                copyLink();
            }
        });

        mReportMenuItemButton = (Button) popupView.findViewById(R.id.report_service_menu_item);
        mReportMenuItemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reportHtml();
            }
        });
    }

    /**
     * 将用户的身份信息写入cookie
     */
    private void initCookieInfo() {
        ServerInfoImp serverInfoImp = new ServerInfoImp(this);

        // The sync manager has to exist before sync() is called below.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        // Clears every cookie in the WebView store before writing, so only the freshly built
        // identity cookie remains.
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);

        // The cookie is scoped to the intent URL, so only pages on that host receive it.
        String url = getIntentUrl();
        String cookieStr = serverInfoImp.getCookieValue();
        String userid = UserManager.getInstance().getUser_id() + "";

        // The user id and server cookie value are combined and then encoded, both by StringUtils,
        // before being stored.
        cookieStr = StringUtils.buildCookie(userid, cookieStr);
        String encodeCookieStr = StringUtils.encode(cookieStr);

        cookieManager.setCookie(url, encodeCookieStr);
        CookieSyncManager.getInstance().sync();
        // Logs only whether a cookie is now readable for the URL, never its value.
        LogUtil.log("debug", "encodeCookieStr-" + "--after----" + (cookieManager.getCookie(url) != null));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Cookies are written before any settings or loads so the first request already carries
        // them.
        initCookieInfo();

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);

        /**
         * 设置webview不加载缓存
         */
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        /**
         *设置自适应屏幕，两者合用
         */
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // JavaScript must be on for page script to reach the bridge registered below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        mWebViewClient = new CustomWebViewClient();
        mWebView.setWebViewClient(mWebViewClient);

        mChromeClient = new CustomChromeClient();
        mWebView.setWebChromeClient(mChromeClient);

        mServiceJsInterfaceImpl = new ServiceJsInterfaceImpl(mWebView);
        mServiceJsInterfaceImpl.setOnHideMenuButtonListener(new ServiceJsInterfaceImpl.OnHideMenuButtonListener() {
            @Override
            public void onHideMenuButton(final String flag) {
                // The listener may be called off the UI thread, so view changes are posted with
                // runOnUiThread. INVISIBLE keeps the button's space in the bar.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 参数为 0 时，标题栏右上角的按钮（图标）可以显示和点击；为 1 时，不能
                        mOptionsButton.setVisibility("1".equals(flag) ? View.INVISIBLE : View.VISIBLE);
                    }
                });


            }
        });
        // The first argument is ignored; only the visibility flag is applied.
        mServiceJsInterfaceImpl.setOnSetSearchFunctionListener(new ServiceJsInterfaceImpl.OnSetSearchFunctionListener() {
            @Override
            public void onSetSearchFunction(String gs, final boolean isVisible) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mSearchMenuItem.setVisibility(isVisible ? View.VISIBLE : View.GONE);
                    }
                });
            }
        });
        mServiceJsInterfaceImpl.setOnSetShareListener(new ServiceJsInterfaceImpl.OnSetShareListener() {
            @Override
            public void onSetShare(String url, String id, String type) {
                // Share and recommend are shown together only when the page supplies a non-null
                // share URL; the id and type arguments are not used here.
                final int visibility = url != null ? View.VISIBLE : View.GONE;

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mShareMenuItem.setVisibility(visibility);
                        mRecommendMenuItem.setVisibility(visibility);
                    }
                });
            }
        });
        // Only the page can turn report on; hideOptionalMenuItem turns it off again on the next
        // same-host navigation.
        mServiceJsInterfaceImpl.setOnShowReportListener(new ServiceJsInterfaceImpl.OnShowReportListener() {
            @Override
            public void onShowReport() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mReportMenuItemButton.setVisibility(View.VISIBLE);
                    }
                });
            }
        });

        // Registered during onCreate, before the first load, so the initial page can already call
        // the bridge.
        mWebView.addJavascriptInterface(mServiceJsInterfaceImpl, JS_INTEFRACE);
    }

    /**
     * Called at startup, when writing cookies, and on every link click. The result is the
     * formatted URL, or null when there are no extras or anything throws, such as a failed cast or
     * a null ServiceLinkInfo. If neither key is present, formatUrl receives null.
     */
    private String getIntentUrl() {
        String webUrl = null;
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            try {
                String testStr = null;
                // When both keys are present, the ServiceLinkInfo's jump_url wins.
                if (bundle.containsKey(KEY_SERVICE_LINK)) {
                    ServiceLinkInfo serviceLinkInfo = (ServiceLinkInfo) bundle.getSerializable(KEY_SERVICE_LINK);
                    testStr = serviceLinkInfo.jump_url;
                } else if (bundle.containsKey(KEY_URL)) {
                    testStr = bundle.getString(KEY_URL);
                }
                webUrl = StringUtils.formatUrl(testStr);
            } catch (Exception e) {

            }

        }
        return webUrl;
    }

    /**
     * 隐藏可选菜单项
     */
    private void hideOptionalMenuItem() {
        // Resets the four page-dependent items at startup and on every same-host link click, until
        // the page's bridge calls re-enable them.
        mShareMenuItem.setVisibility(View.GONE);
        mRecommendMenuItem.setVisibility(View.GONE);
        mSearchMenuItem.setVisibility(View.GONE);
        mReportMenuItemButton.setVisibility(View.GONE);
    }

    private void toggleOptions() {
        // The null check makes the toggle a no-op after onDestroy has dropped the popup.
        if (mPopupWindow != null) {
            setOptionsVisible(!mPopupWindow.isShowing());
        }
    }

    /**
     * 显示或者隐藏标题栏右上角菜单
     */
    private void setOptionsVisible(boolean visible) {
        if (mPopupWindow != null && mOptionsButton != null) {
            if (visible) {
                if (!mPopupWindow.isShowing()) {
                    // The isShowing check avoids showing an already visible popup a second time.
                    mPopupWindow.showAsDropDown(mOptionsButton, -OFFSET_POPUPWINDOW, OFFSET_POPUPWINDOW);
                    mPopupWindow.update();
                }
            } else {
                mPopupWindow.dismiss();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        boolean isHandled;
        // While the popup is open, a touch in this window only closes it and is consumed, so it
        // never reaches the WebView or the buttons.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            setOptionsVisible(false);
            isHandled = true;
        } else {
            isHandled = super.dispatchTouchEvent(motionEvent);
        }
        return isHandled;
    }

    @Override
    public void onBackPressed() {
        // Back has a fixed priority: close the popup, then leave fullscreen video, then go back in
        // web history, and only then finish the activity.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            setOptionsVisible(false);
        } else if (mChromeClient != null && mChromeClient.mVideoView != null) {
            mChromeClient.onHideCustomView();
        } else if (mWebView != null && mWebView.canGoBack()) {
            // Popping drops the current title and shows the one beneath it. Example: after titles
            // A and B, back pops B and shows A. With one entry, it is popped and the title text
            // stays unchanged.
            mWebView.goBack();
            if (!mWebViewTitleStack.isEmpty()) {
                mWebViewTitleStack.pop();
                if (!mWebViewTitleStack.isEmpty()) {
                    mTitle.setText(mWebViewTitleStack.peek());
                }
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean isHandled;
        // Back is handled on key release by routing to onBackPressed and is always reported as
        // consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            isHandled = true;
        } else {
            isHandled = super.onKeyUp(keyCode, event);
        }
        return isHandled;
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (mWebView != null) {
            // Forwards the activity's pause and resume to the WebView; the null checks cover the
            // time after onDestroy.
            mWebView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mWebView != null) {
            mWebView.onResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // If the activity stops while fullscreen video is showing, the WebView is told its custom
        // view was hidden.
        if (mChromeClient != null && mChromeClient.mCustomViewCallback != null) {
            mChromeClient.mCustomViewCallback.onCustomViewHidden();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Must run before the field is nulled, since setOptionsVisible does nothing once
        // mPopupWindow is null.
        setOptionsVisible(false);

        mPopupWindow = null;

        if (this.mWebView != null) {
            // Nulling the WebView makes loadUrl, loadAssertHtml and the lifecycle guards skip it
            // from here on.
            mWebView.destroy();
            mWebView = null;
        }
    }

    private void enterFullScreen() {
        // Fullscreen mode sets the fullscreen window flag and hides the action bar; exitFullScreen
        // undoes both.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        getActionBar().hide();
    }

    private void exitFullScreen() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // Clears the fullscreen bit and also FLAG_LAYOUT_NO_LIMITS, then reshows the action bar
        // only if it is hidden.
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

        if (!getActionBar().isShowing()) {
            getActionBar().show();
        }
    }

    /**
     * Handles fullscreen video by swapping the WebView for mVideoViewContainer, records page
     * titles and drives the progress bar. mVideoView is non-null exactly while a custom view is
     * showing, and onBackPressed relies on that.
     */
    class CustomChromeClient extends WebChromeClient {
        private View mVideoView;
        private final FrameLayout.LayoutParams mLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        private CustomViewCallback mCustomViewCallback;

        @Override
        public void onHideCustomView() {
            if (mVideoView != null) {
                // Returns to portrait, which stays requested afterwards.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

                exitFullScreen();

                mWebView.setVisibility(View.VISIBLE);
                mVideoViewContainer.setVisibility(View.GONE);

                // The view is removed and the field cleared before the WebView's callback is told,
                // and the callback is then dropped so a later show starts fresh.
                mVideoViewContainer.removeView(mVideoView);

                mVideoView = null;

                mCustomViewCallback.onCustomViewHidden();
                mCustomViewCallback = null;

            }
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
            // A second show request while one is already active is refused at once by reporting
            // its view hidden.
            if (mVideoView != null) {
                customViewCallback.onCustomViewHidden();
            } else {
                this.mCustomViewCallback = customViewCallback;

                mWebView.setVisibility(View.GONE);

                mVideoViewContainer.setVisibility(View.VISIBLE);
                mVideoViewContainer.addView(view, mLayoutParams);

                mVideoView = view;

                // Video is forced to landscape and fullscreen until onHideCustomView runs.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

                enterFullScreen();
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // Each callback pushes an entry, so a page that reports its title more than once
            // leaves several entries on the stack.
            String titleTrim = title.trim();
            mTitle.setText(titleTrim);
            mWebViewTitleStack.push(titleTrim);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The bar hides at 100 and reappears when the next load reports less. Example: 30
            // shows the bar at 30, and 100 hides it.
            if (newProgress == 100) {
                mProgressHtml.setVisibility(View.INVISIBLE);
            } else {
                if (View.INVISIBLE == mProgressHtml.getVisibility()) {
                    mProgressHtml.setVisibility(View.VISIBLE);
                }
                mProgressHtml.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public View getVideoLoadingProgressView() {
            return super.getVideoLoadingProgressView();
        }
    }

    class CustomWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            // Failures are only logged; the WebView's own error handling is left as it is.
            LogUtil.log("ServiceWebViewActivity", "webView Error : url=" + failingUrl + " ,desc =" + description);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String s) {
            /**
             * tel: 链接交给默认处理；别的网站的网页交给浏览器打开，WeiXueJS 接口只给传进来的链接所在的网站
             */
            boolean isHandled = false;
            // An http or https link whose host differs from the intent URL's host is handed to an
            // external app, and the WebView does not load it. A same-host link, or any scheme
            // other than tel:, stays in the WebView.
            if (s.startsWith("http") && !StringUtils.isEquals(Uri.parse(s).getHost(), Uri.parse(getIntentUrl()).getHost())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                isHandled = true;
            } else if (!s.startsWith("tel:")) {
                // Before a link loads in place, the bridge's share data is cleared and the
                // optional items hidden, so the new page must set them up again.
                mServiceJsInterfaceImpl.cleanData();
                hideOptionalMenuItem();
            } else {
                // tel: links open the dialer with the number filled in, and the WebView does not
                // load them.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(s)));
                isHandled = true;
            }
            return isHandled;
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            super.onPageStarted(webView, s, bitmap);
            // Records every page start, redirects included, for refresh and copy.
            mCurrentUrl = s;
        }
    }

    /**
     * Ignores a null URL and any call after onDestroy.
     */
    public void loadUrl(String url) {
        if (mWebView != null && url != null) {
            mWebView.loadUrl(url);
        }
    }

    void loadAssertHtml(String url) {
        if (mWebView != null && url != null) {
            // The argument is a path inside the app's assets folder; the asset URL prefix is
            // prepended here.
            mWebView.loadUrl("file:///android_asset/" + url);
        }
    }

    @Override
    public void refreshHtml() {
        setOptionsVisible(false);
        // Reloads by loading the last started URL again, not through the WebView's own reload.
        if (mCurrentUrl != null) {
            mWebView.loadUrl(mCurrentUrl);
        }
    }

    @Override
    public void recommendToFriends() {
        setOptionsVisible(false);
        Intent intent = new Intent(this, SelectShareSysActivity.class);
        // The picker's result comes back under REQUEST_SELECT_FRIEDNS, where the recommend request
        // is built.
        intent.putExtra("ISSHOWENTNOTE", false);
        startActivityForResult(intent, REQUEST_SELECT_FRIEDNS);
    }

    @Override
    public void shareToWeiXue() {
        setOptionsVisible(false);
        Intent intent = new Intent(this, ShareCreateTextActivity.class);
        // The share type is taken from fixed index 5 of SHARE_TYPES.
        intent.putExtra("share_type", ShareTypeConstants.SHARE_TYPES[5]);

        String photo = mServiceJsInterfaceImpl.mShareImgUrl;
        String title = mServiceJsInterfaceImpl.mShareTitle;

        // Null title and photo from the bridge become empty strings, so the editor always receives
        // strings.
        if (title == null) {
            title = "";
        }
        if (photo == null) {
            photo = "";
        }

        intent.putExtra(KEY_SERVICE_LINK_TITLE, title);
        intent.putExtra(KEY_SERVICE_LINK_PHOTO, photo);

        intent.putExtra("title", "");

        startActivityForResult(intent, REQUEST_SHARE_WEIXUE);
    }

    @Override
    public void copyLink() {
        setOptionsVisible(false);
        if (mCurrentUrl != null) {
            // Copies the current page URL, not the share URL that the page gave the bridge.
            ClipboardUtil.copy(this, mCurrentUrl);
            ToastUtils.show(this, "复制成功");
        }
    }

    @Override
    public void reportHtml() {
        setOptionsVisible(false);

        // The report screen gets no extras; it returns the chosen reason under REPORT_REASON.
        startActivityForResult(new Intent(this, ServiceReportActivity.class), REQUEST_REPORT_LINK);
    }

    @Override
    public void searchMall() {
        setOptionsVisible(false);
        try {
            // Search is delegated to the bridge, and any exception it throws is printed and
            // ignored.
            mServiceJsInterfaceImpl.onSearchClick();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK; cancelled or unknown results do nothing.
        switch (requestCode) {
            case REQUEST_SELECT_FRIEDNS:
                if (resultCode == Activity.RESULT_OK) {
                    String mReceiverIds = data.getStringExtra("USERIDS");
                    String mClubsIds = data.getStringExtra("CLUBIDS");
                    String mClubsMateIds = data.getStringExtra("WORKMATESIDS");

                    // A request is sent only if user ids or club ids are non-empty; WORKMATESIDS
                    // alone does not trigger one. Example: USERIDS "3,7" with no CLUBIDS gives
                    // names ["3","7"] and clubs null.
                    if ((mReceiverIds != null && !mReceiverIds.isEmpty())
                            || (mClubsIds != null && !mClubsIds.isEmpty())) {
                        List<String> stringNames = mReceiverIds == null ? null : Arrays.asList(mReceiverIds.split(","));
                        List<String> stringClubs = mClubsIds == null ? null : Arrays.asList(mClubsIds.split(","));


                        // Link fields are read from the bridge when the result arrives, so they
                        // describe whatever page is loaded at that moment.
                        String linkUrl = mServiceJsInterfaceImpl.mShareUrl;
                        String linkTitle = mServiceJsInterfaceImpl.mShareTitle;
                        String linkImg = mServiceJsInterfaceImpl.mShareImgUrl;
                        // 发起请求
                        RequestParams requestParams = new RequestParams();
                        requestParams.put("content", linkTitle);
                        requestParams.put("url", linkUrl);
                        requestParams.put("photo", linkImg);


                        requestParams.put("refer_id", mServiceJsInterfaceImpl.mShareId);
                        requestParams.put("refer_type", mServiceJsInterfaceImpl.mShareType);

                        mServiceApi.recommendLinkToFriends(requestParams,
                                stringNames,
                                stringClubs,
                                mClubsMateIds,
                                new SplitSimpleServiceCallback<Boolean>() {
                                    @Override
                                    public void callOnUiThread(Boolean isSuccess) {
                                        if (isSuccess) {
                                            ToastUtils.show(ServiceWebViewActivity.this, "推荐给好友成功");
                                        } else {
                                            ToastUtils.show(ServiceWebViewActivity.this, "推荐给好友失败");
                                        }
                                    }
                                });
                    }
                }
                break;
            case REQUEST_SHARE_WEIXUE:
                if (resultCode == RESULT_OK) {
                    ServiceShareRequestParam shareParam = (ServiceShareRequestParam) data.getSerializableExtra(KEY_SHARE_PARAM);
                    if (shareParam != null) {
                        // The editor's returned parameter keeps its other fields, but title, url,
                        // photo and refer fields are overwritten with the bridge's share data.
                        shareParam.title = mServiceJsInterfaceImpl.mShareTitle;
                        shareParam.url = mServiceJsInterfaceImpl.mShareUrl;
                        shareParam.photo = mServiceJsInterfaceImpl.mShareImgUrl;

                        shareParam.refer_id = mServiceJsInterfaceImpl.mShareId;
                        shareParam.refer_type = mServiceJsInterfaceImpl.mShareType;
                        mServiceApi.shareServiceLink(shareParam,
                                new SplitSimpleServiceCallback<Boolean>() {
                                    @Override
                                    public void callOnUiThread(Boolean isSuccess) {
                                        // A null result is treated as a failure here.
                                        if (isSuccess != null && isSuccess) {
                                            ToastUtils.show(ServiceWebViewActivity.this, "分享成功");
                                        } else {
                                            ToastUtils.show(ServiceWebViewActivity.this, "分享失败");
                                        }
                                    }
                                });
                    }
                }
                break;
            case REQUEST_REPORT_LINK:
                if (resultCode == RESULT_OK) {
                    String reason = data.getStringExtra("REPORT_REASON");
                    if (reason != null) {
                        // The report type is derived from the bridge's share type, and the share
                        // id identifies the reported item.
                        mServiceApi.report(ServiceApi.REPORT_TYPE.getReportType(mServiceJsInterfaceImpl.mShareType),
                                mServiceJsInterfaceImpl.mShareId, reason, new SplitSimpleServiceCallback<Boolean>() {
                                    @Override
                                    public void callOnUiThread(Boolean isSuccess) {
                                        if (isSuccess) {
                                            ToastUtils.show(ServiceWebViewActivity.this, "举报成功");
                                        } else {
                                            ToastUtils.show(ServiceWebViewActivity.this, "举报失败，网络错误");
                                        }
                                    }
                                });
                    }
                }
                break;
        }
    }
}
