/*
 * Shows a lesson's discussion entries as a paging list. onAttach reads the lesson id and builds
 * the adapter, onCreateView binds it to the list with an empty-state message, and onViewCreated
 * requests page 1 and registers a load-more hook for later pages. Every page's response goes
 * through the single shared callback, which appends the shares to the adapter and tells the list
 * whether that page brought anything.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.EndlessListView;
import com.raltevia.weixue.definedview.newshare.NewShareAdapter;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.ViewUtils;

import java.util.List;

/**
 * 课程讨论的tab，显示评论
 */
public class LessonDiscussionFragment extends BaseFragment {
    /**
     * Read once from the "lesson_id" argument and passed unchanged to every page request.
     */
    private String mLessonId;

    private EndlessListView mShareList;
    /**
     * Created in onAttach, before any view exists, so onCreateView can bind it; its data list
     * grows across pages and outlives a recreated view.
     */
    private NewShareAdapter mShareAdapter;
    private LearnService mService;

    public static Fragment create(String lessonId) {
        return LessonConstants.createFragment(lessonId, LessonDiscussionFragment.class);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Expects an arguments bundle holding the id under "lesson_id"; a fragment created without
        // arguments fails here.
        mLessonId = getArguments().getString("lesson_id");
        mService = new LearnService(activity);
        // 讨论列表
        mShareAdapter = new NewShareAdapter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.simple_list_view_layout, container, false);
        mShareList = (EndlessListView) v.findViewById(R.id.list_view);
        mShareList.setAdapter(mShareAdapter);
        ViewUtils.setEmptyView(mShareList, "暂无课堂讨论");
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list reports which page it wants, and loading goes through the same method used for
        // the first page just below.
        mShareList.setLoadMoreCallback(1, new EndlessListView.LoadMoreCallback() {
            @Override
            public void loadMore(int pageIndex) {
                loadLessonDiscussion(pageIndex);
            }
        });
        // The adapter is kept from onAttach, so without clearing, a recreated view would append
        // page 1 again on top of the shares already held.
        mShareAdapter.clear();
        loadLessonDiscussion(1);
    }

    private void loadLessonDiscussion(int pageIndex) {
        // All pages share mLoadCallback, so each response is appended in the order it arrives,
        // whichever page asked for it.
        mService.getLessonDetailShareModule(mLessonId, pageIndex, mLoadCallback);
    }

    private final SplitSimpleServiceCallback<LessonDetail> mLoadCallback = new SplitSimpleServiceCallback<LessonDetail>() {

        @Override
        public void callOnUiThread(LessonDetail lesson) {
            if (lesson != null) {
                // 加载讨论
                List<Share> shares = lesson.getShare();
                // Expects getShare to return a list, not null; an empty page or a null result
                // reports false, while a page with shares reports true and appends them, e.g. 10
                // shares on page 1 then 0 on page 2 gives true, then false.
                if (shares.isEmpty()) {
                    mShareList.completeLoadMore(false);
                } else {
                    mShareList.completeLoadMore(true);
                    mShareAdapter.getData().addAll(shares);
                    mShareAdapter.notifyDataSetChanged();
                }
            } else {
                mShareList.completeLoadMore(false);
            }
        }
    };
}
