/*
 * Generated ButterKnife binding that fills ChangePassWordFragment's view fields from the inflated
 * layout. It sends clicks on the code link and on the submit button to the fragment's onClick
 * through DebouncingOnClickListener. unbind undoes this by clearing the fields and the listeners,
 * and it may run only once per binding.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.changepsw;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class ChangePassWordFragment_ViewBinding implements Unbinder {
  private ChangePassWordFragment target;

  /**
   * The two clicked views are kept here so unbind can remove their listeners after the fragment's
   * fields have been set to null.
   */
  private View getValidCodeView;
  private View changePasswordView;

  public ChangePassWordFragment_ViewBinding(final ChangePassWordFragment target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the field when the id is missing
    // from the layout, so a renamed id fails at bind time.
    target.mTelPhone = Utils.findRequiredViewAsType(source, R.id.tel_Phone, "field 'mTelPhone'", WxEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.get_validcode, "field 'validCode' and method 'onClick'");
    target.validCode = Utils.castView(view, R.id.get_validcode, "field 'validCode'", WxTextView.class);
    getValidCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mValidCode = Utils.findRequiredViewAsType(source, R.id.valid_code, "field 'mValidCode'", WxEditText.class);
    target.mNewPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'mNewPassword'", WxEditText.class);
    view = Utils.findRequiredView(source, R.id.change_password, "field 'mChangePassword' and method 'onClick'");
    target.mChangePassword = Utils.castView(view, R.id.change_password, "field 'mChangePassword'", WxButton.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePassWordFragment target = this.target;
    // target is cleared on the next line, so a second unbind fails here instead of reaching fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTelPhone = null;
    target.validCode = null;
    target.mValidCode = null;
    target.mNewPassword = null;
    target.mChangePassword = null;

    getValidCodeView.setOnClickListener(null);
    getValidCodeView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
  }
}
