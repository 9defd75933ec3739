/*
 * Callback contract between StudyArrangePresenter and the screen. Each method is called from one
 * request's success path, and only while the view is attached. The list methods receive the list
 * exactly as it was taken from the response.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.company.homepage.CompanyIndexModel;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLCDetail;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpMapDetail;

import java.util.List;

interface StudyArrangeView extends BaseView<Object> {

    void showPlanCourses(List<HttpCourseDetail> httpCourseDetails);

    void showLearnCircles(List<HttpLCDetail> httpLCDetails);

    void showMapList(List<HttpMapDetail> httpMapDetails);

    void setCompanyIndex(CompanyIndexModel indexModel);
}
