/*
 * Lists the books related to the current one, with an empty-state text, and passes taps to the
 * BookDetailDelegate presenter by position. Each new Book delivered by the base class replaces the
 * list with that book's getBook() collection.
 */
package com.raltevia.weixue.fragment.learn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.book.RelatedBookAdapter;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.presenter.BookDetailDelegate;
import com.raltevia.weixue.fragment.BaseEntityFragment;

public class RelatedBookListFragment extends BaseEntityFragment<Book> {
    private RelatedBookAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.book_detail_related_fragment, container, false);
        ListView listView = (ListView) view.findViewById(R.id.book_detail_related_list_view);
        mAdapter = new RelatedBookAdapter();
        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header, so the position is the index into the collection last
                // given to replaceAll.
                getPresenter(BookDetailDelegate.class).clickRelatedBook(position);
            }
        });

        // Added to the list's parent below, because setEmptyView only switches visibility between
        // views that are already in the layout.
        View emptyView = inflater.inflate(R.layout.near_lesson_empty, container, false);
        ((TextView) emptyView.findViewById(R.id.near_lesson_tv)).setText("暂无相关书籍");

        ViewGroup listViewParent = (ViewGroup) listView.getParent();
        listViewParent.addView(emptyView);

        listView.setEmptyView(emptyView);
        return view;
    }

    @Override
    protected void onEntityDataChanged(Book book) {
        mAdapter.replaceAll(book.getBook());
    }
}
