/*
 * Connects the fragment's annotated fields and click method to the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it. For
 * the ensure button, the clear icon and the enrolled-count layout, it also keeps the view and
 * installs a debouncing listener that calls onViewClicked with the clicked view. unbind reverses
 * all of this and may run only once, because a second call finds target null and throws.
 */
package com.raltevia.weixue_rn.vp.company.arrange.online.management;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public class CompanyManagementFragment_ViewBinding implements Unbinder {
  private CompanyManagementFragment target;

  private View ensureButtonView;

  private View ivClearTextView;

  private View studentEnrollNumLayoutView;

  @UiThread
  public CompanyManagementFragment_ViewBinding(final CompanyManagementFragment target,
      View source) {
    this.target = target;

    View view;
    target.studentEnrollNum = Utils.findRequiredViewAsType(source, R.id.student_enroll_num, "field 'studentEnrollNum'", TextView.class);
    target.planNm = Utils.findRequiredViewAsType(source, R.id.plan_num, "field 'planNm'", TextView.class);
    target.mWxViewPager = Utils.findRequiredViewAsType(source, R.id.wx_viewpager, "field 'mWxViewPager'", WxViewPager.class);
    // The ensure button is both a field and a click source, so it is looked up once and then cast,
    // and the untyped view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ensure_button, "field 'mButtonSure' and method 'onViewClicked'");
    target.mButtonSure = Utils.castView(view, R.id.ensure_button, "field 'mButtonSure'", WxButton.class);
    ensureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_clear_text, "field 'mIvClearText' and method 'onViewClicked'");
    target.mIvClearText = Utils.castView(view, R.id.iv_clear_text, "field 'mIvClearText'", ImageView.class);
    ivClearTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The enrolled-count layout has no field; only its view is kept, so that its listener can be
    // removed later.
    view = Utils.findRequiredView(source, R.id.student_enroll_num_layout, "method 'onViewClicked'");
    studentEnrollNumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyManagementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail immediately instead of touching stale
    // fields.
    this.target = null;

    target.studentEnrollNum = null;
    target.planNm = null;
    target.mWxViewPager = null;
    target.mButtonSure = null;
    target.mEditSearch = null;
    target.mIvClearText = null;

    ensureButtonView.setOnClickListener(null);
    ensureButtonView = null;
    ivClearTextView.setOnClickListener(null);
    ivClearTextView = null;
    studentEnrollNumLayoutView.setOnClickListener(null);
    studentEnrollNumLayoutView = null;
  }
}
