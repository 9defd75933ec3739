package com.raltevia.core.event;

import org.greenrobot.eventbus.EventBus;

/**
 * 事件总线（EventBus）的封装
 */
public class EventWrapper {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static boolean isRegistered(Object subscriber) {
        return EventBus.getDefault().isRegistered(subscriber);
    }

    public static void post(Event event) {
        EventBus.getDefault().post(event);
    }
}
