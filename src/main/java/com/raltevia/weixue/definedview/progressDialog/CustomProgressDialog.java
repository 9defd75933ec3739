/*
 * ProgressDialog whose message comes from a string resource id and which a touch outside the
 * dialog does not dismiss.
 */
package com.raltevia.weixue.definedview.progressDialog;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 加载中对话框：转圈加一行提示文字（字符串资源），点外面不关闭。
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context, int messageId) {
        super(context);
        setMessage(context.getString(messageId));
        setCanceledOnTouchOutside(false);
    }
}
