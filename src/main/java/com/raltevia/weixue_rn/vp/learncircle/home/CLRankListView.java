/*
 * Contract through which the presenter pushes ranking rows, own-rank header data and share options
 * to the fragment.
 */
package com.raltevia.weixue_rn.vp.learncircle.home;

import com.raltevia.weixue_rn.model.httpmodel.HttpLearningRank;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

import java.util.List;

public interface CLRankListView extends WxListQuickView<HttpLearningRank> {
    void setShareOption(String title, String img, String learn_id);

    void setHeadView(List<HttpLearningRank> data, int self_ranking);
}
