/*
 * Binds the activity_change_admin layout, a LinearLayout root, to nine required child views: a
 * WxButton, two WxTextViews, three WxEditTexts, an ImageView and two nested LinearLayouts. Callers
 * get an instance from either inflate overload, or from bind on a tree that is already inflated.
 * Every path ends in bind, which looks up each child once in a fixed order and then either builds
 * the instance or throws. All fields are final, so an instance stays tied to the tree it was bound
 * to and must be bound again if that tree is replaced.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ActivityChangeAdminBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton btnLogin;

  @NonNull
  public final WxTextView getValidcode;

  @NonNull
  public final WxEditText inputPassword;

  @NonNull
  public final WxEditText inputTel;

  @NonNull
  public final WxEditText inputValidcode;

  @NonNull
  public final WxTextView llBottom1;

  @NonNull
  public final ImageView passwordIv;

  @NonNull
  public final LinearLayout pleaseInputPasswordLayout;

  @NonNull
  public final LinearLayout pleaseInputValidcodeLayout;

  /**
   * Private, so instances come only from bind, which passes an argument only after finding it
   * non-null.
   */
  private ActivityChangeAdminBinding(@NonNull LinearLayout rootView, @NonNull WxButton btnLogin,
      @NonNull WxTextView getValidcode, @NonNull WxEditText inputPassword,
      @NonNull WxEditText inputTel, @NonNull WxEditText inputValidcode,
      @NonNull WxTextView llBottom1, @NonNull ImageView passwordIv,
      @NonNull LinearLayout pleaseInputPasswordLayout,
      @NonNull LinearLayout pleaseInputValidcodeLayout) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.getValidcode = getValidcode;
    this.inputPassword = inputPassword;
    this.inputTel = inputTel;
    this.inputValidcode = inputValidcode;
    this.llBottom1 = llBottom1;
    this.passwordIv = passwordIv;
    this.pleaseInputPasswordLayout = pleaseInputPasswordLayout;
    this.pleaseInputValidcodeLayout = pleaseInputValidcodeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeAdminBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload calls this with a null parent and no attaching, so the root gets no
   * layout params derived from a parent.
   */
  @NonNull
  public static ActivityChangeAdminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only to create layout params. The attachToParent branch then
    // attaches the root itself, which needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_change_admin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeAdminBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in declaration order and stop at the first null. If both input_tel and
    // input_validcode are absent, the error names only input_tel.
    missingId: {
      // findViewById is generic, so each assignment casts to the declared type. A view with the
      // right id but an incompatible class throws ClassCastException instead of taking the
      // missing-view path.
      WxButton btnLogin = rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        id = R.id.btn_login;
        break missingId;
      }
      WxTextView getValidcode = rootView.findViewById(R.id.get_validcode);
      if (getValidcode == null) {
        id = R.id.get_validcode;
        break missingId;
      }
      WxEditText inputPassword = rootView.findViewById(R.id.input_password);
      if (inputPassword == null) {
        id = R.id.input_password;
        break missingId;
      }
      WxEditText inputTel = rootView.findViewById(R.id.input_tel);
      if (inputTel == null) {
        id = R.id.input_tel;
        break missingId;
      }
      WxEditText inputValidcode = rootView.findViewById(R.id.input_validcode);
      if (inputValidcode == null) {
        id = R.id.input_validcode;
        break missingId;
      }
      WxTextView llBottom1 = rootView.findViewById(R.id.ll_bottom1);
      if (llBottom1 == null) {
        id = R.id.ll_bottom1;
        break missingId;
      }
      ImageView passwordIv = rootView.findViewById(R.id.password_iv);
      if (passwordIv == null) {
        id = R.id.password_iv;
        break missingId;
      }
      LinearLayout pleaseInputPasswordLayout = rootView.findViewById(R.id.please_input_password_layout);
      if (pleaseInputPasswordLayout == null) {
        id = R.id.please_input_password_layout;
        break missingId;
      }
      LinearLayout pleaseInputValidcodeLayout = rootView.findViewById(R.id.please_input_validcode_layout);
      if (pleaseInputValidcodeLayout == null) {
        id = R.id.please_input_validcode_layout;
        break missingId;
      }
      // The root cast assumes the layout's top element is a LinearLayout. Any other root type
      // throws ClassCastException here.
      return new ActivityChangeAdminBinding((LinearLayout) rootView, btnLogin, getValidcode,
          inputPassword, inputTel, inputValidcode, llBottom1, passwordIv,
          pleaseInputPasswordLayout, pleaseInputValidcodeLayout);
    }
    // The resource name turns the int id into a readable package:type/entry string, for example
    // ending in id/btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
