/*
 * Turns system-dialog-close broadcasts into an in-app event. getNetIntentFilter supplies the
 * filter to register with, and onReceive keeps only the home-key and recent-apps reasons and posts
 * a refresh event carrying the home-watcher action code.
 */
package com.raltevia.weixue_rn.global.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxAction;

/**
 * 监听 Home 键和最近任务键：按下时发事件 2077（页面退到后台）
 */
public class HomeWatcherReceiver extends BroadcastReceiver {
    private static final String SYSTEM_DIALOG_REASON_KEY = "reason";
    private static final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";
    private static final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";

    /**
     * The receiver must be registered at runtime with this filter; it matches only
     * ACTION_CLOSE_SYSTEM_DIALOGS.
     */
    public IntentFilter getNetIntentFilter() {
        return new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Guards against the instance being registered for other actions as well.
        if (!Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(intent.getAction())) {
            return;
        }
        String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
        // Any other reason, or a missing extra, posts nothing; both accepted reasons post the same
        // code, so listeners cannot tell home from recents.
        if (SYSTEM_DIALOG_REASON_HOME_KEY.equals(reason) || SYSTEM_DIALOG_REASON_RECENT_APPS.equals(reason)) {
            Event event = Event.create(R.id.event_notify_onrefresh);
            // The action code is stored under the Integer.class key, so listeners must read it
            // with that same key.
            event.putParam(Integer.class, WxAction.HOME_WATCHER_REASON_HOME_KEY);
            EventWrapper.post(event);
        }
    }
}
