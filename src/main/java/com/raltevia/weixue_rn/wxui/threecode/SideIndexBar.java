/*
 * Draws a column of single-character labels, each in an equal-height band, and maps a touch's y
 * position to a band. While the finger is down, each move into a new valid band highlights it,
 * calls the listener and shows the letter in the optional text dialog. Lifting or cancelling
 * clears the highlight and hides the dialog.
 */
package com.raltevia.weixue_rn.wxui.threecode;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raltevia.weixue_rn.R;

/**
 * 右侧字母索引条：按住滑动时回调当前字母，并在提示框里显示
 */
public class SideIndexBar extends View {
    private String[] letters = new String[0];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means nothing is highlighted.
     */
    private int touchedIndex = -1;
    private TextView textDialog;
    private OnLetterChangedListener listener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 索引字母，每个字符一个，如 "ABC#"
     */
    public void setLetters(String letters) {
        // A null string leaves no letters, which turns off both drawing and touch handling.
        this.letters = new String[letters == null ? 0 : letters.length()];
        for (int i = 0; i < this.letters.length; i++) {
            this.letters[i] = String.valueOf(letters.charAt(i));
        }
        requestLayout();
        invalidate();
    }

    public void setTextDialog(TextView textDialog) {
        this.textDialog = textDialog;
    }

    public void setOnLetterChangedListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        float itemHeight = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == touchedIndex ? ContextCompat.getColor(getContext(), R.color.main) : Color.GRAY);
            // Subtracting half of ascent plus descent centers the glyphs on the band's middle,
            // because ascent is negative.
            canvas.drawText(letters[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0) {
            return false;
        }
        // Example: a height of 270 with 27 letters makes 10px bands, and y = 135 gives index 13. A
        // touch far above or below the bar produces an index outside the array, which the range
        // check skips.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                if (textDialog != null) {
                    textDialog.setVisibility(INVISIBLE);
                }
                invalidate();
                break;
            default:
                // An unchanged index is skipped, so the listener fires once per band entered
                // rather than on every move.
                if (index != touchedIndex && index >= 0 && index < letters.length) {
                    touchedIndex = index;
                    if (listener != null) {
                        listener.onChanged(letters[index], index);
                    }
                    if (textDialog != null) {
                        textDialog.setText(letters[index]);
                        textDialog.setVisibility(VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        // Returning true keeps the whole gesture coming to this view.
        return true;
    }

    public interface OnLetterChangedListener {
        void onChanged(String letter, int position);
    }
}
