/*
 * Binds a header layout that holds a single RecyclerView under a LinearLayout root. inflate builds
 * the tree from the layout resource and hands its root to bind, which returns the instance or
 * throws if the rv_depart child is missing.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class HeadAddDepartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDepart;

  private HeadAddDepartBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvDepart) {
    this.rootView = rootView;
    this.rvDepart = rvDepart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadAddDepartBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params supplied by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadAddDepartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.head_add_depart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadAddDepartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_depart;
      // With only one required child, a missing view can only be rv_depart, which is the ID the
      // error path then names.
      RecyclerView rvDepart = rootView.findViewById(id);
      if (rvDepart == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HeadAddDepartBinding((LinearLayout) rootView, rvDepart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
