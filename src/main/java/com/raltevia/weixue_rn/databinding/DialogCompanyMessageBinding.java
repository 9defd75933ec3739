/*
 * Wraps the dialog_company_message layout: a FrameLayout root over nine child views of five types,
 * including RatioCornerImageViews, a ConstraintLayout and a WxTextView. Both inflate overloads
 * pass the inflated root to bind, which looks each child up by ID in a fixed order, stops at the
 * first missing one, and builds the holder only when all nine resolve.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;

public final class DialogCompanyMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioCornerImageView backImage;

  @NonNull
  public final RatioCornerImageView companyBg;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final RatioCornerImageView companyView;

  @NonNull
  public final ConstraintLayout defaultView;

  @NonNull
  public final WxTextView enterHome;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView linePlate;

  @NonNull
  public final ImageView logo;

  private DialogCompanyMessageBinding(@NonNull FrameLayout rootView,
      @NonNull RatioCornerImageView backImage, @NonNull RatioCornerImageView companyBg,
      @NonNull TextView companyName, @NonNull RatioCornerImageView companyView,
      @NonNull ConstraintLayout defaultView, @NonNull WxTextView enterHome,
      @NonNull ImageView iconView, @NonNull TextView linePlate, @NonNull ImageView logo) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.companyBg = companyBg;
    this.companyName = companyName;
    this.companyView = companyView;
    this.defaultView = defaultView;
    this.enterHome = enterHome;
    this.iconView = iconView;
    this.linePlate = linePlate;
    this.logo = logo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompanyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompanyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root, which bind needs; with true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_company_message, parent, false);
    if (attachToParent) {
      // parent must be non-null here, as it is dereferenced when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompanyMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID left in id for the error message.
    int id;
    missingId: {
      // findViewById searches the whole subtree, so these views may sit at any depth below the
      // root, not only as direct children.
      id = R.id.back_image;
      RatioCornerImageView backImage = rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.company_bg;
      RatioCornerImageView companyBg = rootView.findViewById(id);
      if (companyBg == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.company_view;
      RatioCornerImageView companyView = rootView.findViewById(id);
      if (companyView == null) {
        break missingId;
      }

      id = R.id.default_view;
      // Typed lookups are unchecked casts, so an ID bound to a different view class in the XML
      // fails with ClassCastException at this assignment rather than at the null check.
      ConstraintLayout defaultView = rootView.findViewById(id);
      if (defaultView == null) {
        break missingId;
      }

      id = R.id.enter_home;
      WxTextView enterHome = rootView.findViewById(id);
      if (enterHome == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.line_plate;
      TextView linePlate = rootView.findViewById(id);
      if (linePlate == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      // The root must be a FrameLayout; the cast runs only after all nine lookups pass.
      return new DialogCompanyMessageBinding((FrameLayout) rootView, backImage, companyBg,
          companyName, companyView, defaultView, enterHome, iconView, linePlate, logo);
    }
    // getResourceName turns the integer ID left by the break into its package-qualified name, so
    // the message reads like "Missing required view with ID: <package>:id/logo" when logo is the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
