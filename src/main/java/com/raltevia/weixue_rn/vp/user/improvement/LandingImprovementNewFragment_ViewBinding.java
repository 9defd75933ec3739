/*
 * Binds the pager and the hint text view of LandingImprovementNewFragment, and sends hint clicks
 * to its onClick through a debouncing listener. unbind clears both fields and detaches that
 * listener, and can run only once per binding.
 */
package com.raltevia.weixue_rn.vp.user.improvement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class LandingImprovementNewFragment_ViewBinding implements Unbinder {
  private LandingImprovementNewFragment target;

  /**
   * Kept so unbind can detach the hint's click listener, which holds the fragment.
   */
  private View view7f090460;

  public LandingImprovementNewFragment_ViewBinding(final LandingImprovementNewFragment target,
      View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mViewPager'", WxViewPager.class);
    view = Utils.findRequiredView(source, R.id.hint_view, "field 'hintView' and method 'onClick'");
    target.hintView = Utils.castView(view, R.id.hint_view, "field 'hintView'", TextView.class);
    view7f090460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LandingImprovementNewFragment target = this.target;
    // A repeat call throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.hintView = null;

    // Detaching the listener means a hint view that outlives the fragment no longer references it.
    view7f090460.setOnClickListener(null);
    view7f090460 = null;
  }
}
