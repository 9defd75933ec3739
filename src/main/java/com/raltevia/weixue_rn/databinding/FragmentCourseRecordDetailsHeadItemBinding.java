/*
 * Holds typed references to the three text views of a course record detail header row layout.
 * Either inflate overload inflates R.layout.fragment_course_record_details_head_item and passes
 * the root to bind. bind finds full_name, mobile and status in that order and throws naming the
 * first one absent; otherwise it returns a binding whose fields are all non-null.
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

public final class FragmentCourseRecordDetailsHeadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView fullName;

  @NonNull
  public final WxTextView mobile;

  @NonNull
  public final WxTextView status;

  /**
   * Private, so bind is the only caller and has already null-checked every argument.
   */
  private FragmentCourseRecordDetailsHeadItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView fullName, @NonNull WxTextView mobile, @NonNull WxTextView status) {
    this.rootView = rootView;
    this.fullName = fullName;
    this.mobile = mobile;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseRecordDetailsHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseRecordDetailsHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root, which bind casts to LinearLayout;
    // attaching is done afterwards if asked.
    View root = inflater.inflate(R.layout.fragment_course_record_details_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseRecordDetailsHeadItemBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its ID.
    int id;
    // A break leaves id at the ID that was not found; with both mobile and status missing, mobile
    // is reported.
    missingId: {
      id = R.id.full_name;
      WxTextView fullName = rootView.findViewById(id);
      if (fullName == null) {
        break missingId;
      }

      id = R.id.mobile;
      WxTextView mobile = rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.status;
      WxTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      return new FragmentCourseRecordDetailsHeadItemBinding((LinearLayout) rootView, fullName,
          mobile, status);
    }
    // Produces the package:type/entry name, e.g. a message ending in id/status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
