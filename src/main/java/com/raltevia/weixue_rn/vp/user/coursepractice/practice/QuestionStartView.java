/*
 * View contract for the question-start screen: a question list view that can also receive a single
 * practice's detail.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practice;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpQuestion;

public interface QuestionStartView extends BaseListView<HttpQuestion> {
    void setPracticeDetail(HttpPracticeDetail httpPracticeDetail);
}
