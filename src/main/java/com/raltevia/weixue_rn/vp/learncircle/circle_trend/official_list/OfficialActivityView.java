/*
 * Declares the callbacks the official activity list presenter needs beyond the list base: the
 * publishing status string and the role data fetched alongside each page.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.official_list;

import com.raltevia.weixue_rn.model.httpmodel.HttpOfficialActivity;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.HttpLearnCircleRole;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface OfficialActivityView extends WxListQuickView<HttpOfficialActivity> {
    void setIsPublishing(String isPublishing);

    void setRole(HttpLearnCircleRole role);
}
