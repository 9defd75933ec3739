/*
 * Wires the search fragment to its inflated layout. It finds the required search field and puts
 * debounced click listeners on the clear and search views, both forwarding to the fragment's
 * single onClick. unbind undoes this by clearing the field and detaching both listeners.
 */
package com.raltevia.weixue_rn.vp.user.mine.liveroom;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class AddSharingFreeLearningFragment_ViewBinding implements Unbinder {
  private AddSharingFreeLearningFragment target;

  /**
   * The clear and search views are kept here only so unbind can remove their listeners.
   */
  private View view2131296735;

  private View view2131297289;

  public AddSharingFreeLearningFragment_ViewBinding(final AddSharingFreeLearningFragment target,
      View source) {
    this.target = target;

    View view;
    target.searchArea = Utils.findRequiredViewAsType(source, R.id.search_area, "field 'searchArea'", EditText.class);
    view = Utils.findRequiredView(source, R.id.clean_text, "method 'onClick'");
    view2131296735 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_area, "method 'onClick'");
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSharingFreeLearningFragment target = this.target;
    // unbind may run once. target is nulled on the first call, so a second call throws instead of
    // touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchArea = null;

    view2131296735.setOnClickListener(null);
    view2131296735 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
  }
}
