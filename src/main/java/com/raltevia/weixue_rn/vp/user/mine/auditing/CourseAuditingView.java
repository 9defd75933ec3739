/*
 * View contract for the review list, adding nothing to the generic list view for
 * HttpCourseAuditing items.
 */
package com.raltevia.weixue_rn.vp.user.mine.auditing;

import com.raltevia.weixue_rn.model.httpmodel.course.HttpCourseAuditing;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

interface CourseAuditingView extends WxListQuickView<HttpCourseAuditing> {

}
