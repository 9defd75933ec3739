/*
 * Picks and hosts the lesson detail header as a child fragment chosen by the delegate's lesson
 * type. LIVE, VOD and OFFLINE get LessonDetailServiceTopFragment, USER gets the nested
 * OfflineLessonHeaderFragment, and any other type gets no header. Each nested header inflates its
 * own layout in onCreateView, wires clicks to the lesson delegate, and fills its views in
 * onEntityDataChanged from a LessonDetail, so its view fields must be bound before that hook runs.
 * The deprecated VideoLessonHeaderFragment is never created by the outer switch. It maps purchase
 * state, lesson type and live state to the visibility, label and action of its sign-up and play
 * buttons.
 */
package com.raltevia.weixue.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.utils.TitleBarUtils;
import com.raltevia.weixue.utils.ToastUtils;

/**
 * 根据不同的lesson type展示不同的header，header的数据来自LessonDetail
 */
public class LessonDetailHeaderFragment extends BaseLessonFragment {
    /**
     * The header picked by lesson type, added unless a restored one is shown. It stays null for
     * UNDEFINED or any other type, and then nothing is added to the container.
     */
    private BaseLessonFragment mRealHeaderFragment;

    /*根据type标签，选择创建不同的fragment */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // The child transaction below targets R.id.container, so that id must exist in this
        // layout; attachToRoot is false because the returned view becomes this fragment's root.
        View view = inflater.inflate(R.layout.container, container, false);
        /**
         *              直播，录播，线下使用同一种header，用户课程使用另一种
         * */
        switch (getLessonDetailDelegate().getLessonType()) {/*  通过type来确定显示的fragment */
            case LIVE:
            case VOD:
            case OFFLINE:
                mRealHeaderFragment = new LessonDetailServiceTopFragment();
                break;
            case USER:
                mRealHeaderFragment = new OfflineLessonHeaderFragment();
                break;
            case UNDEFINED:
            default:
                break;
        }

