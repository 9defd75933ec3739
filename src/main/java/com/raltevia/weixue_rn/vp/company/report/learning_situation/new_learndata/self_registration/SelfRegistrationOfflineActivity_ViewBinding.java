/*
 * Binds the activity's pager and content frame into its fields through required id lookups, and
 * clears them on unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation.new_learndata.self_registration;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class SelfRegistrationOfflineActivity_ViewBinding implements Unbinder {
  private SelfRegistrationOfflineActivity target;

  public SelfRegistrationOfflineActivity_ViewBinding(SelfRegistrationOfflineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelfRegistrationOfflineActivity_ViewBinding(SelfRegistrationOfflineActivity target,
      View source) {
    this.target = target;

    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SelfRegistrationOfflineActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
    target.flContent = null;
  }
}
