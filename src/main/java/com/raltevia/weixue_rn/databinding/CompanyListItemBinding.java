/*
 * Binds the company_list_item layout: a LinearLayout root holding a WxCheckBox, a WxImageView and
 * a WxTextView. Callers either inflate through one of the two overloads or pass an existing view
 * to bind. Both paths end in bind, which looks up the three children in order. It either returns a
 * fully populated instance or throws for the first missing ID.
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
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Each child is resolved once in bind and kept in a final field for the instance's lifetime, so no
 * view is looked up again.
 */
public final class CompanyListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxCheckBox companyListItemCheckbox;

  @NonNull
  public final WxImageView companyListItemImage;

  @NonNull
  public final WxTextView companyListItemName;

  private CompanyListItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxCheckBox companyListItemCheckbox, @NonNull WxImageView companyListItemImage,
      @NonNull WxTextView companyListItemName) {
    this.rootView = rootView;
    this.companyListItemCheckbox = companyListItemCheckbox;
    this.companyListItemImage = companyListItemImage;
    this.companyListItemName = companyListItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. With attachToParent true, the
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.company_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception below.
    int id;
    missingId: {
      id = R.id.company_list_item_checkbox;
      WxCheckBox companyListItemCheckbox = rootView.findViewById(id);
      if (companyListItemCheckbox == null) {
        break missingId;
      }

      id = R.id.company_list_item_image;
      WxImageView companyListItemImage = rootView.findViewById(id);
      if (companyListItemImage == null) {
        break missingId;
      }

      id = R.id.company_list_item_name;
      WxTextView companyListItemName = rootView.findViewById(id);
      if (companyListItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast happens only after all three lookups succeed, so
      // a missing child is reported before a wrong root type.
      return new CompanyListItemBinding((LinearLayout) rootView, companyListItemCheckbox,
          companyListItemImage, companyListItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
