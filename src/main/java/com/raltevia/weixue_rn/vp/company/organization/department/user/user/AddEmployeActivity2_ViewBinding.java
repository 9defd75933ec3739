/*
 * Binds the AddEmployeActivity2 screen's views to its fields and sends clicks on four of them to
 * the activity's one onViewClicked handler, which gets the clicked view and can tell them apart by
 * it. The constructor looks up each view by id under a root view, stores the typed views on the
 * activity, and keeps its own reference to every view that gets a listener. unbind undoes all of
 * that. Construct it once after the layout is set, and call unbind exactly once.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.user.user;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class AddEmployeActivity2_ViewBinding implements Unbinder {
  private AddEmployeActivity2 target;

  /**
   * Kept so unbind can detach the parent row's click listener. The activity's mParent field points
   * at the same view.
   */
  private View viewParent;

  private View viewSelect;

  private View viewSave;

  private View viewRemove;

  /**
   * Uses the window's decor view as the root. The content view must already be inflated, because a
   * required id that is not found makes the lookup throw IllegalStateException.
   */
  public AddEmployeActivity2_ViewBinding(AddEmployeActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddEmployeActivity2_ViewBinding(final AddEmployeActivity2 target, View source) {
    this.target = target;

    View view;
    target.mName = Utils.findRequiredViewAsType(source, R.id.add_employefragment_layout_name, "field 'mName'", WxEditText.class);
    // The parent view is both a bound field and a click source. It is fetched untyped once, then
    // cast for the field, and the untyped reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.add_employefragment_layout_parent, "field 'mParent' and method 'onViewClicked'");
    target.mParent = Utils.castView(view, R.id.add_employefragment_layout_parent, "field 'mParent'", WxTextView.class);
    viewParent = view;
    // After one click, the debouncing listener ignores further clicks on any such listener until
    // the main thread runs its posted re-enable. A fast double tap therefore calls onViewClicked
    // once.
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
    // Select, save and remove only need click handling, so no activity field receives them. Only
    // this binding holds them.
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
    AddEmployeActivity2 target = this.target;
    // target is cleared first, so a second call throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mParent = null;
    target.mTel = null;
    target.mEmail = null;
    target.mItemText = null;
    target.mItemLayout = null;
    target.remark = null;

    // Detaching each listener drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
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
