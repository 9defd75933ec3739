/*
 * Attaches the activity's nine view fields to views found by id under a root view, and clears them
 * again on unbind. The one-argument constructor uses the activity window's decor view as that
 * root. Each lookup is required and checked against the field's type, so a missing or mismatched
 * view fails at construction rather than on first use.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class BatchCancelCourseActivity_ViewBinding implements Unbinder {
  private BatchCancelCourseActivity target;

  public BatchCancelCourseActivity_ViewBinding(BatchCancelCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BatchCancelCourseActivity_ViewBinding(BatchCancelCourseActivity target, View source) {
    this.target = target;

    target.mTagAll = Utils.findRequiredViewAsType(source, R.id.tag_All, "field 'mTagAll'", WxTextView.class);
    target.mTagOnline = Utils.findRequiredViewAsType(source, R.id.tag_online, "field 'mTagOnline'", WxTextView.class);
    target.mTagIn = Utils.findRequiredViewAsType(source, R.id.tag_in, "field 'mTagIn'", WxTextView.class);
    target.mTagOut = Utils.findRequiredViewAsType(source, R.id.tag_out, "field 'mTagOut'", WxTextView.class);
    target.mTagFace = Utils.findRequiredViewAsType(source, R.id.tag_face, "field 'mTagFace'", WxTextView.class);
    target.mCancelOrder = Utils.findRequiredViewAsType(source, R.id.cancel_order, "field 'mCancelOrder'", LinearLayout.class);
    target.selectAll = Utils.findRequiredViewAsType(source, R.id.selectAll, "field 'selectAll'", ImageView.class);
    target.selectLabel = Utils.findRequiredViewAsType(source, R.id.select_label, "field 'selectLabel'", TextView.class);
    target.select_all_layout = Utils.findRequiredViewAsType(source, R.id.select_all_layout, "field 'select_all_layout'", LinearLayout.class);
  }

  /**
   * Works only once: it drops the target reference first, so a second call finds null and throws.
   * The fields are then set to null so the activity no longer holds the views.
   */
  @Override
  public void unbind() {
    BatchCancelCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagAll = null;
    target.mTagOnline = null;
    target.mTagIn = null;
    target.mTagOut = null;
    target.mTagFace = null;
    target.mCancelOrder = null;
    target.selectAll = null;
    target.selectLabel = null;
    target.select_all_layout = null;
  }
}
