/*
 * AlertDialog whose content view is an image preview; the two-argument setButton and setButton2
 * calls are routed to the positive and negative buttons.
 */
package com.raltevia.weixue.definedview.progressDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * 聊天发送确认框：标题、要发送的图片预览、确定与取消两个按钮
 */
public class ChatAlertDialog extends AlertDialog {

    private final ImageView imageView;

    public ChatAlertDialog(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        setView(imageView);
    }

    /** 显示本地图片 */
    public void setImage(String path) {
        // BitmapFactory decodes the whole file at full size, and a path it cannot decode yields
        // null, which leaves the preview empty.
        imageView.setImageBitmap(BitmapFactory.decodeFile(path));
    }

    @Override
    public void setButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_POSITIVE, text, listener);
    }

    @Override
    public void setButton2(CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(BUTTON_NEGATIVE, text, listener);
    }
}
