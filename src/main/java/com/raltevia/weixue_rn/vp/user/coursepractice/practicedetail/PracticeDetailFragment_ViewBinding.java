/*
 * ButterKnife-style binding that finds the start button in the fragment's view, stores it in the
 * field and sends its clicks to the fragment's onClick through a debouncing listener.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class PracticeDetailFragment_ViewBinding implements Unbinder {
    private PracticeDetailFragment target;

    private View mButtonView;

    public PracticeDetailFragment_ViewBinding(PracticeDetailFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no start button, so the layout must define
        // that id.
        target.mButton = Utils.castView((view = Utils.findRequiredView(source, R.id.start_practice_button, "field 'mButton' and method 'onClick'")), R.id.start_practice_button, "field 'mButton'", WxButton.class);
        // Kept so unbind can detach the listener from this same view.
        mButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PracticeDetailFragment target = this.target;
        // A second unbind throws instead of clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mButton = null;

        mButtonView.setOnClickListener(null);
        mButtonView = null;
    }
}
