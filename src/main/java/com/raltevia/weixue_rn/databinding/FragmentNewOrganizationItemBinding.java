/*
 * Wraps the fragment_new_organization_item layout, whose FrameLayout root holds seven required
 * children: a WxImageView, two ImageViews, three WxTextViews and a plain TextView. inflate builds
 * the view tree and passes its root to bind, and bind can also be used alone on an existing view.
 * bind resolves the children in a fixed order and throws on the first one absent, so every
 * instance it returns holds all seven references.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentNewOrganizationItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final ImageView courseStatus;

  @NonNull
  public final ImageView noticeIcon;

  @NonNull
  public final WxTextView signUp;

  @NonNull
  public final WxTextView teacherName;

  @NonNull
  public final TextView time;

  /**
   * Private: reachable only through bind, which has already verified each argument.
   */
  private FragmentNewOrganizationItemBinding(@NonNull FrameLayout rootView,
      @NonNull WxImageView courseImage, @NonNull WxTextView courseName,
      @NonNull ImageView courseStatus, @NonNull ImageView noticeIcon, @NonNull WxTextView signUp,
      @NonNull WxTextView teacherName, @NonNull TextView time) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.courseStatus = courseStatus;
    this.noticeIcon = noticeIcon;
    this.signUp = signUp;
    this.teacherName = teacherName;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewOrganizationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewOrganizationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params. The separate addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_new_organization_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewOrganizationItemBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup so the failure path can name it.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, with notice_icon
      // absent, sign_up, teacher_name and time are never searched.
      id = R.id.course_image;
      WxImageView courseImage = (WxImageView) rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_name;
      WxTextView courseName = (WxTextView) rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_status;
      ImageView courseStatus = (ImageView) rootView.findViewById(id);
      if (courseStatus == null) {
        break missingId;
      }

      id = R.id.notice_icon;
      ImageView noticeIcon = (ImageView) rootView.findViewById(id);
      if (noticeIcon == null) {
        break missingId;
      }

      id = R.id.sign_up;
      WxTextView signUp = (WxTextView) rootView.findViewById(id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.teacher_name;
      WxTextView teacherName = (WxTextView) rootView.findViewById(id);
      if (teacherName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = (TextView) rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view; a root that is not a FrameLayout
      // fails this cast with ClassCastException.
      return new FragmentNewOrganizationItemBinding((FrameLayout) rootView, courseImage, courseName,
          courseStatus, noticeIcon, signUp, teacherName, time);
    }
    // getResourceName gives the readable name for the id left from the failed lookup, such as one
    // ending in id/time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
