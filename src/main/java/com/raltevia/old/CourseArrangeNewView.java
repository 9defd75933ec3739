/*
 * Callbacks through which CourseArrangePresenter pushes results into the fragment: both course
 * lists with their server totals, the two header counts, the pending application count and whether
 * today has a study plan.
 */
package com.raltevia.old;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

import java.util.List;

public interface CourseArrangeNewView extends BaseView<HttpCourseDetail> {
    void setApplyListCount(int count);

    void setCount(String inCourseCount, String openCourseCount);

    void setHasStudyPlan(boolean hasStudyPlan);

    void setOfflineData(List<HttpCourseDetail> list, int total);

    void setOnlineData(List<HttpCompanyInCourse> list, int total);
}
