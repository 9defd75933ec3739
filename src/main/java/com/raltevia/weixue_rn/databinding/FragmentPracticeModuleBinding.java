/*
 * Gives typed access to the fragment_practice_module layout, a LinearLayout root holding a
 * RecyclerView with ID practice_recycle. Both inflate overloads build the view tree and end in
 * bind, the one place where the child is found or its absence becomes an exception; bind also
 * accepts a root inflated elsewhere.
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

public final class FragmentPracticeModuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView practiceRecycle;

  private FragmentPracticeModuleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView practiceRecycle) {
    this.rootView = rootView;
    this.practiceRecycle = practiceRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps root as the layout's own root rather than the parent; when
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_practice_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeModuleBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    missingId: {
      RecyclerView practiceRecycle = rootView.findViewById(R.id.practice_recycle);
      if (practiceRecycle == null) {
        id = R.id.practice_recycle;
        break missingId;
      }
      // Throws ClassCastException when the root passed in is not a LinearLayout.
      return new FragmentPracticeModuleBinding((LinearLayout) rootView, practiceRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
