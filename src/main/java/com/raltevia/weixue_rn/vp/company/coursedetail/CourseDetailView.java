/*
 * Callbacks through which CourseDetailPresenter delivers request results, orientation changes and
 * order outcomes to the course detail screen.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseConfig;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpUpdateWatched;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.home.HttpMba;
import com.raltevia.weixue_rn.vp.user.collagecoursedetail.CollageModel;

public interface CourseDetailView extends BaseView<HttpCourseDetail>{
    void setMbaInfo(HttpMba httpModel);

    void setCourseData(HttpCourseDetail data);

    void setCourseConfig(HttpCourseConfig data);

    void setCollageModel(CollageModel data);

    void setCourseStatus(String status);

    void setUpDateWatchData(HttpUpdateWatched data);

    /**
     * True means landscape, as decided by the presenter's orientation bands.
     */
    void screenChanges(boolean isHorizonSreenOrientation);

    /**
     * The first argument is the "pop" value from the certPopup response.
     */
    void popCert(String id, HttpCourseDetail mDetail);


    /**
     * Receives the data map returned by the online order request.
     */
    void makeOrder(WxMap data);

    void makeInternalOrderSuccess();
}
