/*
 * Shows a lesson's PPT content by handing the lesson id to a LearnLessonDetailPPT view, which
 * loads and displays the content itself. onAttach reads the id from the arguments, and
 * onViewCreated finds the view, gives it a named bitmap cache, locks pull-to-refresh and starts
 * loading.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.definedview.learn.LearnLessonDetailPPT;

public class LessonPPTFragment extends BaseFragment {
    private String mLessonId;

    LearnLessonDetailPPT mPPTLayout;

    /**
     * The cast relies on createFragment returning an instance of the class it is passed.
     */
    static LessonPPTFragment create(String lessonId) {
        return (LessonPPTFragment) LessonConstants.createFragment(lessonId, LessonPPTFragment.class);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Expects an arguments bundle holding the id under "lesson_id".
        mLessonId = getArguments().getString("lesson_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lesson_ppt_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPPTLayout = (LearnLessonDetailPPT) view.findViewById(R.id.lesson_detail_ppt_layout);
        mPPTLayout.setBitmapCache(ImageLoader2.getBitmapCache("LessonDetailPPTFragment"));
        mPPTLayout.lockPullRefresh();
        // parseInt expects a decimal integer id; anything else throws NumberFormatException.
        mPPTLayout.setLessonId(Integer.parseInt(mLessonId));
        // Loading is started last, after the cache, the refresh lock and the id have been set on
        // the view.
        mPPTLayout.load();
    }
}
