/*
 * Gives the login screen typed access to each view it needs by finding them once in the inflated
 * activity_user_login layout. Callers get an instance from inflate, which builds the layout and
 * hands its root to bind, or from bind directly with a hierarchy they already hold. bind looks up
 * twenty views by id in a fixed order. If all of them exist, it passes them with the FrameLayout
 * root to the private constructor. The first id not found ends the lookup with a
 * NullPointerException naming that id. The fields are final and set once, so they keep pointing at
 * the same views for the life of the object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * Holds each view under the type the layout gives it, including the app's Wx widgets, so callers
 * need no casts.
 */
public final class ActivityUserLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view that bind searched, cast to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxButton btnLogin;

  @NonNull
  public final WxCheckBox ckProtocol;

  @NonNull
  public final WxTextView findPassword;

  @NonNull
  public final WxTextView getValidcode;

  @NonNull
  public final WxEditText inputPassword;

  @NonNull
  public final WxEditText inputTel;

  @NonNull
  public final WxEditText inputValidcode;

  @NonNull
  public final TabLayout loginTablayout;

  @NonNull
  public final ImageView passwordIv;

  @NonNull
  public final LinearLayout pleaseInputPasswordLayout;

  @NonNull
  public final LinearLayout pleaseInputValidcodeLayout;

  @NonNull
  public final LinearLayout qqLogin;

  @NonNull
  public final WxTextView registerUser;

  @NonNull
  public final LinearLayout sinaLogin;

  @NonNull
  public final WxTextView tvPrivacy;

  @NonNull
  public final WxTextView tvProtocol;

  @NonNull
  public final LinearLayout wechatLogin;

  @NonNull
  public final ImageView wtvQqLogin;

  @NonNull
  public final ImageView wtvSinaLogin;

  @NonNull
  public final ImageView wtvWxLogin;

  private ActivityUserLoginBinding(@NonNull FrameLayout rootView, @NonNull WxButton btnLogin,
      @NonNull WxCheckBox ckProtocol, @NonNull WxTextView findPassword,
      @NonNull WxTextView getValidcode, @NonNull WxEditText inputPassword,
      @NonNull WxEditText inputTel, @NonNull WxEditText inputValidcode,
      @NonNull TabLayout loginTablayout, @NonNull ImageView passwordIv,
      @NonNull LinearLayout pleaseInputPasswordLayout,
      @NonNull LinearLayout pleaseInputValidcodeLayout, @NonNull LinearLayout qqLogin,
      @NonNull WxTextView registerUser, @NonNull LinearLayout sinaLogin,
      @NonNull WxTextView tvPrivacy, @NonNull WxTextView tvProtocol,
      @NonNull LinearLayout wechatLogin, @NonNull ImageView wtvQqLogin,
      @NonNull ImageView wtvSinaLogin, @NonNull ImageView wtvWxLogin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ckProtocol = ckProtocol;
    this.findPassword = findPassword;
    this.getValidcode = getValidcode;
    this.inputPassword = inputPassword;
    this.inputTel = inputTel;
    this.inputValidcode = inputValidcode;
    this.loginTablayout = loginTablayout;
    this.passwordIv = passwordIv;
    this.pleaseInputPasswordLayout = pleaseInputPasswordLayout;
    this.pleaseInputValidcodeLayout = pleaseInputValidcodeLayout;
    this.qqLogin = qqLogin;
    this.registerUser = registerUser;
    this.sinaLogin = sinaLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvProtocol = tvProtocol;
    this.wechatLogin = wechatLogin;
    this.wtvQqLogin = wtvQqLogin;
    this.wtvSinaLogin = wtvSinaLogin;
    this.wtvWxLogin = wtvWxLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout parameters from a container and is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout parameters suited to it, but false for attaching,
    // because LayoutInflater returns the parent rather than the layout root when it attaches; the
    // root is added by hand below instead.
    View root = inflater.inflate(R.layout.activity_user_login, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityUserLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Setting id before each lookup is what lets the code after the block report the right view;
    // findViewById checks rootView itself and every descendant.
    missingId: {
      id = R.id.btn_login;
      WxButton btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ck_protocol;
      WxCheckBox ckProtocol = rootView.findViewById(id);
      if (ckProtocol == null) {
        break missingId;
      }

      id = R.id.find_password;
      WxTextView findPassword = rootView.findViewById(id);
      if (findPassword == null) {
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

      id = R.id.login_tablayout;
      TabLayout loginTablayout = rootView.findViewById(id);
      if (loginTablayout == null) {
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

      id = R.id.qq_login;
      LinearLayout qqLogin = rootView.findViewById(id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.register_user;
      WxTextView registerUser = rootView.findViewById(id);
      if (registerUser == null) {
        break missingId;
      }

      id = R.id.sina_login;
      LinearLayout sinaLogin = rootView.findViewById(id);
      if (sinaLogin == null) {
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

      id = R.id.wechat_login;
      LinearLayout wechatLogin = rootView.findViewById(id);
      if (wechatLogin == null) {
        break missingId;
      }

      id = R.id.wtv_qq_login;
      ImageView wtvQqLogin = rootView.findViewById(id);
      if (wtvQqLogin == null) {
        break missingId;
      }

      id = R.id.wtv_sina_login;
      ImageView wtvSinaLogin = rootView.findViewById(id);
      if (wtvSinaLogin == null) {
        break missingId;
      }

      id = R.id.wtv_wx_login;
      ImageView wtvWxLogin = rootView.findViewById(id);
      if (wtvWxLogin == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views; the cast throws
      // ClassCastException if rootView is not a FrameLayout.
      return new ActivityUserLoginBinding((FrameLayout) rootView, btnLogin, ckProtocol, findPassword,
          getValidcode, inputPassword, inputTel, inputValidcode, loginTablayout, passwordIv,
          pleaseInputPasswordLayout, pleaseInputValidcodeLayout, qqLogin, registerUser, sinaLogin,
          tvPrivacy, tvProtocol, wechatLogin, wtvQqLogin, wtvSinaLogin, wtvWxLogin);
    }
    // getResourceName turns the int id back into its package:type/entry name, so a missing login
    // button gives a message ending in id/btn_login.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first gap, so if both tv_privacy and wechat_login are absent, only
    // tv_privacy is reported and the later views are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
