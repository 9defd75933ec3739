/*
 * Records audio in pausable segments and returns the saved file path and the recording time to the
 * calling screen. Tapping the record image toggles between record() and stopRecord(). The helper
 * reports elapsed time through updateTime, which keeps recordTime and the label in step. The next
 * button stops a running recording, joins segments when anything was recorded, and returns the
 * path, the time and type code 4 with RESULT_OK.
 */
package com.raltevia.weixue.activities.share;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseActivity;
import com.raltazo.annotation.ViewInject;
import com.raltazo.annotation.InjectedActivity;
import com.raltazo.annotation.ContentLayout;
import com.raltevia.weixue.R;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.VideoUtil;
import com.raltevia.weixue.utils.media.MediaRecordHelper;

import java.util.Date;

@InjectedActivity
@ContentLayout(value = R.layout.record_layout)

public class ShareRecordActivity extends BaseActivity {

    @ViewInject(value = R.id.tv_time)
    TextView tvTime;
    @ViewInject(value = R.id.iv_record)
    ImageView ivRecord;
    @ViewInject(value = R.id.iv_close)
    ImageView ivClose;
    @ViewInject(value = R.id.tv_stop)
    TextView tvStop;

    private MediaRecordHelper mediaRecordHelper;
    private String recordPath;
    private int recordTime;
    /**
     * Set on the first record() call and never cleared; it decides whether the next button joins
     * segments.
     */
    private boolean hasRecorded;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TitleBarUtils.setStatusBarTransparent(this, true);
        TitleBarUtils.setTitle(this, "录音");
        // The current time in milliseconds names the file, so each opening of the screen writes to
        // a new path.
        String time = String.valueOf(new Date().getTime());
        mediaRecordHelper = new MediaRecordHelper(VideoUtil.getRecordPath(time)) {
            @Override
            public void updateTime(int time) {
                // Kept so the next button can return the last reported time.
                recordTime = time;
                tvTime.setText(DateUtils.formatTime(time));
            }
        };
        TitleBarUtils.setRightButton("下一步", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A running recording is stopped before the path is returned. Any recorded
                // segments are joined first.
                if (mediaRecordHelper.getmIsRecording().get()) {
                    mediaRecordHelper.stopRecord();
                }
                if (hasRecorded) {
                    mediaRecordHelper.setRecordTogether();
                }

                Intent intent = new Intent();
                intent.putExtra("RECORDPATH",mediaRecordHelper.getSavePath());
                intent.putExtra("RECORDTIME",recordTime);
                intent.putExtra("TYPECODE",4);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        initListener();
    }

    private void initListener() {
        ivRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaRecordHelper.getmIsRecording().get()) {//点击暂停
                    stopRecord();
                } else {
                    record();//点击录制
                }
            }
        });
    }


    /**
     * Swaps in the animated drawable first, because the cast below relies on the image holding an
     * AnimationDrawable.
     */
    private void record() {
        ivRecord.setImageResource(R.drawable.recording_voice_animation);
            AnimationDrawable anim = (AnimationDrawable) ivRecord.getDrawable();
            anim.start();
            mediaRecordHelper.startRecord();
        hasRecorded = true;
        tvStop.setText("点击暂停");
    }

    @Override
    protected void onDestroy() {
        // Stops a recording that is still running when the screen is destroyed.
        if (mediaRecordHelper != null && mediaRecordHelper.getmIsRecording().get()) {
            mediaRecordHelper.stopRecord();
        }
        super.onDestroy();
    }

    /**
     * Relies on record() having run first, since it casts the image's current drawable; the click
     * handler only calls it while recording.
     */
    private void stopRecord() {
        AnimationDrawable anim = (AnimationDrawable) ivRecord.getDrawable();
        anim.stop();
        mediaRecordHelper.stopRecord();
        tvStop.setText("点击录制");
    }

}
