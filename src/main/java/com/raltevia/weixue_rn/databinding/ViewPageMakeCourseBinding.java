/*
 * Binds the layout R.layout.view_page_make_course, a LinearLayout root with one WxImageView, to a
 * public final field. inflate creates and optionally attaches the tree, then bind finds the image
 * by id; a binding is returned only when the image exists, and otherwise bind throws.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

public final class ViewPageMakeCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id guide_image anywhere inside the root.
   */
  @NonNull
  public final WxImageView guideImage;

  private ViewPageMakeCourseBinding(@NonNull LinearLayout rootView,
      @NonNull WxImageView guideImage) {
    this.rootView = rootView;
    this.guideImage = guideImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPageMakeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so this overload can only be used with attaching turned off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPageMakeCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through the explicit addView below, not through the inflater, and it needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_page_make_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPageMakeCourseBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guide_image;
      WxImageView guideImage = rootView.findViewById(id);
      if (guideImage == null) {
        break missingId;
      }

      // The root is cast directly; ClassCastException follows if the layout's top element is not a
      // LinearLayout.
      return new ViewPageMakeCourseBinding((LinearLayout) rootView, guideImage);
    }
    // Only one lookup exists, so the message always names guide_image when this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
