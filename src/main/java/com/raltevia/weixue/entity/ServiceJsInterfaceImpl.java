/*
 * Bridges a WebView page to native code. Its @JavascriptInterface methods are the calls page
 * scripts can make, and most of them pass the call on to an optional listener that the host sets.
 * Page-supplied strings go through checkParam, which treats null, empty and the exact text
 * undefined as missing. setShare and onSearch keep their values in fields, so native code can read
 * the share data later or run the search function through onSearchClick, and cleanData resets
 * them. Bridge calls arrive on a WebView background thread, so the two methods that act on the
 * WebView post their work to it.
 */
package com.raltevia.weixue.entity;

import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.activities.schm.ServiceInfoActivity;

import org.json.JSONObject;

public class ServiceJsInterfaceImpl implements ServiceJSInterface {

    public  String mShareId;
    public String mShareUrl;
    public String mShareTitle;
    public String mShareImgUrl;
    public String mShareType;       //分享内容类型

    /**
     * Script text supplied by the page; onSearchClick runs it as a javascript: URL, and only when
     * it passes checkParam.
     */
    private String mSearchFunction;

    private WebView mWebView;

    private Context        context;
    private OnSetShareListener onSetShareListener;
    private OnHideMenuButtonListener onHideMenuButtonListener;
    private OnSetSearchFunctionListener onSetSearchFunctionListener;
    private OnShowReportListener onShowReportListener;

    public ServiceJsInterfaceImpl(WebView webView){
        mWebView = webView;
        context = webView.getContext();
    }

    public void setOnHideMenuButtonListener(OnHideMenuButtonListener onHideMenuButtonListener){
        this.onHideMenuButtonListener = onHideMenuButtonListener;
    }
    public void setOnSetSearchFunctionListener(OnSetSearchFunctionListener onSetSearchFunctionListener){
        this.onSetSearchFunctionListener = onSetSearchFunctionListener;
    }
    public void setOnShowReportListener(OnShowReportListener onShowReportListener){
        this.onShowReportListener = onShowReportListener;
    }
    public void setOnSetShareListener(OnSetShareListener onSetShareListener){
        this.onSetShareListener = onSetShareListener;
    }

    /**
     * Returns false only for null, empty and exactly undefined; any other text counts as present,
     * even spaces or undefined with extra characters.
     */
    private boolean checkParam(String param){
        return param!=null&&!param.isEmpty()&&!"undefined".equals(param);
    }

    public interface OnHideMenuButtonListener{
        void onHideMenuButton(String param);
    }
    public interface OnSetSearchFunctionListener{
        void onSetSearchFunction(String keyword, boolean isShow);
    }
    public interface OnSetShareListener{
        void onSetShare(String url, String title, String imgUrl);
    }
    public interface OnShowReportListener{
        void onShowReport();
    }

    /**
     * JavaScript方法
     */
    @JavascriptInterface
    @Override
    public void hideMenuBotton(String param) {
        // Listeners are called directly on the bridge thread, not posted, so any UI work is left
        // to the listener; with no listener set the call is dropped.
        if(onHideMenuButtonListener!=null)
            onHideMenuButtonListener.onHideMenuButton(param);
    }
    @JavascriptInterface
    @Override
    public void gotoService(String serviceId) {
        // An invalid id is ignored silently; a valid one opens ServiceInfoActivity with the id
        // under the SERVICE_ID extra.
        if(checkParam(serviceId)){
            Intent intent = new Intent(mWebView.getContext(), ServiceInfoActivity.class);
            intent.putExtra("SERVICE_ID", serviceId);
            mWebView.getContext().startActivity(intent);
        }
    }
    @JavascriptInterface
    @Override
    public void onSearch(String function) {
        // The raw text is stored even when invalid, so a later onSearchClick does nothing for it;
        // isShow is false for null, empty or undefined, and the listener gets the raw text either
        // way.
        mSearchFunction = function;
        boolean isShow = checkParam(mSearchFunction);
        if(onSetSearchFunctionListener!=null)
            onSetSearchFunctionListener.onSetSearchFunction(mSearchFunction, isShow);
    }
    @JavascriptInterface
    @Override
    public void setShare(String ID, String extHref, String shareTitle, String imgData, String shareType) {

        // Each value is kept only if checkParam passes, otherwise null. The listener receives just
        // URL, title and image; id and type stay in the public fields for native code to read.
        mShareId = checkParam(ID)?ID:null;
        mShareUrl = checkParam(extHref)?extHref:null;
        mShareTitle = checkParam(shareTitle)?shareTitle:null;
        mShareImgUrl = checkParam(imgData)?imgData:null;
        mShareType = checkParam(shareType)?shareType:null;
        if(onSetShareListener!=null)
            onSetShareListener.onSetShare(mShareUrl, mShareTitle, mShareImgUrl);
    }
    @JavascriptInterface
    @Override
    public void showMessage(String message) {
        // 转义后作为JS字符串字面量传入；WebView 只能在主线程上调用
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                // A null message becomes the text null through String.valueOf.
                mWebView.loadUrl("javascript:alert("+JSONObject.quote(String.valueOf(message))+")");
            }
        });
    }
    @JavascriptInterface
    @Override
    public void showReport() {
        if(onShowReportListener!=null)
            onShowReportListener.onShowReport();
    }
    @JavascriptInterface
    @Override
    public void clearHistory() {
        LogUtil.log("CYING", "serviceWebView clear history");
        // Posted like showMessage, because clearHistory must run on the WebView's thread.
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                mWebView.clearHistory();
            }
        });
    }

    /**
     * Not exposed to the page. It calls loadUrl without posting, so it must be called on the
     * WebView's thread.
     */
    public void onSearchClick() {
        if(checkParam(mSearchFunction))
            mWebView.loadUrl("javascript:"+mSearchFunction);
    }

    /**
     * Resets only the share and search state; the listeners and the WebView stay attached.
     */
    public void cleanData(){
        mShareId = null;
        mShareUrl = null;
        mShareTitle = null;
        mShareImgUrl = null;
        mShareType = null;
        mSearchFunction = null;
    }
}
