/*
 * Connects BindPhoneFragment to its layout. The constructor looks up each annotated view under
 * source, casts it to the field's type and stores it. Clicks on the code and bind views are routed
 * to onClick through a debouncing listener. The two clickable views are also kept here so unbind
 * can detach their listeners and clear every view field, and unbind may run only once.
 */
package com.raltevia.weixue_rn.vp.user.mine.design.accountandsecurity.changephone;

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

  private View view7f090460;

  private View view7f090126;

  public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing from the
    // layout or the view has another type.
    target.mPhoneName = Utils.findRequiredViewAsType(source, R.id.phone_name, "field 'mPhoneName'", WxTextView.class);
    target.mTelPhone = Utils.findRequiredViewAsType(source, R.id.tel_Phone, "field 'mTelPhone'", WxEditText.class);
    view = Utils.findRequiredView(source, R.id.get_validcode, "field 'mGetValidCode' and method 'onClick'");
    target.mGetValidCode = Utils.castView(view, R.id.get_validcode, "field 'mGetValidCode'", WxTextView.class);
    view7f090460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mValidCode = Utils.findRequiredViewAsType(source, R.id.valid_code, "field 'mValidCode'", WxEditText.class);
    view = Utils.findRequiredView(source, R.id.bind_phone, "field 'mBindPhone' and method 'onClick'");
    target.mBindPhone = Utils.castView(view, R.id.bind_phone, "field 'mBindPhone'", WxButton.class);
    view7f090126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneFragment target = this.target;
    // A second unbind call fails here, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneName = null;
    target.mTelPhone = null;
    target.mGetValidCode = null;
    target.mValidCode = null;
    target.mBindPhone = null;

    // The listeners are removed so the views no longer hold the fragment after unbinding.
    view7f090460.setOnClickListener(null);
    view7f090460 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
  }
}
