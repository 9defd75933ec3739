/*
 * Shows a paged list of one user's lessons, fetched from PersonalService.getPersonalLesson as the
 * EndlessListView asks for more pages. Every response goes through the single shared mCallback. It
 * appends the raw lessons to mLessonList and their converted card items to the adapter, which
 * keeps the two lists aligned by position. A click takes the id from the adapter and the refer
 * type from mLessonList.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.definedview.EndlessListView;
import com.raltevia.weixue.entity.Lesson;
import com.raltevia.weixue.entity.personal.PersonalHomeEntity;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.personal.PersonalService;
import com.raltevia.weixue.utils.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class StudyLessonListFragment extends BaseFragment {
    private BookReaderAdapter mLessonAdapter;
    private PersonalService mService;
    private final List<Lesson> mLessonList = new ArrayList<>();

    /**
     * The fragment reads "user_id" from its arguments in onAttach, so it is built through this
     * factory or given createArguments(userId) before it is attached.
     */
    public static StudyLessonListFragment create(String userId) {
        final StudyLessonListFragment fragment = new StudyLessonListFragment();
        fragment.setArguments(createArguments(userId));
        return fragment;
    }

    public static Bundle createArguments(String userId) {
        final Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        return bundle;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mLessonAdapter = new BookReaderAdapter(R.layout.study_finish_lesson_item, 0);
        mService = new PersonalService(activity);
        // getArguments() must be non-null by now. A missing "user_id" key yields a null id, which
        // is passed to the service as it is.
        mUserId = getArguments().getString("user_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.simple_list_view_layout, container, false);
    }

    private EndlessListView mListView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = (EndlessListView) view.findViewById(R.id.list_view);
        mListView.setAdapter(mLessonAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both lookups use the same position, relying on mLessonList and the adapter data
                // growing together in mCallback.
                StudyNavigation.gotoLessonDetail(getActivity(),
                        mLessonAdapter.getItem(position).getId(),
                        mLessonList.get(position).getRefer_type());
            }
        });
        mListView.setLoadMoreCallback(1, new EndlessListView.LoadMoreCallback() {
            @Override
            public void loadMore(int page) {
                getStudyLessonList(page);
            }
        });
        // Both lists are cleared before page 1 is fetched, so a recreated view starts from the
        // first page instead of appending a second copy after the old rows.
        mLessonList.clear();
        mLessonAdapter.clear();
        getStudyLessonList(1);
    }


    private String mUserId;

    private void getStudyLessonList(int page) {
        mService.getPersonalLesson(mUserId, page, mCallback);
    }

    /**
     * Pages are appended in the order their responses arrive. The numeric lesson id becomes a
     * string through "" + id. A null entity ends the load-more with false and leaves both lists
     * unchanged.
     */
    private final SimpleServiceCallback<PersonalHomeEntity> mCallback
            = new SplitSimpleServiceCallback<PersonalHomeEntity>() {
        @Override
        public void callOnUiThread(PersonalHomeEntity entity) {
            if (entity != null) {
                final List<Lesson> lesson = entity.getLesson();
                if (!lesson.isEmpty()) {
                    mLessonList.addAll(lesson);
                }
                // The adapter's backing list is changed directly, so the notifyDataSetChanged call
                // below is what makes the list redraw.
                mLessonAdapter.getData().addAll(ListUtils.convertAll(lesson,
                        new ListUtils.Converter2<Lesson, BookReaderAdapter.PhotoItem>() {
                            @Override
                            public BookReaderAdapter.PhotoItem convert(@NonNull final Lesson item) {
                                return new BookReaderAdapter.CardItemImpl("" + item.getLesson_id(),
                                        item.getName(), item.getBig_pic(), item.getLesson_date());
                            }
                        }));
                mLessonAdapter.notifyDataSetChanged();
                mListView.completeLoadMore(true);
            } else {
                mListView.completeLoadMore(false);
            }
        }
    };
}
