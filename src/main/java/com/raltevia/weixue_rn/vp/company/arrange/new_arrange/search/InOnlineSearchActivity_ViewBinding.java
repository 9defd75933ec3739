/*
 * Connects InOnlineSearchActivity's fields to views in its layout by id, and routes taps on the
 * search text and the clear icon to the activity's onClick. The one-argument constructor binds
 * against the window's decor view. unbind nulls every field and click listener and can run only
 * once.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange.search;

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

public class InOnlineSearchActivity_ViewBinding implements Unbinder {
  private InOnlineSearchActivity target;

  /**
   * Kept so that unbind can detach the click listener from the search text view.
   */
  private View view7f090da8;

  private View view7f09057c;

  public InOnlineSearchActivity_ViewBinding(InOnlineSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InOnlineSearchActivity_ViewBinding(final InOnlineSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view has the wrong type.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view7f090da8 = view;
    // Both clickable views forward the tapped view to the same onClick, which tells them apart by
    // id. The debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'mIvClearText' and method 'onClick'");
    target.mIvClearText = Utils.castView(view, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
    view7f09057c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
    InOnlineSearchActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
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

    // Removing the listeners stops these views from holding a reference to the activity after
    // unbind.
    view7f090da8.setOnClickListener(null);
    view7f090da8 = null;
    view7f09057c.setOnClickListener(null);
    view7f09057c = null;
  }
}
