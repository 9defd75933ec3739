/*
 * Binds the dialog_learn_circle_qr_code layout into one object with a final field for each view: a
 * FrameLayout root with three image views, a content container and two text views. inflate creates
 * the tree and hands it to bind. bind resolves the six child ids in a fixed order and either
 * returns the full binding or throws on the first id it cannot find, so a returned binding never
 * holds a null view.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class DialogLearnCircleQrCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCircleImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final TextView tvCircleName;

  @NonNull
  public final TextView tvSave;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private DialogLearnCircleQrCodeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCircleImage, @NonNull ImageView ivClose, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout layoutContent, @NonNull TextView tvCircleName,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivCircleImage = ivCircleImage;
    this.ivClose = ivClose;
    this.ivQrCode = ivQrCode;
    this.layoutContent = layoutContent;
    this.tvCircleName = tvCircleName;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLearnCircleQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the dialog code must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLearnCircleQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a requested attach is done by addView below. This keeps root as
    // the layout's FrameLayout for bind's cast, rather than the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.dialog_learn_circle_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLearnCircleQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: with iv_close missing, iv_circle_image is found, then the block exits with id =
    // R.id.iv_close, and iv_qr_code and the later ids are never searched.
    missingId: {
      id = R.id.iv_circle_image;
      ImageView ivCircleImage = rootView.findViewById(id);
      if (ivCircleImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.tv_circle_name;
      TextView tvCircleName = rootView.findViewById(id);
      if (tvCircleName == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a FrameLayout.
      return new DialogLearnCircleQrCodeBinding((FrameLayout) rootView, ivCircleImage, ivClose,
          ivQrCode, layoutContent, tvCircleName, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
