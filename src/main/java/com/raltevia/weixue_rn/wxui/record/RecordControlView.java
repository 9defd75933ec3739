/*
 * A playback bar for a document's audio, with a play/pause image, a percentage seek bar, current
 * and total time labels, and an expand toggle. Button taps go to a RecordMediaControlImpl supplied
 * by the host. Seek-bar touches and playback go through the AudioPlayerInstance fetched at
 * construction. That player reports back through the RecordBaseView methods, which update the bar,
 * labels and icon and forward status codes to the host. setDocument must run before playMp3 or
 * setRemotePath, since both read the document; it also reads the file's duration to fill the
 * total-time label.
 */
package com.raltevia.weixue_rn.wxui.record;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.instance.AudioPlayerInstance;
import com.raltevia.weixue_rn.model.httpmodel.course.document.HttpDocument;
import com.raltevia.weixue_rn.vp.user.mine.make_courseware.MakeCourseWareActivity;
import com.raltevia.weixue_rn.wxui.videoview.MediaController;

import java.util.HashMap;

/**
 * 媒体控制VIEW
 */

public class RecordControlView extends FrameLayout implements View.OnClickListener, RecordBaseView {

    private SeekBar mProgressSeekBar;

    private ImageView mPlayImg, mExpandImg;
    private TextView mTimeTxt1, mTimeTxt2;
    private HttpDocument mDocument;
    private RecordMediaControlImpl mMediaControl;
    private AudioPlayerInstance mAudioInstance;
    boolean isPause = false;
    private MakeCourseWareActivity mActivity;
    /**
     * Only stored and returned through the RecordBaseView accessors; nothing in this view reads it
     * otherwise.
     */
    int currentPosition;

    public RecordControlView(Context context) {
        super(context);
        initView(context);
    }

