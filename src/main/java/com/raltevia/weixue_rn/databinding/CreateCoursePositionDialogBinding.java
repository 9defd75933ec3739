/*
 * Binds the create course position dialog layout. inflate builds a LinearLayout root and passes it
 * to bind, which looks up the detail text and the name edit field in that order and stores both
 * with the root. If either id is absent, bind throws instead of returning, and the message names
 * the missing id.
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
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class CreateCoursePositionDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView createCoursePositionDialogDetail;

  @NonNull
  public final WxEditText createCoursePositionDialogName;

  private CreateCoursePositionDialogBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView createCoursePositionDialogDetail,
      @NonNull WxEditText createCoursePositionDialogName) {
    this.rootView = rootView;
    this.createCoursePositionDialogDetail = createCoursePositionDialogDetail;
    this.createCoursePositionDialogName = createCoursePositionDialogName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCoursePositionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCoursePositionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, addView attaches the
    // root, which requires a non-null parent.
    View root = inflater.inflate(R.layout.create_course_position_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCoursePositionDialogBinding bind(@NonNull View rootView) {
    // The id of the current lookup is kept so a missing view can be named in the error.
    int id;
    // The detail view is checked before the name field, so when both are missing the error names
    // create_course_position_dialog_detail.
    missingId: {
      id = R.id.create_course_position_dialog_detail;
      WxTextView createCoursePositionDialogDetail = rootView.findViewById(id);
      if (createCoursePositionDialogDetail == null) {
        break missingId;
      }

      id = R.id.create_course_position_dialog_name;
      WxEditText createCoursePositionDialogName = rootView.findViewById(id);
      if (createCoursePositionDialogName == null) {
        break missingId;
      }

      // Construction happens only after both lookups returned non-null views, and the root must be
      // a LinearLayout for the cast to succeed.
      return new CreateCoursePositionDialogBinding((LinearLayout) rootView,
          createCoursePositionDialogDetail, createCoursePositionDialogName);
    }
    // Reached only by a break; id then holds whichever of the two ids returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
