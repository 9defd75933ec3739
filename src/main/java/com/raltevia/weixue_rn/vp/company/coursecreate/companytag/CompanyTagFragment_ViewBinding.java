/*
 * Binds the fragment's bottom list layout and edit button from the source view, and routes clicks
 * on the button to ChangeEditModel. The base bindings are made first by the super constructor.
 * unbind clears this class's fields and listener, then the base ones.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.companytag;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.company.coursecreate.tag.SelectCourseTagFragment_ViewBinding;
import com.raltevia.weixue_rn.wxui.WxButton;

public class CompanyTagFragment_ViewBinding extends SelectCourseTagFragment_ViewBinding {
  /**
   * Set to null on unbind; the null check then makes a second unbind throw.
   */
  private CompanyTagFragment target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View editButtonView;

  public CompanyTagFragment_ViewBinding(final CompanyTagFragment target, View source) {
    super(target, source);

    this.target = target;

    target.bottomLayout = Utils.findRequiredView(source, R.id.bottom_recycler_layout, "field 'bottomLayout'");
    View view = Utils.findRequiredView(source, R.id.edit_button, "field 'editButton' and method 'ChangeEditModel'");
    target.editButton = Utils.castView(view, R.id.edit_button, "field 'editButton'", WxButton.class);
    editButtonView = view;
    // Butterknife's debouncing listener drops rapid repeat clicks, so one double tap toggles edit
    // mode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChangeEditModel();
      }
    });
  }

  @Override
  public void unbind() {
    CompanyTagFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomLayout = null;
    target.editButton = null;

    // Clearing the listener stops the view from holding the fragment after unbind.
    editButtonView.setOnClickListener(null);
    editButtonView = null;

    super.unbind();
  }
}
