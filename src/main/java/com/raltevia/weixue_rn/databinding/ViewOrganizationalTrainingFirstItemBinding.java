/*
 * Binds one entry of the view_organizational_training_first_item layout. bind resolves an image,
 * two WxTextViews and a TextView by ID, and the root LinearLayout itself is exposed twice, as
 * getRoot and as itemLayout. A missing ID ends in a NullPointerException, and a root that is not a
 * LinearLayout ends in a ClassCastException.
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
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ViewOrganizationalTrainingFirstItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseName;

  /**
   * This is the same object as rootView, because bind assigns the root here and does not look up a
   * child.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final WxTextView teacherName;

  @NonNull
  public final TextView time;

  private ViewOrganizationalTrainingFirstItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseName,
      @NonNull LinearLayout itemLayout, @NonNull WxTextView teacherName, @NonNull TextView time) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.itemLayout = itemLayout;
    this.teacherName = teacherName;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrganizationalTrainingFirstItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrganizationalTrainingFirstItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the result is the item's own root. parent only
    // shapes its layout parameters, and attaching is done afterwards only when asked for.
    View root = inflater.inflate(R.layout.view_organizational_training_first_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOrganizationalTrainingFirstItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so the code after this block can report
    // exactly which one came back null.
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

      // There is no null check here because the root is taken directly and not searched for. The
      // cast throws ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout itemLayout = (LinearLayout) rootView;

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

      // rootView and itemLayout are passed as the same reference, so getRoot() == itemLayout holds
      // for every instance.
      return new ViewOrganizationalTrainingFirstItemBinding((LinearLayout) rootView, courseImage,
          courseName, itemLayout, teacherName, time);
    }
    // For example, if teacher_name is the first ID not found, this yields its full name in the
    // form package:id/teacher_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
