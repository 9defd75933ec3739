/*
 * Single-method callback that takes one value of type T and returns nothing.
 */
package com.raltevia.weixue.entity.presenter;

/**
 * 接收一个值
 */
public interface Consumer<T> {
    void consume(T value);
}
