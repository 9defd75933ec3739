/*
 * Connects AddTraineeFragment's annotated fields to views in its inflated layout and sends clicks
 * on the three buttons to its onClick. The constructor looks up each required view by id and casts
 * it to the field's type. It also keeps the three clickable views so unbind can detach their
 * listeners. unbind nulls every field and listener and can run once only.
 */
package com.raltevia.weixue_rn.vp.user.addtrainee;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;

public class AddTraineeFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private AddTraineeFragment target;

  /**
   * The btn_login view, kept so unbind can remove its click listener.
   */
  private View view7f09014d;

  /**
   * The del_login view, kept for the same reason.
   */
  private View view7f090343;

  /**
   * The btn_save view, kept for the same reason.
   */
  private View view7f090151;

  public AddTraineeFragment_ViewBinding(final AddTraineeFragment target, View source) {
    this.target = target;

    View view;
    // Throws with the field name in its message if the id is missing or the view is not a
    // WxEditText.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", WxEditText.class);
    target.inputTel = Utils.findRequiredViewAsType(source, R.id.input_tel, "field 'inputTel'", WxEditText.class);
    target.inputPosition = Utils.findRequiredViewAsType(source, R.id.input_position, "field 'inputPosition'", WxEditText.class);
    target.inputCompany = Utils.findRequiredViewAsType(source, R.id.input_company, "field 'inputCompany'", WxEditText.class);
    target.inputInviter = Utils.findRequiredViewAsType(source, R.id.input_inviter, "field 'inputInviter'", WxEditText.class);
    // Found and cast in two steps because the same view is both stored in a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.btn_login, "field 'save'", WxButton.class);
    view7f09014d = view;
    // The debouncing listener drops further clicks until the main thread resets it, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_login, "field 'delete' and method 'onClick'");
    target.delete = Utils.castView(view, R.id.del_login, "field 'delete'", WxButton.class);
    view7f090343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", WxButton.class);
    view7f090151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.mViewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'mViewSpace'");
  }

  @Override
  public void unbind() {
    AddTraineeFragment target = this.target;
    // A second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.inputTel = null;
    target.inputPosition = null;
    target.inputCompany = null;
    target.inputInviter = null;
    target.save = null;
    target.delete = null;
    target.btnSave = null;
    target.llEdit = null;
    target.mViewSpace = null;

    // Removing listeners stops the views from keeping the fragment reachable after unbinding.
    view7f09014d.setOnClickListener(null);
    view7f09014d = null;
    view7f090343.setOnClickListener(null);
    view7f090343 = null;
    view7f090151.setOnClickListener(null);
    view7f090151 = null;
  }
}
