/*
 * Holds typed references to the twenty-four views of the course record details header layout:
 * order, payment, refund and enrolment rows, plus a list and a price view. Both inflate overloads
 * inflate R.layout.fragment_course_record_details_head and pass the root to bind. bind alone
 * constructs the binding, after finding every view by ID in declaration order. The first absent
 * view ends the lookup and is reported by resource name in a NullPointerException, so no binding
 * is ever returned with a null field. The class keeps no other state.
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
import com.raltevia.weixue_rn.vp.common.PriceCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;

public final class FragmentCourseRecordDetailsHeadBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; bind casts the passed view to LinearLayout, so the
   * layout's root element has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout companyNoticeLayout;

  @NonNull
  public final WxTextView coursePrice;

  @NonNull
  public final WxTextView createCustomer;

  @NonNull
  public final LinearLayout curriculumSourceLayout;

  @NonNull
  public final LinearLayout enrolmentLayout;

  @NonNull
  public final WxTextView lineInNum;

  /**
   * Only the reference is held here; no adapter or layout manager is set, so the caller has to
   * configure this list before any rows appear.
   */
  @NonNull
  public final RecyclerView lineInRecyclerview;

  @NonNull
  public final WxTextView orderNo;

  @NonNull
  public final LinearLayout orderNoLayout;

  @NonNull
  public final WxTextView orderPrice;

  @NonNull
  public final WxTextView orderTime;

  @NonNull
  public final WxTextView payMoney;

  @NonNull
  public final LinearLayout paymentDetailsLayout;

  /**
   * Typed as PriceCourseView so callers reach its own methods directly; bind requires a view of
   * exactly that class hierarchy under price_course.
   */
  @NonNull
  public final PriceCourseView priceCourse;

  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final WxTextView refundMoney;

  @NonNull
  public final WxTextView refundNo;

  @NonNull
  public final WxTextView refundReason;

  @NonNull
  public final WxTextView refundStatue;

  @NonNull
  public final LinearLayout refundStatueLayout;

  @NonNull
  public final WxTextView refundTime;

  @NonNull
  public final WxTextView returnMoney;

  @NonNull
  public final LinearLayout returnMoneyLayout;

  @NonNull
  public final WxTextView returnOrderTime;

  private FragmentCourseRecordDetailsHeadBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout companyNoticeLayout, @NonNull WxTextView coursePrice,
      @NonNull WxTextView createCustomer, @NonNull LinearLayout curriculumSourceLayout,
      @NonNull LinearLayout enrolmentLayout, @NonNull WxTextView lineInNum,
      @NonNull RecyclerView lineInRecyclerview, @NonNull WxTextView orderNo,
      @NonNull LinearLayout orderNoLayout, @NonNull WxTextView orderPrice,
      @NonNull WxTextView orderTime, @NonNull WxTextView payMoney,
      @NonNull LinearLayout paymentDetailsLayout, @NonNull PriceCourseView priceCourse,
      @NonNull LinearLayout refundLayout, @NonNull WxTextView refundMoney,
      @NonNull WxTextView refundNo, @NonNull WxTextView refundReason,
      @NonNull WxTextView refundStatue, @NonNull LinearLayout refundStatueLayout,
      @NonNull WxTextView refundTime, @NonNull WxTextView returnMoney,
      @NonNull LinearLayout returnMoneyLayout, @NonNull WxTextView returnOrderTime) {
    this.rootView = rootView;
    this.companyNoticeLayout = companyNoticeLayout;
    this.coursePrice = coursePrice;
    this.createCustomer = createCustomer;
    this.curriculumSourceLayout = curriculumSourceLayout;
    this.enrolmentLayout = enrolmentLayout;
    this.lineInNum = lineInNum;
    this.lineInRecyclerview = lineInRecyclerview;
    this.orderNo = orderNo;
    this.orderNoLayout = orderNoLayout;
    this.orderPrice = orderPrice;
    this.orderTime = orderTime;
    this.payMoney = payMoney;
    this.paymentDetailsLayout = paymentDetailsLayout;
    this.priceCourse = priceCourse;
    this.refundLayout = refundLayout;
    this.refundMoney = refundMoney;
    this.refundNo = refundNo;
    this.refundReason = refundReason;
    this.refundStatue = refundStatue;
    this.refundStatueLayout = refundStatueLayout;
    this.refundTime = refundTime;
    this.returnMoney = returnMoney;
    this.returnMoneyLayout = returnMoneyLayout;
    this.returnOrderTime = returnOrderTime;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout type so callers avoid a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the view is detached and the inflater has no container to derive
   * the root's layout params from.
   */
  @NonNull
  public static FragmentCourseRecordDetailsHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseRecordDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the inflater still builds layout params from parent, but
    // returns the layout root rather than parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_course_record_details_head, parent, false);
    // Attaching afterwards keeps the return value the layout root; with attachToParent true a
    // non-null parent is required.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseRecordDetailsHeadBinding bind(@NonNull View rootView) {
    // Look up every required view; the first one missing is reported by its ID.
    int id;
    // The labeled block is the exit path for a failed lookup: break leaves id holding the ID that
    // was not found. Checks run in field order, so if both order_no and refund_time are missing,
    // order_no is reported and refund_time is never looked up.
    missingId: {
      id = R.id.company_notice_layout;
      LinearLayout companyNoticeLayout = rootView.findViewById(id);
      if (companyNoticeLayout == null) {
        break missingId;
      }

      id = R.id.course_price;
      // findViewById is generic, so the assignment casts to WxTextView; a view of another class
      // under this ID throws ClassCastException instead of the missing-view error below.
      WxTextView coursePrice = rootView.findViewById(id);
      if (coursePrice == null) {
        break missingId;
      }

      id = R.id.create_customer;
      WxTextView createCustomer = rootView.findViewById(id);
      if (createCustomer == null) {
        break missingId;
      }

      id = R.id.curriculum_source_layout;
      LinearLayout curriculumSourceLayout = rootView.findViewById(id);
      if (curriculumSourceLayout == null) {
        break missingId;
      }

      id = R.id.enrolment_layout;
      LinearLayout enrolmentLayout = rootView.findViewById(id);
      if (enrolmentLayout == null) {
        break missingId;
      }

      id = R.id.line_in_num;
      WxTextView lineInNum = rootView.findViewById(id);
      if (lineInNum == null) {
        break missingId;
      }

      id = R.id.line_in_recyclerview;
      // Like the other lookups, this searches rootView and its descendants; the list is matched
      // only by ID and class, nothing about its contents is checked.
      RecyclerView lineInRecyclerview = rootView.findViewById(id);
      if (lineInRecyclerview == null) {
        break missingId;
      }

      id = R.id.order_no;
      WxTextView orderNo = rootView.findViewById(id);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_no_layout;
      LinearLayout orderNoLayout = rootView.findViewById(id);
      if (orderNoLayout == null) {
        break missingId;
      }

      id = R.id.order_price;
      WxTextView orderPrice = rootView.findViewById(id);
      if (orderPrice == null) {
        break missingId;
      }

      id = R.id.order_time;
      WxTextView orderTime = rootView.findViewById(id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.pay_money;
      WxTextView payMoney = rootView.findViewById(id);
      if (payMoney == null) {
        break missingId;
      }

      id = R.id.payment_details_layout;
      LinearLayout paymentDetailsLayout = rootView.findViewById(id);
      if (paymentDetailsLayout == null) {
        break missingId;
      }

      id = R.id.price_course;
      PriceCourseView priceCourse = rootView.findViewById(id);
      if (priceCourse == null) {
        break missingId;
      }

      id = R.id.refund_layout;
      LinearLayout refundLayout = rootView.findViewById(id);
      if (refundLayout == null) {
        break missingId;
      }

      id = R.id.refund_money;
      WxTextView refundMoney = rootView.findViewById(id);
      if (refundMoney == null) {
        break missingId;
      }

      id = R.id.refund_no;
      WxTextView refundNo = rootView.findViewById(id);
      if (refundNo == null) {
        break missingId;
      }

      id = R.id.refund_reason;
      WxTextView refundReason = rootView.findViewById(id);
      if (refundReason == null) {
        break missingId;
      }

      id = R.id.refund_statue;
      WxTextView refundStatue = rootView.findViewById(id);
      if (refundStatue == null) {
        break missingId;
      }

      id = R.id.refund_statue_layout;
      LinearLayout refundStatueLayout = rootView.findViewById(id);
      if (refundStatueLayout == null) {
        break missingId;
      }

      id = R.id.refund_time;
      WxTextView refundTime = rootView.findViewById(id);
      if (refundTime == null) {
        break missingId;
      }

      id = R.id.return_money;
      WxTextView returnMoney = rootView.findViewById(id);
      if (returnMoney == null) {
        break missingId;
      }

      id = R.id.return_money_layout;
      LinearLayout returnMoneyLayout = rootView.findViewById(id);
      if (returnMoneyLayout == null) {
        break missingId;
      }

      id = R.id.return_order_time;
      WxTextView returnOrderTime = rootView.findViewById(id);
      if (returnOrderTime == null) {
        break missingId;
      }

      // Only reached after every lookup above returned non-null.
      return new FragmentCourseRecordDetailsHeadBinding((LinearLayout) rootView,
          companyNoticeLayout, coursePrice, createCustomer, curriculumSourceLayout,
          enrolmentLayout, lineInNum, lineInRecyclerview, orderNo, orderNoLayout, orderPrice,
          orderTime, payMoney, paymentDetailsLayout, priceCourse, refundLayout, refundMoney,
          refundNo, refundReason, refundStatue, refundStatueLayout, refundTime, returnMoney,
          returnMoneyLayout, returnOrderTime);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so a missing pay_money
    // view yields a message ending in id/pay_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
