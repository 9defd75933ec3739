/*
 * Wraps a FrameLayout-rooted layout and gives typed access to its four required children. inflate
 * creates the view tree, optionally adds it to a parent, and hands it to bind. bind resolves each
 * child by id in a fixed order and returns a binding only when all are present; otherwise it
 * throws a NullPointerException carrying the resource name of the first missing id. Instances are
 * immutable once built.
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

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;

public final class ActivityCourseTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout courseEnrollFragmentHeadCity;

  @NonNull
  public final WxTextView courseEnrollFragmentHeadCityTv;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final WxViewPager wxViewPager;

  /**
   * Besides rootView, flFragment is also a FrameLayout, so the call in bind must keep this
   * argument order to avoid binding one in place of the other.
   */
  private ActivityCourseTagBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout courseEnrollFragmentHeadCity,
      @NonNull WxTextView courseEnrollFragmentHeadCityTv, @NonNull FrameLayout flFragment,
      @NonNull WxViewPager wxViewPager) {
    this.rootView = rootView;
    this.courseEnrollFragmentHeadCity = courseEnrollFragmentHeadCity;
    this.courseEnrollFragmentHeadCityTv = courseEnrollFragmentHeadCityTv;
    this.flFragment = flFragment;
    this.wxViewPager = wxViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by the addView below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseTagBinding bind(@NonNull View rootView) {
    // id keeps the first required view that is missing, for the error message.
    int id;
    // The search stops at the first null, so the order here decides the reported id: with
    // fl_fragment and wx_view_pager both absent, only fl_fragment appears in the message.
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

      id = R.id.fl_fragment;
      FrameLayout flFragment = rootView.findViewById(id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.wx_view_pager;
      WxViewPager wxViewPager = rootView.findViewById(id);
      if (wxViewPager == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException, not with the
      // missing-view message below.
      return new ActivityCourseTagBinding((FrameLayout) rootView, courseEnrollFragmentHeadCity,
          courseEnrollFragmentHeadCityTv, flFragment, wxViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
