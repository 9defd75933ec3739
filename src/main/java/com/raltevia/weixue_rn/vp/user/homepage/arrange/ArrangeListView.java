/*
 * Arrangement list screen contract that adds nothing to the generic course-list view.
 */
package com.raltevia.weixue_rn.vp.user.homepage.arrange;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface ArrangeListView extends WxListQuickView<HttpCourseDetail> {

}
