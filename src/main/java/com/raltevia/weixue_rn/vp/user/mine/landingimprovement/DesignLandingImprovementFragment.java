/*
 * Variant of the landing-improvement list that hides the title bar and flips each row's extras,
 * showing add_lading instead of the evaluated counts. It inherits loading, row binding and click
 * handling from LandingImprovementFragment.
 */
package com.raltevia.weixue_rn.vp.user.mine.landingimprovement;

import android.view.View;
import android.widget.LinearLayout;

import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class DesignLandingImprovementFragment extends LandingImprovementFragment {

    @Override
    protected void init() {
        super.init();
        mTitleLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initAdapter(ViewHolder holder) {
        ((WxTextView)holder.getView(R.id.add_lading)).setVisibility(View.VISIBLE);
        ((LinearLayout)holder.getView(R.id.evaluated_layout)).setVisibility(View.GONE);
    }

    @Override
    public void setDesignNum(String no_set_num) {
        hintLayout.setVisibility(View.GONE);
    }
}
