/*
 * Contract for opening the lesson that a share refers to.
 */
package com.raltevia.weixue.definedview.newshare.delegate;

import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.entity.presenter.Presenter;

public interface LessonSharePresenter extends Presenter {
    void showLesson(Share share);
}
