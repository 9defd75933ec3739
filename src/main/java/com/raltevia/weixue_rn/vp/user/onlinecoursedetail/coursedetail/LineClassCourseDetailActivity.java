/*
 * Adapts the course detail screen for online courses. It supplies the description and information
 * tabs, appends a practice tab when questions exist, and handles enrolment, the hand-off to
 * payment, password checks and sharing. makeOrder uses price and charge to decide whether
 * enrolment ends at once with a toast and event 2039, or opens the payment fragment. Company mode
 * reads getPrice and uses the exercise summary page, while other modes read getOriginal_price and
 * the V2 practice page. makeOrder and share read detail and courseId, which must already be
 * loaded.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.coursedetail;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.MD5_Tool;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpDescription;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDetailActivity;
import com.raltevia.weixue_rn.vp.company.coursedetail.courseinformation.CourseInformationPresenter;
import com.raltevia.weixue_rn.vp.company.newhome.work.ExerciseSummaryPresenter;
import com.raltevia.weixue_rn.vp.pay.OrderPayFragment;
import com.raltevia.weixue_rn.vp.user.course_detail_practice.CourseDetailPracticePresenterV2;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.paysuccess.PaySuccessFragment;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class LineClassCourseDetailActivity extends CourseDetailActivity {
    private static final String TYPE_P = "p";
    protected static final int LINE_COURSE_STATUS=5;
    @Override
    public List<Fragment> getFragmentList(String courseId) {
        // Tab order: index 0 is the description and index 1 is the information tab. A practice tab
        // appended later becomes index 2.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(LineClassCourseDescriptionFragment.newInstance(courseId, fromCompanyAuditing, mapId));
        fragments.add(CourseInformationPresenter.newInstance(courseId, fromCompanyAuditing));
        return fragments;
    }

    @Override
    public void setPracticeView(boolean isHasQuestion) {

        // Acts only when questions exist. It rebuilds the labels, appends the practice fragment
        // for the current mode, and then restores the tab saved in statue if it lies within
        // adapter.getCount(). For example, statue 2 takes effect only after the practice tab
        // raises the count to 3.
        if (isHasQuestion) {
            initMagicIndicator(getLabelsList());
            if (null != adapter) {
                if (Config.isCompany()){
                    adapter.getFragments().add(ExerciseSummaryPresenter.newInstance(courseId, true));

                }else {
                    adapter.getFragments().add(CourseDetailPracticePresenterV2.newInstance(courseId, fromCompanyAuditing));
                }
                adapter.notifyDataSetChanged();
            }
            if (statue >= 0 && statue < adapter.getCount()) {
                mViewPager.setCurrentItem(statue);
            }
        }
    }

    @Override
    public void makeOrder(WxMap wxMap) {
        String order_id = wxMap.get("order_id");

        // A zero price ends enrolment before charge is read. For example, company mode with price
        // "0" shows the toast and fires 2039 even when charge is 1.
        if (Config.isCompany()){
            if (Pub.getDouble(detail.getPrice()) == 0){
                showToast("报名成功");
                notifyOtherOnRefresh(2039);
                return;
            }
        }else {
            if (Pub.getDouble(detail.getOriginal_price())==0) {
                showToast("报名成功");
                notifyOtherOnRefresh(2039);
                return;
            }
        }

        // With a non-zero price, charge 0 ends in the same way. Otherwise an order with order_id
        // and the current mode's price as the coin amount goes to OrderPayFragment.
        if (Pub.getInt(detail.getCharge()) == 0) {
            showToast("报名成功");
            notifyOtherOnRefresh(2039);
        } else {
            OrderModel orderModel = new OrderModel();
            orderModel.setCourseDetail(new HttpCourseDetail());
            orderModel.setCourse_id(courseId);
            orderModel.setOrder_id(order_id);
            orderModel.setCoinPrice(Pub.parseFloat(Config.isCompany()?detail.getPrice(): detail.getOriginal_price()));
            addFragment(OrderPayFragment.newInstance(orderModel), false);
        }
    }

    @Override
    public void event(int what) {
        super.event(what);
        switch (what) {
            case 2005:
                // Refreshes first. Outside company mode it then opens the pay-success screen and
                // passes it the current detail.
                onRefresh();
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("httpCourseDetail", detail);
                if (!Config.isCompany()){

                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), PaySuccessFragment.class, mBundle);
                }

                break;
            case 2039:
            case 2043:
                onRefresh();
                break;
        }

    }

    @Override
    public void event(int what, String param) {
        super.event(what, param);
        switch (what) {
            case 2038:  // 验证课程密码
                // Empty input is rejected with a toast. Otherwise the MD5 of the text is sent to
                // the presenter together with courseId.
                if (Pub.isStringEmpty(param)) {
                    showToast("密码不能为空");
                    return;
                }
                getPresenter().checkPassword(MD5_Tool.MD5(param), courseId);

                break;

        }
    }

    @Override
    protected void share() {
        // Status 5 builds the content from intro text, teacher and learn count, while other
        // statuses use the start~end time range. A free course opened by a user who is not logged
        // in goes to login instead of the dialog. After a share, a free course with a logged-in
        // user gets a free online order.
        String mTitle = String.format("【%s】%s", detail.getType_str(), detail.getTitle());
        StringBuilder mContent = new StringBuilder();
        if (Pub.getInt(detail.getStatus()) == LINE_COURSE_STATUS) {
            mContent.append(getIntroStr());
            if (Pub.isStringNotEmpty(detail.getTeacher_expand()))
                mContent.append(String.format("讲师：%s，", detail.getTeacher_expand()));
            setShareLearnTimes(mContent);
        } else {
            mContent.append(String.format("时间：%s~%s",
                    TimeUtils.getShortTime(detail.getTime_start()),
                    TimeUtils.getShortTime(detail.getTime_end())));
        }
        if (BoolEnum.isTrue(detail.getIs_free()) && !BoolEnum.isTrue(detail.getIs_login())) {
            toLogin();
        } else {
            final ShareDialogFragment dialogFragment = ShareDialogFragment.getInstance(mTitle, mContent.toString(), detail.getThumb(),
                    String.format("/course/%s/%s?source_customer_id=%s", courseId, getShareFrom(), Config.getCustomer_id()));
            dialogFragment.setShareListener(new ShareDialogFragment.ShareListener() {
                @Override
                public void shareResult(SHARE_MEDIA shareMedia) {
                    if (BoolEnum.isTrue(detail.getIs_free()) && Config.isLogin()) {
                        getPresenter().makeFreeOnlineOrder(detail.getCourse_id());
                    }
                }
            });
            dialogFragment.show(getSupportFragmentManager(), ShareDialogFragment.class.getSimpleName());
        }
    }


    @Override
    public void setCourseData(HttpCourseDetail model) {
        super.setCourseData(model);
        if (BoolEnum.isTrue(model.getIs_expire())){
            // Only warns about the expiry. The course data has already been applied by
            // super.setCourseData.
            showToast("企业购买套餐已过期，请续费");
        }
    }

    protected StringBuilder setShareLearnTimes(StringBuilder mContent) {
        // Appends to the builder it is given and returns that same builder. share ignores the
        // return value.
        mContent.append(String.format("永久回听，%s人学习", Pub.getInt(detail.getLearning_times())));
        return  mContent;
    }

    protected String getIntroStr() {
        // Joins the values of the non-empty "p" entries with no separator, and adds a trailing
        // comma only if something was collected. For example, values "A" and "B" give "AB，". Image
        // entries are skipped, and no text gives an empty string.
        String baseStr = "";
        if (Pub.isListExists(detail.getListIntro())) {
            for (HttpDescription httpDescription : detail.getListIntro()) {
                if (Pub.isStringNotEmpty(httpDescription.getType()) && TextUtils.equals(httpDescription.getType(), TYPE_P) && Pub.isStringNotEmpty(httpDescription.getValue())){
                    baseStr = baseStr + httpDescription.getValue();
                }
            }
        }
        if (Pub.isStringNotEmpty(baseStr)) {
            baseStr = baseStr + "，";
        }
        return baseStr;
    }
}
