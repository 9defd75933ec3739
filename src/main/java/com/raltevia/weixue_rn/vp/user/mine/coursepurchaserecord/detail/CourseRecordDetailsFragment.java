/*
 * Shows the details of one course purchase. On refresh it asks the presenter for the order's info,
 * using the id taken from the fragment arguments, and the presenter's callback setOrderInfo fills
 * the price header, the combined contact list and the payment and order rows. init sets section
 * visibility through the overridable initView, prepares the list and attaches the adapter. The
 * refund subclass reuses all of this by overriding initView, sendRequest and setRefundDetail. The
 * isSeries argument switches both the visible sections and how the course price is shown.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrderCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrderCourseInfo;
import com.raltevia.weixue_rn.model.httpmodel.HttpRefundDetail;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.common.PriceCourseView;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class CourseRecordDetailsFragment extends WxFragment<Object, CourseRecordDetailsView,
        CourseRecordDetailsPresenter> implements CourseRecordDetailsView {
    @BindView(R.id.payment_details_layout)
    LinearLayout paymentDetailsLayout;
    @BindView(R.id.order_no_layout)
    LinearLayout orderNoLayout;
    @BindView(R.id.refund_statue_layout)
    LinearLayout refundStatueLayout;
    @BindView(R.id.refund_layout)
    LinearLayout refundLayout;
    @BindView(R.id.return_money_layout)
    LinearLayout returnMoneyLayout;
    @BindView(R.id.price_course)
    protected PriceCourseView mPriceCourse;
    @BindView(R.id.line_in_num)
    WxTextView mLineInNum;
    @BindView(R.id.line_in_recyclerview)
    protected RecyclerView mLineInRecyclerview;
    @BindView(R.id.course_price)
    protected WxTextView mCoursePrice;
    @BindView(R.id.order_price)
    protected WxTextView mOrderPrice;
    @BindView(R.id.pay_money)
    protected WxTextView mPayMoney;
    @BindView(R.id.order_no)
    protected WxTextView mOrderNo;
    @BindView(R.id.order_time)
    protected WxTextView mOrderTime;
    @BindView(R.id.enrolment_layout)
    protected LinearLayout mEnrolmentLayout;
    @BindView(R.id.create_customer)
    protected WxTextView mCreateCustomer;
    @BindView(R.id.curriculum_source_layout)
    protected LinearLayout mCurriculumSourceLayout;
    /**
     * Built in initAdapter with HttpContacts rows and shared with the refund subclass, which fills
     * it with a single contact row.
     */
    protected EasyAdapter mAdapter;

    @Override
    protected void init() {
        super.init();
        initView(mIsSeries);
        RecyclerViewUtils.initRecyclerView(mLineInRecyclerview, getContext());
        initAdapter();
        mLineInRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void getParamsFromBundle() {
        // Arguments are optional: without a bundle or an order_id key, orderId keeps its empty
        // default and that empty id is what the request sends.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("order_id")) {
                orderId = bundle.getString("order_id");
            }
            mIsSeries = getParamsBoolean("isSeries");
        }
    }

    @Override
    public void onRefresh() {
        // Refresh goes through sendRequest so the refund subclass can swap in its own request.
        sendRequest();
    }

    public void sendRequest() {
        getPresenter().getOrderCourseInfo(orderId);
    }

    protected String orderId = "";

    @Override
    public void setOrderInfo(HttpOrderCourseInfo info) {
        // The course object is changed in place: it takes the info's public type, and in series
        // mode its price string is replaced by a labelled one (a price of 99 becomes the label
        // followed by ¥99) before the header view reads it.
        HttpCourseDetail course = info.getCourse();
        course.setPublic_type(info.getPublic_type());
        if (mIsSeries) {
            course.setPrice(String.format("单买课程价 ¥%s", course.getPrice()));
            mPriceCourse.setCourseDetailSeries(course);
        } else {
            mPriceCourse.setCourseDetail(course);
        }
        // Incoming then outgoing contacts are merged into one list, and either part is skipped
        // when missing or empty; with 2 incoming and 1 outgoing the count label reads (3).
        List<HttpContacts> lineInList = new ArrayList<>();
        if (Pub.isListExists(info.getLine_in())) {
            lineInList.addAll(info.getLine_in());
        }
        if (Pub.isListExists(info.getLine_out())) {
            lineInList.addAll(info.getLine_out());
        }
        mAdapter.putList(lineInList);
        mAdapter.notifyDataSetChanged();
        mLineInNum.setText(String.format("(%s)", lineInList.size()));

        // When pay type is not true, the header price is replaced with the course's ticket count.
        if (!BoolEnum.isTrue(info.getPay_type())) {
            mPriceCourse.setPriceText(String.format("%s张门票", info.getCourse().getTicket()));
        }
        // Order rows are filled only when the order is present; with pay type true all three
        // amount fields show the order price, otherwise each shows the ticket count from
        // order_ticket.
        HttpOrderCourse order = info.getOrder();
        if (order != null) {
            if (BoolEnum.isTrue(info.getPay_type())) {
                mCoursePrice.setPrice(order.getOrder_price());
                mOrderPrice.setPrice(order.getOrder_price());
                mPayMoney.setPrice(order.getOrder_price());
            } else {
                mCoursePrice.setText(String.format("%s张学习卡门票", Pub.getInt(order.getOrder_ticket())));
                mOrderPrice.setText(String.format("%s张学习卡门票", Pub.getInt(order.getOrder_ticket())));
                mPayMoney.setText(String.format("%s张学习卡门票", Pub.getInt(order.getOrder_ticket())));
            }
            mOrderNo.setText(order.getOrder_no());
            mOrderTime.setText(order.getOrder_time());
            // An empty or missing create_customer sets an empty text rather than leaving the
            // previous value.
            if (info.getCourse() != null) {
                mCreateCustomer.setText(Pub.isStringNotEmpty(info.getCourse().getCreate_customer()) ? info.getCourse().getCreate_customer() : "");
            }
        }
    }

    @Override
    public void setRefundDetail(HttpRefundDetail detail) {

    }

    @Override
    public CourseRecordDetailsPresenter createPresenter() {
        return new CourseRecordDetailsPresenter();
    }

    protected static final int COMPANY_LINE_CLASS = 4;
    protected static final int NONBUSINESS_LINE_CLASS = 5;
    /**
     * Read from the isSeries argument; picks the series price header and the curriculum-source
     * section over the enrolment one.
     */
    private boolean mIsSeries;

    private void initAdapter() {
        // Each row shows a contact's name and mobile. The status label is first reset to invisible
        // because holders are recycled, then shown only for status ids 5 or 6, each with its own
        // text.
        mAdapter = new EasyAdapter<HttpContacts, ViewHolder>(getContext(),  R.layout.fragment_course_record_details_head_item) {
            @Override
            public void convert(ViewHolder holder, HttpContacts model, int i) {
                ((WxTextView) holder.getView(R.id.status)).setVisibility(View.INVISIBLE);
                ((WxTextView) holder.getView(R.id.full_name)).setText(model.getFullname());
                ((WxTextView) holder.getView(R.id.mobile)).setText(model.getMobile());
                if (Pub.getInt(model.getOrder_info_status_id()) == 5) {
                    ((WxTextView) holder.getView(R.id.status)).setText("退款中");
                    ((WxTextView) holder.getView(R.id.status)).setVisibility(View.VISIBLE);
                } else if (Pub.getInt(model.getOrder_info_status_id()) == 6) {
                    ((WxTextView) holder.getView(R.id.status)).setText("退款成功");
                    ((WxTextView) holder.getView(R.id.status)).setVisibility(View.VISIBLE);
                }

                ((WxTextView) holder.getView(R.id.status)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rapid repeat taps are ignored so one tap opens one refund screen.
                        if (Pub.isFastDoubleClick()) {
                            return;
                        }
                        // The refund screen is opened with the row's order_info_id, which the
                        // refund fragment stores as its order_id argument.
                        getFragmentManagerDelegate().addFragment(CourseRecordDetailsPresenter.newInstanceRefund(model.getOrder_info_id()));
                    }
                });
            }
        };
    }

    /**
     * Series mode shows the curriculum-source section instead of enrolment; either way the
     * payment, list and order-number sections are shown and the three refund sections hidden.
     */
    protected void initView(boolean isSeries) {
        if (isSeries) {
            mEnrolmentLayout.setVisibility(View.GONE);
            mCurriculumSourceLayout.setVisibility(View.VISIBLE);
        } else {
            mEnrolmentLayout.setVisibility(View.VISIBLE);
            mCurriculumSourceLayout.setVisibility(View.GONE);
        }
        paymentDetailsLayout.setVisibility(View.VISIBLE);
        mLineInRecyclerview.setVisibility(View.VISIBLE);
        orderNoLayout.setVisibility(View.VISIBLE);
        refundStatueLayout.setVisibility(View.GONE);
        refundLayout.setVisibility(View.GONE);
        returnMoneyLayout.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_course_record_details_head;
    }

    @Override
    public String setAppTitle() {
        return "购课详情";
    }
}
