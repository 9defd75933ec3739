/*
 * Binds and releases the two views of InnovationFragment for ButterKnife. The constructor finds
 * the pager and the release icon by id in the source view, and throws if either is missing or of
 * the wrong type. unbind then nulls both fields and the stored target.
 */
package com.raltevia.weixue_rn.vp.learncircle.vitality_point.innovation;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class InnovationFragment_ViewBinding implements Unbinder {
  private InnovationFragment target;

  public InnovationFragment_ViewBinding(InnovationFragment target, View source) {
    this.target = target;

    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
    target.ivRelease = Utils.findRequiredViewAsType(source, R.id.iv_release, "field 'ivRelease'", ImageView.class);
  }

  @Override
  public void unbind() {
    InnovationFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
    target.ivRelease = null;
  }
}
