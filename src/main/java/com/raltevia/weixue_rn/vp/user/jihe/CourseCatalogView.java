/*
 * Callbacks the section-list presenter uses besides the list itself: pick the section to show,
 * optionally playing it, and hand the full list onward.
 */
package com.raltevia.weixue_rn.vp.user.jihe;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

import java.util.List;

public interface CourseCatalogView extends WxListQuickView<HttpCourseDetail> {

    void setDefaultCourse(HttpCourseDetail httpCourseDetail, boolean isPlay);

    void setSectionTotal(List<HttpCourseDetail> data);
}
