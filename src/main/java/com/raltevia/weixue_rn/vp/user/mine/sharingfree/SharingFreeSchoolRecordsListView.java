/*
 * List view of HttpCourseDetail items with no methods beyond BaseListView.
 */
package com.raltevia.weixue_rn.vp.user.mine.sharingfree;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface SharingFreeSchoolRecordsListView extends BaseListView<HttpCourseDetail> {
}
