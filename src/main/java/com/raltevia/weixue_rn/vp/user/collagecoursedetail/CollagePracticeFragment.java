/*
 * Shows a fixed two-line empty-state message using the fragment_collage_practice layout.
 * CollagePracticeFragment_ViewBinding fills its two text fields, and init then sets their text.
 */
package com.raltevia.weixue_rn.vp.user.collagecoursedetail;

import android.os.Bundle;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CollagePracticeFragment extends WxFragment {
    @BindView(R.id.empty_text)
    WxTextView mEmptyText;
    @BindView(R.id.second_empty_text)
    WxTextView mSecondEmptyText;

    /**
     * The arguments Bundle is empty because the fragment reads no parameters.
     */
    public static CollagePracticeFragment newInstance() {
        Bundle args = new Bundle();

        CollagePracticeFragment fragment = new CollagePracticeFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Both strings are constant, so every instance shows the same message regardless of course
     * data.
     */
    @Override
    protected void init() {
        super.init();
        mEmptyText.setText("报名成功后");
        mSecondEmptyText.setText("请点击底部\"查看资料和练习\"");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_collage_practice;
    }

    @Override
    public String setAppTitle() {
        return null;
    }
}
