/*
 * View contract for the online-course page: the list plus a title setter.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface CourseOnlineView extends BaseListView<HttpCourseDetail> {
    void setTitle(String str);
}
