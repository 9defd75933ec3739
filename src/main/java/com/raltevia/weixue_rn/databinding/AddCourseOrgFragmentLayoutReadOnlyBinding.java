/*
 * Binds the add_course_org_fragment_layout_read_only layout, whose LinearLayout root carries three
 * WxTextView children, to final fields. It uses the same three child IDs as
 * AddCourseOrgFragmentLayoutBinding, where they are typed WxEditText. bind checks only those three
 * IDs. perfectCourseActivityOrgLayout is the root itself, so it is the same object that getRoot
 * returns.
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

public final class AddCourseOrgFragmentLayoutReadOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView addCourseOrgFragmentLayoutAssistantName;

  @NonNull
  public final WxTextView addCourseOrgFragmentLayoutAssistantTel;

  @NonNull
  public final WxTextView addCourseOrgFragmentLayoutName;

  /**
   * Holds the same LinearLayout object as rootView, and is never searched for by ID.
   */
  @NonNull
  public final LinearLayout perfectCourseActivityOrgLayout;

  private AddCourseOrgFragmentLayoutReadOnlyBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView addCourseOrgFragmentLayoutAssistantName,
      @NonNull WxTextView addCourseOrgFragmentLayoutAssistantTel,
      @NonNull WxTextView addCourseOrgFragmentLayoutName,
      @NonNull LinearLayout perfectCourseActivityOrgLayout) {
    this.rootView = rootView;
    this.addCourseOrgFragmentLayoutAssistantName = addCourseOrgFragmentLayoutAssistantName;
    this.addCourseOrgFragmentLayoutAssistantTel = addCourseOrgFragmentLayoutAssistantTel;
    this.addCourseOrgFragmentLayoutName = addCourseOrgFragmentLayoutName;
    this.perfectCourseActivityOrgLayout = perfectCourseActivityOrgLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddCourseOrgFragmentLayoutReadOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddCourseOrgFragmentLayoutReadOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes LayoutParams here. An attachToParent of true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.add_course_org_fragment_layout_read_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only add_course_org_fragment_layout_name is missing, the two assistant lookups
   * pass, id is set to that name's ID, and the exception message reports it.
   */
  @NonNull
  public static AddCourseOrgFragmentLayoutReadOnlyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its ID is then reported.
    int id;
    missingId: {
      id = R.id.add_course_org_fragment_layout_assistant_name;
      WxTextView addCourseOrgFragmentLayoutAssistantName = rootView.findViewById(id);
      if (addCourseOrgFragmentLayoutAssistantName == null) {
        break missingId;
      }

      id = R.id.add_course_org_fragment_layout_assistant_tel;
      WxTextView addCourseOrgFragmentLayoutAssistantTel = rootView.findViewById(id);
      if (addCourseOrgFragmentLayoutAssistantTel == null) {
        break missingId;
      }

      id = R.id.add_course_org_fragment_layout_name;
      WxTextView addCourseOrgFragmentLayoutName = rootView.findViewById(id);
      if (addCourseOrgFragmentLayoutName == null) {
        break missingId;
      }

      // Taken from rootView by a cast rather than a lookup, so it cannot trigger the missing-view
      // path. A root that is not a LinearLayout throws ClassCastException here, before the
      // constructor runs.
      LinearLayout perfectCourseActivityOrgLayout = (LinearLayout) rootView;

      return new AddCourseOrgFragmentLayoutReadOnlyBinding((LinearLayout) rootView,
          addCourseOrgFragmentLayoutAssistantName, addCourseOrgFragmentLayoutAssistantTel,
          addCourseOrgFragmentLayoutName, perfectCourseActivityOrgLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
