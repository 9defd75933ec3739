/*
 * Builds or wraps the course library head layout and exposes typed references to its root
 * LinearLayout and five child views. The inflate methods create the view tree and pass it to bind,
 * and bind can also be called on a tree that already exists. bind looks up each child by ID in a
 * fixed order and throws on the first one it cannot find. A returned binding therefore holds every
 * view, each set once in the private constructor.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.user.courselibrary.PlatformRecommendationView;
import com.raltevia.weixue_rn.vp.user.homepage.newhomepage.PublicCourseView;

public final class FragmentCourseLibraryNewHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout headEmptyView;

  @NonNull
  public final WxImageView nineCollegeIv;

  @NonNull
  public final PlatformRecommendationView platformView;

  @NonNull
  public final PublicCourseView publicCourse;

  @NonNull
  public final LinearLayout recommendLayout;

  private FragmentCourseLibraryNewHeadBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout headEmptyView, @NonNull WxImageView nineCollegeIv,
      @NonNull PlatformRecommendationView platformView, @NonNull PublicCourseView publicCourse,
      @NonNull LinearLayout recommendLayout) {
    this.rootView = rootView;
    this.headEmptyView = headEmptyView;
    this.nineCollegeIv = nineCollegeIv;
    this.platformView = platformView;
    this.publicCourse = publicCourse;
    this.recommendLayout = recommendLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseLibraryNewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root gets no parent-derived layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseLibraryNewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here. When attachToParent is true, the root is added
    // with addView below, after inflation, so the parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_course_library_new_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseLibraryNewHeadBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the ID just tried. If
    // head_empty_view is found but nineCollegeIv is not, the error names nineCollegeIv and the
    // later lookups never run.
    missingId: {
      id = R.id.head_empty_view;
      FrameLayout headEmptyView = (FrameLayout) rootView.findViewById(id);
      if (headEmptyView == null) {
        break missingId;
      }

      id = R.id.nineCollegeIv;
      WxImageView nineCollegeIv = (WxImageView) rootView.findViewById(id);
      if (nineCollegeIv == null) {
        break missingId;
      }

      id = R.id.platform_view;
      PlatformRecommendationView platformView = (PlatformRecommendationView) rootView.findViewById(id);
      if (platformView == null) {
        break missingId;
      }

      id = R.id.public_course;
      PublicCourseView publicCourse = (PublicCourseView) rootView.findViewById(id);
      if (publicCourse == null) {
        break missingId;
      }

      id = R.id.recommend_layout;
      LinearLayout recommendLayout = (LinearLayout) rootView.findViewById(id);
      if (recommendLayout == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even after
      // all five lookups succeed.
      return new FragmentCourseLibraryNewHeadBinding((LinearLayout) rootView, headEmptyView,
          nineCollegeIv, platformView, publicCourse, recommendLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
