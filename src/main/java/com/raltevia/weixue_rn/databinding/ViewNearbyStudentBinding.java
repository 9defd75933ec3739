/*
 * Wraps the view_nearby_student layout in typed references. inflate builds the view tree and can
 * add it to a parent, then passes the root to bind. bind looks up nine child views by ID, an
 * avatar, two icons, a content container and five text fields, and checks each one before moving
 * to the next. The first missing view stops binding with a NullPointerException naming its ID, so
 * a returned binding has every field non-null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxGlideUserHeadView;

/**
 * Holds only final view references set once by the private constructor, which bind alone calls.
 */
public final class ViewNearbyStudentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Uses WxGlideUserHeadView rather than a plain ImageView, so the layout must declare that exact
   * class for this ID.
   */
  @NonNull
  public final WxGlideUserHeadView ivImage;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final TextView tvCompanyBusiness;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private ViewNearbyStudentBinding(@NonNull LinearLayout rootView,
      @NonNull WxGlideUserHeadView ivImage, @NonNull ImageView ivLocation,
      @NonNull ImageView ivPhone, @NonNull LinearLayout llContent,
      @NonNull TextView tvCompanyAddress, @NonNull TextView tvCompanyBusiness,
      @NonNull TextView tvCompanyName, @NonNull TextView tvName, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivLocation = ivLocation;
    this.ivPhone = ivPhone;
    this.llContent = llContent;
    this.tvCompanyAddress = tvCompanyAddress;
    this.tvCompanyBusiness = tvCompanyBusiness;
    this.tvCompanyName = tvCompanyName;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no LayoutParams from a container.
   */
  @NonNull
  public static ViewNearbyStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNearbyStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's LayoutParams and
    // still returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.view_nearby_student, parent, false);
    // parent is dereferenced only here, so it must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any already inflated root whose top element is a LinearLayout holding all nine IDs.
   */
  @NonNull
  public static ViewNearbyStudentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be named in the exception.
    int id;
    // Each failed null check breaks out of this block, skipping the return and leaving id set to
    // the lookup that failed. If tv_name is missing, for example, the first eight views are found
    // and id is R.id.tv_name at the throw.
    missingId: {
      id = R.id.iv_image;
      WxGlideUserHeadView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_location;
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_company_address;
      TextView tvCompanyAddress = rootView.findViewById(id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tv_company_business;
      TextView tvCompanyBusiness = rootView.findViewById(id);
      if (tvCompanyBusiness == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView tvCompanyName = rootView.findViewById(id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the root is not a LinearLayout.
      return new ViewNearbyStudentBinding((LinearLayout) rootView, ivImage, ivLocation, ivPhone,
          llContent, tvCompanyAddress, tvCompanyBusiness, tvCompanyName, tvName, tvPhone);
    }
    // Converts the numeric ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
