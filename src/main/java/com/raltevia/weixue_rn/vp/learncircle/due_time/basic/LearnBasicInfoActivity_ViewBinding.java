/*
 * Looks up the activity's bottom view and panel by resource id, checks their types, and stores
 * them in its fields; unbind clears them. The one-argument constructor searches the window's decor
 * view, so the activity's content must already be set. unbind may run only once per binding.
 */
package com.raltevia.weixue_rn.vp.learncircle.due_time.basic;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.due_time.bottom_view.UILearnBottomView;

public class LearnBasicInfoActivity_ViewBinding implements Unbinder {
  private LearnBasicInfoActivity target;

  public LearnBasicInfoActivity_ViewBinding(LearnBasicInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LearnBasicInfoActivity_ViewBinding(LearnBasicInfoActivity target, View source) {
    this.target = target;

    target.mBottomView = Utils.findRequiredViewAsType(source, R.id.view_bottom, "field 'mBottomView'", UILearnBottomView.class);
    target.flPanel = Utils.findRequiredViewAsType(source, R.id.fl_panel, "field 'flPanel'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LearnBasicInfoActivity target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomView = null;
    target.flPanel = null;
  }
}
