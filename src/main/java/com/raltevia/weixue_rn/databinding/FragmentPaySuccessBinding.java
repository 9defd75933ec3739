/*
 * Binds the fragment_pay_success layout: a LinearLayout root and five WxTextView children covering
 * the course record, the course title, a go-to-class control, and start and end times. inflate
 * optionally attaches the view to a parent and then defers to bind. bind finds the five children
 * by id in declaration order and constructs the binding only when all five exist. It throws with
 * the name of the first id it could not find.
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

public final class FragmentPaySuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All five children are WxTextView. A view with one of these ids but another class makes
   * findViewById throw ClassCastException rather than return null.
   */
  @NonNull
  public final WxTextView courseRecord;

  @NonNull
  public final WxTextView courseTitle;

  @NonNull
  public final WxTextView goToClass;

  @NonNull
  public final WxTextView timeEnd;

  @NonNull
  public final WxTextView timeStart;

  private FragmentPaySuccessBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView courseRecord, @NonNull WxTextView courseTitle,
      @NonNull WxTextView goToClass, @NonNull WxTextView timeEnd, @NonNull WxTextView timeStart) {
    this.rootView = rootView;
    this.courseRecord = courseRecord;
    this.courseTitle = courseTitle;
    this.goToClass = goToClass;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the view detached so the parent only supplies layout params.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_pay_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaySuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run course_record, course_title, go_to_class, time_end, time_start. With time_end
    // and time_start both absent, the message names time_end.
    missingId: {
      id = R.id.course_record;
      WxTextView courseRecord = rootView.findViewById(id);
      if (courseRecord == null) {
        break missingId;
      }

      id = R.id.course_title;
      WxTextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.go_to_class;
      WxTextView goToClass = rootView.findViewById(id);
      if (goToClass == null) {
        break missingId;
      }

      id = R.id.time_end;
      WxTextView timeEnd = rootView.findViewById(id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_start;
      WxTextView timeStart = rootView.findViewById(id);
      if (timeStart == null) {
        break missingId;
      }

      // The LinearLayout cast happens after every child is found, so a root of the wrong type
      // surfaces as ClassCastException, not as a missing-view error.
      return new FragmentPaySuccessBinding((LinearLayout) rootView, courseRecord, courseTitle,
          goToClass, timeEnd, timeStart);
    }
    // getResourceName maps the id to its package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
