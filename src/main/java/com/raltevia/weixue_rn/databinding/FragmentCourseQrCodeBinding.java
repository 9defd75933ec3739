/*
 * Holds typed references to the views of the course QR code layout so callers don't repeat ID
 * lookups. Both inflate overloads inflate R.layout.fragment_course_qr_code and hand the root to
 * bind, which is the only place instances are created. bind looks up seventeen child views by ID
 * in a fixed order and stops at the first one that is absent, throwing with that ID's resource
 * name. Once built, the binding only hands out the references; it keeps no other state and never
 * changes the views itself.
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

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentCourseQrCodeBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; bind casts the given view to LinearLayout, so the
   * layout's root element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WxTextView copyCode;

  @NonNull
  public final WxTextView courseAddress;

  @NonNull
  public final WxTextView courseName;

  @NonNull
  public final LinearLayout defaultQrLl;

  @NonNull
  public final ImageView opencourseQrCode;

  @NonNull
  public final LinearLayout opencourseQrLl;

  @NonNull
  public final WxTextView opencourseQrTips;

  @NonNull
  public final WxTextView opencourseType;

  @NonNull
  public final WxTextView opencourseUserName;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final WxImageView qrTeacherIv;

  @NonNull
  public final LinearLayout qrTeacherLl;

  @NonNull
  public final WxTextView startTime;

  @NonNull
  public final WxTextView stopTime;

  @NonNull
  public final WxTextView teacheName;

  @NonNull
  public final WxTextView userName;

  @NonNull
  public final WxTextView weChatCode;

  private FragmentCourseQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull WxTextView copyCode, @NonNull WxTextView courseAddress,
      @NonNull WxTextView courseName, @NonNull LinearLayout defaultQrLl,
      @NonNull ImageView opencourseQrCode, @NonNull LinearLayout opencourseQrLl,
      @NonNull WxTextView opencourseQrTips, @NonNull WxTextView opencourseType,
      @NonNull WxTextView opencourseUserName, @NonNull ImageView qrCode,
      @NonNull WxImageView qrTeacherIv, @NonNull LinearLayout qrTeacherLl,
      @NonNull WxTextView startTime, @NonNull WxTextView stopTime, @NonNull WxTextView teacheName,
      @NonNull WxTextView userName, @NonNull WxTextView weChatCode) {
    this.rootView = rootView;
    this.copyCode = copyCode;
    this.courseAddress = courseAddress;
    this.courseName = courseName;
    this.defaultQrLl = defaultQrLl;
    this.opencourseQrCode = opencourseQrCode;
    this.opencourseQrLl = opencourseQrLl;
    this.opencourseQrTips = opencourseQrTips;
    this.opencourseType = opencourseType;
    this.opencourseUserName = opencourseUserName;
    this.qrCode = qrCode;
    this.qrTeacherIv = qrTeacherIv;
    this.qrTeacherLl = qrTeacherLl;
    this.startTime = startTime;
    this.stopTime = stopTime;
    this.teacheName = teacheName;
    this.userName = userName;
    this.weChatCode = weChatCode;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view comes back detached and the inflater has no container to
   * build the root's layout params from.
   */
  @NonNull
  public static FragmentCourseQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for the root
    // from parent. It still returns the layout root itself rather than parent, and that root is
    // what bind needs.
    View root = inflater.inflate(R.layout.fragment_course_qr_code, parent, false);
    // Attaching by hand keeps the returned view the layout root; with attachToParent true the
    // caller has to supply a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseQrCodeBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its ID.
    int id;
    // The labeled block acts as a forward jump: a failed lookup breaks out while id still holds
    // the ID just tried, so the code after the block knows which view was missing. Lookups run in
    // field order, so if both qr_code and user_name are absent, qr_code is the one reported.
    missingId: {
      id = R.id.copy_code;
      // findViewById is generic, so this assignment casts the found view to WxTextView; a view of
      // another class under this ID fails with ClassCastException rather than the missing-view
      // error.
      WxTextView copyCode = rootView.findViewById(id);
      if (copyCode == null) {
        break missingId;
      }

      id = R.id.course_address;
      WxTextView courseAddress = rootView.findViewById(id);
      if (courseAddress == null) {
        break missingId;
      }

      id = R.id.course_name;
      WxTextView courseName = rootView.findViewById(id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.default_qr_ll;
      LinearLayout defaultQrLl = rootView.findViewById(id);
      if (defaultQrLl == null) {
        break missingId;
      }

      id = R.id.opencourse_qr_code;
      ImageView opencourseQrCode = rootView.findViewById(id);
      if (opencourseQrCode == null) {
        break missingId;
      }

      id = R.id.opencourse_qr_ll;
      LinearLayout opencourseQrLl = rootView.findViewById(id);
      if (opencourseQrLl == null) {
        break missingId;
      }

      id = R.id.opencourse_qr_tips;
      WxTextView opencourseQrTips = rootView.findViewById(id);
      if (opencourseQrTips == null) {
        break missingId;
      }

      id = R.id.opencourse_type;
      WxTextView opencourseType = rootView.findViewById(id);
      if (opencourseType == null) {
        break missingId;
      }

      id = R.id.opencourse_user_name;
      WxTextView opencourseUserName = rootView.findViewById(id);
      if (opencourseUserName == null) {
        break missingId;
      }

      id = R.id.qr_code;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.qr_teacher_iv;
      WxImageView qrTeacherIv = rootView.findViewById(id);
      if (qrTeacherIv == null) {
        break missingId;
      }

      id = R.id.qr_teacher_ll;
      LinearLayout qrTeacherLl = rootView.findViewById(id);
      if (qrTeacherLl == null) {
        break missingId;
      }

      id = R.id.start_time;
      WxTextView startTime = rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.stop_time;
      WxTextView stopTime = rootView.findViewById(id);
      if (stopTime == null) {
        break missingId;
      }

      id = R.id.teache_name;
      WxTextView teacheName = rootView.findViewById(id);
      if (teacheName == null) {
        break missingId;
      }

      id = R.id.user_name;
      WxTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.we_chat_code;
      WxTextView weChatCode = rootView.findViewById(id);
      if (weChatCode == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new FragmentCourseQrCodeBinding((LinearLayout) rootView, copyCode, courseAddress,
          courseName, defaultQrLl, opencourseQrCode, opencourseQrLl, opencourseQrTips,
          opencourseType, opencourseUserName, qrCode, qrTeacherIv, qrTeacherLl, startTime, stopTime,
          teacheName, userName, weChatCode);
    }
    // getResourceName gives the package:type/entry form, so a missing course_name view produces a
    // message ending in id/course_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
