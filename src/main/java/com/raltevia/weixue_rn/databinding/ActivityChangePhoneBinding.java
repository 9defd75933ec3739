/*
 * Binds the activity_change_phone layout, a FrameLayout root, to five required children: a
 * WxButton, two WxTextViews and two WxEditTexts. Callers inflate through either overload or bind
 * an existing tree. bind resolves every child before building the holder, so a half-filled
 * instance is never returned. The fields are final and keep their references for the life of the
 * instance.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ActivityChangePhoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxButton bindPhone;

  @NonNull
  public final WxTextView getValidcode;

  /**
   * Looked up by phone_name, a separate id from get_validcode even though both are WxTextView.
   */
  @NonNull
  public final WxTextView phoneName;

  /**
   * The field is telPhone but the id is tel_Phone, with a capital P. The lookup uses
   * R.id.tel_Phone exactly, so renaming the id in the layout also changes the generated constant
   * used here.
   */
  @NonNull
  public final WxEditText telPhone;

  @NonNull
  public final WxEditText validCode;

  private ActivityChangePhoneBinding(@NonNull FrameLayout rootView, @NonNull WxButton bindPhone,
      @NonNull WxTextView getValidcode, @NonNull WxTextView phoneName, @NonNull WxEditText telPhone,
      @NonNull WxEditText validCode) {
    this.rootView = rootView;
    this.bindPhone = bindPhone;
    this.getValidcode = getValidcode;
    this.phoneName = phoneName;
    this.telPhone = telPhone;
    this.validCode = validCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The first absent id in the order bind_phone, get_validcode, phone_name, tel_Phone,
    // valid_code ends the block, and control jumps to the throw after it.
    missingId: {
      WxButton bindPhone = rootView.findViewById(R.id.bind_phone);
      if (bindPhone == null) {
        id = R.id.bind_phone;
        break missingId;
      }
      WxTextView getValidcode = rootView.findViewById(R.id.get_validcode);
      if (getValidcode == null) {
        id = R.id.get_validcode;
        break missingId;
      }
      WxTextView phoneName = rootView.findViewById(R.id.phone_name);
      if (phoneName == null) {
        id = R.id.phone_name;
        break missingId;
      }
      WxEditText telPhone = rootView.findViewById(R.id.tel_Phone);
      if (telPhone == null) {
        id = R.id.tel_Phone;
        break missingId;
      }
      WxEditText validCode = rootView.findViewById(R.id.valid_code);
      if (validCode == null) {
        id = R.id.valid_code;
        break missingId;
      }
      // The root cast assumes a FrameLayout top element. A different root class throws
      // ClassCastException here rather than the missing-view NullPointerException.
      return new ActivityChangePhoneBinding((FrameLayout) rootView, bindPhone, getValidcode,
          phoneName, telPhone, validCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
