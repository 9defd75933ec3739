/*
 * View contract for the reward-task list that fixes the WxListQuickView item type to
 * HttpOfferReward and adds no methods.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.task_detail.HttpOfferReward;

interface OfferRewardView extends WxListQuickView<HttpOfferReward> {
}
