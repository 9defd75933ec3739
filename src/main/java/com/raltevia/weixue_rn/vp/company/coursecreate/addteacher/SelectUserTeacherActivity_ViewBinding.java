/*
 * Generated ButterKnife binding for the teacher-picking screen. The constructor looks up the side
 * index bar, the letter popup text, the total label and the bottom button, and assigns them to the
 * activity's fields. It also routes bottom-button clicks through a debouncing listener to
 * onViewClicked. unbind nulls those fields and the click listener.
 */
package com.raltevia.weixue_rn.vp.company.coursecreate.addteacher;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.threecode.SideIndexBar;

public class SelectUserTeacherActivity_ViewBinding implements Unbinder {
  private SelectUserTeacherActivity target;

  private View bottomButtonView;

  public SelectUserTeacherActivity_ViewBinding(SelectUserTeacherActivity target) {
    // Binding against the window's decor view means the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectUserTeacherActivity_ViewBinding(final SelectUserTeacherActivity target, View source) {
    this.target = target;

    View view;
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", SideIndexBar.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.text_dialog, "field 'mText'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    // The button is kept as a plain View so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.bottom_button, "field 'bottom_button' and method 'onViewClicked'");
    target.bottom_button = Utils.castView(view, R.id.bottom_button, "field 'bottom_button'", WxButton.class);
    bottomButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectUserTeacherActivity target = this.target;
    // A second unbind call throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexBar = null;
    target.mText = null;
    target.total = null;
    target.bottom_button = null;

    bottomButtonView.setOnClickListener(null);
    bottomButtonView = null;
  }
}
