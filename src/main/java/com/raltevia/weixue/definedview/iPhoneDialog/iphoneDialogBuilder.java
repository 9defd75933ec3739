/*
 * Adds nothing to AlertDialog.Builder: the only constructor passes the context straight to it.
 */
package com.raltevia.weixue.definedview.iPhoneDialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * iPhone 风格的提示框构造器：标题、内容、确定/取消按钮
 */
public class iphoneDialogBuilder extends AlertDialog.Builder {

    public iphoneDialogBuilder(Context context) {
        super(context);
    }
}
