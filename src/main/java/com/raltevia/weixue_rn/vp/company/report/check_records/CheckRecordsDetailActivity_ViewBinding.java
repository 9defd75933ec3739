/*
 * Butter Knife view binding: looks up the pager view in the activity's layout, assigns it to
 * mWxViewPager, and clears it on unbind.
 */
package com.raltevia.weixue_rn.vp.company.report.check_records;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class CheckRecordsDetailActivity_ViewBinding implements Unbinder {
    private CheckRecordsDetailActivity target;

    public CheckRecordsDetailActivity_ViewBinding(CheckRecordsDetailActivity target) {
        // With no root view given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public CheckRecordsDetailActivity_ViewBinding(CheckRecordsDetailActivity target, View source) {
        this.target = target;

        target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
    }

    @Override
    public void unbind() {
        CheckRecordsDetailActivity target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWxViewPager = null;
    }
}
