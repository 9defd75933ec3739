/*
 * Connects ensure_button to the fragment's ensureButton field and sends its taps to onViewClicked.
 * unbind clears the field and the listener so the button no longer calls back into the fragment.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.series;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class SeriesPersonManagerFragment_ViewBinding implements Unbinder {
    private SeriesPersonManagerFragment target;

    private View view2131297196;

    public SeriesPersonManagerFragment_ViewBinding(final SeriesPersonManagerFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ensure_button, "field 'ensureButton' and method 'onViewClicked'");
        target.ensureButton = Utils.castView(view, R.id.ensure_button, "field 'ensureButton'", WxButton.class);
        // This view is kept only so that unbind can remove its listener.
        view2131297196 = view;
        // A debouncing listener drops taps that come too close together.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SeriesPersonManagerFragment target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ensureButton = null;

        view2131297196.setOnClickListener(null);
        view2131297196 = null;
    }
}
