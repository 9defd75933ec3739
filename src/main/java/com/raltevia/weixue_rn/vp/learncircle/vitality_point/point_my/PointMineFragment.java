/*
 * Builds a page of shadow cards and rows, each opening another screen when tapped. The two cards
 * are bound into fields, and the job, creative and praise rows are looked up by id. In init it
 * wires click listeners that open the red-flower, job and creative screens through each screen's
 * static show method, using the fragment's context. It holds no data of its own.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my;

import android.view.View;

import butterknife.BindView;

import com.gigamole.library.ShadowLayout;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.creative.PointCreativeActivity;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.job.PointMyJobActivity;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.red_flower.PointRedFlowerActivity;

public class PointMineFragment extends WxFragment<Object, PointMineView, PointMinePresenter> implements PointMineView {

    /**
     * Each call returns a new fragment with no arguments bundle set.
     */
    public static PointMineFragment getInstance() {
        return new PointMineFragment();
    }

    /**
     * Both ShadowLayout fields are filled by PointMineFragment_ViewBinding and set back to null by
     * its unbind, so they are only usable between the two.
     */
    @BindView(R.id.layout_shadow1)
    ShadowLayout shadowLayout;
    @BindView(R.id.shadow_layout2)
    ShadowLayout shadowLayout2;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_point_mine;
    }

    @Override
    public String setAppTitle() {
        return null;
    }


    /**
     * The ll_job, ll_creative and ll_praise rows are found through mContainer rather than bound
     * fields. If one of these ids is absent, findViewById returns null and setOnClickListener
     * throws a NullPointerException here, not at binding time.
     */
    @Override
    protected void init() {
        super.init();
        shadowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        shadowLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getContext() is read when the card is tapped, not when the listener is created.
                PointRedFlowerActivity.show(getContext());
            }
        });
        mContainer.findViewById(R.id.ll_job).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PointMyJobActivity.show(getContext());
            }
        });
        mContainer.findViewById(R.id.ll_creative).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PointCreativeActivity.show(getContext());
            }
        });
        mContainer.findViewById(R.id.ll_praise).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
