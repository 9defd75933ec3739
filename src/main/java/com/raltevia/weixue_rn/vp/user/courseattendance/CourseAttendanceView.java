/*
 * Defines the screen contract for course attendance: a list of HttpSign rows through BaseListView,
 * plus callbacks for an HttpCourseAttendance summary and for setSignUpSuccess.
 */
package com.raltevia.weixue_rn.vp.user.courseattendance;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseAttendance;
import com.raltevia.weixue_rn.model.httpmodel.HttpSign;

public interface CourseAttendanceView extends BaseListView<HttpSign> {
    void setCourseAttendance(HttpCourseAttendance httpCourseAttendance);

    void setSignUpSuccess(String lat, CourseAttendanceModel courseAttendanceModel);
}
