/*
 * Contract for the online list: BaseListView typed to HttpCourseDetail, implemented by
 * OnlineCourseFragment.
 */
package com.raltevia.weixue_rn.vp.user.orgCourseFragment.online;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface OnlineCourseListView extends BaseListView<HttpCourseDetail> {
}
