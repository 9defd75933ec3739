/*
 * Ties eight child views of the fragment_company_home_page layout, including a WxloadingView, a
 * FrameLayout named layout_load_progress and a WxRecyclerView, to typed fields under a
 * LinearLayout root. Either inflate overload builds the tree and passes it to bind, which searches
 * for the children one by one in a fixed order. A binding is built only when all eight are found;
 * otherwise bind throws a NullPointerException carrying the resource name of the first absent ID,
 * so callers never see a partly filled binding.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxRecyclerView;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.WxloadingView;

public final class FragmentCompanyHomePageBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView companySelectOrganizationImage;

  @NonNull
  public final LinearLayout fragmentCompanyHomePageCompanyTitle;

  /**
   * Its type comes from the com.raltevia.old package, not from the wxui package the other custom
   * views here use.
   */
  @NonNull
  public final WxImageView fragmentCompanyHomePageLogo;

  @NonNull
  public final WxTextView fragmentCompanyHomePageOrganizationName;

  @NonNull
  public final FrameLayout layoutLoadProgress;

  @NonNull
  public final WxloadingView loadingView;

  @NonNull
  public final WxTextView toUser;

  @NonNull
  public final WxRecyclerView wxrecyclerview;

  private FragmentCompanyHomePageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView companySelectOrganizationImage,
      @NonNull LinearLayout fragmentCompanyHomePageCompanyTitle,
      @NonNull WxImageView fragmentCompanyHomePageLogo,
      @NonNull WxTextView fragmentCompanyHomePageOrganizationName,
      @NonNull FrameLayout layoutLoadProgress, @NonNull WxloadingView loadingView,
      @NonNull WxTextView toUser, @NonNull WxRecyclerView wxrecyclerview) {
    this.rootView = rootView;
    this.companySelectOrganizationImage = companySelectOrganizationImage;
    this.fragmentCompanyHomePageCompanyTitle = fragmentCompanyHomePageCompanyTitle;
    this.fragmentCompanyHomePageLogo = fragmentCompanyHomePageLogo;
    this.fragmentCompanyHomePageOrganizationName = fragmentCompanyHomePageOrganizationName;
    this.layoutLoadProgress = layoutLoadProgress;
    this.loadingView = loadingView;
    this.toUser = toUser;
    this.wxrecyclerview = wxrecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanyHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is left detached;
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanyHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root, not the
    // parent, and bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_company_home_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanyHomePageBinding bind(@NonNull View rootView) {
    int id;
    // With eight lookups the order matters for the message: if loading_view and wxrecyclerview are
    // both absent, the break happens at loading_view, so that is the ID reported.
    missingId: {
      id = R.id.company_select_organization_image;
      ImageView companySelectOrganizationImage = rootView.findViewById(id);
      if (companySelectOrganizationImage == null) {
        break missingId;
      }

      id = R.id.fragment_company_home_page_company_title;
      LinearLayout fragmentCompanyHomePageCompanyTitle = rootView.findViewById(id);
      if (fragmentCompanyHomePageCompanyTitle == null) {
        break missingId;
      }

      id = R.id.fragment_company_home_page_logo;
      WxImageView fragmentCompanyHomePageLogo = rootView.findViewById(id);
      if (fragmentCompanyHomePageLogo == null) {
        break missingId;
      }

      id = R.id.fragment_company_home_page_organization_name;
      WxTextView fragmentCompanyHomePageOrganizationName = rootView.findViewById(id);
      if (fragmentCompanyHomePageOrganizationName == null) {
        break missingId;
      }

      id = R.id.layout_load_progress;
      FrameLayout layoutLoadProgress = rootView.findViewById(id);
      if (layoutLoadProgress == null) {
        break missingId;
      }

      id = R.id.loading_view;
      WxloadingView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.to_user;
      WxTextView toUser = rootView.findViewById(id);
      if (toUser == null) {
        break missingId;
      }

      id = R.id.wxrecyclerview;
      WxRecyclerView wxrecyclerview = rootView.findViewById(id);
      if (wxrecyclerview == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the cast requires the layout root
      // to be a LinearLayout.
      return new FragmentCompanyHomePageBinding((LinearLayout) rootView,
          companySelectOrganizationImage, fragmentCompanyHomePageCompanyTitle,
          fragmentCompanyHomePageLogo, fragmentCompanyHomePageOrganizationName,
          layoutLoadProgress, loadingView, toUser, wxrecyclerview);
    }
    // getResourceName gives the package:type/entry form of the ID, making the failure message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
