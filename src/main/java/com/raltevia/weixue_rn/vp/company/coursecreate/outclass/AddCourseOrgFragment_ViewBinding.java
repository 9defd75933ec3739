/*
 * Connects the agency fragment's three input fields and its save button to the fragment, and
 * undoes that in unbind. The save button's DebouncingOnClickListener calls onViewClicked and drops
 * further clicks that arrive in quick succession. unbind can run only once: it clears the fields,
 * removes the listener and drops the button reference.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.outclass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;

public class AddCourseOrgFragment_ViewBinding implements Unbinder {
  private AddCourseOrgFragment target;

  private View saveInfoView;

  public AddCourseOrgFragment_ViewBinding(final AddCourseOrgFragment target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.add_course_org_fragment_layout_name, "field 'mName'", WxEditText.class);
    target.mAssistantName = Utils.findRequiredViewAsType(source, R.id.add_course_org_fragment_layout_assistant_name, "field 'mAssistantName'", WxEditText.class);
    target.mAssistantTel = Utils.findRequiredViewAsType(source, R.id.add_course_org_fragment_layout_assistant_tel, "field 'mAssistantTel'", WxEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_course_train_fragment_layout_save_info, "method 'onViewClicked'");
    // The button is kept so unbind can later detach its listener.
    saveInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddCourseOrgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mAssistantName = null;
    target.mAssistantTel = null;

    // Removing the listener stops a late click from calling onViewClicked on a fragment whose
    // fields are already null.
    saveInfoView.setOnClickListener(null);
    saveInfoView = null;
  }
}
