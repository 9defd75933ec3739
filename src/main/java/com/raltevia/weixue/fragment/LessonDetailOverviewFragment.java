/*
 * Fills the upper summary area of the lesson detail page from a LessonDetail. onCreateView binds
 * every view once and applies the parts that depend only on the delegate's lesson type: hiding the
 * name row and live badge, striking through the original price, and routing address taps to the
 * map. Each onEntityDataChanged call then rewrites the views in three passes. The first sets
 * type-specific labels and badges, the second sets payment, time and contact rows, and the third
 * switches between the price block and the watch state. isBeforeBuy() decides which of the last
 * two sets is shown.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.presenter.LessonDetailEntrance;
import com.raltevia.weixue.utils.ViewUtils;

/**
 * 课程详情上部overview
 */
public class LessonDetailOverviewFragment extends BaseLessonFragment {

    private TextView mSellNum;
    private TextView mRestNum;
    private TextView mTime;
    private TextView mAddress;
    private TextView mOrganization;
    private TextView mTeacher;
    private TextView mPhone;
    private TextView mLessonName;
    private TextView mPrice;
    private TextView mLessonType;
    private TextView mSignUpTime;
    /**
     * Drawn struck through from onCreateView onward. It is only ever visible before purchase, and
     * only when there is an original price.
     */
    private TextView mOriginalPrice;
    private ImageView mLiveLessonState;
    /**
     * Shows the remaining viewing time once the lesson is bought. Before purchase it is always
     * hidden.
     */
    private TextView mVodLessonWatchState;
    private View mLessonNameContainer;
    private TextView mPayment;
    private TextView mEffectiveTime;

    /**
     * This and mPriceInfo are shown together before purchase and hidden together after it.
     */
    private View mBuyInfo;
    private View mPriceInfo;


