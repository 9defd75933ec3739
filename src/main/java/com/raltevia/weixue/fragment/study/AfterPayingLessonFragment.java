/*
 * Shows the detail page of a purchased lesson, with collect, finish and share-to-create actions, a
 * media header and a discussion list. The lesson id and finish flag come from the arguments read
 * in onAttach. onViewCreated adds the discussion child fragment and requests the lesson detail,
 * and mLoadCallback stores the result and calls setupLesson. setupLesson wires the buttons and
 * then chooses a video or an offline header by inflating the two ViewStubs. Side panels such as
 * the introduction and PPT are pushed on top of this fragment through
 * ShowContentFragmentClickListener, which also hides the video controller.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.ShareCreateLessonActivity;
import com.raltevia.weixue.activities.login.LoginActivity;
import com.raltevia.weixue.activities.schm.SchoolMateRingDetailActivity;
import com.raltevia.weixue.definedview.CountableRadioButton;
import com.raltevia.weixue.definedview.WxDefineDialog;
import com.raltevia.weixue.definedview.widget.GenseeVideoView;
import com.raltevia.weixue.definedview.widget.VideoController;
import com.raltevia.weixue.entity.Club;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.fragment.base.ContentWithTitleFragment;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.FullScreenUtils;
import com.raltevia.weixue.utils.ToastUtils;

public class AfterPayingLessonFragment extends BaseFragment {
    /**
     * Package-visible so other classes in this package can use the same key for the finish flag
     * stored by create.
     */
    static final String ARGS_FINISH_PLAN = "finishPlan";
    private String mLessonId;
    private boolean mFinishPlan;

    private TextView mCollect;
    private TextView mFinishLearning;
    private TextView mCreateShare;
    private ViewStub mImgStub;
    private ViewStub mHeaderActionStub;

    private LearnService mService;
    private GenseeVideoView mVideoView;
    private WxDefineDialog mFinishLearnDialog;

    /**
     * Stays null until the detail request returns a non-null lesson. Share and activity-result
     * handling may receive null before then.
     */
    private LessonDetail mLesson;

    public static Fragment create(String lessonId, boolean isFinishPlan) {
        // The lesson id is stored under the key that onAttach reads back as "lesson_id".
        Bundle bundle = LessonConstants.createLessonIdBundle(lessonId);
        bundle.putBoolean(ARGS_FINISH_PLAN, isFinishPlan);

        Fragment fragment = new AfterPayingLessonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mService = new LearnService(activity);
        mLessonId = getArguments().getString("lesson_id");
        mFinishPlan = getArguments().getBoolean(ARGS_FINISH_PLAN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.after_paying_lesson_fragment, container, false);

        mHeaderActionStub = (ViewStub) view.findViewById(R.id.header_action_stub);
        mCollect = (TextView) view.findViewById(R.id.collect);
        mFinishLearning = (TextView) view.findViewById(R.id.finish_learning);
        mCreateShare = (TextView) view.findViewById(R.id.create_share);
        mImgStub = (ViewStub) view.findViewById(R.id.img_stub);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The share click reads mLesson when it is tapped, not when it is set up, so it uses
        // whatever detail has loaded by then.
        LessonConstants.setupLessonTitleBar(this, "课程详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LessonConstants.shareLesson(AfterPayingLessonFragment.this, mLesson);
            }
        });

        // After the view is recreated, the child fragment manager has already restored the
        // discussion fragment into the container. This check stops a second copy from being added.
        if (getChildFragmentManager().findFragmentById(R.id.content_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.content_container, LessonDiscussionFragment.create(mLessonId))
                    .commitAllowingStateLoss();
        }
        loadLessonDiscussion();
    }

    /**
     * Builds the confirm dialog on the first call and reuses it on later calls through showDialog.
     * On confirm, the finish request is sent. A true result locks the button into its done state,
     * and the dialog is dismissed whatever the result is.
     */
    private void finishLearn() {
        if (mFinishLearnDialog == null) {
            mFinishLearnDialog =
                    new WxDefineDialog(getActivity(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mService.finishLessonLearning(mLessonId, new SplitSimpleServiceCallback<Boolean>() {
                                @Override
                                public void callOnUiThread(Boolean finish) {
                                    if (finish) {
                                        ToastUtils.show(getContext(), "已完成");
                                        mFinishLearning.setSelected(true);
                                        mFinishLearning.setEnabled(false);
                                        mFinishLearning.setText("已完成");
                                    }
                                    mFinishLearnDialog.dismissDialog();
                                }
                            });
                        }
                    }, "是否要完成学习？", true);
        } else {
            mFinishLearnDialog.showDialog();
        }
    }

    private void loadLessonDiscussion() {
        mService.getLessonDetailModule(mLessonId, LearnService.LESSON_DETAIL_MODULE.INTRODUCTION, mLoadCallback);
    }

    /**
     * Binds the loaded detail to the action buttons and then to the header stubs. It runs once per
     * successful load from mLoadCallback.
     */
    private void setupLesson(final LessonDetail lesson) {
        boolean collectThis = lesson.getHas_fav();
        mCollect.setText(collectThis ? "已收藏" : "收藏");
        mCollect.setSelected(collectThis);
        mCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state is the current collect state. The request asks for the
                // opposite, and the label and state flip only when the server returns true.
                final boolean isCollect = mCollect.isSelected();
                // mLessonId must be a decimal integer string, or parseInt throws a
                // NumberFormatException.
                mService.collectLesson(Integer.parseInt(mLessonId), !isCollect, new SplitSimpleServiceCallback<Boolean>() {
                    @Override
                    public void callOnUiThread(Boolean result) {
                        if (result) {
                            mCollect.setText(!isCollect ? "已收藏" : "收藏");
                            mCollect.setSelected(!isCollect);
                        }
                    }
                });
            }
        });

        mCreateShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Context context = v.getContext();
                ShareCreateLessonActivity.showLessonActivity(context, Integer.parseInt(mLessonId), lesson.getName());
            }
        });

        // If the plan is already finished, the button is shown as done and never gets a click
        // listener. Otherwise, clicks go through finishLearn.
        if (mFinishPlan) {
            mFinishLearning.setSelected(true);
            mFinishLearning.setEnabled(false);
            mFinishLearning.setText("已完成");
        } else {
            mFinishLearning.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishLearn();
                }
            });
        }

        setupStub(lesson);
    }

    private void setupStub(LessonDetail lesson) {
        // Only VOD and LIVE lessons get the video header. Every other lesson type falls through to
        // the offline photo header.
        switch (lesson.getLessonType()) {
            case VOD:
            case LIVE:
                setupVideoLessonStub(lesson);
                break;
            default:
                setupOfflineLessonStub(lesson);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LessonConstants.onActivityResult(requestCode, resultCode, data, getActivity(), mLesson);
    }

    /**
     * The layout resource must be set before inflate(), because a ViewStub can inflate only once
     * and then leaves the view hierarchy.
     */
    private void setupOfflineLessonStub(final LessonDetail lesson) {
        mImgStub.setLayoutResource(R.layout.lesson_image_view);
        View inflate = mImgStub.inflate();
        ViewPager viewPager = (ViewPager) inflate.findViewById(R.id.image_view);
        viewPager.setAdapter(LessonConstants.getLessonPhotoPagerAdapter(lesson));

        View buyLesson = inflate.findViewById(R.id.buy_lesson);
        // The buy button stays visible only for lessons that can be bought again. Otherwise it is
        // removed from the layout with GONE.
        if (lesson.getCan_sec_buy()) {
            buyLesson.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LessonConstants.buyLessonToCreate(getActivity(), lesson);
                }
            });
        } else {
            buyLesson.setVisibility(View.GONE);
        }

        mHeaderActionStub.setLayoutResource(R.layout.offline_lesson_header_action);
        inflate = mHeaderActionStub.inflate();
        TextView introduction = (TextView) inflate.findViewById(R.id.introduction);
        final CountableRadioButton ppt = (CountableRadioButton) inflate.findViewById(R.id.ppt);
        final CountableRadioButton club = (CountableRadioButton) inflate.findViewById(R.id.club);

        ppt.setCount(lesson.getPpt_num());
        club.setCount(lesson.getClub_num());

        introduction.setOnClickListener(new ShowContentFragmentClickListener() {
            @Override
            Fragment createFragment() {
                return createLessonIntroductionFragment();
            }
        });

        ppt.setOnClickListener(new ShowContentFragmentClickListener() {
            @Override
            Fragment createFragment() {
                // This runs only on the first click, because the listener caches the fragment it
                // creates. The PPT badge count is therefore reset only once.
                ppt.setCount(0);
                return ContentWithTitleFragment.create("课堂PPT", LessonPPTFragment.class,
                        LessonConstants.createLessonIdBundle(mLessonId));
            }
        });

        // The club button gets a listener only when the lesson has a club id, and that id must
        // parse as an integer. Without an id, tapping it does nothing.
        if (!TextUtils.isEmpty(lesson.getClub_id())) {
            final Club clubInfo = new Club();
            clubInfo.setClub_id(Integer.parseInt(lesson.getClub_id()));
            clubInfo.setName(lesson.getName());
            club.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unlike the PPT badge, this badge is cleared on every tap, since the activity
                    // is started afresh each time.
                    club.setCount(0);
                    Intent intent = new Intent(getActivity(), SchoolMateRingDetailActivity.class);
                    intent.putExtra("currentclub", clubInfo);
                    intent.putExtra("tag", LoginActivity.LOGINCLUB);
                    Context context = v.getContext();
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Both stub layouts are chosen before either is inflated. The cast requires the root of
     * lesson_video_view to be a GenseeVideoView.
     */
    private void setupVideoLessonStub(LessonDetail lesson) {
        mImgStub.setLayoutResource(R.layout.lesson_video_view);
        mHeaderActionStub.setLayoutResource(R.layout.lesson_introduction_btn);

        GenseeVideoView view = (GenseeVideoView) mImgStub.inflate();
        LessonDetail.Gensee gensee = lesson.getGensee();
        // Without Gensee data, the video view is left with no source, but the introduction button
        // is still wired.
        if (gensee != null) {
            view.setVideoSource(new GenseeVideoView.VideoSource(gensee.getRoom_source(), gensee.getRoom_password(),
                    true, false, new MyVideoControl(view)));
        }

        View inflate = mHeaderActionStub.inflate();
        inflate.setOnClickListener(new ShowContentFragmentClickListener() {
            @Override
            Fragment createFragment() {
                return createLessonIntroductionFragment();
            }
        });

        // mVideoView is stored so the content-panel listener can hide the player controls. Offline
        // lessons leave it null.
        mVideoView = view;
    }

    /**
     * Uses the full loaded detail when it is available, and falls back to the bare lesson id if
     * mLesson has not loaded yet.
     */
    private Fragment createLessonIntroductionFragment() {
        Bundle arg = mLesson != null
                ? LessonIntroductionFragment.createArguments(false, mLesson)
                : LessonIntroductionFragment.createArguments(false, mLessonId);
        return ContentWithTitleFragment.create("课程简介", LessonIntroductionFragment.class, arg);
    }

    /**
     * Creates its panel fragment on the first click and reuses that instance on later clicks. It
     * is added over this fragment's own container, with slide animations and a back-stack entry,
     * so Back returns to the lesson page.
     */
    private abstract class ShowContentFragmentClickListener implements View.OnClickListener {
        private Fragment fragment;

        abstract Fragment createFragment();

        @Override
        public void onClick(View v) {
            if (fragment == null) {
                fragment = createFragment();
            }
            // getId() is the container id this fragment was placed in, so the panel covers it in
            // the activity's fragment manager. commitAllowingStateLoss avoids an exception when
            // tapped after the state is saved, but the transaction may then be lost.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
                    .addToBackStack(null)
                    .add(getId(), fragment)
                    .commitAllowingStateLoss();
            if (mVideoView != null) {
                mVideoView.hideController();
            }
        }
    }

    /**
     * Handles full-screen switching for the video player. It hides the lesson title bar and
     * stretches the video to the full height, then restores both on exit.
     */
    private class MyVideoControl implements VideoController.ExtraPlayerControl {
        private final View mNavigation;
        private final View mVideoView;
        private boolean mVideoFullScreen;

        public MyVideoControl(View mVideoView) {
            this.mVideoView = mVideoView;
            // getView() must already exist here. This holds because the control is built from
            // setupLesson, which runs after onViewCreated.
            this.mNavigation = getView().findViewById(R.id.lesson_title_bar);
        }

        @Override
        public void enterFullScreen() {
            setFullScreen(true);
        }

        private void setFullScreen(boolean isFull) {
            // Repeated requests for the current state are ignored, so FullScreenUtils is entered
            // or exited at most once per change.
            if (mVideoFullScreen != isFull) {
                ViewGroup.LayoutParams layoutParams = mVideoView.getLayoutParams();
                if (isFull) {
                    FullScreenUtils.enter(getActivity());
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    mNavigation.setVisibility(View.GONE);
                } else {
                    FullScreenUtils.exit(getActivity());
                    // Leaving full screen restores a 200dp height converted to pixels. For
                    // example, a density of 2.0 gives 400 px.
                    layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200,
                            getResources().getDisplayMetrics());
                    mNavigation.setVisibility(View.VISIBLE);
                }
                mVideoView.setLayoutParams(layoutParams);
                mVideoFullScreen = isFull;
            }
        }

        @Override
        public void exitFullScreen() {
            setFullScreen(false);
        }

        @Override
        public boolean isInFullScreen() {
            return mVideoFullScreen;
        }

        @Override
        public boolean canEnterFullScreen() {
            // The player may always switch to full screen. The start and exit hooks below
            // intentionally do nothing.
            return true;
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onExit() {
        }
    }

    /**
     * Declared as a field so each load reuses one callback. A null lesson is ignored, which leaves
     * the buttons unbound and mLesson unchanged.
     */
    private final SplitSimpleServiceCallback<LessonDetail> mLoadCallback = new SplitSimpleServiceCallback<LessonDetail>() {
        @Override
        public void callOnUiThread(LessonDetail lesson) {
            if (lesson != null) {
                // mLesson is set before setupLesson so the click handlers created there can read
                // the loaded detail.
                mLesson = lesson;
                setupLesson(lesson);
            }
        }
    };
}
