/*
 * Binds the zoomable_view_pager_item layout to typed fields: inflate turns the layout into views,
 * then bind finds the one PhotoView child by ID and wraps it with the LinearLayout root, throwing
 * if that child is absent.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.album.big_image.PhotoView;

public final class ZoomableViewPagerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PhotoView zoomableImage;

  private ZoomableViewPagerItemBinding(@NonNull LinearLayout rootView,
      @NonNull PhotoView zoomableImage) {
    this.rootView = rootView;
    this.zoomableImage = zoomableImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZoomableViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZoomableViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching is left to the addView below; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.zoomable_view_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZoomableViewPagerItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiler's optimization passes.
    int id;
    // The labeled block lets the lookup break out to the shared error path with id still holding
    // the ID that was not found.
    missingId: {
      id = R.id.zoomable_image;
      PhotoView zoomableImage = rootView.findViewById(id);
      if (zoomableImage == null) {
        break missingId;
      }

      // The cast assumes the layout's root view is a LinearLayout.
      return new ZoomableViewPagerItemBinding((LinearLayout) rootView, zoomableImage);
    }
    // Turns the missing numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
