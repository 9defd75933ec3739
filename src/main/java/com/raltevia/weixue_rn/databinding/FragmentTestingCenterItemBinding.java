/*
 * Binds the testing center list item layout: a LinearLayout root holding a WxImageView, a nested
 * LinearLayout, two WxTextView views, a plain divider View and three TextView views. Both inflate
 * overloads hand the inflated root to bind. bind performs eight lookups in a fixed order and calls
 * the private constructor only when all of them succeed. Otherwise it throws a
 * NullPointerException naming the first ID that was missing.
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

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentTestingCenterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final LinearLayout courseLayout;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final WxTextView goExam;

  /**
   * Typed as plain View, so bind accepts any view class under line_view without a cast.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final TextView testName;

  @NonNull
  public final TextView testScore;

  @NonNull
  public final TextView testStatus;

  private FragmentTestingCenterItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxImageView courseImage, @NonNull LinearLayout courseLayout,
      @NonNull WxTextView courseName, @NonNull WxTextView goExam, @NonNull View lineView,
      @NonNull TextView testName, @NonNull TextView testScore, @NonNull TextView testStatus) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseLayout = courseLayout;
    this.courseName = courseName;
    this.goExam = goExam;
    this.lineView = lineView;
    this.testName = testName;
    this.testScore = testScore;
    this.testStatus = testStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTestingCenterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller receives a detached root with no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTestingCenterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; it only decides whether the root is added to
    // parent below, so true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.fragment_testing_center_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTestingCenterItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom with id updated first; the first null jumps past the return to the
    // throw, so if both course_name and test_score are absent, only course_name is reported.
    missingId: {
      id = R.id.course_image;
      WxImageView courseImage = (WxImageView) rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_layout;
      LinearLayout courseLayout = (LinearLayout) rootView.findViewById(id);
      if (courseLayout == null) {
        break missingId;
      }

      id = R.id.course_name;
      WxTextView courseName = (WxTextView) rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.go_exam;
      WxTextView goExam = (WxTextView) rootView.findViewById(id);
      if (goExam == null) {
        break missingId;
      }

      id = R.id.line_view;
      // No cast is needed because the field type is View itself.
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.test_name;
      TextView testName = (TextView) rootView.findViewById(id);
      if (testName == null) {
        break missingId;
      }

      id = R.id.test_score;
      TextView testScore = (TextView) rootView.findViewById(id);
      if (testScore == null) {
        break missingId;
      }

      id = R.id.test_status;
      TextView testStatus = (TextView) rootView.findViewById(id);
      if (testStatus == null) {
        break missingId;
      }

      // Building the binding only after all eight lookups succeed keeps every field non-null; the
      // root must also be a LinearLayout or this cast fails.
      return new FragmentTestingCenterItemBinding((LinearLayout) rootView, courseImage, courseLayout,
          courseName, goExam, lineView, testName, testScore, testStatus);
    }
    // The integer ID is turned into its resource name for the message before the exception is
    // thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
