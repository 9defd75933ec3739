/*
 * An event carrying an int id and a map of parameters keyed by class. A later putParam for the
 * same class replaces the earlier value.
 */
package com.raltevia.core.event;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件：_id 区分事件，参数按类存取（同一个类只存一个）
 */
public class Event {

    public final int _id;
    private final Map<Class<?>, Object> params = new HashMap<>();

    private Event(int id) {
        this._id = id;
    }

    public static Event create(int id) {
        return new Event(id);
    }

    public <T> Event putParam(Class<T> clazz, T value) {
        params.put(clazz, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T getParam(Class<T> clazz) {
        // Returns null when no value was put for clazz.
        return (T) params.get(clazz);
    }
}
