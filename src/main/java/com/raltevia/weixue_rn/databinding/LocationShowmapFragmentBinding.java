/*
 * Binds the location_showmap_fragment layout: a LinearLayout root holding a LinearLayout found by
 * guide_Ll and an AMap 2D MapView found by mapView. Both inflate overloads end in bind, which
 * resolves the two children and then calls the private constructor. A binding therefore holds both
 * views or is never made.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.raltevia.weixue_rn.R;

public final class LocationShowmapFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout guideLl;

  @NonNull
  public final MapView mapView;

  private LocationShowmapFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout guideLl, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.guideLl = guideLl;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationShowmapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationShowmapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the parent only supplies layout params. With a true flag, the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.location_showmap_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationShowmapFragmentBinding bind(@NonNull View rootView) {
    // Returns the binding, or throws naming the first required view that is missing.
    int id;
    // guide_Ll is checked before mapView, so when both are missing the message names guide_Ll.
    missingId: {
      LinearLayout guideLl = rootView.findViewById(R.id.guide_Ll);
      if (guideLl == null) {
        id = R.id.guide_Ll;
        break missingId;
      }
      MapView mapView = rootView.findViewById(R.id.mapView);
      if (mapView == null) {
        id = R.id.mapView;
        break missingId;
      }
      // Unchecked cast: a root that is not a LinearLayout throws ClassCastException.
      return new LocationShowmapFragmentBinding((LinearLayout) rootView, guideLl, mapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
