/*
 * Screen side of StudyChartsPresenter: the learning-log list plus callbacks for the summary, the
 * chart and the learning status.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation;

import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearnChart;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningBase;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningLog;
import com.raltevia.weixue_rn.model.httpmodel.base.HttpListModel;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface StudyChartsView extends WxListQuickView<HttpUserLearningLog> {

    /**
     * timestamp is taken from the response envelope, not from data.
     */
    void setV1UserHomeIndex(HttpUserLearningBase data, long timestamp);

    void setUserLearnChart(HttpListModel<HttpUserLearnChart> http);

    void setUserLearningStatus(HttpUserLearningBase.LearningBean data);
}
