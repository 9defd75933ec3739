/*
 * Binds the fragment_series_courses_list_item layout, whose LinearLayout root serves as
 * itemLayout. The root holds button layout, start learning and direct room containers, plus course
 * name, number, progress, start and end time text views. Both inflate overloads end in bind, which
 * checks each child in turn. bind then either builds the binding with every field filled or
 * throws, naming the first missing id. The fields are final and set only in the private
 * constructor, and bind is the only caller of that constructor.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentSeriesCoursesListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final LinearLayout directRoom;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView progress;

  @NonNull
  public final LinearLayout startLearning;

  @NonNull
  public final TextView startTime;

  private FragmentSeriesCoursesListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull WxTextView courseName,
      @NonNull LinearLayout directRoom, @NonNull TextView endTime,
      @NonNull LinearLayout itemLayout, @NonNull TextView number, @NonNull TextView progress,
      @NonNull LinearLayout startLearning, @NonNull TextView startTime) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.courseName = courseName;
    this.directRoom = directRoom;
    this.endTime = endTime;
    this.itemLayout = itemLayout;
    this.number = number;
    this.progress = progress;
    this.startLearning = startLearning;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeriesCoursesListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeriesCoursesListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only shapes the root's layout parameters; attaching is done
    // separately by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_series_courses_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeriesCoursesListItemBinding bind(@NonNull View rootView) {
    // Every break follows an assignment to id, so the message at the end always names the lookup
    // that returned null.
    int id;
    missingId: {
      id = R.id.button_layout;
      // If the view with this id exists but is not a LinearLayout, the assignment throws
      // ClassCastException, not the missing-view error.
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.course_name;
      WxTextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.direct_room;
      LinearLayout directRoom = rootView.findViewById(id);
      if (directRoom == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      // The root layout doubles as the item layout
      LinearLayout itemLayout = (LinearLayout) rootView;

      // id still equals R.id.end_time at this point because itemLayout needed no lookup; this
      // assignment moves it on before any further failure can happen.
      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start_learning;
      LinearLayout startLearning = rootView.findViewById(id);
      if (startLearning == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      // All eight lookups have succeeded; the root reaches the constructor twice, once as rootView
      // and once as itemLayout.
      return new FragmentSeriesCoursesListItemBinding((LinearLayout) rootView, buttonLayout,
          courseName, directRoom, endTime, itemLayout, number, progress, startLearning, startTime);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException instead
    // of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
