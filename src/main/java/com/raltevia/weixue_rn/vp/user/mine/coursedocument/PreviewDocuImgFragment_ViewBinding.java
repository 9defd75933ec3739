/*
 * ButterKnife binding that finds the pager, page counter and bottom bar of PreviewDocuImgFragment
 * in the inflated view and clears them again on unbind.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursedocument;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.ui.VerticalViewPager;

public class PreviewDocuImgFragment_ViewBinding implements Unbinder {
  private PreviewDocuImgFragment target;

  @UiThread
  public PreviewDocuImgFragment_ViewBinding(PreviewDocuImgFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or wrong view type throws instead of leaving a null
    // field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", VerticalViewPager.class);
    target.mZoomableIndex = Utils.findRequiredViewAsType(source, R.id.zoomable_index, "field 'mZoomableIndex'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewDocuImgFragment target = this.target;
    // A second unbind throws, since the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mZoomableIndex = null;
    target.llBottom = null;
  }
}
