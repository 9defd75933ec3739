/*
 * Binds ChangePhoneActivity to its views the same way the fragment binding does. Each annotated
 * field is filled from the layout, and clicks on the code and bind views go through a debouncing
 * listener to onClick. unbind clears the fields and listeners exactly once.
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

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View view7f090460;

  private View view7f090126;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // Without an explicit root, views are looked up under the window's decor view, which holds the
    // whole content of the activity, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    target.mPhoneName = Utils.findRequiredViewAsType(source, R.id.phone_name, "field 'mPhoneName'", WxTextView.class);
    target.mTelPhone = Utils.findRequiredViewAsType(source, R.id.tel_Phone, "field 'mTelPhone'", WxEditText.class);
    // One lookup serves both the field and the click listener, so the description names both.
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
    ChangePhoneActivity target = this.target;
    // Calling unbind again fails here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneName = null;
    target.mTelPhone = null;
    target.mGetValidCode = null;
    target.mValidCode = null;
    target.mBindPhone = null;

    // Detaching the listeners drops their reference to the activity.
    view7f090460.setOnClickListener(null);
    view7f090460 = null;
    view7f090126.setOnClickListener(null);
    view7f090126 = null;
  }
}
