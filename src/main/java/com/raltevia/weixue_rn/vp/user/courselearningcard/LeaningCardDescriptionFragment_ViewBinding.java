/*
 * Binds LeaningCardDescriptionFragment to its layout. The constructor looks up the required image
 * view and the connect_service button, and routes the button's clicks through a debouncing
 * listener to the fragment's onClick. unbind releases all of these references.
 */
package com.raltevia.weixue_rn.vp.user.courselearningcard;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class LeaningCardDescriptionFragment_ViewBinding implements Unbinder {
  private LeaningCardDescriptionFragment target;

  /**
   * Kept so unbind can remove the click listener from the connect_service view.
   */
  private View view2131296850;

  public LeaningCardDescriptionFragment_ViewBinding(LeaningCardDescriptionFragment target,
      View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.connect_service, "method 'onClick'");
    view2131296850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LeaningCardDescriptionFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;

    view2131296850.setOnClickListener(null);
    view2131296850 = null;
  }
}
