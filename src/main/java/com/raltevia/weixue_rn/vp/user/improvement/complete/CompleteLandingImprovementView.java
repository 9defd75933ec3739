/*
 * Callbacks the improvement presenter uses to pass the entry's detail and base info, and to signal
 * a completed save.
 */
package com.raltevia.weixue_rn.vp.user.improvement.complete;

import com.raltevia.common.base.BaseView;
import com.raltevia.weixue_rn.model.httpmodel.HttpImprove;

public interface CompleteLandingImprovementView extends BaseView<HttpImprove> {
    void setImproveDetail(HttpImprove result);
    void setImproveBase(HttpImprove result);
    void  completeLandingImprovement();
}
