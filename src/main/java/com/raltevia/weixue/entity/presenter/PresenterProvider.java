package com.raltevia.weixue.entity.presenter;

/**
 * 一个提供 Presenter 的对象
 */
public interface PresenterProvider {

    <T> T getPresenter(Class<T> clazz);

}
