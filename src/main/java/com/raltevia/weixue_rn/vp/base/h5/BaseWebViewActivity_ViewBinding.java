/*
 * Sets a BaseWebViewActivity's mSimpleWebView to the view with id webview found under a root view,
 * and clears it again on unbind.
 */
package com.raltevia.weixue_rn.vp.base.h5;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

/**
 * Wires the BaseWebViewActivity web view field to the inflated layout (also used by its subclasses).
 */
public class BaseWebViewActivity_ViewBinding implements Unbinder {
    private BaseWebViewActivity target;

    public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
        // Uses the window's decor view as root, so it must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target, View source) {
        this.target = target;
        // Fails at bind time if the view is missing or has another type, rather than leaving the
        // field null.
        target.mSimpleWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mSimpleWebView'", SimpleWebView.class);
    }

    @Override
    public void unbind() {
        BaseWebViewActivity target = this.target;
        // A second unbind throws; the target is cleared before the field is nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSimpleWebView = null;
    }
}
