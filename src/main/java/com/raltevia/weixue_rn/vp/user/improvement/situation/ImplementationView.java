/*
 * Contract between the implementation screen and its presenter, adding nothing beyond BaseView
 * over HttpImprove.
 */
package com.raltevia.weixue_rn.vp.user.improvement.situation;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpImprove;

public interface ImplementationView extends BaseView<HttpImprove> {
}
