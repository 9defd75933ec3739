/*
 * Control bar for video playback, with a play/pause button, a seek bar with buffered progress,
 * current and total time labels, and an expand button. The player pushes state in through
 * setProgressBar, setPlayProgressTxt, setPlayState, setPageType and playFinish. User actions go
 * out through the single MediaControlImpl callback given to setMediaControl. Seek-bar drags arrive
 * as a START, DOING, STOP sequence. The callback has to be set before the user can touch the
 * controls, because every handler calls it without a check.
 */
package com.raltevia.weixue_rn.wxui.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class MediaController extends FrameLayout
                             implements SeekBar.OnSeekBarChangeListener, View.OnClickListener
{
    /**
     * Receives all user actions; it stays null until setMediaControl is called.
     */
    private MediaControlImpl mMediaControl;
    
    private ImageView        mPlayImg;
    private ImageView        mExpandImg;

    private TextView         mTimeTxt1;
    private TextView         mTimeTxt2;

    private SeekBar          mProgressSeekBar;

    // 播放的状态
    public enum PlayState
    {
        PLAY, PAUSE
    }

    // 播放界面的类型
    public enum PageType
    {
        EXPAND, SHRINK
    }

    // 播放界面交互的逻辑
    public interface MediaControlImpl
    {
        void alwaysShowController();

        void onPlayTurn();

        void onPageTurn();

        void onProgressTurn(ProgressState state, int progress);
    }

    /**
     * 播放进度变化的监听
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // Only changes made by the user are forwarded, so progress set through setProgressBar is
        // not echoed back to the player as a seek.
        if (fromUser)
        {
            mMediaControl.onProgressTurn(ProgressState.DOING, progress);
        }
    }

    /**
     * 开始拖动播放进度条
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
        mMediaControl.onProgressTurn(ProgressState.START, seekBar.getProgress());
    }

    /**
     * 停止拖动播放进度条
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
        mMediaControl.onProgressTurn(ProgressState.STOP, seekBar.getProgress());
    }

    /**
     * 控件的点击事件
     */
    @Override
    public void onClick(View v)
    {
        int id = v.getId();

        // 播放或者暂停
        if (id == R.id.pause)
        {
            mMediaControl.onPlayTurn();
        }

        // 展开或者缩小
        else if (id == R.id.expand)
        {
            mMediaControl.onPageTurn();
        }
    }

    /**
     * 强制横屏时隐藏全屏按钮
     */
    public void forceLandscapeMode()
    {
        // INVISIBLE keeps the button's space in the layout, and the next setPageType call makes it
        // visible again.
        mExpandImg.setVisibility(View.INVISIBLE);
    }

    /**
     * 设置播放进度
     * @param progress 播放进度
     * @param secondProgress 缓冲进度
     */
    public void setProgressBar(int progress, int secondProgress)
    {
        // 设置界面状态
        progress = progress < 0 ? 0 : progress;
        // Together with the line above, clamps progress into 0..100; for example, 130 becomes 100
        // and -5 becomes 0. The buffered value is clamped the same way below.
        progress = progress > 100 ? 100 : progress;
        secondProgress = secondProgress < 0 ? 0 : secondProgress;
        secondProgress = secondProgress > 100 ? 100 : secondProgress;

        mProgressSeekBar.setProgress(progress);
        mProgressSeekBar.setSecondaryProgress(secondProgress);
    }

    /**
     * 设置播放暂停
     */
    public void setPlayState(PlayState state)
    {
        // The icon shows the action the button will take: a pause icon while playing, a play icon
        // otherwise.
        mPlayImg.setImageResource(state.equals(PlayState.PLAY) ? R.drawable.ic_vod_pause_normal : R.drawable.ic_vod_play_normal);
    }

    /**
     * 改变播放的类型
     */
    public void setPageType(PageType type)
    {
        // Always shows the button again, which undoes forceLandscapeMode; only EXPAND marks it
        // selected.
        mExpandImg.setVisibility(View.VISIBLE);
        mExpandImg.setSelected(type.equals(PageType.EXPAND));
    }

    /**
     * 设置播放的时间
     */
    public void setPlayProgressTxt(int currentPosition, int duration)
    {
        // Both arguments are milliseconds and are cut to whole seconds before formatting; for
        // example, 65500 becomes 65.
        mTimeTxt1.setText(TimeUtils.secToTimeInHour(currentPosition / 1000));
        mTimeTxt2.setText(TimeUtils.secToTimeInHour(duration / 1000));
    }

    /**
     * 播放完成
     */
    public void playFinish(int duration)
    {
        // Resets the bar and the current-time label to zero and switches the icon back to play.
        // The buffered progress is left as it was.
        mProgressSeekBar.setProgress(0);
        setPlayProgressTxt(0, duration);

        setPlayState(PlayState.PAUSE);
    }

    /**
     * 设置播放控制接口
     */
    public void setMediaControl(MediaControlImpl mediaControl)
    {
        mMediaControl = mediaControl;
    }

    public MediaController(Context context)
    {
        super(context);
        initView(context);
    }

    public MediaController(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MediaController(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context)
    {
        View.inflate(context, R.layout.biz_video_media_controller, this);

        mPlayImg = findViewById(R.id.pause);                    // 播放暂停按钮
        mProgressSeekBar = findViewById(R.id.media_controller_progress);      // 进度条
        mTimeTxt1 = findViewById(R.id.time_pos);                      // 当前播放的时间
        mTimeTxt2 = findViewById(R.id.time_duration);                      // 总时长
        mExpandImg = findViewById(R.id.expand);                          // 展开的或者缩小的

        // The views must already be found here, because initData attaches listeners to them and
        // sets their initial state, including a visible expand button.
        initData();
    }

    /**
     * 初始化数据设置
     */
    private void initData()
    {
        mProgressSeekBar.setOnSeekBarChangeListener(this);
        mPlayImg.setOnClickListener(this);
        mExpandImg.setOnClickListener(this);

        // 初始化
        setPageType(PageType.SHRINK);
        setPlayState(PlayState.PAUSE);
    }

    /**
     * 格式化播放的时间
     */
    private String formatPlayTime(long duration)
    {
        SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
        return formatter.format(new Date(duration));
    }

    /**
     * Phases of one seek-bar drag: START on touch down, DOING for each move by the user, and STOP
     * on release, each carrying the bar's current progress.
     */
    public enum ProgressState
    {START, DOING, STOP}

    public void updateUI() {
        // Only switches the icon to the playing state; nothing else on the bar is refreshed.
        setPlayState(PlayState.PLAY);
    }
}
