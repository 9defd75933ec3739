/*
 * Offers three buttons built by FileBrowserDialog.buttonColumn: album, camera and cancel. The
 * first two call the subclass's doGoToImg and doGoToPhone and leave the dialog open. Only cancel
 * dismisses it, so a subclass that should close after a choice must call dismiss itself.
 */
package com.raltevia.weixue.filebrowser;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;


/**
 * 选图片来源：相册、拍照或取消。页面覆写 doGoToImg（相册）和 doGoToPhone（拍照）。
 */
public abstract class ImageSourceDialog extends Dialog {

    public ImageSourceDialog(Context context, int theme) {
        super(context, theme);
    }

    /** 从相册选 */
    public abstract void doGoToImg();

    /** 拍照 */
    public abstract void doGoToPhone();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Button order must match listener order, with album first, camera second and cancel
        // third.
        setContentView(FileBrowserDialog.buttonColumn(getContext(), new String[]{"从相册选择", "拍照", "取消"},
                new View.OnClickListener[]{
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doGoToImg();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                doGoToPhone();
                            }
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismiss();
                            }
                        }}));
    }
}
