/*
 * Binds the item_upload_media_list layout, a FrameLayout root, to eleven child views: eight
 * TextViews, a WxImageView, an ImageView and a plain View named vMask. Callers reach bind either
 * through the inflate overloads or with a view inflated elsewhere. bind checks each id in
 * declaration order and builds the binding only when all eleven are present. The fields are final
 * and public, so code that fills the row reads them directly; the binding keeps no state of its
 * own beyond these references.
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

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

public final class ItemUploadMediaListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final WxImageView ivImage;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final TextView tvCompressProgress;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTrancodeProgress;

  @NonNull
  public final TextView tvUploadProgress;

  @NonNull
  public final View vMask;

  /**
   * The parameter order matches the lookups in bind one to one. Adding a view means adding a
   * field, a parameter here and a matching lookup, each in the same position.
   */
  private ItemUploadMediaListBinding(@NonNull FrameLayout rootView, @NonNull TextView createdAt,
      @NonNull WxImageView ivImage, @NonNull ImageView ivSelect,
      @NonNull TextView tvCompressProgress, @NonNull TextView tvDuration,
      @NonNull TextView tvMessage, @NonNull TextView tvPath, @NonNull TextView tvSize,
      @NonNull TextView tvTrancodeProgress, @NonNull TextView tvUploadProgress,
      @NonNull View vMask) {
    this.rootView = rootView;
    this.createdAt = createdAt;
    this.ivImage = ivImage;
    this.ivSelect = ivSelect;
    this.tvCompressProgress = tvCompressProgress;
    this.tvDuration = tvDuration;
    this.tvMessage = tvMessage;
    this.tvPath = tvPath;
    this.tvSize = tvSize;
    this.tvTrancodeProgress = tvTrancodeProgress;
    this.tvUploadProgress = tvUploadProgress;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater create layout params suited to it. attachToRoot false
    // keeps the returned view as the FrameLayout root instead of the parent.
    View root = inflater.inflate(R.layout.item_upload_media_list, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null. The
      // one-argument inflate never gets here, because it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadMediaListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.created_at;
      TextView createdAt = rootView.findViewById(id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.iv_image;
      WxImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.tv_compress_progress;
      TextView tvCompressProgress = rootView.findViewById(id);
      if (tvCompressProgress == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = rootView.findViewById(id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_trancode_progress;
      TextView tvTrancodeProgress = rootView.findViewById(id);
      if (tvTrancodeProgress == null) {
        break missingId;
      }

      id = R.id.tv_upload_progress;
      TextView tvUploadProgress = rootView.findViewById(id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      // Only reached with all eleven views found. The cast requires the layout root to be a
      // FrameLayout; otherwise a ClassCastException escapes bind.
      return new ItemUploadMediaListBinding((FrameLayout) rootView, createdAt, ivImage, ivSelect,
          tvCompressProgress, tvDuration, tvMessage, tvPath, tvSize, tvTrancodeProgress,
          tvUploadProgress, vMask);
    }
    // If getResourceName cannot resolve the id, it throws Resources.NotFoundException instead of
    // the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
