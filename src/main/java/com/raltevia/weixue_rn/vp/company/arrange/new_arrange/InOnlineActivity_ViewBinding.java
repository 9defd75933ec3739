/*
 * Binds the activity's pager, search box and search container by view id, and clears them again on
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

public class InOnlineActivity_ViewBinding implements Unbinder {
  private InOnlineActivity target;

  public InOnlineActivity_ViewBinding(InOnlineActivity target) {
    // Without an explicit source view, the lookup runs against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public InOnlineActivity_ViewBinding(InOnlineActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has a different type.
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.mLayoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'mLayoutSearch'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    InOnlineActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
    target.mEditSearch = null;
    target.mLayoutSearch = null;
  }
}
