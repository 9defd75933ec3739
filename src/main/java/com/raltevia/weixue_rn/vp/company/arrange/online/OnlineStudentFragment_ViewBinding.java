/*
 * Connects the fragment's ensure button. The constructor looks up the required view, stores it in
 * ensureButton and routes debounced clicks to onViewClicked. unbind clears both and may run only
 * once.
 */
package com.raltevia.weixue_rn.vp.company.arrange.online;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class OnlineStudentFragment_ViewBinding implements Unbinder {
  private OnlineStudentFragment target;

  private View view2131297196;

  public OnlineStudentFragment_ViewBinding(final OnlineStudentFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ensure_button, "field 'ensureButton' and method 'onViewClicked'");
    target.ensureButton = Utils.castView(view, R.id.ensure_button, "field 'ensureButton'", WxButton.class);
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OnlineStudentFragment target = this.target;
    // A second unbind throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ensureButton = null;

    // Clearing the listener drops the anonymous listener's hold on the fragment.
    view2131297196.setOnClickListener(null);
    view2131297196 = null;
  }
}