    public LessonDetailOverviewFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson_detail_overview_fragment, container, false);

        mVodLessonWatchState = (TextView) rootView.findViewById(R.id.lesson_vod_lesson_state);
        mLessonType = (TextView) rootView.findViewById(R.id.lesson_type_label);
        mTime = (TextView) rootView.findViewById(R.id.lesson_time);
        mSignUpTime = (TextView) rootView.findViewById(R.id.lesson_sign_up_time);
        mAddress = (TextView) rootView.findViewById(R.id.lesson_address);
        mTeacher = (TextView) rootView.findViewById(R.id.lesson_teacher);
        mOrganization = (TextView) rootView.findViewById(R.id.lesson_organization);
        mPhone = (TextView) rootView.findViewById(R.id.lesson_phone);
        mLessonName = (TextView) rootView.findViewById(R.id.lesson_name);
        mPrice = (TextView) rootView.findViewById(R.id.lesson_price);
        mOriginalPrice = (TextView) rootView.findViewById(R.id.lesson_original_price);
        mRestNum = (TextView) rootView.findViewById(R.id.lesson_rest_num);
        mSellNum = (TextView) rootView.findViewById(R.id.lesson_sell_num);
        mBuyInfo = rootView.findViewById(R.id.lesson_buy_info);
        mPriceInfo = rootView.findViewById(R.id.lesson_price_info);
        mLiveLessonState = (ImageView) rootView.findViewById(R.id.video_live_state);
        mLessonNameContainer = rootView.findViewById(R.id.lesson_name_container);
        mPayment = (TextView) rootView.findViewById(R.id.lesson_payment);
        mEffectiveTime = (TextView) rootView.findViewById(R.id.lesson_effective_time);
        // 自建课程不显示名户和标识
        LessonDetail.LESSON_TYPE type = getLessonDetailDelegate().getLessonType();
        // Lessons typed USER, UNDEFINED or with no type at all get neither the name row nor the
        // live badge. The check uses the delegate's type, while onEntityDataChanged switches on
        // the entity's own type.
        if (type == LessonDetail.LESSON_TYPE.USER || type == null || type == LessonDetail.LESSON_TYPE.UNDEFINED) {
            mLessonNameContainer.setVisibility(View.GONE);
            mLiveLessonState.setVisibility(View.GONE);
        }

        // OR-ing the strike-through flag into the current flags keeps anti-aliasing and any other
        // paint flags already set.
        mOriginalPrice.getPaint().setFlags(mOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // Tapping the address hands off to the delegate, which owns showing the lesson location on
        // a map.
        mAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLessonDetailDelegate().showLessonLocInMap();
            }
        });

        return rootView;
    }

    /**
     * Before purchase, teacher and organizer each appear only if setTextOrHide finds a value for
     * them. After purchase both rows are hidden whatever the entity holds.
     */
    private void setTeacherAndOrganizerVisibility(boolean beforeBuy, LessonDetail entity) {
        if (beforeBuy) {
            ViewUtils.setTextOrHide(mTeacher, entity.getTeacher());
            ViewUtils.setTextOrHide(mOrganization, entity.getOrganizer());
        } else {
            mOrganization.setVisibility(View.GONE);
            mTeacher.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onEntityDataChanged(LessonDetail entity) {
        // 根据课程类型来显示不同的相关信息
        boolean beforeBuy = isBeforeBuy();
        // Each branch sets its own visibility for the rest count, live badge and effective-time
        // row, so a view hidden for one type is shown again when a later update brings another
        // type.
        LessonDetail.LESSON_TYPE type = entity.getLessonType();
        switch (type) {
            case OFFLINE:
                mLessonType.setText(R.string.lesson_offline);
                mLessonType.setBackgroundResource(R.drawable.lesson_offline_bg);
                mLiveLessonState.setVisibility(View.GONE);
                mRestNum.setVisibility(View.VISIBLE);
                // Only offline lessons show the remaining stock, formatted through
                // R.string.rest_num.
                mRestNum.setText(getString(R.string.rest_num, (entity).getStock()));
                setTeacherAndOrganizerVisibility(beforeBuy, entity);
                mEffectiveTime.setVisibility(View.GONE);
                break;
            case LIVE:
                mRestNum.setVisibility(View.GONE);
                mLessonType.setText(R.string.lesson_live);
                mLessonType.setBackgroundResource(R.drawable.lesson_live_bg);
                // The live badge picks the "living" or "finished" image. Any other live state,
                // such as not begun, hides it.
                switch (entity.getLiveVideoState()) {
                    case LIVING:
                        mLiveLessonState.setVisibility(View.VISIBLE);
                        mLiveLessonState.setImageResource(R.drawable.live_video_is_living);
                        break;
                    case FINISH:
                        mLiveLessonState.setVisibility(View.VISIBLE);
                        mLiveLessonState.setImageResource(R.drawable.live_video_finish);
                        break;
                    default:
                        mLiveLessonState.setVisibility(View.GONE);
                        break;
                }
                setTeacherAndOrganizerVisibility(beforeBuy, entity);
                mEffectiveTime.setVisibility(View.GONE);
                break;
            case VOD:
                mRestNum.setVisibility(View.GONE);
                mLessonType.setText(R.string.lesson_vod);
                mLessonType.setBackgroundResource(R.drawable.lesson_vod_bg);
                mLiveLessonState.setVisibility(View.GONE);
                setTeacherAndOrganizerVisibility(beforeBuy, entity);
                mSignUpTime.setVisibility(View.GONE);
                // An empty effective time reads as unlimited. A value such as "30" produces the
                // prefix followed by "30天".
                if (TextUtils.isEmpty(entity.getEffective_time()))
                    mEffectiveTime.setText("购买后可观看有效期：不限");
                else
                    mEffectiveTime.setText("购买后可观看有效期：" + entity.getEffective_time() + "天");
                break;
            default:
                // Unknown types pass false so teacher and organizer are hidden even before
                // purchase, and the type label itself is hidden too.
                setTeacherAndOrganizerVisibility(false, entity);
                mLessonType.setVisibility(View.GONE);
                mRestNum.setVisibility(View.GONE);
                mLiveLessonState.setVisibility(View.GONE);
                mEffectiveTime.setVisibility(View.GONE);
                break;
        }

        // 如果是企业版，显示支付方式
        if (LessonDetailEntrance.isFromEnterpriseEntrance(getLessonDetailDelegate().getEntrance())) {
            // Payment text is only relevant for the enterprise entrance. A card payment value such
            // as "X" yields the cash-or-card text with X in the brackets. With no value the row
            // stays hidden.
            if (TextUtils.isEmpty(entity.getCard_payment())) {
                mPayment.setText("购买方式：现金");
                mPayment.setVisibility(View.GONE);
            } else {
                mPayment.setVisibility(View.VISIBLE);
                mPayment.setText("购买方式：现金或学习卡（" + entity.getCard_payment() + "）");
            }
        } else {
            mPayment.setVisibility(View.GONE);
        }
        // The lesson time is shown only when both the start and end dates are present; one missing
        // date hides the whole row.
        if (!TextUtils.isEmpty(entity.getLesson_date()) && !TextUtils.isEmpty(entity.getEnd_date())) {
            mTime.setVisibility(View.VISIBLE);
            mTime.setText(getString(R.string.lesson_detail_time, entity.getLesson_date(), entity.getEnd_date()));
        } else {
            mTime.setVisibility(View.GONE);
        }
        // VOD lessons are skipped here so the sign-up row that the VOD branch hid stays hidden.
        if (type != LessonDetail.LESSON_TYPE.VOD) {
            if (!TextUtils.isEmpty(entity.getEnroll_start_time()) && !TextUtils.isEmpty(entity.getEnroll_end_time())) {
                mSignUpTime.setVisibility(View.VISIBLE);
                mSignUpTime.setText("报名时间:" + entity.getEnroll_start_time() + "~" + entity.getEnroll_end_time());
            } else {
                mSignUpTime.setVisibility(View.GONE);
            }
        }

        ViewUtils.setTextOrHide(mAddress, entity.getAddress());

        // 标题
        mLessonName.setText(entity.getName());
        // 电话
        ViewUtils.setTextOrHide(mPhone, entity.getTel());

        // 购买前后显示数量还是前面录播显示状态
        if (beforeBuy) {
            mBuyInfo.setVisibility(View.VISIBLE);
            mPriceInfo.setVisibility(View.VISIBLE);

            // The price is converted through LessonDetail.convertYuan and concatenated onto "" to
            // turn it into a string for setText.
            mPrice.setText("" + LessonDetail.convertYuan(entity.getPrice()));
            mSellNum.setText(getString(R.string.sell_num, entity.getSell_num()));

            // setTextOrHide first applies the raw original price. Only when it returns true is
            // that text replaced with the yuan-converted value formatted by
            // R.string.original_price.
            if (ViewUtils.setTextOrHide(mOriginalPrice, entity.getOriginal_price())) {
                mOriginalPrice.setText(getString(R.string.original_price,
                        LessonDetail.convertYuan(entity.getOriginal_price())));
            }
            mVodLessonWatchState.setVisibility(View.GONE);
        } else {
            // After purchase the price and sales rows give way to the VOD watch state.
            mBuyInfo.setVisibility(View.GONE);
            mPriceInfo.setVisibility(View.GONE);
            // 购买后如果是录播，显示录播可观看状态
            ViewUtils.setTextOrHide(mVodLessonWatchState, entity.getRemaining_time());
        }
    }
}
