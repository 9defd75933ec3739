/*
 * Binds the search activity's views by id onto its fields, and sends taps on the search text and
 * the clear icon to the activity's onClick through debounced listeners. The two-argument
 * constructor does the work against a source view, and the one-argument form uses the activity
 * window's decor view. unbind undoes it exactly once: it nulls every bound field and detaches both
 * listeners, and a second call throws.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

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

public class OrgOnlineCourseSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null means the bindings are already released.
   */
  private OrgOnlineCourseSearchActivity target;

  /**
   * Keeps the search button so unbind can remove its click listener.
   */
  private View view2131296915;

  /**
   * Keeps the clear-text icon for the same reason.
   */
  private View view2131297556;

  public OrgOnlineCourseSearchActivity_ViewBinding(OrgOnlineCourseSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrgOnlineCourseSearchActivity_ViewBinding(final OrgOnlineCourseSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    // Required lookups throw if the id is missing from the layout, quoting this description in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onClick'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    view2131296915 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'mIvClearText' and method 'onClick'");
    target.mIvClearText = Utils.castView(view, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
    view2131297556 = view;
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
    OrgOnlineCourseSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before anything else makes a repeated unbind fail fast at the check above
    // instead of touching released views.
    this.target = null;

    target.mEditSearch = null;
    target.mTvSearch = null;
    target.mIvClearText = null;
    target.mWxViewPager = null;
    target.mLayoutHint = null;
    target.mEmptyLayout = null;
    target.mEmptyText = null;
    target.mSecondEmptyText = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the activity.
    view2131296915.setOnClickListener(null);
    view2131296915 = null;
    view2131297556.setOnClickListener(null);
    view2131297556 = null;
  }
}
