/*
 * Declares a list view over course-detail rows. Beyond the base list methods, it accepts the page
 * data through setStatusNum.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search.Offline;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;

interface OutOnlineSearchView2 extends BaseListView<HttpCourseDetail> {
    void setStatusNum(HttpHasStatusPageModelData<HttpCourseDetail> data);
}
