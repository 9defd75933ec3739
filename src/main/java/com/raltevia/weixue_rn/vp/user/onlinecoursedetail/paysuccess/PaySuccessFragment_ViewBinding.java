/*
 * Connects PaySuccessFragment to its layout. The constructor looks up the three text views and the
 * two buttons, and sends both button clicks to the one onClick method. It keeps both button
 * references, so unbind can later remove their listeners and clear every bound field.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.paysuccess;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class PaySuccessFragment_ViewBinding implements Unbinder {
  private PaySuccessFragment target;

  /**
   * The go-to-class button, kept so unbind can remove its listener.
   */
  private View view2131297382;

  /**
   * The course-record button, kept for the same reason.
   */
  private View view2131296954;

  public PaySuccessFragment_ViewBinding(PaySuccessFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type, naming the field
    // in the error.
    target.mTimeStart = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'mTimeStart'", WxTextView.class);
    target.mTimeEnd = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'mTimeEnd'", WxTextView.class);
    target.mCourseTitle = Utils.findRequiredViewAsType(source, R.id.course_title, "field 'mCourseTitle'", WxTextView.class);
    view = Utils.findRequiredView(source, R.id.go_to_class, "method 'onClick'");
    view2131297382 = view;
    // The debouncing listener drops repeat clicks that come too quickly, so onClick runs once per
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.course_record, "method 'onClick'");
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaySuccessFragment target = this.target;
    // Calling unbind again throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeStart = null;
    target.mTimeEnd = null;
    target.mCourseTitle = null;

    // Removing the listeners releases their reference to the fragment.
    view2131297382.setOnClickListener(null);
    view2131297382 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
  }
}
