/*
 * Declares list-view callbacks for company course rows: the base list methods, plus a deletion
 * notice and a way to receive a page's status data.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search.Offline;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;

interface OutOnlineSearchView extends BaseListView<HttpCompanyInCourse> {
    void deleteSuccess();
    void setStatusNum(HttpHasStatusPageModelData<HttpCompanyInCourse> data);
}
