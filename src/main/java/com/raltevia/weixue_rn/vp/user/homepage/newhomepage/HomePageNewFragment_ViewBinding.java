/*
 * Connects HomePageNewFragment to its layout. The constructor looks up each view by id in source,
 * casts it to the field's type and stores it on the target. For five of those views it also
 * installs a debounced click listener that forwards to target.onClick. Those five views are kept
 * in the bound fields so unbind can detach their listeners. unbind may be called only once after
 * construction, and it clears both the target's fields and the listeners.
 */
package com.raltevia.weixue_rn.vp.user.homepage.newhomepage;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class HomePageNewFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * released, which is how unbind rejects a second call.
   */
  private HomePageNewFragment target;

  /**
   * Views that carry click listeners, kept here so unbind can still reach them after the target's
   * fields have been cleared.
   */
  private View boundHasCompanyTitle;
  private View boundManager;
  private View boundSearch;
  private View boundSearch2;
  private View boundSearch1;

  public HomePageNewFragment_ViewBinding(final HomePageNewFragment target, View source) {
    this.target = target;

    View view;
    target.mLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mLogo'", WxImageView.class);
    target.mOrganizationName = Utils.findRequiredViewAsType(source, R.id.organization_name, "field 'mOrganizationName'", WxTextView.class);
    target.mSelectOrganizationImage = Utils.findRequiredViewAsType(source, R.id.select_organization_image, "field 'mSelectOrganizationImage'", ImageView.class);
    // findRequiredView fails if the id is absent from source, naming the field and method in its
    // message; castView then checks the type separately, so one View serves both the field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.has_company_title, "field 'mHasCompanyTitle' and method 'onClick'");
    target.mHasCompanyTitle = Utils.castView(view, R.id.has_company_title, "field 'mHasCompanyTitle'", LinearLayout.class);
    boundHasCompanyTitle = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so a double tap
    // yields one onClick; all five listeners share target.onClick, and the view passed in is the
    // only way to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", WxTextView.class);
    target.mNoCompanyLayout = Utils.findRequiredViewAsType(source, R.id.no_company_layout, "field 'mNoCompanyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.manager, "field 'manager' and method 'onClick'");
    target.manager = Utils.castView(view, R.id.manager, "field 'manager'", WxTextView.class);
    boundManager = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'searchLayout' and method 'onClick'");
    target.searchLayout = Utils.castView(view, R.id.search, "field 'searchLayout'", FrameLayout.class);
    boundSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
    // Bound as a plain View with no cast, since no narrower type is requested.
    target.viewline = Utils.findRequiredView(source, R.id.view_line, "field 'viewline'");
    view = Utils.findRequiredView(source, R.id.search2, "field 'search2' and method 'onClick'");
    target.search2 = Utils.castView(view, R.id.search2, "field 'search2'", LinearLayout.class);
    boundSearch2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search1, "field 'search1' and method 'onClick'");
    target.search1 = Utils.castView(view, R.id.search1, "field 'search1'", LinearLayout.class);
    boundSearch1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomePageNewFragment target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the target no longer holds on to views from this layout.
    target.mLogo = null;
    target.mOrganizationName = null;
    target.mSelectOrganizationImage = null;
    target.mHasCompanyTitle = null;
    target.mTitleName = null;
    target.mNoCompanyLayout = null;
    target.manager = null;
    target.searchLayout = null;
    target.mAppBarLayout = null;
    target.viewline = null;
    target.search2 = null;
    target.search1 = null;

    // The anonymous listeners capture target, so they are removed to stop the views from keeping
    // the fragment reachable.
    boundHasCompanyTitle.setOnClickListener(null);
    boundHasCompanyTitle = null;
    boundManager.setOnClickListener(null);
    boundManager = null;
    boundSearch.setOnClickListener(null);
    boundSearch = null;
    boundSearch2.setOnClickListener(null);
    boundSearch2 = null;
    boundSearch1.setOnClickListener(null);
    boundSearch1 = null;
  }
}
