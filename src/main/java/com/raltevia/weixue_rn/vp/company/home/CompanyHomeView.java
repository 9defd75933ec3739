/*
 * List view contract for the organisation home: items are HttpCourseDetail, and setInfo receives
 * the whole home data block.
 */
package com.raltevia.weixue_rn.vp.company.home;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.user.makeorder.HttpCompanyHomeData;

public interface CompanyHomeView extends BaseListView<HttpCourseDetail> {
    void setInfo(HttpCompanyHomeData data);
}
