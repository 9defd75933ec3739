/*
 * Binds ZoomableActivity's fields to views found under a root view: the pager, the index text and
 * the bottom bar are looked up and assigned, and the save-image view gets a debounced click
 * listener that forwards to the activity's onClick. unbind undoes all of this, and calling it a
 * second time throws.
 */
package com.raltevia.weixue_rn.vp.common.showbigimage;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;

public class ZoomableActivity_ViewBinding implements Unbinder {
  private ZoomableActivity target;

  /**
   * Kept only so unbind can detach the save-image click listener and drop the reference.
   */
  private View view7f090a78;

  public ZoomableActivity_ViewBinding(ZoomableActivity target) {
    // Without an explicit root, lookups run against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ZoomableActivity_ViewBinding(final ZoomableActivity target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mZoomableIndex = Utils.findRequiredViewAsType(source, R.id.zoomable_index, "field 'mZoomableIndex'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.save_image, "method 'onClick'");
    view7f090a78 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ZoomableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail fast instead of nulling fields twice.
    this.target = null;

    target.mViewPager = null;
    target.mZoomableIndex = null;
    target.llBottom = null;

    view7f090a78.setOnClickListener(null);
    view7f090a78 = null;
  }
}
