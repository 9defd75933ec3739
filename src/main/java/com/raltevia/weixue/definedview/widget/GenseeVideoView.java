/*
 * Hosts a GSVideoView filling the frame plus an empty anchor view starting 30dp below the top, and
 * drives both through a BasePlayer chosen by setVideoSource. VodSite is initialized when the view
 * is attached and released when it is detached, after the player is paused. Back key events reach
 * the player first. pauseVideo, resumeVideo and hideController do nothing until a source has been
 * set.
 */
package com.raltevia.weixue.definedview.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.gensee.view.GSVideoView;
import com.gensee.vod.VodSite;
import com.raltevia.weixue.utils.BasePlayer;
import com.raltevia.weixue.utils.LiveRoomPlayer;
import com.raltevia.weixue.utils.VodPlayer;

public class GenseeVideoView extends FrameLayout {

    private final GSVideoView mGSVideoView;
    private final View mAnchor;
    private BasePlayer mVideo;

    public GenseeVideoView(Context context) {
        this(context, null);
    }

    public GenseeVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GenseeVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The video surface is added first, so the anchor added after it draws on top.
        mGSVideoView = new GSVideoView(context);

        addView(mGSVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mAnchor = new View(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // 30dp converted to pixels for this display; at density 2.0 that is 60px. The anchor is
        // handed to the player through setAnchorView.
        lp.topMargin = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        addView(mAnchor, lp);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        VodSite.init(getContext(), null);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The player is paused before VodSite is released.
        if (mVideo != null) {
            mVideo.pause();
        }

        VodSite.release();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // On BACK press, the result of the player's onBackPressed decides whether the event is
        // consumed; on release it is consumed only when dismissController returns true. Other
        // keys, or no player, fall through to normal dispatch.
        if (mVideo != null && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                return mVideo.onBackPressed();
            } else if (event.getAction() == KeyEvent.ACTION_UP){

                if (mVideo.dismissController()) {
                    return true;
                }
            }
        }

        return super.dispatchKeyEvent(event);
    }

    public void setVideoSource(VideoSource source) {

        // The source must be non-null; isLive picks the live-room or on-demand player, both given
        // the same id and password. Each call builds a new player that replaces mVideo.
        if (!source.isLive) {
            mVideo = new VodPlayer(getContext(), source.videoId, source.videoPassword);
        } else {
            mVideo = new LiveRoomPlayer(getContext(), source.videoId, source.videoPassword);
        }

        mVideo.setAutoPlay(source.autoPlay);
        mVideo.setExtraPlayerControl(source.extraPlayerControl);
        mVideo.setAnchorView(mAnchor);
        mVideo.setVideoView(mGSVideoView);
    }

    public void pauseVideo() {

        if (mVideo != null) {
            mVideo.pause();
        }
    }

    public void resumeVideo() {

        if (mVideo != null) {
            mVideo.resume();
        }
    }

    public void hideController() {

        if (mVideo != null) {
            mVideo.hideController();
        }
    }

    public static class VideoSource implements Parcelable {

        /**
         * Package-private fields, read directly by setVideoSource.
         */
        String videoId;
        String videoPassword;
        boolean isLive;
        boolean autoPlay;
        VideoController.ExtraPlayerControl extraPlayerControl;

        public VideoSource(String videoId, String videoPassword, boolean isLive,
                           boolean autoPlay, VideoController.ExtraPlayerControl extraPlayerControl) {
            this.videoId = videoId;
            this.extraPlayerControl = extraPlayerControl;
            this.videoPassword = videoPassword;
            this.isLive = isLive;
            this.autoPlay = autoPlay;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes id, password, isLive and autoPlay in that order, booleans as a 1 or 0 byte;
            // the Parcel constructor reads them back in the same order.
            dest.writeString(this.videoId);
            dest.writeString(this.videoPassword);
            dest.writeByte(this.isLive ? (byte) 1 : (byte) 0);
            dest.writeByte(this.autoPlay ? (byte) 1 : (byte) 0);
        }

        protected VideoSource(Parcel in) {
            this.videoId = in.readString();
            this.videoPassword = in.readString();
            this.isLive = in.readByte() != 0;
            this.autoPlay = in.readByte() != 0;
        }

        public static final Creator<VideoSource> CREATOR = new Creator<VideoSource>() {
            @Override
            public VideoSource createFromParcel(Parcel source) {
                return new VideoSource(source);
            }

            @Override
            public VideoSource[] newArray(int size) {
                return new VideoSource[size];
            }
        };

    }
}
