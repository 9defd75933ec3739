/*
 * Binds one item of an exercise classification list: a NormalCourseView plus practice title and
 * status texts under a LinearLayout root. inflate loads the item detached, attaches it on request
 * and hands it to bind. bind finds the three children in a fixed order and throws, naming the
 * first missing ID, before any binding object is created.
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
import com.raltevia.weixue_rn.vp.common.NormalCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentExerciseClassificationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalCourseView normalCourseView;

  @NonNull
  public final WxTextView practiceStatus;

  @NonNull
  public final WxTextView practiceTitle;

  private FragmentExerciseClassificationItemBinding(@NonNull LinearLayout rootView,
      @NonNull NormalCourseView normalCourseView, @NonNull WxTextView practiceStatus,
      @NonNull WxTextView practiceTitle) {
    this.rootView = rootView;
    this.normalCourseView = normalCourseView;
    this.practiceStatus = practiceStatus;
    this.practiceTitle = practiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseClassificationItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Gives a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseClassificationItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes only the layout params; attaching happens below, so the item root is
    // returned.
    View root = inflater.inflate(R.layout.fragment_exercise_classification_item, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseClassificationItemBinding bind(@NonNull View rootView) {
    // id records the view being looked up so the exception can name it after a break.
    int id;
    missingId: {
      id = R.id.normal_course_view;
      // The view for normal_course_view must be a NormalCourseView or one of its subtypes.
      NormalCourseView normalCourseView = rootView.findViewById(id);
      if (normalCourseView == null) {
        break missingId;
      }

      id = R.id.practice_status;
      WxTextView practiceStatus = rootView.findViewById(id);
      if (practiceStatus == null) {
        break missingId;
      }

      id = R.id.practice_title;
      WxTextView practiceTitle = rootView.findViewById(id);
      if (practiceTitle == null) {
        break missingId;
      }

      // All three children were found; the root cast throws ClassCastException if the item's top
      // view is not a LinearLayout.
      return new FragmentExerciseClassificationItemBinding((LinearLayout) rootView,
          normalCourseView, practiceStatus, practiceTitle);
    }
    // The resource name, such as package:id/practice_status, makes the missing view easy to find
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
