/*
 * Binds the fragment_study_plan_item layout to a holder for an editLayout LinearLayout, a
 * studyStudent RecyclerView and a studyTime TextView under a LinearLayout root. inflate produces
 * the view tree, attaches it to parent only when asked, and hands it to bind. bind resolves the
 * three ids in order and throws NullPointerException naming the first missing id, so it never
 * returns a partial holder.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FragmentStudyPlanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final RecyclerView studyStudent;

  @NonNull
  public final TextView studyTime;

  private FragmentStudyPlanItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editLayout, @NonNull RecyclerView studyStudent,
      @NonNull TextView studyTime) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.studyStudent = studyStudent;
    this.studyTime = studyTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStudyPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStudyPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_study_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. When it throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStudyPlanItemBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the failing lookup. For example, if study_student is missing,
    // study_time is never looked up and the message names study_student.
    missingId: {
      id = R.id.edit_layout;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.study_student;
      RecyclerView studyStudent = rootView.findViewById(id);
      if (studyStudent == null) {
        break missingId;
      }

      id = R.id.study_time;
      TextView studyTime = rootView.findViewById(id);
      if (studyTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. With all three children found,
      // the holder is complete.
      return new FragmentStudyPlanItemBinding((LinearLayout) rootView, editLayout, studyStudent,
          studyTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
