/*
 * List view contract for the exercise summary screen, with HttpPracticeScoreModel rows.
 */
package com.raltevia.weixue_rn.vp.company.newhome.work;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.company.homepage.HttpPracticeScoreModel;

public interface ExerciseSummaryView extends BaseListView<HttpPracticeScoreModel> {

}
