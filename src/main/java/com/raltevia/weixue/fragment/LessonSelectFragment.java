/*
 * Filter panel for nearby lessons, with start and end date fields, three mutually exclusive price
 * options and a switch, all writing into the host activity's lesson filter. The host must
 * implement NearLessonDelegate; onAttach casts to it. Price taps write their filter code
 * immediately, while the dates are copied only when the confirm button is pressed, which then
 * calls showLesson with the switch state. Whether the rl_model row is shown follows the filter's
 * type, checked at creation and each time the fragment is shown again.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltazo.annotation.ContentLayout;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.app.BaseFragment;
import com.raltazo.annotation.util.LogUtil;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.SwitchButton;
import com.raltevia.weixue.utils.DialogUtils;
import com.raltevia.weixue.utils.StringUtils;

@InjectedActivity
@ContentLayout(value = R.layout.lesson_select_fragment)
public class LessonSelectFragment extends BaseFragment implements View.OnClickListener {
    @ViewInject(value = R.id.tv_lesson_start_time)
    TextView mStartTime;
    @ViewInject(value = R.id.tv_lesson_end_time)
    TextView mEndTime;
    @ViewInject(value = R.id.tv_not_care)
    CheckedTextView mPriceNotCare;
    @ViewInject(value = R.id.tv_free)
    CheckedTextView mTvFree;
    @ViewInject(value = R.id.tv_price)
    CheckedTextView mTvNotFree;
    @ViewInject(value = R.id.makeure_btn)
    Button mMakeSureButton;
    @ViewInject(value = R.id.rl_model)
    RelativeLayout mRlMap;
    @ViewInject(value = R.id.school_mate_setting_bt2)
    SwitchButton mSwitchButton;
    /**
     * The host activity, which owns the lesson filter and displays results.
     */
    NearLessonDelegate delegate;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast fails with ClassCastException if the host activity does not implement
        // NearLessonDelegate.
        delegate = (NearLessonDelegate) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both steps use the injected views, so they rely on those views being bound before this
        // body runs.
        initView();
        initListener();
    }

    private void initView() {
        showRlMap();
    }


    private void initListener() {
        mStartTime.setOnClickListener(this);
        mEndTime.setOnClickListener(this);
        mPriceNotCare.setOnClickListener(this);
        mTvFree.setOnClickListener(this);
        mTvNotFree.setOnClickListener(this);
        mSwitchButton.setOnClickListener(this);
        mMakeSureButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each price option unchecks the other two and toggles itself. clearPriceCheck then resets
        // all three backgrounds, and only a now-checked option gets the selected drawable again.
        switch (v.getId()) {
            case R.id.tv_lesson_start_time:
                showSelectTime(mStartTime);
                break;
            case R.id.tv_lesson_end_time:
                showSelectTime(mEndTime);
                break;
            case R.id.tv_not_care:
                // The empty price code is written on every tap, whether this tap checks or
                // unchecks the option.
                delegate.getLessonFilter().setPrice("");
                mPriceNotCare.setChecked(!mPriceNotCare.isChecked());
                mTvNotFree.setChecked(false);
                mTvFree.setChecked(false);
                clearPriceCheck();
                if (mPriceNotCare.isChecked()) {
                    mPriceNotCare.setBackground(getResources().getDrawable(R.drawable.lesson_price_seleted_drawable));
                } else {
                    mPriceNotCare.setBackground(getResources().getDrawable(R.drawable.lesson_rect_border));
                }
                break;
            case R.id.tv_free:
                // Writes code "F" on every tap, whether the option ends up checked or not.
                delegate.getLessonFilter().setPrice("F");
                mPriceNotCare.setChecked(false);
                mTvNotFree.setChecked(false);
                mTvFree.setChecked(!mTvFree.isChecked());
                clearPriceCheck();
                if (mTvFree.isChecked()) {
                    mTvFree.setBackground(getResources().getDrawable(R.drawable.lesson_price_seleted_drawable));
                } else {
                    mTvFree.setBackground(getResources().getDrawable(R.drawable.lesson_rect_border));
                }
                break;
            case R.id.tv_price:
                LogUtil.log("LessonSelect", "tv_price");
                // Writes code "C" on every tap, whether the option ends up checked or not.
                delegate.getLessonFilter().setPrice("C");
                mTvFree.setChecked(false);
                mPriceNotCare.setChecked(false);
                mTvNotFree.setChecked(!mTvNotFree.isChecked());
                clearPriceCheck();
                if (mTvNotFree.isChecked()) {
                    mTvNotFree.setBackground(getResources().getDrawable(R.drawable.lesson_price_seleted_drawable));
                } else {
                    mTvNotFree.setBackground(getResources().getDrawable(R.drawable.lesson_rect_border));
                }
                break;
            case R.id.makeure_btn:
                // Both dates empty clears both filter times. Otherwise each side is copied as
                // shown, so a start date picked alone leaves the end time as an empty string.
                if (StringUtils.isEmpty(mStartTime.getText().toString()) && StringUtils.isEmpty(mEndTime.getText().toString())) {
                    delegate.getLessonFilter().setStart_time("");
                    delegate.getLessonFilter().setEnd_time("");
                } else {
                    delegate.getLessonFilter().setStart_time(mStartTime.getText().toString());
                    delegate.getLessonFilter().setEnd_time(mEndTime.getText().toString());
                }
                NearLessonDelegate activity = (NearLessonDelegate) getActivity();
                delegate.showLesson(mSwitchButton.isChecked());
                break;
        }
    }

    private void clearPriceCheck() {
        mPriceNotCare.setBackground(getResources().getDrawable(R.drawable.lesson_rect_border));
        mTvFree.setBackground(getResources().getDrawable(R.drawable.lesson_rect_border));
        mTvNotFree.setBackground(getResources().getDrawable(R.drawable.lesson_rect_border));
    }

    private void showSelectTime(final TextView view) {
        // The dialog opens preset to the field's current text, and a confirmed date is written
        // back into that same field.
        DialogUtils.createDateDialog(getActivity(),
                new DialogUtils.DateSelectCallback() {
                    @Override
                    public void confirm(String date) {
                        // StringUtils.truncate shortens the chosen date string to length 10 before
                        // display.
                        String des = StringUtils.truncate(date, 10);
                        view.setText(des);
                    }

                    @Override
                    public void cancle() {

                    }
                }, view.getText().toString()).showDate();
    }

    @Override
    public void onHiddenChanged(boolean hide) {
        super.onHiddenChanged(hide);
        // The filter type can change while this panel is hidden, so the row's visibility is
        // recomputed each time it is shown.
        if (!hide) {
            showRlMap();
        }
    }

    private void showRlMap() {
        // A non-empty filter type hides the rl_model row. An empty or unset type shows it.
        if (!TextUtils.isEmpty(delegate.getLessonFilter().getType())) {
            mRlMap.setVisibility(View.GONE);
        } else {
            mRlMap.setVisibility(View.VISIBLE);
        }
    }

}
