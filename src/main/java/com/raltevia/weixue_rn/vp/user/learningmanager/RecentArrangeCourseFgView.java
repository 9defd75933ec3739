/*
 * Gives the recent-course list fragments their view contract, with HttpCourseDetail as the item
 * type.
 */
package com.raltevia.weixue_rn.vp.user.learningmanager;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface RecentArrangeCourseFgView extends WxListQuickView<HttpCourseDetail> {
}
