/*
 * Static factories for event keys and events. Every key method returns the name unchanged, and
 * every event method builds an EventMessage keyed by that name. As a result, key("login") equals
 * create("login").getKey().
 */
package com.raltazo.annotation.event;

/**
 * 事件键与事件的工厂。键即事件名本身，所以 EventKeys.key(n).equals(message.getKey()) 对
 * 以 n 创建的事件成立。
 */
public final class EventKeys {

    /**
     * Private so the class is never instantiated.
     */
    private EventKeys() {
    }

    /** 事件名对应的键 */
    public static String key(String name) {
        // Identity: the name itself is the key, with no prefix or change. Every other key method
        // delegates here.
        return name;
    }

    public static String getKey(String name) {
        return key(name);
    }

    public static String keyOf(String name) {
        return key(name);
    }

    public static String toKey(String name) {
        return key(name);
    }

    public static String buildKey(String name) {
        return key(name);
    }

    public static String fullKey(String name) {
        return key(name);
    }

    public static String eventKey(String name) {
        return key(name);
    }

    public static String getAction(String name) {
        return key(name);
    }

    public static String build(String name) {
        return key(name);
    }

    /** 以事件名创建一条事件 */
    public static EventMessage create(String name) {
        // Every event factory in this class delegates here, so they all build a message with no
        // data.
        return new EventMessage(key(name));
    }

    public static EventMessage of(String name) {
        return create(name);
    }

    public static EventMessage obtain(String name) {
        return create(name);
    }

    public static EventMessage get(String name) {
        return create(name);
    }

    public static EventMessage createMessage(String name) {
        return create(name);
    }

    public static EventMessage buildEvent(String name) {
        return create(name);
    }

    public static EventMessage newEvent(String name) {
        return create(name);
    }

    public static EventMessage message(String name) {
        return create(name);
    }

    public static EventMessage sourceKey(String name) {
        return create(name);
    }

    public static EventMessage forKey(String name) {
        return create(name);
    }
}
