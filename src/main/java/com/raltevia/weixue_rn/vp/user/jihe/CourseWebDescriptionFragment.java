/*
 * Shows a course intro as HTML in a ScrollWebView held inside item_layout, with two display modes.
 * An upward drag on the v_operation overlay moves layout_web out of item_layout into the
 * activity's content root and makes it fill the screen. A downward drag while the page is scrolled
 * to the top, or the title's left button, slides it back and re-adds it. Whether the view is full
 * screen is read from item_layout having no children. The location and distanceScreen fields give
 * the slide offset; location is filled on each expand, and the collapse reuses it.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.raltevia.core.tools.AppTool;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.WxFragment;

public class CourseWebDescriptionFragment extends WxFragment{

    TitleLayout common_title;
    LinearLayout item_layout;
    View v_operation;
    LinearLayout layout_web;
    private ScrollWebView webView;
    /**
     * True while the web view's vertical scroll offset is 0, as set by the scroll callback. It
     * starts true, so a pull-down before any scrolling also counts as being at the top.
     */
    boolean isWebOnTop = true;
    private String intro;
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        intro = getParamsString("intro");
    }

    public static CourseWebDescriptionFragment newInstance(String intro){
        Bundle bundle=new Bundle();
        bundle.putString("intro",intro);
        CourseWebDescriptionFragment fragment=new CourseWebDescriptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public String setAppTitle() {
        return "课程笔记";
    }

    /**
     * Layout params of layout_web captured before it is ever moved. hideFullWeb re-adds the view
     * with these params.
     */
    ViewGroup.LayoutParams webOldlp;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_course_description_item_web;
    }

    int screenHeight;
    int screenWidth;

    @Override
    protected void init() {

        super.init();

        DisplayMetrics dm  = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
        // Status bar height plus the top_hight dimension; for example, 60 px plus 120 px gives
        // 180. It is subtracted from the web view's screen y to get the animation offset.
        distanceScreen = AppTool.getStatusBarHeight(getContext())+(int)getResources().getDimension(R.dimen.top_hight);

        common_title = (TitleLayout) mContainer.findViewById(R.id.common_title);
        item_layout = (LinearLayout) mContainer.findViewById(R.id.item_layout);
        layout_web = (LinearLayout) mContainer.findViewById(R.id.layout_web);
        v_operation = mContainer.findViewById(R.id.v_operation);
        webView  = (ScrollWebView) mContainer.findViewById(R.id.forum_context);

        try {
            // The SDK string is parsed at runtime; any exception, including a parse failure, is
            // swallowed, so the hardware acceleration flag is simply not set.
            if (Integer.parseInt(Build.VERSION.SDK)>= Build.VERSION_CODES.HONEYCOMB) {
                getHoldingActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }

        }catch (Exception e){}

        // Must run before layout_web is moved, otherwise the full-screen params would be saved
        // instead.
        webOldlp = layout_web.getLayoutParams();


        webView.setOnScrollChangedCallback(new ScrollWebView.OnScrollChangedCallback() {
            @Override
            public void onScroll(int l, int t) {
                // Only the vertical offset t matters; the horizontal offset l is ignored.
                if (t==0) {
                    isWebOnTop = true;
                }else {
                    isWebOnTop = false;
                }
            }
        });

        //WebView内容上滑下拉
        webView.setOnTouchListener(new View.OnTouchListener() {
            float y;
            // System distance a finger must move before the motion counts as a drag and not a tap.
            int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float newY;
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        y=event.getY();
                        break;
                    case MotionEvent.ACTION_UP:

                        break;
                    case MotionEvent.ACTION_MOVE:
                        newY=event.getY();
                        // A downward move larger than touchSlop while at the top leaves full
                        // screen. hideFullWeb does nothing unless the view is already full screen.
                        // Returning false lets the web view still handle its own scrolling.
                        if (isWebOnTop&&newY-y>touchSlop) {
                            hideFullWeb();
                        }
                        break;
                }

                return false;
            }
        });

        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Opens tapped links inside this same web view; returning true marks the
                // navigation as handled here.
                webView.loadUrl(url);
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                // After the page loads, the web view is sized to the screen width and the height
                // from getMeasureContentHeight, so the embedded container shows the whole page.
                int contentHeight = webView.getMeasureContentHeight();
                ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                layoutParams.height=contentHeight;
                webView.setLayoutParams(layoutParams);

                super.onPageFinished(webView, url);
            };

        });

        //上滑打开WebView全屏

        v_operation.setOnTouchListener(new View.OnTouchListener() {
            float y;
            int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float newY;
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        y=event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        newY=event.getY();

                        // Expands only on an upward drag larger than touchSlop while layout_web is
                        // still inside item_layout. The web view's screen position is recorded
                        // first so the slide can start there. For example, with location[1] at 900
                        // and distanceScreen at 180, it slides from 720 px down to 0.
                        if (y-newY>touchSlop&&item_layout.getChildCount()>0) {
                            webView.getLocationOnScreen(location);
                            v_operation.setVisibility(View.GONE);
                            common_title.setVisibility(View.VISIBLE);
                            ViewGroup content = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView().findViewById(android.R.id.content);
                            // A view can have only one parent, so it must be removed before
                            // addView; adding a view that still has a parent throws
                            // IllegalStateException.
                            item_layout.removeView(layout_web);
                            content.addView(layout_web);

                            FrameLayout.LayoutParams    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                            layout_web.setLayoutParams(layoutParams);
                            //定义一个动画

                            TranslateAnimation ta =new TranslateAnimation(0,0,location[1]-distanceScreen,0);
                            ta.setDuration(400);
                            webView.startAnimation(ta);
                        }
                        break;
                }
                // Returning true makes v_operation take the whole gesture, so it keeps receiving
                // the MOVE events after DOWN.
                return true;
            }
        });

        //全屏时的标题栏，点击返回退出全屏

        common_title.setAppTitle("课程简介");
        // The left icon is rotated a quarter turn; its click collapses the full-screen view
        // instead of going back.
        common_title.getIvLeft().setRotation(-90);
        common_title.setOnLeftButtonClickListener(new TitleLayout.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                hideFullWeb();
            }
        });

        WebSettings settings = webView.getSettings();

        settings.setAllowFileAccess(false);

        settings.setAllowFileAccessFromFileURLs(false);

        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        settings.setSupportZoom(false);

        settings.setBuiltInZoomControls(true);

        settings.setUseWideViewPort(false);

        settings.setSupportMultipleWindows(false);

        settings.setAppCacheEnabled(true);

        settings.setDomStorageEnabled(true);

        settings.setJavaScriptEnabled(true);

        settings.setGeolocationEnabled(true);

        settings.setAppCacheMaxSize(Long.MAX_VALUE);

        // getDir with mode 0 (MODE_PRIVATE) creates or opens folders in the app's private storage
        // for the cache, database and geolocation data.
        settings.setAppCachePath(getHoldingActivity().getDir("appcache", 0).getPath());

        settings.setDatabasePath(getHoldingActivity().getDir("databases", 0).getPath());

        settings.setGeolocationDatabasePath(getHoldingActivity().getDir("geolocation", 0).getPath());

        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

        // Renders the intro argument as inline HTML in UTF-8 rather than fetching a URL.
        webView.loadDataWithBaseURL("",intro,"text/html","utf-8",null);
    }

    /**
     * Full screen means layout_web has been moved out, leaving item_layout empty; before init,
     * item_layout is null and this returns false.
     */
    public boolean isShowFullWeb(){
        if (item_layout!=null&&item_layout.getChildCount()==0){
            return true;
        }
        return false;
    }
    public void hideFullWeb(){
        if (item_layout!=null&&item_layout.getChildCount()==0){
            // Reverses the expand slide using the location saved on the last expand. The view is
            // moved back only when the animation ends.
            TranslateAnimation ta =new TranslateAnimation(0,0,0,location[1]-distanceScreen);
            ta.setDuration(400);
            ta.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    if (v_operation==null) {
                        return;
                    }
                    v_operation.setVisibility(View.VISIBLE);
                    common_title.setVisibility(View.GONE);
                    ViewGroup content = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView().findViewById(android.R.id.content);
                    content.removeView(layout_web);
                    // Re-adding with webOldlp replaces the MATCH_PARENT frame params, so the
                    // container gets its embedded size back.
                    item_layout.addView(layout_web, webOldlp);

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            webView.startAnimation(ta);
        }
    }
    /**
     * Screen coordinates of the web view, filled on expand; index 1 is the y value used by both
     * animations.
     */
    int[] location =new int[2];
    int distanceScreen = 0;
    @Override
    public void onDestroyView() {

        // Destroys the web view before the view hierarchy is torn down, so its content and
        // resources are released.
        if (webView!=null) {
            webView.destroy();
        }
        super.onDestroyView();
    }
}
