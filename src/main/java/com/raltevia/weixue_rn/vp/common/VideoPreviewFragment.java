/*
 * Plays the media at a given path in a WxVideoView, with a single play/pause toggle and an
 * optional commit button that stops playback, leaves the screen and opens the upload screen with
 * the same type and path. newInstance packs the arguments into a Bundle, and getParamsFromBundle
 * reads them back under the same keys before init wires the listeners and starts playback. The
 * isPlaying field mirrors the player state and decides both the toggle's action and its icon.
 */
package com.raltevia.weixue_rn.vp.common;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.view.WxVideoView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class VideoPreviewFragment extends WxFragment {

    @BindView(R.id.video)
    WxVideoView mVideo;
    @BindView(R.id.iv_play_action)
    ImageView mIvPlayAction;
    @BindView(R.id.tv_commit)
    WxTextView mTvCommit;

    String type;
    String url;
    @BindView(R.id.view_bottom)
    View viewBottom;

    private boolean isShowFinish = true;

    boolean isPlaying;
    boolean onBackHandled;

    /**
     * The keys written here must match those read in getParamsFromBundle; note that the url is
     * stored under "string".
     */
    public static VideoPreviewFragment newInstance(String url, String type, boolean isShowFinish, boolean onBackHandled) {

        Bundle args = new Bundle();

        VideoPreviewFragment fragment = new VideoPreviewFragment();
        args.putString("string", url);
        args.putString("type", type);
        args.putBoolean("isShowFinish", isShowFinish);
        args.putBoolean("onBackHandled", onBackHandled);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        url = getParamsString("string");
        type = getParamsString("type");
        isShowFinish = getParamsBoolean("isShowFinish");
        onBackHandled = getParamsBoolean("onBackHandled");
    }

    @Override
    protected void init() {
        super.init();
        // When isShowFinish is false, both the bottom bar and the commit button are removed, so
        // the user can only play or pause.
        if (!isShowFinish) {
            viewBottom.setVisibility(View.GONE);
            mTvCommit.setVisibility(View.GONE);
        }
        mVideo.setVideoPath(url);
        mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // mVideo is null once the binding's unbind has run, so a late completion callback
                // must not touch the views.
                if (mVideo == null) {
                    return;
                }
                // Clearing the flag makes the next tap on the toggle start playback again instead
                // of pausing.
                isPlaying = false;
                mVideo.pause();
                mIvPlayAction.setImageResource(R.drawable.ic_a_play3_bf_xh);
            }
        });

        mIvPlayAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag, not the player, is the source of truth here, so every code path that
                // starts or pauses the video must also update isPlaying and the icon.
                if (isPlaying) {
                    isPlaying = false;
                    mVideo.pause();
                    mIvPlayAction.setImageResource(R.drawable.ic_a_play3_bf_xh);
                } else {
                    isPlaying = true;
                    mVideo.start();
                    mIvPlayAction.setImageResource(R.drawable.ic_a_play3_ztj_xh);
                }
            }
        });

        mTvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second quick tap so the upload screen is not opened twice.
                if (Pub.isFastDoubleClick()) {
                    return;
                }
                // Playback is paused before leaving so the media does not keep playing behind the
                // upload screen.
                isPlaying = false;
                mVideo.pause();
                mIvPlayAction.setImageResource(R.drawable.ic_a_play3_bf_xh);

                getHoldingActivity().onBackPressed();
                WxActivityUtil.toUploadMediaActivity(getContext(), type, null, url);
            }
        });
        // Starts playing as soon as the screen opens, with the flag set so that the first tap
        // pauses.
        isPlaying = true;
        mVideo.start();
        mIvPlayAction.setImageResource(R.drawable.ic_a_play3_ztj_xh);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_video_preview;
    }

    @Override
    public String setAppTitle() {
        // A type of "0" gives the audio title; any other value, including null, gives the video
        // title, because equals is called on the literal.
        return "0".equals(type) ? "音频预览" : "视频预览";
    }

    @Override
    public boolean onBackHandled() {
        return onBackHandled;
    }
}
