/*
 * Butter Knife binder for CompanyRegisterActivity. The constructor looks up each annotated view
 * under the given root, stores it in the activity's fields, and wires the five clickable views to
 * onViewClicked through debouncing listeners. unbind reverses this once, clearing the fields and
 * the listeners; a second call throws.
 */
package com.raltevia.weixue_rn.vp.company.register;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.WxUploadImageView;

public class CompanyRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null afterwards, which is how a repeated unbind is detected.
   */
  private CompanyRegisterActivity target;

  /**
   * The click views are kept so that unbind can remove their listeners.
   */
  private View viewAddress;

  private View viewSave;

  private View viewSelect;

  private View viewLogo;

  private View viewNoPic;

  /**
   * Binds against the activity's window decor view, so the content layout must already be set when
   * this runs.
   */
  public CompanyRegisterActivity_ViewBinding(CompanyRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CompanyRegisterActivity_ViewBinding(final CompanyRegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type. The quoted text
    // names the field in that error.
    target.mTag = Utils.findRequiredViewAsType(source, R.id.company_register_activity_tag, "field 'mTag'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.company_register_activity_name, "field 'mName'", WxEditText.class);
    // The address view is both a bound field and a click target, so it is found once and then cast
    // to WxTextView.
    view = Utils.findRequiredView(source, R.id.company_register_activity_address, "field 'mAddress' and method 'onViewClicked'");
    target.mAddress = Utils.castView(view, R.id.company_register_activity_address, "field 'mAddress'", WxTextView.class);
    viewAddress = view;
    // Debouncing stops a rapid double tap from reaching onViewClicked twice, which could otherwise
    // send two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDetailAddress = Utils.findRequiredViewAsType(source, R.id.company_register_activity_detailaddress, "field 'mDetailAddress'", WxEditText.class);
    target.mUploadView = Utils.findRequiredViewAsType(source, R.id.up_load_image_view, "field 'mUploadView'", WxUploadImageView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.company_register_activity_recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    target.mFullName = Utils.findRequiredViewAsType(source, R.id.company_register_activity_fullName, "field 'mFullName'", WxEditText.class);
    view = Utils.findRequiredView(source, R.id.company_register_activity_select, "method 'onViewClicked'");
    viewSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_register_activity_save, "method 'onViewClicked'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_register_activity_no_pic, "method 'onViewClicked'");
    viewNoPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_register_activity_logo, "method 'onViewClicked'");
    viewLogo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyRegisterActivity target = this.target;
    // A second call to unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTag = null;
    target.mName = null;
    target.mAddress = null;
    target.mDetailAddress = null;
    target.mUploadView = null;
    target.mRecyclerview = null;
    target.mFullName = null;

    // The listeners are removed so the views no longer reference the activity.
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewSelect.setOnClickListener(null);
    viewSelect = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewNoPic.setOnClickListener(null);
    viewNoPic = null;
    viewLogo.setOnClickListener(null);
    viewLogo = null;
  }
}
