/*
 * Extends the list view contract with one callback, which the presenter calls after each
 * successful search reply.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse.child;

import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface SearchCourseChildView extends WxListQuickView<HttpCourseDetail> {
    void courseKeywordList();
}
