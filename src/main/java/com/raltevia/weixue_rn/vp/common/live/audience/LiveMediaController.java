/*
 * Compact playback bar for a live stream: a play/pause button and an expand button whose clicks go
 * to a MediaControlImpl set by the owner. initView inflates the layout, finds the child views and
 * hides the seek bar and both time labels, then initData registers the clicks and shows the
 * shrunk, paused state. The setters only change visuals; the owner drives them from the actual
 * player state.
 */
package com.raltevia.weixue_rn.vp.common.live.audience;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.videoview.MediaController;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LiveMediaController extends FrameLayout implements View.OnClickListener{

    /**
     * Callback set through setMediaControl; onClick calls it without a null check, so it must be
     * set before the buttons can be tapped.
     */
    public interface MediaControlImpl{
        void onPlayTurn();
        void onPageTurn();
        void alwaysShowController();
    }

    public enum PlayState {
        PLAY,// 播放状态
        PAUSE// 暂停状态
    }

    public enum PageType {
        EXPAND,// 全屏
        SHRINK// 缩小
    }

    public enum ProgressState {
        START,// 进度条发生改变
        DOING,// 进度条正在处理改变事件
        STOP// 进度条停止改变
    }

    private ImageView mPlayImg;
    private SeekBar mProgressSeekBar;
    private TextView mTimeTxt1;
    private TextView mTimeTxt2;
    private ImageView mExpandImg;
    private MediaControlImpl mMediaControl;
    public LiveMediaController(Context context) {
        super(context);
        initView(context);
    }

    public LiveMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LiveMediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    @Override
    public void onClick(View view) {
        // Only the pause and expand ids are handled; other clicks are ignored.
        if (view.getId() == R.id.pause) {
            mMediaControl.onPlayTurn();
        }else if(view.getId() == R.id.expand) {
            mMediaControl.onPageTurn();
        }
    }

    public void forceLandscapeMode() {
        // INVISIBLE keeps the button's space in the layout; a later setPageType shows it again.
        mExpandImg.setVisibility(View.INVISIBLE);
    }

    public void setProgressBar(int secondProgress, int thirdProgress) {
        // Both values are clamped to 0..100 before reaching the seek bar, so 130 becomes 100 and
        // -5 becomes 0.
        if (secondProgress < 0)
            secondProgress = 0;
        if (secondProgress > 100)
            secondProgress = 100;
        if (thirdProgress < 0)
            thirdProgress = 0;
        if (thirdProgress > 100)
            thirdProgress = 100;
        mProgressSeekBar.setProgress(secondProgress);
        mProgressSeekBar.setSecondaryProgress(thirdProgress);
    }

    /**
     * Takes MediaController's enum, not the nested PlayState here; PLAY shows the pause icon and
     * any other state shows the play icon.
     */
    public void setPlayState(MediaController.PlayState state) {
        int drawableId = (state.equals(MediaController.PlayState.PLAY)) ?  R.drawable.ic_vod_pause_normal: R.drawable.ic_vod_play_normal;
        mPlayImg.setImageResource(drawableId);
    }

    public void setPageType(MediaController.PageType type) {
        // Makes the button visible again and selects it only for EXPAND.
        mExpandImg.setVisibility(View.VISIBLE);
        mExpandImg.setSelected(type.equals(MediaController.PageType.EXPAND));
    }

    public void setPlayProgressTxt(int pos, int dur) {
        // Inputs are milliseconds; integer division drops the remainder, so 65999 shows as 65
        // seconds.
        mTimeTxt1.setText(TimeUtils.secToTimeInHour(pos / 1000));
        mTimeTxt2.setText(TimeUtils.secToTimeInHour(dur / 1000));
    }

    @Deprecated
    public void playFinish(int pos) {

        // Resets the bar, shows 0 with pos as the duration, then switches to the paused icon.
        mProgressSeekBar.setProgress(0);
        setPlayProgressTxt(0, pos);
        setPlayState(MediaController.PlayState.PAUSE);

    }

    public void setMediaControl(MediaControlImpl mediaControl) {
        this.mMediaControl = mediaControl;
    }

    private void initView(Context context) {
        inflate(context,R.layout.live_video_media_controller, this);
        mPlayImg =  (ImageView) findViewById(R.id.pause);
        mProgressSeekBar = (SeekBar) findViewById(R.id.media_controller_progress);
        mProgressSeekBar.setVisibility(View.INVISIBLE);
        mTimeTxt1 = (TextView) findViewById(R.id.time_pos);
        mTimeTxt1.setVisibility(View.GONE);
        mTimeTxt2 = (TextView) findViewById(R.id.time_duration);
        mTimeTxt2.setVisibility(View.GONE);
        mExpandImg = (ImageView) findViewById(R.id.expand);
        // initData must follow the lookups because it uses mPlayImg and mExpandImg.
        initData();
    }

    private void initData() {
        mPlayImg.setOnClickListener(this);
        mExpandImg.setOnClickListener(this);
        this.setPageType(MediaController.PageType.SHRINK);
        this.setPlayState(MediaController.PlayState.PAUSE);
    }

    private String formatPlayTime(long time) {
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        String date = formatter.format(new Date(time));
        return date;
    }

    /**
     * Switches only the icon to the playing state.
     */
    public void updateUI() {
        setPlayState(MediaController.PlayState.PLAY);
    }
}
