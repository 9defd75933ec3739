/*
 * List view for learning-situation rows, with an extra hook for the three status counts.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpLearningSituation;

public interface LearningSituationView extends BaseListView<HttpLearningSituation> {

    void setCount(String studentCount, String studentFinshed, String studentNoFinshed);
}
