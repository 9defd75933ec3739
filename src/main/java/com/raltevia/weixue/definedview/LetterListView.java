/*
 * Side index that shows each entry of letterList as an equal-height TextView in a column. Every
 * change to the list made through the methods here rebuilds the views in showLetters. onTouchEvent
 * turns the finger's height into a row index and reports that row's text only when the index
 * changes, then reports the end on lift or cancel.
 */
package com.raltevia.weixue.definedview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index bar of letters (A-Z until set otherwise). Sliding over it reports the letter
 * touched each time it changes, and the end of the touch.
 */
public class LetterListView extends LinearLayout {

    private final List<String> letterList = new ArrayList<String>();
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;
    /**
     * Row last reported during the current touch; -1 between touches so the first row touched is
     * always reported.
     */
    private int touchedIndex = -1;

    public LetterListView(Context context) {
        super(context);
        init();
    }

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        for (char c = 'A'; c <= 'Z'; c++) {
            letterList.add(String.valueOf(c));
        }
        showLetters();
    }

    private void showLetters() {
        removeAllViews();
        for (String letter : letterList) {
            TextView tv = new TextView(getContext());
            tv.setText(letter);
            tv.setGravity(Gravity.CENTER);
            // Zero height with weight 1 gives every row the same height, which the index formula
            // in onTouchEvent relies on.
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
    }

    public void setLettersListContent(Context context, List<String> letters) {
        // Passing back the list from getLetterList would otherwise clear it before copying,
        // leaving it empty.
        if (letters != letterList) {
            letterList.clear();
            letterList.addAll(letters);
        }
        showLetters();
    }

    /**
     * Returns the live list; edits to it appear only after showLetters runs, for example through
     * setLettersListContent.
     */
    public List<String> getLetterList() {
        return letterList;
    }

    public List<String> getB() {
        return letterList;
    }

    public boolean containLetter(String letter) {
        return letterList.contains(letter);
    }

    public void addLetterFirst(String letter) {
        letterList.add(0, letter);
        showLetters();
    }

    /**
     * 去掉已显示的字母
     */
    public void removeView() {
        // The letter list is kept, so later list changes show the letters again; with no rows,
        // touches go to the superclass.
        removeAllViews();
        touchedIndex = -1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getChildCount() == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        // Example: height 520 px with 26 rows and a touch at y 100 gives 100 / 520 × 26 = 5, the
        // sixth row; a touch at or below the bottom gives 26 or more, which the range check skips.
        int index = (int) (event.getY() / getHeight() * getChildCount());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != touchedIndex && index >= 0 && index < getChildCount()) {
                    touchedIndex = index;
                    if (onTouchingLetterChangedListener != null) {
                        CharSequence letter = ((TextView) getChildAt(index)).getText();
                        onTouchingLetterChangedListener.onTouchingLetterChanged(letter.toString());
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so that a new touch on the same row is reported again.
                touchedIndex = -1;
                if (onTouchingLetterChangedListener != null) {
                    onTouchingLetterChangedListener.onTouchingLetterEnd();
                }
                return true;
        }
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);

        void onTouchingLetterEnd();
    }
}
