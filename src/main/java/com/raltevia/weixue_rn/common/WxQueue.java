/*
 * Thread-safe FIFO in which each method locks the queue on its own. Because deQueue and QueuePeek
 * return null when empty, a stored null can't be told apart from an empty queue.
 */
package com.raltevia.weixue_rn.common;

import java.util.LinkedList;

/**
 * 先进先出队列（多线程共用，方法加锁）
 */
public class WxQueue<T> {
    private final LinkedList<T> list = new LinkedList<>();

    public synchronized void enQueue(T t) {
        list.addLast(t);
    }

    /**
     * 取出队首，空队列返回 null
     */
    public synchronized T deQueue() {
        return list.isEmpty() ? null : list.removeFirst();
    }

    /**
     * 看队首，不取出
     */
    public synchronized T QueuePeek() {
        return list.peekFirst();
    }

    public synchronized boolean QueueEmpty() {
        return list.isEmpty();
    }

    public synchronized int QueueLength() {
        return list.size();
    }

    public synchronized void clear() {
        list.clear();
    }
}
