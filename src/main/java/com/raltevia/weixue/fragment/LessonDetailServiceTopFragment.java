/*
 * Builds the top of the lesson detail page: a cover image, a play button and an embedded
 * LessonDetailToolbarFragment. The toolbar is added as a child fragment in onCreateView with
 * commitAllowingStateLoss, so the commit does not throw if state was already saved. The
 * KEY_LESSON_PIC_HIDE argument, read in onAttach, can suppress the cover entirely. Each entity
 * update shows cover and button only after purchase, then sets the button's visibility and click
 * action from the lesson type and live state.
 */
package com.raltevia.weixue.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.utils.ToastUtils;

/**
 * 课程详情顶部
 */
public class LessonDetailServiceTopFragment extends BaseLessonFragment {

    /**
     * Boolean argument key. When true, the cover image and play button stay hidden for every
     * update.
     */
    public static final String KEY_LESSON_PIC_HIDE = "pic_visible";

    private ImageButton mPlayVideoButton;
    private ImageView mLessonPic;

    /**
     * 是否隐藏课程封面
     */
    private boolean mHideLessonPic;

    public LessonDetailServiceTopFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (getArguments() != null) {
            // A missing argument or absent arguments both leave the cover visible.
            mHideLessonPic = getArguments().getBoolean(KEY_LESSON_PIC_HIDE, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.lesson_detail_service_top_fragment, container, false);

        mPlayVideoButton = (ImageButton) rootView.findViewById(R.id.video_play_btn);
        mLessonPic = (ImageView) rootView.findViewById(R.id.lesson_detail_top_img);

        // add toolbar
        getChildFragmentManager().beginTransaction().add(R.id.toolbar_container, new LessonDetailToolbarFragment()).commitAllowingStateLoss();

        return rootView;
    }

    @Override
    protected void onEntityDataChanged(LessonDetail entity) {
        boolean beforeBuy = isBeforeBuy();

        // Cover and button start hidden when the cover is suppressed or the lesson is not yet
        // bought. The branch below refines the button only after purchase.
        int visibility = mHideLessonPic || beforeBuy ? View.GONE : View.VISIBLE;
        mPlayVideoButton.setVisibility(visibility);
        mLessonPic.setVisibility(visibility);

        if (!mHideLessonPic) {
            if (!beforeBuy) {
                // 显示课程大图
                ImageLoader2.displayImage(getClass().getName(), entity.getPic(), mLessonPic, true, R.drawable.no_lesson);

                //  购买后如果是音视频，显示播放按钮
                LessonDetail.LESSON_TYPE type = entity.getLessonType();
                LessonDetail.LIVE_STATE liveState = entity.getLiveVideoState();
                // Only LIVE and VOD lessons get a play button. Other types hide it even though the
                // cover is shown.
                if (type != LessonDetail.LESSON_TYPE.LIVE && type != LessonDetail.LESSON_TYPE.VOD) {
                    mPlayVideoButton.setVisibility(View.GONE);
                } else if (type == LessonDetail.LESSON_TYPE.LIVE
                        && liveState != LessonDetail.LIVE_STATE.LIVING) {
                    // A live lesson not yet begun shows the button, but tapping it only shows a
                    // toast. A finished live lesson, or one in any other non-living state, hides
                    // the button.
                    if (liveState == LessonDetail.LIVE_STATE.NOT_BEGIN) {
                        mPlayVideoButton.setVisibility(View.VISIBLE);
                        mPlayVideoButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ToastUtils.show(v.getContext(), "直播还未开始");
                            }
                        });
                    } else {
                        mPlayVideoButton.setVisibility(View.GONE);
                    }
                } else {
                    mPlayVideoButton.setVisibility(View.VISIBLE);
                    // Reached for VOD lessons and for live lessons that are currently living. The
                    // plan flag is captured at bind time, and each later update installs a fresh
                    // listener.
                    final boolean hasBuy = entity.isHas_plan();
                    mPlayVideoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (hasBuy){
                                // INVISIBLE keeps the button's space in the layout while the video
                                // plays. Without the plan, the tap goes to buyLesson(true)
                                // instead.
                                mPlayVideoButton.setVisibility(View.INVISIBLE);
                                getLessonDetailDelegate().playVideo(false); // 播放课程
                            }
                            else{
                                getLessonDetailDelegate().buyLesson(true);
                            }

                        }
                    });
                }
            }
        }
    }
}
