/*
 * Callbacks a presenter drives on a course tag screen: the tag list, a title, an empty state, and
 * selected and default city lists.
 */
package com.raltevia.weixue_rn.vp.company.enroll.tag;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.common.HttpCity;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;

import java.util.List;

public interface CourseTagView extends BaseView<Object> {
    void setTagList(List<HttpTagList> list);//创建标签列表

    void setTitle(String title);

    void showEmptyView(boolean show);

    void setSelectCitys(List<HttpCity> cityList);

    void setDefaultCitys(List<HttpCity> cityList, String upLevel);
}
