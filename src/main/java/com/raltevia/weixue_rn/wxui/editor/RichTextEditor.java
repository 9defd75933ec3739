package com.raltevia.weixue_rn.wxui.editor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class RichTextEditor extends ScrollView {
    public RichTextEditor(Context context) {
        super(context);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
