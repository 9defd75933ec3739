/*
 * Adds to the list view a callback that receives each loaded page's wrapper data, which the
 * presenter passes in before the list rows.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search.Online;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;

interface InOnlineSearchView extends BaseListView<HttpCompanyInCourse> {
    void setStatusNum(HttpHasStatusPageModelData<HttpCompanyInCourse>data);
}
