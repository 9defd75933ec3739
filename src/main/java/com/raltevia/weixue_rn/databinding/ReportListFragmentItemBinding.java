/*
 * Binds the layout R.layout.report_list_fragment_item and exposes only its LinearLayout root, with
 * no child views. inflate passes the inflated root to bind, which null-checks it and wraps it
 * through the private constructor.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

/**
 * A per-layout-file ViewBinding class containing direct access to all member
 * {@link View} instances, eliminating the need to use
 * {@code findViewById}.
 */
public final class ReportListFragmentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ReportListFragmentItemBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportListFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportListFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_list_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportListFragmentItemBinding bind(@NonNull View rootView) {
    // With no named children there is no findViewById call to fail, and casting null succeeds, so
    // this check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws ClassCastException here.
    return new ReportListFragmentItemBinding((LinearLayout) rootView);
  }
}
