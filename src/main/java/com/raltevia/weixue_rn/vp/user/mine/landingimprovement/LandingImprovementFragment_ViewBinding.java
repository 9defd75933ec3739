/*
 * Wires LandingImprovementFragment to its layout. The constructor looks up the hint message and
 * hint layout under the given root and gives the hint layout a debouncing click listener that
 * forwards to the fragment's onClick. unbind reverses all of it.
 */
package com.raltevia.weixue_rn.vp.user.mine.landingimprovement;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class LandingImprovementFragment_ViewBinding implements Unbinder {
    private LandingImprovementFragment target;

    /**
     * Kept only so unbind can detach the click listener from the hint layout.
     */
    private View view7f0904b9;

    public LandingImprovementFragment_ViewBinding(final LandingImprovementFragment target, View source) {
        this.target = target;

        target.hintMessage = Utils.findRequiredViewAsType(source, R.id.hint_message, "field 'hintMessage'", WxTextView.class);
        View view = Utils.findRequiredView(source, R.id.hint_design_course_layout, "field 'hintLayout' and method 'onClick'");
        target.hintLayout = Utils.castView(view, R.id.hint_design_course_layout, "field 'hintLayout'", LinearLayout.class);
        view7f0904b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LandingImprovementFragment target = this.target;
        // The first call clears target, so a second unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hintMessage = null;
        target.hintLayout = null;

        view7f0904b9.setOnClickListener(null);
        view7f0904b9 = null;
    }
}
