/*
 * Wires CoursePptActivity to its layout. It looks up the button_layout and close_hint views into
 * the activity's fields and routes clicks on close_hint, up_load_ppt and description to the
 * activity's single onClick. Each clickable view is kept in a field so unbind can detach its
 * listener and clear every reference, after which the binding cannot be used again.
 */
package com.raltevia.weixue_rn.vp.common.course.courseppt;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class CoursePptActivity_ViewBinding implements Unbinder {
  private CoursePptActivity target;

  private View view7f0a005b;

  private View view7f0a00f3;

  private View view7f0a0046;

  @UiThread
  public CoursePptActivity_ViewBinding(CoursePptActivity target) {
    // With only the activity given, lookups start from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoursePptActivity_ViewBinding(final CoursePptActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is absent from the layout, naming the field or method in
    // the message.
    target.buttonLayout = Utils.findRequiredViewAsType(source, R.id.button_layout, "field 'buttonLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.close_hint, "field 'hintLayout' and method 'onClick'");
    target.hintLayout = Utils.castView(view, R.id.close_hint, "field 'hintLayout'", FrameLayout.class);
    view7f0a005b = view;
    // Debouncing listeners ignore a click arriving right after another one, which damps double
    // taps on these buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.up_load_ppt, "method 'onClick'");
    view7f0a00f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.description, "method 'onClick'");
    view7f0a0046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePptActivity target = this.target;
    // A second unbind fails fast instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonLayout = null;
    target.hintLayout = null;

    view7f0a005b.setOnClickListener(null);
    view7f0a005b = null;
    view7f0a00f3.setOnClickListener(null);
    view7f0a00f3 = null;
    view7f0a0046.setOnClickListener(null);
    view7f0a0046 = null;
  }
}
