/*
 * View contract for the series course list: list rows plus a total course count.
 */
package com.raltevia.weixue_rn.vp.user.seriescourses.dialog;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface DialogSeriesCoursesListView extends BaseListView<HttpCourseDetail> {


    void setCourseTotalNum(int total);
}
