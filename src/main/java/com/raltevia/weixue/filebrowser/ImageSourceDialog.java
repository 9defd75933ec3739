package com.raltevia.weixue.filebrowser;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.raltevia.weixue.utils.DensityUtils;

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
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = DensityUtils.dip2px(getContext(), 10);
        content.setPadding(pad, pad, pad, pad);
        content.addView(button("从相册选择", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doGoToImg();
            }
        }));
        content.addView(button("拍照", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doGoToPhone();
            }
        }));
        content.addView(button("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        setContentView(content);
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
