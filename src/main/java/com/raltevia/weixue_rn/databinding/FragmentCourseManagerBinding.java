/*
 * Binds the course manager layout, returning typed references to a LinearLayout root and fifteen
 * child views. These include text fields for the course name, address, times and total price, a QR
 * code button and several row layouts. The inflate methods build the tree from
 * fragment_course_manager and pass it to bind. bind looks up the children by ID in alphabetical
 * order of their ID names and throws on the first one missing, so when several are absent, that
 * order decides which view the error names.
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
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentCourseManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout attendanceLayout;

  @NonNull
  public final LinearLayout attendanceRecordsLayout;

  @NonNull
  public final LinearLayout attendanceRecordsQrCode;

  @NonNull
  public final WxTextView courseAddress;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final LinearLayout designWorkTimeLayout;

  @NonNull
  public final WxButton managerGetQrCode;

  @NonNull
  public final LinearLayout practiceManager;

  /**
   * Held as a plain View rather than a widget subclass, so any view class under
   * practice_manager_view satisfies it.
   */
  @NonNull
  public final View practiceManagerView;

  @NonNull
  public final LinearLayout signInRecordLayout;

  @NonNull
  public final WxTextView startTime;

  @NonNull
  public final WxTextView stopTime;

  @NonNull
  public final LinearLayout totalCostLayout;

  @NonNull
  public final WxTextView totalPrice;

  @NonNull
  public final LinearLayout upLoadData;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private FragmentCourseManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attendanceLayout, @NonNull LinearLayout attendanceRecordsLayout,
      @NonNull LinearLayout attendanceRecordsQrCode, @NonNull WxTextView courseAddress,
      @NonNull WxTextView courseName, @NonNull LinearLayout designWorkTimeLayout,
      @NonNull WxButton managerGetQrCode, @NonNull LinearLayout practiceManager,
      @NonNull View practiceManagerView, @NonNull LinearLayout signInRecordLayout,
      @NonNull WxTextView startTime, @NonNull WxTextView stopTime,
      @NonNull LinearLayout totalCostLayout, @NonNull WxTextView totalPrice,
      @NonNull LinearLayout upLoadData) {
    this.rootView = rootView;
    this.attendanceLayout = attendanceLayout;
    this.attendanceRecordsLayout = attendanceRecordsLayout;
    this.attendanceRecordsQrCode = attendanceRecordsQrCode;
    this.courseAddress = courseAddress;
    this.courseName = courseName;
    this.designWorkTimeLayout = designWorkTimeLayout;
    this.managerGetQrCode = managerGetQrCode;
    this.practiceManager = practiceManager;
    this.practiceManagerView = practiceManagerView;
    this.signInRecordLayout = signInRecordLayout;
    this.startTime = startTime;
    this.stopTime = stopTime;
    this.totalCostLayout = totalCostLayout;
    this.totalPrice = totalPrice;
    this.upLoadData = upLoadData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static FragmentCourseManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the parent only shapes the root's layout params.
    // attachToParent decides whether addView runs, and when it does, the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_course_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching, so a break from this labeled block
    // leaves id at the first view that was not found. The remaining lookups are skipped.
    missingId: {
      id = R.id.attendance_layout;
      LinearLayout attendanceLayout = (LinearLayout) rootView.findViewById(id);
      if (attendanceLayout == null) {
        break missingId;
      }

      id = R.id.attendance_records_layout;
      LinearLayout attendanceRecordsLayout = (LinearLayout) rootView.findViewById(id);
      if (attendanceRecordsLayout == null) {
        break missingId;
      }

      id = R.id.attendance_records_qr_code;
      LinearLayout attendanceRecordsQrCode = (LinearLayout) rootView.findViewById(id);
      if (attendanceRecordsQrCode == null) {
        break missingId;
      }

      id = R.id.course_address;
      WxTextView courseAddress = (WxTextView) rootView.findViewById(id);
      if (courseAddress == null) {
        break missingId;
      }

      id = R.id.course_name;
      WxTextView courseName = (WxTextView) rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.design_work_time_layout;
      LinearLayout designWorkTimeLayout = (LinearLayout) rootView.findViewById(id);
      if (designWorkTimeLayout == null) {
        break missingId;
      }

      id = R.id.manager_get_qr_code;
      WxButton managerGetQrCode = (WxButton) rootView.findViewById(id);
      if (managerGetQrCode == null) {
        break missingId;
      }

      id = R.id.practice_manager;
      LinearLayout practiceManager = (LinearLayout) rootView.findViewById(id);
      if (practiceManager == null) {
        break missingId;
      }

      id = R.id.practice_manager_view;
      // There is no cast here, so this check only tests that some view with that ID exists.
      View practiceManagerView = rootView.findViewById(id);
      if (practiceManagerView == null) {
        break missingId;
      }

      id = R.id.sign_in_record_layout;
      LinearLayout signInRecordLayout = (LinearLayout) rootView.findViewById(id);
      if (signInRecordLayout == null) {
        break missingId;
      }

      id = R.id.start_time;
      WxTextView startTime = (WxTextView) rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.stop_time;
      WxTextView stopTime = (WxTextView) rootView.findViewById(id);
      if (stopTime == null) {
        break missingId;
      }

      id = R.id.total_cost_layout;
      LinearLayout totalCostLayout = (LinearLayout) rootView.findViewById(id);
      if (totalCostLayout == null) {
        break missingId;
      }

      id = R.id.total_price;
      WxTextView totalPrice = (WxTextView) rootView.findViewById(id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.up_load_data;
      LinearLayout upLoadData = (LinearLayout) rootView.findViewById(id);
      if (upLoadData == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several neighbours share a type,
      // such as startTime and stopTime, so swapping them would still compile but bind the wrong
      // views.
      return new FragmentCourseManagerBinding((LinearLayout) rootView, attendanceLayout,
          attendanceRecordsLayout, attendanceRecordsQrCode, courseAddress, courseName,
          designWorkTimeLayout, managerGetQrCode, practiceManager, practiceManagerView,
          signInRecordLayout, startTime, stopTime, totalCostLayout, totalPrice, upLoadData);
    }
    // For example, if every view up to manager_get_qr_code is found but practice_manager is not,
    // id holds R.id.practice_manager and the message ends with id/practice_manager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
