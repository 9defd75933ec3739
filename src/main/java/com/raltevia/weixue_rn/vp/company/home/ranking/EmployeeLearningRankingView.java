/*
 * View contract for the leaderboard host fragment, with Object as its data type.
 */
package com.raltevia.weixue_rn.vp.company.home.ranking;

import com.raltevia.common.base.BaseView;

public interface EmployeeLearningRankingView extends BaseView<Object>{
}
