/*
 * Binds the upload button and hint layout to the fragment's fields and sends clicks on the upload
 * button and the close-hint view to the fragment's onClick. It uses debouncing listeners, so rapid
 * repeated taps are filtered. unbind reverses all of this once.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.courseinformation.courseimage;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class CourseImageFragment_ViewBinding implements Unbinder {
    private CourseImageFragment target;

    /**
     * The clicked views are kept so that unbind can remove their listeners.
     */
    private View view2131299890;

    private View view2131296746;

    public CourseImageFragment_ViewBinding(final CourseImageFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at bind time if the layout lacks this id, naming the field and
        // method in the message.
        view = Utils.findRequiredView(source, R.id.up_load_image, "field 'loadImage' and method 'onClick'");
        target.loadImage = Utils.castView(view, R.id.up_load_image, "field 'loadImage'", WxButton.class);
        view2131299890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.hintMessage = Utils.findRequiredViewAsType(source, R.id.hint_message_layout, "field 'hintMessage'", FrameLayout.class);
        // The close-hint view is wired only to onClick, with no field, so only its listener needs
        // clearing later.
        view = Utils.findRequiredView(source, R.id.close_hint, "method 'onClick'");
        view2131296746 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CourseImageFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadImage = null;
        target.hintMessage = null;

        view2131299890.setOnClickListener(null);
        view2131299890 = null;
        view2131296746.setOnClickListener(null);
        view2131296746 = null;
    }
}
