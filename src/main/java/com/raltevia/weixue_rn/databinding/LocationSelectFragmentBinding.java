/*
 * Binds the location_select_fragment layout: a LinearLayout root holding an address TextView, a
 * RecyclerView list, an AMap 2D MapView and a WxEditText search box. inflate creates the tree from
 * the layout resource and passes it to bind. bind resolves the four children in field order and
 * builds the binding only when all are present. The class holds references and calls no methods on
 * them, so any setup of the MapView or list is left to the code that uses the binding.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxEditText;

public final class LocationSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView locationShowmapFragmentAddress;

  @NonNull
  public final RecyclerView locationShowmapFragmentList;

  /**
   * This is com.amap.api.maps2d.MapView. A view of another class under this id makes bind throw
   * ClassCastException rather than report a missing view.
   */
  @NonNull
  public final MapView locationShowmapFragmentMapView;

  @NonNull
  public final WxEditText locationShowmapFragmentSearch;

  private LocationSelectFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView locationShowmapFragmentAddress,
      @NonNull RecyclerView locationShowmapFragmentList,
      @NonNull MapView locationShowmapFragmentMapView,
      @NonNull WxEditText locationShowmapFragmentSearch) {
    this.rootView = rootView;
    this.locationShowmapFragmentAddress = locationShowmapFragmentAddress;
    this.locationShowmapFragmentList = locationShowmapFragmentList;
    this.locationShowmapFragmentMapView = locationShowmapFragmentMapView;
    this.locationShowmapFragmentSearch = locationShowmapFragmentSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false at inflation so that only the parent's layout params are used. The addView
    // below then attaches the view, which requires a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.location_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationSelectFragmentBinding bind(@NonNull View rootView) {
    // Returns the binding, or throws naming the first required view that is missing.
    int id;
    // The first null ends the chain. For example, if the list and the search box are both missing,
    // the message names location_showmap_fragment_list.
    missingId: {
      TextView locationShowmapFragmentAddress = rootView.findViewById(R.id.location_showmap_fragment_address);
      if (locationShowmapFragmentAddress == null) {
        id = R.id.location_showmap_fragment_address;
        break missingId;
      }
      RecyclerView locationShowmapFragmentList = rootView.findViewById(R.id.location_showmap_fragment_list);
      if (locationShowmapFragmentList == null) {
        id = R.id.location_showmap_fragment_list;
        break missingId;
      }
      MapView locationShowmapFragmentMapView = rootView.findViewById(R.id.location_showmap_fragment_mapView);
      if (locationShowmapFragmentMapView == null) {
        id = R.id.location_showmap_fragment_mapView;
        break missingId;
      }
      WxEditText locationShowmapFragmentSearch = rootView.findViewById(R.id.location_showmap_fragment_search);
      if (locationShowmapFragmentSearch == null) {
        id = R.id.location_showmap_fragment_search;
        break missingId;
      }
      // The root is cast to LinearLayout without a check, so a root of another type throws
      // ClassCastException here.
      return new LocationSelectFragmentBinding((LinearLayout) rootView,
          locationShowmapFragmentAddress, locationShowmapFragmentList, locationShowmapFragmentMapView,
          locationShowmapFragmentSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
