/*
 * Plays a single video full screen on black and closes itself when playback ends.
 */
package com.raltevia.weixue.activities;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.raltazo.annotation.app.BaseActivity;

/**
 * 播放分享、私信里的视频：extra "video_url" 是网络地址或本地路径，黑底全屏播放，放完关闭。
 */
public class VideoPlayerActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView videoView = new VideoView(this);
        // Full width, with the height fitted to the video and centred vertically.
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        videoView.setMediaController(new MediaController(this));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion ends the activity and returns to the caller.
                finish();
            }
        });
        // VideoView accepts either a network URL or a local path; a start requested before
        // preparation is remembered, and playback begins once the source is ready.
        videoView.setVideoPath(getIntent().getStringExtra("video_url"));
        videoView.start();
    }
}
