/*
 * Connects LearningCardManagerFragment to its inflated layout. The constructor finds each
 * annotated view in source, assigns it to the matching field, and attaches a click listener that
 * forwards to target.onClick. unbind undoes all of this and may run only once per binding.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.learningcard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class LearningCardManagerFragment_ViewBinding implements Unbinder {
  private LearningCardManagerFragment target;

  private View seekAdviceFromView;

  public LearningCardManagerFragment_ViewBinding(final LearningCardManagerFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, so the layout and the field types must stay in step.
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", WxTextView.class);
    target.totalNum = Utils.findRequiredViewAsType(source, R.id.total_num, "field 'totalNum'", TextView.class);
    target.surplusNum = Utils.findRequiredViewAsType(source, R.id.surplus_num, "field 'surplusNum'", TextView.class);
    target.usedNum = Utils.findRequiredViewAsType(source, R.id.used_num, "field 'usedNum'", TextView.class);
    target.expireNum = Utils.findRequiredViewAsType(source, R.id.expire_num, "field 'expireNum'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mViewPager'", WxViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.seek_advice_from, "method 'onClick'");
    seekAdviceFromView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LearningCardManagerFragment target = this.target;
    // target is cleared before the fields, so a second unbind fails here instead of nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalPrice = null;
    target.totalNum = null;
    target.surplusNum = null;
    target.usedNum = null;
    target.expireNum = null;
    target.mViewPager = null;

    seekAdviceFromView.setOnClickListener(null);
    seekAdviceFromView = null;
  }
}
