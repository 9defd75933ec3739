/*
 * Binds the description text view of BackgroundInformationFragment from the fragment's root view
 * and clears it again on unbind. Each binding can be unbound only once.
 */
package com.raltevia.weixue_rn.vp.user.coursepractice.description;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class BackgroundInformationFragment_ViewBinding implements Unbinder {
  private BackgroundInformationFragment target;

  public BackgroundInformationFragment_ViewBinding(BackgroundInformationFragment target,
      View source) {
    this.target = target;

    target.mDescription = Utils.findRequiredViewAsType(source, R.id.description, "field 'mDescription'", WxTextView.class);
  }

  @Override
  public void unbind() {
    BackgroundInformationFragment target = this.target;
    // A second unbind call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescription = null;
  }
}
