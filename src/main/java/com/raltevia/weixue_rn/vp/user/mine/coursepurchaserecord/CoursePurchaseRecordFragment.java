/*
 * Renders one page of course order records as list rows and sends taps to detail screens. The
 * presenter's type string comes from the fragment arguments. It decides whether a row shows
 * purchase pricing or refund details, and which detail screen a tap opens, so isBuyType and
 * isSeries are read on every bind and every click. doConvert builds each row from an
 * HttpOrderCourse. Amounts appear as money when pay_type is true and as learning-card ticket
 * counts otherwise.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrderCourse;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.PriceCourseView;
import com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.detail.CourseRecordDetailsPresenter;
import com.raltevia.weixue_rn.vp.user.mine.coursepurchaserecord.linecourse.LineCourseRecordDetailsFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CoursePurchaseRecordFragment  extends WxListFragment<HttpOrderCourse, CoursePurchaseRecordView, CoursePurchaseRecordPresenter> implements CoursePurchaseRecordView {

    /**
     * Type values compared against the presenter's type; pages with "0" or "3" both count as
     * purchase pages.
     */
    private final String BUY_TYPE = "0";
    private final String SERIES_TYPE = "3";

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_course_purchase_record_item;
    }

    /**
     * Rows are recycled, so the three type-dependent views are hidden first and only the ones this
     * page needs are shown again below; without that reset a reused row could keep a visibility
     * from its previous state.
     */
    @Override
    protected void doConvert(ViewHolder holder, final HttpOrderCourse model, int position) {
        ((LinearLayout) holder.getView(R.id.buy_course_price)).setVisibility(View.GONE);
        ((LinearLayout) holder.getView(R.id.refund_layout)).setVisibility(View.GONE);
        ((WxTextView) holder.getView(R.id.refund_statue)).setVisibility(View.GONE);

        ((WxTextView) holder.getView(R.id.organization_name)).setText(model.getAgency_name());
        ((PriceCourseView) holder.getView(R.id.course_message)).setCourseDetail(model);
        // When public_type is "6" the number label shows only the total caption; any other value
        // also shows the enrollee count, e.g. a number of 3 reads "报名人员3人，合计:".
        if (TextUtils.equals(model.getPublic_type(), "6")){
            ((WxTextView) holder.getView(R.id.number)).setText(String.format("合计:", model.getNumber()));
        }
        else {
            ((WxTextView) holder.getView(R.id.number)).setText(String.format("报名人员%s人，合计:", model.getNumber()));
        }
        // A true pay_type shows order_price as money; otherwise both the course price and the
        // order total switch to ticket counts, e.g. an order ticket count of 2 reads "2张学习卡门票".
        if (BoolEnum.isTrue(model.getPay_type()))
            ((WxTextView) holder.getView(R.id.order_price)).setPrice( model.getOrder_price());
        else {
            ((PriceCourseView) holder.getView(R.id.course_message)).setPriceText(String.format("%s张学习卡门票", Pub.getInt(model.getTicket())));
            ((WxTextView) holder.getView(R.id.order_price)).setText(String.format("%s张学习卡门票", Pub.getInt(model.getOrder_ticket())));
        }
        // Purchase pages reveal the price block; every other type reveals the refund block with
        // status, reason and refunded amount.
        if (isBuyType()) {
            ((LinearLayout) holder.getView(R.id.buy_course_price)).setVisibility(View.VISIBLE);
        } else {
            ((LinearLayout) holder.getView(R.id.refund_layout)).setVisibility(View.VISIBLE);
            ((WxTextView) holder.getView(R.id.refund_statue)).setVisibility(View.VISIBLE);
            setRefundStatus(((WxTextView) holder.getView(R.id.refund_statue)), model);
            ((WxTextView) holder.getView(R.id.refund_reason)).setText(model.getReturn_reason());
            // The refunded amount follows the same pay_type rule as the order total above.
            if (BoolEnum.isTrue(model.getPay_type()))
                ((WxTextView) holder.getView(R.id.refund_money)).setPrice(model.getReturn_order_price());
            else
                ((WxTextView) holder.getView(R.id.refund_money)).setText(String.format("%s张学习卡门票",  Pub.getInt(model.getReturn_order_ticket())));
        }


        // One listener serves both the course card and the whole row, so a tap anywhere on the row
        // opens the same detail screen.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isBuyType())
                    if(isSeries()){
                        // Series purchases open the line-course detail, keyed by the organization
                        // order id for company accounts and by the plain order id otherwise.
                        String orderId = Config.isCompany() ? model.getOrganization_order_id() : model.getOrder_id();
                        getFragmentManagerDelegate().addFragment(LineCourseRecordDetailsFragment.newInstanceSeries(orderId));
                    } else
                    getFragmentManagerDelegate().addFragment(CourseRecordDetailsPresenter.newInstance(model.getOrder_id()));
                else {
                    // Refund pages open the refund detail, keyed by the organization order id for
                    // series or by order_info_id otherwise.
                    String orderId = isSeries()?model.getOrganization_order_id():model.getOrder_info_id();
                    getFragmentManagerDelegate().addFragment(CourseRecordDetailsPresenter.newInstanceRefund(orderId));
                }
            }
        };

        ((PriceCourseView) holder.getView(R.id.course_message)).setOnClickListener(onClickListener);
        holder.getConvertView().setOnClickListener(onClickListener);
    }

    /**
     * Reads the presenter's type at call time, so the click listener uses the type current when
     * tapped, not when the row was bound.
     */
    protected boolean isSeries(){
        return SERIES_TYPE.endsWith(getPresenter().getType());
    }

    /**
     * True for the "0" and "3" pages; the page built with "1" in CourseRecordAdapter takes the
     * refund branch of doConvert and of the click listener.
     */
    protected boolean isBuyType(){
        return BUY_TYPE.endsWith(getPresenter().getType()) || SERIES_TYPE.endsWith(getPresenter().getType());
    }

    /**
     * This page supplies no title of its own.
     */
    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    public CoursePurchaseRecordPresenter createPresenter() {
        return new CoursePurchaseRecordPresenter();
    }


    /**
     * Maps order_info_status_id "5" to "退款中" in yellow and "6" to "退款成功" in gray; an empty id or
     * any other value leaves the text and color unchanged, so a recycled row can keep what it
     * showed before.
     */
    private void setRefundStatus(WxTextView textView, HttpOrderCourse model ){
        if (Pub.isStringNotEmpty(model.getOrder_info_status_id())){
            switch (model.getOrder_info_status_id()){
                case "5":
                    textView.setText("退款中");
                    textView.setTextColor(Pub.FONT_COLOR_YELLOW);
                    break;
                case "6":
                    textView.setText("退款成功");
                    textView.setTextColor(Pub.FONT_COLOR_GRAY3);
                    break;
            }
        }
    }

    /**
     * Layout for the list container; each row uses the item layout given by setItemResoureId.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }
}
