/*
 * Wires ManageSdCardActivity to its layout. It finds the size label and the two action rows by id,
 * stores them in the activity's fields, and routes clicks on both rows to onViewClicked. The two
 * clickable views are also kept in fields of their own, so unbind can detach their listeners after
 * the activity's fields are nulled.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.manage;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class ManageSdCardActivity_ViewBinding implements Unbinder {
    private ManageSdCardActivity target;

    private View viewManageFile;
    private View viewClean;

    public ManageSdCardActivity_ViewBinding(ManageSdCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ManageSdCardActivity_ViewBinding(final ManageSdCardActivity target, View source) {
        this.target = target;

        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        View view;
        // findRequiredView throws when the id is absent. A layout that lacks either row therefore
        // fails while binding, not later on a click.
        view = Utils.findRequiredView(source, R.id.wtv_manage_file, "field 'wtvManageFile' and method 'onViewClicked'");
        target.wtvManageFile = Utils.castView(view, R.id.wtv_manage_file, "field 'wtvManageFile'", WxTextView.class);
        viewManageFile = view;
        // DebouncingOnClickListener drops further clicks until the current one has been handled on
        // the main thread, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.wtv_clean, "field 'wTvClean' and method 'onViewClicked'");
        target.wTvClean = Utils.castView(view, R.id.wtv_clean, "field 'wTvClean'", WxTextView.class);
        viewClean = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ManageSdCardActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSize = null;
        target.wtvManageFile = null;
        target.wTvClean = null;

        // Removing the listeners drops their references to target, which would otherwise keep the
        // activity reachable from the views.
        viewManageFile.setOnClickListener(null);
        viewManageFile = null;
        viewClean.setOnClickListener(null);
        viewClean = null;
    }
}
