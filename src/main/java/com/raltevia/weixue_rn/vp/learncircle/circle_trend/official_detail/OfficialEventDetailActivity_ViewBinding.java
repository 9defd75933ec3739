/*
 * Generated view binding that finds the input panel and message bar by id and assigns them to the
 * activity's fields, failing fast if either id is absent from the view tree; unbind clears both
 * fields and the stored target.
 */
package com.raltevia.weixue_rn.vp.learncircle.circle_trend.official_detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class OfficialEventDetailActivity_ViewBinding implements Unbinder {
  private OfficialEventDetailActivity target;

  public OfficialEventDetailActivity_ViewBinding(OfficialEventDetailActivity target) {
    // Without a given root view, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public OfficialEventDetailActivity_ViewBinding(OfficialEventDetailActivity target, View source) {
    this.target = target;

    target.flPanel = Utils.findRequiredViewAsType(source, R.id.fl_panel, "field 'flPanel'", FrameLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.ll_message, "field 'llMessage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OfficialEventDetailActivity target = this.target;
    // A second unbind throws, since the target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flPanel = null;
    target.llMessage = null;
  }
}
