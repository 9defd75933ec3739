/*
 * Shows a learning-status card for a lesson. Author and name are always set, while time and
 * address are shown with a label only when the share has them. createContentView inflates the
 * layout and caches the four text views, and onContentChanged fills them for each share. Tapping
 * the lesson name opens the lesson through the lesson presenter.
 */
package com.raltevia.weixue.definedview.newshare.content;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.definedview.newshare.delegate.CommonSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.LessonSharePresenter;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.utils.ViewUtils;

public class LearnLessonStatusContent extends BaseShareContent {
    private TextView mLessonAuthor;
    private TextView mLessonName;
    private TextView mLessonTime;
    private TextView mLessonAddress;

    public LearnLessonStatusContent(CommonSharePresenter commonSharePresenter, LessonSharePresenter lessonSharePresenter) {
        super(commonSharePresenter, lessonSharePresenter);
    }

    @Override
    public void onContentChanged(@NonNull View view, @NonNull final Share share) {
        mLessonAuthor.setText(share.getRefer_author());
        mLessonName.setText(share.getRefer_name());
        // When setTextOrHide returns true, the raw value it set is replaced with a labelled one.
        // For example, a date value d becomes 时间：d.
        if (ViewUtils.setTextOrHide(mLessonTime, share.getRefer_date())) {
            mLessonTime.setText(String.format("时间：%s", share.getRefer_date()));
        }
        // Same pattern for the address, with the 地点： label.
        if (ViewUtils.setTextOrHide(mLessonAddress, share.getRefer_address())) {
            mLessonAddress.setText(String.format("地点：%s", share.getRefer_address()));
        }

        // The listener is set on every bind so that it captures the share currently shown.
        mLessonName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The lesson presenter is looked up by type when the click happens.
                getPresenter(LessonSharePresenter.class).showLesson(share);
            }
        });
    }

    @Override
    public View createContentView(@NonNull ViewGroup parent, @NonNull Share share) {
        View view = createView(R.layout.new_share_learn_lesson_status, parent);
        mLessonAuthor = (TextView) view.findViewById(R.id.lesson_author);
        mLessonName = (TextView) view.findViewById(R.id.lesson_name);
        mLessonTime = (TextView) view.findViewById(R.id.lesson_time);
        mLessonAddress = (TextView) view.findViewById(R.id.lesson_address);
        return view;
    }
}
