// Stand-in for the jiaozi player fork's player view (plain): walks its states on taps, nothing plays.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.raltevia.weixue_rn.R;

/**
 * Taps on the start button walk currentState through 0 normal, 1 preparing, 3 playing and 5
 * paused, but startVideo stops at 1 because prepare does nothing and no prepared callback moves it
 * on, unlike the library, which goes on to playing. Taps while preparing are ignored, setUp
 * ignores url and title, and no progress timer runs. A drag with zero duration seeks to 0, and a
 * refused one puts the bar back at 0.
 */
public abstract class Jzvd extends FrameLayout implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    public interface JzMp3Callback {
        boolean isCanDragProgress(int progress, int secProgress);

        void upDateProgress(int progress, long secProgress, long duration);
    }

    public int currentState = -1;
    public int currentScreen = -1;
    public ImageView startButton;
    public SeekBar progressBar;
    public TextView currentTimeTextView;
    private JzMp3Callback jzMp3Callback;

    public Jzvd(Context context) {
        super(context);
        init(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    public void init(Context context) {
        View.inflate(context, getLayoutId(), this);
        startButton = findViewById(R.id.start);
        progressBar = findViewById(R.id.bottom_seek_progress);
        currentTimeTextView = findViewById(R.id.current);
        startButton.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
    }

    public static void setMediaInterface(JZMediaSystem mediaInterface) {
        JZMediaManager.instance().jzMediaInterface = mediaInterface;
    }

    public void setJzMp3Callback(JzMp3Callback callback) {
        jzMp3Callback = callback;
    }

    public void setUp(String url, String title, int screen) {
        currentScreen = screen;
        onStateNormal();
    }

    public void startVideo() {
        JzvdMgr.setCurrentJzvd(this);
        onStatePreparing();
        JZMediaManager.instance().prepare();
    }

    /**
     * 2 start, 3 pause, 4 resume
     */
    public void onEvent(int type) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.start) {
            return;
        }
        if (currentState == 3) {
            onEvent(3);
            JZMediaManager.pause();
            onStatePause();
        } else if (currentState == 5) {
            onEvent(4);
            JZMediaManager.start();
            onStatePlaying();
        } else if (currentState != 1) {
            onEvent(2);
            startVideo();
        }
    }

    public void onStateNormal() {
        currentState = 0;
    }

    public void onStatePreparing() {
        currentState = 1;
    }

    public void onStatePrepared() {
    }

    public void onStatePlaying() {
        currentState = 3;
    }

    public void onStatePause() {
        currentState = 5;
    }

    public void onStateError() {
        currentState = 7;
    }

    public void onStateAutoComplete() {
        currentState = 6;
    }

    public void onAutoCompletion() {
        onStateAutoComplete();
    }

    /**
     * Nothing plays, so no progress ticks.
     */
    public void startProgressTimer() {
    }

    public long getCurrentPositionWhenPlaying() {
        return currentState == 3 || currentState == 5 || currentState == 8 ? JZMediaManager.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return JZMediaManager.getDuration();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * A drag the callback refuses goes back to where playback is.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = getDuration();
        int progress = seekBar.getProgress();
        if (jzMp3Callback == null || jzMp3Callback.isCanDragProgress(progress, seekBar.getSecondaryProgress())) {
            JZMediaManager.seekTo(progress * duration / 100);
        } else {
            seekBar.setProgress(duration > 0 ? (int) (getCurrentPositionWhenPlaying() * 100 / duration) : 0);
        }
    }
}
