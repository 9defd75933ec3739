/*
 * Assigns ArrangeOfflineActivity's two bound fields from the views with ids wx_view_pager and
 * fl_content. Through ButterKnife's findRequiredViewAsType, a missing or wrongly typed view fails
 * with an exception. unbind clears the fields.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.arrange;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class ArrangeOfflineActivity_ViewBinding implements Unbinder {
    private ArrangeOfflineActivity target;

    public ArrangeOfflineActivity_ViewBinding(ArrangeOfflineActivity target) {
        // Without an explicit root, views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public ArrangeOfflineActivity_ViewBinding(ArrangeOfflineActivity target, View source) {
        this.target = target;

        target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ArrangeOfflineActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWxViewPager = null;
        target.flContent = null;
    }
}
