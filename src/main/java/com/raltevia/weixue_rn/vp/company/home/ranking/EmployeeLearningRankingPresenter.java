/*
 * Presenter for the leaderboard host fragment; it adds nothing to AppPresenter.
 */
package com.raltevia.weixue_rn.vp.company.home.ranking;

import com.raltevia.weixue_rn.vp.base.AppPresenter;

public class EmployeeLearningRankingPresenter extends AppPresenter<EmployeeLearningRankingView>{
}
