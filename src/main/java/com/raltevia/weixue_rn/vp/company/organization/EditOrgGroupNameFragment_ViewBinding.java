/*
 * Connects the fragment's name field and hint label to views found by id in the inflated layout,
 * failing if either is missing, and releases them in unbind.
 */
package com.raltevia.weixue_rn.vp.company.organization;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class EditOrgGroupNameFragment_ViewBinding implements Unbinder {
  private EditOrgGroupNameFragment target;

  public EditOrgGroupNameFragment_ViewBinding(EditOrgGroupNameFragment target, View source) {
    this.target = target;

    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    EditOrgGroupNameFragment target = this.target;
    // A second unbind throws, because the first clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditName = null;
    target.mTvHint = null;
  }
}
