/*
 * View contract for the learning report activity, declaring nothing beyond BaseView of
 * HttpCourseDetail.
 */
package com.raltevia.weixue_rn.vp.user.mine.learningreport;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;

interface LearningReportAcView extends BaseView<HttpCourseDetail> {
}
