/*
 * View contract for the course list: the inherited list rows plus a callback that receives each
 * page's status counts.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.online;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;

interface InOnlineListView extends BaseListView<HttpCompanyInCourse> {

    void setStatusNum(HttpHasStatusPageModelData<HttpCompanyInCourse> data);
}
