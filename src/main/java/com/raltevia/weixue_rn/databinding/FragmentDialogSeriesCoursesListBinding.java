/*
 * Holds typed references to the two text views of the series course list dialog layout. Either
 * inflate overload inflates R.layout.fragment_dialog_series_courses_list and passes the root to
 * bind. bind looks up cancel, then total_num, throws naming the first one absent, and otherwise
 * builds the binding.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FragmentDialogSeriesCoursesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView totalNum;

  /**
   * Private, so only bind constructs it, after both lookups succeeded.
   */
  private FragmentDialogSeriesCoursesListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView totalNum) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.totalNum = totalNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSeriesCoursesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSeriesCoursesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root that bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_dialog_series_courses_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSeriesCoursesListBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its ID.
    int id;
    // If both views are missing, cancel is reported because it is checked first; id keeps the
    // failing ID after the break.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.total_num;
      TextView totalNum = rootView.findViewById(id);
      if (totalNum == null) {
        break missingId;
      }

      return new FragmentDialogSeriesCoursesListBinding((LinearLayout) rootView, cancel, totalNum);
    }
    // The message names the view in package:type/entry form, e.g. ending in id/total_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
