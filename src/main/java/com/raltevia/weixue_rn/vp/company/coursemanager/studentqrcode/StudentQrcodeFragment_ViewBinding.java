/*
 * Wires StudentQrcodeFragment to its layout. mQrCode is looked up as an ImageView, and the
 * see_big_image view gets a debounced click listener that forwards to onClick. unbind nulls the
 * field and detaches the listener, which is why that view is kept in view7f090aa9.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.studentqrcode;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class StudentQrcodeFragment_ViewBinding implements Unbinder {
  private StudentQrcodeFragment target;

  private View view7f090aa9;

  public StudentQrcodeFragment_ViewBinding(final StudentQrcodeFragment target, View source) {
    this.target = target;

    View view;
    target.mQrCode = Utils.findRequiredViewAsType(source, R.id.qr_code, "field 'mQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.see_big_image, "method 'onClick'");
    view7f090aa9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudentQrcodeFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrCode = null;

    view7f090aa9.setOnClickListener(null);
    view7f090aa9 = null;
  }
}
