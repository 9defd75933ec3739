/*
 * Binds the ll_delete view to the activity's mDelete field and clears that field again on unbind.
 */
package com.raltevia.weixue_rn.vp.user.homepage.localfile;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class LocalFileListActivity_ViewBinding implements Unbinder {
  private LocalFileListActivity target;

  public LocalFileListActivity_ViewBinding(LocalFileListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalFileListActivity_ViewBinding(LocalFileListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no ll_delete view or if that view is not a LinearLayout.
    target.mDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'mDelete'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LocalFileListActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDelete = null;
  }
}
