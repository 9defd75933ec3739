/*
 * Gives typed access to the fragment_projection_screen layout: a NestedScrollView root holding a
 * search-hint LinearLayout, a devices RecyclerView and a result-hint TextView. The inflate
 * overloads create the tree and pass it to bind, which looks up the three children in a fixed
 * order and either builds the binding or throws for the first one absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FragmentProjectionScreenBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutSearchHint;

  @NonNull
  public final RecyclerView recycleDevices;

  @NonNull
  public final TextView tvResultHint;

  private FragmentProjectionScreenBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutSearchHint, @NonNull RecyclerView recycleDevices,
      @NonNull TextView tvResultHint) {
    this.rootView = rootView;
    this.layoutSearchHint = layoutSearchHint;
    this.recycleDevices = recycleDevices;
    this.tvResultHint = tvResultHint;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProjectionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the layout root itself; a non-null parent still
    // supplies that root's layout params.
    View root = inflater.inflate(R.layout.fragment_projection_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectionScreenBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // A break skips the return and lands on the throw with id set; for example, if only
    // recycle_devices is absent, the first check passes, the second sets id and breaks, and
    // tv_result_hint is never searched.
    missingId: {
      LinearLayout layoutSearchHint = rootView.findViewById(R.id.layout_search_hint);
      if (layoutSearchHint == null) {
        id = R.id.layout_search_hint;
        break missingId;
      }
      RecyclerView recycleDevices = rootView.findViewById(R.id.recycle_devices);
      if (recycleDevices == null) {
        id = R.id.recycle_devices;
        break missingId;
      }
      TextView tvResultHint = rootView.findViewById(R.id.tv_result_hint);
      if (tvResultHint == null) {
        id = R.id.tv_result_hint;
        break missingId;
      }
      return new FragmentProjectionScreenBinding((NestedScrollView) rootView, layoutSearchHint,
          recycleDevices, tvResultHint);
    }
    // getResourceName yields the package:type/entry form, so in that case the message ends in
    // id/recycle_devices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
