/*
 * A course card that inflates one item layout and fills it from an HttpCourseDetail: cover image,
 * badged title, start and end times, address, and a click that opens the course detail screen. The
 * three public setters setCourseDetail, setmCourseDetailSeries and setCourseDetailPrice all route
 * into setCourseDetailAll with different flags, while setOrgCourseDetail is a separate path for
 * institution pages. The flags isShowDetailAddress and isShowAddress change how times and the
 * address are shown, so they must be set before binding. Binding hides the optional rows first, so
 * setProgressText and setDurationTime must be called after it for their rows to stay visible.
 * Address logic lives in overridable hooks that PriceCourseView replaces.
 */
package com.raltevia.weixue_rn.vp.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class NormalCourseView extends FrameLayout {

    WxImageView mCourseImage;
    WxTextView mCourseTitle;
    protected WxTextView mStartTime;
    WxTextView mEndTime;

    WxTextView duration;
    WxTextView mAddress;
    WxTextView cityAddress;
    WxTextView progress;
    WxTextView status;
    WxTextView priceView;
    LinearLayout addressLayout;
    LinearLayout cityAddressLayout;
    LinearLayout llOrgHomeReport;
    TextView tvStudentStr;

    /**
     * Looked up from R.id.price; PriceCourseView looks up the same id into its own price field.
     */
    WxTextView price;
    ImageView open_course_iv;
    WxTextView mTvHours;
    private View mViewBottom;
    private WxTextView recommendView;
    private WxTextView wtvPlan;
    /**
     * When true, binding uses the short 开课/结课 labels and the raw address field; the flag is read
     * only at bind time.
     */
    private boolean isShowDetailAddress = false;
    /**
     * Checked by both address hooks in this class; it defaults to shown.
     */
    private boolean isShowAddress = true;

    public NormalCourseView(Context context) {
        super(context);
        initView(context);
    }

    public NormalCourseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public NormalCourseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Called from every constructor. Subclasses override it and call super first, so these views
     * are found before their own lookups.
     */
    protected void initView(Context context) {
        View.inflate(context, R.layout.view_home_page_item, this);
        mCourseImage = findViewById(R.id.course_image);
        mCourseTitle = findViewById(R.id.course_title);
        mStartTime = findViewById(R.id.start_time);
        mEndTime = findViewById(R.id.end_time);
        mAddress = findViewById(R.id.address);
        addressLayout = findViewById(R.id.address_layout);
        status = findViewById(R.id.status);
        wtvPlan = findViewById(R.id.tv_plan);
        price = findViewById(R.id.price);
        cityAddressLayout = findViewById(R.id.city_address_layout);
        llOrgHomeReport = findViewById(R.id.ll_org_home_report);
        tvStudentStr = findViewById(R.id.tv_student_str);
        cityAddress = findViewById(R.id.city_address);

        progress = findViewById(R.id.progress);
        duration = findViewById(R.id.duration);
        priceView = findViewById(R.id.price_view);
        mTvHours = findViewById(R.id.tv_hours);
        mViewBottom = findViewById(R.id.view_bottom_line);
        recommendView = findViewById(R.id.recommend_view);
        open_course_iv = findViewById(R.id.open_course_iv);
    }

    public WxTextView getmTvHours() {
        return mTvHours;
    }

    public void setCourseDetail(final HttpCourseDetail detail) {
        setCourseDetailAll(detail, false, false);
    }

    public void setmCourseDetailSeries(final HttpCourseDetail detail) {
        setCourseDetailAll(detail, false, true);
    }

    public void setCourseDetailPrice(final HttpCourseDetail detail) {
        setCourseDetailAll(detail, true, false);
    }

    /**
     * Shared binding for the three public setters: isPrice shows priceView with the raw price
     * string, and isSeries prefers the thumb over the image. A null detail returns before any view
     * is touched.
     */
    private void setCourseDetailAll(final HttpCourseDetail detail, boolean isPrice, boolean isSeries) {
        if (detail == null) {
            return;
        }

        // Every optional row is hidden first, so a card rebound with a different course keeps
        // nothing from the last one; later steps turn back on only what applies.
        addressLayout.setVisibility(View.GONE);
        cityAddressLayout.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        duration.setVisibility(View.GONE);
        if (isPrice == true) {
            priceView.setVisibility(View.VISIBLE);
            priceView.setText(detail.getPrice());
        } else {
            priceView.setVisibility(View.GONE);

        }

        if (isSeries) {
            if (!TextUtils.isEmpty(detail.getThumb()))
                mCourseImage.show(detail.getThumb());
            else {
                mCourseImage.show(detail.getImage());
            }
        } else
            mCourseImage.show(detail.getImage());

        // Badge choice: public_type 1 with recommend_type 1 gives a green 精品 badge, and with
        // recommend_type 2 a red 王牌 badge. Every other case shows type_str as the badge.
        if (Pub.parseInt(detail.getPublic_type()) == 1) {
            if (Pub.parseInt(detail.getRecommend_type()) == 1) {
                mCourseTitle.setBrandText3("精品", detail.getTitle(), 12, R.color.green);
            } else if (Pub.parseInt(detail.getRecommend_type()) == 2) {
                mCourseTitle.setBrandText3("王牌", detail.getTitle(), 12, R.color.red1);
            } else {
                mCourseTitle.setBrandText(detail.getType_str(),
                        detail.getTitle());
            }
        } else {
            mCourseTitle.setBrandText(detail.getType_str(),
                    detail.getTitle());
        }

        // With detail address on, the address row is shown only for a non-empty address field.
        // Otherwise showAddressIcon decides, and subclasses may change that rule.
        if (isShowDetailAddress) {
            mStartTime.setText(String.format("开课：%s", TimeUtils.getShortTime(detail.getTime_start())));
            mEndTime.setText(String.format("结课：%s", TimeUtils.getShortTime(detail.getTime_end())));
            if (Pub.isStringNotEmpty(detail.getAddress())) {
                addressLayout.setVisibility(View.VISIBLE);
                mAddress.setText(detail.getAddress());
            }
        } else {
            mStartTime.setText(String.format("开课时间：%s", TimeUtils.getShortTime(detail.getTime_start())));
            mEndTime.setText(String.format("结课时间：%s", TimeUtils.getShortTime(detail.getTime_end())));
            showAddressIcon(detail);
        }

        // A new listener replaces the old one on each bind. It captures this detail and does
        // nothing when course_id is empty.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.isStringNotEmpty(detail.getCourse_id()))
                    WxActivityUtil.goToCourseDetailActivity(getContext(), detail);
            }
        });

        // The live marker is shown only when public_type and is_live both parse to 1. It is hidden
        // in every other case, so a rebound card drops it.
        if (Pub.parseInt(detail.getPublic_type()) == 1) {
            if (Pub.parseInt(detail.getIs_live()) == 1) {
                open_course_iv.setVisibility(View.VISIBLE);
            } else {
                open_course_iv.setVisibility(View.GONE);
            }
        } else {
            open_course_iv.setVisibility(View.GONE);
        }

    }

    /**
     * Institution-page binding: the same reset and title badges as setCourseDetailAll, but always
     * the plain image, the long time labels and the location-based address. priceView is hidden,
     * and the live marker is left as it was.
     */
    public void setOrgCourseDetail(final HttpCourseDetail detail) {
        if (detail == null) {
            return;
        }

        addressLayout.setVisibility(View.GONE);
        cityAddressLayout.setVisibility(View.GONE);
        progress.setVisibility(View.GONE);
        duration.setVisibility(View.GONE);
        priceView.setVisibility(View.GONE);


        mCourseImage.show(detail.getImage());


        if (Pub.parseInt(detail.getPublic_type()) == 1) {
            if (Pub.parseInt(detail.getRecommend_type()) == 1) {
                mCourseTitle.setBrandText3("精品", detail.getTitle(), 12, R.color.green);
            } else if (Pub.parseInt(detail.getRecommend_type()) == 2) {
                mCourseTitle.setBrandText3("王牌", detail.getTitle(), 12, R.color.red1);
            } else {
                mCourseTitle.setBrandText(detail.getType_str(),
                        detail.getTitle());
            }
        } else {
            mCourseTitle.setBrandText(detail.getType_str(),
                    detail.getTitle());
        }


        mStartTime.setText(String.format("开课时间：%s", TimeUtils.getShortTime(detail.getTime_start())));
        mEndTime.setText(String.format("结课时间：%s", TimeUtils.getShortTime(detail.getTime_end())));
        showOrgAddressIcon(detail);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Pub.isStringNotEmpty(detail.getCourse_id()))
                    WxActivityUtil.goToCourseDetailActivity(getContext(), detail);
            }
        });

    }


    //展示机构首页 时间地点
    protected void showOrgAddressIcon(HttpCourseDetail httpCourseDetail) {
        if (isShowOrgAddress(httpCourseDetail)) {
            addressLayout.setVisibility(View.VISIBLE);
        } else {
            addressLayout.setVisibility(View.GONE);
        }

        // The text is written whenever a location exists, even if the row stays hidden: city_name
        // if present, else the location's address.
        if (httpCourseDetail.getLocation() != null) {
            mAddress.setText(Pub.isStringExists(httpCourseDetail.getLocation().getCity_name()) ? httpCourseDetail.getLocation().getCity_name() : httpCourseDetail.getLocation().getAddress());
        }
    }

    //判断是否显示地址
    protected boolean isShowOrgAddress(HttpCourseDetail httpCourseDetail) {
        // Returns false when there is no location, when isShowAddress is off, or when both
        // city_name and the location address are empty; one non-empty field is enough.
        if (httpCourseDetail.getLocation() == null) {
            return false;
        }

        if (!isShowAddress) {
            return false;
        }

        if (Pub.isStringEmpty(httpCourseDetail.getLocation().getCity_name()) && Pub.isStringEmpty(httpCourseDetail.getLocation().getAddress())
        ) {
            return false;
        } else {
            return true;
        }
    }

    //判断是否显示地址
    protected boolean isShowAddress(HttpCourseDetail httpCourseDetail) {
        if (!isShowAddress) {
            return false;
        }

        // && binds tighter than ||, so this reads as (area_pro true and area non-empty) or city
        // non-empty or address non-empty. For example, area_pro false with area set but city and
        // address empty gives false.
        if (BoolEnum.isTrue(httpCourseDetail.getArea_pro()) && Pub.isStringNotEmpty(httpCourseDetail.getArea())
                || Pub.isStringNotEmpty(httpCourseDetail.getCity())
                || Pub.isStringNotEmpty(httpCourseDetail.getAddress())) {
            return true;
        }
        return false;
    }

    //展示地址 时间
    protected void showAddressIcon(HttpCourseDetail httpCourseDetail) {

        // This only ever shows the row. It relies on setCourseDetailAll having hidden it first, so
        // on its own it cannot hide a stale address.
        if (isShowAddress(httpCourseDetail)) {
            addressLayout.setVisibility(View.VISIBLE);
            // Text order: area when area_pro is true and area is non-empty, otherwise city if
            // non-empty, otherwise address.
            mAddress.setText(BoolEnum.isTrue(httpCourseDetail.getArea_pro()) && Pub.isStringNotEmpty(httpCourseDetail.getArea()) ? httpCourseDetail.getArea() : Pub.isStringNotEmpty(httpCourseDetail.getCity()) ? httpCourseDetail.getCity() : httpCourseDetail.getAddress());
        }
    }

    /**
     * Stores the flag only; it takes effect at the next setCourseDetail* call.
     */
    public void isShowDetailAddress(boolean isShowDetailAddress) {
        this.isShowDetailAddress = isShowDetailAddress;
    }

    public void setStatusText(String txt) {
        // Empty text leaves the status row as it was rather than hiding it.
        if (!Pub.isStringEmpty(txt)) {
            status.setVisibility(View.VISIBLE);
            status.setText(txt);
        }

    }


    /**
     * Takes effect on the next bind and hides nothing already shown.
     */
    public void isShowAddressVisibility(boolean isShow) {
        isShowAddress = isShow;

    }

    /**
     * Must follow the bind, because binding hides the progress row again.
     */
    public void setProgressText(String text) {
        progress.setVisibility(View.VISIBLE);
        progress.setText(text);
    }


    /**
     * Same ordering as setProgressText: binding hides this row.
     */
    public void setDurationTime(String duration) {
        this.duration.setVisibility(View.VISIBLE);
        this.duration.setText(duration);
    }


    public WxTextView getDuration() {
        return duration;
    }

    public WxImageView getCourseImage() {
        return mCourseImage;
    }

    /**
     * Setters like this one only swap the field. The new view is not added to the layout, and
     * later binds write to it instead of the inflated one.
     */
    public void setCourseImage(WxImageView courseImage) {
        this.mCourseImage = courseImage;
    }

    public WxTextView getStartTime() {
        return mStartTime;
    }

    public void setStartTime(WxTextView startTime) {
        this.mStartTime = startTime;
    }

    public WxTextView getEndTime() {
        return mEndTime;
    }

    public void setEndTime(WxTextView endTime) {
        this.mEndTime = endTime;
    }

    public WxTextView getProgress() {
        return progress;
    }

    public void setProgress(WxTextView progress) {
        this.progress = progress;
    }

    public WxTextView getPriceView() {
        return priceView;
    }

    public TextView getPrice() {
        return price;
    }

    public WxTextView getWtvPlan() {
        return wtvPlan;
    }

    public void setWtvPlan(WxTextView wtvPlan) {
        this.wtvPlan = wtvPlan;
    }

    public void setPriceView(WxTextView priceView) {
        this.priceView = priceView;
    }

    public WxTextView getStatus() {
        return status;
    }


    public LinearLayout getCityAddressLayout() {
        return cityAddressLayout;
    }

    public LinearLayout getAddressLayout() {
        return addressLayout;
    }

    public View getmViewBottom() {
        return mViewBottom;
    }

    public WxTextView getRecommendView() {
        return recommendView;
    }

    public void setRecommendView(WxTextView recommendView) {
        this.recommendView = recommendView;
    }

    public LinearLayout getLlOrgHomeReport() {
        return llOrgHomeReport;
    }

    public TextView getTvStudentStr() {
        return tvStudentStr;
    }
}
