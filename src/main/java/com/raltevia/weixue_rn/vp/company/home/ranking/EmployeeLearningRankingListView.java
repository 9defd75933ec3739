/*
 * View contract for the leaderboard list, carrying HttpRankingModel items; it adds nothing to
 * BaseListView.
 */
package com.raltevia.weixue_rn.vp.company.home.ranking;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpRankingModel;

public interface EmployeeLearningRankingListView extends BaseListView<HttpRankingModel> {
}
