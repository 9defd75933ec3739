/*
 * Binds the online_student_item layout, a LinearLayout root with a delete ImageView and three
 * WxTextViews for name, progress and the tel entry. The two inflate methods inflate the layout and
 * forward its root to bind. bind checks the four children in declaration order and throws at the
 * first missing one, so any instance it returns has every reference non-null.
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

public final class OnlineStudentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final WxTextView onlineStudentItemName;

  @NonNull
  public final WxTextView onlineStudentItemProgress;

  @NonNull
  public final WxTextView onlineStudentItemTel;

  private OnlineStudentItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull WxTextView onlineStudentItemName,
      @NonNull WxTextView onlineStudentItemProgress, @NonNull WxTextView onlineStudentItemTel) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.onlineStudentItemName = onlineStudentItemName;
    this.onlineStudentItemProgress = onlineStudentItemProgress;
    this.onlineStudentItemTel = onlineStudentItemTel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineStudentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineStudentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using false here makes inflate return the item root itself; parent only supplies layout
    // params until it is added below.
    View root = inflater.inflate(R.layout.online_student_item, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineStudentItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // iv_delete is checked first, so a layout missing both iv_delete and online_student_item_tel
    // reports only iv_delete.
    missingId: {
      id = R.id.iv_delete;
      // A view with this ID that is not an ImageView makes the cast throw ClassCastException.
      ImageView ivDelete = (ImageView) rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.online_student_item_name;
      WxTextView onlineStudentItemName = (WxTextView) rootView.findViewById(id);
      if (onlineStudentItemName == null) {
        break missingId;
      }

      id = R.id.online_student_item_progress;
      WxTextView onlineStudentItemProgress = (WxTextView) rootView.findViewById(id);
      if (onlineStudentItemProgress == null) {
        break missingId;
      }

      id = R.id.online_student_item_tel;
      WxTextView onlineStudentItemTel = (WxTextView) rootView.findViewById(id);
      if (onlineStudentItemTel == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new OnlineStudentItemBinding((LinearLayout) rootView, ivDelete, onlineStudentItemName,
          onlineStudentItemProgress, onlineStudentItemTel);
    }
    // The integer ID is resolved to its package:type/entry name so the message shows which layout
    // entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
