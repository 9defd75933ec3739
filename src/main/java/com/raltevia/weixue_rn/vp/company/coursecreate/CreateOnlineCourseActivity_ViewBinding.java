/*
 * Binds the three online-course views to CreateOnlineCourseActivity fields after the parent
 * binding has bound the shared ones, and clears them again on unbind.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.view.View;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;

public class CreateOnlineCourseActivity_ViewBinding extends CreateCourseActivity_ViewBinding {
    private CreateOnlineCourseActivity target;

    public CreateOnlineCourseActivity_ViewBinding(CreateOnlineCourseActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public CreateOnlineCourseActivity_ViewBinding(CreateOnlineCourseActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws if the id is absent from the layout, naming the quoted field in
        // the message.
        target.onlineTypeLayout = Utils.findRequiredView(source, R.id.create_course_activity_inline_type_layout, "field 'onlineTypeLayout'");
        target.mCostEt = Utils.findRequiredViewAsType(source, R.id.create_course_activity_course_fee, "field 'mCostEt'", WxEditText.class);
        target.mCostLayout = Utils.findRequiredView(source, R.id.create_course_activity_course_fee_layout, "field 'mCostLayout'");
    }

    @Override
    public void unbind() {
        CreateOnlineCourseActivity target = this.target;
        // A second unbind throws. Own fields are nulled before super.unbind clears the shared
        // ones.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.onlineTypeLayout = null;
        target.mCostEt = null;
        target.mCostLayout = null;

        super.unbind();
    }
}
