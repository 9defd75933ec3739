/*
 * List view contract for LearningReportFragment, declaring nothing beyond BaseListView of
 * HttpCourseDetail.
 */
package com.raltevia.weixue_rn.vp.user.mine.learningreport;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

public interface LearningReportView extends BaseListView<HttpCourseDetail> {
}
