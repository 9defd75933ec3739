/*
 * Binds the remark fragment's counter and text fields by id and connects the save-id view to
 * onViewClicked. unbind releases them once.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class AddCourseRemarkFragment_ViewBinding implements Unbinder {
  private AddCourseRemarkFragment target;

  private View saveView;

  /**
   * Each required lookup throws if its id is missing from source or the view has the wrong type.
   */
  public AddCourseRemarkFragment_ViewBinding(final AddCourseRemarkFragment target, View source) {
    this.target = target;

    target.mNum = Utils.findRequiredViewAsType(source, R.id.add_course_desc_layout_num, "field 'mNum'", WxTextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.add_course_desc_layout_text, "field 'mText'", WxEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_course_desc_layout_save, "method 'onViewClicked'");
    saveView = view;
    // The debouncing listener handles one click at a time, so a double tap does not send the
    // remark twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddCourseRemarkFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields and the click listener are cleared so this binding stops referencing the views.
    target.mNum = null;
    target.mText = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
