/*
 * Ties the list item type to HttpImprove for the improvement list fragment and its presenter.
 */
package com.raltevia.weixue_rn.vp.user.improvement;

import com.raltevia.weixue_rn.model.httpmodel.HttpImprove;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface LandingImprovementListView extends WxListQuickView<HttpImprove> {
}
