/*
 * Builds the displayed text of a share, putting a clickable book or lesson title in front of the
 * share's own content when the share has a refer type. A refer type of "B" makes a link that opens
 * the book through the book presenter. Any other non-empty type makes a lesson link that goes to
 * the lesson presenter. An empty type returns the content unchanged.
 */
package com.raltevia.weixue.definedview.newshare.content;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.newshare.delegate.BookSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.LessonSharePresenter;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.utils.SpanUtils;

class ShareContentUtil {

    static CharSequence getContentWithRefer(TextView parent, final Share share, final BookSharePresenter bookSharePresenter, final LessonSharePresenter lessonSharePresenter) {
        String type = share.getRefer_type();
        // This is the value returned when the refer type is null or empty.
        CharSequence sequence = share.getContentWorked(parent.getContext(), parent);
        if(!TextUtils.isEmpty(type)) {
            if(TextUtils.equals(type, "B")) {
                String text = parent.getResources().getString(R.string.book_span, share.getRefer_name());
                // With no content the result is just the link text; otherwise it is the link, a
                // newline, then the content. The span runs from 0 to text.length(), so only the
                // title prefix is clickable and the content below it stays plain.
                sequence = SpanUtils.clickableSpan(TextUtils.isEmpty(sequence) ? text : TextUtils.concat(text, "\n", share.getContentWorked(parent.getContext(), parent)),
                        parent.getResources().getColor(R.color.title_bg_color), 0, text.length(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                bookSharePresenter.showBook(share);
                            }
                        });
            } else {
                // Any non-empty refer type other than "B" lands here and is treated as a lesson.
                String text = parent.getResources().getString(R.string.lesson_span, share.getRefer_name());
                sequence = SpanUtils.clickableSpan(TextUtils.isEmpty(sequence) ? text : TextUtils.concat(text, "\n", share.getContentWorked(parent.getContext(), parent)),
                        parent.getResources().getColor(R.color.title_bg_color), 0, text.length(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                lessonSharePresenter.showLesson(share);
                            }
                        });
            }
        }
        return sequence;
    }

}
