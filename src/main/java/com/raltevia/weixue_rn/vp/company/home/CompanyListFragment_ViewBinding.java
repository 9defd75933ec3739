/*
 * Connects CompanyListFragment to its layout. It finds the add button and the close view by id,
 * stores the button in the fragment's field, and sends clicks on both views to fragment methods
 * through debouncing listeners. unbind reverses all of this and may run only once.
 */
package com.raltevia.weixue_rn.vp.company.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class CompanyListFragment_ViewBinding implements Unbinder {
  private CompanyListFragment target;

  private View view2131296370;

  private View view2131296810;

  public CompanyListFragment_ViewBinding(final CompanyListFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.add_company, "field 'add_company' and method 'onViewClicked'");
    target.add_company = Utils.castView(view, R.id.add_company, "field 'add_company'", WxButton.class);
    // Kept so unbind can detach this view's listener later.
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Only a click handler is bound here; the close view is not stored in any fragment field.
    view = Utils.findRequiredView(source, R.id.company_list_close, "method 'close'");
    view2131296810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyListFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.add_company = null;

    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296810.setOnClickListener(null);
    view2131296810 = null;
  }
}
