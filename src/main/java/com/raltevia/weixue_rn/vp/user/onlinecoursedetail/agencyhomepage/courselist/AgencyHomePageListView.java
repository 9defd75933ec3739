/*
 * Contract for the agency course list screen, adding nothing to the base list view of
 * HttpCourseDetail items.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.agencyhomepage.courselist;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface AgencyHomePageListView extends BaseListView<HttpCourseDetail> {
}
