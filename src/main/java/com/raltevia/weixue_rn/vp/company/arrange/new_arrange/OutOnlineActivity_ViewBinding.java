/*
 * Looks up the activity's pager, search field and search layout by id, and clears them again on
 * unbind.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class OutOnlineActivity_ViewBinding implements Unbinder {
  private OutOnlineActivity target;

  /**
   * Uses the window's decor view as the root for the lookups.
   */
  public OutOnlineActivity_ViewBinding(OutOnlineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OutOnlineActivity_ViewBinding(OutOnlineActivity target, View source) {
    this.target = target;

    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OutOnlineActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
    target.mEditSearch = null;
    target.mLayoutSearch = null;
  }
}
