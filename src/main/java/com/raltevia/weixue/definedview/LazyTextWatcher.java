/*
 * Runs a callback after text edits, throttled by time: when the text becomes empty it runs at
 * once, otherwise only if more than lazyTime ms passed since the previous change and the text
 * differs from the text before the edit.
 */
package com.raltevia.weixue.definedview;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

public class LazyTextWatcher implements TextWatcher {

    private final Runnable runnable;
    private int lazyTime = 300;
    private long lastWatchTime;
    private String lastInput;
    private boolean ignoreEmptyCharacters = true;// 是否忽略首尾空格
    private int minTextLength = 0;

    public LazyTextWatcher(Runnable runnable) {
        this.runnable = runnable;
    }

    public void setLazyTime(int time) {
        // Non-positive times fall back to 500 ms, not to the 300 ms default.
        lazyTime = time > 0 ? time : 500;
    }

    public void setIgnoreEmptyCharacters(boolean ignoreEmptyCharacters) {
        this.ignoreEmptyCharacters = ignoreEmptyCharacters;
    }

    public void setMinTextLength(int minTextLength) {
        this.minTextLength = minTextLength > 0 ? minTextLength : 1;
    }

    @Override
    public void afterTextChanged(Editable s) {
        long nowTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(s)) {
            runnable.run();
            lastInput = "";
        } else {
            // The gap is measured from the previous change of any kind, skipped ones included:
            // with 300 ms, edits at 0, 100 and 500 ms run the callback at 0 and 500 but not at
            // 100.
            if (lastWatchTime == 0 || (nowTime - lastWatchTime) > lazyTime) {
                String currInput;
                if (ignoreEmptyCharacters) {
                    currInput = s.toString().trim();
                } else {
                    currInput = s.toString();
                }

                if (currInput.length() >= minTextLength && !currInput.equals(lastInput)) {
                    runnable.run();
                }
                lastInput = currInput;
            }
        }
        lastWatchTime = nowTime;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Saves the untrimmed text from before each change; adding a trailing space to "ab" trims
        // back to "ab", which equals this value, so the callback does not run.
        lastInput = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
