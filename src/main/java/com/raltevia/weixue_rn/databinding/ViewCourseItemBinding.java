/*
 * Binds the view_course_item layout's five child views, two texts, an image, a LinearLayout and a
 * plain View, to fields under a LinearLayout root. Inflation always goes through bind, which
 * checks each id in a set order and either returns a fully populated binding or throws for the
 * first missing id.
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

public final class ViewCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView courseContent;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseTitle;

  @NonNull
  public final LinearLayout layoutLink;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  private ViewCourseItemBinding(@NonNull LinearLayout rootView, @NonNull WxTextView courseContent,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseTitle,
      @NonNull LinearLayout layoutLink, @NonNull View viewLine) {
    this.rootView = rootView;
    this.courseContent = courseContent;
    this.courseImage = courseImage;
    this.courseTitle = courseTitle;
    this.layoutLink = layoutLink;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root itself; attaching is then done
    // here only when asked.
    View root = inflater.inflate(R.layout.view_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCourseItemBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this block skips the constructor and falls through to the exception, with id
    // set to the failed lookup; if view_line alone is missing, the four earlier views are found
    // and the message names view_line.
    missingId: {
      id = R.id.course_content;
      WxTextView courseContent = rootView.findViewById(id);
      if (courseContent == null) {
        break missingId;
      }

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

      id = R.id.layout_link;
      LinearLayout layoutLink = rootView.findViewById(id);
      if (layoutLink == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ViewCourseItemBinding((LinearLayout) rootView, courseContent, courseImage,
          courseTitle, layoutLink, viewLine);
    }
    // The int id becomes a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
