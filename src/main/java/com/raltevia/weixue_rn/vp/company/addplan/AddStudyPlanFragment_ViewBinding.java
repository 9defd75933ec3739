/*
 * Connects the fragment's annotated fields and its onClick handler to views found in the given
 * layout. The constructor looks up each required view and stores the ones that have fields on the
 * target. It wires all six clickable views to target.onClick and keeps each of them in a field so
 * unbind can detach it. unbind clears the target's view fields and listeners, and a second call
 * throws IllegalStateException.
 */
package com.raltevia.weixue_rn.vp.company.addplan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class AddStudyPlanFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AddStudyPlanFragment target;

  /**
   * These clickable views are held only so unbind can remove their listeners.
   */
  private View view7f090347;

  private View view7f090345;

  private View view7f090ad2;

  private View view7f090ac6;

  private View view7f0900a1;

  private View view7f090248;

  public AddStudyPlanFragment_ViewBinding(final AddStudyPlanFragment target, View source) {
    this.target = target;

    View view;
    target.mStartTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    target.mEndTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'mEndTime'", TextView.class);
    target.mContactNum = Utils.findRequiredViewAsType(source, R.id.contact_num, "field 'mContactNum'", TextView.class);
    // The two delete buttons are stored on the target and also wired to onClick, so the lookup
    // message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.delete_start_time, "field 'mDeleteStartTime' and method 'onClick'");
    target.mDeleteStartTime = Utils.castView(view, R.id.delete_start_time, "field 'mDeleteStartTime'", ImageView.class);
    view7f090347 = view;
    // DebouncingOnClickListener ignores a click that comes right after another, which limits
    // double taps on these buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_end_time, "field 'mDeleteEndTime' and method 'onClick'");
    target.mDeleteEndTime = Utils.castView(view, R.id.delete_end_time, "field 'mDeleteEndTime'", ImageView.class);
    view7f090345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSelectRecycle = Utils.findRequiredViewAsType(source, R.id.select_recycle, "field 'mSelectRecycle'", RecyclerView.class);
    // The select, add and complete buttons have no field on the target and are only wired to
    // onClick.
    view = Utils.findRequiredView(source, R.id.select_start_time, "method 'onClick'");
    view7f090ad2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_end_time, "method 'onClick'");
    view7f090ac6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_student, "method 'onClick'");
    view7f0900a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "method 'onClick'");
    view7f090248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddStudyPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any fragment code that touches these fields sees null.
    target.mStartTime = null;
    target.mEndTime = null;
    target.mContactNum = null;
    target.mDeleteStartTime = null;
    target.mDeleteEndTime = null;
    target.mSelectRecycle = null;

    // Removing the listeners means the views no longer point back to the fragment.
    view7f090347.setOnClickListener(null);
    view7f090347 = null;
    view7f090345.setOnClickListener(null);
    view7f090345 = null;
    view7f090ad2.setOnClickListener(null);
    view7f090ad2 = null;
    view7f090ac6.setOnClickListener(null);
    view7f090ac6 = null;
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f090248.setOnClickListener(null);
    view7f090248 = null;
  }
}
