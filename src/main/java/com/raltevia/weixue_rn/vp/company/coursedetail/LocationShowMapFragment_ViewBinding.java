/*
 * Links the fragment's mapView and guideLl fields to views in the inflated layout, failing if
 * either view is missing. Clicks on the guide row reach click() through a debouncing listener, and
 * unbind clears the fields and removes that listener.
 */
package com.raltevia.weixue_rn.vp.company.coursedetail;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.raltevia.weixue_rn.R;

public class LocationShowMapFragment_ViewBinding implements Unbinder {
  private LocationShowMapFragment target;

  /**
   * The guide row view is kept so unbind can detach its click listener.
   */
  private View view2131297436;

  public LocationShowMapFragment_ViewBinding(final LocationShowMapFragment target,
      View source) {
    this.target = target;

    View view;
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    view = Utils.findRequiredView(source, R.id.guide_Ll, "field 'guideLl' and method 'click'");
    target.guideLl = Utils.castView(view, R.id.guide_Ll, "field 'guideLl'", LinearLayout.class);
    view2131297436 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.click(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LocationShowMapFragment target = this.target;
    // Unbinding works once only; a second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapView = null;
    target.guideLl = null;

    view2131297436.setOnClickListener(null);
    view2131297436 = null;
  }
}
