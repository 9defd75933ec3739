/*
 * Activity screen that hands its layout resource and its fixed Chinese title to the WxActivtiy
 * base through two overridden hooks, holding no state of its own.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.innovation.release;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;

public class ReleaseInnovationActivity extends WxActivtiy {

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_release_innovation;
    }

    @Override
    public String setAppTitle() {
        return "发布创新";
    }
}
