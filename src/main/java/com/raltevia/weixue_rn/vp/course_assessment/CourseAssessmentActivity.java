/*
 * Shows a course satisfaction form of ten seek bars with matching score labels and a free-text
 * box, and submits it through CourseAssessmentPresenter. The static launcher packs the caller's
 * bundle into the intent, and init reads the course id from it, tints the bars and wires every bar
 * to rewrite its own label. The submit button refuses to proceed while any label still reads "?".
 * Otherwise it copies the ten progress values into an Assessment, serializes that to JSON with
 * Gson and hands the JSON, course id and trimmed comment to the presenter. The presenter closes
 * the screen on success.
 */
package com.raltevia.weixue_rn.vp.course_assessment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.Gson;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.WxButton;

public class CourseAssessmentActivity extends WxActivtiy<Object, CourseAssessmentView, CourseAssessmentPresenter> implements CourseAssessmentView {

    /**
     * Puts the whole bundle under the single extra key "bundle" rather than copying its entries,
     * because init reads it back with getBundleExtra("bundle"). A caller must place the course id
     * under "course_id" inside that bundle or the submission goes out with a null id.
     */
    public static void show(Context context, Bundle bundle) {
        Intent intent = new Intent(context, CourseAssessmentActivity.class);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public CourseAssessmentPresenter createPresenter() {
        return new CourseAssessmentPresenter();
    }

    @Override
    public String setAppTitle() {
        return "课程满意度评估";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_assessment;
    }

    /**
     * Set only in init from the launch bundle and sent as course_id on submit; stays null if the
     * activity was started without the "bundle" extra or the key was absent.
     */
    private String courseId;
    /**
     * Read from the launch bundle under "public_type" alongside the course id.
     */
    private String publicType;
    @BindView(R.id.w_btn_exit)
    WxButton wBtnExit;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Ten bars indexed 1 to 10, each paired by index with tvPointN for display and with field _$N
     * of Assessment on submit; keep all three in step when adding or removing a question.
     */
    @BindView(R.id.sk_1)
    SeekBar seekBar1;
    @BindView(R.id.sk_2)
    SeekBar seekBar2;
    @BindView(R.id.sk_3)
    SeekBar seekBar3;
    @BindView(R.id.sk_4)
    SeekBar seekBar4;
    @BindView(R.id.sk_5)
    SeekBar seekBar5;
    @BindView(R.id.sk_6)
    SeekBar seekBar6;
    @BindView(R.id.sk_7)
    SeekBar seekBar7;
    @BindView(R.id.sk_8)
    SeekBar seekBar8;
    @BindView(R.id.sk_9)
    SeekBar seekBar9;
    @BindView(R.id.sk_10)
    SeekBar seekBar10;

    /**
     * Score labels that double as the completion flag: the submit handler treats a label whose
     * text is exactly "?" as an unanswered question.
     */
    @BindView(R.id.tv_point_1)
    TextView tvPoint1;

    @BindView(R.id.tv_point_2)
    TextView tvPoint2;

    @BindView(R.id.tv_point_3)
    TextView tvPoint3;

    @BindView(R.id.tv_point_4)
    TextView tvPoint4;

    @BindView(R.id.tv_point_5)
    TextView tvPoint5;

    @BindView(R.id.tv_point_6)
    TextView tvPoint6;

    @BindView(R.id.tv_point_7)
    TextView tvPoint7;

    @BindView(R.id.tv_point_8)
    TextView tvPoint8;

    @BindView(R.id.tv_point_9)
    TextView tvPoint9;

    @BindView(R.id.tv_point_10)
    TextView tvPoint10;


    @Override
    protected void init() {
        // Runs the base setup before anything else here, since the steps below dereference
        // mTitleLayout and the bound views and need them in place.
        super.init();
        // A missing bundle is tolerated: both ids just stay null instead of failing the launch.
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        if (bundleExtra != null) {
            courseId = bundleExtra.getString("course_id");
            publicType = bundleExtra.getString("public_type");
        }
        // The base title bar is recoloured after super.init so this black text is not overwritten
        // by the base setup.
        mTitleLayout.getTitleTv().setTextColor(Color.BLACK);

        // Each bar's thumb and progress track get the same tint, cycling through four colours by
        // index: bars 1, 5 and 9 get green1, bars 2, 6 and 10 get alp, bars 3 and 7 get blue1, and
        // bars 4 and 8 get red1. SRC_ATOP keeps each drawable's shape and alpha and replaces only
        // its colour.
        seekBar1.getThumb().setColorFilter(ContextCompat.getColor(getContext(), R.color.green1), PorterDuff.Mode.SRC_ATOP);
        seekBar1.getProgressDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.green1), PorterDuff.Mode.SRC_ATOP);
        seekBar2.getThumb().setColorFilter(ContextCompat.getColor(getContext(), R.color.alp), PorterDuff.Mode.SRC_ATOP);
        seekBar2.getProgressDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.alp), PorterDuff.Mode.SRC_ATOP);
        seekBar3.getThumb().setColorFilter(ContextCompat.getColor(getContext(), R.color.blue1), PorterDuff.Mode.SRC_ATOP);
        seekBar3.getProgressDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.blue1), PorterDuff.Mode.SRC_ATOP);
        seekBar4.getThumb().setColorFilter(ContextCompat.getColor(getContext(), R.color.red1), PorterDuff.Mode.SRC_ATOP);
        seekBar4.getProgressDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.red1), PorterDuff.Mode.SRC_ATOP);
        seekBar5.getThumb().setColorFilter(ContextCompat.getColor(getContext(), R.color.green1), PorterDuff.Mode.SRC_ATOP);
        seekBar5.getProgressDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.green1), PorterDuff.Mode.SRC_ATOP);
        seekBar6.getThumb().setColorFilter(ContextCompat.getColor(getContext(), R.color.alp), PorterDuff.Mode.SRC_ATOP);
        seekBar6.getProgressDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.alp), PorterDuff.Mode.SRC_ATOP);
        seekBar7.getThumb().setColorFilter(ContextCompat.getColor(getContext(), R.color.blue1), PorterDuff.Mode.SRC_ATOP);
        seekBar7.getProgressDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.blue1), PorterDuff.Mode.SRC_ATOP);
        seekBar8.getThumb().setColorFilter(ContextCompat.getColor(getContext(), R.color.red1), PorterDuff.Mode.SRC_ATOP);
        seekBar8.getProgressDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.red1), PorterDuff.Mode.SRC_ATOP);
        seekBar9.getThumb().setColorFilter(ContextCompat.getColor(getContext(), R.color.green1), PorterDuff.Mode.SRC_ATOP);
        seekBar9.getProgressDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.green1), PorterDuff.Mode.SRC_ATOP);
        seekBar10.getThumb().setColorFilter(ContextCompat.getColor(getContext(), R.color.alp), PorterDuff.Mode.SRC_ATOP);
        seekBar10.getProgressDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.alp), PorterDuff.Mode.SRC_ATOP);

        // Every bar gets its own listener that writes the raw progress plus the suffix 分 into the
        // matching label, so a bar at 8 shows "8分". fromUser is ignored, so programmatic progress
        // changes relabel too. Once any change has fired, that label can no longer read "?". Only
        // onProgressChanged does anything; the touch callbacks are required by the interface.
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvPoint1.setText(String.valueOf(progress) + "分");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvPoint2.setText(String.valueOf(progress) + "分");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvPoint3.setText(String.valueOf(progress) + "分");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvPoint4.setText(String.valueOf(progress) + "分");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvPoint5.setText(String.valueOf(progress) + "分");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar6.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvPoint6.setText(String.valueOf(progress) + "分");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar7.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvPoint7.setText(String.valueOf(progress) + "分");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar8.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvPoint8.setText(String.valueOf(progress) + "分");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar9.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvPoint9.setText(String.valueOf(progress) + "分");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar10.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                tvPoint10.setText(String.valueOf(progress) + "分");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Validates, then builds and sends the submission in one click; each guard returns early
        // with the same toast, so at most one toast appears per click and no request is made until
        // all ten pass.
        wBtnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the label's CharSequence with the String "?" via equals, so it matches
                // only when the text is exactly "?". A label that shows "0分" after the bar moved
                // to zero counts as answered.
                if (tvPoint1.getText().equals("?")) {
                    showToast("请评估完整");
                    return;
                }
                if (tvPoint2.getText().equals("?")) {
                    showToast("请评估完整");
                    return;
                }
                if (tvPoint3.getText().equals("?")) {
                    showToast("请评估完整");
                    return;
                }
                if (tvPoint4.getText().equals("?")) {
                    showToast("请评估完整");
                    return;
                }
                if (tvPoint5.getText().equals("?")) {
                    showToast("请评估完整");
                    return;
                }
                if (tvPoint6.getText().equals("?")) {
                    showToast("请评估完整");
                    return;
                }
                if (tvPoint7.getText().equals("?")) {
                    showToast("请评估完整");
                    return;
                }
                if (tvPoint8.getText().equals("?")) {
                    showToast("请评估完整");
                    return;
                }
                if (tvPoint9.getText().equals("?")) {
                    showToast("请评估完整");
                    return;
                }
                if (tvPoint10.getText().equals("?")) {
                    showToast("请评估完整");
                    return;
                }
                // Scores come from the bars' getProgress values, not from the labels, so the label
                // text is only used for the completeness check above.
                Assessment assessment = new Assessment();
                assessment._$1 = seekBar1.getProgress();
                assessment._$2 = seekBar2.getProgress();
                assessment._$3 = seekBar3.getProgress();
                assessment._$4 = seekBar4.getProgress();
                assessment._$5 = seekBar5.getProgress();
                assessment._$6 = seekBar6.getProgress();
                assessment._$7 = seekBar7.getProgress();
                assessment._$8 = seekBar8.getProgress();
                assessment._$9 = seekBar9.getProgress();
                assessment._$10 = seekBar10.getProgress();
                // Gson turns the populated Assessment into the JSON string that the presenter
                // sends as score_json. For example, a first bar left at 7 puts 7 into _$1 before
                // serialization.
                String _json = new Gson().toJson(assessment);

                // The comment text is trimmed, so whitespace-only input is sent as an empty
                // string; courseId is passed through as read in init, including null.
                getPresenter().submit(courseId, _json, etContent.getText().toString().trim());
            }
        });

    }

    /**
     * Per-question status labels; the view binding looks each one up and requires it in the
     * layout, and unbind nulls it with the rest.
     */
    @BindView(R.id.tv_status_1)
    TextView tvStatus1;
    @BindView(R.id.tv_status_2)
    TextView tvStatus2;
    @BindView(R.id.tv_status_3)
    TextView tvStatus3;
    @BindView(R.id.tv_status_4)
    TextView tvStatus4;
    @BindView(R.id.tv_status_5)
    TextView tvStatus5;
    @BindView(R.id.tv_status_6)
    TextView tvStatus6;
    @BindView(R.id.tv_status_7)
    TextView tvStatus7;
    @BindView(R.id.tv_status_8)
    TextView tvStatus8;
    @BindView(R.id.tv_status_9)
    TextView tvStatus9;
    @BindView(R.id.tv_status_10)
    TextView tvStatus10;


}
