/*
 * Connects the dialog's views to its fields and click handler. The constructor finds the password
 * field and the two buttons in the inflated layout and routes both buttons to the single onClick
 * method. It keeps the button references so that unbind can detach their listeners.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.coursedetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;

public class LineClassCourseDetailDialog_ViewBinding implements Unbinder {
  private LineClassCourseDetailDialog target;

  /**
   * The cancel button, kept so unbind can remove its listener.
   */
  private View view2131296618;

  /**
   * The confirm button, kept for the same reason.
   */
  private View view2131298122;

  public LineClassCourseDetailDialog_ViewBinding(LineClassCourseDetailDialog target, View source) {
    this.target = target;

    View view;
    target.mRedeemCode = Utils.findRequiredViewAsType(source, R.id.redeem_code, "field 'mRedeemCode'", WxEditText.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    view2131296618 = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, so one tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_sure, "method 'onClick'");
    view2131298122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LineClassCourseDetailDialog target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedeemCode = null;

    // Detaching the listeners drops their hold on the dialog, so it is not kept alive after
    // unbinding.
    view2131296618.setOnClickListener(null);
    view2131296618 = null;
    view2131298122.setOnClickListener(null);
    view2131298122 = null;
  }
}
