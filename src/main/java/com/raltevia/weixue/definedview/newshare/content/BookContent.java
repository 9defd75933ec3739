/*
 * Text share content whose body starts with a clickable book title line built from a string
 * resource. When the share also has text, that text follows on a new line. Tapping the title asks
 * the book presenter to open the book. The book presenter is registered after the common and photo
 * presenters.
 */
package com.raltevia.weixue.definedview.newshare.content;

import android.content.res.Resources;
import androidx.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.newshare.delegate.BookSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.CommonSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.PhotoSharePresenter;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.utils.SpanUtils;

public class BookContent extends TextShareContent {
    public BookContent(CommonSharePresenter commonSharePresenter, PhotoSharePresenter photoSharePresenter, BookSharePresenter bookSharePresenter) {
        super(commonSharePresenter, photoSharePresenter);
        addPresenter(bookSharePresenter);
    }

    @Override
    protected CharSequence getContent(@NonNull View itemView, @NonNull final Share share) {
        Resources resources = itemView.getResources();
        // The title line is kept as a plain String so its length can bound the clickable range.
        String bookSpan = resources.getString(R.string.book_span, share.getRefer_name());
        // The clickable range is 0 to bookSpan.length(), so only the title line reacts to taps.
        // For example, a 6-character title line gives a span of 0..6, and the text appended after
        // "\n" stays plain.
        return SpanUtils.makeClickableSpan(TextUtils.isEmpty(share.getContentWorked(itemView.getContext(), mShareContent)) ?
                        bookSpan : TextUtils.concat(bookSpan, "\n", share.getContentWorked(itemView.getContext(), mShareContent)),
                resources.getColor(R.color.title_bg_color),
                0, bookSpan.length(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The book presenter is looked up by type at click time, and the share
                        // captured at bind time is passed on.
                        getPresenter(BookSharePresenter.class).showBook(share);
                    }
                });
    }
}
