/*
 * Shows a paged list of the readers of one book, each row giving the reader's excerpt count and
 * reading progress, and opens that reader's excerpts for the book on tap. The book id comes from
 * the fragment arguments in onAttach. Page 1 is requested once the view exists, and the list
 * view's load-more callback asks for further pages through the same loadFriends path. Each
 * response lands in mBookReaderCallback, which uses mPageIndex to decide whether to replace or
 * extend mItems before handing a copy to the adapter.
 */
package com.raltevia.weixue.fragment.study;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.raltazo.annotation.app.BaseFragment;
import com.raltevia.weixue.R;
import com.raltevia.weixue.activities.SimpleFragmentActivity;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.definedview.EndlessListView;
import com.raltevia.weixue.entity.study.Book;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;
import com.raltevia.weixue.service.learn.LearnService;
import com.raltevia.weixue.utils.ListUtils;
import com.raltevia.weixue.utils.TitleBarUtils;

import java.util.ArrayList;
import java.util.List;

public class BookFriendsFragment extends BaseFragment {

    static final String ARGS_BOOK_ID = "book_id";
    private EndlessListView mListView;

    /**
     * Builds the fragment through BookConstants so the book id sits in the arguments that onAttach
     * reads back with the same helper class.
     */
    public static BookFriendsFragment create(String bookId) {
        return BookConstants.createFragmentWithBookId(bookId, BookFriendsFragment.class);
    }

    private LearnService mService;
    private BookReaderAdapter mAdapter;
    private String mBookId;
    private final List<BookReaderAdapter.PhotoItem> mItems = new ArrayList<>();
    private int mPageIndex;

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Service, adapter and book id are set up on attach, before onViewCreated wires the list
        // and issues the first request, which needs all three.
        mService = new LearnService(context);
        mAdapter = new BookReaderAdapter(0, R.drawable.noface_80);
        mBookId = BookConstants.getBookIdFromArguments(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.simple_list_view_with_title_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TitleBarUtils.setTitle(this, "读书好友");
        TitleBarUtils.setLeftText("返回", this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        mListView = (EndlessListView) view.findViewById(R.id.list_view);
        mListView.setAdapter(mAdapter);

        // Pages after the first are requested here, and both paths go through loadFriends, so
        // mPageIndex always matches the last request sent.
        mListView.setLoadMoreCallback(1, new EndlessListView.LoadMoreCallback() {
            @Override
            public void loadMore(int pageIndex) {
                loadFriends(pageIndex);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                BookReaderAdapter.PhotoItem item = mAdapter.getItem(position);
                // The tapped item's id and title, plus this book's id, become the arguments of
                // BookExcerptsFragment. Appending "" makes the title a String, so a null title
                // arrives as the text "null".
                SimpleFragmentActivity.gotoFragmentActivity(view.getContext(),
                        BookExcerptsFragment.class, BookConstants.createBookAndUserArguments(item.getId(), item.getTitle() + "", mBookId));
            }
        });

        // 加载读者列表
        loadFriends(1);
    }

    private void loadFriends(int pageIndex) {
        // Recorded before the request because the shared callback receives no page number of its
        // own and reads this field when the answer arrives.
        mPageIndex = pageIndex;
        mService.getBookReaders(mBookId, pageIndex, mBookReaderCallback);
    }

    /**
     * A null or empty response leaves the current list untouched; page 1 replaces all adapter
     * items and later pages are appended to them.
     */
    private final SimpleServiceCallback<List<Book.User>> mBookReaderCallback = new SplitSimpleServiceCallback<List<Book.User>>() {
        @Override
        public void callOnUiThread(@Nullable List<Book.User> readers) {
            if (readers != null && !readers.isEmpty()) {
                List<BookReaderAdapter.PhotoItem> list = ListUtils.convert(readers,
                        new ListUtils.Converter2<Book.User, BookReaderAdapter.PhotoItem>() {
                    @Override
                    public BookReaderAdapter.PhotoItem convert(@NonNull Book.User reader) {
                        // Example: a reader with 12 excerpts and progress 35 gets an info line
                        // showing 12 and 35%.
                        String info = "书摘数：" + reader.getTotal_excerpt() + " 读书进度：" + reader.getProgress() + "%";
                        return new BookReaderAdapter.CardItemImpl(reader.getUser_id(), reader.getName() , null, info);
                    }
                });
                // Page 1, or anything lower, drops the rows of earlier loads so a reload does not
                // duplicate readers; later pages keep those rows and append to them.
                if (mPageIndex <= 1) {
                    mItems.clear();
                }
                mItems.addAll(list);
                // The adapter gets a fresh copy, so the next clear or addAll on mItems works on a
                // list the adapter was never given.
                mAdapter.replaceAll(new ArrayList<>(mItems));
            }
        }
    };

}
