/*
 * Butter Knife binding for SharingFreeSchoolRecordsListFragment. The constructor finds the
 * required ensure_button, stores it in mWxButton and routes its clicks through a debouncing
 * listener to onClick. unbind reverses both steps.
 */
package com.raltevia.weixue_rn.vp.user.mine.sharingfree;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class SharingFreeSchoolRecordsListFragment_ViewBinding implements Unbinder {
  private SharingFreeSchoolRecordsListFragment target;

  /**
   * Kept so that unbind can remove the click listener set in the constructor.
   */
  private View view2131297196;

  public SharingFreeSchoolRecordsListFragment_ViewBinding(final SharingFreeSchoolRecordsListFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ensure_button, "field 'mWxButton' and method 'onClick'");
    target.mWxButton = Utils.castView(view, R.id.ensure_button, "field 'mWxButton'", WxButton.class);
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SharingFreeSchoolRecordsListFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxButton = null;

    view2131297196.setOnClickListener(null);
    view2131297196 = null;
  }
}
