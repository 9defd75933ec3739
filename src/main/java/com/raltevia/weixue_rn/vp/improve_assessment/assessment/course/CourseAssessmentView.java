/*
 * List view contract for HttpAssessmentIndex rows, adding no methods to WxListQuickView.
 */
package com.raltevia.weixue_rn.vp.improve_assessment.assessment.course;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface CourseAssessmentView extends WxListQuickView<HttpAssessmentIndex> {

}
