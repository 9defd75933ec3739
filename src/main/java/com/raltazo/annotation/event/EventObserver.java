package com.raltazo.annotation.event;

/**
 * 事件观察者，由 EventObservable 回调。
 */
public interface EventObserver {
    void update(EventMessage message);
}
