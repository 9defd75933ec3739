/*
 * Holds the views of the item_course_remote_document layout in typed final fields so callers can
 * reach them without repeated lookups. Callers either use an inflate overload, which builds the
 * view tree and hands its root to bind, or call bind directly on a tree they already hold. bind
 * looks up five child views by id in a fixed order and checks each for null before calling the
 * private constructor, so every instance holds only non-null views. If a lookup fails, no binding
 * is built and a NullPointerException naming that id is thrown.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemCourseRemoteDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layoutContainer;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfo2;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final WxTextView wtvTitle;

  private ItemCourseRemoteDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout layoutContainer,
      @NonNull TextView tvClassify, @NonNull TextView tvInfo, @NonNull TextView tvInfo2,
      @NonNull TextView tvStatus, @NonNull WxTextView wtvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutContainer = layoutContainer;
    this.tvClassify = tvClassify;
    this.tvInfo = tvInfo;
    this.tvInfo2 = tvInfo2;
    this.tvStatus = tvStatus;
    this.wtvTitle = wtvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseRemoteDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and the root's layout_ attributes have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseRemoteDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent only supplies layout parameters and bind
    // receives the item's own root, not the parent; when attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_course_remote_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseRemoteDocumentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = (ImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // This is a plain cast with no null check, so a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view exception.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      // If both tv_classify and tv_info are absent, id still holds R.id.tv_classify when the break
      // runs, so the message names only tv_classify.
      id = R.id.tv_classify;
      TextView tvClassify = (TextView) rootView.findViewById(id);
      if (tvClassify == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_info2;
      TextView tvInfo2 = (TextView) rootView.findViewById(id);
      if (tvInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.wtv_title;
      WxTextView wtvTitle = (WxTextView) rootView.findViewById(id);
      if (wtvTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so the constructor never receives null.
      return new ItemCourseRemoteDocumentBinding((LinearLayout) rootView, ivIcon, layoutContainer,
          tvClassify, tvInfo, tvInfo2, tvStatus, wtvTitle);
    }
    // getResourceName gives the full form, such as "com.raltevia.weixue_rn:id/tv_info".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
