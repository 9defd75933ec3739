/*
 * Connects CitySelectActivity's view fields and ensure-button handler to its layout, and undoes
 * that on unbind. The one-argument constructor looks views up under the window decor view.
 * Required lookups fail when an id is missing, and clicks reach onViewClicked through a debouncing
 * listener.
 */
package com.raltevia.weixue_rn.vp.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public class CitySelectActivity_ViewBinding implements Unbinder {
  private CitySelectActivity target;

  /**
   * Holds the ensure button so unbind can remove its click listener after the activity's field is
   * cleared.
   */
  private View view7f0901c7;

  public CitySelectActivity_ViewBinding(CitySelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CitySelectActivity_ViewBinding(final CitySelectActivity target, View source) {
    this.target = target;

    View view;
    target.fisrtRecyclerview = Utils.findRequiredViewAsType(source, R.id.province_recyclerview, "field 'fisrtRecyclerview'", RecyclerView.class);
    target.secondRecyclerview = Utils.findRequiredViewAsType(source, R.id.city_recyclerview, "field 'secondRecyclerview'", RecyclerView.class);
    target.threeRecyclerview = Utils.findRequiredViewAsType(source, R.id.dist_recyclerview, "field 'threeRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.city_ensure_button, "field 'mCityEnsureButton' and method 'onViewClicked'");
    target.mCityEnsureButton = Utils.castView(view, R.id.city_ensure_button, "field 'mCityEnsureButton'", WxButton.class);
    view7f0901c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CitySelectActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fisrtRecyclerview = null;
    target.secondRecyclerview = null;
    target.threeRecyclerview = null;
    target.mCityEnsureButton = null;

    view7f0901c7.setOnClickListener(null);
    view7f0901c7 = null;
  }
}
