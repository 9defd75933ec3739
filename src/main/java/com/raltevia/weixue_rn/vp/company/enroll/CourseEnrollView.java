/*
 * Callbacks that CourseEnrollPresenter uses to fill the query map, show the city count and
 * selection, and reveal the list header once rows arrive.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.common.HttpCity;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxMap;

import java.util.List;

public interface CourseEnrollView extends BaseListView<HttpCourseDetail> {
    void setMap(WxMap map);
    void setSelectCitys(List<HttpCity> citys);
    void setCitysCount(String city_count);
    void showHeadView();
}
