/*
 * Binds the description fragment's three view fields by id and connects the save-id view to
 * onViewClicked. The constructor sets up the bindings, and unbind must be called once to release
 * them.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.editor.RichTextEditor;

public class AddCourseDescFragment_ViewBinding implements Unbinder {
  private AddCourseDescFragment target;

  private View saveView;

  /**
   * The findRequired lookups throw if a view is missing from source or has the wrong type, so a
   * layout without these ids fails here rather than later.
   */
  public AddCourseDescFragment_ViewBinding(final AddCourseDescFragment target, View source) {
    this.target = target;

    target.mNum = Utils.findRequiredViewAsType(source, R.id.add_course_desc_layout_num, "field 'mNum'", WxTextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.add_course_desc_layout_text, "field 'mText'", WxEditText.class);
    target.richTextEditor = Utils.findRequiredViewAsType(source, R.id.et_new_content, "field 'richTextEditor'", RichTextEditor.class);
    View view;
    view = Utils.findRequiredView(source, R.id.add_course_desc_layout_save, "method 'onViewClicked'");
    saveView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // rapid taps open the album only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AddCourseDescFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and the listener drops this binding's references to the views.
    target.mNum = null;
    target.mText = null;
    target.richTextEditor = null;

    saveView.setOnClickListener(null);
    saveView = null;
  }
}
