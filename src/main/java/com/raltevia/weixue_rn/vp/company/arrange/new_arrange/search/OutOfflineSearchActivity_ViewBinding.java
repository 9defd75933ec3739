/*
 * Wires the search activity to its layout using ButterKnife. Each bound field is looked up by id
 * under a root view, and taps on tv_search and iv_clear_text go to the activity's onClick through
 * debouncing listeners. unbind reverses all of it and must be called only once.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class OutOfflineSearchActivity_ViewBinding implements Unbinder {
    private OutOfflineSearchActivity target;

    private View view7f090da8;
    private View view7f09057c;

    public OutOfflineSearchActivity_ViewBinding(OutOfflineSearchActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public OutOfflineSearchActivity_ViewBinding(final OutOfflineSearchActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when an id is absent or has the wrong type, naming the field
        // in the message.
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
        target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        // The clickable views are kept here so that unbind can remove their listeners after the
        // activity's fields are nulled.
        view7f090da8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'mIvClearText' and method 'onClick'");
        target.mIvClearText = Utils.castView(view, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
        view7f09057c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mLayoutHint = Utils.findRequiredViewAsType(source, R.id.layout_hint, "field 'mLayoutHint'", LinearLayout.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        OutOfflineSearchActivity target = this.target;
        // A second unbind throws, because target was already set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditSearch = null;
        target.mTvSearch = null;
        target.mIvClearText = null;
        target.mLayoutHint = null;
        target.mEmptyLayout = null;

        view7f090da8.setOnClickListener(null);
        view7f090da8 = null;
        view7f09057c.setOnClickListener(null);
        view7f09057c = null;
    }
}
