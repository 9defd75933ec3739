/*
 * Binds the online course activity's extra views: the address, training, cost, charge, scope, tag,
 * creator and study-plan views. The one-argument constructor binds from the window's decor view.
 * The two-argument constructor binds the base fields first and then looks up each field here by
 * id. unbind clears this class's fields before handing over to the base unbind.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.online;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.coursecreate.PerfectCourseActivity_ViewBinding;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class PerfectOnlineCourseActivity_ViewBinding extends PerfectCourseActivity_ViewBinding {
  /**
   * Null after unbind, which makes a repeated unbind fail loudly instead of silently.
   */
  private PerfectOnlineCourseActivity target;

  public PerfectOnlineCourseActivity_ViewBinding(PerfectOnlineCourseActivity target) {
    // The decor view is the search root, so the content view must already be set when this runs;
    // otherwise the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectOnlineCourseActivity_ViewBinding(PerfectOnlineCourseActivity target, View source) {
    // The super constructor binds the inherited fields first, so both levels are ready before any
    // subclass field is assigned.
    super(target, source);

    this.target = target;

    // Butterknife's findRequiredView throws if the id is absent from the layout, naming the field
    // in the message, so a layout change that drops one of these views fails right here at bind
    // time.
    target.addressLayout = Utils.findRequiredView(source, R.id.perfect_course_activity_address_layout, "field 'addressLayout'");
    target.fullAddressLayout = Utils.findRequiredView(source, R.id.perfect_course_activity_fulladdress_layout, "field 'fullAddressLayout'");
    target.trainLayout = Utils.findRequiredView(source, R.id.perfect_course_activity_train_layout, "field 'trainLayout'");
    target.costLayout = Utils.findRequiredView(source, R.id.perfect_course_activity_end_cost_layout, "field 'costLayout'");
    // The typed lookup also casts, and fails at bind time if the view with this id is not the
    // expected class.
    target.costTv = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_cost, "field 'costTv'", WxTextView.class);
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_charge, "field 'chargeTv'", TextView.class);
    target.chargeLayout = Utils.findRequiredView(source, R.id.perfect_course_activity_charge_layout, "field 'chargeLayout'");
    target.scopeTv = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_scope, "field 'scopeTv'", TextView.class);
    target.tag1Tv = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_tag1, "field 'tag1Tv'", TextView.class);
    target.tag2Tv = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_tag2, "field 'tag2Tv'", TextView.class);
    target.tag3Tv = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_tag3, "field 'tag3Tv'", TextView.class);
    target.scopeLayout = Utils.findRequiredViewAsType(source, R.id.line_course_scope_layout, "field 'scopeLayout'", LinearLayout.class);
    target.scopeName = Utils.findRequiredViewAsType(source, R.id.line_class_scope_name, "field 'scopeName'", TextView.class);
    target.createUserLayout = Utils.findRequiredViewAsType(source, R.id.create_course_activity_user_layout, "field 'createUserLayout'", LinearLayout.class);
    target.studyPlanLayout = Utils.findRequiredViewAsType(source, R.id.study_plan_layout, "field 'studyPlanLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.add_plan_recycle, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PerfectOnlineCourseActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views once the bindings are
    // released.
    target.addressLayout = null;
    target.fullAddressLayout = null;
    target.trainLayout = null;
    target.costLayout = null;
    target.costTv = null;
    target.chargeTv = null;
    target.chargeLayout = null;
    target.scopeTv = null;
    target.tag1Tv = null;
    target.tag2Tv = null;
    target.tag3Tv = null;
    target.scopeLayout = null;
    target.scopeName = null;
    target.createUserLayout = null;
    target.studyPlanLayout = null;
    target.mRecyclerView = null;

    // The base bindings are released last, after this class's fields, the reverse of the
    // constructor's order.
    super.unbind();
  }
}
