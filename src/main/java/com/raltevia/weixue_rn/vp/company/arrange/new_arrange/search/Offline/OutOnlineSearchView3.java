/*
 * Declares the view that OutOnlineSearchPresenter3 drives: course rows, a deleteSuccess callback
 * after deletion, and setStatusNum with each loaded page.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search.Offline;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;

interface OutOnlineSearchView3 extends BaseListView<HttpCompanyInCourse> {
    void deleteSuccess();
    void setStatusNum(HttpHasStatusPageModelData<HttpCompanyInCourse> data);
}
