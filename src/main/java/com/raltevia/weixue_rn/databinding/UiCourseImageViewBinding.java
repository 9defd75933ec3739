/*
 * Binds ui_course_image_view, a LinearLayout-rooted layout, to four children: an inner
 * LinearLayout, a UICourseImageRecycleView, a RelativeLayout and a TextView. inflate creates the
 * tree and passes it to bind, which requires all four ids and throws, naming the first one
 * missing.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.learncircle.due_time.before_view.course_image.UICourseImageRecycleView;

public final class UiCourseImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llImage;

  /**
   * Must be a UICourseImageRecycleView or a subclass at R.id.recycle_view, or the assignment in
   * bind throws a ClassCastException.
   */
  @NonNull
  public final UICourseImageRecycleView recycleView;

  @NonNull
  public final RelativeLayout rlImageHead;

  @NonNull
  public final TextView tvImageCount;

  private UiCourseImageViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llImage,
      @NonNull UICourseImageRecycleView recycleView, @NonNull RelativeLayout rlImageHead,
      @NonNull TextView tvImageCount) {
    this.rootView = rootView;
    this.llImage = llImage;
    this.recycleView = recycleView;
    this.rlImageHead = rlImageHead;
    this.tvImageCount = tvImageCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiCourseImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiCourseImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; passing false keeps the return value the inflated root.
    View root = inflater.inflate(R.layout.ui_course_image_view, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiCourseImageViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id to the error below.
    int id;
    missingId: {
      // The ids are checked in the order ll_image, recycle_view, rl_image_head, tv_image_count,
      // and the first absent one is reported.
      id = R.id.ll_image;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      UICourseImageRecycleView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rl_image_head;
      RelativeLayout rlImageHead = rootView.findViewById(id);
      if (rlImageHead == null) {
        break missingId;
      }

      id = R.id.tv_image_count;
      TextView tvImageCount = rootView.findViewById(id);
      if (tvImageCount == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all four lookups succeed.
      return new UiCourseImageViewBinding((LinearLayout) rootView, llImage, recycleView,
          rlImageHead, tvImageCount);
    }
    // The resource name for the message, for example one ending in id/tv_image_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
