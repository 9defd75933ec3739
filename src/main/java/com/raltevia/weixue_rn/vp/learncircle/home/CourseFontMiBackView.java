/*
 * Callbacks the presenter uses to deliver a course's learning info, and the live session list
 * together with the middle-stage flag and detail it was requested for.
 */
package com.raltevia.weixue_rn.vp.learncircle.home;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpOpenCourseLive;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpCourseLearnInfo;

import java.util.List;

/**
 * 课程卡片正面背面
 */

public interface CourseFontMiBackView extends BaseView<Object> {
    void setCourseLearnInfo(HttpCourseLearnInfo dataBean);
    void setOpenCourseList(List<HttpOpenCourseLive> liveList, boolean isCourseStatus, HttpCourseLearnInfo.HttpLearningDetail learningDetail);
}
