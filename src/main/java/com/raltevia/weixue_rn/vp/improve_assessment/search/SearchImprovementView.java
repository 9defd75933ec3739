/*
 * List view contract for HttpImprove search results, with no extra methods.
 */
package com.raltevia.weixue_rn.vp.improve_assessment.search;

import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface SearchImprovementView extends WxListQuickView<HttpImprove> {
}
