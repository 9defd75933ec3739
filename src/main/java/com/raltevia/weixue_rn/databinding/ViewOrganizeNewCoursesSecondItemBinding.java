/*
 * Binds the layout R.layout.view_organize_new_courses_second_item to three typed child views plus
 * the root LinearLayout, which is exposed twice: through getRoot and as itemLayout. inflate builds
 * the view tree, optionally attaches it, and hands it to bind; bind checks the children in a fixed
 * order and throws on the first one it cannot find. A returned binding therefore has every field
 * set, and its fields never change.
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

public final class ViewOrganizeNewCoursesSecondItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final WxTextView teacherIntro;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private ViewOrganizeNewCoursesSecondItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseName,
      @NonNull LinearLayout itemLayout, @NonNull WxTextView teacherIntro) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.itemLayout = itemLayout;
    this.teacherIntro = teacherIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrganizeNewCoursesSecondItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until something
    // adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrganizeNewCoursesSecondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView call below rather than the inflater; a true flag with a
    // null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.view_organize_new_courses_second_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrganizeNewCoursesSecondItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.course_image;
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_name;
      WxTextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      // The root doubles as itemLayout, so no id is looked up and a lookup failure can never name
      // it; a non-LinearLayout root fails this cast with ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.teacher_intro;
      WxTextView teacherIntro = rootView.findViewById(id);
      if (teacherIntro == null) {
        break missingId;
      }

      return new ViewOrganizeNewCoursesSecondItemBinding((LinearLayout) rootView, courseImage,
          courseName, itemLayout, teacherIntro);
    }
    // Example: with course_image and course_name present and teacher_intro absent, id equals
    // R.id.teacher_intro when the block breaks, so the exception message carries that resource's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
