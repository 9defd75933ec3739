/*
 * Fills BindPhoneFragment's four view fields from the inflated layout. It routes clicks on the
 * code label and the submit button to getCode and nextStep through debouncing listeners. unbind
 * reverses this by clearing the fields and detaching both listeners. It is allowed to run only
 * once.
 */
package com.raltevia.weixue_rn.vp.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class BindPhoneFragment_ViewBinding implements Unbinder {
  private BindPhoneFragment target;

  /**
   * Keeps the code label view so that unbind can still detach its click listener after the
   * fragment's field has been cleared.
   */
  private View view2131297376;

  private View view2131296589;

  public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout.
    target.inputTel = Utils.findRequiredViewAsType(source, R.id.input_tel, "field 'inputTel'", WxEditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", WxEditText.class);
    view = Utils.findRequiredView(source, R.id.get_validcode, "field 'getValidCode' and method 'getCode'");
    target.getValidCode = Utils.castView(view, R.id.get_validcode, "field 'getValidCode'", WxTextView.class);
    view2131297376 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not request two
    // codes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'nextStep'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", WxButton.class);
    view2131296589 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextStep(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputTel = null;
    target.code = null;
    target.getValidCode = null;
    target.btnLogin = null;

    view2131297376.setOnClickListener(null);
    view2131297376 = null;
    view2131296589.setOnClickListener(null);
    view2131296589 = null;
  }
}
