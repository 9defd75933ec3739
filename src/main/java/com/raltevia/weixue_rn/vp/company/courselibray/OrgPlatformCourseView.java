/*
 * Screen contract for the course list: list display, plus the keyword the presenter sends on
 * search pages.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface OrgPlatformCourseView extends BaseListView<HttpCourseDetail> {
    String getKeyWord();
}
