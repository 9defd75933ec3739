/*
 * Binds CollageRoleDialog's two text fields and its sure button, sends button clicks to the
 * dialog's onClick, and undoes all of it in unbind.
 */
package com.raltevia.weixue_rn.vp.user.collagecoursedetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CollageRoleDialog_ViewBinding implements Unbinder {
    private CollageRoleDialog target;
    private View sureView;

    public CollageRoleDialog_ViewBinding(CollageRoleDialog target, View source) {
        this.target = target;

        target.mNeedInviteNum = Utils.findRequiredViewAsType(source, R.id.need_invite_num, "field 'mNeedInviteNum'", WxTextView.class);
        target.mThirdRole = Utils.findRequiredViewAsType(source, R.id.third_role, "field 'mThirdRole'", WxTextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sure, "method 'onClick'");
        sureView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled on the main thread, so a fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CollageRoleDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNeedInviteNum = null;
        target.mThirdRole = null;

        // The anonymous listener holds the dialog, so removing it stops the button from keeping
        // the dialog reachable after unbinding.
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
