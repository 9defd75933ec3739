/*
 * Binds the online-course activity's extra views to its fields and clears them again. The
 * constructor lets the parent binding run first, so the inherited fields are filled before these
 * ones. unbind clears these fields and then calls super.unbind(), so the fields of both levels end
 * up null. Each lookup goes through Utils.findRequiredView, which throws an exception naming the
 * field when the id is not found in the source view.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.online;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.coursecreate.PerfectCourseActivity_ViewBinding;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class PerfectUserOnlineActivity_ViewBinding extends PerfectCourseActivity_ViewBinding {
  private PerfectUserOnlineActivity target;

  public PerfectUserOnlineActivity_ViewBinding(PerfectUserOnlineActivity target) {
    // With no explicit root view, the search runs on the activity's window decor view, so the
    // activity's content must already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectUserOnlineActivity_ViewBinding(PerfectUserOnlineActivity target, View source) {
    // Parent bindings are resolved first; this constructor then fills only the fields declared by
    // PerfectUserOnlineActivity.
    super(target, source);

    this.target = target;

    target.addressLayout = Utils.findRequiredView(source, R.id.perfect_course_activity_address_layout, "field 'addressLayout'");
    target.fullAddressLayout = Utils.findRequiredView(source, R.id.perfect_course_activity_fulladdress_layout, "field 'fullAddressLayout'");
    target.kqLayout = Utils.findRequiredView(source, R.id.perfect_course_activity_kq_add_layout, "field 'kqLayout'");
    target.trainLayout = Utils.findRequiredView(source, R.id.perfect_course_activity_train_layout, "field 'trainLayout'");
    // The AsType lookups also cast the found view to the given class, TextView or WxTextView, and
    // fail if it is of another type. Plain View fields need no such check.
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_charge, "field 'chargeTv'", TextView.class);
    target.chargeLayout = Utils.findRequiredView(source, R.id.perfect_course_activity_charge_layout, "field 'chargeLayout'");
    target.scopeLayout = Utils.findRequiredView(source, R.id.perfect_course_activity_scope_layout, "field 'scopeLayout'");
    target.scopeTv = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_scope, "field 'scopeTv'", TextView.class);
    target.tag4Tv = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_tag4, "field 'tag4Tv'", TextView.class);
    target.tagLayout = Utils.findRequiredView(source, R.id.perfect_course_activity_tag_layout, "field 'tagLayout'");
    target.tag4Layout = Utils.findRequiredView(source, R.id.perfect_course_activity_tag4_layout, "field 'tag4Layout'");
    target.userLayout = Utils.findRequiredView(source, R.id.create_course_activity_user_layout, "field 'userLayout'");
    target.priceLayout = Utils.findRequiredView(source, R.id.perfect_course_activity_price_layout, "field 'priceLayout'");
    target.orgPriceLayout = Utils.findRequiredView(source, R.id.perfect_course_activity_org_price_layout, "field 'orgPriceLayout'");
    target.orgPriceTv = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_org_price, "field 'orgPriceTv'", WxTextView.class);
    target.priceTV = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_price, "field 'priceTV'", WxTextView.class);
  }

  @Override
  public void unbind() {
    PerfectUserOnlineActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressLayout = null;
    target.fullAddressLayout = null;
    target.kqLayout = null;
    target.trainLayout = null;
    target.chargeTv = null;
    target.chargeLayout = null;
    target.scopeLayout = null;
    target.scopeTv = null;
    target.tag4Tv = null;
    target.tagLayout = null;
    target.tag4Layout = null;
    target.userLayout = null;
    target.priceLayout = null;
    target.orgPriceLayout = null;
    target.orgPriceTv = null;
    target.priceTV = null;

    // Called last, so this level's fields are cleared before the parent releases its own.
    super.unbind();
  }
}
