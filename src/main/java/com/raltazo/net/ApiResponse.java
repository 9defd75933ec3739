/*
 * Base for response readers. Items are kept in a Vector, whose methods are synchronized, and each
 * getter returns that same live Vector. Subclasses implement read to fill the items and return the
 * value stored as the request result.
 */
package com.raltazo.net;

import com.google.gson.JsonElement;

import java.util.Collection;
import java.util.List;
import java.util.Vector;

/**
 * 读出的回复数据，按列表保存。read 读取回复的 data，返回作为请求结果 [2] 的值。
 */
public abstract class ApiResponse<T> {
    private final Vector<T> items = new Vector<T>();

    public abstract Object read(JsonElement data);

    public int size() {
        return items.size();
    }

    /** 负的位置（调用方的"无位置"）得 null */
    public T get(int position) {
        // A position at or past size() throws ArrayIndexOutOfBoundsException from Vector.get.
        return position < 0 ? null : items.get(position);
    }

    public void add(T item) {
        items.add(item);
    }

    public void addAll(Collection<? extends T> list) {
        items.addAll(list);
    }

    /**
     * Items from that position onward shift up by one.
     */
    public void insert(int position, T item) {
        items.add(position, item);
    }

    public void set(int position, T item) {
        items.set(position, item);
    }

    public void removeAt(int position) {
        items.remove(position);
    }

    public void remove(T item) {
        // Removes only the first item that is equal to the given one.
        items.remove(item);
    }

    public void removeItem(T item) {
        remove(item);
    }

    public void clear() {
        items.clear();
    }

    /** 保存的各项（同一个列表，改动即改动本对象） */
    public List<T> getList() {
        return items;
    }

    public List<T> toList() {
        return items;
    }

    public Vector<T> getItems() {
        return items;
    }

    public Vector<T> toVector() {
        return items;
    }
}
