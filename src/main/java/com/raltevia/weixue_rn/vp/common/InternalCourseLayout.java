/*
 * Renders a course summary card and offers several binding methods, one for each source model and
 * screen. These cover company internal courses, their "line" variants, course-manager totals,
 * platform courses, full outside courses and series courses. Each binder returns early on null and
 * otherwise makes the whole card visible, since initView leaves it GONE. It then loads the image,
 * builds the title, and fills the time, address, participant-count and cost rows; some binders
 * finish with setStatus. Visibility changes made by one binder are never undone by another, so a
 * reused instance keeps rows shown or hidden by earlier calls.
 */
package com.raltevia.weixue_rn.vp.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCompanyInCourse;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.company.register.CityReqModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class InternalCourseLayout extends FrameLayout {

    WxImageView mCourseImage;
    ImageView imageBrand;
    WxTextView mStatus;
    WxTextView mCourseTitle;
    WxTextView mStartTime;
    WxTextView mEndTime;
    LinearLayout mAddressLayout;
    WxTextView mAddress;
    WxTextView mUserCount;
    WxTextView mCosts;
    TextView tv_teachers;
    WxTextView mTvHours;

    /**
     * The time and duration views are exposed so callers can restyle or overwrite them after a
     * binder has run.
     */
    public WxTextView getStartTime() {
        return mStartTime;
    }

    public WxTextView getEndTime() {
        return mEndTime;
    }

    public WxTextView getDuration() {
        return mTvHours;
    }

    /**
     * Forces the hours row visible, because it is otherwise shown only by setSeriesCourseData.
     */
    public void setDurationTime(String durationTime) {
        mTvHours.setVisibility(VISIBLE);
        mTvHours.setText(durationTime);
    }

    public InternalCourseLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public InternalCourseLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public InternalCourseLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor and is protected, so a subclass override replaces this inflation
     * and lookup entirely. The card, its brand icon and its address row stay hidden until data is
     * bound.
     */
    protected void initView(Context context){
        View.inflate(context,R.layout.view_internal_course_layout,this);
        mCourseImage = findViewById(R.id.course_image);
        mStatus = findViewById(R.id.status);
        mCourseTitle = findViewById(R.id.course_title);
        mStartTime = findViewById(R.id.start_time);
        mEndTime = findViewById(R.id.end_time);
        tv_teachers = findViewById(R.id.tv_teachers);
        mUserCount = findViewById(R.id.user_count);
        mCosts = findViewById(R.id.costs);
        mAddress = findViewById(R.id.address);
        mAddressLayout = findViewById(R.id.address_layout);
        imageBrand = findViewById(R.id.image_brand);
        mTvHours = findViewById(R.id.tv_hours);

        imageBrand.setVisibility(GONE);
        mAddressLayout.setVisibility(GONE);
        setVisibility(View.GONE);
    }

    /**
     * Binds a company internal course, reading user_count and costs, showing the teacher row and
     * applying the numeric status label.
     */
    public void setCompanyInCourseData(HttpCompanyInCourse httpCompanyInCourse){
        if(null == httpCompanyInCourse){
            return;
        }
        setVisibility(View.VISIBLE);
        CityReqModel locationBean = httpCompanyInCourse.getLocation();
        mCourseImage.show(httpCompanyInCourse.getImage());

        // With public_type 1, recommend_type 1 gives a green tag and 2 gives a red tag, both drawn
        // by setBrandText3 with size argument 12. Any other combination uses the plain type_str
        // brand. For example, public_type "1" with recommend_type "3", or public_type "2", both
        // fall through to setBrandText.
        if ((Pub.parseInt(httpCompanyInCourse.getPublic_type())) == 1) {
            if ((Pub.parseInt(httpCompanyInCourse.getRecommend_type())) == 1) {
                mCourseTitle.setBrandText3("精品", httpCompanyInCourse.getTitle(), 12, R.color.green);
            } else if (Pub.parseInt(httpCompanyInCourse.getRecommend_type()) == 2) {
                mCourseTitle.setBrandText3("王牌", httpCompanyInCourse.getTitle(), 12, R.color.red1);
            } else {
                mCourseTitle.setBrandText(httpCompanyInCourse.getType_str(), httpCompanyInCourse.getTitle());
            }
        } else {
            mCourseTitle.setBrandText(httpCompanyInCourse.getType_str(), httpCompanyInCourse.getTitle());
        }

        // Start and end are shown on separate rows, each shortened by TimeUtils.getShortTime.
        mStartTime.setText(String.format("开课时间：%s",TimeUtils.getShortTime(httpCompanyInCourse.getTime_start())));
        mEndTime.setText(String.format("结课时间：%s", TimeUtils.getShortTime(httpCompanyInCourse.getTime_end())));
        tv_teachers.setVisibility(View.VISIBLE);
        // The teacher row is made visible here and shows a fixed placeholder word when the
        // teachers string is empty.
        tv_teachers.setText(String.format("讲师：%s",Pub.isStringNotEmpty(httpCompanyInCourse.getTeachers()) ? httpCompanyInCourse.getTeachers() : "暂无"));

        // The address row is shown only when a location exists and its address is non-empty.
        // Otherwise the row keeps its earlier visibility, which is GONE on a fresh card.
        if(null != locationBean){
            if (Pub.isStringNotEmpty(locationBean.getAddress())) {
                mAddressLayout.setVisibility(View.VISIBLE);
                mAddress.setText(locationBean.getAddress());
            }
        }

        // Pub.getInt converts the count before it is formatted into the participant label.
        mUserCount.setText(String.format("参课人员：%s人", Pub.getInt(httpCompanyInCourse.getUser_count())));
        // A cost above zero is formatted by Pub.getPriceString. Otherwise the fixed zero-price
        // text is used, so a cost string that Pub.getDouble reads as 0 shows "¥0.00".
        mCosts.setText(Pub.getDouble(httpCompanyInCourse.getCosts()) > 0.00 ? String.format("培训总成本：¥%s", Pub.getPriceString(httpCompanyInCourse.getCosts())) : "培训总成本：¥0.00");

        // The status string is mapped to a label and colour by setStatus.
        setStatus(httpCompanyInCourse.getStatus());
    }

    /**
     * Same flow as setCompanyInCourseData but reads student_num and cost instead of user_count and
     * costs, and leaves the teacher row untouched.
     */
    public void setLineCompanyInCourseData(HttpCompanyInCourse httpCompanyInCourse){
        if(null == httpCompanyInCourse){
            return;
        }
        setVisibility(View.VISIBLE);
        CityReqModel locationBean = httpCompanyInCourse.getLocation();
        mCourseImage.show(httpCompanyInCourse.getImage());

        if ((Pub.parseInt(httpCompanyInCourse.getPublic_type())) == 1) {
            if ((Pub.parseInt(httpCompanyInCourse.getRecommend_type())) == 1) {
                mCourseTitle.setBrandText3("精品", httpCompanyInCourse.getTitle(), 12, R.color.green);
            } else if (Pub.parseInt(httpCompanyInCourse.getRecommend_type()) == 2) {
                mCourseTitle.setBrandText3("王牌", httpCompanyInCourse.getTitle(), 12, R.color.red1);
            } else {
                mCourseTitle.setBrandText(httpCompanyInCourse.getType_str(), httpCompanyInCourse.getTitle());
            }
        } else {
            mCourseTitle.setBrandText(httpCompanyInCourse.getType_str(), httpCompanyInCourse.getTitle());
        }

        mStartTime.setText(String.format("开课时间：%s",TimeUtils.getShortTime(httpCompanyInCourse.getTime_start())));
        mEndTime.setText(String.format("结课时间：%s", TimeUtils.getShortTime(httpCompanyInCourse.getTime_end())));

        if(null != locationBean){
            if (Pub.isStringNotEmpty(locationBean.getAddress())) {
                mAddressLayout.setVisibility(View.VISIBLE);
                mAddress.setText(locationBean.getAddress());
            }
        }

        mUserCount.setText(String.format("参课人员：%s人", Pub.getInt(httpCompanyInCourse.getStudent_num())));
        mCosts.setText(Pub.getDouble(httpCompanyInCourse.getCost()) > 0.00 ? String.format("培训总成本：¥%s", Pub.getPriceString(httpCompanyInCourse.getCost())) : "培训总成本：¥0.00");

        setStatus(httpCompanyInCourse.getStatus());
    }

    /**
     * Course-manager variant with no location lookup. The count comes from all_num, and the cost
     * row is reused to show the number of purchasing organisations from org_num.
     */
    public void setLineCourseManagerData(HttpCompanyInCourse httpCompanyInCourse){
        if(null == httpCompanyInCourse){
            return;
        }
        setVisibility(View.VISIBLE);
        mCourseImage.show(httpCompanyInCourse.getImage());

        if ((Pub.parseInt(httpCompanyInCourse.getPublic_type())) == 1) {
            if ((Pub.parseInt(httpCompanyInCourse.getRecommend_type())) == 1) {
                mCourseTitle.setBrandText3("精品", httpCompanyInCourse.getTitle(), 12, R.color.green);
            } else if (Pub.parseInt(httpCompanyInCourse.getRecommend_type()) == 2) {
                mCourseTitle.setBrandText3("王牌", httpCompanyInCourse.getTitle(), 12, R.color.red1);
            } else {
                mCourseTitle.setBrandText(httpCompanyInCourse.getType_str(), httpCompanyInCourse.getTitle());
            }
        } else {
            mCourseTitle.setBrandText(httpCompanyInCourse.getType_str(), httpCompanyInCourse.getTitle());
        }

        mStartTime.setText(String.format("开课时间：%s",TimeUtils.getShortTime(httpCompanyInCourse.getTime_start())));
        mEndTime.setText(String.format("结课时间：%s", TimeUtils.getShortTime(httpCompanyInCourse.getTime_end())));

        mUserCount.setText(String.format("参课人员：%s人", Pub.getInt(httpCompanyInCourse.getAll_num())));
        mCosts.setText(String.format("购买课件企业：%s",Pub.getInt(httpCompanyInCourse.getOrg_num())));
        // The status label is hidden here and no later binder shows it again.
        mStatus.setVisibility(GONE);
    }

    /**
     * Writes the server-supplied status name as is, without changing its colour or visibility.
     * After setLineCourseManagerData, the text therefore stays hidden.
     */
    public void setOnLineStatue(HttpCompanyInCourse httpCompanyInCourse){
        mStatus.setText(httpCompanyInCourse.getStatus_name());
    }

    /**
     * Platform course variant: plain type_str title, no teacher row and no status label.
     */
    public void setOutPlatformCourseData(HttpCourseDetail httpCourseDetail){
        if(null == httpCourseDetail){
            return;
        }
        setVisibility(View.VISIBLE);
        CityReqModel locationBean = httpCourseDetail.getLocation();
        mCourseImage.show(httpCourseDetail.getImage());

        mCourseTitle.setBrandText(httpCourseDetail.getType_str(),httpCourseDetail.getTitle());

        mStartTime.setText(String.format("开课时间：%s",TimeUtils.getShortTime(httpCourseDetail.getTime_start())));
        mEndTime.setText(String.format("结课时间：%s", TimeUtils.getShortTime(httpCourseDetail.getTime_end())));

        if(null != locationBean){
            // Uses Pub.isStringExists rather than the isStringNotEmpty check used by the company
            // binders.
            if (Pub.isStringExists(locationBean.getAddress())) {
                mAddressLayout.setVisibility(View.VISIBLE);
                // Public courses (public_type 1) show only a region name: the area name when
                // BoolEnum.isTrue(area_pro), otherwise the city name. Other course types show the
                // full address.
                if((Pub.getInt(httpCourseDetail.getPublic_type())) == 1){
                    mAddress.setText(BoolEnum.isTrue(locationBean.getArea_pro()) ? locationBean.getArea_name() : locationBean.getCity_name());
                }else{
                    mAddress.setText(locationBean.getAddress());
                }
            }
        }

        mUserCount.setText(String.format("参课人员：%s人", Pub.getInt(httpCourseDetail.getStudent_num())));
        mCosts.setText(Pub.getDouble(httpCourseDetail.getCosts()) > 0.00 ? String.format("培训总成本：¥%s", Pub.getPriceString(httpCourseDetail.getCosts())) : "培训总成本：¥0.00");
    }

    /**
     * Full outside-course binder that combines the tagged title, the teacher row, the public-type
     * address rule, user_count, costs and the status label.
     */
    public void setOutCourseData(HttpCourseDetail httpCourseDetail){
        if(null == httpCourseDetail){
            return;
        }
        setVisibility(View.VISIBLE);
        CityReqModel locationBean = httpCourseDetail.getLocation();
        mCourseImage.show(httpCourseDetail.getImage());

        if ((Pub.parseInt(httpCourseDetail.getPublic_type())) == 1) {
            if ((Pub.parseInt(httpCourseDetail.getRecommend_type())) == 1) {
                mCourseTitle.setBrandText3("精品", httpCourseDetail.getTitle(), 12, R.color.green);
            } else if (Pub.parseInt(httpCourseDetail.getRecommend_type()) == 2) {
                mCourseTitle.setBrandText3("王牌", httpCourseDetail.getTitle(), 12, R.color.red1);
            } else {
                mCourseTitle.setBrandText(httpCourseDetail.getType_str(), httpCourseDetail.getTitle());
            }
        } else {
            mCourseTitle.setBrandText(httpCourseDetail.getType_str(), httpCourseDetail.getTitle());
        }

        mStartTime.setText(String.format("开课时间：%s",TimeUtils.getShortTime(httpCourseDetail.getTime_start())));
        mEndTime.setText(String.format("结课时间：%s", TimeUtils.getShortTime(httpCourseDetail.getTime_end())));
        tv_teachers.setVisibility(View.VISIBLE);
        tv_teachers.setText(String.format("讲师：%s",Pub.isStringNotEmpty(httpCourseDetail.getTeachers()) ? httpCourseDetail.getTeachers() : "暂无"));

        if(null != locationBean){
            if (Pub.isStringExists(locationBean.getAddress())) {
                mAddressLayout.setVisibility(View.VISIBLE);
                if((Pub.getInt(httpCourseDetail.getPublic_type())) == 1){
                    mAddress.setText(BoolEnum.isTrue(locationBean.getArea_pro()) ? locationBean.getArea_name() : locationBean.getCity_name());
                }else{
                    mAddress.setText(locationBean.getAddress());
                }
            }
        }

        mUserCount.setText(String.format("参课人员：%s人", Pub.getInt(httpCourseDetail.getUser_count())));
        mCosts.setText(Pub.getDouble(httpCourseDetail.getCosts()) > 0.00 ? String.format("培训总成本：¥%s", Pub.getPriceString(httpCourseDetail.getCosts())) : "培训总成本：¥0.00");

        setStatus(httpCourseDetail.getStatus());
    }

    /**
     * 系列课程
     * @param httpCourseDetail
     */
    public void setSeriesCourseData(HttpCourseDetail httpCourseDetail){
        if(null == httpCourseDetail){
            return;
        }
        setVisibility(View.VISIBLE);

        CityReqModel locationBean = httpCourseDetail.getLocation();
        mCourseImage.show(httpCourseDetail.getImage());
        mCourseTitle.setBrandText(httpCourseDetail.getType_str(),httpCourseDetail.getTitle());
        // Series courses have no start or end dates. Both time rows are hidden, and the hours row
        // shows about_duration converted by TimeUtil.convertSecondsHour and suffixed with "h".
        mStartTime.setVisibility(GONE);
        mEndTime.setVisibility(GONE);
        mTvHours.setVisibility(VISIBLE);
        mTvHours.setText(String.format("预计时长：%sh",TimeUtil.convertSecondsHour(httpCourseDetail.getAbout_duration())));
        if(null != locationBean){
            if (Pub.isStringExists(locationBean.getAddress())) {
                mAddressLayout.setVisibility(View.VISIBLE);
                if((Pub.getInt(httpCourseDetail.getPublic_type())) == 1){
                    mAddress.setText(BoolEnum.isTrue(locationBean.getArea_pro()) ? locationBean.getArea_name() : locationBean.getCity_name());
                }else{
                    mAddress.setText(locationBean.getAddress());
                }
            }
        }

        // The participant count here comes from student_num, and no status label is applied.
        mUserCount.setText(String.format("参课人员：%s人", Pub.getInt(httpCourseDetail.getStudent_num())));
        mCosts.setText(Pub.getDouble(httpCourseDetail.getCosts()) > 0.00 ? String.format("培训总成本：¥%s", Pub.getPriceString(httpCourseDetail.getCosts())) : "培训总成本：¥0.00");

    }

    /**
     * The brand icon is hidden from initView onwards and appears only once a resource is set here.
     */
    public void setBrandIcon(int res){
        imageBrand.setImageResource(res);
        imageBrand.setVisibility(VISIBLE);
    }

    /**
     * Codes "3" and "4" get their labels in the main colour, and "5" gets its label in gray. An
     * empty string or any other code leaves the label's previous text and colour in place.
     */
    private void setStatus(String status){
        if (Pub.isStringNotEmpty(status)) {
            switch (status) {
                case "3":
                    mStatus.setText("待开始");
                    mStatus.setTextColor(getResources().getColor(R.color.main));
                    break;
                case "4":
                    mStatus.setText("开课中");
                    mStatus.setTextColor(getResources().getColor(R.color.main));
                    break;
                case "5":
                    mStatus.setText("已完成");
                    mStatus.setTextColor(getResources().getColor(R.color.gray1));
                    break;

            }
        }
    }
}
