/*
 * Contract the release-task screen implements, adding nothing to BaseView.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.release;

import com.raltevia.common.base.BaseView;

public interface ReleaseTaskView extends BaseView<Object> {
}
