package com.raltevia.weixue.service;

/**
 * 服务结果回调，得到一个值
 */
public abstract class SimpleServiceCallback<T> {

    public abstract void call(T data);
}
