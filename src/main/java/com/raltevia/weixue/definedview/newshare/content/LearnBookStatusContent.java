/*
 * Shows a learning-status card for a book: author, title and read percentage, all taken from the
 * share. createContentView must run before onContentChanged, because it inflates the layout and
 * caches the three text views that onContentChanged fills. Tapping the title opens the book
 * through the book presenter.
 */
package com.raltevia.weixue.definedview.newshare.content;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.newshare.delegate.BookSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.CommonSharePresenter;
import com.raltevia.weixue.entity.Share;

public class LearnBookStatusContent extends BaseShareContent {
    private TextView mBookAuthor;
    private TextView mBookName;
    private TextView mReadPercent;

    public LearnBookStatusContent(CommonSharePresenter commonSharePresenter, BookSharePresenter bookSharePresenter) {
        super(commonSharePresenter, bookSharePresenter);
    }

    @Override
    public void onContentChanged(@NonNull View view, @NonNull final Share share) {
        mBookAuthor.setText(share.getRefer_author());
        mBookName.setText(share.getRefer_name());
        // page_num is shown as a percentage, so a value of 35 gives 已读：35%.
        mReadPercent.setText("已读：" + share.getPage_num() + "%");
        // The listener is replaced on every bind so that a click opens the share currently shown,
        // not one from an earlier bind.
        mBookName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter(BookSharePresenter.class).showBook(share);
            }
        });
    }

    @Override
    public View createContentView(@NonNull ViewGroup parent, @NonNull Share share) {
        // The three views are cached here and reused by every later onContentChanged on this
        // instance.
        View view = createView(R.layout.new_share_learn_book_status, parent);
        mBookAuthor = (TextView) view.findViewById(R.id.book_author);
        mBookName = (TextView) view.findViewById(R.id.book_name);
        mReadPercent = (TextView) view.findViewById(R.id.read_percent);
        return view;
    }
}
