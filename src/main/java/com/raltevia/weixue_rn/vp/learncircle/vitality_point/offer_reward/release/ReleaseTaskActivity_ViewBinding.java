/*
 * Looks up each required view of ReleaseTaskActivity by id under a root view and stores it in the
 * matching field; unbind later clears those fields. It follows ButterKnife's binder pattern.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.release;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.image.RecycleViewMediaContainer;

public class ReleaseTaskActivity_ViewBinding implements Unbinder {
    private ReleaseTaskActivity target;

    public ReleaseTaskActivity_ViewBinding(ReleaseTaskActivity target) {
        // Without an explicit root, the activity's decor view is searched, so the content layout
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ReleaseTaskActivity_ViewBinding(ReleaseTaskActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
        // different type.
        target.wxConfirm = Utils.findRequiredViewAsType(source, R.id.wx_confirm, "field 'wxConfirm'", WxButton.class);
        target.etPoint = Utils.findRequiredViewAsType(source, R.id.et_point, "field 'etPoint'", EditText.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etContent'", EditText.class);
        target.mRecycleViewCoverImage = Utils.findRequiredViewAsType(source, R.id.recycle_view_image, "field 'mRecycleViewCoverImage'", RecycleViewMediaContainer.class);
    }

    @Override
    public void unbind() {
        ReleaseTaskActivity target = this.target;
        // Target is cleared on the first call, so calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wxConfirm = null;
        target.etPoint = null;
        target.etContent = null;
        target.mRecycleViewCoverImage = null;
    }
}
