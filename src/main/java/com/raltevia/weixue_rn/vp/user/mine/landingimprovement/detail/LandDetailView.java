/*
 * Detail list view that also receives the whole response model, after its rows, to set controls
 * outside the list.
 */
package com.raltevia.weixue_rn.vp.user.mine.landingimprovement.detail;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;
import com.raltevia.weixue_rn.vp.improve_assessment.AssessmentModel;

public interface LandDetailView extends WxListQuickView<AssessmentModel.ListBean> {

    void setBasicData(AssessmentModel data);
}
