/*
 * Shows one course passed in through the params bundle and lets a company buy it.
 * getParamsFromBundle stores the HttpCourseDetail, and init fills the image, title and price views
 * from it. A tap on the buy button sets payStatus and calls buyCourse, which asks the presenter
 * for a company order. The presenter answers through makeOrderSuccess, which either opens an
 * OrderPayFragment for an unpaid order or posts a refresh event carrying 2005. event() reacts to
 * 2005 by toasting, moving to a schedule screen and finishing, and to 2047 by trying buyCourse
 * again.
 */
package com.raltevia.weixue_rn.vp.company.linecoursedetail.makeorder;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.arrange.InCoureArrangerFragment;
import com.raltevia.weixue_rn.vp.company.arrange.out.OutCourseActivity;
import com.raltevia.weixue_rn.vp.pay.OrderPayFragment;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CompanyLineCourseMakeOrderActivity extends WxActivtiy<HttpCourseDetail, CompanyLineCourseMakeOrderView, CompanyLineCourseMakeOrderPresenter> implements CompanyLineCourseMakeOrderView {

    @BindView(R.id.course_image)
    WxImageView mCourseImage;
    @BindView(R.id.course_name)
    WxTextView mCourseName;
    @BindView(R.id.course_price)
    WxTextView mCoursePrice;
    @BindView(R.id.buy_course_price)
    WxTextView mBuyCoursePrice;

    /**
     * Filled only by getParamsFromBundle; it stays null when the bundle lacks the key, which is
     * why init and buyCourse check it first.
     */
    private HttpCourseDetail mCourseDetail;

    /**
     * Starts false and is set true only by the buy-button tap; nothing in this class sets it back
     * to false.
     */
    public boolean payStatus = false;

    @OnClick(R.id.buy_course)
    void onClick(View view) {
        payStatus = true;
        buyCourse();
    }

    protected void buyCourse() {
        // Without this gate, event 2047 arriving before any tap would place an order the user
        // never asked for.
        if (!payStatus) return;
        if (mCourseDetail != null) {
            // The request is skipped whenever Pub.isFastDoubleClick returns true, so a rapid
            // second call sends nothing.
            if (!Pub.isFastDoubleClick()) {
                getPresenter().companyMakeOrder(mCourseDetail.getCourse_id(), mCourseDetail.getPrice());
            }
        }
    }
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // The key must match the one the caller used when filling the bundle, or mCourseDetail
        // stays null.
        mCourseDetail = getParams("httpCourseDetail");
    }

    @Override
    protected void init() {
        super.init();
        // When no course detail arrived, the views keep whatever the layout gave them.
        if (mCourseDetail != null) {
            mCourseImage.show(mCourseDetail.getImage());
            mCourseName.setBrandText(mCourseDetail.getType_str(), mCourseDetail.getTitle());
            setPrice();
        }
    }

    private void setPrice() {
        // An empty charge string leaves both price views untouched.
        if (Pub.isStringEmpty(mCourseDetail.getCharge())) return;
        int charge = Pub.getInt(mCourseDetail.getCharge());
        // Charge codes 0, 1 and 2 are handled, and any other value leaves the views unchanged.
        // With charge "1" and price "30", both views show 30. Codes 0 and 2 put a fixed text in
        // the course price and "0" in the buy price.
        switch (charge) {
            case 0:
                mCoursePrice.setText("免费");
                mBuyCoursePrice.setPrice("0");
                break;
            case 1:
                mCoursePrice.setPrice(mCourseDetail.getPrice());
                mBuyCoursePrice.setPrice(mCourseDetail.getPrice());
                break;
            case 2:
                mCoursePrice.setText("加密");
                mBuyCoursePrice.setPrice("0");
                break;
        }
    }

    @Override
    public String setAppTitle() {
        return "确认购买";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_line_course_make_order;
    }

    @Override
    public CompanyLineCourseMakeOrderPresenter createPresenter() {
        return new CompanyLineCourseMakeOrderPresenter();
    }

    @Override
    public void makeOrderSuccess(WxMap map) {
        String orderId = map.get("order_id");
        String is_pay = map.get("is_pay");
        // Opens the payment page only when the server returned an order id and is_pay is not true.
        // A missing id or an already-paid order takes the refresh-event path instead.
        if (Pub.isStringNotEmpty(orderId) && !BoolEnum.isTrue(is_pay)) {
            OrderModel orderModel = new OrderModel();
            orderModel.setOrder_id(orderId);
            orderModel.setCompanyPay(true);
            // The coin price is the course's price string parsed as a float, so the payment page
            // charges the same amount that was sent as order_price.
            orderModel.setCoinPrice(Pub.parseFloat(mCourseDetail.getPrice()));
            addFragment(OrderPayFragment.newInstance(orderModel), false);
        } else {
            Event event = Event.create(R.id.event_notify_onrefresh);
            // The 2005 parameter is the same number that event() treats as a completed purchase.
            event.putParam(Integer.class, 2005);
            EventWrapper.post(event);
        }
    }

    @Override
    public void event(int id) {
        super.event(id);
        switch (id){
            case 2005:
                showToast("课件购买成功");
                //系列课程
                if (mCourseDetail!=null && mCourseDetail.isSeriesClass()){
                    OutCourseActivity.show(getContext(), 2);
                }else if(mCourseDetail!=null && mCourseDetail.isInnerOnLineClass()){
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), InCoureArrangerFragment.class);//内部线上课程排期
                }else if(mCourseDetail!=null && mCourseDetail.isPublicOnLineClass()){
                    OutCourseActivity.show(getContext(), 1);
                }else{
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), InCoureArrangerFragment.class);//内部课程
                }
                // The screen closes only after the next screen has been started, so the user never
                // returns to a purchase page for a course already bought.
                WxActivityUtil.finish(getHoldingActivity());
                break;
            case 2047:
                // Re-runs the purchase attempt, still subject to the payStatus, null and
                // double-click checks.
                buyCourse();
                break;
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
