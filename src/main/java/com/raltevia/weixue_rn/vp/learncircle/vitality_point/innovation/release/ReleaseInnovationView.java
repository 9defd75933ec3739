/*
 * View contract for the innovation release screen that adds no methods beyond BaseView.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.innovation.release;

import com.raltevia.common.base.BaseView;

public interface ReleaseInnovationView extends BaseView {
}
