/*
 * Wraps a ConstraintLayout row that exposes no child views. bind only checks the root for null and
 * casts it, so no ID lookup can fail here.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class ItemPointRankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemPointRankBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. The explicit addView below attaches
    // the row when attachToParent asks for it.
    View root = inflater.inflate(R.layout.item_point_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointRankBinding bind(@NonNull View rootView) {
    // The non-null annotation is not enforced at runtime, so this explicit check gives a null root
    // an exception named after the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new ItemPointRankBinding((ConstraintLayout) rootView);
  }
}
