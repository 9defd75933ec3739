/*
 * One event: a single key string plus a map of named data values. All the key getters read the
 * same field, and both setters write it. All the data getters read the same map, and both put
 * methods write it. Setters return this, so calls can be chained.
 */
package com.raltazo.annotation.event;

import java.util.HashMap;
import java.util.Map;

/**
 * 一条事件：一个键（action/type/key/name 同义），加若干附带数据。
 */
public class EventMessage {
    /**
     * Null when the no-argument constructor is used and no setter has been called.
     */
    private String key;
    /**
     * HashMap, so a later put with the same name replaces the earlier value, and null values are
     * allowed.
     */
    private final Map<String, Object> data = new HashMap<String, Object>();

    public EventMessage() {
    }

    public EventMessage(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getAction() {
        return key;
    }

    public String getType() {
        return key;
    }

    public String getName() {
        return key;
    }

    public String getEventId() {
        return key;
    }

    public EventMessage setAction(String action) {
        this.key = action;
        return this;
    }

    public EventMessage setType(String type) {
        this.key = type;
        return this;
    }

    /**
     * Returns this for chaining, for example create("x").put("id", 1).
     */
    public EventMessage put(String name, Object value) {
        data.put(name, value);
        return this;
    }

    public EventMessage putExtra(String name, Object value) {
        return put(name, value);
    }

    /**
     * Gives null both for a missing name and for a name stored with null.
     */
    public Object get(String name) {
        return data.get(name);
    }

    public Object getValue(String name) {
        return data.get(name);
    }

    public Object getExtra(String name) {
        return data.get(name);
    }

    public Object getData(String name) {
        return data.get(name);
    }

    public Object getObject(String name) {
        return data.get(name);
    }

    @Override
    public String toString() {
        // Shows the key and the map, for logs.
        return "EventMessage{" + key + ", " + data + "}";
    }
}
