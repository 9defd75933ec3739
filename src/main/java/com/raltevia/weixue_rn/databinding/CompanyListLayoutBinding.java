/*
 * Binds the company_list_layout layout: a LinearLayout root with a WxButton, a plain View and a
 * RecyclerView. bind resolves the three by ID in declaration order. The inflate variants create
 * the tree, optionally attach it to a parent and then delegate to bind.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class CompanyListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton addCompany;

  /**
   * Typed only as View, so any view type with this ID satisfies the lookup, and callers get no
   * widget-specific API through it.
   */
  @NonNull
  public final View companyListClose;

  @NonNull
  public final RecyclerView wxrecyclerview;

  private CompanyListLayoutBinding(@NonNull LinearLayout rootView, @NonNull WxButton addCompany,
      @NonNull View companyListClose, @NonNull RecyclerView wxrecyclerview) {
    this.rootView = rootView;
    this.addCompany = addCompany;
    this.companyListClose = companyListClose;
    this.wxrecyclerview = wxrecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of the parent. The addView below does
    // any attaching, and needs a non-null parent.
    View root = inflater.inflate(R.layout.company_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyListLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception below.
    int id;
    missingId: {
      id = R.id.add_company;
      WxButton addCompany = rootView.findViewById(id);
      if (addCompany == null) {
        break missingId;
      }

      id = R.id.company_list_close;
      View companyListClose = rootView.findViewById(id);
      if (companyListClose == null) {
        break missingId;
      }

      id = R.id.wxrecyclerview;
      RecyclerView wxrecyclerview = rootView.findViewById(id);
      if (wxrecyclerview == null) {
        break missingId;
      }

      return new CompanyListLayoutBinding((LinearLayout) rootView, addCompany, companyListClose,
          wxrecyclerview);
    }
    // If add_company is present but company_list_close is absent, id still holds
    // R.id.company_list_close when the break jumps here. That resource's name is the one reported,
    // and wxrecyclerview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
