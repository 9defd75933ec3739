/*
 * Binds views from OutOnlineSearchActivity's layout onto the activity's fields by id and sends
 * taps on the search button and the clear icon to the activity's onClick. The constructor must run
 * before those fields are used. unbind reverses the binding, clearing the fields and removing both
 * listeners.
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

public class OutOnlineSearchActivity_ViewBinding implements Unbinder {
  private OutOnlineSearchActivity target;

  private View tvSearchView;

  private View ivClearTextView;

  public OutOnlineSearchActivity_ViewBinding(OutOnlineSearchActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public OutOnlineSearchActivity_ViewBinding(final OutOnlineSearchActivity target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing or the view has the wrong type, so the layout
    // must contain every id bound here.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    // The raw view is kept so unbind can remove its listener later.
    tvSearchView = view;
    // A debouncing listener drops a click that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'mIvClearText' and method 'onClick'");
    target.mIvClearText = Utils.castView(view, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
    ivClearTextView = view;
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
    OutOnlineSearchActivity target = this.target;
    // A second call to unbind fails fast, because the target has already been set to null.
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

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivClearTextView.setOnClickListener(null);
    ivClearTextView = null;
  }
}
