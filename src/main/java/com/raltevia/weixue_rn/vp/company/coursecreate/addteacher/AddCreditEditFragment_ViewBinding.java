/*
 * Connects an AddCreditEditFragment to its inflated layout. The constructor finds eleven required
 * views by id: two credit edit texts, three condition layouts with their labels, and three
 * checkboxes. It casts each to its declared class, stores it in the fragment, and routes clicks on
 * the add_course_train_fragment_layout_save_info view to target.onViewClicked. unbind clears every
 * one of those fields, detaches the listener and throws if called a second time.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class AddCreditEditFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check at the start of unbind relies on this.
   */
  private AddCreditEditFragment target;

  /**
   * The save view, held so unbind can set its click listener back to null.
   */
  private View view7f090416;

  public AddCreditEditFragment_ViewBinding(final AddCreditEditFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with a message naming the field if the id is missing from source or the
    // view has another class, so the layout and the fields must stay in step.
    target.arrange_credit_et = Utils.findRequiredViewAsType(source, R.id.arrange_credit_et, "field 'arrange_credit_et'", WxEditText.class);
    target.self_credit_et = Utils.findRequiredViewAsType(source, R.id.self_credit_et, "field 'self_credit_et'", WxEditText.class);
    target.condition1_layout = Utils.findRequiredViewAsType(source, R.id.condition1_layout, "field 'condition1_layout'", LinearLayout.class);
    target.condition1_label = Utils.findRequiredViewAsType(source, R.id.condition1_label, "field 'condition1_label'", WxTextView.class);
    target.condition2_layout = Utils.findRequiredViewAsType(source, R.id.condition2_layout, "field 'condition2_layout'", LinearLayout.class);
    target.condition2_label = Utils.findRequiredViewAsType(source, R.id.condition2_label, "field 'condition2_label'", WxTextView.class);
    target.condition3_layout = Utils.findRequiredViewAsType(source, R.id.condition3_layout, "field 'condition3_layout'", LinearLayout.class);
    target.condition3_label = Utils.findRequiredViewAsType(source, R.id.condition3_label, "field 'condition3_label'", WxTextView.class);
    target.ck_protocol1 = Utils.findRequiredViewAsType(source, R.id.ck_protocol1, "field 'ck_protocol1'", WxCheckBox.class);
    target.ck_protocol2 = Utils.findRequiredViewAsType(source, R.id.ck_protocol2, "field 'ck_protocol2'", WxCheckBox.class);
    target.ck_protocol3 = Utils.findRequiredViewAsType(source, R.id.ck_protocol3, "field 'ck_protocol3'", WxCheckBox.class);
    view = Utils.findRequiredView(source, R.id.add_course_train_fragment_layout_save_info, "method 'onViewClicked'");
    view7f090416 = view;
    // Debouncing drops repeat clicks that arrive before the earlier one has been dispatched, so a
    // double tap triggers one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddCreditEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrange_credit_et = null;
    target.self_credit_et = null;
    target.condition1_layout = null;
    target.condition1_label = null;
    target.condition2_layout = null;
    target.condition2_label = null;
    target.condition3_layout = null;
    target.condition3_label = null;
    target.ck_protocol1 = null;
    target.ck_protocol2 = null;
    target.ck_protocol3 = null;

    view7f090416.setOnClickListener(null);
    view7f090416 = null;
  }
}
