/*
 * Contract the presenter uses to push the rank list, the user's 1-based rank for the header card,
 * and the share dialog options.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.rank;

import com.raltevia.weixue_rn.model.httpmodel.HttpLearningRank;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

import java.util.List;

interface PointRankView extends WxListQuickView<HttpLearningRank> {
   void setHeadView(List<HttpLearningRank> list, int self_ranking);

   void setShareOption(String trim, String learn_image, String s);
}
