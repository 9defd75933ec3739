/*
 * Binds the fragment_add_course_time layout, rooted at a LinearLayout, to seven typed views. These
 * include two WxEditText inputs, each with a wrapping LinearLayout, a WxButton, a SwitchButton and
 * a WxRecyclerView. inflate inflates the layout and delegates to bind, which checks each id in
 * field order and throws on the first one that is absent. All fields are final and set once in the
 * private constructor.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.kyleduo.switchbutton.SwitchButton;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxRecyclerView;

public final class FragmentAddCourseTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each edit-text field has a matching *Layout field bound by its own id, so code can reach the
   * input and its container independently.
   */
  @NonNull
  public final WxEditText allowEndEarlyTime;

  @NonNull
  public final LinearLayout allowEndEarlyTimeLayout;

  @NonNull
  public final WxEditText allowStartLateTime;

  @NonNull
  public final LinearLayout allowStartLateTimeLayout;

  @NonNull
  public final WxButton ensureButton;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final WxRecyclerView wxrecyclerview;

  /**
   * Private so that each instance comes from bind with every reference non-null.
   */
  private FragmentAddCourseTimeBinding(@NonNull LinearLayout rootView,
      @NonNull WxEditText allowEndEarlyTime, @NonNull LinearLayout allowEndEarlyTimeLayout,
      @NonNull WxEditText allowStartLateTime, @NonNull LinearLayout allowStartLateTimeLayout,
      @NonNull WxButton ensureButton, @NonNull SwitchButton switchButton,
      @NonNull WxRecyclerView wxrecyclerview) {
    this.rootView = rootView;
    this.allowEndEarlyTime = allowEndEarlyTime;
    this.allowEndEarlyTimeLayout = allowEndEarlyTimeLayout;
    this.allowStartLateTime = allowStartLateTime;
    this.allowStartLateTimeLayout = allowStartLateTimeLayout;
    this.ensureButton = ensureButton;
    this.switchButton = switchButton;
    this.wxrecyclerview = wxrecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddCourseTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCourseTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, which makes it return the layout root; parent, when
    // non-null, only supplies LayoutParams at this step.
    View root = inflater.inflate(R.layout.fragment_add_course_time, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddCourseTimeBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.allow_end_early_time;
      WxEditText allowEndEarlyTime = rootView.findViewById(id);
      if (allowEndEarlyTime == null) {
        break missingId;
      }

      id = R.id.allow_end_early_time_layout;
      LinearLayout allowEndEarlyTimeLayout = rootView.findViewById(id);
      if (allowEndEarlyTimeLayout == null) {
        break missingId;
      }

      id = R.id.allow_start_late_time;
      WxEditText allowStartLateTime = rootView.findViewById(id);
      if (allowStartLateTime == null) {
        break missingId;
      }

      id = R.id.allow_start_late_time_layout;
      LinearLayout allowStartLateTimeLayout = rootView.findViewById(id);
      if (allowStartLateTimeLayout == null) {
        break missingId;
      }

      id = R.id.ensure_button;
      WxButton ensureButton = rootView.findViewById(id);
      if (ensureButton == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // The generic findViewById result is cast to SwitchButton on assignment, so a view of
      // another class under this id throws ClassCastException here instead of reaching the
      // missing-id path.
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.wxrecyclerview;
      WxRecyclerView wxrecyclerview = rootView.findViewById(id);
      if (wxrecyclerview == null) {
        break missingId;
      }

      // All seven lookups succeeded; the cast to LinearLayout is the last check and throws
      // ClassCastException for a root of another type.
      return new FragmentAddCourseTimeBinding((LinearLayout) rootView, allowEndEarlyTime,
          allowEndEarlyTimeLayout, allowStartLateTime, allowStartLateTimeLayout, ensureButton,
          switchButton, wxrecyclerview);
    }
    // Resolves the int id kept from the failed step to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
