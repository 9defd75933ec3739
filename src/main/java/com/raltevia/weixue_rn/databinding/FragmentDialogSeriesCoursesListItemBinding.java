/*
 * Wraps one course row of a dialog list so its views can be used without repeated lookups. Either
 * inflate overload loads the layout detached, optionally adds it to the given parent, and passes
 * the root to bind. bind finds the course name text and the status icon and stops with an
 * exception naming the first one it cannot find. The root LinearLayout is exposed both by getRoot
 * and as courseLayout, so both refer to the same view object.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentDialogSeriesCoursesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final ImageView statusIcon;

  private FragmentDialogSeriesCoursesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseLayout, @NonNull WxTextView courseName,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.courseLayout = courseLayout;
    this.courseName = courseName;
    this.statusIcon = statusIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSeriesCoursesListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from any container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSeriesCoursesListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params suit that container; attaching is done
    // separately so that the inflater returns this layout's top view rather than the parent.
    View root = inflater.inflate(R.layout.fragment_dialog_series_courses_list_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSeriesCoursesListItemBinding bind(@NonNull View rootView) {
    // id always holds the ID being looked up, so leaving the block early reports exactly the view
    // that was not found.
    int id;
    missingId: {
      // The root itself serves as the course layout, so no lookup is needed; the cast throws
      // ClassCastException if the top view is not a LinearLayout.
      LinearLayout courseLayout = (LinearLayout) rootView;

      id = R.id.course_name;
      WxTextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      return new FragmentDialogSeriesCoursesListItemBinding((LinearLayout) rootView, courseLayout,
          courseName, statusIcon);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/status_icon
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
