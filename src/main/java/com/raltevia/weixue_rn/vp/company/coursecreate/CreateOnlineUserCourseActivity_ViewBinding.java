/*
 * Binds the views that CreateOnlineUserCourseActivity adds on top of the shared course form: the
 * brand name, five tag rows with four tag labels, the scope checkboxes and their labels, and
 * several hint and divider views. The parent binding runs first, and unbind nulls these fields
 * before handing over to the parent, so the base form is bound before and cleared after this
 * class's views.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CreateOnlineUserCourseActivity_ViewBinding extends CreateCourseActivity_ViewBinding {
    private CreateOnlineUserCourseActivity target;

    public CreateOnlineUserCourseActivity_ViewBinding(CreateOnlineUserCourseActivity target) {
        // Uses the activity's decor view as the search root, so this constructor only works after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public CreateOnlineUserCourseActivity_ViewBinding(CreateOnlineUserCourseActivity target, View source) {
        // The parent constructor binds the shared form fields first, so the lookups below only
        // cover views specific to this activity.
        super(target, source);

        this.target = target;

        // Each required lookup throws if its id is missing from the inflated layout, with the
        // quoted field name in the message, so a layout change that drops any of these ids fails
        // here at bind time.
        target.courseBrandName = Utils.findRequiredViewAsType(source, R.id.course_brand_name, "field 'courseBrandName'", TextView.class);
        target.tagLayout = Utils.findRequiredView(source, R.id.create_course_activity_tag_layout, "field 'tagLayout'");
        target.tag1Layout = Utils.findRequiredView(source, R.id.create_course_activity_user_tag1_layout, "field 'tag1Layout'");
        target.tag2Layout = Utils.findRequiredView(source, R.id.create_course_activity_user_tag2_layout, "field 'tag2Layout'");
        target.tag3Layout = Utils.findRequiredView(source, R.id.create_course_activity_user_tag3_layout, "field 'tag3Layout'");
        target.tag4Layout = Utils.findRequiredView(source, R.id.create_course_activity_user_tag4_layout, "field 'tag4Layout'");
        // tag5Layout is bound to the company tag layout id, not to a fifth user tag id like the
        // four rows above.
        target.tag5Layout = Utils.findRequiredView(source, R.id.create_course_company_tag_layout, "field 'tag5Layout'");
        target.lineView = Utils.findRequiredView(source, R.id.margin_view, "field 'lineView'");
        target.hintView = Utils.findRequiredView(source, R.id.view_hint, "field 'hintView'");
        // The four tag labels are cast to WxTextView, so each id must refer to that view type in
        // the layout.
        target.tag1Tv = Utils.findRequiredViewAsType(source, R.id.create_course_activity_user_tag1, "field 'tag1Tv'", WxTextView.class);
        target.tag2Tv = Utils.findRequiredViewAsType(source, R.id.create_course_activity_user_tag2, "field 'tag2Tv'", WxTextView.class);
        target.tag3Tv = Utils.findRequiredViewAsType(source, R.id.create_course_activity_user_tag3, "field 'tag3Tv'", WxTextView.class);
        target.tag4Tv = Utils.findRequiredViewAsType(source, R.id.create_course_activity_user_tag4, "field 'tag4Tv'", WxTextView.class);
        // Uses the same id as onlineTypeLayout in CreateOnlineCourseActivity, so both activities
        // rely on the shared layout providing it.
        target.onlineTypeLayout = Utils.findRequiredView(source, R.id.create_course_activity_inline_type_layout, "field 'onlineTypeLayout'");
        // Both scope options are WxCheckBox views, each paired with a WxTextView label bound just
        // below.
        target.scopeType1 = Utils.findRequiredViewAsType(source, R.id.create_course_activity_scope_type_1, "field 'scopeType1'", WxCheckBox.class);
        target.scopeType2 = Utils.findRequiredViewAsType(source, R.id.create_course_activity_scope_type_2, "field 'scopeType2'", WxCheckBox.class);
        target.scopeType1Tv = Utils.findRequiredViewAsType(source, R.id.create_course_activity_scope_type_1_tv, "field 'scopeType1Tv'", WxTextView.class);
        target.scopeType2Tv = Utils.findRequiredViewAsType(source, R.id.create_course_activity_scope_type_2tv, "field 'scopeType2Tv'", WxTextView.class);
        target.scopeLayout = Utils.findRequiredView(source, R.id.create_course_activity_scope_layout, "field 'scopeLayout'");
        target.mView = Utils.findRequiredView(source, R.id.scope_view_hint, "field 'mView'");
        target.time_hint_view = Utils.findRequiredView(source, R.id.time_hint_view, "field 'time_hint_view'");
        // The only lookup cast to a plain LinearLayout; the other untyped lookups return View.
        target.worldHintLayout = Utils.findRequiredViewAsType(source, R.id.world_hint_layout, "field 'worldHintLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CreateOnlineUserCourseActivity target = this.target;
        // A cleared binding cannot be unbound again; the target reference is dropped before the
        // fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field bound above so the activity no longer holds these views after
        // unbinding.
        target.courseBrandName = null;
        target.tagLayout = null;
        target.tag1Layout = null;
        target.tag2Layout = null;
        target.tag3Layout = null;
        target.tag4Layout = null;
        target.tag5Layout = null;
        target.lineView = null;
        target.hintView = null;
        target.tag1Tv = null;
        target.tag2Tv = null;
        target.tag3Tv = null;
        target.tag4Tv = null;
        target.onlineTypeLayout = null;
        target.scopeType1 = null;
        target.scopeType2 = null;
        target.scopeType1Tv = null;
        target.scopeType2Tv = null;
        target.scopeLayout = null;
        target.mView = null;
        target.time_hint_view = null;
        target.worldHintLayout = null;

        // The parent clears the shared form fields only after this class's own fields are
        // released.
        super.unbind();
    }
}
