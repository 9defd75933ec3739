/*
 * Wires CourseEnrollFragment's view pager and its three tab indicators from the inflated view.
 * Clicks on any tab go to the fragment's onViewClicked through one shared debouncing listener. The
 * constructor binds once per view, and unbind reverses it; a second unbind throws.
 */
package com.raltevia.weixue_rn.vp.company.enroll;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.TabIndicator;

/**
 * Binds the pager and the three tabs of CourseEnrollFragment; each tab's click goes to onViewClicked.
 */
public class CourseEnrollFragment_ViewBinding implements Unbinder {
  private CourseEnrollFragment target;

  public CourseEnrollFragment_ViewBinding(final CourseEnrollFragment target, View source) {
    this.target = target;
    // Butter Knife's findRequiredViewAsType throws if the id is missing from source, so the layout
    // must contain all four views.
    target.myViewPager = Utils.findRequiredViewAsType(source, R.id.myViewPager, "field 'myViewPager'", ViewPager.class);
    target.mTabMonth = Utils.findRequiredViewAsType(source, R.id.tab_month, "field 'mTabMonth'", TabIndicator.class);
    target.mTabYear = Utils.findRequiredViewAsType(source, R.id.tab_year, "field 'mTabYear'", TabIndicator.class);
    target.mTabOver = Utils.findRequiredViewAsType(source, R.id.tab_over, "field 'mTabOver'", TabIndicator.class);
    // One listener instance serves all three tabs, and it passes the clicked view on so the
    // fragment can tell the tabs apart.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    target.mTabMonth.setOnClickListener(click);
    target.mTabYear.setOnClickListener(click);
    target.mTabOver.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    CourseEnrollFragment target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast instead of touching
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Listeners are detached before the fields are nulled, because they are reached through those
    // same fields.
    target.mTabMonth.setOnClickListener(null);
    target.mTabYear.setOnClickListener(null);
    target.mTabOver.setOnClickListener(null);
    target.myViewPager = null;
    target.mTabMonth = null;
    target.mTabYear = null;
    target.mTabOver = null;
  }
}
