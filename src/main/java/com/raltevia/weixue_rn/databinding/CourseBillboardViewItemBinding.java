/*
 * Gives typed access to six child views of an inflated list-item layout whose root is a
 * LinearLayout: three text views, an image view, a view of a custom image type and a nested
 * LinearLayout. inflate creates the tree from the layout resource and hands it to bind. bind looks
 * each child up by id in a fixed order and throws on the first one not found, so a returned object
 * has every field filled.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

/**
 * Fields are final and assigned once by the private constructor, so one instance stays tied to the
 * one view tree it was bound to.
 */
public final class CourseBillboardViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomLeftLabel;

  @NonNull
  public final TextView bottomRightLabel;

  @NonNull
  public final LinearLayout contentItem;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final ImageView rankIv;

  private CourseBillboardViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomLeftLabel, @NonNull TextView bottomRightLabel,
      @NonNull LinearLayout contentItem, @NonNull WxImageView courseImage,
      @NonNull TextView courseName, @NonNull ImageView rankIv) {
    this.rootView = rootView;
    this.bottomLeftLabel = bottomLeftLabel;
    this.bottomRightLabel = bottomRightLabel;
    this.contentItem = contentItem;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.rankIv = rankIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseBillboardViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseBillboardViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the root gets matching layout params; attaching is done
    // separately below so that bind receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.course_billboard_view_item, parent, false);
    // A true flag with a null parent fails at addView, so callers that attach must supply the
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseBillboardViewItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, bottom_left_label first and rank_iv last; a null result jumps
    // past the constructor to the throw, with id still holding the failing resource.
    missingId: {
      id = R.id.bottom_left_label;
      TextView bottomLeftLabel = rootView.findViewById(id);
      if (bottomLeftLabel == null) {
        break missingId;
      }

      id = R.id.bottom_right_label;
      TextView bottomRightLabel = rootView.findViewById(id);
      if (bottomRightLabel == null) {
        break missingId;
      }

      id = R.id.content_item;
      LinearLayout contentItem = rootView.findViewById(id);
      if (contentItem == null) {
        break missingId;
      }

      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.rank_iv;
      ImageView rankIv = rootView.findViewById(id);
      if (rankIv == null) {
        break missingId;
      }

      // Unchecked cast: the layout's top element must be a LinearLayout.
      return new CourseBillboardViewItemBinding((LinearLayout) rootView, bottomLeftLabel,
          bottomRightLabel, contentItem, courseImage, courseName, rankIv);
    }
    // Example: if only rank_iv is absent, five lookups succeed, the sixth breaks out, and the
    // message ends with ":id/rank_iv" after the resource package.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
