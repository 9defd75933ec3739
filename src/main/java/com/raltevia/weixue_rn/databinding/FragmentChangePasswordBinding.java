/*
 * Binds the fragment_change_password layout, a LinearLayout root, to seven typed fields: three
 * WxEditText inputs, a WxButton, a WxTextView and two LinearLayout containers. inflate builds the
 * tree and calls bind, which finds each id in a fixed order and constructs the binding only when
 * all seven exist; otherwise it throws naming the first missing id. getRoot then returns the same
 * root for the caller to show.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton changePassword;

  @NonNull
  public final WxTextView getValidcode;

  @NonNull
  public final WxEditText newPassword;

  @NonNull
  public final LinearLayout pleaseInputPasswordLayout;

  @NonNull
  public final LinearLayout pleaseInputValidcodeLayout;

  @NonNull
  public final WxEditText telPhone;

  @NonNull
  public final WxEditText validCode;

  /**
   * Only bind calls this, after every lookup succeeded, so each final field holds a non-null view
   * for the binding's whole life.
   */
  private FragmentChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull WxButton changePassword, @NonNull WxTextView getValidcode,
      @NonNull WxEditText newPassword, @NonNull LinearLayout pleaseInputPasswordLayout,
      @NonNull LinearLayout pleaseInputValidcodeLayout, @NonNull WxEditText telPhone,
      @NonNull WxEditText validCode) {
    this.rootView = rootView;
    this.changePassword = changePassword;
    this.getValidcode = getValidcode;
    this.newPassword = newPassword;
    this.pleaseInputPasswordLayout = pleaseInputPasswordLayout;
    this.pleaseInputValidcodeLayout = pleaseInputValidcodeLayout;
    this.telPhone = telPhone;
    this.validCode = validCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; when attachToParent is true the root is added by
    // addView, so a null parent with true fails there.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.change_password;
      WxButton changePassword = rootView.findViewById(id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.get_validcode;
      WxTextView getValidcode = rootView.findViewById(id);
      if (getValidcode == null) {
        break missingId;
      }

      id = R.id.new_password;
      WxEditText newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.please_input_password_layout;
      LinearLayout pleaseInputPasswordLayout = rootView.findViewById(id);
      if (pleaseInputPasswordLayout == null) {
        break missingId;
      }

      id = R.id.please_input_validcode_layout;
      LinearLayout pleaseInputValidcodeLayout = rootView.findViewById(id);
      if (pleaseInputValidcodeLayout == null) {
        break missingId;
      }

      // The id is tel_Phone with a capital P, as declared in the resources, while the field is
      // telPhone.
      id = R.id.tel_Phone;
      WxEditText telPhone = rootView.findViewById(id);
      if (telPhone == null) {
        break missingId;
      }

      id = R.id.valid_code;
      WxEditText validCode = rootView.findViewById(id);
      if (validCode == null) {
        break missingId;
      }

      // Reached only after all seven lookups found a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentChangePasswordBinding((LinearLayout) rootView, changePassword, getValidcode,
          newPassword, pleaseInputPasswordLayout, pleaseInputValidcodeLayout, telPhone, validCode);
    }
    // id still holds the value of the failed step, so, for example, a missing valid_code is
    // reported by that name even though six lookups before it succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
