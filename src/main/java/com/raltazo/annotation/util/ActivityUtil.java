/*
 * Pairs one progress dialog with a flag that says whether requests should show it. onShow shows
 * the dialog only when the flag is on, a dialog is set, it is not already showing and the activity
 * is not finishing. onDismiss hides the dialog whenever it is showing, regardless of the flag.
 */
package com.raltazo.annotation.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/**
 * 界面的进度框控制：记住一个 Dialog 和“请求时是否显示”的开关。请求发出时 onShow，
 * 结果回来后 onDismiss。
 */
public class ActivityUtil {
    private final Activity activity;
    private Dialog dialog;
    private boolean show;

    public ActivityUtil(Activity activity) {
        this.activity = activity;
    }

    /** 设置进度框，之后的请求会显示它 */
    public ActivityUtil setDialog(Dialog dialog) {
        this.dialog = dialog;
        // Setting a dialog turns the flag on, and setting null turns it off, overwriting any
        // earlier setShow. So setShow(false) must be called after setDialog.
        this.show = dialog != null;
        return this;
    }

    public ActivityUtil setShow(boolean show) {
        this.show = show;
        return this;
    }

    public ActivityUtil setShowing(boolean show) {
        return setShow(show);
    }

    public ActivityUtil setShowProgress(boolean show) {
        return setShow(show);
    }

    /** 请求时是否显示进度框 */
    public boolean isShowing() {
        return show;
    }

    /**
     * With no dialog yet, this does nothing; a dialog set later does not receive the setting.
     */
    public ActivityUtil setCancelable(boolean cancelable) {
        if (dialog != null) {
            dialog.setCancelable(cancelable);
        }
        return this;
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** 进度框（AlertDialog 及其子类 ProgressDialog）的提示文字 */
    public ActivityUtil setMessage(String message) {
        // Dialogs that are not AlertDialogs ignore the message.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).setMessage(message);
        }
        return this;
    }

    public void onShow() {
        // The isFinishing check keeps a dialog from being shown over an activity that is closing.
        if (show && dialog != null && !dialog.isShowing() && !activity.isFinishing()) {
            dialog.show();
        }
    }

    public void onDismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