        // A header restored with this fragment (after rotation or a process restore) is already
        // in the container, so no second one is added.
        if (null != mRealHeaderFragment && getChildFragmentManager().findFragmentById(R.id.container) == null) {
            // commitAllowingStateLoss does not throw when the host state has already been saved.
            // In that case the add can be lost on a later restore instead of crashing.
            getChildFragmentManager().beginTransaction()
                    .add(R.id.container, mRealHeaderFragment)
                    .commitAllowingStateLoss();
        }
        return view;
    }

    /**
     * Shows a lesson's background picture, name, info line, and sign-up, play and collect buttons;
     * the outer switch never creates this class.
     */
    @Deprecated
    public static class VideoLessonHeaderFragment extends BaseLessonFragment {
        //背景图片
        private ImageView mBackgroundImageView;
        //课程信息
        private TextView mLessonInfo;
        //课程名称
        private TextView mLessonName;
        //播放按钮
        private View mPlayVideoButton;
        //报名（购买）按钮
        private CompoundButton mSignUp;
        //收藏按钮
        private CompoundButton mCollectButton;

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            // The update methods below use these fields directly with no null checks, so every id
            // looked up here must exist in lesson_detail_top_fragment.
            View view = inflater.inflate(R.layout.lesson_detail_top_fragment, container, false);
            mLessonInfo = (TextView) view.findViewById(R.id.lesson_detail_top_info);
            mLessonName = (TextView) view.findViewById(R.id.lesson_detail_top_name);
            mBackgroundImageView = (ImageView) view.findViewById(R.id.lesson_detail_top_img);
            mSignUp = (CompoundButton) view.findViewById(R.id.lesson_detail_top_sign_up);
            mPlayVideoButton = view.findViewById(R.id.video_play_btn);

            // initToolbar also binds mCollectButton, which onEntityDataChanged uses, so it must
            // run before any lesson data arrives.
            initToolbar(view);
            return view;
        }

        private void initToolbar(View view) {
            view.findViewById(R.id.back_lesson_detail_header).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Back finishes the whole host activity, not just this fragment.
                    getActivity().finish();
                }
            });
            view.findViewById(R.id.share_lesson_detail_header).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    getLessonDetailDelegate().shareLesson();
                }
            });
            mCollectButton = (CompoundButton) view.findViewById(R.id.collect_lesson_detail_header);
        }

        /**
         * NOT_BEGIN always shows sign-up, and shows play only to buyers, where a tap only shows a
         * toast. LIVING hides sign-up, and play either starts playback or starts a purchase. Any
         * other live state hides both buttons.
         */
        private void updateLiveVideoButton(final boolean hasBuy, final LessonDetail.LIVE_STATE liveState) {
            //signup就是购买
            switch (liveState) {
                case NOT_BEGIN:
                    mSignUp.setVisibility(View.VISIBLE);
                    if (hasBuy) {
                        mPlayVideoButton.setVisibility(View.VISIBLE);
                        mPlayVideoButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                ToastUtils.showToast(v.getContext(), "直播还未开始");
                            }
                        });
                        mSignUp.setText(getString(R.string.already_sign_up));
                    } else {
                        mPlayVideoButton.setVisibility(View.GONE);
                        mSignUp.setText(getString(R.string.sign_up));
                    }
                    break;
                case LIVING:
                    mSignUp.setVisibility(View.GONE);
                    mPlayVideoButton.setVisibility(View.VISIBLE);
                    mPlayVideoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // hasBuy is captured when the listener is set, so the click acts on
                            // the purchase state from the last data update, not on a newer one.
                            if (hasBuy) {
                                mPlayVideoButton.setVisibility(View.GONE);
                                getLessonDetailDelegate().playVideo(false);
                            } else {
                                getLessonDetailDelegate().buyLesson(true);
                            }
                        }
                    });
                    break;
                default:
                    mSignUp.setVisibility(View.GONE);
                    mPlayVideoButton.setVisibility(View.GONE);
                    break;
            }
        }

        /**
         * A VOD buyer sees only the play button, which calls playVideo(false). A non-buyer sees
         * only sign-up, which calls buyLesson(true).
         */
        private void updateVodVideoButton(boolean hasBuy) {
            if (hasBuy) {
                mSignUp.setVisibility(View.GONE);
                mPlayVideoButton.setVisibility(View.VISIBLE);
                mPlayVideoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        getLessonDetailDelegate().playVideo(false);
                    }
                });
            } else {
                mSignUp.setVisibility(View.VISIBLE);
                mPlayVideoButton.setVisibility(View.GONE);
                mSignUp.setText(getString(R.string.sign_up));
                mSignUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        getLessonDetailDelegate().buyLesson(true);
                    }
                });
            }
        }

        /**
         * Offline lessons never show play; sign-up shows the already-signed-up label for buyers,
         * and otherwise a purchase action that passes false.
         */
        private void updateOfflineButton(boolean hasBuy) {
            mSignUp.setVisibility(View.VISIBLE);
            mPlayVideoButton.setVisibility(View.GONE);
            if (hasBuy) {
                mSignUp.setText(getString(R.string.already_sign_up));
            } else {
                mSignUp.setText(getString(R.string.sign_up));
                mSignUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        getLessonDetailDelegate().buyLesson(false);
                    }
                });
            }
        }

        /*根据购买状态和课程种类与播放状态更新按钮*/
        private void updateBuyButton(boolean hasBuy, final LessonDetail.LESSON_TYPE lessonType, final LessonDetail.LIVE_STATE liveState) {
            // OFFLINE and every unlisted type, such as USER or UNDEFINED, fall to the offline
            // buttons; liveState is read only for LIVE.
            switch (lessonType) {
                case LIVE:
                    updateLiveVideoButton(hasBuy, liveState);
                    break;
                case VOD:
                    updateVodVideoButton(hasBuy);
                    break;
                case OFFLINE:
                default:
                    updateOfflineButton(hasBuy);
                    break;
            }
            // This runs after the per-type update on every path, so the sign-up button's checked
            // state always matches hasBuy.
            mSignUp.setChecked(hasBuy);
        }

        //课程数据变化时刷新界面
        @Override
        protected void onEntityDataChanged(final LessonDetail entity) {
            // The listener is removed first so the setChecked calls below cannot fire
            // collectLesson during a data refresh.
            mCollectButton.setOnCheckedChangeListener(null);
            if (entity.isCollect()) {
                mCollectButton.setChecked(true);
            } else {
                mCollectButton.setChecked(false);
                // While the lesson is uncollected, unchecking does nothing and checking again
                // calls collectLesson(true) again. This lasts until a refresh reports isCollect.
                mCollectButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                        if (isChecked) {
                            getLessonDetailDelegate().collectLesson(true);
                        }
                    }
                });//未收藏时勾选即收藏，收藏后不能再取消
            }

            final LessonDetail.LESSON_TYPE lessonType = entity.getLessonType();
            // isHas_plan is what this header treats as the purchase flag.
            updateBuyButton(entity.isHas_plan(), lessonType, entity.getLiveVideoState());
            // A lesson with no comment data shows a score of 0.0. The info format takes price,
            // sell count, this score and city, in that order.
            String score = entity.getComment() != null ? entity.getComment().getScore() : "0.0";
            //标签显示
            mLessonInfo.setText(getString(R.string.lesson_detail_info,
                    entity.getPrice(),
                    entity.getSell_num(),
                    score, entity.getCity()));
            mLessonName.setText(entity.getName());//课程名称
            ImageLoader2.display(entity.getPic(), mBackgroundImageView);//填充图片，通过LessonDetail中getPic来获取
        }
    }

    /*用户课程的header*/
    public static class OfflineLessonHeaderFragment extends BaseLessonFragment {
        /**
         * The public no-argument constructor lets the framework re-create this fragment on
         * restore, which the outer container check relies on.
         */
        public OfflineLessonHeaderFragment() {
        }

        private TextView mLessonName;
        private TextView mTeacher;
        private TextView mShareCount;
        private ImageView mLessonPic;
        private CheckBox mEdit;
        private CheckBox mAddLearning;

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
            // Binds views from lesson_user_header_fragment. Edit goes to the delegate's
            // editLesson, and add-learning toggles the learning plan.
            View view = inflater.inflate(R.layout.lesson_user_header_fragment, container, false);
            mLessonName = (TextView) view.findViewById(R.id.lesson_detail_name_text);
            mTeacher = (TextView) view.findViewById(R.id.lesson_detail_teacher_text);
            mShareCount = (TextView) view.findViewById(R.id.lesson_detail_share_count_text);
            mLessonPic = (ImageView) view.findViewById(R.id.lesson_detail_pic_img);
            mEdit = (CheckBox) view.findViewById(R.id.lesson_detail_edit_btn);
            mAddLearning = (CheckBox) view.findViewById(R.id.lesson_detail_add_learning_btn);

            mEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    getLessonDetailDelegate().editLesson();
                }
            });
            mAddLearning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The entity is read at click time, so if the delegate has none yet the click
                    // does nothing.
                    LessonDetail entity = getLessonDetailDelegate().provideLesson();/*从LessonDetailDelegate获取实体*/
                    if (null != entity) {
                        final boolean hasPlan = entity.isHas_plan();
                        // hasPlan is captured before the request. Example: hasPlan false with
                        // success true sets the label to cancel_learning. hasPlan true with
                        // success true shows the cancel toast and sets add_learning. Any outcome
                        // with success false also sets add_learning.
                        getLessonDetailDelegate().setAddLearningPlan(!hasPlan, new SimpleServiceCallback<Boolean>() {
                            @Override
                            public void call(final Boolean aBoolean) {/*aBoolean为true请求成功*/
                                if (aBoolean && hasPlan) {
                                    ToastUtils.showToast(getActivity(), getString(R.string.cancel_success));
                                }/*mAddLearning开关按钮上的字样*/
                                mAddLearning.setText((!hasPlan && aBoolean) ? getString(R.string.cancel_learning) :
                                        getString(R.string.add_learning));
                            }
                        });
                    }
                }
            });
            initToolbar(view.findViewById(R.id.toolbar));
            return view;
        }

        private void initToolbar(final View view) {
            // setDecorView gets the toolbar view first; the TitleBarUtils calls that follow take
            // this fragment, not the view.
            setDecorView(view);
            TitleBarUtils.setBackButton(null, this, new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    getActivity().finish();
                }
            });/*标题栏设置返回按钮*/
            TitleBarUtils.setTitle(this, getString(R.string.lesson_detail));/*设置标题*/
        }

        @Override
        protected void onEntityDataChanged(final LessonDetail entity) {
            // Edit is shown only when the entity allows editing, so a refresh can hide a button
            // that an earlier refresh showed.
            if(entity.getCan_edit()){
                mEdit.setVisibility(View.VISIBLE);
            }else {
                mEdit.setVisibility(View.GONE);
            }
            mAddLearning.setText(entity.isHas_plan() ? getString(R.string.cancel_learning) : getString(R.string.add_learning));/*用isHas_plan推断开关按钮上的字样*/
            mLessonName.setText(entity.getName());/*介绍数据，mLessonName课程名称*/
            mTeacher.setText(entity.getTeacher());/*mTeacher讲师姓名*/
            // notes_count takes the read count first, then the share count.
            mShareCount.setText(getString(R.string.notes_count, entity.getRead_num(), entity.getShare_num()));/*分享与阅读人数*/
            ImageLoader2.display(getClass().getName(),entity.getPic(), mLessonPic, true, R.drawable.no_lesson);/*加载课程图片，no_lesson为占位图*/
        }
    }
}
