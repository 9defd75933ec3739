/*
 * Reports where a touch leaves the selection to a CursorListener, which may claim the touch. The
 * cursor is hidden on every touch, and the platform handles the event first, so the selection has
 * already moved when the listener reads the new selection start.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ListenCursorEditText extends EditText {

    private boolean touchResult;
    private int selectIndex;
    private CursorListener cursorListener;

    public ListenCursorEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenCursorEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        this.setCursorVisible(false);
        touchResult = super.onTouchEvent(event);
        selectIndex = ListenCursorEditText.this
                .getSelectionStart();
        if (cursorListener == null) {
            return touchResult;
        }
        // A true result marks the event as consumed even if the default handling did not consume
        // it.
        if (cursorListener.cursorChange(selectIndex)) {
            return true;
        }
        return touchResult;
    }

    public CursorListener getCursorListener() {
        return cursorListener;
    }

    public void setCursorListener(CursorListener cursorListener) {
        this.cursorListener = cursorListener;
    }

    public interface CursorListener {
        public boolean cursorChange(int index);
    }
}
