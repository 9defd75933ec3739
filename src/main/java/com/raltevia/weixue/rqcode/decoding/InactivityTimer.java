/*
 * Closes an activity after a quiet period: the constructor schedules finish, onActivity pushes it
 * back, and shutdown cancels it.
 */
package com.raltevia.weixue.rqcode.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页一段时间（INACTIVITY_DELAY_MS）没有扫到东西就关掉，省电
 */
public final class InactivityTimer {

    /**
     * 5 * 60 * 1000 = 300,000 ms, which is five minutes.
     */
    static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish;

    public InactivityTimer(final Activity activity) {
        finish = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        onActivity();
    }

    /** 有动静（扫到码）：重新计时 */
    public void onActivity() {
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, INACTIVITY_DELAY_MS);
    }

    /**
     * Without this call the pending finish still runs after the delay.
     */
    public void shutdown() {
        handler.removeCallbacks(finish);
    }
}
