/*
 * Receives the two counts the landing improvement presenter loads: one as text and one as an
 * integer.
 */
package com.raltevia.weixue_rn.vp.user.improvement;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseImprove;

public interface LandingImprovementView extends BaseView<HttpCourseImprove> {
    void setImproveNum(String num);

    void setMyImproveTotal(int total);
}
