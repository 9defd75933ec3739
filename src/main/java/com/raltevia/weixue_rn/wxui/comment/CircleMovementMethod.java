/*
 * Movement method that tracks one pressed ClickableSpan per gesture. On touch down it finds the
 * span under the finger and overlays a BackgroundColorSpan on its range. On up it removes that
 * overlay and clicks the span only if the finger is still over the same span, and on cancel it
 * just removes the overlay. pressedSpan and pressedBackground carry this state between events.
 */
package com.raltevia.weixue_rn.wxui.comment;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 点中文字里的可点击片段时，按下显示底色，抬起时触发点击
 */
public class CircleMovementMethod extends BaseMovementMethod {
    private final int clickPressColor;
    private ClickableSpan pressedSpan;
    private BackgroundColorSpan pressedBackground;

    public CircleMovementMethod(int clickPressColor) {
        this.clickPressColor = clickPressColor;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            pressedSpan = spanAt(widget, buffer, event);
            if (pressedSpan != null) {
                pressedBackground = new BackgroundColorSpan(clickPressColor);
                buffer.setSpan(pressedBackground, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Consuming the down event keeps the following move and up events coming to this
                // method.
                return true;
            }
        } else if (action == MotionEvent.ACTION_UP) {
            ClickableSpan span = pressedSpan;
            clearPressed(buffer);
            // Compares by identity with the span under the lift point, so sliding off onto other
            // text or another span cancels the click.
            if (span != null && span == spanAt(widget, buffer, event)) {
                span.onClick(widget);
                return true;
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            clearPressed(buffer);
        }
        // After clearPressed pressedSpan is null, so up and cancel events fall through to the base
        // handling; while a span is held, move events are consumed.
        return pressedSpan != null || super.onTouchEvent(widget, buffer, event);
    }

    private void clearPressed(Spannable buffer) {
        if (pressedBackground != null) {
            buffer.removeSpan(pressedBackground);
        }
        pressedBackground = null;
        pressedSpan = null;
        // Drops any text selection left on the buffer.
        Selection.removeSelection(buffer);
    }

    private static ClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
        // Converts view coordinates to layout coordinates by removing the total padding and adding
        // the scroll offset.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return null;
        }
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = buffer.getSpans(offset, offset, ClickableSpan.class);
        // Where clickable spans overlap, only the first one returned is used.
        return spans.length > 0 ? spans[0] : null;
    }
}
