/*
 * Inflates or wraps the file-tools list item layout, whose root is a RelativeLayout, and holds
 * typed references to six child views plus the root itself as itemLayout. inflate inflates without
 * attaching, optionally adds the root to the parent, and passes it to bind. bind looks up each
 * child in order, stops at the first missing id, and throws a NullPointerException naming it. Only
 * the root needs no lookup.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FragmentFileToolsItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView fileImage;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout flHide;

  /**
   * Always the same object as rootView, since bind assigns the root here rather than searching for
   * it.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView ivHide;

  private FragmentFileToolsItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView fileImage, @NonNull TextView fileName, @NonNull TextView fileSize,
      @NonNull FrameLayout fl, @NonNull FrameLayout flHide, @NonNull RelativeLayout itemLayout,
      @NonNull ImageView ivHide) {
    this.rootView = rootView;
    this.fileImage = fileImage;
    this.fileName = fileName;
    this.fileSize = fileSize;
    this.fl = fl;
    this.flHide = flHide;
    this.itemLayout = itemLayout;
    this.ivHide = ivHide;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFileToolsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFileToolsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the item root; attaching, when asked, happens
    // in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_file_tools_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFileToolsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break leaves the block with id set to the view that was not found, skipping the
    // constructor.
    missingId: {
      id = R.id.file_image;
      ImageView fileImage = rootView.findViewById(id);
      if (fileImage == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = rootView.findViewById(id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_size;
      TextView fileSize = rootView.findViewById(id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = rootView.findViewById(id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.fl_hide;
      FrameLayout flHide = rootView.findViewById(id);
      if (flHide == null) {
        break missingId;
      }

      // No findViewById here: the root doubles as itemLayout, so this step cannot fail, and a
      // RelativeLayout root is required or the cast throws ClassCastException.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.iv_hide;
      ImageView ivHide = rootView.findViewById(id);
      if (ivHide == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, so every field passed in is non-null.
      return new FragmentFileToolsItemBinding((RelativeLayout) rootView, fileImage, fileName,
          fileSize, fl, flHide, itemLayout, ivHide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
