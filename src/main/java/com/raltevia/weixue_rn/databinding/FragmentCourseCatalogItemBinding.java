/*
 * Gives typed access to the fragment_course_catalog_item layout, whose root is a RelativeLayout.
 * inflate builds the tree and hands it to bind. bind looks up five child views by id and treats
 * the root itself as itemLayout. The first absent id stops binding with a NullPointerException
 * that names it, so a returned binding has no null fields.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;

public final class FragmentCourseCatalogItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView courseStatusImage;

  /**
   * The same object as rootView. bind casts the root instead of searching for it, so this field
   * can never be what makes binding fail.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final TextView learnProgress;

  @NonNull
  public final ImageView playStatue;

  @NonNull
  public final TextView tvIndex;

  /**
   * Private, so instances come only from bind with every view present.
   */
  private FragmentCourseCatalogItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView courseName, @NonNull ImageView courseStatusImage,
      @NonNull RelativeLayout itemLayout, @NonNull TextView learnProgress,
      @NonNull ImageView playStatue, @NonNull TextView tvIndex) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.courseStatusImage = courseStatusImage;
    this.itemLayout = itemLayout;
    this.learnProgress = learnProgress;
    this.playStatue = playStatue;
    this.tvIndex = tvIndex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseCatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseCatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by the addView below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_catalog_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseCatalogItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_status_image;
      ImageView courseStatusImage = rootView.findViewById(id);
      if (courseStatusImage == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes itemLayout. So this step cannot leave the block,
      // and id still holds the id of course_status_image. If the root is not a RelativeLayout, the
      // cast throws ClassCastException here, before the remaining lookups run.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      id = R.id.learn_progress;
      TextView learnProgress = rootView.findViewById(id);
      if (learnProgress == null) {
        break missingId;
      }

      id = R.id.play_statue;
      ImageView playStatue = rootView.findViewById(id);
      if (playStatue == null) {
        break missingId;
      }

      // For example, with every view present except tv_index, the four earlier lookups and the
      // root cast succeed, and the message names tv_index.
      id = R.id.tv_index;
      TextView tvIndex = rootView.findViewById(id);
      if (tvIndex == null) {
        break missingId;
      }

      return new FragmentCourseCatalogItemBinding((RelativeLayout) rootView, courseName,
          courseStatusImage, itemLayout, learnProgress, playStatue, tvIndex);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
