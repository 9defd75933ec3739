/*
 * Binds RegistrationListActivity's views after the parent binding has bound the inherited ones.
 * Each required view is looked up and cast into the activity's fields. Both add buttons get
 * debouncing click listeners that call addTrainee. unbind clears the fields and listeners, then
 * calls the parent's unbind.
 */
package com.raltevia.weixue_rn.vp.user.registrationlist;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.makeorder.MakeOrderActivity_ViewBinding;
import com.raltevia.weixue_rn.wxui.WxButton;

public class RegistrationListActivity_ViewBinding extends MakeOrderActivity_ViewBinding {
  private RegistrationListActivity target;

  private View viewAddTraineeButton;

  private View viewAddOnlineTraineeButton;

  /**
   * Binds against the activity window's decor view, so the layout must already be set.
   */
  public RegistrationListActivity_ViewBinding(RegistrationListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The parent constructor runs first, so the inherited fields are bound before this class's
   * fields.
   */
  public RegistrationListActivity_ViewBinding(final RegistrationListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.makeSureLayout = Utils.findRequiredViewAsType(source, R.id.make_sure_layout, "field 'makeSureLayout'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_trainee_button, "field 'addTraineeButton' and method 'addTrainee'");
    target.addTraineeButton = Utils.castView(view, R.id.add_trainee_button, "field 'addTraineeButton'", WxButton.class);
    // The clicked view is kept so unbind can detach its listener.
    viewAddTraineeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addTrainee(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_online_trainee_button, "field 'add_online_trainee_button' and method 'addTrainee'");
    target.add_online_trainee_button = Utils.castView(view, R.id.add_online_trainee_button, "field 'add_online_trainee_button'", WxButton.class);
    viewAddOnlineTraineeButton = view;
    // Both listeners call the same addTrainee, which branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addTrainee(clicked);
      }
    });
    target.addTraineeLl = Utils.findRequiredViewAsType(source, R.id.add_trainee_ll, "field 'addTraineeLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegistrationListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makeSureLayout = null;
    target.addTraineeButton = null;
    target.add_online_trainee_button = null;
    target.addTraineeLl = null;

    viewAddTraineeButton.setOnClickListener(null);
    viewAddTraineeButton = null;
    viewAddOnlineTraineeButton.setOnClickListener(null);
    viewAddOnlineTraineeButton = null;

    // The parent's bindings are cleared last, after this class has released its own views.
    super.unbind();
  }
}
