/*
 * Binds the fragment_course_image_item layout, a RelativeLayout holding a WxImageView under
 * course_image and an ImageView under delete, to two fields. inflate creates the layout and passes
 * it to bind, which either throws with the resource name of the first absent ID or returns a
 * binding whose getRoot is the RelativeLayout.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

public final class FragmentCourseImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final ImageView delete;

  /**
   * The two view parameters have different types, so swapped arguments in bind would not compile;
   * the constructor only stores them.
   */
  private FragmentCourseImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull WxImageView courseImage, @NonNull ImageView delete) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.delete = delete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is this item's RelativeLayout; passing a container
    // parent with a false flag gives the root that parent's layout parameters without adding it,
    // leaving the add to whoever owns the parent.
    View root = inflater.inflate(R.layout.fragment_course_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseImageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // course_image is checked before delete, so when both are missing the message names
      // course_image.
      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      return new FragmentCourseImageItemBinding((RelativeLayout) rootView, courseImage, delete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
