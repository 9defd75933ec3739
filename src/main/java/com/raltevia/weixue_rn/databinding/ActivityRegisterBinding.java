/*
 * Binds the views of the activity_register layout, whose root is a LinearLayout, to typed final
 * fields. Both inflate overloads inflate the layout and hand the root to bind. bind looks up each
 * required child by id in declaration order and builds the object only if all of them are present.
 * Otherwise it throws a NullPointerException naming the first missing id, and getRoot and the
 * fields all point into the one tree bind received.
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
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout. If the layout's root is of any other
   * class, that cast in bind throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxButton btnLogin;

  @NonNull
  public final WxCheckBox ckProtocol;

  @NonNull
  public final WxTextView getValidcode;

  @NonNull
  public final WxEditText inputPassword;

  @NonNull
  public final WxEditText inputTel;

  @NonNull
  public final WxEditText inputValidcode;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llBottom1;

  @NonNull
  public final ImageView passwordIv;

  @NonNull
  public final LinearLayout pleaseInputPasswordLayout;

  @NonNull
  public final LinearLayout pleaseInputValidcodeLayout;

  @NonNull
  public final WxTextView tvPrivacy;

  @NonNull
  public final WxTextView tvProtocol;

  /**
   * Private, so bind is the only way to build a binding. It stores each reference as given and
   * checks nothing.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull WxButton btnLogin,
      @NonNull WxCheckBox ckProtocol, @NonNull WxTextView getValidcode,
      @NonNull WxEditText inputPassword, @NonNull WxEditText inputTel,
      @NonNull WxEditText inputValidcode, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llBottom1, @NonNull ImageView passwordIv,
      @NonNull LinearLayout pleaseInputPasswordLayout,
      @NonNull LinearLayout pleaseInputValidcodeLayout, @NonNull WxTextView tvPrivacy,
      @NonNull WxTextView tvProtocol) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ckProtocol = ckProtocol;
    this.getValidcode = getValidcode;
    this.inputPassword = inputPassword;
    this.inputTel = inputTel;
    this.inputValidcode = inputValidcode;
    this.llBottom = llBottom;
    this.llBottom1 = llBottom1;
    this.passwordIv = passwordIv;
    this.pleaseInputPasswordLayout = pleaseInputPasswordLayout;
    this.pleaseInputValidcodeLayout = pleaseInputValidcodeLayout;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no LayoutParams derived from a
   * parent.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent. The parent, when given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it, with id
    // still holding the id that missed. For example, if btn_login and ck_protocol exist but
    // get_validcode does not, the exception names get_validcode and no later id is searched.
    missingId: {
      id = R.id.btn_login;
      // The result is cast to WxButton. A view of another class under this id throws
      // ClassCastException, not the missing-id error.
      WxButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ck_protocol;
      WxCheckBox ckProtocol = rootView.findViewById(id);
      if (ckProtocol == null) {
        break missingId;
      }

      id = R.id.get_validcode;
      WxTextView getValidcode = rootView.findViewById(id);
      if (getValidcode == null) {
        break missingId;
      }

      id = R.id.input_password;
      WxEditText inputPassword = rootView.findViewById(id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_tel;
      WxEditText inputTel = rootView.findViewById(id);
      if (inputTel == null) {
        break missingId;
      }

      id = R.id.input_validcode;
      WxEditText inputValidcode = rootView.findViewById(id);
      if (inputValidcode == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_bottom1;
      LinearLayout llBottom1 = rootView.findViewById(id);
      if (llBottom1 == null) {
        break missingId;
      }

      id = R.id.password_iv;
      ImageView passwordIv = rootView.findViewById(id);
      if (passwordIv == null) {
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

      id = R.id.tv_privacy;
      WxTextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      WxTextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Argument order must match the constructor. inputPassword, inputTel and inputValidcode are
      // all WxEditText, and llBottom, llBottom1 and the two please-input layouts are all
      // LinearLayouts, so swapping them compiles but binds fields to the wrong views.
      return new ActivityRegisterBinding((LinearLayout) rootView, btnLogin, ckProtocol, getValidcode,
          inputPassword, inputTel, inputValidcode, llBottom, llBottom1, passwordIv,
          pleaseInputPasswordLayout, pleaseInputValidcodeLayout, tvPrivacy, tvProtocol);
    }
    // Runs only after a break. getResourceName maps the int id to its package:id/name form for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
