/*
 * Binds the score screen's four views. The constructors find each required view by id under a
 * root, which defaults to the window's decor view, cast it and store it in the activity's fields.
 * unbind clears them and throws IllegalStateException if called a second time.
 */
package com.raltevia.weixue_rn.vp.improve_assessment.assessment;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class SetAssessmentActivity_ViewBinding implements Unbinder {
  private SetAssessmentActivity target;

  public SetAssessmentActivity_ViewBinding(SetAssessmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetAssessmentActivity_ViewBinding(SetAssessmentActivity target, View source) {
    this.target = target;

    // The description string names the field in the error when the view is missing or has another
    // type.
    target.wxButton = Utils.findRequiredViewAsType(source, R.id.w_btn_exit, "field 'wxButton'", WxButton.class);
    target.seekBar2 = Utils.findRequiredViewAsType(source, R.id.sk_1, "field 'seekBar2'", SeekBar.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point_10, "field 'tvPoint'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    SetAssessmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxButton = null;
    target.seekBar2 = null;
    target.tvPoint = null;
    target.editText = null;
  }
}
