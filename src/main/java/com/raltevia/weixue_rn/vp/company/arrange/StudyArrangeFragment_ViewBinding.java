/*
 * Wires a StudyArrangeFragment's views into its fields and sends clicks on seven views to the
 * fragment's single onClick(View), in the ButterKnife style. The constructor looks up each view
 * under source by resource id, casts it into the typed field where one exists, and attaches a
 * DebouncingOnClickListener. The seven clickable views are also kept in private fields so that
 * unbind can detach their listeners later. unbind is meant to run once after the constructor: it
 * clears the target's view fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.raltevia.weixue_rn.vp.company.arrange;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class StudyArrangeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it has already
   * run.
   */
  private StudyArrangeFragment target;

  /**
   * Holds the view under layout_study_plan only so unbind can remove its click listener; each
   * *View field below plays the same role for its own id.
   */
  private View planView;

  private View circleView;

  private View mapView;

  private View tag3View;

  private View tag4View;

  private View tag1View;

  private View tag2View;

  public StudyArrangeFragment_ViewBinding(final StudyArrangeFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found once as a plain View, cast into the typed field,
    // kept in a private field, and then given a listener.
    View view;
    // findRequiredView throws, naming the description string, if the id is not found under source,
    // so every id here must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.layout_study_plan, "field 'layoutStudyPlan' and method 'onClick'");
    target.layoutStudyPlan = Utils.castView(view, R.id.layout_study_plan, "field 'layoutStudyPlan'", LinearLayout.class);
    planView = view;
    // All seven listeners delegate to the same target.onClick, so that method has to tell the
    // sources apart by the id of p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerViews and the refresh layout get no listener, so findRequiredViewAsType finds
    // and casts them in one step and nothing is kept for unbind.
    target.recycleStudyPlan = Utils.findRequiredViewAsType(source, R.id.recycle_study_plan, "field 'recycleStudyPlan'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_study_circle, "field 'layoutStudyCircle' and method 'onClick'");
    target.layoutStudyCircle = Utils.castView(view, R.id.layout_study_circle, "field 'layoutStudyCircle'", LinearLayout.class);
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycleStudyCircle = Utils.findRequiredViewAsType(source, R.id.recycle_study_circle, "field 'recycleStudyCircle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_study_map, "field 'layoutStudyMap' and method 'onClick'");
    target.layoutStudyMap = Utils.castView(view, R.id.layout_study_map, "field 'layoutStudyMap'", LinearLayout.class);
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recycleStudyMap = Utils.findRequiredViewAsType(source, R.id.recycle_study_map, "field 'recycleStudyMap'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.item_tag_3, "field 'item_tag_3' and method 'onClick'");
    target.item_tag_3 = Utils.castView(view, R.id.item_tag_3, "field 'item_tag_3'", WxTextView.class);
    tag3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_tag_4, "field 'item_tag_4' and method 'onClick'");
    target.item_tag_4 = Utils.castView(view, R.id.item_tag_4, "field 'item_tag_4'", WxTextView.class);
    tag4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The dividers are bound as plain View, so they need no cast.
    target.v_divide_3 = Utils.findRequiredView(source, R.id.v_divide_3, "field 'v_divide_3'");
    target.v_divide_4 = Utils.findRequiredView(source, R.id.v_divide_4, "field 'v_divide_4'");
    // item_tag_1 and item_tag_2 have no field on the target, only a click binding, so unbind only
    // has to remove their listeners.
    view = Utils.findRequiredView(source, R.id.item_tag_1, "method 'onClick'");
    tag1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_tag_2, "method 'onClick'");
    tag2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StudyArrangeFragment target = this.target;
    // this.target is read and then nulled before any other work, so a repeated unbind fails fast
    // instead of touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to views that belong to a destroyed view
    // tree.
    target.layoutStudyPlan = null;
    target.recycleStudyPlan = null;
    target.layoutStudyCircle = null;
    target.recycleStudyCircle = null;
    target.layoutStudyMap = null;
    target.recycleStudyMap = null;
    target.swipeRefreshLayout = null;
    target.item_tag_3 = null;
    target.item_tag_4 = null;
    target.v_divide_3 = null;
    target.v_divide_4 = null;

    // The anonymous listeners capture target, so they are removed from the views before the view
    // references are dropped.
    planView.setOnClickListener(null);
    planView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    mapView.setOnClickListener(null);
    mapView = null;
    tag3View.setOnClickListener(null);
    tag3View = null;
    tag4View.setOnClickListener(null);
    tag4View = null;
    tag1View.setOnClickListener(null);
    tag1View = null;
    tag2View.setOnClickListener(null);
    tag2View = null;
  }
}
