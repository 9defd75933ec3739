/*
 * Lists books and can append one trailing item that opens the book chooser. With mNeedAddBook set,
 * getCount adds one to the data count and getItemViewType marks that last position as type 1. The
 * view type decides between the book layout and the add layout when holders are created and bound.
 * Tapping a book opens the book screen with its id; tapping the extra item starts the book chooser
 * activity.
 */
package com.raltevia.weixue.fragment.study;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.activities.ChooseBookActivity;
import com.raltevia.weixue.activities.SimpleFragmentActivity;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.study.StudyHome;

public class BookAdapter extends BaseListAdapter<StudyHome.Book, BookAdapter.BookHolder> {
    private static final String planTimeFormat = "起:%s\n止:%s";
    /**
     * When true the list ends with an extra add item that has no data behind it; the no-argument
     * constructor turns it on.
     */
    private final boolean mNeedAddBook;

    public BookAdapter() {
        this(true);
    }

    public BookAdapter(boolean needAddBook) {
        mNeedAddBook = needAddBook;
    }

    @Override
    public int getCount() {
        // e.g. three books with the add item give a count of 4: positions 0 to 2 are books and 3
        // is the add item.
        int count = super.getCount();
        if (mNeedAddBook) {
            count ++;
        }
        return count;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types only when the add item exists, so book rows and the add row are recycled
        // separately.
        return mNeedAddBook ? 2 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mNeedAddBook && position == (getCount() - 1)) {
            return 1;
        }
        return 0;

    }

    @Override
    protected BookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        boolean isRealBookItem = getItemViewType(viewType) == 0;
        View view = inflateView(isRealBookItem ? R.layout.study_book_item : R.layout.learn_book_plan_add, parent);
        return new BookHolder(view, isRealBookItem);
    }

    @Override
    protected void onBindViewHolder(BookHolder holder, int position) {
        // Type 0 positions are all below the data count, so getItem is only reached for real
        // books.
        if (getItemViewType(position) == 0) {
            final StudyHome.Book book = getItem(position);
            holder.bookName.setText(book.getName());
            // Shows the progress number followed by a percent sign.
            holder.bookProgress.setText("进度：" + book.getProgress() + "%");
            ImageLoader2.display(book.getPic(), holder.bookPhoto, R.drawable.no_book);
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A book without an id does nothing when tapped.
                    if (book.getBook_id() != null) {
                        SimpleFragmentActivity.gotoFragmentActivity(v.getContext(), BookFragment.class,
                                BookConstants.createBookIdArguments(book.getBook_id()));
                    }
                }
            });
        } else {
            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gotoAddPlan(v.getContext());
                }
            });
        }
    }

    private void gotoAddPlan(Context context) {
        context.startActivity(new Intent(context, ChooseBookActivity.class) );
    }

    static class BookHolder extends BaseListAdapter.BaseViewHolder {
        private final ImageView bookPhoto;
        private final TextView bookName;
        private final TextView bookProgress;

        /**
         * The add layout has none of these views, so for it the fields stay null; onBindViewHolder
         * never reads them for type 1.
         */
        public BookHolder(View view, boolean isBook) {
            super(view);
            if (isBook) {
                bookPhoto = (ImageView) view.findViewById(R.id.book_photo);
                bookName = (TextView) view.findViewById(R.id.book_name);
                bookProgress = (TextView) view.findViewById(R.id.book_progress);
            } else {
                bookPhoto = null;
                bookName = null;
                bookProgress = null;
            }
        }
    }
}
