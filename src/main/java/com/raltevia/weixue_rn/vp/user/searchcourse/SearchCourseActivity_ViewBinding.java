/*
 * Binds SearchCourseActivity's view fields to views found in a source view tree, and routes clicks
 * on the search text and the clear icon to the activity's one onClick handler. The constructor
 * fills the fields and attaches the listeners, and unbind reverses both. unbind may run only once:
 * a second call finds target null and throws.
 */
package com.raltevia.weixue_rn.vp.user.searchcourse;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class SearchCourseActivity_ViewBinding implements Unbinder {
  private SearchCourseActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still detach the click listener after
   * it has cleared the activity's references.
   */
  private View tvSearchView;

  private View ivClearTextView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public SearchCourseActivity_ViewBinding(SearchCourseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchCourseActivity_ViewBinding(final SearchCourseActivity target, View source) {
    this.target = target;

    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_view_pager, "field 'mWxViewPager'", WxViewPager.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", FrameLayout.class);
    target.llSearchBefore = Utils.findRequiredViewAsType(source, R.id.ll_search_before, "field 'llSearchBefore'", LinearLayout.class);
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    View view;
    // findRequiredView throws if the id is missing from source, so every id bound here must exist
    // in the layout; the description string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    // A DebouncingOnClickListener suppresses repeated clicks delivered in quick succession before
    // it passes one on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'mIvClearText' and method 'onClick'");
    target.mIvClearText = Utils.castView(view, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
    ivClearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and the field nulled first, so a repeated unbind hits the null check
    // instead of touching views that were already cleared.
    SearchCourseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWxViewPager = null;
    target.flContent = null;
    target.llSearchBefore = null;
    target.mEditSearch = null;
    target.mTvSearch = null;
    target.mIvClearText = null;

    // The listeners are removed before the view references are dropped, so the views stop holding
    // the anonymous listeners, which reference the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivClearTextView.setOnClickListener(null);
    ivClearTextView = null;
  }
}
