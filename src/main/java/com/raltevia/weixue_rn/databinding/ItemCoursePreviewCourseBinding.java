/*
 * Binds the item_course_preview_course layout to typed fields: a WxTextView title and a TextView
 * tvPercent under a LinearLayout root. inflate builds the tree and calls bind, which looks up both
 * views by ID. It returns the binding, or throws naming the first one missing.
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

public final class ItemCoursePreviewCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView courseTitle;

  @NonNull
  public final TextView tvPercent;

  private ItemCoursePreviewCourseBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView courseTitle, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.courseTitle = courseTitle;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePreviewCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row detached and without parent layout params; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePreviewCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root that bind casts, and adds
    // it to parent only if asked. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_course_preview_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePreviewCourseBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves "id" set to the first view that is missing.
    int id;
    // Looks up course_title before tv_percent, so when both are missing only course_title is
    // reported.
    missingId: {
      id = R.id.course_title;
      WxTextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = rootView.findViewById(id);
      if (tvPercent == null) {
        break missingId;
      }

      // The cast runs after both lookups succeed. A non-LinearLayout root throws
      // ClassCastException here rather than the missing-view exception.
      return new ItemCoursePreviewCourseBinding((LinearLayout) rootView, courseTitle, tvPercent);
    }
    // Converts the last assigned ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
