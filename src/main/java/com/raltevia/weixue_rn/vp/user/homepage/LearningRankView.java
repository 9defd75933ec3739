/*
 * View contract for the rank page: list rows plus one header rank entry.
 */
package com.raltevia.weixue_rn.vp.user.homepage;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpLearningRank;

public interface LearningRankView extends BaseListView<HttpLearningRank> {
    void setHeadView(HttpLearningRank rank);
}
