/*
 * Binds the company_register_activity layout, whose FrameLayout root holds ten views: text views,
 * edit fields, a LinearLayout wrapper, a RecyclerView, a save button, a plain TextView and a
 * WxUploadImageView. inflate produces the hierarchy and optionally attaches it to a parent. bind
 * then resolves the ten IDs one after another, keeping the current ID in a single variable so that
 * an early exit can report it. Only when every lookup succeeds does bind call the private
 * constructor. The constructor stores the views in final fields that stay unchanged for the
 * binding's lifetime.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.WxUploadImageView;

public final class CompanyRegisterActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxTextView companyRegisterActivityAddress;

  @NonNull
  public final WxEditText companyRegisterActivityDetailaddress;

  @NonNull
  public final WxEditText companyRegisterActivityFullName;

  /**
   * A LinearLayout found by its own ID. It is a separate lookup from
   * companyRegisterActivityFullName; nothing in bind ties the two together.
   */
  @NonNull
  public final LinearLayout companyRegisterActivityFullNameLayout;

  @NonNull
  public final WxEditText companyRegisterActivityName;

  @NonNull
  public final RecyclerView companyRegisterActivityRecyclerview;

  @NonNull
  public final WxButton companyRegisterActivitySave;

  @NonNull
  public final WxTextView companyRegisterActivitySelect;

  /**
   * Declared as a standard TextView rather than a Wx type, so only the TextView API is available
   * through this field.
   */
  @NonNull
  public final TextView companyRegisterActivityTag;

  @NonNull
  public final WxUploadImageView upLoadImageView;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views that were
   * found.
   */
  private CompanyRegisterActivityBinding(@NonNull FrameLayout rootView,
      @NonNull WxTextView companyRegisterActivityAddress,
      @NonNull WxEditText companyRegisterActivityDetailaddress,
      @NonNull WxEditText companyRegisterActivityFullName,
      @NonNull LinearLayout companyRegisterActivityFullNameLayout,
      @NonNull WxEditText companyRegisterActivityName,
      @NonNull RecyclerView companyRegisterActivityRecyclerview,
      @NonNull WxButton companyRegisterActivitySave,
      @NonNull WxTextView companyRegisterActivitySelect, @NonNull TextView companyRegisterActivityTag,
      @NonNull WxUploadImageView upLoadImageView) {
    this.rootView = rootView;
    this.companyRegisterActivityAddress = companyRegisterActivityAddress;
    this.companyRegisterActivityDetailaddress = companyRegisterActivityDetailaddress;
    this.companyRegisterActivityFullName = companyRegisterActivityFullName;
    this.companyRegisterActivityFullNameLayout = companyRegisterActivityFullNameLayout;
    this.companyRegisterActivityName = companyRegisterActivityName;
    this.companyRegisterActivityRecyclerview = companyRegisterActivityRecyclerview;
    this.companyRegisterActivitySave = companyRegisterActivitySave;
    this.companyRegisterActivitySelect = companyRegisterActivitySelect;
    this.companyRegisterActivityTag = companyRegisterActivityTag;
    this.upLoadImageView = upLoadImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyRegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompanyRegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the root itself is returned. The parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.company_register_activity, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompanyRegisterActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID goes into the exception below.
    int id;
    // Each step overwrites id before its lookup, so a break leaves id at the failing ID. For
    // example, suppose the first five views exist but companyRegisterActivityRecyclerview does
    // not. Then id equals R.id.company_register_activity_recyclerview when control reaches the
    // name lookup, and the last four IDs are never searched.
    missingId: {
      id = R.id.company_register_activity_address;
      WxTextView companyRegisterActivityAddress = rootView.findViewById(id);
      if (companyRegisterActivityAddress == null) {
        break missingId;
      }

      id = R.id.company_register_activity_detailaddress;
      WxEditText companyRegisterActivityDetailaddress = rootView.findViewById(id);
      if (companyRegisterActivityDetailaddress == null) {
        break missingId;
      }

      id = R.id.company_register_activity_fullName;
      WxEditText companyRegisterActivityFullName = rootView.findViewById(id);
      if (companyRegisterActivityFullName == null) {
        break missingId;
      }

      id = R.id.company_register_activity_fullName_layout;
      LinearLayout companyRegisterActivityFullNameLayout = rootView.findViewById(id);
      if (companyRegisterActivityFullNameLayout == null) {
        break missingId;
      }

      id = R.id.company_register_activity_name;
      WxEditText companyRegisterActivityName = rootView.findViewById(id);
      if (companyRegisterActivityName == null) {
        break missingId;
      }

      id = R.id.company_register_activity_recyclerview;
      RecyclerView companyRegisterActivityRecyclerview = rootView.findViewById(id);
      if (companyRegisterActivityRecyclerview == null) {
        break missingId;
      }

      id = R.id.company_register_activity_save;
      WxButton companyRegisterActivitySave = rootView.findViewById(id);
      if (companyRegisterActivitySave == null) {
        break missingId;
      }

      id = R.id.company_register_activity_select;
      WxTextView companyRegisterActivitySelect = rootView.findViewById(id);
      if (companyRegisterActivitySelect == null) {
        break missingId;
      }

      id = R.id.company_register_activity_tag;
      TextView companyRegisterActivityTag = rootView.findViewById(id);
      if (companyRegisterActivityTag == null) {
        break missingId;
      }

      id = R.id.up_load_image_view;
      WxUploadImageView upLoadImageView = rootView.findViewById(id);
      if (upLoadImageView == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout. The cast runs only after all ten lookups pass.
      return new CompanyRegisterActivityBinding((FrameLayout) rootView,
          companyRegisterActivityAddress, companyRegisterActivityDetailaddress,
          companyRegisterActivityFullName, companyRegisterActivityFullNameLayout,
          companyRegisterActivityName, companyRegisterActivityRecyclerview,
          companyRegisterActivitySave, companyRegisterActivitySelect, companyRegisterActivityTag,
          upLoadImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error is a NullPointerException carrying the resource name. A missing view therefore
    // surfaces at bind time rather than at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
