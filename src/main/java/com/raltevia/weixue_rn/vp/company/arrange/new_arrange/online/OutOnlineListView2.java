/*
 * View contract for a list of HttpCourseDetail items: BaseListView paging plus a per-status count
 * update, without any delete callback.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.online;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;

interface OutOnlineListView2 extends BaseListView<HttpCourseDetail> {

    void setStatusNum(HttpHasStatusPageModelData<HttpCourseDetail> data);
}
