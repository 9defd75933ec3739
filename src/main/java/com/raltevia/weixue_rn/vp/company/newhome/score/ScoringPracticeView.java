/*
 * List view contract for the scoring practice screen, whose rows are HttpPracticeScoreModel items.
 */
package com.raltevia.weixue_rn.vp.company.newhome.score;

import com.raltevia.weixue_rn.model.httpmodel.company.homepage.HttpPracticeScoreModel;
import com.raltevia.weixue_rn.vp.base.basequick.view.WxListQuickView;

public interface ScoringPracticeView extends WxListQuickView<HttpPracticeScoreModel> {
}
