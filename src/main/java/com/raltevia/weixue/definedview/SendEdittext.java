/*
 * Lets a listener take over the context-menu paste on an EditText by handing it the clipboard text
 * read through ClipboardUtil.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.raltevia.weixue.utils.ClipboardUtil;

public class SendEdittext extends EditText {
    private OnTextPaste onTextPaste;

    public SendEdittext(Context context) {
        super(context);
    }

    public SendEdittext(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SendEdittext(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        boolean consumed;
        if (android.R.id.paste == id && onTextPaste != null) {
            // hand the clipboard text to the listener instead of pasting it
            String pasteText = ClipboardUtil.getText(getContext());
            onTextPaste.paste(pasteText);
            // Because super is not called, the clipboard text is not inserted here and the method
            // reports the item as not consumed; with no paste listener set, paste works as in a
            // plain EditText.
            consumed = false;
        } else {
            consumed = super.onTextContextMenuItem(id);
        }
        return consumed;
    }

    public void setOnTextPaste(OnTextPaste onTextPaste) {
        this.onTextPaste = onTextPaste;
    }

    public interface OnTextPaste {
        void paste(String content);
    }
}
