/*
 * Contract the org course-list presenter drives: the course rows from BaseListView, plus a title,
 * the child-tag row, and the default cities with their count given as a string.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.common.HttpCity;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;

import java.util.List;

public interface CourseListByOrgView extends BaseListView<HttpCourseDetail> {
    void setTitle(String title);

    void setTagList(List<HttpTagList> list);

    void setDefaultCitys(List<HttpCity> list, String total);

    void setSelectCitys(List<HttpCity> list);

}
