/*
 * Object exposed to page script: each of the four @JavascriptInterface methods forwards unchanged
 * to a package-private abstract hook. Subclasses in this package implement the behaviour, while
 * only the annotated methods are reachable from JavaScript.
 */
package com.raltevia.weixue_rn.vp.base.h5;

import android.webkit.JavascriptInterface;

/**
 * 注入H5页面的对象（window.__appDelegate）：页面调用下面的公开方法，转给界面实现的四个动作。
 * 这些方法在JS线程上被调用，界面实现里自己切回主线程。
 */
public abstract class H5Delegate {

    /**
     * @param data H5Bean的json
     */
    abstract void action(String data);

    abstract void reloadPage();

    abstract void closePage();

    abstract void toView(int code);

    @JavascriptInterface
    public void doAction(String data) {
        action(data);
    }

    @JavascriptInterface
    public void reload() {
        reloadPage();
    }

    @JavascriptInterface
    public void close() {
        closePage();
    }

    @JavascriptInterface
    public void openView(int code) {
        // The code is passed through as given; its meaning is up to the toView implementation.
        toView(code);
    }
}
