/*
 * Connects AddUserTeacherActivity to its layout: each annotated field is looked up by id in the
 * source view and cast to its declared type. Seven views get a click listener that forwards to
 * onViewClicked, and each of these views is kept in a field so unbind can detach it. Two of them
 * (save and teacher_type) are only clicked and have no field in the activity. unbind is the
 * reverse step, clearing both the activity fields and the listeners.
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
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public class AddUserTeacherActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the binding as cleared.
   */
  private AddUserTeacherActivity target;

  /**
   * The view fields below hold the clicked views only so that unbind can remove their listeners.
   */
  private View view7f090368;

  private View view7f0902c5;

  private View view7f09039b;

  private View view7f0903e4;

  private View view7f09053b;

  private View view7f0907ed;

  private View view7f0906a3;

  public AddUserTeacherActivity_ViewBinding(AddUserTeacherActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public AddUserTeacherActivity_ViewBinding(final AddUserTeacherActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description if the id is not in the layout, instead
    // of leaving the field null.
    view = Utils.findRequiredView(source, R.id.header, "field 'headImage' and method 'onViewClicked'");
    target.headImage = Utils.castView(view, R.id.header, "field 'headImage'", WxUserHeadView.class);
    view7f090368 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.add_teacher_fragment_item_name, "field 'name'", WxEditText.class);
    target.intro = Utils.findRequiredViewAsType(source, R.id.add_teacher_fragment_item_desc, "field 'intro'", WxEditText.class);
    target.status_tv = Utils.findRequiredViewAsType(source, R.id.type, "field 'status_tv'", WxTextView.class);
    view = Utils.findRequiredView(source, R.id.add_teacher_fragment_item_checkbox_in, "field 'checkbox_in' and method 'onViewClicked'");
    target.checkbox_in = Utils.castView(view, R.id.add_teacher_fragment_item_checkbox_in, "field 'checkbox_in'", WxCheckBox.class);
    view7f0902c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_teacher_fragment_item_checkbox_out, "field 'checkbox_out' and method 'onViewClicked'");
    target.checkbox_out = Utils.castView(view, R.id.add_teacher_fragment_item_checkbox_out, "field 'checkbox_out'", WxCheckBox.class);
    view7f09039b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.close_text = Utils.findRequiredViewAsType(source, R.id.close_text, "field 'close_text'", WxTextView.class);
    target.mDescNum = Utils.findRequiredViewAsType(source, R.id.add_teacher_fragment_item_desc_num, "field 'mDescNum'", WxTextView.class);
    view = Utils.findRequiredView(source, R.id.delete_teahcer_btn, "field 'deleteTeahcerBtn' and method 'onViewClicked'");
    target.deleteTeahcerBtn = Utils.castView(view, R.id.delete_teahcer_btn, "field 'deleteTeahcerBtn'", LinearLayout.class);
    view7f09053b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_tv, "field 'selectTv' and method 'onViewClicked'");
    target.selectTv = Utils.castView(view, R.id.select_tv, "field 'selectTv'", WxTextView.class);
    view7f0907ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Save and the status row take part only through the click method, so no activity field is
    // assigned for them.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClicked'");
    view7f0903e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teacher_type, "method 'onViewClicked'");
    view7f0906a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddUserTeacherActivity target = this.target;
    // A second unbind call is rejected, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the layout is released.
    target.headImage = null;
    target.name = null;
    target.intro = null;
    target.status_tv = null;
    target.checkbox_in = null;
    target.checkbox_out = null;
    target.close_text = null;
    target.mDescNum = null;
    target.deleteTeahcerBtn = null;
    target.selectTv = null;

    // Each stored view loses its listener, so a later click cannot reach onViewClicked on a
    // finished activity.
    view7f090368.setOnClickListener(null);
    view7f090368 = null;
    view7f0902c5.setOnClickListener(null);
    view7f0902c5 = null;
    view7f09039b.setOnClickListener(null);
    view7f09039b = null;
    view7f09053b.setOnClickListener(null);
    view7f09053b = null;
    view7f0907ed.setOnClickListener(null);
    view7f0907ed = null;
    view7f0903e4.setOnClickListener(null);
    view7f0903e4 = null;
    view7f0906a3.setOnClickListener(null);
    view7f0906a3 = null;
  }
}
