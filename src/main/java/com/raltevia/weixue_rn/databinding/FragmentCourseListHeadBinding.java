/*
 * Wraps the course list head layout: a root LinearLayout holding a city row, its text view and a
 * tag RecyclerView. Either inflate method builds the tree from fragment_course_list_head and
 * forwards it to bind. bind finds the three children by ID and returns a binding only when all are
 * present; otherwise it throws, naming the missing one.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentCourseListHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseEnrollFragmentHeadCity;

  @NonNull
  public final WxTextView courseEnrollFragmentHeadCityTv;

  @NonNull
  public final RecyclerView courseEnrollFragmentHeadTag;

  private FragmentCourseListHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseEnrollFragmentHeadCity,
      @NonNull WxTextView courseEnrollFragmentHeadCityTv,
      @NonNull RecyclerView courseEnrollFragmentHeadTag) {
    this.rootView = rootView;
    this.courseEnrollFragmentHeadCity = courseEnrollFragmentHeadCity;
    this.courseEnrollFragmentHeadCityTv = courseEnrollFragmentHeadCityTv;
    this.courseEnrollFragmentHeadTag = courseEnrollFragmentHeadTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to it, while false keeps
    // inflation from attaching. Attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.fragment_course_list_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseListHeadBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it holds the first ID that came back null.
    // With the city row present but course_enroll_fragment_head_city_tv absent, the message names
    // that text view.
    missingId: {
      id = R.id.course_enroll_fragment_head_city;
      LinearLayout courseEnrollFragmentHeadCity = (LinearLayout) rootView.findViewById(id);
      if (courseEnrollFragmentHeadCity == null) {
        break missingId;
      }

      id = R.id.course_enroll_fragment_head_city_tv;
      WxTextView courseEnrollFragmentHeadCityTv = (WxTextView) rootView.findViewById(id);
      if (courseEnrollFragmentHeadCityTv == null) {
        break missingId;
      }

      id = R.id.course_enroll_fragment_head_tag;
      RecyclerView courseEnrollFragmentHeadTag = (RecyclerView) rootView.findViewById(id);
      if (courseEnrollFragmentHeadTag == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root class throws
      // ClassCastException here.
      return new FragmentCourseListHeadBinding((LinearLayout) rootView, courseEnrollFragmentHeadCity,
          courseEnrollFragmentHeadCityTv, courseEnrollFragmentHeadTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
