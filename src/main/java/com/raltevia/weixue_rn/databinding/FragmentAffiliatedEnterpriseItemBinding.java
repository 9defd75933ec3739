/*
 * Ties the fragment_affiliated_enterprise_item layout to an object holding final references to its
 * logo image and two WxTextView labels under a LinearLayout root. Either inflate overload feeds
 * bind, and bind can also be applied directly to a view inflated elsewhere. It resolves
 * company_logo, company_name and manager in that order and fails on the first absent one.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Binding for fragment_affiliated_enterprise_item. company_logo is the WxImageView from
 * com.raltevia.old, not a wxui widget.
 */
public final class FragmentAffiliatedEnterpriseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxImageView companyLogo;

  @NonNull
  public final WxTextView companyName;

  @NonNull
  public final WxTextView manager;

  private FragmentAffiliatedEnterpriseItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxImageView companyLogo, @NonNull WxTextView companyName,
      @NonNull WxTextView manager) {
    this.rootView = rootView;
    this.companyLogo = companyLogo;
    this.companyName = companyName;
    this.manager = manager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAffiliatedEnterpriseItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAffiliatedEnterpriseItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent, if given, only decides the root's layout params. addView
    // runs only when attachToParent is true, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_affiliated_enterprise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAffiliatedEnterpriseItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.company_logo;
      // The assignment expects the view under company_logo to be the imported WxImageView class. A
      // view of another type makes it throw ClassCastException rather than break out of the block.
      WxImageView companyLogo = rootView.findViewById(id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.company_name;
      WxTextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.manager;
      WxTextView manager = rootView.findViewById(id);
      if (manager == null) {
        break missingId;
      }

      return new FragmentAffiliatedEnterpriseItemBinding((LinearLayout) rootView, companyLogo,
          companyName, manager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if only manager is missing, id still holds R.id.manager when the block is left, so
    // the message ends with its package:id/manager resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
