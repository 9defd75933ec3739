/*
 * Binds a header layout rooted at a LinearLayout and exposes two inner LinearLayouts and one view
 * of a custom text type, each found by id. inflate builds the tree and delegates to bind; bind
 * checks the three lookups in order and throws on the first missing one, so all fields are set on
 * any returned instance.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class CourseEnrollFragmentHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseEnrollFragmentHeadCity;

  @NonNull
  public final WxTextView courseEnrollFragmentHeadCityTv;

  @NonNull
  public final LinearLayout llTag;

  private CourseEnrollFragmentHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseEnrollFragmentHeadCity,
      @NonNull WxTextView courseEnrollFragmentHeadCityTv, @NonNull LinearLayout llTag) {
    this.rootView = rootView;
    this.courseEnrollFragmentHeadCity = courseEnrollFragmentHeadCity;
    this.courseEnrollFragmentHeadCityTv = courseEnrollFragmentHeadCityTv;
    this.llTag = llTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseEnrollFragmentHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseEnrollFragmentHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; with attach false the new root, not the parent, is
    // returned and passed to bind.
    View root = inflater.inflate(R.layout.course_enroll_fragment_head, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseEnrollFragmentHeadBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is course_enroll_fragment_head_city, then course_enroll_fragment_head_city_tv,
    // then ll_tag; the error names the first of these that is missing.
    missingId: {
      id = R.id.course_enroll_fragment_head_city;
      LinearLayout courseEnrollFragmentHeadCity = rootView.findViewById(id);
      if (courseEnrollFragmentHeadCity == null) {
        break missingId;
      }

      id = R.id.course_enroll_fragment_head_city_tv;
      WxTextView courseEnrollFragmentHeadCityTv = rootView.findViewById(id);
      if (courseEnrollFragmentHeadCityTv == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = rootView.findViewById(id);
      if (llTag == null) {
        break missingId;
      }

      // Unchecked cast of the root to LinearLayout.
      return new CourseEnrollFragmentHeadBinding((LinearLayout) rootView,
          courseEnrollFragmentHeadCity, courseEnrollFragmentHeadCityTv, llTag);
    }
    // For a tree lacking only ll_tag, two lookups succeed and the message ends with ":id/ll_tag".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
