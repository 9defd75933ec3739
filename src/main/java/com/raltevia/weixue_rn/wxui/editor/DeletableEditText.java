/*
 * AppCompatEditText subclass with no added behavior; RichTextEditor inflates one per paragraph and
 * handles backspace through its own key listener.
 */
package com.raltevia.weixue_rn.wxui.editor;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 图文编辑器里的一段文字；空段上按删除键由编辑器合并到上一段
 */
public class DeletableEditText extends AppCompatEditText {

    public DeletableEditText(Context context) {
        super(context);
    }

    public DeletableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
