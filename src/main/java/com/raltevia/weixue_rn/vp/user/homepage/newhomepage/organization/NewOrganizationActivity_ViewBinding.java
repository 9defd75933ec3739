/*
 * Butter Knife binder that fills the activity's four @BindView fields from a view tree and clears
 * them again on unbind.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage.organization;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class NewOrganizationActivity_ViewBinding implements Unbinder {
    private NewOrganizationActivity target;

    public NewOrganizationActivity_ViewBinding(NewOrganizationActivity target) {
        // This binds against the window's decor view, so the activity's content view must be set
        // before it runs.
        this(target, target.getWindow().getDecorView());
    }

    public NewOrganizationActivity_ViewBinding(NewOrganizationActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or the view has a different type, so
        // layout changes must keep these ids and types.
        target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
        target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    }

    @Override
    public void unbind() {
        NewOrganizationActivity target = this.target;
        // A second unbind throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWxViewPager = null;
        target.flContent = null;
        target.tvSearch = null;
        target.edit_search = null;
    }
}
