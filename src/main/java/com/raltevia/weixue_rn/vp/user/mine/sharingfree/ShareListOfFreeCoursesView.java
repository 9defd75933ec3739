/*
 * List view of HttpCourseDetail items that also receives today's shared course, or null when there
 * is none.
 */
package com.raltevia.weixue_rn.vp.user.mine.sharingfree;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface ShareListOfFreeCoursesView extends BaseListView<HttpCourseDetail> {
    void setTodayFreeCourse(HttpCourseDetail todayFreeCourse);
}
