/*
 * Binds the view_billboard_item2 layout, with a LinearLayout root, to six typed child fields. Both
 * inflate overloads lead to bind. bind looks up the two bottom labels, content_item, course_image,
 * course_name and rank_label in that order, and throws a NullPointerException named after the
 * first absent ID. Only when all are found does it call the private constructor. The object just
 * keeps these references and changes nothing in the views.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

public final class ViewBillboardItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomLeftLabel;

  @NonNull
  public final TextView bottomRightLabel;

  /**
   * Unlike contentLayout in ViewBillboard2Binding, this is found by ID, so the layout must declare
   * content_item.
   */
  @NonNull
  public final LinearLayout contentItem;

  /**
   * Its type comes from the com.raltevia.old package. The XML tag must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView rankLabel;

  private ViewBillboardItem2Binding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomLeftLabel, @NonNull TextView bottomRightLabel,
      @NonNull LinearLayout contentItem, @NonNull WxImageView courseImage,
      @NonNull TextView courseName, @NonNull TextView rankLabel) {
    this.rootView = rootView;
    this.bottomLeftLabel = bottomLeftLabel;
    this.bottomRightLabel = bottomRightLabel;
    this.contentItem = contentItem;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.rankLabel = rankLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBillboardItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBillboardItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. The separate addView throws a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.view_billboard_item2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBillboardItem2Binding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      // Order matters for reporting. With both label views missing, only bottom_left_label is
      // named.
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

      id = R.id.rank_label;
      TextView rankLabel = rootView.findViewById(id);
      if (rankLabel == null) {
        break missingId;
      }

      return new ViewBillboardItem2Binding((LinearLayout) rootView, bottomLeftLabel,
          bottomRightLabel, contentItem, courseImage, courseName, rankLabel);
    }
    // For example, a layout lacking rank_label leaves id at R.id.rank_label, so the message ends
    // in package:id/rank_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
