/*
 * Broadcast receiver that forwards the system shutdown broadcast to the single listener its owner
 * sets.
 */
package com.raltevia.weixue_rn.vp.user.homepage.record.play;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 关机广播：通知录音页停止录音
 */
public class ShutDownReceiver extends BroadcastReceiver {

    private OnShutDownListener onShutDownListener;

    public void setOnShutDownListener(OnShutDownListener onShutDownListener) {
        this.onShutDownListener = onShutDownListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, and when no listener is set the shutdown broadcast is
        // dropped.
        if (Intent.ACTION_SHUTDOWN.equals(intent.getAction()) && onShutDownListener != null) {
            onShutDownListener.onShut();
        }
    }

    public interface OnShutDownListener {
        void onShut();
    }
}
