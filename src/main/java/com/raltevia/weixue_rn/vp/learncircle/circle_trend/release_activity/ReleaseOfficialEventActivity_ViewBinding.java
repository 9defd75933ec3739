/*
 * Binds the four views that ReleaseOfficialEventActivity uses, by id, and clears them again. The
 * one-argument constructor looks them up under the activity window's decor view.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.release_activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class ReleaseOfficialEventActivity_ViewBinding implements Unbinder {
  private ReleaseOfficialEventActivity target;

  public ReleaseOfficialEventActivity_ViewBinding(ReleaseOfficialEventActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseOfficialEventActivity_ViewBinding(ReleaseOfficialEventActivity target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the field in the message, when the id is missing or the view has
    // another type.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.wxButton = Utils.findRequiredViewAsType(source, R.id.wx_button, "field 'wxButton'", WxButton.class);
    target.wtvAddDetail = Utils.findRequiredViewAsType(source, R.id.wtv_add_detail, "field 'wtvAddDetail'", WxTextView.class);
    target.mRecycleViewContent = Utils.findRequiredViewAsType(source, R.id.recycle_view_content, "field 'mRecycleViewContent'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReleaseOfficialEventActivity target = this.target;
    // A second unbind throws instead of doing nothing. target is cleared before the fields so that
    // any later call detects it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.wxButton = null;
    target.wtvAddDetail = null;
    target.mRecycleViewContent = null;
  }
}
