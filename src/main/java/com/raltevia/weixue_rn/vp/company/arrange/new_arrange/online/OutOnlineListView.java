/*
 * View contract for a course list screen: BaseListView paging of HttpCompanyInCourse rows, plus a
 * delete-success callback and a per-status count update.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.online;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;

interface OutOnlineListView extends BaseListView<HttpCompanyInCourse> {

    void deleteSuccess();

    void setStatusNum(HttpHasStatusPageModelData<HttpCompanyInCourse> data);
}
