/*
 * Shows a user's books in an endlessly scrolling grid, loaded one page per PersonalService
 * request. The user id comes from the fragment arguments. onCreateView clears the adapter and
 * loads page 1, and the grid's load-more callback requests each later page. Every response
 * converts the entity Book list into StudyHome.Book items and appends them. Tapping an item opens
 * that book's detail screen by its id.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.EndlessGridView;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.personal.PersonalHomeEntity;
import com.raltevia.weixue.entity.study.StudyHome;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.personal.PersonalService;
import com.raltevia.weixue.utils.ListUtils;

public class StudyBookListFragment extends BaseFragment {

    private BookAdapter mAdapter;
    private EndlessGridView gridView;
    private PersonalService mService;
    private String mUserId;

    /**
     * Builds the arguments bundle. onAttach reads the id back under the same "user_id" key.
     */
    public static Bundle createArguments(String userId) {
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        return args;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mAdapter = new BookAdapter(false);
        mService = new PersonalService(activity);
        // getArguments() must be non-null here, so the fragment has to be given createArguments
        // before it attaches.
        mUserId = getArguments().getString("user_id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_endless_grid_view, container, false);
        gridView = (EndlessGridView) view.findViewById(R.id.grid_view);
        gridView.setAdapter(mAdapter);
        // The grid starts counting at page 1 and passes each next page number. Every requested
        // page is loaded; no upper bound is checked here.
        gridView.setLoadMoreCallback(1, new EndlessGridView.LoadMoreCallback() {
            @Override
            public void loadMore(int page) {
                loadBook(page);
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The callback converts every entity Book into a StudyHome.Book before adding it.
                StudyNavigation.gotoBookDetail(getActivity(), mAdapter.getItem(position).getBook_id());

            }
        });
        // The adapter lives as long as the fragment, so clearing it before loading page 1 keeps a
        // recreated view from showing the earlier items twice.
        mAdapter.clear();
        loadBook(1);
        return view;
    }

    private void loadBook(int page) {
        Log.i("BOOKLIST", mUserId + "书籍列表" + page);
        mService.getPersonalBook(mUserId, page, mCallback);
    }

    /**
     * One callback serves every page. Results are only appended, and are cleared only when the view
     * is recreated, so each page adds to the ones before it. A null response reports a failed load
     * to the grid and keeps the
     * existing items.
     */
    private SimpleServiceCallback<PersonalHomeEntity> mCallback = new SplitSimpleServiceCallback<PersonalHomeEntity>() {
        @Override
        public void callOnUiThread(PersonalHomeEntity data) {
            if (data != null) {
                gridView.completeLoadMore(true);
                // Each entity Book is copied field by field. book_id and progress are turned into
                // text by appending an empty string.
                mAdapter.getData().addAll(ListUtils.convertList(data.getBook(), new ListUtils.Converter2<Book, StudyHome.Book>() {
                    @Override
                    public StudyHome.Book convert(@NonNull Book origin) {
                        StudyHome.Book book = new StudyHome.Book();
                        book.setName(origin.getName());
                        book.setBook_id(origin.getBook_id() + "");
                        book.setPic(origin.getPic());
                        book.setBig_pic(origin.getBig_pic());
                        book.setProgress(origin.getProgress() + "");
                        book.setAuthor(origin.getAuthor());
                        return book;
                    }
                }));
                // Items are added straight to the adapter's list, so the grid redraws only after
                // this notify call.
                mAdapter.notifyDataSetChanged();
            } else {
                gridView.completeLoadMore(false);
            }
        }
    };
}
