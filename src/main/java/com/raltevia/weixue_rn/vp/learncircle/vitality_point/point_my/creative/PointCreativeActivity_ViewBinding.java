/*
 * Connects PointCreativeActivity's button and pager fields to views looked up by id, and clears
 * them on unbind.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.point_my.creative;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class PointCreativeActivity_ViewBinding implements Unbinder {
    private PointCreativeActivity target;

    /**
     * The window's decor view is the lookup root, so the activity's content view must already be
     * set when this runs, or the ids will not be found.
     */
    public PointCreativeActivity_ViewBinding(PointCreativeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws, naming the field, if the id is absent under source or the view is not of
     * the expected class.
     */
    public PointCreativeActivity_ViewBinding(PointCreativeActivity target, View source) {
        this.target = target;

        target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", WxButton.class);
        target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
    }

    /**
     * target is set to null before the fields are cleared, so calling unbind twice throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        PointCreativeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButton = null;
        target.mWxViewPager = null;
    }
}
