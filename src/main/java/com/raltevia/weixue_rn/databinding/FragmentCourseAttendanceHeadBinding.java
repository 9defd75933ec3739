/*
 * Gives typed access to the fragment_course_attendance_head layout: a LinearLayout root holding
 * four WxTextViews, one LinearLayout and one ImageView. Both inflate methods build the tree and
 * pass it to bind, which finds the six views by id in declaration order. bind throws on the first
 * one it cannot find, so a binding never holds a null view.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentCourseAttendanceHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 签到列表
   */
  @NonNull
  public final WxTextView courseAttendanceList;

  /**
   * Like every field here, set once in the constructor to the view bind found for data_time.
   */
  @NonNull
  public final WxTextView dataTime;

  /**
   * 头布局
   */
  @NonNull
  public final LinearLayout headViewLayout;

  /**
   * 签到位置
   */
  @NonNull
  public final WxTextView locationAddress;

  /**
   * Declared as ImageView, so the view with id location_icon must be an ImageView or a subclass of
   * it. Otherwise the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final ImageView locationIcon;

  /**
   * 签到状态
   */
  @NonNull
  public final WxTextView statueName;

  /**
   * Private, so every instance comes from bind with all six views already checked.
   */
  private FragmentCourseAttendanceHeadBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView courseAttendanceList, @NonNull WxTextView dataTime,
      @NonNull LinearLayout headViewLayout, @NonNull WxTextView locationAddress,
      @NonNull ImageView locationIcon, @NonNull WxTextView statueName) {
    this.rootView = rootView;
    this.courseAttendanceList = courseAttendanceList;
    this.dataTime = dataTime;
    this.headViewLayout = headViewLayout;
    this.locationAddress = locationAddress;
    this.locationIcon = locationIcon;
    this.statueName = statueName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseAttendanceHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseAttendanceHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. Attaching waits for the addView below,
    // which runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_course_attendance_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseAttendanceHeadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in field order. The first null leaves the block with id unchanged, so at
      // most one missing view is ever reported.
      id = R.id.course_attendance_list;
      WxTextView courseAttendanceList = rootView.findViewById(id);
      if (courseAttendanceList == null) {
        break missingId;
      }

      id = R.id.data_time;
      WxTextView dataTime = rootView.findViewById(id);
      if (dataTime == null) {
        break missingId;
      }

      id = R.id.head_view_layout;
      LinearLayout headViewLayout = rootView.findViewById(id);
      if (headViewLayout == null) {
        break missingId;
      }

      id = R.id.location_address;
      WxTextView locationAddress = rootView.findViewById(id);
      if (locationAddress == null) {
        break missingId;
      }

      id = R.id.location_icon;
      ImageView locationIcon = rootView.findViewById(id);
      if (locationIcon == null) {
        break missingId;
      }

      // If the layout lacks statue_name, the five earlier lookups succeed first, and the exception
      // then names statue_name.
      id = R.id.statue_name;
      WxTextView statueName = rootView.findViewById(id);
      if (statueName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all six lookups pass, so a root of another
      // type fails here with ClassCastException.
      return new FragmentCourseAttendanceHeadBinding((LinearLayout) rootView, courseAttendanceList,
          dataTime, headViewLayout, locationAddress, locationIcon, statueName);
    }
    // getResourceName gives the package:type/entry name of the id that failed, so the message
    // identifies the view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
