/*
 * Links the fragment's upLoadImage field to the up_load_image view and forwards that view's clicks
 * to the fragment's onClick through a debouncing listener. unbind clears the field and the
 * listener, and calling it a second time throws IllegalStateException.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.informationdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class ShowImageDetailFragment_ViewBinding implements Unbinder {
  private ShowImageDetailFragment target;

  private View view2131299890;

  public ShowImageDetailFragment_ViewBinding(final ShowImageDetailFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.up_load_image, "field 'upLoadImage' and method 'onClick'");
    target.upLoadImage = Utils.castView(view, R.id.up_load_image, "field 'upLoadImage'", WxButton.class);
    // Keeps the view so unbind can remove the click listener from the same view later.
    view2131299890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShowImageDetailFragment target = this.target;
    // The target being null means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upLoadImage = null;

    view2131299890.setOnClickListener(null);
    view2131299890 = null;
  }
}
