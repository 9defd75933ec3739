/*
 * The view contract for the course order screen adds one callback that receives the order creation
 * response map.
 */
package com.raltevia.weixue_rn.vp.company.linecoursedetail.makeorder;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.WxMap;

public interface CompanyLineCourseMakeOrderView extends BaseView<HttpCourseDetail> {
    void makeOrderSuccess(WxMap wxMap);
}
