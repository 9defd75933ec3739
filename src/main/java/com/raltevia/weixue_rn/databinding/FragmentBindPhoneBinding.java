/*
 * Binds the fragment_bind_phone layout to five typed view fields plus its LinearLayout root. Both
 * inflate overloads end in bind, which finds each view by id in a fixed order and builds the
 * instance only when all are present, otherwise throwing with the missing id's name.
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

public final class FragmentBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton btnLogin;

  @NonNull
  public final WxEditText code;

  @NonNull
  public final WxTextView getValidcode;

  @NonNull
  public final WxEditText inputTel;

  @NonNull
  public final LinearLayout pleaseInputValidcodeLayout;

  private FragmentBindPhoneBinding(@NonNull LinearLayout rootView, @NonNull WxButton btnLogin,
      @NonNull WxEditText code, @NonNull WxTextView getValidcode, @NonNull WxEditText inputTel,
      @NonNull LinearLayout pleaseInputValidcodeLayout) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.code = code;
    this.getValidcode = getValidcode;
    this.inputTel = inputTel;
    this.pleaseInputValidcodeLayout = pleaseInputValidcodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so the
    // returned binding is the same either way; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBindPhoneBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its id.
    int id;
    // Each lookup sets id before searching, so after a break id still holds the id that was not
    // found.
    missingId: {
      id = R.id.btn_login;
      WxButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.code;
      WxEditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.get_validcode;
      WxTextView getValidcode = rootView.findViewById(id);
      if (getValidcode == null) {
        break missingId;
      }

      id = R.id.input_tel;
      WxEditText inputTel = rootView.findViewById(id);
      if (inputTel == null) {
        break missingId;
      }

      id = R.id.please_input_validcode_layout;
      LinearLayout pleaseInputValidcodeLayout = rootView.findViewById(id);
      if (pleaseInputValidcodeLayout == null) {
        break missingId;
      }

      // The constructor is only reached after all five lookups succeed, so every public field is
      // non-null; a root that is not a LinearLayout fails the cast.
      return new FragmentBindPhoneBinding((LinearLayout) rootView, btnLogin, code, getValidcode,
          inputTel, pleaseInputValidcodeLayout);
    }
    // getResourceName gives the package-qualified resource name, so the message names the id
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
