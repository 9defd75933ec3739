package com.raltevia.weixue_rn.vp.user.homepage.newhomepage.organization;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

/**
 * View contract for the organization course list.
 */
public interface OrganizationCourseListView extends WxListQuickView<HttpCourseDetail> {
}
