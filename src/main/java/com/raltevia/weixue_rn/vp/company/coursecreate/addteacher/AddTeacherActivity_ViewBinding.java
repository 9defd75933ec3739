/*
 * Binds the AddTeacherActivity layout to the activity's fields and click handler. The constructor
 * looks up each view by id, assigns it to the matching package-visible field, and routes clicks on
 * six views to onViewClicked through debouncing listeners. Views that carry a listener are kept in
 * private fields so unbind can detach them. unbind clears the fields and the listeners and can
 * succeed only once.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class AddTeacherActivity_ViewBinding implements Unbinder {
    private AddTeacherActivity target;

    public AddTeacherActivity_ViewBinding(AddTeacherActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddTeacherActivity_ViewBinding(final AddTeacherActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The text names the field
        // and method for that error message.
        view = Utils.findRequiredView(source, R.id.header, "field 'headImage' and method 'onViewClicked'");
        target.headImage = Utils.castView(view, R.id.header, "field 'headImage'", WxUserHeadView.class);
        // Kept only so unbind can remove this listener; the same holds for the other private view
        // fields.
        headView = view;
        // ButterKnife's debouncing listener drops clicks that arrive while an earlier click is
        // still being handled, so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.name = Utils.findRequiredViewAsType(source, R.id.add_teacher_fragment_item_name, "field 'name'", WxEditText.class);
        target.intro = Utils.findRequiredViewAsType(source, R.id.add_teacher_fragment_item_desc, "field 'intro'", WxEditText.class);
        target.status_tv = Utils.findRequiredViewAsType(source, R.id.type, "field 'status_tv'", WxTextView.class);
        view = Utils.findRequiredView(source, R.id.add_teacher_fragment_item_checkbox_in, "field 'checkbox_in' and method 'onViewClicked'");
        target.checkbox_in = Utils.castView(view, R.id.add_teacher_fragment_item_checkbox_in, "field 'checkbox_in'", WxCheckBox.class);
        checkboxInView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_teacher_fragment_item_checkbox_out, "field 'checkbox_out' and method 'onViewClicked'");
        target.checkbox_out = Utils.castView(view, R.id.add_teacher_fragment_item_checkbox_out, "field 'checkbox_out'", WxCheckBox.class);
        checkboxOutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.close_text = Utils.findRequiredViewAsType(source, R.id.close_text, "field 'close_text'", WxTextView.class);
        target.mDescNum = Utils.findRequiredViewAsType(source, R.id.add_teacher_fragment_item_desc_num, "field 'mDescNum'", WxTextView.class);
        // save, select_tv and teacher_type have no field in the activity; they are bound only for
        // their click listener.
        view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.select_tv, "method 'onViewClicked'");
        selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.teacher_type, "method 'onViewClicked'");
        teacherTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddTeacherActivity target = this.target;
        // A second unbind throws. target is nulled before the fields are cleared, so any later
        // call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImage = null;
        target.name = null;
        target.intro = null;
        target.status_tv = null;
        target.checkbox_in = null;
        target.checkbox_out = null;
        target.close_text = null;
        target.mDescNum = null;

        // Removing the listeners stops these views from keeping a reference to the activity
        // through the anonymous listeners.
        headView.setOnClickListener(null);
        headView = null;
        checkboxInView.setOnClickListener(null);
        checkboxInView = null;
        checkboxOutView.setOnClickListener(null);
        checkboxOutView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        selectView.setOnClickListener(null);
        selectView = null;
        teacherTypeView.setOnClickListener(null);
        teacherTypeView = null;
    }

    /**
     * Declared after the methods, these hold the six clickable views between binding and unbind.
     */
    private View headView;

    private View checkboxInView;

    private View checkboxOutView;

    private View saveView;

    private View selectView;

    private View teacherTypeView;
}
