/*
 * Connects CompanyMessageFragment's annotated fields and click handler to the views of its layout.
 * The constructor looks up each required view by id and assigns nine fields. It also wires the
 * exit and enter buttons to onClick through a debouncing listener. unbind undoes all of this, and
 * works only once.
 */
package com.raltevia.weixue_rn.vp.user.mine.companylist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CompanyMessageFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null marks the binding as already cleared.
   */
  private CompanyMessageFragment target;

  /**
   * Kept so unbind can detach the exit button's listener.
   */
  private View view7f0903d7;

  /**
   * Kept so unbind can detach the enter button's listener.
   */
  private View view7f0903b3;

  public CompanyMessageFragment_ViewBinding(final CompanyMessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // name appears in that error.
    target.mLogoImage = Utils.findRequiredViewAsType(source, R.id.logo_image, "field 'mLogoImage'", WxImageView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'mCompanyName'", WxTextView.class);
    target.mCompanyManager = Utils.findRequiredViewAsType(source, R.id.company_manager, "field 'mCompanyManager'", WxTextView.class);
    target.mCompanyMessage = Utils.findRequiredViewAsType(source, R.id.company_message, "field 'mCompanyMessage'", WxTextView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'mUserName'", WxTextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", WxTextView.class);
    target.mDuties = Utils.findRequiredViewAsType(source, R.id.duties, "field 'mDuties'", WxTextView.class);
    target.mCompanyDepartment = Utils.findRequiredViewAsType(source, R.id.company_department, "field 'mCompanyDepartment'", RecyclerView.class);
    target.noPosition = Utils.findRequiredViewAsType(source, R.id.no_position, "field 'noPosition'", WxTextView.class);
    view = Utils.findRequiredView(source, R.id.exit_organization, "method 'onClick'");
    view7f0903d7 = view;
    // DebouncingOnClickListener filters rapid repeats on top of the fragment's own
    // Pub.isFastDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_organization, "method 'onClick'");
    view7f0903b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyMessageFragment target = this.target;
    // A second unbind fails at once instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields and listeners drops the fragment's references to the view tree.
    target.mLogoImage = null;
    target.mCompanyName = null;
    target.mCompanyManager = null;
    target.mCompanyMessage = null;
    target.mUserName = null;
    target.mPhone = null;
    target.mDuties = null;
    target.mCompanyDepartment = null;
    target.noPosition = null;

    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
    view7f0903b3.setOnClickListener(null);
    view7f0903b3 = null;
  }
}
