/*
 * Binds the views of the layout R.layout.view_organize_new_courses_first_item to typed, final
 * public fields, so callers look each child up once instead of calling findViewById repeatedly.
 * Both inflate overloads end in bind, and bind either returns a complete instance or throws, so a
 * binding that exists has no null field. The root has to be a LinearLayout, and itemLayout is that
 * same root object, not a separate child. A caller inflates or binds once and then reads the
 * fields; nothing in the class changes after construction.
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

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.RatioCornerImageView;

public final class ViewOrganizeNewCoursesFirstItemBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; it is private, so other code reaches the root through the
   * ViewBinding interface while the children are public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RatioCornerImageView courseImage;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final ImageView courseStatus;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final WxTextView signUp;

  @NonNull
  public final WxTextView teacherName;

  @NonNull
  public final TextView time;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null before calling here.
   */
  private ViewOrganizeNewCoursesFirstItemBinding(@NonNull LinearLayout rootView,
      @NonNull RatioCornerImageView courseImage, @NonNull WxTextView courseName,
      @NonNull ImageView courseStatus, @NonNull LinearLayout itemLayout,
      @NonNull WxTextView signUp, @NonNull WxTextView teacherName, @NonNull TextView time) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.courseStatus = courseStatus;
    this.itemLayout = itemLayout;
    this.signUp = signUp;
    this.teacherName = teacherName;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrganizeNewCoursesFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no parent to build LayoutParams from;
    // use the three-argument overload when those attributes must take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrganizeNewCoursesFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's LayoutParams from it, while the literal
    // false leaves the addView below as the one place that attaches; attachToParent true with a
    // null parent throws NullPointerException at that addView.
    View root = inflater.inflate(R.layout.view_organize_new_courses_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrganizeNewCoursesFirstItemBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.course_image;
      RatioCornerImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_name;
      WxTextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_status;
      ImageView courseStatus = rootView.findViewById(id);
      if (courseStatus == null) {
        break missingId;
      }

      // No lookup happens here: the item layout is the root itself, so this cast and the one
      // passed as rootView give the same object, and a root that is not a LinearLayout throws
      // ClassCastException.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.sign_up;
      WxTextView signUp = rootView.findViewById(id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      WxTextView teacherName = rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      return new ViewOrganizeNewCoursesFirstItemBinding((LinearLayout) rootView, courseImage,
          courseName, courseStatus, itemLayout, signUp, teacherName, time);
    }
    // Example: if course_image and course_name are found but course_status is absent, id still
    // holds R.id.course_status at the break, so the message names that view; a view later in the
    // order is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
