/*
 * Connects BigQrCodeFragment's mQrCodeImage to the qr_code_image view of the inflated layout and
 * clears it again on unbind; a missing or wrongly typed view fails when binding.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.studentqrcode;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class BigQrCodeFragment_ViewBinding implements Unbinder {
  private BigQrCodeFragment target;

  public BigQrCodeFragment_ViewBinding(BigQrCodeFragment target, View source) {
    this.target = target;

    target.mQrCodeImage = Utils.findRequiredViewAsType(source, R.id.qr_code_image, "field 'mQrCodeImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BigQrCodeFragment target = this.target;
    // Unbinding twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrCodeImage = null;
  }
}
