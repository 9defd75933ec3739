/*
 * Shows a lesson share as a collapsible text above a link area with the lesson image, a type
 * badge, the name and the teacher. createContentView inflates the layout, caches the views and
 * wires the content text listeners. onContentChanged restores the per-share collapse state and
 * then fills each view. Tapping the link area opens the lesson through the lesson presenter.
 */
package com.raltevia.weixue.definedview.newshare.content;

import androidx.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.image.ImageLoader;
import com.raltevia.weixue.definedview.newshare.delegate.CommonSharePresenter;
import com.raltevia.weixue.definedview.newshare.delegate.LessonSharePresenter;
import com.raltevia.weixue.definedview.widget.CollapsibleTextView;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.Share;
import com.raltevia.weixue.utils.ViewUtils;

/**
 * Share Lesson Type
 */

public class LessonShareContent extends BaseShareContent {
    /**
     * Protected, unlike the other fields, so subclasses can reach the content text.
     */
    protected CollapsibleTextView mShareContent;
    private View mLinkContainer;
    private ImageView mLessonImg;
    private CheckedTextView mLessonType;
    private TextView mLessonName;
    private TextView mLessonTeacher;

    public LessonShareContent(CommonSharePresenter commonSharePresenter, LessonSharePresenter lessonSharePresenter) {
        super(commonSharePresenter, lessonSharePresenter);
    }

    @Override
    public void onContentChanged(@NonNull View view, @NonNull final Share share) {
        // Restored from the per-share cache so that a reused view does not keep the previous
        // share's expanded or collapsed state.
        restoreCollapseState(mShareContent, share);
        mShareContent.setText(share.getContentWorked(view.getContext(), mShareContent));

        // The drawable resource is passed along with the share's service photo to the image
        // loader.
        ImageLoader.displayImage(share.getServ_photo(), mLessonImg, R.drawable.service_share_default_photo);

        // An UNDEFINED type hides the badge. Any other type makes it visible and styles it with
        // the parsed type.
        if (LessonDetail.LESSON_TYPE.parseType(share.getRefer_type()) == LessonDetail.LESSON_TYPE.UNDEFINED) {
            mLessonType.setVisibility(View.GONE);
        } else {
            mLessonType.setVisibility(View.VISIBLE);
            ViewUtils.setLessonType(mLessonType, LessonDetail.LESSON_TYPE.parseType(share.getRefer_type()));
        }
        // The service title is passed as the second choice for the lesson name.
        ViewUtils.setTextWithFallback(mLessonName, share.getRefer_name(), share.getServ_title());
        ViewUtils.setTextOrHide(mLessonTeacher, share.getRefer_author());

        // The listener is reset on each bind so that it captures the share currently shown.
        mLinkContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter(LessonSharePresenter.class).showLesson(share);
            }
        });
    }

    @Override
    public View createContentView(@NonNull ViewGroup parent, @NonNull Share share) {
        View view = createView(R.layout.new_share_lesson_layout, parent);
        mLessonImg = (ImageView) view.findViewById(R.id.lesson_img);
        mLessonType = (CheckedTextView) view.findViewById(R.id.lesson_type);
        mLessonName = (TextView) view.findViewById(R.id.lesson_name);
        mLessonTeacher = (TextView) view.findViewById(R.id.lesson_teacher);
        mShareContent = (CollapsibleTextView) view.findViewById(R.id.share_content);
        mLinkContainer = view.findViewById(R.id.share_link_container);
        setClickAndLongClickListenerOfContentText(mShareContent, parent);
        return view;
    }
}
