/*
 * Binds the recyclerview_nocontain_hastitle_normal layout: a LinearLayout root plus the list view
 * with id wxrecyclerview. inflate builds the layout and forwards to bind; bind looks the list up
 * once and fails with a named id if it is absent.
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

public final class RecyclerviewNocontainHastitleNormalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the plain RecyclerView, so any RecyclerView subclass placed under this id in the
   * layout binds without a cast error, though callers see only the base type.
   */
  @NonNull
  public final RecyclerView wxrecyclerview;

  private RecyclerviewNocontainHastitleNormalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView wxrecyclerview) {
    this.rootView = rootView;
    this.wxrecyclerview = wxrecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewNocontainHastitleNormalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewNocontainHastitleNormalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching; addView on a null parent would throw
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_nocontain_hastitle_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewNocontainHastitleNormalBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.wxrecyclerview;
      RecyclerView wxrecyclerview = rootView.findViewById(id);
      if (wxrecyclerview == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a LinearLayout.
      return new RecyclerviewNocontainHastitleNormalBinding((LinearLayout) rootView,
          wxrecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
