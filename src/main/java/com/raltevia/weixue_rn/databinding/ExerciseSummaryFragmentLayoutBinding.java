/*
 * Binds the exercise summary fragment layout from R.layout.exercise_summary_fragment_layout.
 * inflate builds the tree and bind fetches the single WxButton by ID, keeping it with the
 * FrameLayout root so the fragment can handle its click and return the root as its view.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;

public final class ExerciseSummaryFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxButton ensureButton;

  private ExerciseSummaryFragmentLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull WxButton ensureButton) {
    this.rootView = rootView;
    this.ensureButton = ensureButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExerciseSummaryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root. A fragment would normally use the overload that takes its
    // container with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExerciseSummaryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the container gives the root correct layout params without attaching it.
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.exercise_summary_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExerciseSummaryFragmentLayoutBinding bind(@NonNull View rootView) {
    // With one required view, id is set once, and a missing ensure_button ends in a
    // NullPointerException that names it.
    int id;
    missingId: {
      id = R.id.ensure_button;
      WxButton ensureButton = rootView.findViewById(id);
      if (ensureButton == null) {
        break missingId;
      }

      return new ExerciseSummaryFragmentLayoutBinding((FrameLayout) rootView, ensureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
