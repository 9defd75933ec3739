/*
 * Renders one course row from an HttpCourseDetail: image, branded title, then either a teacher and
 * estimated-hours line or start and end dates, plus an optional location row. The type string
 * picks the layout: "2", "4" and "6" get the hours line, and every other type gets the dates.
 * setCourseDetail and setCourseDetailMore differ only in the teacher line, which the latter always
 * hides. Both finish with addAddressLayout and a click that opens the course detail screen.
 */
package com.raltevia.weixue_rn.vp.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.wxui.WxTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public class SearchCourseItemView extends FrameLayout {
    /**
     * Protected, and initView is protected, so a subclass can inflate a different layout and still
     * reuse the binding logic, as long as it assigns the same fields.
     */
    protected WxTextView mStartTime;
    WxTextView mEndTime;
    WxTextView mTeachers;
    WxTextView mVideoTime;
    WxImageView mCourseImage;
    WxTextView mCourseTitle;
    WxTextView status;

    WxTextView mTvCityCity;
    WxTextView mTvDetailCity;
    LinearLayout mLLCityCity;
    LinearLayout mLLDetailCity;
    WxTextView mDurationTime;

    public SearchCourseItemView(Context context) {
        super(context);
        initView(context);
    }

    public SearchCourseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchCourseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Each of the three constructors runs this, so the views exist before any setCourseDetail
     * call. A layout missing one of these ids leaves that field null.
     */
    protected void initView(Context context) {
        View.inflate(context, R.layout.view_search_course_item, this);
        mCourseImage = findViewById(R.id.course_image);
        mCourseTitle = findViewById(R.id.course_title);
        mStartTime = findViewById(R.id.start_time);
        mEndTime = findViewById(R.id.end_time);
        status = findViewById(R.id.status);
        mTeachers = findViewById(R.id.teachers);
        mVideoTime = findViewById(R.id.video_time);

        mLLCityCity = findViewById(R.id.ll_right_city);
        mLLDetailCity = findViewById(R.id.ll_bottom_city);
        mTvCityCity = findViewById(R.id.tv_right_city);
        mTvDetailCity = findViewById(R.id.tv_bottom_city);

    }

    public void setCourseDetail(HttpCourseDetail detail) {
        if (detail == null) {
            return;
        }
        mCourseImage.show(detail.getImage());
        mCourseTitle.setBrandText(detail.getType_str(), detail.getTitle());

        // Types "2" and "4" share this branch; "6" below sets exactly the same views and text.
        if ("2".equals(detail.getType()) || "4".equals(detail.getType())) {
            UIUtil.setVisibility(mStartTime, false);
            UIUtil.setVisibility(mEndTime, false);
            // The teacher line shows only when teacher_expand is non-empty; its text is still set
            // when hidden.
            UIUtil.setVisibility(mTeachers, Pub.isStringNotEmpty(detail.getTeacher_expand()));
            UIUtil.setVisibility(mVideoTime, true);
            mTeachers.setText(String.format("讲师：%s", detail.getTeacher_expand()));

            // An empty hours value shows a blank line rather than hiding the view; for example,
            // hours "3" becomes "预计时长：3h".
            mVideoTime.setText(Pub.isStringEmpty(detail.getHours()) ? "" : String.format("预计时长：%sh", detail.getHours()));
        } else if ("6".equals(detail.getType())) {
            UIUtil.setVisibility(mStartTime, false);
            UIUtil.setVisibility(mEndTime, false);
            UIUtil.setVisibility(mTeachers, Pub.isStringNotEmpty(detail.getTeacher_expand()));
            UIUtil.setVisibility(mVideoTime, true);
            mTeachers.setText(String.format("讲师：%s", detail.getTeacher_expand()));
            mVideoTime.setText(Pub.isStringEmpty(detail.getHours()) ? "" : String.format("预计时长：%sh", detail.getHours()));
        } else {
            UIUtil.setVisibility(mStartTime, true);
            UIUtil.setVisibility(mEndTime, true);
            UIUtil.setVisibility(mTeachers, false);
            UIUtil.setVisibility(mVideoTime, false);
            // Dates go through TimeUtils.getShortTime for both start and end.
            mStartTime.setText(String.format("开课：%s", TimeUtils.getShortTime(detail.getTime_start())));
            mEndTime.setText(String.format("结课：%s", TimeUtils.getShortTime(detail.getTime_end())));
        }
        // Called for every type, so a recycled view left with a visible location row from an
        // earlier type "1" course is reset to hidden.
        addAddressLayout(detail);

        // A new listener replaces any earlier one on each bind, so the click always uses the
        // latest detail. It opens the detail screen only when course_id is non-empty.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.isStringNotEmpty(detail.getCourse_id())) {
                    WxActivityUtil.goToCourseDetailActivity(getContext(), detail);
                }
            }
        });
    }

    /**
     * Only type "1" can show a location. The name comes from area when area_pro is true, otherwise
     * from city if it is non-empty, otherwise from address. A public_type of 1 puts it in the
     * right-hand row and any other value puts it in the bottom row; the other row is always
     * hidden.
     */
    protected void addAddressLayout(HttpCourseDetail detail) {
        if ("1".equals(detail.getType())) {
            if (Pub.getInt(detail.getPublic_type()) == 1) {
                String cityName = "";
                if (BoolEnum.isTrue(detail.getArea_pro())) {
                    cityName = detail.getArea();
                } else if (Pub.isStringNotEmpty(detail.getCity())) {
                    cityName = detail.getCity();
                } else {
                    cityName = detail.getAddress();
                }
                // When the chosen name is empty, both rows are hidden.
                if (!TextUtils.isEmpty(cityName)) {
                    mLLCityCity.setVisibility(View.VISIBLE);
                    mLLDetailCity.setVisibility(View.GONE);
                    mTvCityCity.setText(cityName);
                } else {
                    mLLCityCity.setVisibility(View.GONE);
                    mLLDetailCity.setVisibility(View.GONE);
                }
            } else {
                // Same name choice as above, but the bottom row is used instead of the right-hand
                // one.
                String cityName = "";
                if (BoolEnum.isTrue(detail.getArea_pro())) {
                    cityName = detail.getArea();
                } else if (Pub.isStringNotEmpty(detail.getCity())) {
                    cityName = detail.getCity();
                } else {
                    cityName = detail.getAddress();
                }

                if (!TextUtils.isEmpty(cityName)) {
                    mLLCityCity.setVisibility(View.GONE);
                    mLLDetailCity.setVisibility(View.VISIBLE);
                    mTvDetailCity.setText(cityName);
                } else {
                    mLLCityCity.setVisibility(View.GONE);
                    mLLDetailCity.setVisibility(View.GONE);
                }
            }
        } else {
            mLLCityCity.setVisibility(View.GONE);
            mLLDetailCity.setVisibility(View.GONE);
        }
    }

    /**
     * Same as setCourseDetail except that the teacher line is hidden for every type.
     */
    public void setCourseDetailMore(HttpCourseDetail detail) {
        if (detail == null) {
            return;
        }

        mCourseImage.show(detail.getImage());
        mCourseTitle.setBrandText(detail.getType_str(), detail.getTitle());

        if ("2".equals(detail.getType()) || "4".equals(detail.getType())) {
            UIUtil.setVisibility(mStartTime, false);
            UIUtil.setVisibility(mEndTime, false);
            UIUtil.setVisibility(mTeachers, false);
            UIUtil.setVisibility(mVideoTime, true);
            mVideoTime.setText(Pub.isStringEmpty(detail.getHours()) ? "" : String.format("预计时长：%sh", detail.getHours()));
        } else if ("6".equals(detail.getType())) {
            UIUtil.setVisibility(mStartTime, false);
            UIUtil.setVisibility(mEndTime, false);
            UIUtil.setVisibility(mTeachers, false);
            UIUtil.setVisibility(mVideoTime, true);
            mVideoTime.setText(Pub.isStringEmpty(detail.getHours()) ? "" : String.format("预计时长：%sh", detail.getHours()));
        } else {
            UIUtil.setVisibility(mStartTime, true);
            UIUtil.setVisibility(mEndTime, true);
            UIUtil.setVisibility(mTeachers, false);
            UIUtil.setVisibility(mVideoTime, false);
            mStartTime.setText(String.format("开课：%s", TimeUtils.getShortTime(detail.getTime_start())));
            mEndTime.setText(String.format("结课：%s", TimeUtils.getShortTime(detail.getTime_end())));
        }
        addAddressLayout(detail);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.isStringNotEmpty(detail.getCourse_id())) {
                    WxActivityUtil.goToCourseDetailActivity(getContext(), detail);
                }
            }
        });
    }

}
