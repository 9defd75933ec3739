/*
 * Marker view contract for the score screen; it adds no methods.
 */
package com.raltevia.weixue_rn.vp.improve_assessment.assessment;

import com.raltevia.common.base.BaseView;

public interface SetAssessmentView extends BaseView<Object> {
}
