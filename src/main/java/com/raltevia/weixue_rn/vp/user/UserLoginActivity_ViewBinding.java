/*
 * Connects UserLoginActivity's annotated fields to views in its layout and routes clicks from
 * eight views to its onClick. Each view is looked up by id under a source view, and views that
 * take clicks are kept in private fields so unbind can remove their listeners. Binding must happen
 * after the layout is set, since the lookups need the views to exist. unbind may run only once: it
 * clears the target's fields and the listeners, then refuses any second call.
 */
package com.raltevia.weixue_rn.vp.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class UserLoginActivity_ViewBinding implements Unbinder {
  private UserLoginActivity target;

  private View viewGetValidCode;

  private View viewBtnLogin;

  private View viewFindPassword;

  private View viewQqLogin;

  private View viewWechatLogin;

  private View viewRegisterUser;

  private View viewTvProtocol;

  private View viewTvPrivacy;

  /**
   * Uses the window's decor view as the search root, so each id is searched for across the
   * activity's whole view tree.
   */
  public UserLoginActivity_ViewBinding(UserLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserLoginActivity_ViewBinding(final UserLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is absent or the
    // view has another type, so a layout mismatch fails at bind time.
    target.telInput = Utils.findRequiredViewAsType(source, R.id.input_tel, "field 'telInput'", WxEditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'passwordInput'", WxEditText.class);
    target.validCodeInput = Utils.findRequiredViewAsType(source, R.id.input_validcode, "field 'validCodeInput'", WxEditText.class);
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // in a view field for unbind.
    view = Utils.findRequiredView(source, R.id.get_validcode, "field 'getValidCode' and method 'onClick'");
    target.getValidCode = Utils.castView(view, R.id.get_validcode, "field 'getValidCode'", WxTextView.class);
    viewGetValidCode = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession; onClick also
    // applies Pub.isFastDoubleClick, so each click passes two such filters.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.passwordLayout = Utils.findRequiredView(source, R.id.please_input_password_layout, "field 'passwordLayout'");
    target.validCodeLayout = Utils.findRequiredView(source, R.id.please_input_validcode_layout, "field 'validCodeLayout'");
    target.loginTablayout = Utils.findRequiredViewAsType(source, R.id.login_tablayout, "field 'loginTablayout'", TabLayout.class);
    target.passwordIv = Utils.findRequiredViewAsType(source, R.id.password_iv, "field 'passwordIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", WxButton.class);
    viewBtnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_password, "field 'findPassword' and method 'onClick'");
    target.findPassword = Utils.castView(view, R.id.find_password, "field 'findPassword'", WxTextView.class);
    viewFindPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mWtvWeChatLogin = Utils.findRequiredView(source, R.id.wtv_wx_login, "field 'mWtvWeChatLogin'");
    target.mWtvQQLogin = Utils.findRequiredView(source, R.id.wtv_qq_login, "field 'mWtvQQLogin'");
    target.mWtvSinaLogin = Utils.findRequiredView(source, R.id.wtv_sina_login, "field 'mWtvSinaLogin'");
    // qq_login and the views after it are click targets only and set no field on the target; the
    // three wtv views above are fields only, with no listener.
    view = Utils.findRequiredView(source, R.id.qq_login, "method 'onClick'");
    viewQqLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_login, "method 'onClick'");
    viewWechatLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_user, "method 'onClick'");
    viewRegisterUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onClick'");
    viewTvProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy, "method 'onClick'");
    viewTvPrivacy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and clearing target first makes a second unbind throw IllegalStateException instead
    // of touching fields that are already cleared.
    UserLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.telInput = null;
    target.passwordInput = null;
    target.validCodeInput = null;
    target.getValidCode = null;
    target.passwordLayout = null;
    target.validCodeLayout = null;
    target.loginTablayout = null;
    target.passwordIv = null;
    target.btnLogin = null;
    target.findPassword = null;
    target.mWtvWeChatLogin = null;
    target.mWtvQQLogin = null;
    target.mWtvSinaLogin = null;

    // Listeners are detached so these views no longer hold the anonymous listeners, each of which
    // references the activity.
    viewGetValidCode.setOnClickListener(null);
    viewGetValidCode = null;
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewFindPassword.setOnClickListener(null);
    viewFindPassword = null;
    viewQqLogin.setOnClickListener(null);
    viewQqLogin = null;
    viewWechatLogin.setOnClickListener(null);
    viewWechatLogin = null;
    viewRegisterUser.setOnClickListener(null);
    viewRegisterUser = null;
    viewTvProtocol.setOnClickListener(null);
    viewTvProtocol = null;
    viewTvPrivacy.setOnClickListener(null);
    viewTvPrivacy = null;
  }
}
