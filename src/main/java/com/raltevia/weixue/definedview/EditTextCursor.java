/*
 * Moves the cursor to the end of the text each time setText runs, so text set from code is not
 * left with the cursor at the start.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

public class EditTextCursor extends EditText {

    public EditTextCursor(Context context) {
        super(context);
    }

    public EditTextCursor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextCursor(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Null text puts the cursor at 0; otherwise it goes to the text length, e.g. "abc" gives 3.
     */
    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        /**
         * 把光标默认放到文本的结尾
         */
        setSelection(text == null ? 0 : text.length());
    }
}
