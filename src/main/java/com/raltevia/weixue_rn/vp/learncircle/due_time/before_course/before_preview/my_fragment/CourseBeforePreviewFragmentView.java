/*
 * Callbacks through which the presenter hands the fragment the completion detail and, for the
 * header, the same detail together with the member's role and out-group values as ints.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.before_course.before_preview.my_fragment;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpAllPreview;

public interface CourseBeforePreviewFragmentView extends BaseView<Object> {

    void setFinishInfo(HttpAllPreview detail);

    void setHeadDetail(HttpAllPreview detail, int permission, int outGroup);
}
