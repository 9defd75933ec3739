/*
 * Binds the add screen's views. The constructors look up each required view by id under a root
 * view, cast it to the field's type and store it in AddImproveAssessmentActivity; unbind clears
 * those fields again. The one-argument constructor uses the activity window's decor view as the
 * root. A binding can be unbound once; a second call throws IllegalStateException.
 */
package com.raltevia.weixue_rn.vp.improve_assessment.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class AddImproveAssessmentActivity_ViewBinding implements Unbinder {
  private AddImproveAssessmentActivity target;

  public AddImproveAssessmentActivity_ViewBinding(AddImproveAssessmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddImproveAssessmentActivity_ViewBinding(AddImproveAssessmentActivity target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is missing or has
    // another type.
    target.wxButton = Utils.findRequiredViewAsType(source, R.id.wx_button, "field 'wxButton'", WxButton.class);
    target.clPerson = Utils.findRequiredViewAsType(source, R.id.cl_person, "field 'clPerson'", ConstraintLayout.class);
    target.clEnd = Utils.findRequiredViewAsType(source, R.id.cl_end, "field 'clEnd'", ConstraintLayout.class);
    target.clStart = Utils.findRequiredViewAsType(source, R.id.cl_start, "field 'clStart'", ConstraintLayout.class);
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'editText'", EditText.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
  }

  @Override
  public void unbind() {
    AddImproveAssessmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call fail at once instead of clearing the
    // fields twice.
    this.target = null;

    target.wxButton = null;
    target.clPerson = null;
    target.clEnd = null;
    target.clStart = null;
    target.tvStart = null;
    target.tvEnd = null;
    target.editText = null;
    target.tvPerson = null;
  }
}
