/*
 * Binds the AddEmployeActivity screen's views to its fields, including a SwitchButton, and routes
 * clicks on four views to the activity's onViewClicked handler. The constructor finds each view by
 * id under a root view, assigns the typed views to the activity, and remembers every view that
 * received a listener. unbind then nulls those fields and detaches those listeners. The layout
 * must contain every listed id, because a missing one throws during construction.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.user.user;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class AddEmployeActivity_ViewBinding implements Unbinder {
  private AddEmployeActivity target;

  /**
   * Holds the parent row so its listener can be removed in unbind. The activity's mParent field
   * refers to the same view.
   */
  private View viewParent;

  private View viewSelect;

  private View viewSave;

  private View viewRemove;

  /**
   * Takes the decor view as the lookup root, which works only after the activity has inflated its
   * content.
   */
  public AddEmployeActivity_ViewBinding(AddEmployeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEmployeActivity_ViewBinding(final AddEmployeActivity target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.add_employefragment_layout_name, "field 'mName'", WxEditText.class);
    // One lookup serves two purposes: the cast result fills mParent, and the untyped view is kept
    // for the click listener and unbind.
    view = Utils.findRequiredView(source, R.id.add_employefragment_layout_parent, "field 'mParent' and method 'onViewClicked'");
    target.mParent = Utils.castView(view, R.id.add_employefragment_layout_parent, "field 'mParent'", WxTextView.class);
    viewParent = view;
    // Repeated taps are ignored until the debouncing listener's posted re-enable runs on the main
    // thread. Until then a second click on any debouncing view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTel = Utils.findRequiredViewAsType(source, R.id.add_employefragment_layout_tel, "field 'mTel'", WxEditText.class);
    target.mEmail = Utils.findRequiredViewAsType(source, R.id.add_employefragment_layout_email, "field 'mEmail'", WxEditText.class);
    target.mItemText = Utils.findRequiredViewAsType(source, R.id.item_text, "field 'mItemText'", WxTextView.class);
    target.mItemLayout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'mItemLayout'", FrameLayout.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.add_employefragment_layout_remark, "field 'remark'", WxEditText.class);
    // The switch is bound only as a field and gets no listener here, so unbind just nulls it.
    target.mSwitchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'mSwitchButton'", SwitchButton.class);
    // Select, save and remove are click-only, so they are stored only in this binding and not on
    // the activity.
    view = Utils.findRequiredView(source, R.id.add_employefragment_layout_select, "method 'onViewClicked'");
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_employefragment_layout_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_remove, "method 'onViewClicked'");
    viewRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddEmployeActivity target = this.target;
    // Clearing target before the other fields makes a second unbind fail fast with "Bindings
    // already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mParent = null;
    target.mTel = null;
    target.mEmail = null;
    target.mItemText = null;
    target.mItemLayout = null;
    target.remark = null;
    target.mSwitchButton = null;

    // Removing each listener breaks the view-to-activity reference held by the anonymous
    // listeners.
    viewParent.setOnClickListener(null);
    viewParent = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewRemove.setOnClickListener(null);
    viewRemove = null;
  }
}
