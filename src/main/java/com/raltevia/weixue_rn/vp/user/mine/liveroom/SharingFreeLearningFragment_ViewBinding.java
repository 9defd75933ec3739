/*
 * Wires the two-tab host to its layout. It finds the required pager and button and gives the
 * button a debounced click listener that forwards to onCLick. unbind clears both fields and
 * detaches the listener.
 */
package com.raltevia.weixue_rn.vp.user.mine.liveroom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class SharingFreeLearningFragment_ViewBinding implements Unbinder {
  private SharingFreeLearningFragment target;

  private View view2131296595;

  public SharingFreeLearningFragment_ViewBinding(final SharingFreeLearningFragment target,
      View source) {
    this.target = target;

    View view;
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
    // The button is both a bound field and a click target. One lookup feeds both the typed cast
    // and the listener, and failure messages name both uses.
    view = Utils.findRequiredView(source, R.id.button, "field 'mButton' and method 'onCLick'");
    target.mButton = Utils.castView(view, R.id.button, "field 'mButton'", WxButton.class);
    view2131296595 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCLick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SharingFreeLearningFragment target = this.target;
    // unbind may run only once. The target is nulled first, so a repeated call throws instead of
    // clearing views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
    target.mButton = null;

    view2131296595.setOnClickListener(null);
    view2131296595 = null;
  }
}
