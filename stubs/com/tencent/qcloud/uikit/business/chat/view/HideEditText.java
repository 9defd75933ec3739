// Stand-in for the Tencent IM UI kit's HideEditText: an input that reports the back key pressed while typing.
package com.tencent.qcloud.uikit.business.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class HideEditText extends AppCompatEditText {
    public interface OnCancelDialogImp {
        void onCancelDialog();
    }

    private OnCancelDialogImp mOnCancelDialogImp;

    public HideEditText(Context context) {
        super(context);
    }

    public HideEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCancelDialogImp(OnCancelDialogImp onCancelDialogImp) {
        mOnCancelDialogImp = onCancelDialogImp;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && mOnCancelDialogImp != null) {
            mOnCancelDialogImp.onCancelDialog();
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
