/*
 * Keeps a list of observers and delivers each event to them in registration order. When post is
 * called on the main thread, delivery happens before post returns. From any other thread, the
 * event is queued on a main-thread Handler. The list is guarded by the object's lock. Delivery
 * works on a snapshot and calls observers outside the lock.
 */
package com.raltazo.annotation.event;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件被观察者：登记观察者，把事件按登记顺序分发给它们。在主线程发出的事件同步分发，
 * 其他线程发出的事件转到主线程分发。
 */
public class EventObservable {
    /**
     * Keeps registration order, which is also the delivery order.
     */
    private final List<EventObserver> observers = new ArrayList<EventObserver>();
    /**
     * Created on the first post from a background thread and reused after that.
     */
    private Handler handler;

    public synchronized void register(EventObserver observer) {
        // Null and already-registered observers are ignored, so an observer never gets the same
        // event twice.
        if (observer != null && !observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public void addObserver(EventObserver observer) {
        register(observer);
    }

    public synchronized void unregister(EventObserver observer) {
        observers.remove(observer);
    }

    public void deleteObserver(EventObserver observer) {
        unregister(observer);
    }

    public void removeObserver(EventObserver observer) {
        unregister(observer);
    }

    public synchronized boolean isRegistered(EventObserver observer) {
        return observers.contains(observer);
    }

    public synchronized void removeAllObservers() {
        observers.clear();
    }

    public void unregister() {
        removeAllObservers();
    }

    public void unregisterAll() {
        removeAllObservers();
    }

    public void clear() {
        removeAllObservers();
    }

    public void clearObservers() {
        removeAllObservers();
    }

    public void deleteObservers() {
        removeAllObservers();
    }

    public void post(final EventMessage message) {
        // Already on the main thread, delivery runs right away instead of being queued.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            deliver(message);
            return;
        }
        // Creating the handler under the lock stops two background threads from each making their
        // own.
        synchronized (this) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(message);
            }
        });
    }

    /** 发出以 key 为键、不带数据的事件 */
    public void post(String key) {
        post(EventKeys.create(key));
    }

    public void dispatch(EventMessage message) {
        post(message);
    }

    public void publish(EventMessage message) {
        post(message);
    }

    public void notifyObservers(EventMessage message) {
        post(message);
    }

    private void deliver(EventMessage message) {
        List<EventObserver> copy;
        synchronized (this) {
            // A snapshot taken under the lock, so observers can register or unregister inside
            // update without changing the list being looped over. Observers removed after the
            // snapshot still get this event.
            copy = new ArrayList<EventObserver>(observers);
        }
        for (EventObserver observer : copy) {
            observer.update(message);
        }
    }
}
