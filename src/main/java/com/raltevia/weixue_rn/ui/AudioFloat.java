/*
 * A floating audio player panel built on BaseFloat. setData stores the track details, and initView
 * binds them to the layout from getLayoutResId and wires the close and play buttons.
 * setProgressPercent updates the elapsed time and a circular seek bar. The inherited state field
 * is changed by setAction using codes 0 loading, 1 playing, 2 paused and 3 stopped. User actions
 * go out through the CallBack as 1 play, 2 pause and 4 replay, and this class changes only its own
 * views.
 */
package com.raltevia.weixue_rn.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.CallBack;
import com.raltevia.weixue_rn.vp.common.MyUtils;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class AudioFloat extends BaseFloat {

    public AudioFloat(Context context, CallBack<Integer> callback, boolean needShowLoadingView) {
        super(context, callback, needShowLoadingView);

    }
    String title;
    String thumb;
    String type_str;
    String duration_str;
    String teacher;
    int duration;
    ProgressBar progress_bar_loading;
    TextView tv_duration;
    CircleSeekBar seek_bar_play;
    ImageView mIvPlay;

    /**
     * initView reads title, thumb, type_str and teacher, and setProgressPercent divides by
     * duration. A duration of 0 switches progress display to elapsed time only.
     */
    public void setData(String title,String thumb, String type_str, int duration,String teacher) {
        this.title = title;
        this.thumb = thumb;
        this.type_str = type_str;
        this.duration = duration;
        this.duration_str = TimeUtils.secToTimeInHour(duration);
        this.teacher = teacher;
    }

    @Override
    public void setProgressPercent(final int second) {

        if(duration==0){
            tv_duration.post(new Runnable() {
                @Override
                public void run() {
                    tv_duration.setText(TimeUtils.secToTimeInHour(second));
                }
            });
        }else {
            seek_bar_play.post(new Runnable() {
                @Override
                public void run() {
                    // 3: stopped
                    if (state != 3) {
                        tv_duration.setText(TimeUtils.secToTimeInHour(second));
                        // The float cast avoids integer division. For example, second 30 of
                        // duration 120 gives 30 / 120 * 100 = 25.0, where int arithmetic would
                        // give 0.
                        float percent = second / (float) duration * 100;
                        seek_bar_play.setVisibility(View.VISIBLE);
                        seek_bar_play.setProgress(percent);
                    }
                }
            });
        }


    }

    /**
     * Programmatic pause and play update the panel first and then notify the callback with the
     * same code a tap would send.
     */
    @Override
    public void pause() {
        setAction(2);
        mCallBack.call(2);
    }

    @Override
    public void play() {
        setAction(1);
        mCallBack.call(1);
    }

    // 0: loading, 1: playing, 2: paused, 3: stopped
    @Override
    public void setAction(int action) {
        // Case 0 only shows the spinner and leaves state unchanged, and codes outside 0 to 3 do
        // nothing.
        switch (action) {
            case 0:
                progress_bar_loading.setVisibility(View.VISIBLE);
                break;
            case 1:
                state = 1;
                mIvPlay.setImageResource(R.mipmap.ic_a_bofang_zant_xh);
                progress_bar_loading.setVisibility(View.INVISIBLE);
                break;
            case 2:
                state = 2;
                mIvPlay.setImageResource(R.mipmap.ic_a_bofang_bof_xh);
                progress_bar_loading.setVisibility(View.INVISIBLE);
                break;
            case 3:
                state = 3;
                mIvPlay.setImageResource(R.mipmap.ic_a_bofang_bof_xh);
                progress_bar_loading.setVisibility(View.INVISIBLE);
                // Filling the bar marks the track complete, and state 3 makes the next tap on play
                // replay it.
                seek_bar_play.setProgress(100f);
                break;

        }
    }

    @Override
    public void initView() {
        WxImageView iv_thumb = mFloatLayout.findViewById(R.id.iv_thumb);
        WxTextView tv_type_title = mFloatLayout.findViewById(R.id.tv_type_title);
        tv_duration = mFloatLayout.findViewById(R.id.tv_duration);
        TextView tv_teacher = mFloatLayout.findViewById(R.id.tv_teacher);
        FrameLayout layout_bg = mFloatLayout.findViewById(R.id.layout_bg);
        layout_bg.setBackground(MyUtils.createGradient(mContext, 10f, 0xc1000000));
        ImageView iv_close = mFloatLayout.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This clears the inherited needShow flag before tearing the panel down with
                // destroy().
                needShow=false;
                destroy();
            }
        });
        progress_bar_loading = mFloatLayout.findViewById(R.id.progress_bar_loading);
        seek_bar_play = mFloatLayout.findViewById(R.id.seek_bar_play);
        mIvPlay = mFloatLayout.findViewById(R.id.iv_play);
        mIvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap acts on the current state: stopped replays (callback 4), playing pauses
                // and paused resumes. Any other state value makes the tap do nothing.
                switch (state) {
                    case 3:
                        // replay from the start
                        setAction(1);
                        mCallBack.call(4);
                        // The bar was left at 100 by setAction(3), so a replay resets it to 0.
                        seek_bar_play.setProgress(0f);
                        break;
                    case 1:
                        setAction(2);
                        mCallBack.call(2);
                        break;
                    case 2:
                        setAction(1);
                        mCallBack.call(1);
                        break;
                }
            }
        });
        iv_thumb.show(thumb);
        tv_type_title.setBrandText(type_str, title, Pub.FONT_COLOR_YELLOW, Pub.FONT_COLOR_WHITE);
        // A non-empty teacher gets a dash prefix (for example "abc" shows as "-abc"), and an empty
        // one clears the text.
        tv_teacher.setText(Pub.isStringNotEmpty(teacher)?"-" + teacher: "");
    }

    @Override
    public int getLayoutResId() {
        return R.layout.service_audio_float;
    }


}
