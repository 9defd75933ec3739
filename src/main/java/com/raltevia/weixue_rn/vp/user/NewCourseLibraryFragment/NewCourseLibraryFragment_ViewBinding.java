/*
 * Binds the course library fragment's search field to its layout view and clears that link on
 * unbind.
 */
package com.raltevia.weixue_rn.vp.user.NewCourseLibraryFragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class NewCourseLibraryFragment_ViewBinding implements Unbinder {
  private NewCourseLibraryFragment target;

  public NewCourseLibraryFragment_ViewBinding(NewCourseLibraryFragment target, View source) {
    this.target = target;

    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'mEditSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    NewCourseLibraryFragment target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
  }
}
