/*
 * Connects RecommendAddCourseFragment's search box and clear icon to views in a layout and
 * releases them again. The constructor looks up both views by id and assigns the fields, and
 * unbind clears them.
 */
package com.raltevia.weixue_rn.vp.user.mine.recommend.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class RecommendAddCourseFragment_ViewBinding implements Unbinder {
    private RecommendAddCourseFragment target;

    public RecommendAddCourseFragment_ViewBinding(RecommendAddCourseFragment target, View source) {
        this.target = target;

        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
        target.mIvClearText = Utils.findRequiredViewAsType(source, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
    }

    @Override
    public void unbind() {
        RecommendAddCourseFragment target = this.target;
        // A second unbind call throws here, because the first call nulls the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditSearch = null;
        target.mIvClearText = null;
    }
}
