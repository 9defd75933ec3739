/*
 * Binds the item_course_preview_tool layout to typed fields: a WxTextView title and an ImageView
 * icon under a LinearLayout root. inflate builds the tree and passes the root to bind, which looks
 * up both views by ID. It returns the binding or throws naming the first missing view.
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

public final class ItemCoursePreviewToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView courseTitle;

  @NonNull
  public final ImageView ivIcon;

  private ItemCoursePreviewToolBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView courseTitle, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.courseTitle = courseTitle;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoursePreviewToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoursePreviewToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches below when requested, so bind gets the layout root
    // rather than the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_course_preview_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoursePreviewToolBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves "id" set to the first view that is missing.
    int id;
    // Looks up course_title first and iv_icon second; the first null result skips the remaining
    // check and the return.
    missingId: {
      id = R.id.course_title;
      WxTextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of another type throws
      // ClassCastException here.
      return new ItemCoursePreviewToolBinding((LinearLayout) rootView, courseTitle, ivIcon);
    }
    // For example, with course_title present and iv_icon absent, id holds R.id.iv_icon, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
