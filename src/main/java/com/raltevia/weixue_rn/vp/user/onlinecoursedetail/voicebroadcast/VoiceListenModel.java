/*
 * Drives the listen-mode panel of a voice-broadcast course screen. It binds views from the host
 * activity, fills in course details, shows optional PPT pages, and keeps a seek bar that spans all
 * voice segments as one timeline. changeData builds durationList as running totals, and the two
 * convert methods map between a (segment index, offset in segment) pair and that total. Playback
 * commands go back to VoiceBroadcastActivity through playerSeekToFromListenModel with a mode code:
 * 1 from the pause branch, 2 from play, 3 from a seek. The player reports back through
 * setProgressFromOther. The click, seek and progress callbacks share mIsPlaying, isFinish and
 * isStartTrackingTouch.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.core.tools.ToastTool;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.dialog.ShareDialogFragment;
import com.raltevia.weixue_rn.float_window.FloatManager;
import com.raltevia.weixue_rn.global.tool.TimeUtil;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpBroadcast;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDatum;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.im.ImData;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.user.onlinecoursedetail.voicebroadcast.coursesinformation.CourseInformationDialog;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.image.PPtImageView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadView;

import java.util.ArrayList;
import java.util.List;

public class VoiceListenModel {
    /**
     * Host screen that owns every bound view; several handlers cast it to VoiceBroadcastActivity,
     * so it must be that type.
     */
    WxActivtiy activity;

    FrameLayout mPPtLayoutListenModel;
    PPtImageView mPPtImageViewListenModel;
    TextView mTvPPtNumListenModel;
    TitleLayout mTitleLayout;
    TextView mCourseName;
    WxImageView mIvCourseImage;
    ImageView mPlayControl;
    WxTextView mPromulgatorName;
    WxUserHeadView mPromulgatorHead;
    WxTextView mStudyTimes;
    SeekBar mSeekBar;
    LinearLayout mLayoutJianjie;
    LinearLayout mLayoutZiliao;
    LinearLayout mLayoutShangke;
    TextView mProgressLeft, mProgressRight;
    HttpBroadcast mCourseDetail;

    /**
     * One entry per ImData given to changeData, holding the running total of voice durations up to
     * and including that message. Non-voice messages repeat the previous total.
     */
    List<Integer> durationList = new ArrayList<>();

    /**
     * Set true while the user drags the thumb, so setProgressFromOther leaves the bar alone until
     * the drag ends.
     */
    boolean isStartTrackingTouch = false;
    boolean isFromUser = false;
    /**
     * 1 means playing and shows the pause icon; any other value shows the play icon. The pause
     * click sets 2 and a finished track sets 0.
     */
    int mIsPlaying = 0;
    /**
     * Last end-of-playback state reported by the player; it is passed along with every command
     * sent to the activity.
     */
    boolean isFinish = false;

    /**
     * Lets the activity push its play state in and redraw the button at once.
     */
    public void setmIsPlaying(int mIsPlaying) {
        this.mIsPlaying = mIsPlaying;
        setPlayControlView();
    }

    public VoiceListenModel(WxActivtiy activity) {
        this.activity = activity;
        // Views are looked up on the activity, so its content view must already be set before this
        // constructor runs.
        init();
    }

    private void init() {
        mPPtLayoutListenModel = activity.findViewById(R.id.ppt_layout_listen_model);
        mPPtImageViewListenModel = activity.findViewById(R.id.ppt_image_view_listen_model);
        mTvPPtNumListenModel = activity.findViewById(R.id.tv_ppt_num_listen_model);
        mTitleLayout = activity.findViewById(R.id.listen_common_title);
        mCourseName = activity.findViewById(R.id.listen_course_name);
        mIvCourseImage = activity.findViewById(R.id.listen_iv_course_image);
        mPlayControl = activity.findViewById(R.id.listen_play_control);
        mPromulgatorName = activity.findViewById(R.id.listen_promulgator_name);
        mPromulgatorHead = activity.findViewById(R.id.listen_promulgator_user_head);
        mStudyTimes = activity.findViewById(R.id.listen_study_times);
        mSeekBar = activity.findViewById(R.id.listen_seek_bar);
        mLayoutJianjie = activity.findViewById(R.id.layout_jianjie);
        mLayoutZiliao = activity.findViewById(R.id.layout_ziliao);
        mLayoutShangke = activity.findViewById(R.id.layout_shangke);
        mProgressLeft = activity.findViewById(R.id.progress_left);
        mProgressRight = activity.findViewById(R.id.progress_right);
        // Toggles on the current state: a playing track is paused, and anything else (paused,
        // finished, never started) starts playback.
        mPlayControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsPlaying == 1) {
                    // 暂停
                    mIsPlaying = 2;
                    mPlayControl.setImageResource(R.drawable.ic_d_bofang_lv_xh);
                    ((VoiceBroadcastActivity) activity).playerSeekToFromListenModel(isFinish, 1, 0, 0);
                } else {
                    //播放
                    FloatManager.getInstance().recordPlayEngine(activity);
                    mIsPlaying = 1;
                    mPlayControl.setImageResource(R.drawable.ic_d_bofang_zting_xh);
                    // Index of the first entry with a positive running total, which is the first
                    // real voice segment. For durationList [0, 0, 30] it is 2, and it stays -1
                    // when there is no such entry.
                    int one = -1;
                    if (Pub.isListExists(durationList)) {
                        for (int i = 0; i < durationList.size(); i++) {
                            if (durationList.get(i) > 0) {
                                one = i;
                                break;
                            }
                        }
                    }
                    ((VoiceBroadcastActivity) activity).playerSeekToFromListenModel(isFinish, 2, one, 0);
                }
            }
        });
    }


    /**
     * With pages, shows the PPT area and wires paging; with a null or empty list, hides it.
     */
    public void initPPtImageView(List<HttpCourseDatum> pptList) {
        if (Pub.isListExists(pptList)) {
            mPPtLayoutListenModel.setVisibility(View.VISIBLE);
            mPPtImageViewListenModel.initView(pptList);
            mPPtImageViewListenModel.setOnPageChangeListener(new PPtImageView.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, float positionOffsetPixels) {
                    // A positive pixel offset loads the previous page's image into the background
                    // view, otherwise the next page's image. The image is reloaded only when its
                    // URL differs from the one already shown.
                    if (positionOffsetPixels > 0) {
                        int previousItem = mPPtImageViewListenModel.getPreviousItem();
                        if (!mPPtImageViewListenModel.getOtherPosterUrl().equals(mPPtImageViewListenModel.getDataList().get(previousItem).getUrl())) {
                            mPPtImageViewListenModel.setOtherPosterUrl(mPPtImageViewListenModel.getDataList().get(previousItem).getUrl());
                            //让背景View也顺着滑动
                            ((WxImageView) mPPtImageViewListenModel.getOtherViewInImage()).show(mPPtImageViewListenModel.getOtherPosterUrl());
                        }
                    } else {
                        int nextItem = mPPtImageViewListenModel.getNextItem();
                        if (!TextUtils.equals(mPPtImageViewListenModel.getOtherPosterUrl(), mPPtImageViewListenModel.getDataList().get(nextItem).getUrl())) {
                            mPPtImageViewListenModel.setOtherPosterUrl(mPPtImageViewListenModel.getDataList().get(nextItem).getUrl());
                            //让背景View也顺着滑动
                            ((WxImageView) mPPtImageViewListenModel.getOtherViewInImage()).show(mPPtImageViewListenModel.getOtherPosterUrl());
                        }
                    }
                }

                @Override
                public void onPageSelected(int position, boolean fromUser) {
                    ((VoiceBroadcastActivity) activity).mPPtImageView.showIndex(position);
                    mTvPPtNumListenModel.setText((position + 1) + "/" + mPPtImageViewListenModel.getDataList().size());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

            });
        } else {
            mPPtLayoutListenModel.setVisibility(View.GONE);
        }
    }


    /**
     * Rebuilds the timeline from the message list; one and two are the current segment index and
     * the offset inside it, converted with convertProgress2All.
     */
    public void changeData(List<ImData> imDatas, Integer one, int two, int mIsPlaying) {
        this.mIsPlaying = mIsPlaying;
        durationList.clear();
        if (Pub.isListExists(imDatas)) {
            int size = imDatas.size();
            int totalDurationTemp = 0;
            // Only type-2 messages with a voice URL add time. Voice 10, then text, then voice 20
            // gives [10, 10, 30].
            for (int i = 0; i < size; i++) {
                // 转换过来的每一段语音的时长都应该是从前到后的一个累计值
                if (imDatas.get(i).getType() == 2 && Pub.isStringNotEmpty(imDatas.get(i).getVoiceUrl())) {
                    totalDurationTemp += Pub.getInt(imDatas.get(i).getExtDuration());
                    durationList.add(totalDurationTemp);
                } else {
                    durationList.add(totalDurationTemp);
                }
            }
        }
        // The last running total is the whole length and becomes the bar maximum. Without messages
        // the bar and the play button are disabled.
        if (durationList.size() > 0) {
            int totalDuration = durationList.get(durationList.size() - 1);
            mProgressRight.setText(TimeUtil.formatSecondToHhmmss(totalDuration));
            mSeekBar.setMax(totalDuration);
            mSeekBar.setEnabled(true);
            mPlayControl.setEnabled(true);
        } else {
            mProgressRight.setText(TimeUtil.formatSecondToHhmmss(0));
            mSeekBar.setMax(0);
            mSeekBar.setEnabled(false);
            mPlayControl.setEnabled(false);
        }
        setPlayControlView();
        // A null segment index means no saved position, so the bar starts at zero.
        if (one == null) {
            mProgressLeft.setText("00:00:00");
            mSeekBar.setProgress(0);
        } else {
            int convertProgress2All = convertProgress2All(durationList, one, two);
            mProgressLeft.setText(TimeUtil.formatSecondToHhmmss(convertProgress2All));
            mSeekBar.setProgress(convertProgress2All);
        }
        // A new listener replaces the old one on each call, so oldProgress is tracked per
        // listener.
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int oldProgress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // 该progress为所有语音累计的总进度
                mProgressLeft.setText(TimeUtil.formatSecondToHhmmss(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Remembers where the drag began so a blocked drag can snap back.
                oldProgress = seekBar.getProgress();
                isStartTrackingTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 组织安排且课程进度不足100%时不允许拖动进度条，退回原进度
                FloatManager.getInstance().recordPlayEngine(activity);
                isStartTrackingTouch = false;
                // Arranged courses (make_type 0) whose progress does not round to 100 may not be
                // dragged. The bar snaps back and a toast explains why, and the seek below then
                // replays from the restored spot.
                if (Pub.getInt(mCourseDetail.getMake_type()) == 0 && Math.round(mCourseDetail.getProgress()) != 100) {
                    mSeekBar.setProgress(oldProgress);
                    ToastTool.showShort(activity, "组织安排参加的课程学习进度小于100%，不可拖动播放进度");
                }
                // Splits the total into the segment index and offset that the activity's player
                // seeks to.
                int[] convertProgress2One = convertProgress2One(seekBar.getProgress());
                ((VoiceBroadcastActivity) activity).playerSeekToFromListenModel(isFinish, 3, convertProgress2One[0], convertProgress2One[1]);
                // Any seek leaves the control showing the playing state.
                VoiceListenModel.this.mIsPlaying = 1;
                setPlayControlView();
            }
        });
    }

    private void setPlayControlView() {
        if (mIsPlaying == 1) {
            mPlayControl.setImageResource(R.drawable.ic_d_bofang_zting_xh);
        } else {
            mPlayControl.setImageResource(R.drawable.ic_d_bofang_lv_xh);
        }

    }

    /**
     * Called as the player advances. A finished track parks the bar at the full length; otherwise
     * the segment position is mapped onto the total unless the user is dragging.
     */
    public void setProgressFromOther(boolean isFinish, Integer one, int two) {
        this.isFinish = isFinish;
        if (isFinish) {
            // 当前音频播放已经结束
            mIsPlaying = 0;
            setPlayControlView();
            // With an empty timeline there is no end value, so the bar is left unchanged.
            if (durationList.size() > 0) {
                mSeekBar.setProgress(durationList.get(durationList.size() - 1));
                mProgressLeft.setText(TimeUtil.formatSecondToHhmmss(durationList.get(durationList.size() - 1)));
            }
        } else {
            if (!isStartTrackingTouch) {
                int convertProgress2All = convertProgress2All(durationList, one, two);
                mSeekBar.setProgress(convertProgress2All);
                mProgressLeft.setText(TimeUtil.formatSecondToHhmmss(convertProgress2All));
            }
        }
    }

    /**
     * 把总进度转换为 {语音段下标, 该段内的进度}
     */
    private int[] convertProgress2One(int progress) {
        // Finds the first entry whose running total is at least the progress. With [10, 10, 30]
        // and progress 25, index 2 is chosen, with offset 25 - 10 = 15. Progress 10 gives {0, 10},
        // and progress past the last total keeps {0, 0}.
        int[] result = {0, 0};
        for (int i = 0; i < durationList.size(); i++) {
            if (progress > durationList.get(i)) {
                continue;
            } else {
                result[0] = i;
                if (i == 0) {
                    result[1] = progress;
                } else {
                    result[1] = progress - durationList.get(i - 1);
                }
                break;
            }
        }
        return result;
    }

    /**
     * Adds the offset to the running total of the segment before it. With [10, 10, 30], arrayPos 2
     * and inPos 15 gives 15 + 10 = 25. An empty list or a null index gives 0, and arrayPos must be
     * a valid index into the list.
     */
    public static int convertProgress2All(List<Integer> durationList, Integer arrayPos, int inPos) {
        int realMS = 0;
        if (!Pub.isListExists(durationList)) {
            return realMS;
        }

        if (arrayPos == null) {
            return realMS;
        } else {
            if (arrayPos.intValue() == 0) {
                realMS = inPos;
            } else {
                realMS = inPos + durationList.get(arrayPos.intValue() - 1);
            }
        }

        return realMS;
    }

    public void setFinalData(final AppCompatActivity activity, final HttpBroadcast courseDetail, List<HttpCourseDatum> pptList, final boolean isFromCompanyAutiding) {
        // Stored before the null check, so the drag check in onStopTrackingTouch reads whatever
        // was last passed here.
        this.mCourseDetail = courseDetail;
        if (courseDetail == null) {
            return;
        }
        mTitleLayout.setAppTitle(courseDetail.getTitle());
        mTitleLayout.setRightIcon(R.drawable.ic_back_share_ac_l_xh);
        mPromulgatorHead.show(courseDetail.getPromulgator_name(),courseDetail.getPromulgator_avatar());
        mPromulgatorName.setText(Pub.isStringNotEmpty(courseDetail.getPromulgator_name()) ? courseDetail.getPromulgator_name() : "");
        mStudyTimes.setText(String.format("%s次学习", courseDetail.getLearning_times()));
        // The study count stays hidden at 5 or fewer learnings.
        mStudyTimes.setVisibility(Pub.getInt(courseDetail.getLearning_times()) <= 5 ? View.GONE : View.VISIBLE);
        mCourseName.setText(Pub.isStringNotEmpty(courseDetail.getTitle()) ? courseDetail.getTitle() : "");
        mIvCourseImage.show(courseDetail.getImage());
        mLayoutJianjie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the course detail page with only the id, public type and type, plus the
                // auditing flag captured now.
                HttpCourseDetail httpCourseDetail = new HttpCourseDetail();
                httpCourseDetail.setCourse_id(courseDetail.getCourse_id());
                httpCourseDetail.setPublic_type(courseDetail.getPublic_type());
                httpCourseDetail.setType(courseDetail.getType());
                httpCourseDetail.setFromCompanyAuditing(isFromCompanyAutiding);
                WxActivityUtil.goToCourseDetailActivity(activity, httpCourseDetail);
            }
        });
        mLayoutZiliao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("course_id", courseDetail.getCourse_id());
                // Reads isFromUser at click time, so setFromUser only has to be called before the
                // user taps.
                bundle.putBoolean("from_user", isFromUser);
                SimpleFragmentActivity.gotoFragmentActivity(activity, CourseInformationDialog.class, bundle);
            }
        });

        mLayoutShangke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((VoiceBroadcastActivity) activity).flipClassModel();
            }
        });
        mTitleLayout.setOnLeftButtonClickListener(new TitleLayout.OnLeftButtonClickListener() {
            @Override
            public void onLeftButtonClick(View v) {
                activity.onBackPressed();
            }
        });
        mTitleLayout.setOnRightButtonClickListener(new TitleLayout.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick(View v) {
                // By default the share title is "title|type" and the description is the start-end
                // time. When agency_id is 1, both are replaced by fixed promotional text.
                String time = String.format("%s~%s", TimeUtils.getShortTime(courseDetail.getTime_start()), TimeUtils.getShortTime(courseDetail.getTime_end()));
                String title = String.format("%s|%s", courseDetail.getTitle(), courseDetail.getType_str());
                String desc = String.format("时间：%s", time);

                if (Pub.getInt(courseDetail.getAgency_id()) == 1) {
                    title = String.format("星河公开课：%s", courseDetail.getTitle());
                    desc = "欢迎加入星河商学院课堂，讲干货、接地气、有效果，15年来，我们一直坚持高品质！";
                }
                Bundle share = new Bundle();
                share.putString("title", title);
                share.putString("desc", desc);
                share.putString("imgUrl", courseDetail.getThumb());
                share.putString("url", String.format("/course/%s/intro", courseDetail.getCourse_id()));
                // The dialog gets the thumbnail and a relative intro path built from the course
                // id.
                ShareDialogFragment.getInstance(title, desc, courseDetail.getThumb(), String.format("/course/%s/intro", courseDetail.getCourse_id())).
                        show(activity.getSupportFragmentManager(), "ShareDialogFragment");
            }
        });
        // PPT setup comes last, after the course header and the buttons are wired.
        initPPtImageView(pptList);
    }

    /**
     * Flag forwarded to the course-materials screen when its entry is tapped.
     */
    public void setFromUser(boolean isFromUser) {
        this.isFromUser = isFromUser;
    }

}
