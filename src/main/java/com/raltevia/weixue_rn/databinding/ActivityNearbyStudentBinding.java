/*
 * Holds typed references to the views of the nearby-student screen: a map, a nearby-users view, a
 * permission view and their containers. Both inflate methods build the layout and end in bind, and
 * a caller can also pass an already inflated root to bind directly. bind looks up five required
 * views by id and throws if any is absent, so a returned instance has every field non-null.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps2d.MapView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.map.NearbyUserView;
import com.raltevia.weixue_rn.wxui.no_permission.NoPermissionView;

public final class ActivityNearbyStudentBinding implements ViewBinding {
  /**
   * The same object bind received and searched; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final MapView map;

  @NonNull
  public final NearbyUserView viewNearby;

  @NonNull
  public final NoPermissionView viewPermission;

  private ActivityNearbyStudentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout llContent, @NonNull LinearLayout llPermission, @NonNull MapView map,
      @NonNull NearbyUserView viewNearby, @NonNull NoPermissionView viewPermission) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.llPermission = llPermission;
    this.map = map;
    this.viewNearby = viewNearby;
    this.viewPermission = viewPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters because the inflater is told not to attach;
   * attaching happens separately, so attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityNearbyStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nearby_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyStudentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break leaves the id of the first missing view for the
    // message below; for example, if ll_content is found but ll_permission is not, map and later
    // lookups never run.
    missingId: {
      id = R.id.ll_content;
      FrameLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      LinearLayout llPermission = rootView.findViewById(id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.view_nearby;
      NearbyUserView viewNearby = rootView.findViewById(id);
      if (viewNearby == null) {
        break missingId;
      }

      id = R.id.view_permission;
      NoPermissionView viewPermission = rootView.findViewById(id);
      if (viewPermission == null) {
        break missingId;
      }

      // A root whose top view is not a LinearLayout throws ClassCastException here.
      return new ActivityNearbyStudentBinding((LinearLayout) rootView, llContent, llPermission, map,
          viewNearby, viewPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
