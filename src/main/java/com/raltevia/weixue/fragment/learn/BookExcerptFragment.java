/*
 * Shows a book's excerpt pages as a thumbnail grid with an empty-state text. The add button and
 * item taps are forwarded to the BookDetailDelegate presenter. Whenever the base class delivers
 * new Book data, the book's file attachments are turned into grid items, each with its thumbnail
 * and a page label, and these replace the adapter contents.
 */
package com.raltevia.weixue.fragment.learn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.BookExcerptAdapter;
import com.raltevia.weixue.adapter.BookExcerptAdapter.ExcerptGridItem;
import com.raltevia.weixue.entity.Attachment;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.presenter.BookDetailDelegate;
import com.raltevia.weixue.fragment.BaseEntityFragment;

import java.util.ArrayList;
import java.util.Collection;

public class BookExcerptFragment extends BaseEntityFragment<Book> {
    private GridView mGridView;
    private BookExcerptAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.book_detail_excerpt_fragment, container, false);
        mGridView = (GridView) v.findViewById(R.id.book_detail_ppt_grid);
        mAdapter = new BookExcerptAdapter();
        mGridView.setAdapter(mAdapter);

        v.findViewById(R.id.camera_lesson_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter(BookDetailDelegate.class).addBookExcerpt();
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The raw grid position is passed on. The grid has no header, so the position
                // equals the attachment's index in the order the items were built.
                getPresenter(BookDetailDelegate.class).clickBookExcerpt(position);
            }
        });

        // Inflated without attaching and then added to the grid's parent below. setEmptyView only
        // toggles visibility, so the empty view must already be in the hierarchy to appear.
        View emptyView = inflater.inflate(R.layout.near_lesson_empty, container, false);
        ((TextView) emptyView.findViewById(R.id.near_lesson_tv)).setText("暂无书摘");

        ViewGroup gridViewParent = (ViewGroup) mGridView.getParent();
        gridViewParent.addView(emptyView);

        mGridView.setEmptyView(emptyView);

        return v;
    }


    @Override
    protected void onEntityDataChanged(Book book) {
        // Attachments become grid items in the collection's iteration order.
        mAdapter.replaceAll(BookExcerpt.getBookExcerpts(book.getFile()));
    }

    private static class BookExcerpt implements ExcerptGridItem {
        private final String thumb;
        private final String name;

        public static Collection<ExcerptGridItem> getBookExcerpts(Collection<Attachment> datas) {
            // A null collection returns null, not an empty list.
            if (datas == null) return null;
            ArrayList<ExcerptGridItem> items = new ArrayList<>();
            for (Attachment data : datas) {
                items.add(new BookExcerpt(data));
            }
            return items;
        }

        public BookExcerpt(Attachment data) {
            this.thumb = data.getThumbnail();
            // The label is the page number with a P prefix, so page 12 gives "P12".
            this.name = "P" + data.getPage_num();
        }

        @Override
        public String getThumb() {
            return thumb;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
