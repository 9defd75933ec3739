/*
 * Callbacks the study-manager presenter uses to hand results to the screen, added to the list view
 * it extends for LearnManagerCircle pages.
 */
package com.raltevia.weixue_rn.vp.user.study_manager_new;

import com.raltevia.weixue_rn.model.httpmodel.HttpLearningRank;
import com.raltevia.weixue_rn.model.httpmodel.course.recommend.HttpRecommendList;
import com.raltevia.weixue_rn.model.httpmodel.learnmanager.LearnManagerCircle;
import com.raltevia.weixue_rn.model.httpmodel.learnmanager.StudyHistoryModel;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

import java.util.List;

public interface NewStudyManageView extends WxListQuickView<LearnManagerCircle> {

    void setStudyHistoryModel(StudyHistoryModel dataBean);

    void setStudyPlan(StudyHistoryModel dataBean);

    void setStudyHistory(List<HttpRecommendList> dataBean);


    void setRankModel(HttpLearningRank rank, int total);

    /**
     * Called once all three tab requests have succeeded and tab1 to tab3 are set.
     */
    void initTab();

}
