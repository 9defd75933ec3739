/*
 * Connects the search screen's annotated fields to views found by id in a source view, and routes
 * clicks on the search button and the clear icon to the activity's onClick. unbind reverses this
 * by clearing every field and both click listeners, and it can run only once.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class ArrangeSearchCourse2Activity_ViewBinding implements Unbinder {
  private ArrangeSearchCourse2Activity target;

  /**
   * Holds the search button so unbind can detach its listener.
   */
  private View view7f080516;

  /**
   * Holds the clear icon so unbind can detach its listener.
   */
  private View view7f080296;

  /**
   * Uses the window's decor view as the source, so the content view must already be set when this
   * runs.
   */
  public ArrangeSearchCourse2Activity_ViewBinding(ArrangeSearchCourse2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArrangeSearchCourse2Activity_ViewBinding(final ArrangeSearchCourse2Activity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so the
    // layout must contain all eight views.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view7f080516 = view;
    // DebouncingOnClickListener drops a click that follows another too quickly. Both views share
    // the activity's onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'mIvClearText' and method 'onClick'");
    target.mIvClearText = Utils.castView(view, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
    view7f080296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
    target.mLayoutHint = Utils.findRequiredViewAsType(source, R.id.layout_hint, "field 'mLayoutHint'", LinearLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", LinearLayout.class);
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'mEmptyText'", WxTextView.class);
    target.mSecondEmptyText = Utils.findRequiredViewAsType(source, R.id.second_empty_text, "field 'mSecondEmptyText'", WxTextView.class);
  }

  @Override
  public void unbind() {
    ArrangeSearchCourse2Activity target = this.target;
    // A second unbind fails because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
    target.mTvSearch = null;
    target.mIvClearText = null;
    target.mWxViewPager = null;
    target.mLayoutHint = null;
    target.mEmptyLayout = null;
    target.mEmptyText = null;
    target.mSecondEmptyText = null;

    view7f080516.setOnClickListener(null);
    view7f080516 = null;
    view7f080296.setOnClickListener(null);
    view7f080296 = null;
  }
}
