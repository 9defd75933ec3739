/*
 * Wraps a layout whose only bound view is its LinearLayout root, which getRoot returns. inflate
 * loads it detached, attaches it to the parent when asked and calls bind. Because there are no
 * child IDs to check, bind only rejects a null view and casts it.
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

public final class FragmentEmployeeLearningRankingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentEmployeeLearningRankingListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmployeeLearningRankingListBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmployeeLearningRankingListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root.
    View root = inflater.inflate(R.layout.fragment_employee_learning_ranking_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmployeeLearningRankingListBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource name to report, so a null root is rejected with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the top view is not a LinearLayout.
    return new FragmentEmployeeLearningRankingListBinding((LinearLayout) rootView);
  }
}
