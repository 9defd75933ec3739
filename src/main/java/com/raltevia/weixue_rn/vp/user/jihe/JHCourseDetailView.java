/*
 * Callbacks JHCourseDetailPresenter uses to hand request results to the course detail screen; only
 * setCert and popCert concern certificates, and setSectionStudySecond receives "0" in place of an
 * empty value.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseConfig;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpBrand;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpUpdateWatched;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.List;

public interface JHCourseDetailView extends BaseView<HttpCourseDetail> {

    void setCourseDetail(HttpCourseDetail courseDetail);

    void setCourseTooLData(List<HttpBrand> courseToolData);

    void setCourseConfig(HttpCourseConfig courseConfig);

    void makeOrder(WxMap wxMap);

    void setUpDateWatchData(HttpUpdateWatched updateWatched);

    void setSectionStudySecond(String secondStudySecond);

    void setCert(HttpCourseDetail courseDetail);

    void popCert(String content, HttpCourseDetail data);
}
