/*
 * Course-list view contract used by the presenter; adds nothing to its base interface.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse.othercourse;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface SearchOtherCourseView extends WxListQuickView<HttpCourseDetail> {
}
