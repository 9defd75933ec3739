/*
 * Callbacks through which CourseDescriptionPresenter delivers fetched course detail, group course
 * detail and live room lists to the screen, on top of the list callbacks inherited from
 * BaseListView for HttpPlanCourse items.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpOpenCourseLive;
import com.raltevia.weixue_rn.model.httpmodel.HttpPlanCourse;
import com.raltevia.weixue_rn.vp.user.collagecoursedetail.CollageModel;

import java.util.List;

public interface CourseDescriptionView extends BaseListView<HttpPlanCourse> {
    void setCourseDetail(HttpCourseDetail detail);

    void setCollageCourseDetail(CollageModel data);

    void setOpenCourseList(List<HttpOpenCourseLive> data);


}
