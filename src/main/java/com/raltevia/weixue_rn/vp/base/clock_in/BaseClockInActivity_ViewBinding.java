/*
 * Wires BaseClockInActivity's counter, release button and text field from a root view, and routes
 * release clicks through a debouncing listener to onViewClicked. unbind clears those fields and
 * the click listener, and it can run only once, because a second call throws.
 */
package com.raltevia.weixue_rn.vp.base.clock_in;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class BaseClockInActivity_ViewBinding implements Unbinder {
  private BaseClockInActivity target;

  private View tvReleaseView;

  public BaseClockInActivity_ViewBinding(BaseClockInActivity target) {
    // Uses the activity window's decor view as the root to search for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  public BaseClockInActivity_ViewBinding(final BaseClockInActivity target, View source) {
    this.target = target;

    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
    target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", WxButton.class);
    // The button is kept here so unbind can remove its click listener after the target's field is
    // cleared.
    tvReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etText = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'etText'", EditText.class);
  }

  @Override
  public void unbind() {
    BaseClockInActivity target = this.target;
    // The target is set to null on the first unbind, so this check makes a repeated unbind fail
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentCount = null;
    target.tvRelease = null;
    target.etText = null;

    tvReleaseView.setOnClickListener(null);
    tvReleaseView = null;
  }
}
