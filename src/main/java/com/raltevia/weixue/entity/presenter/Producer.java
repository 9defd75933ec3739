package com.raltevia.weixue.entity.presenter;

/**
 * Producer produce data to UI.
 */
public interface Producer<T> {

    /**
     * LessonDetailPresenter returns null here until a lesson has loaded.
     */
    T produce();

}
