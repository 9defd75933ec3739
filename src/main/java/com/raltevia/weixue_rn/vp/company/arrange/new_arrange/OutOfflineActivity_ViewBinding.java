/*
 * Finds the activity's search box and enrollment icon by id, assigns them to its fields, and sets
 * those fields back to null on unbind.
 */
package com.raltevia.weixue_rn.vp.company.arrange.new_arrange;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class OutOfflineActivity_ViewBinding implements Unbinder {
  private OutOfflineActivity target;

  public OutOfflineActivity_ViewBinding(OutOfflineActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public OutOfflineActivity_ViewBinding(OutOfflineActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has a different type.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
    target.open = Utils.findRequiredViewAsType(source, R.id.open, "field 'open'", ImageView.class);
  }

  @Override
  public void unbind() {
    OutOfflineActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
    target.open = null;
  }
}
