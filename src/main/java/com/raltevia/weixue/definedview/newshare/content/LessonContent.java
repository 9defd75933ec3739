/*
 * Text share content that also registers the lesson presenter, after the common and photo
 * presenters, so inherited behaviour can find it by type.
 */
package com.raltevia.weixue.definedview.newshare.content;

import com.raltevia.weixue.definedview.newshare.delegate.CommonSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.LessonSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.PhotoSharePresenter;

public class LessonContent extends TextShareContent {
    public LessonContent(CommonSharePresenter commonSharePresenter, PhotoSharePresenter photoSharePresenter, LessonSharePresenter lessonSharePresenter) {
        super(commonSharePresenter, photoSharePresenter);
        addPresenter(lessonSharePresenter);
    }
}
