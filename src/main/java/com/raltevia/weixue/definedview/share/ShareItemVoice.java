/*
 * Shows a tappable voice clip bar for a share item. The chained setters only store the path,
 * duration, playing flag and position, so they must all be called before setVoiceLayout, which
 * applies them. It inflates the voice stub, starts or stops the playing animation, sizes the bar
 * from the duration and wires a click that plays the file from disk or downloads it first. An
 * empty path hides the voice block instead.
 */
package com.raltevia.weixue.definedview.share;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.loader.FileLoader;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.utils.StringUtils;
import com.raltevia.weixue.utils.DateUtils;
import com.raltevia.weixue.utils.DensityUtils;

import java.io.File;

public class ShareItemVoice extends RelativeLayout {
    AnimationDrawable playAnim;
    private String voicePath = "";
    private int position;
    private int voiceIconRes;
    private int playAnimRes;
    private String voiceTime = "";
    private boolean isVoicePlaying;
    private ImageView voiceBgIV;
    private ImageView voicePlayIV;
    private TextView voiceDurationTV;
    private OnClickListener mVoicePlayListener;

    public ShareItemVoice(Context context) {
        super(context);
        init();
    }

    public ShareItemVoice(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShareItemVoice(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init(){
        LayoutInflater.from(getContext()).inflate(R.layout.share_item_voice_layout, this);
        voiceIconRes = R.drawable.voice_playing_icon3;
        playAnimRes = R.anim.voice_playing;
        voiceBgIV = (ImageView)findViewById(R.id.voice_bg);
        voicePlayIV = (ImageView)findViewById(R.id.voice_img);
        voiceDurationTV = (TextView)findViewById(R.id.voiceTime);
    }

    public ShareItemVoice setPosition(int position){
        this.position = position;
        return this;
    }

    public ShareItemVoice setVoicePlaying(Boolean isPlaying){
        isVoicePlaying = isPlaying;
        return this;
    }

    public ShareItemVoice setOnVoicePlayListener(OnClickListener listener){
        mVoicePlayListener = listener;
        return this;
    }

    public ShareItemVoice setVoiceDuration(String timeStr){
        voiceTime = timeStr;
        return this;
    }

    public ShareItemVoice setVoicePath(String path){
        voicePath = path;
        return this;
    }

    public void setVoiceLayout(){
        if (!StringUtils.isEmpty(voicePath)) {

            // A ViewStub is found only until it is inflated, because inflation replaces it in the
            // hierarchy; later calls get null and skip inflating again.
            final ViewStub viewStub = (ViewStub) findViewById(R.id.share_item_voiceVS);
            if(viewStub != null){
                viewStub.inflate();
            }

            // Looked up again after inflation because this view may exist only once the stub has
            // been inflated.
            voicePlayIV = (ImageView) findViewById(R.id.voice_img);
            voicePlayIV.setImageResource(playAnimRes);
            // The image resource is an animation drawable, and the playing flag decides whether it
            // runs.
            playAnim = (AnimationDrawable) voicePlayIV.getDrawable();
            if (playAnim != null) {
                if (isVoicePlaying) {
                    playAnim.start();
                } else {
                    playAnim.stop();
                }
            }

            RelativeLayout voiceLayout = (RelativeLayout) findViewById(R.id.share_voice);
            voiceLayout.setVisibility(View.VISIBLE);
            ImageView voiceImg = (ImageView) findViewById(R.id.voice_bg);
            float width = 0f;
            if (!StringUtils.isEmpty(voiceTime)) {
                // The division is integer division, so the 120 dp part grows only in whole steps.
                // Any duration below MAX_TIME/1000 adds nothing and the bar stays 50 dp; a
                // duration equal to it gives 170 dp. A non-numeric duration makes Integer.valueOf
                // throw, and an empty one leaves the width at 0.
                width = 50f + (Integer.valueOf(voiceTime) / (YuYinLayout.MAX_TIME / 1000)) * 120;
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dip2px(getContext(), width), RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
            voiceImg.setLayoutParams(layoutParams);
            TextView voiceText = (TextView) findViewById(R.id.voiceTime);
            voiceText.setText(DateUtils.formatDuration(voiceTime));

            voiceLayout.setOnClickListener(new OnClickListener() {
                public void onClick(View view) {
                    // voicePath is first tried as a local file; if nothing exists there, it is
                    // passed to the loader, and playback starts only when the returned file
                    // exists.
                    File fileLocal = new File(voicePath);
                    if (fileLocal.exists()) {
                        playVoice(fileLocal);
                    } else {
                        // not cached locally yet: download first, then play
                        ImageLoader2.loadFile(voicePath, new FileLoader.FileLoadedListener(){
                            @Override
                            public void onFileLoaded(File file, String url) {
                                if (file != null && file.exists()) {
                                    playVoice(file);
                                }
                            }
                        });
                    }
                }
            });
        } else {
            // The voice block may not exist yet if the stub was never inflated, hence the null
            // check before hiding it.
            if (findViewById(R.id.share_voice) != null) {
                findViewById(R.id.share_voice).setVisibility(View.GONE);
            }
        }
    }

    private void playVoice(File file){
    }
}
