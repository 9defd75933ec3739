/*
 * Wraps the supervise improvement list item layout, whose root is a LinearLayout, and exposes its
 * four WxTextView children as final fields. Both inflate overloads end in bind, and bind can also
 * be called on a view that is already inflated. bind looks up the IDs in a fixed order and builds
 * the binding only when all four are found, so an instance never holds a null view. Otherwise it
 * throws a NullPointerException naming the first ID it could not find.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentSuperviseImprovementListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView content;

  @NonNull
  public final WxTextView improveTimer;

  @NonNull
  public final WxTextView improvementCourseName;

  @NonNull
  public final WxTextView supervisorStatus;

  private FragmentSuperviseImprovementListItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView content, @NonNull WxTextView improveTimer,
      @NonNull WxTextView improvementCourseName, @NonNull WxTextView supervisorStatus) {
    this.rootView = rootView;
    this.content = content;
    this.improveTimer = improveTimer;
    this.improvementCourseName = improvementCourseName;
    this.supervisorStatus = supervisorStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuperviseImprovementListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater no container from which to build layout params for the
    // root, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuperviseImprovementListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is always
    // deferred to the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_supervise_improvement_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuperviseImprovementListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the ID that failed: if content is
    // found but improve_timer is absent, the exception names improve_timer.
    missingId: {
      id = R.id.content;
      WxTextView content = (WxTextView) rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.improve_timer;
      WxTextView improveTimer = (WxTextView) rootView.findViewById(id);
      if (improveTimer == null) {
        break missingId;
      }

      id = R.id.improvement_course_name;
      WxTextView improvementCourseName = (WxTextView) rootView.findViewById(id);
      if (improvementCourseName == null) {
        break missingId;
      }

      id = R.id.supervisor_status;
      WxTextView supervisorStatus = (WxTextView) rootView.findViewById(id);
      if (supervisorStatus == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast with
      // ClassCastException rather than the missing-view exception.
      return new FragmentSuperviseImprovementListItemBinding((LinearLayout) rootView, content,
          improveTimer, improvementCourseName, supervisorStatus);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the view; only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
