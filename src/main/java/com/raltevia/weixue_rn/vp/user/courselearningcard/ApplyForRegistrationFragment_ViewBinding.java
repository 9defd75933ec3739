/*
 * Connects ApplyForRegistrationFragment to its layout: the constructor finds each required view by
 * id, stores it in the fragment's fields, and sends clicks on title, tv_reject and save_button to
 * onCLick. The three clickable views are also kept here so that unbind can detach their listeners
 * after clearing the fragment's fields.
 */
package com.raltevia.weixue_rn.vp.user.courselearningcard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class ApplyForRegistrationFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ApplyForRegistrationFragment target;

  private View view2131296408;

  private View view2131296422;

  private View view2131296412;

  /**
   * findRequiredView throws when an id is missing from source, and the description strings here
   * become part of that error message.
   */
  public ApplyForRegistrationFragment_ViewBinding(final ApplyForRegistrationFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTvWrongTitle = Utils.findRequiredViewAsType(source, R.id.tv_wrong_title, "field 'mTvWrongTitle'", WxTextView.class);
    // Views that are both fields and click targets are first found as plain Views, then cast, so
    // the same reference can also be stored for unbinding.
    view = Utils.findRequiredView(source, R.id.title, "field 'mTitle' and method 'onCLick'");
    target.mTitle = Utils.castView(view, R.id.title, "field 'mTitle'", WxTextView.class);
    view2131296422 = view;
    // The debouncing listener drops rapid repeat clicks before calling onCLick, which helps the
    // save and reject actions avoid firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    target.mTeacherExpand = Utils.findRequiredViewAsType(source, R.id.teacher_expand, "field 'mTeacherExpand'", WxTextView.class);
    target.mTimeStart = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'mTimeStart'", WxTextView.class);
    target.mTimeEnd = Utils.findRequiredViewAsType(source, R.id.time_end, "field 'mTimeEnd'", WxTextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", WxTextView.class);
    target.mSurplusCount = Utils.findRequiredViewAsType(source, R.id.surplus_count, "field 'mSurplusCount'", WxTextView.class);
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", WxTextView.class);
    target.mSurplusNum = Utils.findRequiredViewAsType(source, R.id.surplus_num, "field 'mSurplusNum'", WxTextView.class);
    target.mApplyName = Utils.findRequiredViewAsType(source, R.id.apply_name, "field 'mApplyName'", WxTextView.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", WxTextView.class);
    target.mDepartment = Utils.findRequiredViewAsType(source, R.id.department, "field 'mDepartment'", WxTextView.class);
    target.mDuties = Utils.findRequiredViewAsType(source, R.id.duties, "field 'mDuties'", WxTextView.class);
    target.mApplyReason = Utils.findRequiredViewAsType(source, R.id.apply_reason, "field 'mApplyReason'", WxEditText.class);
    target.mInputNum = Utils.findRequiredViewAsType(source, R.id.input_num, "field 'mInputNum'", WxTextView.class);
    // The reject link is handled the same way as title, with its view kept in view2131296412.
    view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onCLick'");
    target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
    view2131296412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    // The save button is handled the same way as title, with its view kept in view2131296408.
    view = Utils.findRequiredView(source, R.id.save_button, "field 'mSaveButton' and method 'onCLick'");
    target.mSaveButton = Utils.castView(view, R.id.save_button, "field 'mSaveButton'", WxButton.class);
    view2131296408 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCLick(v);
      }
    });
    // The remaining views only display data or are wired to listeners by the fragment itself, so
    // they are just looked up and cast.
    target.mHasApplyEmployeeLayout = Utils.findRequiredViewAsType(source, R.id.has_apply_employee_layout, "field 'mHasApplyEmployeeLayout'", LinearLayout.class);
    target.mTvHasApplyEmployee = Utils.findRequiredViewAsType(source, R.id.tv_has_apply_employee, "field 'mTvHasApplyEmployee'", WxTextView.class);
    target.mLimitCount = Utils.findRequiredViewAsType(source, R.id.limit_count, "field 'mLimitCount'", WxTextView.class);
    target.llReject = Utils.findRequiredViewAsType(source, R.id.ll_reject, "field 'llReject'", LinearLayout.class);
    target.tvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tvRejectReason'", TextView.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", WxCheckBox.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", WxCheckBox.class);
    target.method_ll = Utils.findRequiredViewAsType(source, R.id.method_ll, "field 'method_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplyForRegistrationFragment target = this.target;
    // A second unbind fails fast instead of nulling fields of a fragment that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the fragment from holding onto views after they are gone; any
    // fragment code that uses these fields after unbind gets null.
    target.mTvWrongTitle = null;
    target.mTitle = null;
    target.mTeacherExpand = null;
    target.mTimeStart = null;
    target.mTimeEnd = null;
    target.mAddress = null;
    target.mSurplusCount = null;
    target.mPrice = null;
    target.mSurplusNum = null;
    target.mApplyName = null;
    target.mPhoneNum = null;
    target.mDepartment = null;
    target.mDuties = null;
    target.mApplyReason = null;
    target.mInputNum = null;
    target.tvReject = null;
    target.mSaveButton = null;
    target.mHasApplyEmployeeLayout = null;
    target.mTvHasApplyEmployee = null;
    target.mLimitCount = null;
    target.llReject = null;
    target.tvRejectReason = null;
    target.type1 = null;
    target.type2 = null;
    target.method_ll = null;

    // Removing the click listeners drops the references from the views back to the fragment
    // through the anonymous listeners.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296412.setOnClickListener(null);
    view2131296412 = null;
    view2131296408.setOnClickListener(null);
    view2131296408 = null;
  }
}
