// Stand-in for the Tencent super-player demo's SuperPlayerView: a plain player view with a cover image; it decodes nothing, so it never plays and its position stays 0.
package com.tencent.liteav.demo.play;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SuperPlayerView extends FrameLayout {
    public interface OnSuperPlayerViewCallback {
        void onStartFullScreenPlay();

        void onStopFullScreenPlay();

        void onPrepare();

        void startPlaying();

        void videoPause();

        void videoComplete();

        void setMediaPlayStatus(boolean isPlaying, int playState);

        void updateVideoProgress(long current, long duration);

        float chargeCurrentPosition(float position);

        boolean isCanPlayVideo();

        boolean isSetAllowMobilePlay();

        void connectForScreen();

        void buyCard();
    }

    public static class VodControllerSmall {
        public void showMoreView() {
        }
    }

    public boolean hasJumpHead;
    public boolean hasJumpTail;
    public long projectionProgress;
    private final ImageView mCoverView;
    private final ImageView mAudioView;

    public SuperPlayerView(Context context) {
        this(context, null);
    }

    public SuperPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mCoverView = new ImageView(context);
        mCoverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mCoverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mAudioView = new ImageView(context);
        mAudioView.setVisibility(GONE);
        addView(mAudioView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
    }

    /**
     * Nothing is loaded or played in this stub, unlike the player, which opens the model's url or
     * cloud file id.
     */
    public void playWithModel(SuperPlayerModel model, boolean autoPlay) {
    }

    /**
     * The callback is dropped, so this view never calls any of its methods, whereas the player
     * reports full-screen and playback events through it.
     */
    public void setPlayerViewCallback(OnSuperPlayerViewCallback callback) {
    }

    public ImageView getConverImageView() {
        return mCoverView;
    }

    public ImageView getAudioView() {
        return mAudioView;
    }

    public View getProjectionScreenPanel() {
        return null;
    }

    public VodControllerSmall getmVodControllerSmall() {
        return null;
    }

    public boolean isPlaying() {
        return false;
    }

    public int getPlayState() {
        return 2;
    }

    public float getCurrentDuration() {
        return 0;
    }

    public float getDuration() {
        return 0;
    }

    public void seekTo(float position) {
    }

    public void pausePlay() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void release() {
    }

    public void onBackPress() {
    }

    public void changeVideoView(boolean isAudio) {
    }

    public void changeVideoWindow(int orientation) {
    }

    public void updateTitle(String title) {
    }

    public void setHintMessageLastSection(String message, int visibility) {
    }

    public void setJumpHeadTailVisible(boolean visible) {
    }

    public void setProjectionScreenVisible(boolean visible) {
    }

    public void showAuditionBuyCardView(boolean show) {
    }
}
