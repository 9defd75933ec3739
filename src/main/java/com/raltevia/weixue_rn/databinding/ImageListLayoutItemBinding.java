/*
 * Binds the image_list_layout_item layout, a RelativeLayout root holding one PhotoView. The
 * inflate overloads build the tree and delegate to bind. bind checks only that one id, so the
 * binding exposes the image view and the root.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.album.big_image.PhotoView;

public final class ImageListLayoutItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PhotoView fragmentShowBigimageOneImage;

  private ImageListLayoutItemBinding(@NonNull RelativeLayout rootView,
      @NonNull PhotoView fragmentShowBigimageOneImage) {
    this.rootView = rootView;
    this.fragmentShowBigimageOneImage = fragmentShowBigimageOneImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListLayoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageListLayoutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the tree is added to it below when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.image_list_layout_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListLayoutItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // With a single id to check, any failure here reports fragment_show_bigimage_one_image.
    missingId: {
      id = R.id.fragment_show_bigimage_one_image;
      PhotoView fragmentShowBigimageOneImage = rootView.findViewById(id);
      if (fragmentShowBigimageOneImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another type throws ClassCastException even though the
      // PhotoView was found.
      return new ImageListLayoutItemBinding((RelativeLayout) rootView,
          fragmentShowBigimageOneImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
