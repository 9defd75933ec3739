/*
 * Screen for scoring an improvement entry. A seek bar sets the score, shown in a label, and an
 * edit box holds the evaluation text. The course and entry ids come from the launch extras. On
 * save, the activity checks the input and passes the score, the text and both ids to
 * SetAssessmentPresenter.save.
 */
package com.raltevia.weixue_rn.vp.improve_assessment.assessment;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.wxui.WxButton;

public class SetAssessmentActivity extends WxActivtiy<Object, SetAssessmentView, SetAssessmentPresenter> implements SetAssessmentView {
    @BindView(R.id.w_btn_exit)
    WxButton wxButton;
    @BindView(R.id.sk_1)
    SeekBar seekBar2;
    @BindView(R.id.tv_point_10)
    TextView tvPoint;
    @BindView(R.id.et_content)
    EditText editText;
    private String course_id;
    private String course_improve_id;

    /**
     * getParamsFromBundle reads these extras back under the same keys.
     */
    public static void show(Context context, String course_id, String course_improve_id) {
        Intent intent = new Intent(context, SetAssessmentActivity.class);
        intent.putExtra("course_id", course_id);
        intent.putExtra("course_improve_id", course_improve_id);
        context.startActivity(intent);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        course_id = getParamsString("course_id");
        course_improve_id = getParamsString("course_improve_id");
    }

    @Override
    public SetAssessmentPresenter createPresenter() {
        return new SetAssessmentPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_assessment;
    }

    @Override
    protected void init() {
        super.init();
        // The label is set by hand because the change listener is attached only after
        // setProgress(10), so that call does not update it.
        tvPoint.setText("10\u5206");
        seekBar2.setProgress(10);
        // Tints both the thumb and the progress track with R.color.alp; SRC_ATOP keeps each
        // drawable's shape.
        seekBar2.getThumb().setColorFilter(ContextCompat.getColor(getContext(), R.color.alp), PorterDuff.Mode.SRC_ATOP);
        seekBar2.getProgressDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.alp), PorterDuff.Mode.SRC_ATOP);
        wxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation order: a "?" label first, then the trimmed content. The first failure
                // shows a toast and stops.
                if (tvPoint.getText().equals("?")) {
                    showToast("\u8bf7\u8fdb\u884c\u8bc4\u5206");
                    return;
                }
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    showToast("\u8bf7\u8f93\u5165\u8bc4\u4f30\u5185\u5bb9");
                    return;
                }
                // The score sent is the seek bar's raw progress, not the label text.
                getPresenter().save(seekBar2.getProgress(), editText.getText().toString().trim(), course_id, course_improve_id);
            }
        });

        seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs for user drags and for programmatic changes alike. For example, progress 7
                // shows "7" followed by the fixed suffix.
                tvPoint.setText(String.valueOf(progress) + "\u5206");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    public String setAppTitle() {
        return "\u843d\u5730\u6539\u8fdb\u8bc4\u4f30";
    }
}
