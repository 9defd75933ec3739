/*
 * A modal loading dialog built on AlertDialog that can only be obtained through the createView
 * factories. The layout and views are set up in onCreate, and the tip text can be set with
 * chainable calls. destroy releases the WxloadingView.
 */
package com.raltevia.weixue_rn.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxloadingView;

public class AppLoadingView extends AlertDialog {

    WxloadingView loading_view;
    TextView tip;

    /**
     * The constructors are private, so instances come only from createView.
     */
    private AppLoadingView(Context context) {
        super(context);
    }

    private AppLoadingView(Context context, int theme) {
        super(context, theme);
    }

    /**
     * This runs from onCreate, so tip and loading_view stay null until the dialog is first shown.
     * Touches outside the dialog do not cancel it.
     */
    private void init() {
        setContentView(R.layout.app_loading_dialog);
        tip = findViewById(R.id.tv_tip);
        loading_view = findViewById(R.id.loading_view);

        setCanceledOnTouchOutside(false);
    }

    public static AppLoadingView createView(Context context,int resStyle) {
        return new AppLoadingView(context,resStyle);
    }

    public static AppLoadingView createView(Context context) {
        return createView(context,R.style.dialog_nocolor);
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        init();

    }

    /**
     * This needs tip, which exists only after onCreate has run, so call it after show(). It
     * returns this for chaining.
     */
    public AppLoadingView defaultTip() {
        tip.setText(R.string.tip_loading);
        return this;
    }

    public AppLoadingView setTip(CharSequence tips) {
        tip.setText(tips);
        return this;
    }

    /**
     * Any exception from AlertDialog.show is discarded, so a failure leaves the dialog hidden
     * instead of reaching the caller.
     */
    public void show() {
        try {
            super.show();
        } catch (Exception e) {

        }
    }

    public void dismiss() {
        super.dismiss();
    }
    /**
     * The null check covers a dialog that was never shown, where onCreate has not yet set
     * loading_view.
     */
    public void  destroy(){
        if (loading_view != null){
            loading_view.destroy();
        }
    }
}
