/*
 * Gives typed access to the fragment_course_description_item layout: two WxTextViews under a
 * LinearLayout root. Both inflate methods create the tree and pass it to bind, which looks up city
 * and then time_start. bind throws a NullPointerException naming the first one it cannot find.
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

public final class FragmentCourseDescriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 上课地点
   */
  @NonNull
  public final WxTextView city;

  /**
   * 开始时间
   */
  @NonNull
  public final WxTextView timeStart;

  /**
   * Private, so the only path to an instance is bind, after both views have been found.
   */
  private FragmentCourseDescriptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView city, @NonNull WxTextView timeStart) {
    this.rootView = rootView;
    this.city = city;
    this.timeStart = timeStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseDescriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDescriptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The tree is attached by addView below just when
    // attachToParent is true, and a null parent is then not allowed.
    View root = inflater.inflate(R.layout.fragment_course_description_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseDescriptionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // city is checked first, so if both views are missing the message names city. With only city
      // present, id is left at time_start and the message names that view.
      id = R.id.city;
      WxTextView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.time_start;
      WxTextView timeStart = rootView.findViewById(id);
      if (timeStart == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentCourseDescriptionItemBinding((LinearLayout) rootView, city, timeStart);
    }
    // The failing id becomes its package:type/entry resource name before it is put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
