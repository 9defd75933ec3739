/*
 * Binds the nine view fields of PointTaskDetailActivity by id under a root view and nulls the same
 * nine fields in unbind. The order of lookups has no effect, since each lookup is independent.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.task_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.vitality_point.offer_reward.UIPointDetailView;
import com.raltevia.weixue_rn.wxui.WxButton;

public class PointTaskDetailActivity_ViewBinding implements Unbinder {
    private PointTaskDetailActivity target;

    public PointTaskDetailActivity_ViewBinding(PointTaskDetailActivity target) {
        // Defaults the root to the decor view, which holds the layout only after the activity has
        // set its content.
        this(target, target.getWindow().getDecorView());
    }

    public PointTaskDetailActivity_ViewBinding(PointTaskDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is absent from the layout or the view is
        // not of the stated type. For example, a layout without wx_first would fail here instead
        // of leaving a null field.
        target.wxSingle = Utils.findRequiredViewAsType(source, R.id.wx_single, "field 'wxSingle'", WxButton.class);
        target.llOptionMore = Utils.findRequiredViewAsType(source, R.id.ll_option_more, "field 'llOptionMore'", LinearLayout.class);
        target.wxFirst = Utils.findRequiredViewAsType(source, R.id.wx_first, "field 'wxFirst'", WxButton.class);
        target.wxSecond = Utils.findRequiredViewAsType(source, R.id.wx_second, "field 'wxSecond'", WxButton.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
        target.uiPointDetailView = Utils.findRequiredViewAsType(source, R.id.view_point_detail, "field 'uiPointDetailView'", UIPointDetailView.class);
        target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
        target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    }

    @Override
    public void unbind() {
        PointTaskDetailActivity target = this.target;
        // Clearing target before the fields makes any second unbind throw rather than run again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wxSingle = null;
        target.llOptionMore = null;
        target.wxFirst = null;
        target.wxSecond = null;
        target.tvName = null;
        target.tvPoint = null;
        target.uiPointDetailView = null;
        target.tvEdit = null;
        target.tvDelete = null;
    }
}
