/*
 * Binds the activity_select_document_item layout, a LinearLayout root holding a WxCheckBox, an
 * ImageView and four TextViews, to a holder with final fields. inflate creates the tree and calls
 * bind, which resolves six child ids in order and takes the root itself as itemLayout, so
 * itemLayout and getRoot() return the same object. The holder is built only when every lookup
 * succeeded.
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
import com.raltevia.weixue_rn.wxui.WxCheckBox;

public final class ActivitySelectDocumentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxCheckBox checkBox;

  @NonNull
  public final TextView createdAtTime;

  @NonNull
  public final TextView documentSize;

  @NonNull
  public final TextView documentTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView videoStatus;

  @NonNull
  public final TextView videoToRecord;

  private ActivitySelectDocumentItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxCheckBox checkBox, @NonNull TextView createdAtTime,
      @NonNull TextView documentSize, @NonNull TextView documentTitle, @NonNull ImageView icon,
      @NonNull LinearLayout itemLayout, @NonNull TextView videoStatus,
      @NonNull TextView videoToRecord) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.createdAtTime = createdAtTime;
    this.documentSize = documentSize;
    this.documentTitle = documentTitle;
    this.icon = icon;
    this.itemLayout = itemLayout;
    this.videoStatus = videoStatus;
    this.videoToRecord = videoToRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; addView below does the attaching so bind gets
    // the item's LinearLayout root.
    View root = inflater.inflate(R.layout.activity_select_document_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDocumentItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each failed check breaks out with id set to that lookup; for example, with document_size
    // absent, check_box and created_at_time have been found and id holds R.id.document_size.
    missingId: {
      id = R.id.check_box;
      WxCheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.created_at_time;
      TextView createdAtTime = rootView.findViewById(id);
      if (createdAtTime == null) {
        break missingId;
      }

      id = R.id.document_size;
      TextView documentSize = rootView.findViewById(id);
      if (documentSize == null) {
        break missingId;
      }

      id = R.id.document_title;
      TextView documentTitle = rootView.findViewById(id);
      if (documentTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // No findViewById is needed here: the cast of the root cannot yield null, and if the root is
      // not a LinearLayout it throws ClassCastException before video_status and video_to_record
      // are checked.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.video_status;
      TextView videoStatus = rootView.findViewById(id);
      if (videoStatus == null) {
        break missingId;
      }

      id = R.id.video_to_record;
      TextView videoToRecord = rootView.findViewById(id);
      if (videoToRecord == null) {
        break missingId;
      }

      // rootView is cast again here for the root field; both casts give the same object as
      // itemLayout.
      return new ActivitySelectDocumentItemBinding((LinearLayout) rootView, checkBox, createdAtTime,
          documentSize, documentTitle, icon, itemLayout, videoStatus, videoToRecord);
    }
    // Reached only after a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
