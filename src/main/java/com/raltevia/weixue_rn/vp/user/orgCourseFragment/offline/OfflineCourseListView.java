/*
 * Contract for the offline list: BaseListView typed to HttpCourseDetail, implemented by
 * OfflineCourseFragment.
 */
package com.raltevia.weixue_rn.vp.user.orgCourseFragment.offline;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface OfflineCourseListView extends BaseListView<HttpCourseDetail> {
}
