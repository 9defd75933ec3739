/*
 * Screen contract the presenter reads the activity info from.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.release_activity;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.learn_circle.PerfectActivityInfo;

public interface ReleaseOfficialEventView extends BaseView<Object> {
    PerfectActivityInfo getInfo();
}
