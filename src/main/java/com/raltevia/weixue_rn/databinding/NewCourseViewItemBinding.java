/*
 * Holds the root LinearLayout of new_course_view_item and four views found under it, filled in
 * once by bind. inflate loads the layout and passes its root to bind, which builds the binding
 * through the private constructor or throws for the first absent id; itemLayout and getRoot share
 * the root instance.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class NewCourseViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseTitle;

  /**
   * The root itself; bind casts rather than looks it up, so no item_layout id is needed.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final WxTextView learningFree;

  @NonNull
  public final WxTextView title;

  /**
   * Stores views bind has already checked; it adds no checks of its own.
   */
  private NewCourseViewItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseTitle,
      @NonNull LinearLayout itemLayout, @NonNull WxTextView learningFree,
      @NonNull WxTextView title) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseTitle = courseTitle;
    this.itemLayout = itemLayout;
    this.learningFree = learningFree;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewCourseViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent: no container layout params, and the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewCourseViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so bind gets the layout root; the parent, if any, only supplies layout
    // params.
    View root = inflater.inflate(R.layout.new_course_view_item, parent, false);
    // A null parent with this flag set fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewCourseViewItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_title;
      WxTextView courseTitle = rootView.findViewById(id);
      if (courseTitle == null) {
        break missingId;
      }

      // The root cast follows the course_image and course_title lookups, so if either is missing
      // that error is raised before a wrong root type throws ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.learning_free;
      WxTextView learningFree = rootView.findViewById(id);
      if (learningFree == null) {
        break missingId;
      }

      id = R.id.title;
      WxTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView and itemLayout receive the same instance.
      return new NewCourseViewItemBinding((LinearLayout) rootView, courseImage, courseTitle,
          itemLayout, learningFree, title);
    }
    // Only the first failed id is named, e.g. "com.raltevia.weixue_rn:id/learning_free".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
