/*
 * Binds PcLoginActivity's login and cancel fields to their views and routes clicks on both to its
 * onClick. The constructor keeps each hooked view so unbind can clear its listener. unbind undoes
 * the binding and may run only once.
 */
package com.raltevia.weixue_rn.vp.user.mine.pc_login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class PcLoginActivity_ViewBinding implements Unbinder {
  private PcLoginActivity target;

  private View view7f090739;

  private View view7f09016a;

  public PcLoginActivity_ViewBinding(PcLoginActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PcLoginActivity_ViewBinding(final PcLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.login_pc, "field 'login' and method 'onClick'");
    target.login = Utils.castView(view, R.id.login_pc, "field 'login'", TextView.class);
    view7f090739 = view;
    // The debouncing listener drops a click that comes too soon after another before delegating to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onClick'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
    view7f09016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PcLoginActivity target = this.target;
    // A second call throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login = null;
    target.cancel = null;

    // Removing the listeners drops their references to the activity.
    view7f090739.setOnClickListener(null);
    view7f090739 = null;
    view7f09016a.setOnClickListener(null);
    view7f09016a = null;
  }
}
