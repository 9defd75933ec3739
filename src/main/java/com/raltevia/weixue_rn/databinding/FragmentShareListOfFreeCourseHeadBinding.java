/*
 * Binds the fragment_share_list_of_free_course_head layout, a LinearLayout root with a thumbnail
 * image and several text views: title, original price, free course count and go to course. It also
 * has two LinearLayouts named for the shared and not-shared states. bind resolves all seven
 * children in a fixed order and throws on the first absent one. The inflate overloads only create
 * the view tree and pass it to bind. This class sets no visibility on either state layout; both
 * are simply exposed as fields.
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

public final class FragmentShareListOfFreeCourseHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView goToCourse;

  @NonNull
  public final WxTextView hasGetFreeCourseNum;

  @NonNull
  public final LinearLayout hasShareCourseLayout;

  @NonNull
  public final LinearLayout notShareCourseLayout;

  @NonNull
  public final WxTextView originalPrice;

  @NonNull
  public final WxImageView thumb;

  @NonNull
  public final WxTextView title;

  private FragmentShareListOfFreeCourseHeadBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView goToCourse, @NonNull WxTextView hasGetFreeCourseNum,
      @NonNull LinearLayout hasShareCourseLayout, @NonNull LinearLayout notShareCourseLayout,
      @NonNull WxTextView originalPrice, @NonNull WxImageView thumb, @NonNull WxTextView title) {
    this.rootView = rootView;
    this.goToCourse = goToCourse;
    this.hasGetFreeCourseNum = hasGetFreeCourseNum;
    this.hasShareCourseLayout = hasShareCourseLayout;
    this.notShareCourseLayout = notShareCourseLayout;
    this.originalPrice = originalPrice;
    this.thumb = thumb;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShareListOfFreeCourseHeadBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShareListOfFreeCourseHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true the root is added
    // to parent by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_share_list_of_free_course_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShareListOfFreeCourseHeadBinding bind(@NonNull View rootView) {
    // id is reassigned before each of the seven lookups, so after a break it identifies the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.go_to_course;
      WxTextView goToCourse = rootView.findViewById(id);
      if (goToCourse == null) {
        break missingId;
      }

      id = R.id.has_get_free_course_num;
      WxTextView hasGetFreeCourseNum = rootView.findViewById(id);
      if (hasGetFreeCourseNum == null) {
        break missingId;
      }

      // Both state layouts must be present even though they are named for opposite states; either
      // one missing fails bind like any other view.
      id = R.id.has_share_course_layout;
      LinearLayout hasShareCourseLayout = rootView.findViewById(id);
      if (hasShareCourseLayout == null) {
        break missingId;
      }

      id = R.id.not_share_course_layout;
      LinearLayout notShareCourseLayout = rootView.findViewById(id);
      if (notShareCourseLayout == null) {
        break missingId;
      }

      id = R.id.original_price;
      WxTextView originalPrice = rootView.findViewById(id);
      if (originalPrice == null) {
        break missingId;
      }

      id = R.id.thumb;
      WxImageView thumb = rootView.findViewById(id);
      if (thumb == null) {
        break missingId;
      }

      id = R.id.title;
      WxTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only with all seven views non-null, so every @NonNull field of the binding holds a
      // real view.
      return new FragmentShareListOfFreeCourseHeadBinding((LinearLayout) rootView, goToCourse,
          hasGetFreeCourseNum, hasShareCourseLayout, notShareCourseLayout, originalPrice, thumb,
          title);
    }
    // id is the resource id whose lookup returned null; for example, R.id.thumb is reported if the
    // five views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
