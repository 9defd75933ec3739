/*
 * Callback the presenter uses to hand the loaded agency home data, which may be null, to the
 * screen.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.agencyhomepage;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpAgencyHome;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface AgencyHomePageView extends BaseView<HttpCourseDetail> {
    void setAgencyHome(HttpAgencyHome agencyHome);
}
