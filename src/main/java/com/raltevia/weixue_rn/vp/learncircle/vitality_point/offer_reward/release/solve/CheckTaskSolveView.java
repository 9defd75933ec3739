/*
 * Contract the solution screen implements, adding nothing to BaseView.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.release.solve;

import com.raltevia.common.base.BaseView;

public interface CheckTaskSolveView extends BaseView<Object> {
}
