/*
 * Turns the system boot-completed broadcast into an EVENT_BOOT_COMPLETED event posted to
 * observers. The observers are held in one static EventObservable shared by every instance of this
 * receiver. addObserver therefore registers an observer at class level, not on a particular
 * receiver instance.
 */
package com.raltazo.annotation.system.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.raltazo.annotation.event.EventKeys;
import com.raltazo.annotation.event.EventObservable;
import com.raltazo.annotation.event.EventObserver;

/**
 * 开机完成广播：把 EVENT_BOOT_COMPLETED 事件发给登记的观察者。
 */
public class BootCompletedReceiver extends BroadcastReceiver {
    public static final String EVENT_BOOT_COMPLETED = "event.boot_completed";

    private static final EventObservable observable = new EventObservable();

    public static void addObserver(EventObserver observer) {
        observable.addObserver(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action delivered to this receiver is ignored.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            observable.post(EventKeys.create(EVENT_BOOT_COMPLETED));
        }
    }
}
