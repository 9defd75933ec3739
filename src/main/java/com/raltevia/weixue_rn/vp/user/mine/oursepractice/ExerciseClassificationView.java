/*
 * Declares the list view the practice presenter drives, adding one callback for the per-status
 * counts of each reply.
 */
package com.raltevia.weixue_rn.vp.user.mine.oursepractice;

import com.raltevia.common.base.BaseListView;
import com.raltevia.weixue_rn.model.httpmodel.HttpHasStatusPageModelData;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;

@Deprecated
public interface ExerciseClassificationView extends BaseListView<HttpPracticeDetail> {
    void setStatusNum(HttpHasStatusPageModelData data);
}
