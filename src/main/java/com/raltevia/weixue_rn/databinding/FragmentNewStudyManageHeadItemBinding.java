/*
 * Binds the fragment_new_study_manage_head_item layout, whose LinearLayout root carries ten typed
 * references, one of them the root itself under a second name. inflate builds the tree and hands
 * it to bind. bind resolves each id in turn and throws on the first one it cannot find, so every
 * field of a returned object is non-null. One object is made per tree, and its fields stay tied to
 * that tree.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;

public final class FragmentNewStudyManageHeadItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTime;

  @NonNull
  public final WxImageView courseImage;

  @NonNull
  public final TextView courseName;

  /**
   * The same object as rootView and getRoot(). bind sets it by casting the root rather than by
   * looking up an id.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView learnTime;

  @NonNull
  public final FrameLayout signLayout;

  @NonNull
  public final TextView signTime;

  @NonNull
  public final TextView signType;

  @NonNull
  public final FrameLayout timeLayout;

  @NonNull
  public final ProgressBar viewProgress;

  private FragmentNewStudyManageHeadItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allTime, @NonNull WxImageView courseImage, @NonNull TextView courseName,
      @NonNull LinearLayout itemLayout, @NonNull TextView learnTime,
      @NonNull FrameLayout signLayout, @NonNull TextView signTime, @NonNull TextView signType,
      @NonNull FrameLayout timeLayout, @NonNull ProgressBar viewProgress) {
    this.rootView = rootView;
    this.allTime = allTime;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.itemLayout = itemLayout;
    this.learnTime = learnTime;
    this.signLayout = signLayout;
    this.signTime = signTime;
    this.signType = signType;
    this.timeLayout = timeLayout;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewStudyManageHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewStudyManageHeadItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true, the root is added by hand,
    // which keeps the returned binding rooted at the item view and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_new_study_manage_head_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewStudyManageHeadItemBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; breaks out with the id of the first one missing.
    int id;
    missingId: {
      // Lookups go in field-name order, so if sign_time and view_progress are both missing, the
      // error names sign_time.
      id = R.id.all_time;
      TextView allTime = rootView.findViewById(id);
      if (allTime == null) {
        break missingId;
      }

      id = R.id.course_image;
      // The view under course_image must be a WxImageView or a subclass; a view of any other class
      // there throws ClassCastException instead of the missing-view error.
      WxImageView courseImage = rootView.findViewById(id);
      if (courseImage == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      // There is no findViewById call or null check here: the root is cast directly. A root that
      // is not a LinearLayout throws ClassCastException at this step, before learn_time and the
      // later ids are looked up.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.learn_time;
      TextView learnTime = rootView.findViewById(id);
      if (learnTime == null) {
        break missingId;
      }

      id = R.id.sign_layout;
      FrameLayout signLayout = rootView.findViewById(id);
      if (signLayout == null) {
        break missingId;
      }

      id = R.id.sign_time;
      TextView signTime = rootView.findViewById(id);
      if (signTime == null) {
        break missingId;
      }

      id = R.id.sign_type;
      TextView signType = rootView.findViewById(id);
      if (signType == null) {
        break missingId;
      }

      id = R.id.time_layout;
      FrameLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.view_progress;
      ProgressBar viewProgress = rootView.findViewById(id);
      if (viewProgress == null) {
        break missingId;
      }

      // The root is cast to LinearLayout a second time here, so rootView and itemLayout refer to
      // one object.
      return new FragmentNewStudyManageHeadItemBinding((LinearLayout) rootView, allTime, courseImage,
          courseName, itemLayout, learnTime, signLayout, signTime, signType, timeLayout,
          viewProgress);
    }
    // id still holds the value set just before the failed lookup, so the name is that of the first
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
