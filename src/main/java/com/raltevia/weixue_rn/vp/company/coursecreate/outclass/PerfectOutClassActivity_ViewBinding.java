/*
 * Connects the views that only the out-class screen uses to its fields, on top of the base
 * binding, and releases them again. The constructor takes a root view, or the window's decor view,
 * lets the base bind its fields, then looks up the eight subclass views by id. unbind nulls those
 * fields and then hands on to the base.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.outclass;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.coursecreate.PerfectCourseActivity_ViewBinding;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class PerfectOutClassActivity_ViewBinding extends PerfectCourseActivity_ViewBinding {
  private PerfectOutClassActivity target;

  public PerfectOutClassActivity_ViewBinding(PerfectOutClassActivity target) {
    // Uses the activity window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  public PerfectOutClassActivity_ViewBinding(PerfectOutClassActivity target, View source) {
    // The base binding runs first, so inherited fields are set before these subclass fields.
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id throws an error that names the quoted field, and the
    // typed variant also checks the view class.
    target.mOrgTip = Utils.findRequiredViewAsType(source, R.id.perfect_course_activity_org_tip, "field 'mOrgTip'", LinearLayout.class);
    target.mOrgAdd = Utils.findRequiredView(source, R.id.perfect_course_activity_org_add, "field 'mOrgAdd'");
    target.mOrgAdd2 = Utils.findRequiredView(source, R.id.perfect_course_activity_org_add2, "field 'mOrgAdd2'");
    target.mOrgEdit = Utils.findRequiredView(source, R.id.perfect_course_activity_org_edit, "field 'mOrgEdit'");
    target.mOrgLayout = Utils.findRequiredView(source, R.id.perfect_course_activity_org_layout, "field 'mOrgLayout'");
    target.mName = Utils.findRequiredViewAsType(source, R.id.add_course_org_fragment_layout_name, "field 'mName'", WxTextView.class);
    target.mAssistantName = Utils.findRequiredViewAsType(source, R.id.add_course_org_fragment_layout_assistant_name, "field 'mAssistantName'", WxTextView.class);
    target.mAssistantTel = Utils.findRequiredViewAsType(source, R.id.add_course_org_fragment_layout_assistant_tel, "field 'mAssistantTel'", WxTextView.class);
  }

  @Override
  public void unbind() {
    PerfectOutClassActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrgTip = null;
    target.mOrgAdd = null;
    target.mOrgAdd2 = null;
    target.mOrgEdit = null;
    target.mOrgLayout = null;
    target.mName = null;
    target.mAssistantName = null;
    target.mAssistantTel = null;

    // Subclass fields are cleared before the base releases its own.
    super.unbind();
  }
}
