/*
 * Binds the item_course_local_document layout, whose root is a FrameLayout, to typed fields.
 * inflate builds the tree and passes the root to bind. bind resolves six child views by ID and
 * takes layoutContainer from the root itself. It returns a binding holding them all, or throws
 * naming the first ID it cannot find.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ItemCourseLocalDocumentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView, so layoutContainer and getRoot refer to one FrameLayout.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final WxTextView tvUpload;

  @NonNull
  public final WxTextView wtvTitle;

  private ItemCourseLocalDocumentBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull FrameLayout layoutContainer, @NonNull ProgressBar progressBar,
      @NonNull TextView tvInfo, @NonNull TextView tvStatus, @NonNull WxTextView tvUpload,
      @NonNull WxTextView wtvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.layoutContainer = layoutContainer;
    this.progressBar = progressBar;
    this.tvInfo = tvInfo;
    this.tvStatus = tvStatus;
    this.tvUpload = tvUpload;
    this.wtvTitle = wtvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseLocalDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseLocalDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the root below if asked. This way bind always receives
    // the FrameLayout root, never the parent; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.item_course_local_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseLocalDocumentBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves "id" set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Not searched by ID, so the cast is its only check. A root of another type throws
      // ClassCastException here, after iv_icon has been found but before the other lookups.
      FrameLayout layoutContainer = (FrameLayout) rootView;

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      WxTextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.wtv_title;
      WxTextView wtvTitle = rootView.findViewById(id);
      if (wtvTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as layoutContainer.
      return new ItemCourseLocalDocumentBinding((FrameLayout) rootView, ivIcon, layoutContainer,
          progressBar, tvInfo, tvStatus, tvUpload, wtvTitle);
    }
    // Uses the ID assigned just before the failing lookup; for example, a missing tv_status
    // reports its name even when tv_upload and wtv_title are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
