/*
 * Marker view contract for the add screen; it declares no extra methods.
 */
package com.raltevia.weixue_rn.vp.improve_assessment.add;

import com.raltevia.common.base.BaseView;

public interface AddImproveAssessmentView extends BaseView<Object> {
}
