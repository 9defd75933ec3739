/*
 * View callback the rejection presenter calls once a rejection is taken as done.
 */
package com.raltevia.weixue_rn.vp.user.courselearningcard.reject;

import com.raltevia.common.base.BaseView;

public interface CourseRejectRemarkView extends BaseView<Object> {
    void setOk();
}
