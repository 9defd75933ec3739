/*
 * Container that takes presenters and, as a PresenterProvider, looks them up by class.
 */
package com.raltevia.weixue.entity.presenter;

/**
 * 一个持有 Presenter 的对象
 */
public interface PresenterHolder extends PresenterProvider {

    void addPresenter(Presenter presenter);

}
