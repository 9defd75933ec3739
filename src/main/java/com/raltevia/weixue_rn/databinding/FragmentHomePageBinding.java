/*
 * Inflates or wraps the home page layout and exposes its root LinearLayout and fifteen typed child
 * views, including an app bar, a collapsing toolbar, several text and image views, and a
 * WxRecyclerView. inflate always inflates without attaching, adds the root to the parent itself
 * when asked, and then calls bind. bind resolves the fifteen children one by one in a fixed order
 * and returns a binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first missing id, and no binding is built.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxRecyclerView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * Handed back by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final WxTextView createCompany;

  @NonNull
  public final LinearLayout hasCompanyTitle;

  @NonNull
  public final WxImageView logo;

  @NonNull
  public final WxTextView manager;

  @NonNull
  public final RelativeLayout noCompanyLayout;

  @NonNull
  public final WxTextView organizationName;

  @NonNull
  public final FrameLayout search;

  @NonNull
  public final LinearLayout search1;

  @NonNull
  public final LinearLayout search2;

  @NonNull
  public final ImageView selectOrganizationImage;

  @NonNull
  public final WxTextView titleName;

  /**
   * Declared as plain View, so callers need a cast to use any subtype-specific methods.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final WxRecyclerView wxrecyclerview;

  private FragmentHomePageBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull WxTextView createCompany,
      @NonNull LinearLayout hasCompanyTitle, @NonNull WxImageView logo,
      @NonNull WxTextView manager, @NonNull RelativeLayout noCompanyLayout,
      @NonNull WxTextView organizationName, @NonNull FrameLayout search,
      @NonNull LinearLayout search1, @NonNull LinearLayout search2,
      @NonNull ImageView selectOrganizationImage, @NonNull WxTextView titleName,
      @NonNull View viewLine, @NonNull WxRecyclerView wxrecyclerview) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.createCompany = createCompany;
    this.hasCompanyTitle = hasCompanyTitle;
    this.logo = logo;
    this.manager = manager;
    this.noCompanyLayout = noCompanyLayout;
    this.organizationName = organizationName;
    this.search = search;
    this.search1 = search1;
    this.search2 = search2;
    this.selectOrganizationImage = selectOrganizationImage;
    this.titleName = titleName;
    this.viewLine = viewLine;
    this.wxrecyclerview = wxrecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent, so the root is not attached and gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the page root rather than the parent. With
    // attachToParent true and a null parent, addView below throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in declaration order and the first failure wins. For example, if appbar through
    // search all exist but search1 does not, ten lookups succeed, the eleventh breaks with id
    // holding R.id.search1, and the last four views are never looked up.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.create_company;
      WxTextView createCompany = rootView.findViewById(id);
      if (createCompany == null) {
        break missingId;
      }

      id = R.id.has_company_title;
      LinearLayout hasCompanyTitle = rootView.findViewById(id);
      if (hasCompanyTitle == null) {
        break missingId;
      }

      id = R.id.logo;
      WxImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.manager;
      WxTextView manager = rootView.findViewById(id);
      if (manager == null) {
        break missingId;
      }

      id = R.id.no_company_layout;
      RelativeLayout noCompanyLayout = rootView.findViewById(id);
      if (noCompanyLayout == null) {
        break missingId;
      }

      id = R.id.organization_name;
      WxTextView organizationName = rootView.findViewById(id);
      if (organizationName == null) {
        break missingId;
      }

      id = R.id.search;
      FrameLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search1;
      LinearLayout search1 = rootView.findViewById(id);
      if (search1 == null) {
        break missingId;
      }

      id = R.id.search2;
      LinearLayout search2 = rootView.findViewById(id);
      if (search2 == null) {
        break missingId;
      }

      id = R.id.select_organization_image;
      ImageView selectOrganizationImage = rootView.findViewById(id);
      if (selectOrganizationImage == null) {
        break missingId;
      }

      id = R.id.title_name;
      WxTextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.wxrecyclerview;
      WxRecyclerView wxrecyclerview = rootView.findViewById(id);
      if (wxrecyclerview == null) {
        break missingId;
      }

      // All fifteen children are non-null here. The cast requires the root to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new FragmentHomePageBinding((LinearLayout) rootView, appbar, collapsingToolbar,
          createCompany, hasCompanyTitle, logo, manager, noCompanyLayout, organizationName, search,
          search1, search2, selectOrganizationImage, titleName, viewLine, wxrecyclerview);
    }
    // getResourceName converts the id that failed into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
