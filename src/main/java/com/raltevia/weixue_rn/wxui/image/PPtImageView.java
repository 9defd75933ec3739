package com.raltevia.weixue_rn.wxui.image;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

public class PPtImageView extends AppCompatImageView {
    public PPtImageView(Context context) {
        super(context);
    }

    public PPtImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
