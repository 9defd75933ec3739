/*
 * Shows a lesson's detail page before purchase: a photo pager on top and a tabbed pager with an
 * introduction tab and a discussion tab. onAttach reads the lesson id argument, onCreateView binds
 * both pagers, and onViewCreated requests the introduction module of the lesson detail. Only when
 * that callback returns a lesson are the title bar with its share action, the tab adapter and the
 * photo adapter set up. The loaded lesson is kept in mLesson so that activity results can be
 * handed to LessonConstants together with it.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.TabFragmentPagerAdapter;
import com.raltevia.weixue.definedview.TabViewPagerLayout;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.ToastUtils;

import java.util.Arrays;

public class BeforePayingLessonFragment extends BaseFragment {
    private ViewPager mLessonPhotosPager;
    private TabViewPagerLayout mContentPagerLayout;

    /**
     * Builds the fragment through LessonConstants with the given lesson id; onAttach reads it back
     * under the key "lesson_id".
     */
    public static Fragment create(String lessonId) {
        return LessonConstants.createFragment(lessonId, BeforePayingLessonFragment.class);
    }

    private String mLessonId;
    /**
     * Null until the detail request returns, and stays null if loading fails; onActivityResult
     * passes it on either way.
     */
    private LessonDetail mLesson;
    private LearnService mService;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Requires arguments carrying "lesson_id", as create provides.
        mLessonId = getArguments().getString("lesson_id");
        mService = new LearnService(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.before_paying_lesson_fragment, container, false);
        mLessonPhotosPager = (ViewPager) view.findViewById(R.id.lesson_photos_pager);
        mContentPagerLayout = (TabViewPagerLayout) view.findViewById(R.id.content_pager_layout);
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to LessonConstants along with the host activity and the lesson
        // loaded so far.
        LessonConstants.onActivityResult(requestCode, resultCode, data, getActivity(), mLesson);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mService.getLessonDetailModule(mLessonId, LearnService.LESSON_DETAIL_MODULE.INTRODUCTION,
                new SplitSimpleServiceCallback<LessonDetail>() {
                    @Override
                    public void callOnUiThread(final LessonDetail lesson) {
                        mLesson = lesson;
                        // On failure a toast is shown and both pagers are left without adapters.
                        if (mLesson == null) {
                            ToastUtils.show(getActivity(), "课程加载失败");
                            return;
                        }

                        // The introduction tab is built from the lesson already loaded, while the
                        // discussion tab receives only the id.
                        final LessonIntroductionFragment introductionFragment = (LessonIntroductionFragment) LessonIntroductionFragment.create(lesson);
                        LessonConstants.setupLessonTitleBar(BeforePayingLessonFragment.this, "课程详情",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        LessonConstants.shareLesson(BeforePayingLessonFragment.this, lesson);
                                    }
                                });

                        // Tab titles match the fragments by position: the first title labels the
                        // introduction, the second the discussion. The child fragment manager
                        // makes the tab fragments children of this fragment.
                        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager(),
                                Arrays.<Fragment>asList(introductionFragment, LessonDiscussionFragment.create(mLessonId)),
                                Arrays.<CharSequence>asList("简介", "课堂讨论"));
                        mContentPagerLayout.setPagerAdapter(adapter);
                        mLessonPhotosPager.setAdapter(LessonConstants.getLessonPhotoPagerAdapter(lesson));
                    }
                });
    }
}
