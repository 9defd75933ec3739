/*
 * Extends the list view contract with two callbacks through which the presenter delivers header
 * data: second-level classify tags and per-status course counts.
 */
package com.raltevia.weixue_rn.vp.user.courselibrary.brand.courselist;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpTagList;

import java.util.List;

public interface CourseListView extends BaseListView<HttpCourseDetail> {

    void setSecondTag(List<HttpTagList> list);
    void setStatusNum(HttpHasStatusPageModelData model);
}
