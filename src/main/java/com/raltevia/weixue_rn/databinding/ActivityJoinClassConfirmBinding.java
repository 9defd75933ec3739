/*
 * Binds the activity_join_class_confirm layout to nineteen typed child views under a FrameLayout
 * root. Most of the children are WxTextView; four are LinearLayout and two are plain TextView. The
 * inflate overloads inflate the layout and delegate to bind. bind looks up each ID in a fixed
 * order and builds the instance through the private constructor only when every lookup succeeds. A
 * missing view stops the search at once and raises a NullPointerException that names it.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class ActivityJoinClassConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout activityMakeOrderHeadTraineeLayout;

  @NonNull
  public final WxTextView activityMakeOrderHeadTraineeNumTip;

  @NonNull
  public final LinearLayout llAppoint;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llEnroll;

  @NonNull
  public final LinearLayout llJoinPrice;

  @NonNull
  public final WxTextView tvAddress;

  @NonNull
  public final WxTextView tvAllPrice;

  @NonNull
  public final WxTextView tvAppointPrice;

  @NonNull
  public final WxTextView tvConfirm;

  @NonNull
  public final WxTextView tvJoinPrice;

  @NonNull
  public final WxTextView tvLeftMoney;

  /**
   * A plain TextView, unlike most text fields here; bind casts to TextView, so switching this
   * field to WxTextView would also need the layout's view to be one.
   */
  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final WxTextView tvSurplusCount;

  @NonNull
  public final WxTextView tvTeacher;

  @NonNull
  public final WxTextView tvTimeEnd;

  @NonNull
  public final WxTextView tvTimeStart;

  @NonNull
  public final WxTextView tvTitle;

  /**
   * The twenty parameters are matched by position with the constructor call in bind. Many share
   * the WxTextView type, so swapping two of them would compile but bind each field to the wrong
   * view.
   */
  private ActivityJoinClassConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout activityMakeOrderHeadTraineeLayout,
      @NonNull WxTextView activityMakeOrderHeadTraineeNumTip, @NonNull LinearLayout llAppoint,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llEnroll,
      @NonNull LinearLayout llJoinPrice, @NonNull WxTextView tvAddress,
      @NonNull WxTextView tvAllPrice, @NonNull WxTextView tvAppointPrice,
      @NonNull WxTextView tvConfirm, @NonNull WxTextView tvJoinPrice,
      @NonNull WxTextView tvLeftMoney, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull WxTextView tvSurplusCount, @NonNull WxTextView tvTeacher,
      @NonNull WxTextView tvTimeEnd, @NonNull WxTextView tvTimeStart,
      @NonNull WxTextView tvTitle) {
    this.rootView = rootView;
    this.activityMakeOrderHeadTraineeLayout = activityMakeOrderHeadTraineeLayout;
    this.activityMakeOrderHeadTraineeNumTip = activityMakeOrderHeadTraineeNumTip;
    this.llAppoint = llAppoint;
    this.llBottom = llBottom;
    this.llEnroll = llEnroll;
    this.llJoinPrice = llJoinPrice;
    this.tvAddress = tvAddress;
    this.tvAllPrice = tvAllPrice;
    this.tvAppointPrice = tvAppointPrice;
    this.tvConfirm = tvConfirm;
    this.tvJoinPrice = tvJoinPrice;
    this.tvLeftMoney = tvLeftMoney;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSurplusCount = tvSurplusCount;
    this.tvTeacher = tvTeacher;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinClassConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching leaves the root without container layout params, which can
    // change how its size attributes are resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinClassConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; the addView below does it when attachToParent is true. In
    // that case parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_join_class_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinClassConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup so that, on a break, it still identifies the view that
    // failed. For example, if ll_enroll is missing, the search stops at the fifth step and the
    // later price, name and time views are never looked up.
    missingId: {
      id = R.id.activity_make_order_head_trainee_layout;
      // findViewById also matches rootView itself, not only its descendants. A view with this ID
      // but of another type makes the cast throw ClassCastException rather than take the
      // missing-ID path.
      LinearLayout activityMakeOrderHeadTraineeLayout = (LinearLayout) rootView.findViewById(id);
      if (activityMakeOrderHeadTraineeLayout == null) {
        break missingId;
      }

      id = R.id.activity_make_order_head_trainee_num_tip;
      WxTextView activityMakeOrderHeadTraineeNumTip = (WxTextView) rootView.findViewById(id);
      if (activityMakeOrderHeadTraineeNumTip == null) {
        break missingId;
      }

      id = R.id.ll_appoint;
      LinearLayout llAppoint = (LinearLayout) rootView.findViewById(id);
      if (llAppoint == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_enroll;
      LinearLayout llEnroll = (LinearLayout) rootView.findViewById(id);
      if (llEnroll == null) {
        break missingId;
      }

      id = R.id.ll_join_price;
      LinearLayout llJoinPrice = (LinearLayout) rootView.findViewById(id);
      if (llJoinPrice == null) {
        break missingId;
      }

      id = R.id.tv_address;
      WxTextView tvAddress = (WxTextView) rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_all_price;
      WxTextView tvAllPrice = (WxTextView) rootView.findViewById(id);
      if (tvAllPrice == null) {
        break missingId;
      }

      id = R.id.tv_appoint_price;
      WxTextView tvAppointPrice = (WxTextView) rootView.findViewById(id);
      if (tvAppointPrice == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      WxTextView tvConfirm = (WxTextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_join_price;
      WxTextView tvJoinPrice = (WxTextView) rootView.findViewById(id);
      if (tvJoinPrice == null) {
        break missingId;
      }

      id = R.id.tv_left_money;
      WxTextView tvLeftMoney = (WxTextView) rootView.findViewById(id);
      if (tvLeftMoney == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // A plain TextView lookup; any TextView subclass with this ID satisfies the cast.
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = (TextView) rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_surplus_count;
      WxTextView tvSurplusCount = (WxTextView) rootView.findViewById(id);
      if (tvSurplusCount == null) {
        break missingId;
      }

      id = R.id.tv_teacher;
      WxTextView tvTeacher = (WxTextView) rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      WxTextView tvTimeEnd = (WxTextView) rootView.findViewById(id);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      WxTextView tvTimeStart = (WxTextView) rootView.findViewById(id);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      WxTextView tvTitle = (WxTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen views were found. The root cast throws ClassCastException
      // unless the layout's top view is a FrameLayout.
      return new ActivityJoinClassConfirmBinding((FrameLayout) rootView,
          activityMakeOrderHeadTraineeLayout, activityMakeOrderHeadTraineeNumTip, llAppoint, llBottom,
          llEnroll, llJoinPrice, tvAddress, tvAllPrice, tvAppointPrice, tvConfirm, tvJoinPrice,
          tvLeftMoney, tvName, tvPhone, tvSurplusCount, tvTeacher, tvTimeEnd, tvTimeStart, tvTitle);
    }
    // Only reached through a break, so id names exactly one view, the first one absent in lookup
    // order. getResourceName converts it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
