/*
 * Shows a background-description text on a screen titled "背景资料". The text arrives in the fragment
 * arguments under the key "description" and is read back when the base class asks for parameters.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.description;

import android.os.Bundle;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class BackgroundInformationFragment extends WxFragment {

    @BindView(R.id.description)
    WxTextView mDescription;

    /**
     * Use this factory so that getParamsFromBundle finds the "description" key it checks for.
     */
    public static BackgroundInformationFragment newInstance(String description) {
        Bundle bundle = new Bundle();
        bundle.putString("description",description);
        BackgroundInformationFragment backgroundInformationFragment = new BackgroundInformationFragment();
        backgroundInformationFragment.setArguments(bundle);
        return backgroundInformationFragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        Bundle bundle = getArguments();
        if(bundle != null && bundle.containsKey("description")){
            String description = bundle.getString("description");
            // When the string fails Pub.isStringExists, the text view keeps whatever text its
            // layout gives it.
            if(Pub.isStringExists(description)){
                mDescription.setText(description);
            }
        }
    }

    @Override
    public String setAppTitle() {
        return "背景资料";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_background_information;
    }
}
