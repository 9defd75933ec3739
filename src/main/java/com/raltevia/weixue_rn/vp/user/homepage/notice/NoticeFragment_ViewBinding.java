/*
 * Connects NoticeFragment's button field and click handler to the inflated view tree, and
 * disconnects them again in unbind().
 */
package com.raltevia.weixue_rn.vp.user.homepage.notice;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class NoticeFragment_ViewBinding implements Unbinder {
    private NoticeFragment target;

    private View view2131297196;

    public NoticeFragment_ViewBinding(final NoticeFragment target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted field and method names if the layout lacks R.id.ensure_button.
        view = Utils.findRequiredView(source, R.id.ensure_button, "field 'mWxButton' and method 'onClick'");
        target.mWxButton = Utils.castView(view, R.id.ensure_button, "field 'mWxButton'", WxButton.class);
        view2131297196 = view;
        // The debouncing listener drops rapid repeat taps before forwarding to
        // NoticeFragment.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NoticeFragment target = this.target;
        // Calling unbind twice throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWxButton = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        view2131297196.setOnClickListener(null);
        view2131297196 = null;
    }
}
