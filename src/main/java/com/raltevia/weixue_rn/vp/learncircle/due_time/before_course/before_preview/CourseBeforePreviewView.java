/*
 * Declares the view callback that receives one preview-data response from the presenter.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnPreview;

public interface CourseBeforePreviewView extends BaseView<Object> {
    void setPrepare(HttpLearnPreview data);
}
