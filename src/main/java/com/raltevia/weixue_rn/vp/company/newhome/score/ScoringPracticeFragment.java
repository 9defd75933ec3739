/*
 * A titled list screen for practice scores built on the shared quick-list fragment. A builder
 * supplies the page, row and header layouts and the title, and the fragment creates its own
 * presenter to load the rows.
 */
package com.raltevia.weixue_rn.vp.company.newhome.score;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.company.homepage.HttpPracticeScoreModel;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickFragment;

public class ScoringPracticeFragment extends WxListQuickFragment<HttpPracticeScoreModel, ScoringPracticeView, ScoringPracticePresenter> implements ScoringPracticeView {


    /**
     * Returns a builder carrying the page, row and header layout ids and the 练习评分 title, for the
     * base class to apply.
     */
    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.fragment_scoring_practice)
                .setItemResourceId(R.layout.fragment_scoring_practice_item)
                .setHeadViewId(R.layout.fragment_scoring_practice_head)
                .setAppTitle("练习评分");
    }

    @Override
    protected void doConvert(BaseViewHolder viewHolder, HttpPracticeScoreModel item, int position) {

    }


    @Override
    public ScoringPracticePresenter createPresenter() {
        return new ScoringPracticePresenter();
    }
}
