/*
 * The contract the presenter uses to push the loaded invitation data and the load-error state to
 * the page.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.liveroom.join.freelearn;

import com.raltevia.weixue_rn.model.httpmodel.course.HttpFreeLearn;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface CollageFreeLearnView extends WxListQuickView<HttpFreeLearn.JoinUsers> {
    void setBaseData(HttpFreeLearn temp);

    void viewReload(boolean isError);
}
