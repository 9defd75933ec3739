/*
 * Binds the course list item layout under a LinearLayout root, giving typed access to a colleague
 * count text view, the LinearLayout around it and a course status text view. inflate creates the
 * view tree, and bind checks the three IDs in turn, throwing NullPointerException for the first
 * one absent.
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

public final class FragmentCourseListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView colleagueCount;

  @NonNull
  public final LinearLayout colleagueCountLayout;

  @NonNull
  public final WxTextView courseStatus;

  private FragmentCourseListItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView colleagueCount, @NonNull LinearLayout colleagueCountLayout,
      @NonNull WxTextView courseStatus) {
    this.rootView = rootView;
    this.colleagueCount = colleagueCount;
    this.colleagueCountLayout = colleagueCountLayout;
    this.courseStatus = courseStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root is neither attached nor given
    // parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_course_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseListItemBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early skips the constructor and reaches the throw, with id naming
    // whichever of the three lookups failed first.
    missingId: {
      id = R.id.colleague_count;
      WxTextView colleagueCount = (WxTextView) rootView.findViewById(id);
      if (colleagueCount == null) {
        break missingId;
      }

      id = R.id.colleague_count_layout;
      LinearLayout colleagueCountLayout = (LinearLayout) rootView.findViewById(id);
      if (colleagueCountLayout == null) {
        break missingId;
      }

      id = R.id.course_status;
      WxTextView courseStatus = (WxTextView) rootView.findViewById(id);
      if (courseStatus == null) {
        break missingId;
      }

      return new FragmentCourseListItemBinding((LinearLayout) rootView, colleagueCount,
          colleagueCountLayout, courseStatus);
    }
    // getResourceName converts the int ID to its full resource name. For example, when only
    // course_status is missing, the message ends in id/course_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
