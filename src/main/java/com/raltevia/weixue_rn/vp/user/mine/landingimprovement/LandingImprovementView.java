/*
 * Callbacks for the landing-improvement list. setDesignNum gets the list response's count, and
 * setImproveNum gets the supervision request's count.
 */
package com.raltevia.weixue_rn.vp.user.mine.landingimprovement;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseImprove;

public interface LandingImprovementView extends BaseListView<HttpCourseImprove> {
    void setDesignNum(String no_set_num);
    void setImproveNum(String no_set_num);
}
