/*
 * ButterKnife-style binding that sets the fragment's RecyclerView field from the inflated view and
 * clears it on unbind.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class PracticeModuleFragment_ViewBinding implements Unbinder {
    private PracticeModuleFragment target;

    public PracticeModuleFragment_ViewBinding(PracticeModuleFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or it is not a RecyclerView.
        target.mPracticeRecycle = Utils.findRequiredViewAsType(source, R.id.practice_recycle, "field 'mPracticeRecycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PracticeModuleFragment target = this.target;
        // A second unbind throws instead of clearing the field again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPracticeRecycle = null;
    }
}
