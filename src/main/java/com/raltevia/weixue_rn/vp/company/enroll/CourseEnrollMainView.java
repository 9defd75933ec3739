/*
 * Callbacks through which CourseEnrollMainPresenter hands each response to the enrollment home
 * screen; the inherited BaseListView part receives the paged course rows.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpBanner;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHomePage;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.List;

public interface CourseEnrollMainView extends BaseListView<HttpCourseDetail> {
    void setBanner(List<HttpBanner> list);
    void setHomePageData(HttpHomePage list);
    void setOfflineTitleNum(int num);
    void setOfflineTags(HttpTagList list);
    void setSeriesTags(HttpTagList list);
    void setOnlineTags(HttpTagList list);
    void setOnlineData(List<HttpCourseDetail> list);
    /**
     * Series rows arrive together with their total count, while the online and offline totals use
     * their own setters.
     */
    void setSeriesData(List<HttpCourseDetail> list, int num);
    void setOnlineTitleNum(int num);
    void setMap(WxMap map);
}
