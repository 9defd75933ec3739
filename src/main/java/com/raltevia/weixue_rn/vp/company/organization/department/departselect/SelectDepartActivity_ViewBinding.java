/*
 * Connects the picker's layout to its fields and routes clicks on the confirm button and the
 * new-department view to onViewClicked. unbind detaches those listeners and nulls the fields.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.departselect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class SelectDepartActivity_ViewBinding implements Unbinder {
  private SelectDepartActivity target;

  private View bottomButtonView;

  private View newDepartView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public SelectDepartActivity_ViewBinding(SelectDepartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectDepartActivity_ViewBinding(final SelectDepartActivity target, View source) {
    this.target = target;

    // Required lookups fail when the id is absent from the layout or the view has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.select_depart_activity_recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.mBottomRecycler = Utils.findRequiredViewAsType(source, R.id.bottom_recycler, "field 'mBottomRecycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bottom_button, "field 'mButton' and method 'onViewClicked'");
    target.mButton = Utils.castView(view, R.id.bottom_button, "field 'mButton'", WxButton.class);
    // Kept so unbind can detach this view's listener.
    bottomButtonView = view;
    // The debouncing listener forwards the click to onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pathRecyclerview = Utils.findRequiredViewAsType(source, R.id.select_depart_activity_path_recyclerview, "field 'pathRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.select_depart_activity_newdepart, "method 'onViewClicked'");
    newDepartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectDepartActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.mBottomRecycler = null;
    target.mButton = null;
    target.pathRecyclerview = null;

    bottomButtonView.setOnClickListener(null);
    bottomButtonView = null;
    newDepartView.setOnClickListener(null);
    newDepartView = null;
  }
}
