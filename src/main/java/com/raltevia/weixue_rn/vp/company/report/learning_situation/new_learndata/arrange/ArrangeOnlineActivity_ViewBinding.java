/*
 * Binds the activity's pager and content frame to their views by id and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, while the other
 * searches any given root. A binding can be unbound only once.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.arrange;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class ArrangeOnlineActivity_ViewBinding implements Unbinder {
  private ArrangeOnlineActivity target;

  public ArrangeOnlineActivity_ViewBinding(ArrangeOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArrangeOnlineActivity_ViewBinding(ArrangeOnlineActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has a different type.
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ArrangeOnlineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind fails the check above instead of
    // running again.
    this.target = null;

    target.mWxViewPager = null;
    target.flContent = null;
  }
}
