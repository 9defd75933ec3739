/*
 * Callbacks the presenter uses beyond the list itself: the summary counts and the organization id.
 */
package com.raltevia.weixue_rn.vp.improve_assessment;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface ImprovementListView extends WxListQuickView<AssessmentModel.ListBean>{
    void setCount(int count, int noAssessment);

    void setOrgId(String id);
}