    public RecordControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RecordControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);

    }

    @Override
    public void onClick(View v) {
        // Taps do nothing until setMediaControl has supplied a listener.
        if (mMediaControl != null) {
            if (v.getId() == R.id.pause) {
                mMediaControl.onPlayTurn();
            } else if (v.getId() == R.id.expand) {
                mMediaControl.onPageTurn();
            }
        }
    }

    public void setPlayState(MediaController.PlayState playState) {
        // The icon shows the available action: a pause icon while playing, a play icon otherwise.
        mPlayImg.setImageResource(playState.equals(MediaController.PlayState.PLAY) ? R.drawable.ic_vod_pause_normal : R.drawable.ic_vod_play_normal);
    }

    public void setPageType(MediaController.PageType pageType) {
        // Every call makes the expand button visible; the selected state marks EXPAND.
        mExpandImg.setVisibility(View.VISIBLE);
        mExpandImg.setSelected(pageType.equals(MediaController.PageType.EXPAND));
    }


    public void setPlayProgressTxt(int position, int duration) {
        // Both values arrive in milliseconds; for example, 65000 becomes 65 seconds before
        // formatting.
        mTimeTxt1.setText(TimeUtils.secToTimeInHour(position / 1000));
        mTimeTxt2.setText(TimeUtils.secToTimeInHour(duration / 1000));
    }

    @Deprecated
    public void playFinish(int totalTime) {
        mProgressSeekBar.setProgress(0);
        setPlayProgressTxt(0, totalTime);
        setPlayState(MediaController.PlayState.PAUSE);
    }

    public void setMediaControl(RecordMediaControlImpl mediaControl) {
        mMediaControl = mediaControl;
    }

    private void initView(Context context) {
        inflate(context, R.layout.record_controller_view, this);
        mPlayImg = findViewById(R.id.pause);
        mProgressSeekBar = findViewById(R.id.media_controller_progress);
        mProgressSeekBar.setVisibility(View.VISIBLE);
        mTimeTxt1 = findViewById(R.id.time_pos);
        mTimeTxt1.setVisibility(View.VISIBLE);
        mTimeTxt2 = findViewById(R.id.time_duration);
        mTimeTxt2.setVisibility(View.VISIBLE);
        mExpandImg = findViewById(R.id.expand);
        initData();
        // Only touch start and release reach the player, each carrying the bar's current progress
        // value; progress changes during a drag are ignored.
        mProgressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                setSeekAction(seekBar, true);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                setSeekAction(seekBar, false);
            }
        });

        // Runs last, so mAudioInstance is still null if a seek callback fired earlier, which
        // setSeekAction guards against.
        getPlayer();
    }

    private void setSeekAction(SeekBar seekBar, boolean isSeek) {
        if (mAudioInstance != null) {
            mAudioInstance.onSeek(this, seekBar.getProgress(), isSeek);
        }
    }

    private void initData() {
        mPlayImg.setOnClickListener(this);
        mExpandImg.setOnClickListener(this);
        setPageType(MediaController.PageType.SHRINK);
        setPlayState(MediaController.PlayState.PAUSE);
    }

    public void setDocument(HttpDocument mDocument) {
        this.mDocument = mDocument;
        getLocalDocumentMp3();

    }

    private void getLocalDocumentMp3() {
        // Reads the duration from the file's metadata; any failure, including an unparsable value,
        // is swallowed and the total label keeps its old text.
        if (!TextUtils.isEmpty(mDocument.getVideo_path())) {
            try {
                MediaMetadataRetriever retr = new MediaMetadataRetriever();
                String time;
                try {
                    // This overload treats the path as a URI with request headers, here an empty
                    // map.
                    retr.setDataSource(mDocument.getVideo_path(), new HashMap());
                    time = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } finally {
                    // Releasing in finally frees the retriever even when setting the source or
                    // extracting throws.
                    retr.release();
                }
                if (!TextUtils.isEmpty(time)) {
                    // The metadata duration is a string in milliseconds; "183000" shows as 183
                    // seconds.
                    setTv2Duration((int) Long.valueOf(time).longValue());
                }
            } catch (Exception ignored) {
            }
        }
    }

    public void pauseAudioPlayer() {
        isPause = true;
        mAudioInstance.pauseAudioPlayer();
    }

    public void setActivity(MakeCourseWareActivity activity) {
        mActivity = activity;
    }


    public void stop() {
        mAudioInstance.stopPlayer();
    }

    @Override
    public void onPlay() {
        setImageResource(true);
    }

    @Override
    public void onPlayingTimeUpdate(int duration, int curPosition) {
        // Converts position to a whole percent: 45000 of 180000 ms gives 25. A duration of 0
        // yields NaN, which casts to 0, or Infinity, which casts to Integer.MAX_VALUE; the clamps
        // below keep the result within 0 to 100.
        int newProgress = (int) Math.floor(curPosition / (float) duration * 100);
        if (newProgress < 0) {
            newProgress = 0;
        }
        if (newProgress > 100) {
            newProgress = 100;
        }
        if (mProgressSeekBar != null) {
            mProgressSeekBar.setProgress(newProgress);
        }

        setTvDuration(curPosition);
        setTv2Duration(duration);
        setImageResource(true);
        if (mMediaControl != null) {
            // 2: playing
            mMediaControl.onPlayStatus(2);
        }
    }

    @Override
    public void onComplete(int duration) {
        // Completion resets the bar and the current-time label to zero but leaves the total-time
        // label as it was.
        setTvDuration(0);
        if (mProgressSeekBar != null) {
            mProgressSeekBar.setProgress(0);
        }
        setImageResource(false);
        if (mMediaControl != null) {
            // 0: finished
            mMediaControl.onPlayStatus(0);
        }
    }

    @Override
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }


    @Override
    public void setRecordUIInit() {
        setImageResource(false);
    }

    @Override
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void onPause() {
        setImageResource(false);
    }

    @Override
    public void seekTo(int position) {
        // Writes the value directly to the bar, without the percent scaling used in
        // onPlayingTimeUpdate.
        if (mProgressSeekBar != null) {
            mProgressSeekBar.setProgress(position);
        }
    }

    public void setRemotePath(String path) {
        // Changes the path that playMp3 will use; the duration label is not re-read.
        mDocument.setVideo_path(path);
    }

    public void playMp3() {
        if (!TextUtils.isEmpty(mDocument.getVideo_path())) {
            // Passes this view so the player can report progress and state back through the
            // RecordBaseView callbacks.
            mAudioInstance.playBaseView(this, mDocument.getVideo_path());
        } else {
            if (getContext() != null) {
                // Without a path, a short toast is shown instead of starting playback.
                Toast.makeText(getContext(), "文档未关联音频", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void setTvDuration(int duration) {
        if (mTimeTxt1 != null) {
            mTimeTxt1.setText(TimeUtils.secToTime(duration / 1000L));
        }
    }

    private void setTv2Duration(int duration) {
        if (mTimeTxt2 != null) {
            mTimeTxt2.setText(TimeUtils.secToTime(duration / 1000L));
        }
    }

    /**
     * Used by the player callbacks; it maps to the same two drawables as setPlayState.
     */
    private void setImageResource(boolean isPlay) {
        if (mPlayImg != null) {
            if (isPlay) {
                mPlayImg.setImageResource(R.drawable.ic_vod_pause_normal);
            } else {
                mPlayImg.setImageResource(R.drawable.ic_vod_play_normal);
            }
        }
    }

    public void getPlayer() {
        // Every view uses the instance returned by AudioPlayerInstance.getInstance(), so pause,
        // stop and isPlaying act on that shared player.
        mAudioInstance = AudioPlayerInstance.getInstance();
    }

    public boolean isPlaying() {
        return mAudioInstance.isPlaying();
    }

    /**
     * Host callbacks: play toggle, page toggle, and playback status, for which this view sends 2
     * while playing and 0 on completion.
     */
    public interface RecordMediaControlImpl {
        void onPlayTurn();

        void onPageTurn();

        void onPlayStatus(int recordStatus);

    }


}
