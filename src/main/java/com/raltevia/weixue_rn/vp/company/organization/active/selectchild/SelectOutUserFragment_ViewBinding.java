/*
 * Finds the index bar and the letter dialog text in the fragment's inflated layout and assigns
 * them to its fields, then clears both on unbind.
 */
package com.raltevia.weixue_rn.vp.company.organization.active.selectchild;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;

public class SelectOutUserFragment_ViewBinding implements Unbinder {
  private SelectOutUserFragment target;

  public SelectOutUserFragment_ViewBinding(SelectOutUserFragment target, View source) {
    this.target = target;

    target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", SideIndexBar.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text_dialog, "field 'mText'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectOutUserFragment target = this.target;
    // A second unbind throws, because the target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexBar = null;
    target.mText = null;
  }
}
