/*
 * Connects CompanyHomeActivity's four tab fields to views found under a root view and forwards
 * their clicks. Each required view is looked up by id, cast to TabIndicator and stored in the
 * matching activity field. It also gets a debouncing click listener that calls onViewClicked. The
 * views are kept here as well, so unbind can detach their listeners after clearing the activity
 * fields; unbind may run only once.
 */
package com.raltevia.weixue_rn.vp.company.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.TabIndicator;

public class CompanyHomeActivity_ViewBinding implements Unbinder {
  private CompanyHomeActivity target;

  private View view7f090bbd;

  private View view7f090bbb;

  private View view7f090bbc;

  private View view7f090bb9;

  public CompanyHomeActivity_ViewBinding(CompanyHomeActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be in place
    // when binding runs.
    this(target, target.getWindow().getDecorView());
  }

  public CompanyHomeActivity_ViewBinding(final CompanyHomeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, citing the given description, when the id is absent, so a layout
    // without one of the tabs cannot be bound.
    view = Utils.findRequiredView(source, R.id.tab_company_home, "field 'mTabHome' and method 'onViewClicked'");
    target.mTabHome = Utils.castView(view, R.id.tab_company_home, "field 'mTabHome'", TabIndicator.class);
    view7f090bbd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_company_course_arrange, "field 'mTabArrange' and method 'onViewClicked'");
    target.mTabArrange = Utils.castView(view, R.id.tab_company_course_arrange, "field 'mTabArrange'", TabIndicator.class);
    view7f090bbb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_company_course_lib, "field 'mTabLib' and method 'onViewClicked'");
    target.mTabLib = Utils.castView(view, R.id.tab_company_course_lib, "field 'mTabLib'", TabIndicator.class);
    view7f090bbc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_center_manger, "field 'mTabMe' and method 'onViewClicked'");
    target.mTabMe = Utils.castView(view, R.id.tab_center_manger, "field 'mTabMe'", TabIndicator.class);
    view7f090bb9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyHomeActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabHome = null;
    target.mTabArrange = null;
    target.mTabLib = null;
    target.mTabMe = null;

    // Removing the listeners drops the views' references back to the activity held by the
    // anonymous listener classes.
    view7f090bbd.setOnClickListener(null);
    view7f090bbd = null;
    view7f090bbb.setOnClickListener(null);
    view7f090bbb = null;
    view7f090bbc.setOnClickListener(null);
    view7f090bbc = null;
    view7f090bb9.setOnClickListener(null);
    view7f090bb9 = null;
  }
}
