/*
 * Connects the activity's annotated view fields to views in a layout and clears them again. The
 * one-argument constructor looks views up in the activity window's decor view, while the
 * two-argument one takes any root view. Each lookup uses findRequiredViewAsType, which throws if
 * the id is missing or the view has another type, so the layout must contain all six ids.
 */
package com.raltevia.weixue_rn.vp.course_assessment.not_online;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class CourseNotOnlineAssessActivity_ViewBinding implements Unbinder {
  private CourseNotOnlineAssessActivity target;

  public CourseNotOnlineAssessActivity_ViewBinding(CourseNotOnlineAssessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseNotOnlineAssessActivity_ViewBinding(CourseNotOnlineAssessActivity target,
      View source) {
    // target is kept so that unbind can null the same fields later.
    this.target = target;

    target.wBtnExit = Utils.findRequiredViewAsType(source, R.id.w_btn_exit, "field 'wBtnExit'", WxButton.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.wxUserHeadView = Utils.findRequiredViewAsType(source, R.id.wx_user, "field 'wxUserHeadView'", WxUserHeadView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseNotOnlineAssessActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wBtnExit = null;
    target.etContent = null;
    target.recyclerView = null;
    target.wxUserHeadView = null;
    target.tvName = null;
    target.tvText = null;
  }
}
