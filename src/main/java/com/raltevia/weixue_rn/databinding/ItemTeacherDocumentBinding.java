/*
 * Binds the item_teacher_document layout, whose root is a FrameLayout, to six child views: two
 * ImageViews, a custom WxUserHeadView, two TextViews and a plain View. Both inflation and direct
 * binding end in bind, which resolves the ids one by one in the order of the fields. It builds the
 * object only when none of them is missing. getRoot returns the FrameLayout type itself, so
 * callers get the concrete root without casting.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

public final class ItemTeacherDocumentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final WxUserHeadView headImage;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView role;

  @NonNull
  public final ImageView setUp;

  @NonNull
  public final View vLine;

  private ItemTeacherDocumentBinding(@NonNull FrameLayout rootView, @NonNull ImageView delete,
      @NonNull WxUserHeadView headImage, @NonNull TextView name, @NonNull TextView role,
      @NonNull ImageView setUp, @NonNull View vLine) {
    this.rootView = rootView;
    this.delete = delete;
    this.headImage = headImage;
    this.name = name;
    this.role = role;
    this.setUp = setUp;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_teacher_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherDocumentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.head_image;
      // findViewById is generic, so the lookup is cast to WxUserHeadView on assignment. A view of
      // another class under head_image throws ClassCastException here rather than yielding null.
      WxUserHeadView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.role;
      TextView role = rootView.findViewById(id);
      if (role == null) {
        break missingId;
      }

      id = R.id.set_up;
      ImageView setUp = rootView.findViewById(id);
      if (setUp == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. In that case the id variable is simply left
      // at v_line and not used again.
      return new ItemTeacherDocumentBinding((FrameLayout) rootView, delete, headImage, name, role,
          setUp, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
