/*
 * Marker view contract for CourseVPresenter, adding nothing to BaseView.
 */
package com.raltevia.weixue_rn.vp.common.course;

import com.raltevia.common.base.BaseView;

public interface CourseVView extends BaseView {
}
