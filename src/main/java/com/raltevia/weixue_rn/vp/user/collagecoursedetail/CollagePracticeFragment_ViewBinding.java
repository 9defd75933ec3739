/*
 * Links CollagePracticeFragment's two text fields to views under a given root when constructed,
 * and clears them in unbind.
 */
package com.raltevia.weixue_rn.vp.user.collagecoursedetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CollagePracticeFragment_ViewBinding implements Unbinder {
    private CollagePracticeFragment target;

    public CollagePracticeFragment_ViewBinding(CollagePracticeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a WxTextView, so
        // the layout must contain both ids.
        target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", WxTextView.class);
        target.mSecondEmptyText = Utils.findRequiredViewAsType(source, R.id.second_empty_text, "field 'mSecondEmptyText'", WxTextView.class);
    }

    @Override
    public void unbind() {
        CollagePracticeFragment target = this.target;
        // unbind works only once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEmptyText = null;
        target.mSecondEmptyText = null;
    }
}
