/*
 * Renders the header of a book detail screen: cover, name, author and the learning-plan controls.
 * Edit, complete and learn taps go to the BookDetailDelegate presenter. The complete and learn
 * taps share one callback: on a non-null reply, it reads the current Book back from the presenter
 * and redraws the controls. The same redraw runs whenever the base class delivers new Book data,
 * so the buttons and progress row follow the book's has_plan flag and progress value.
 */
package com.raltevia.weixue.fragment.learn;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.Book;
import com.raltevia.weixue.entity.presenter.BookDetailDelegate;
import com.raltevia.weixue.fragment.BaseEntityFragment;
import com.raltevia.weixue.service.SimpleServiceCallback;
import com.raltevia.weixue.service.SplitSimpleServiceCallback;

public class BookHeaderFragment extends BaseEntityFragment<Book> {
    private ImageView mBookPic;
    private TextView mBookName;
    private TextView mBookAuthor;
    private TextView mEdit;
    private TextView mLearn;
    private TextView mComplete;
    private ProgressBar mProgressBar;
    private TextView mProgressText;
    private View mProgressContainer;

    /**
     * Shared by completeLearning and toggleLearn. A null result leaves the header untouched;
     * otherwise the new state comes from presenter.produce(), not from the Boolean reply.
     */
    private final SimpleServiceCallback<Boolean> mToggleLearnCallback = new SplitSimpleServiceCallback<Boolean>() {
        @Override
        public void callOnUiThread(Boolean result) {
            if (result != null) {
                Book book = getPresenter().produce();
                toggleLearn(book);
            }
        }
    };

    private BookDetailDelegate getPresenter() {
        return getPresenter(BookDetailDelegate.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.book_detail_header_fragment, container, false);
        mBookPic = (ImageView) view.findViewById(R.id.book_img);
        mBookName = (TextView) view.findViewById(R.id.book_name);
        mBookAuthor = (TextView) view.findViewById(R.id.book_author);
        mEdit = (TextView) view.findViewById(R.id.book_edit_label);
        mLearn = (TextView) view.findViewById(R.id.book_learn_label);
        mComplete = (TextView) view.findViewById(R.id.book_complete_label);
        mProgressBar = (ProgressBar) view.findViewById(R.id.book_progress);
        mProgressText = (TextView) view.findViewById(R.id.book_progress_text);
        mProgressContainer = view.findViewById(R.id.book_progress_container);

        mEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().editBook();
            }
        });

        mComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().completeLearning(mToggleLearnCallback);

            }
        });

        mLearn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().toggleLearn(mToggleLearnCallback);
            }
        });

        return view;
    }

    /**
     * Switches between two states of the controls. With a plan, it shows the complete button, an
     * orange cancel label and the progress row. Without one, it hides the progress row and
     * complete button and restores the green add label.
     */
    private void toggleLearn(Book book) {
        if (book.isHas_plan()) {
            mComplete.setText(R.string.complete_reading);
            mLearn.setText(R.string.cancel_learning);
            mComplete.setVisibility(View.VISIBLE);
            mLearn.setBackgroundResource(R.drawable.label_orange_background);
            mProgressContainer.setVisibility(View.VISIBLE);
            // One integer drives both the text and the bar, so 40 gives "40%" and setProgress(40).
            int progress = book.getProgress();
            mProgressText.setText(progress + "%");
            mProgressBar.setProgress(progress);
        } else {
            mProgressContainer.setVisibility(View.GONE);
            mLearn.setBackgroundResource(R.drawable.label_green_background);
            mComplete.setVisibility(View.GONE);
            mLearn.setText(R.string.add_book_learning);
        }
    }

    @Override
    protected void onEntityDataChanged(Book book) {
        // The class name is passed as the first argument along with the cover URL, and no_book is
        // the fallback drawable.
        ImageLoader2.displayImage(getClass().getName(), book.getPic(), mBookPic, true, R.drawable.no_book);
        mBookAuthor.setText(book.getAuthor());
        mBookName.setText(book.getName());
        // The controls are redrawn from the delivered book, not from any earlier callback reply.
        toggleLearn(book);
    }
}
