/*
 * Holds typed references to the child views of the fragment_me_main layout that callers need,
 * rooted at a RelativeLayout. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id and throws at the first one it cannot find.
 * Otherwise it passes all of them, with the root, to the private constructor. The result is an
 * immutable holder: every public field is final, is set once and is non-null. Callers read the
 * fields directly and use getRoot to place the tree.
 */
package com.raltevia.weixue_rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

/**
 * Instances come only from bind, since the constructor is private. One instance points into
 * exactly one inflated tree, so inflating twice gives two independent holders with separate views.
 */
public final class FragmentMeMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the return type to RelativeLayout
   * so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout certificateLayout;

  @NonNull
  public final LinearLayout coinLayout;

  @NonNull
  public final WxTextView companyDepartment;

  @NonNull
  public final LinearLayout companyMessageLayout;

  @NonNull
  public final WxTextView companyName;

  @NonNull
  public final LinearLayout courseFileLayout;

  @NonNull
  public final LinearLayout creditLayout;

  @NonNull
  public final LinearLayout designLayout;

  @NonNull
  public final WxUserHeadView headImage;

  @NonNull
  public final LinearLayout headImageLayout;

  @NonNull
  public final LinearLayout imMyLiveRoom;

  @NonNull
  public final LinearLayout integralLayout;

  @NonNull
  public final ImageView ivMyLiveRoomHint;

  @NonNull
  public final WxTextView jifeng;

  @NonNull
  public final LinearLayout llPCLayout;

  @NonNull
  public final LinearLayout llPointLayout;

  @NonNull
  public final WxImageView logoImage;

  @NonNull
  public final RelativeLayout messageLayout;

  @NonNull
  public final WxTextView messageNum;

  @NonNull
  public final WxTextView myCertificateNum;

  @NonNull
  public final WxTextView myCoinNum;

  @NonNull
  public final WxTextView myDocumentNum;

  @NonNull
  public final WxTextView myOrderNum;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final ImageView scanQrCode;

  @NonNull
  public final LinearLayout scoreLayout;

  @NonNull
  public final RelativeLayout sendCourse;

  /**
   * A descendant found by id, not the root. The root of this layout is the RelativeLayout returned
   * by getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final WxTextView taskBrand;

  @NonNull
  public final LinearLayout toSetUserInfoLl;

  @NonNull
  public final WxTextView userBrand;

  @NonNull
  public final LinearLayout userInfoLl;

  @NonNull
  public final WxTextView userName;

  @NonNull
  public final WxTextView waitTv;

  @NonNull
  public final WxTextView waitingLiveNum;

  @NonNull
  public final WxTextView xuefeng;

  private FragmentMeMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout certificateLayout, @NonNull LinearLayout coinLayout,
      @NonNull WxTextView companyDepartment, @NonNull LinearLayout companyMessageLayout,
      @NonNull WxTextView companyName, @NonNull LinearLayout courseFileLayout,
      @NonNull LinearLayout creditLayout, @NonNull LinearLayout designLayout,
      @NonNull WxUserHeadView headImage, @NonNull LinearLayout headImageLayout,
      @NonNull LinearLayout imMyLiveRoom, @NonNull LinearLayout integralLayout,
      @NonNull ImageView ivMyLiveRoomHint, @NonNull WxTextView jifeng,
      @NonNull LinearLayout llPCLayout, @NonNull LinearLayout llPointLayout,
      @NonNull WxImageView logoImage, @NonNull RelativeLayout messageLayout,
      @NonNull WxTextView messageNum, @NonNull WxTextView myCertificateNum,
      @NonNull WxTextView myCoinNum, @NonNull WxTextView myDocumentNum,
      @NonNull WxTextView myOrderNum, @NonNull LinearLayout orderLayout,
      @NonNull ImageView scanQrCode, @NonNull LinearLayout scoreLayout,
      @NonNull RelativeLayout sendCourse, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull WxTextView taskBrand, @NonNull LinearLayout toSetUserInfoLl,
      @NonNull WxTextView userBrand, @NonNull LinearLayout userInfoLl, @NonNull WxTextView userName,
      @NonNull WxTextView waitTv, @NonNull WxTextView waitingLiveNum, @NonNull WxTextView xuefeng) {
    this.rootView = rootView;
    this.certificateLayout = certificateLayout;
    this.coinLayout = coinLayout;
    this.companyDepartment = companyDepartment;
    this.companyMessageLayout = companyMessageLayout;
    this.companyName = companyName;
    this.courseFileLayout = courseFileLayout;
    this.creditLayout = creditLayout;
    this.designLayout = designLayout;
    this.headImage = headImage;
    this.headImageLayout = headImageLayout;
    this.imMyLiveRoom = imMyLiveRoom;
    this.integralLayout = integralLayout;
    this.ivMyLiveRoomHint = ivMyLiveRoomHint;
    this.jifeng = jifeng;
    this.llPCLayout = llPCLayout;
    this.llPointLayout = llPointLayout;
    this.logoImage = logoImage;
    this.messageLayout = messageLayout;
    this.messageNum = messageNum;
    this.myCertificateNum = myCertificateNum;
    this.myCoinNum = myCoinNum;
    this.myDocumentNum = myDocumentNum;
    this.myOrderNum = myOrderNum;
    this.orderLayout = orderLayout;
    this.scanQrCode = scanQrCode;
    this.scoreLayout = scoreLayout;
    this.sendCourse = sendCourse;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.taskBrand = taskBrand;
    this.toSetUserInfoLl = toSetUserInfoLl;
    this.userBrand = userBrand;
    this.userInfoLl = userInfoLl;
    this.userName = userName;
    this.waitTv = waitTv;
    this.waitingLiveNum = waitingLiveNum;
    this.xuefeng = xuefeng;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the inflater has no container type from which to build
   * LayoutParams for the root. The root's own layout_width and layout_height attributes are then
   * not applied until some container assigns params when the view is added.
   */
  @NonNull
  public static FragmentMeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build LayoutParams for the root that fit the parent's
   * type, even when attachToParent is false. When attachToParent is true the parent must be
   * non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentMeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root itself. With true the inflater
    // would return the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_me_main, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the tree stays
    // inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required ids; it need not come from inflate.
   * findViewById also checks the root's own id, so a root carrying one of these ids would match
   * itself.
   */
  @NonNull
  public static FragmentMeMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step assigns id before its lookup, so on a break the variable already holds the id that
    // failed. The code after the block runs only on that path, because the block otherwise ends in
    // a return.
    missingId: {
      // Lookups run in alphabetical order of field name, which decides what is reported when
      // several views are absent. For example, if both coin_layout and xuefeng are missing, the
      // block breaks at coin_layout and the message names only that one.
      id = R.id.certificate_layout;
      LinearLayout certificateLayout = rootView.findViewById(id);
      if (certificateLayout == null) {
        break missingId;
      }

      id = R.id.coin_layout;
      LinearLayout coinLayout = rootView.findViewById(id);
      if (coinLayout == null) {
        break missingId;
      }

      id = R.id.company_department;
      WxTextView companyDepartment = rootView.findViewById(id);
      if (companyDepartment == null) {
        break missingId;
      }

      id = R.id.company_message_layout;
      LinearLayout companyMessageLayout = rootView.findViewById(id);
      if (companyMessageLayout == null) {
        break missingId;
      }

      id = R.id.company_name;
      WxTextView companyName = rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.course_file_layout;
      LinearLayout courseFileLayout = rootView.findViewById(id);
      if (courseFileLayout == null) {
        break missingId;
      }

      id = R.id.credit_layout;
      LinearLayout creditLayout = rootView.findViewById(id);
      if (creditLayout == null) {
        break missingId;
      }

      id = R.id.design_layout;
      LinearLayout designLayout = rootView.findViewById(id);
      if (designLayout == null) {
        break missingId;
      }

      // Typed as a custom view class. findViewById returns through a generic cast, so a view with
      // this id but another class throws ClassCastException at this assignment rather than
      // reaching the null check.
      id = R.id.head_image;
      WxUserHeadView headImage = rootView.findViewById(id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.head_image_layout;
      LinearLayout headImageLayout = rootView.findViewById(id);
      if (headImageLayout == null) {
        break missingId;
      }

      id = R.id.im_my_live_room;
      LinearLayout imMyLiveRoom = rootView.findViewById(id);
      if (imMyLiveRoom == null) {
        break missingId;
      }

      id = R.id.integral_layout;
      LinearLayout integralLayout = rootView.findViewById(id);
      if (integralLayout == null) {
        break missingId;
      }

      id = R.id.iv_my_live_room_hint;
      ImageView ivMyLiveRoomHint = rootView.findViewById(id);
      if (ivMyLiveRoomHint == null) {
        break missingId;
      }

      id = R.id.jifeng;
      WxTextView jifeng = rootView.findViewById(id);
      if (jifeng == null) {
        break missingId;
      }

      id = R.id.ll_PC_layout;
      LinearLayout llPCLayout = rootView.findViewById(id);
      if (llPCLayout == null) {
        break missingId;
      }

      id = R.id.ll_point_layout;
      LinearLayout llPointLayout = rootView.findViewById(id);
      if (llPointLayout == null) {
        break missingId;
      }

      id = R.id.logo_image;
      WxImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.message_layout;
      RelativeLayout messageLayout = rootView.findViewById(id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_num;
      WxTextView messageNum = rootView.findViewById(id);
      if (messageNum == null) {
        break missingId;
      }

      id = R.id.my_certificate_num;
      WxTextView myCertificateNum = rootView.findViewById(id);
      if (myCertificateNum == null) {
        break missingId;
      }

      id = R.id.my_coin_num;
      WxTextView myCoinNum = rootView.findViewById(id);
      if (myCoinNum == null) {
        break missingId;
      }

      id = R.id.my_document_num;
      WxTextView myDocumentNum = rootView.findViewById(id);
      if (myDocumentNum == null) {
        break missingId;
      }

      id = R.id.my_order_num;
      WxTextView myOrderNum = rootView.findViewById(id);
      if (myOrderNum == null) {
        break missingId;
      }

      id = R.id.order_layout;
      LinearLayout orderLayout = rootView.findViewById(id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.scan_qr_code;
      ImageView scanQrCode = rootView.findViewById(id);
      if (scanQrCode == null) {
        break missingId;
      }

      id = R.id.score_layout;
      LinearLayout scoreLayout = rootView.findViewById(id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.send_course;
      RelativeLayout sendCourse = rootView.findViewById(id);
      if (sendCourse == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.task_brand;
      WxTextView taskBrand = rootView.findViewById(id);
      if (taskBrand == null) {
        break missingId;
      }

      id = R.id.to_set_user_info_ll;
      LinearLayout toSetUserInfoLl = rootView.findViewById(id);
      if (toSetUserInfoLl == null) {
        break missingId;
      }

      id = R.id.user_brand;
      WxTextView userBrand = rootView.findViewById(id);
      if (userBrand == null) {
        break missingId;
      }

      id = R.id.user_info_ll;
      LinearLayout userInfoLl = rootView.findViewById(id);
      if (userInfoLl == null) {
        break missingId;
      }

      id = R.id.user_name;
      WxTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.wait_tv;
      WxTextView waitTv = rootView.findViewById(id);
      if (waitTv == null) {
        break missingId;
      }

      id = R.id.waiting_live_num;
      WxTextView waitingLiveNum = rootView.findViewById(id);
      if (waitingLiveNum == null) {
        break missingId;
      }

      // After this last check every local is non-null, which is the only way to reach the
      // constructor call below.
      id = R.id.xuefeng;
      WxTextView xuefeng = rootView.findViewById(id);
      if (xuefeng == null) {
        break missingId;
      }

      // The cast of rootView is checked only here, so a root of another layout type throws
      // ClassCastException after all lookups have passed.
      return new FragmentMeMainBinding((RelativeLayout) rootView, certificateLayout, coinLayout,
          companyDepartment, companyMessageLayout, companyName, courseFileLayout, creditLayout,
          designLayout, headImage, headImageLayout, imMyLiveRoom, integralLayout, ivMyLiveRoomHint,
          jifeng, llPCLayout, llPointLayout, logoImage, messageLayout, messageNum, myCertificateNum,
          myCoinNum, myDocumentNum, myOrderNum, orderLayout, scanQrCode, scoreLayout, sendCourse,
          swipeRefreshLayout, taskBrand, toSetUserInfoLl, userBrand, userInfoLl, userName, waitTv,
          waitingLiveNum, xuefeng);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, for
    // example ending in id/coin_layout, so the message points at the layout entry rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that build through inflate see this exception at inflate time, before any field
    // could ever be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
