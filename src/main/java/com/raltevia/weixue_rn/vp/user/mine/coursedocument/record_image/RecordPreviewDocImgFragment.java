/*
 * Document image preview hosted in MakeCourseWareActivity during course recording, with a
 * play/pause button tied to the shared AudioPlayerInstance and a title bar that turns into a
 * recording indicator. init reads the player state once, wires the button to playOrPause and
 * registers a player callback that swaps the button icon on pause, completion and time updates. It
 * then casts the host to MakeCourseWareActivity, so any other host fails here. It uses the record
 * option view to decide whether to show the button at start, and registers a recording listener
 * that switches the title styling. onDestroy clears the player callback.
 */
package com.raltevia.weixue_rn.vp.user.mine.coursedocument.record_image;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.instance.AudioPlayerInstance;
import com.raltevia.weixue_rn.vp.user.mine.coursedocument.PreviewDocuImgFragment;
import com.raltevia.weixue_rn.vp.user.mine.make_courseware.MakeCourseWareActivity;
import com.raltevia.weixue_rn.vp.user.mine.make_courseware.inter.OnMakeRecordingListener;

import java.util.ArrayList;

/**
 * 预览文档图片
 */
public class RecordPreviewDocImgFragment extends PreviewDocuImgFragment {
    private ImageView ivPlay;
    /**
     * Player state captured once in init and never refreshed; the checks against 3 below use the
     * state at the moment the fragment was set up.
     */
    private int state;

    @Override
    public int setViewInVisible() {
        return 16;
    }

    /**
     * Values go into the arguments Bundle rather than fields, so Android restores them if the
     * fragment is recreated.
     */
    public static RecordPreviewDocImgFragment newInstance(String title, ArrayList<String> list, int currentPosition) {
        Bundle args = new Bundle();
        RecordPreviewDocImgFragment fragment = new RecordPreviewDocImgFragment();
        args.putString("title", title);
        args.putStringArrayList("list", list);
        args.putInt("position", currentPosition);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    protected void init() {
        super.init();
        // When mContainer is null, state stays 0 and ivPlay stays null, so the state == 3 checks
        // below cannot pass and the button is never touched.
        if (mContainer != null) {

            AudioPlayerInstance mAudioPlayerInstance = AudioPlayerInstance.getInstance();
            state = mAudioPlayerInstance.getAudioPlayer().getState();
            ivPlay = mContainer.findViewById(R.id.video_button);
            ivPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAudioPlayerInstance.playOrPause();
                }
            });

            // The callback is set on the shared singleton, and onDestroy resets it to null.
            mAudioPlayerInstance.setOnCallBack(new AudioPlayerInstance.OnInstanceCallBack() {

                @Override
                public void onPause() {
                    ivPlay.setVisibility(View.VISIBLE);
                    // Pause and completion both show ic_yy_zting_xh; time updates show
                    // ic_yy_bfang_xh, so the icon follows whether audio is advancing.
                    ivPlay.setImageResource(R.drawable.ic_yy_zting_xh);
                }

                @Override
                public void onComplete() {
                    ivPlay.setVisibility(View.VISIBLE);
                    ivPlay.setImageResource(R.drawable.ic_yy_zting_xh);
                }

                @Override
                public void onPlayingTimeUpdate(int time, boolean isOne) {
                    ivPlay.setVisibility(View.VISIBLE);
                    ivPlay.setImageResource(R.drawable.ic_yy_bfang_xh);
                }

                // The remaining callbacks are empty, so only the three above change the icon.
                @Override
                public void onPlay() {

                }

                @Override
                public void onPlayError(MediaPlayer mediaPlayer, int i, int i1) {

                }

                @Override
                public void onFail() {

                }

                @Override
                public void onStart() {
                }

                @Override
                public void onStop() {
                }

                @Override
                public void onAfterPrepared() {

                }
            });
        }
        if (getActivity() != null) {
            MakeCourseWareActivity activity = (MakeCourseWareActivity) getActivity();
            // This check and the next together show the button when state is 3 and the record view
            // is either not recording or paused; both use the same icon.
            if (activity.getRecordOptionView() != null && !activity.getRecordOptionView().isRecording() && !activity.getRecordOptionView().isPausing() && state == 3) {
                ivPlay.setVisibility(View.VISIBLE);
                ivPlay.setImageResource(R.drawable.ic_yy_zting_xh);
            }
            if (activity.getRecordOptionView() != null && activity.getRecordOptionView().isPausing() && state == 3) {
                ivPlay.setVisibility(View.VISIBLE);
                ivPlay.setImageResource(R.drawable.ic_yy_zting_xh);
            }
            // Resets the title to plain black text with no drawables before any recording event
            // arrives.
            TextView titleTv = mTitleLayout.getTitleTv();
            titleTv.setText(title);
            titleTv.setTextColor(Pub.FONT_COLOR_BLACK);
            titleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // recordType 1 turns the title red, adds a leading icon with a 3dp gap and sets the
            // app title to "正在录音" followed by the passed value; any other type restores the plain
            // title.
            activity.setRecordListener(new OnMakeRecordingListener() {
                @Override
                public void onRecord(int recordType, String value) {
                    // 1 means recording is in progress
                    if (recordType == 1) {
                        // getContext is null once the fragment is detached, and it is needed here
                        // for the color and dp conversion.
                        if (getContext() != null) {
                            if (titleTv != null) {
                                titleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.red1));
                                Drawable drawableLeft = getResources().getDrawable(R.drawable.ic_yy_zzluzhi_xh);
                                titleTv.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
                                // Converts 3dp to pixels for the gap between the icon and the
                                // text.
                                int dp3 = DensityUtil.dp2px(getContext(), 3.0F);
                                titleTv.setCompoundDrawablePadding(dp3);
                                mTitleLayout.setAppTitle(String.format("正在录音%s", value));
                            }
                        }
                    } else {
                        if (titleTv != null) {
                            titleTv.setTextColor(Pub.FONT_COLOR_BLACK);
                            titleTv.setText(title);
                            titleTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // Cleared before super so the singleton player no longer calls into this fragment's views
        // after they are gone.
        AudioPlayerInstance.getInstance().setOnCallBack(null);
        super.onDestroy();
    }

    /**
     * Left empty; the title text and style are set in init instead.
     */
    @Override
    public void initTitleBar() {

    }
}
