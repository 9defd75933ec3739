/*
 * Connects ProjectionScreenFragment's three view fields to views in the inflated layout by id.
 * Utils.findRequiredViewAsType throws when a view is missing or has the wrong type. unbind sets
 * every field back to null and may be called only once.
 */
package com.raltevia.weixue_rn.vp.common;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class ProjectionScreenFragment_ViewBinding implements Unbinder {
    private ProjectionScreenFragment target;

    public ProjectionScreenFragment_ViewBinding(ProjectionScreenFragment target, View source) {
        this.target = target;

        target.recycle_devices = Utils.findRequiredViewAsType(source, R.id.recycle_devices, "field 'recycle_devices'", RecyclerView.class);
        target.layout_search_hint = Utils.findRequiredViewAsType(source, R.id.layout_search_hint, "field 'layout_search_hint'", LinearLayout.class);
        target.tv_result_hint = Utils.findRequiredViewAsType(source, R.id.tv_result_hint, "field 'tv_result_hint'", TextView.class);
    }

    @Override
    public void unbind() {
        ProjectionScreenFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycle_devices = null;
        target.layout_search_hint = null;
        target.tv_result_hint = null;
    }
}
