/*
 * Shows the detail page of one offline-course order, reusing the CourseRecordDetailsFragment
 * layout but overriding how the order info fills it. The factories store the order id plus a
 * company or series flag in the arguments. setOrderInfo hides the timer first. It then either
 * fills the page itself through setCompanyOrderDetail in company mode, or defers to the base and
 * recolours the price. Last, it changes which sections are visible according to public_type.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.linecourse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrderCourseInfo;
import com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.detail.CourseRecordDetailsFragment;

public class LineCourseRecordDetailsFragment extends CourseRecordDetailsFragment {


    /**
     * A notice block that only the company path makes visible.
     */
    @BindView(R.id.company_notice_layout)
    LinearLayout company_notice_layout;

    public static LineCourseRecordDetailsFragment newInstance(String orderID) {
        return newInstance(orderID, false);
    }


    public static LineCourseRecordDetailsFragment newInstance(String orderID, boolean isCompanyLineCourse) {
        Bundle args = new Bundle();
        args.putString("order_id", orderID);
        args.putBoolean("isCompanyLineCourse", isCompanyLineCourse);
        LineCourseRecordDetailsFragment fragment = new LineCourseRecordDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static LineCourseRecordDetailsFragment newInstanceSeries(String orderID) {
        Bundle args = new Bundle();
        args.putString("order_id", orderID);
        args.putBoolean("isSeries", true);
        LineCourseRecordDetailsFragment fragment = new LineCourseRecordDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The branch follows Config.isCompany(), not the isCompanyLineCourse argument, so the company
     * path skips super.setOrderInfo entirely.
     */
    @Override
    public void setOrderInfo(HttpOrderCourseInfo orderCourseInfo) {
        mPriceCourse.setTimerVisiablity(View.GONE);
        if (Config.isCompany()) {
            setCompanyOrderDetail(orderCourseInfo);
        } else {
            super.setOrderInfo(orderCourseInfo);
            mPriceCourse.setPriceTextColor(Pub.FONT_COLOR_YELLOW);
        }

        // Public types 4, 5 and "6" hide the enrolment section and the inner list and show the
        // course-source section. For other types the sections stay as the code above left them.
        if (Pub.getInt(orderCourseInfo.getPublic_type()) == 4 || Pub.getInt(orderCourseInfo.getPublic_type()) == 5 || TextUtils
                .equals(orderCourseInfo.getPublic_type(), "6")) {
            mEnrolmentLayout.setVisibility(View.GONE);
            mCurriculumSourceLayout.setVisibility(View.VISIBLE);
            mLineInRecyclerview.setVisibility(View.GONE);
        }

    }

    private void setCompanyOrderDetail(HttpOrderCourseInfo orderCourseInfo) {
        mPriceCourse.setCourseDetail(orderCourseInfo.getCompanyCourseDetail());
        company_notice_layout.setVisibility(View.VISIBLE);
        // A zero order price shows the free label instead of an amount.
        if (Pub.getDouble(orderCourseInfo.getOrder_price()) == 0) {
            mPriceCourse.setPriceText("企业购买课件价：免费");
        } else {
            mPriceCourse.setBYPriceText("企业购买课件价：", orderCourseInfo.getOrder_price());
        }
        // The company path fills the course price, order price and paid amount from order_price
        // alone.
        mCoursePrice.setPrice(orderCourseInfo.getOrder_price());
        mOrderPrice.setPrice(orderCourseInfo.getOrder_price());
        mPayMoney.setPrice(orderCourseInfo.getOrder_price());
        mOrderNo.setText(orderCourseInfo.getOrganization_order_no());
        mOrderTime.setText(orderCourseInfo.getCreated_at());
        mCreateCustomer.setText(Pub.isStringNotEmpty(orderCourseInfo.getCreate_customer()) ? orderCourseInfo.getCreate_customer() : "");
    }

}
