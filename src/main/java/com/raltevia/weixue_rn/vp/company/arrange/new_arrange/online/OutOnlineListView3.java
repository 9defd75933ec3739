/*
 * View that OutOnlineListPresenter3 drives: it receives counts through setStatusNum, rows through
 * setList, and deleteSuccess after a brand deletion.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.online;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;

interface OutOnlineListView3 extends BaseListView<HttpCompanyInCourse> {

    void deleteSuccess();

    void setStatusNum(HttpHasStatusPageModelData<HttpCompanyInCourse> data);
}
