/*
 * Screen for reporting how far an improvement item has been carried out. The user types a text and
 * picks a percentage on a seek bar, and upload sends both through ImplementationPresenter. The
 * launcher packs two values into one bundle: ic_id, which the presenter reads, and the saved
 * progress, which this screen reads. Text entry, max length and the base upload handling come from
 * BaseClockInActivity. This class adds the seek bar, its percent label and the checks that run
 * before submitting.
 */
package com.raltevia.weixue_rn.vp.user.improvement.situation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpImprove;
import com.raltevia.weixue_rn.vp.base.clock_in.BaseClockInActivity;

/**
 * 执行情况
 */

public class ImplementationActivity extends BaseClockInActivity<HttpImprove, ImplementationView, ImplementationPresenter> implements ImplementationView {

    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;
    @BindView(R.id.progress)
    TextView mProgress;
    private String progress;

    /**
     * Both values travel as strings; an empty progress later starts the seek bar at 0.
     */
    public static void show(Context context, String ic_id, String progress) {
        Intent intent = new Intent(context, ImplementationActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ic_id", ic_id);
        bundle.putString("progress", progress);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so the value is already in place when the base class's
        // creation code runs.
        etMaxLength = 100;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        progress = getParamsString("progress");
    }

    @Override
    protected void init() {
        super.init();
        // A saved progress of "45" sets the bar to 45 and the label to "45%"; the listener below
        // keeps the label in step as the bar moves.
        mSeekBar.setProgress(Pub.isStringNotEmpty(progress) ? Pub.getInt(progress) : 0);
        mProgress.setText(String.format("%s%%", Pub.isStringNotEmpty(progress) ? Pub.getInt(progress) : 0));
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mProgress.setText(String.format("%s%%", progress));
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
        return "执行情况";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_implementation;
    }

    @Override
    public ImplementationPresenter createPresenter() {
        return new ImplementationPresenter();
    }

    @Override
    protected void upload() {
        if (Pub.isStringEmpty(etText.getText().toString().trim())) {
            showToast("执行情况不能为空");
            return;
        }
        super.upload();
        if (isUploading || Pub.isFastDoubleClick()) {
            return;
        }


        // The empty-text check runs before super.upload(), the busy and double-click guard after
        // it; a bar left at 0 blocks the request, so a rate of 0 is never sent.
        if (mSeekBar.getProgress() == 0) {
            showToast("请选择执行进度");
            return;
        }

        model.setContent(etText.getText().toString().trim()); // 打卡内容
        // The rate goes as a decimal string, so a bar at 60 sends "60".
        model.setRate(mSeekBar.getProgress() + "");// 进度
        getPresenter().saveStage(model);
    }
}
