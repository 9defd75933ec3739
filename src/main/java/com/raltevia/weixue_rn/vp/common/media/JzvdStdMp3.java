/*
 * Audio-oriented player view built on JzvdStd. It loads its own layout, keeps the thumbnail on
 * screen while playing or paused, and turns the start button into an animated playing indicator.
 * init wires the thumbnail, left button and speed label to this view's click handler and registers
 * the view as the speed panel's callback. A chosen speed then updates the label and the shared
 * JZMediaManager, and the panel is hidden again. pausePlay and startPlay drive that shared manager
 * directly, outside the base click flow. The UI overrides dereference the fields that init fills.
 */
package com.raltevia.weixue_rn.vp.common.media;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JzvdStd;

import com.raltevia.core.tools.ToastTool;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.global.video.SpeedMoreView;

public class JzvdStdMp3 extends JzvdStd implements SpeedMoreView.Callback{

    public ImageView playerLeftButton;
    public WxImageView thumbImage;
    /**
     * Cleared by the four-argument setUp and set to true in onAutoCompletion.
     */
    public boolean isRepeat =false;
    public TextView speedTv;
    private SpeedMoreView speedMoreView;
    private String currentSpeed ="1.0X";
    public JzvdStdMp3(Context context) {
        super(context);
    }

    public JzvdStdMp3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImage = findViewById(R.id.thumb_image);
        playerLeftButton = findViewById(R.id.player_left_button);
        speedTv = findViewById(R.id.speed_tv);
        speedMoreView = findViewById(R.id.speed_v);
        // With this view as the callback, the panel's selection arrives in onSpeedChange.
        speedMoreView.setCallback(this);
        thumbImage.setOnClickListener(this);
        playerLeftButton.setOnClickListener(this);
        speedTv.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.jz_layout_standard_mp3;
    }
    @Override
    public void onClick(View v) {
        // A thumbnail tap toggles the control overlay. Any id not matched here falls through to
        // the base handler.
        if (v.getId() == R.id.thumb_image) {
            onClickUiToggle();
        }else if (v.getId() == R.id.speed_tv) {
            // The panel stays visible until a speed is picked in onSpeedChange.
            speedMoreView.setVisibility(VISIBLE);
        }
        else {
            super.onClick(v);
        }
    }

    @Override
    public void changeUiToNormal() {
        super.changeUiToNormal();
    }

    @Override
    public void changeUiToPreparing() {
        super.changeUiToPreparing();
    }

    @Override
    public void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        // The thumbnail is re-shown after the base change so the artwork stays visible; the three
        // overrides below do the same.
        thumbImage.setVisibility(VISIBLE);
    }

    @Override
    public void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
        thumbImage.setVisibility(VISIBLE);
    }

    @Override
    public void changeUiToPauseShow() {
        super.changeUiToPauseShow();
        thumbImage.setVisibility(VISIBLE);
    }

    @Override
    public void changeUiToPauseClear() {
        super.changeUiToPauseClear();
        thumbImage.setVisibility(VISIBLE);
    }

    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();


    }

    @Override
    public void changeUiToError() {
        super.changeUiToError();
    }

    @Override
    public void updateStartImage() {
        // While playing, startButton shows audio_animal, which must be an AnimationDrawable or the
        // cast throws ClassCastException. playerLeftButton's selected flag is true only in this
        // branch.
        if (currentState == 3) { // 播放中
            startButton.setVisibility(VISIBLE);
            startButton.setImageResource(R.drawable.audio_animal);
            AnimationDrawable animationDrawable = (AnimationDrawable) startButton.getDrawable();
            animationDrawable.start();
            replayTextView.setVisibility(GONE);
            playerLeftButton.setSelected(true);
        } else if (currentState == 7) { // 出错
            // On error the start button is hidden rather than showing a play icon.
            startButton.setVisibility(INVISIBLE);
            replayTextView.setVisibility(GONE);
            playerLeftButton.setSelected(false);
        } else if (currentState == 6) { // 播放完成
            startButton.setVisibility(VISIBLE);
            playerLeftButton.setSelected(false);
            startButton.setImageResource(R.drawable.jz_click_play_selector);
            replayTextView.setVisibility(GONE);

        } else {
            // The default branch swaps the icon without touching startButton's visibility.
            startButton.setImageResource(R.drawable.jz_click_play_selector);
            replayTextView.setVisibility(GONE);
            playerLeftButton.setSelected(false);
        }
    }


    @Override
    public void onStatePrepared() {
        super.onStatePrepared();
        // Overwrites the base state with 8 so that updateStartImage falls into its default branch.
        // For example, after preparing, the play selector is shown, not the animation.
        currentState = 8;
        //开启更新进度的计时器。
        startProgressTimer();
        changeUiToPrepared();
    }




    /**
     * Screens 0 and 1 make the second, third and sixth controls visible and refresh the start
     * image. Screen 2 shows only the sixth; any other value changes nothing.
     */
    public void changeUiToPrepared() {
        switch (currentScreen) {
            case 0:
            case 1:
                setAllControlsVisiblity(INVISIBLE, VISIBLE, VISIBLE,
                        INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
                updateStartImage();
                break;
            case 2:
                setAllControlsVisiblity(INVISIBLE, INVISIBLE, INVISIBLE,
                        INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
                break;
        }
    }


    public void setUp(String url, String title, int screen, boolean isLoop) {
        isRepeat=false;
        // The loop flag goes to the shared manager's auto-play setting before delegating to the
        // three-argument setUp.
        JZMediaManager.instance().setAutoPlay(isLoop);

        setUp(url, title, screen);
    }



    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        ToastTool.showShort(getContext(),"播放完成");
        // After completion, auto-play is forced on and both progress bars and the time label are
        // reset to zero for the next start.
        JZMediaManager.instance().setAutoPlay(true);
        isRepeat=true;
        bottomProgressBar.setProgress(0);
        bottomProgressBar.setSecondaryProgress(0);
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(0);
        currentTimeTextView.setText(JZUtils.stringForTime(0));

    }

    /**
     * 音频暂停
     */
    public void pausePlay() {
        // Pausing reports the event, pauses the shared manager and then moves this view into its
        // paused state.
        onEvent(3);
        Log.d("JZVD", "pauseVideo [" + this.hashCode() + "] ");
        JZMediaManager.pause();
        onStatePause();
    }

    /**
     * 音频播放，如果用当前实例播放直接这样，如果是新音频调用setup
     */
    public void startPlay(boolean needPrepare) {
        // The cast to Activity throws ClassCastException if the view is hosted in a non-Activity
        // context.
        FloatManager.getInstance().recordPlayEngine((Activity)getContext());
        // In state 6 (completion, per updateStartImage) playback restarts through startVideo.
        // needPrepare additionally marks the manager as prepared and calls prepare. Any other
        // state just resumes the manager.
        if (currentState == 6) {
            onEvent(2);
            startVideo();
            if(needPrepare){
                JZMediaManager.instance().setHasPrepare(true);
                JZMediaManager.instance().prepare();
            }
        } else {
            onEvent(4);
            JZMediaManager.start();
            onStatePlaying();
        }
    }

    /**
     * These hooks are left empty, so the base calls do nothing in this player.
     */
    @Override
    public void onMirrorChange(boolean mirror) {

    }

    /**
     * 硬件加速
     */
    @Override
    public void onHWAcceleration(boolean expand) {

    }

    @Override
    public void connectForScreen() {
    }

    @Override
    public void onSpeedChange(float speed) {
        // The label is the float's string form plus X, e.g. 1.5f gives "1.5X" and 2f gives "2.0X".
        speedTv.setText(speed+"X");
        JZMediaManager.setSpeed(speed);
        speedMoreView.setVisibility(GONE);
    }
}
