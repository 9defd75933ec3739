/*
 * Contract the task detail screen implements, adding nothing to BaseView.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.task_detail;

import com.raltevia.common.base.BaseView;

public interface PointTaskDetailView extends BaseView<Object> {
}
