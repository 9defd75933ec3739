/*
 * Adapter that turns each StudyHome.Lesson into a lesson_item row showing its name, type label,
 * date and small image. LessonHolder looks up the row's views once when the row is created, and
 * onBindViewHolder fills them for each position.
 */
package com.raltevia.weixue.fragment.study;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.image.ImageLoader2;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.study.StudyHome;
import com.raltevia.weixue.utils.ViewUtils;

public class LessonAdapter extends BaseListAdapter<StudyHome.Lesson, LessonAdapter.LessonHolder> {

    @Override
    protected LessonAdapter.LessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LessonHolder(inflateView(R.layout.lesson_item, parent));
    }

    @Override
    protected void onBindViewHolder(LessonHolder holder, int position) {
        StudyHome.Lesson lesson = getItem(position);

        holder.tvLessonName.setText(lesson.getName());
        // The raw type value is mapped to a label through LessonDetail.LESSON_TYPE.parseType
        // before ViewUtils sets it on the checked text view.
        ViewUtils.setText(holder.tvLessonType, LessonDetail.LESSON_TYPE.parseType(lesson.getType()));

        // Countdown, teacher and company are set GONE on every bind, so these views never show in
        // this list, whatever state the layout or an earlier bind left them in.
        holder.tvCountdown.setVisibility(View.GONE);

        ViewUtils.setTextOrGone(holder.tvDateAddress, lesson.getDate());

        ImageLoader2.display(lesson.getSmall_img(), holder.ivLesson);

        holder.tvTeacher.setVisibility(View.GONE);
        holder.tvCompany.setVisibility(View.GONE);
    }

    /**
     * Caches the seven views of a row so that binding needs no further findViewById calls.
     */
    static class LessonHolder extends BaseListAdapter.BaseViewHolder {

        private CheckedTextView tvLessonType;
        private TextView tvLessonName;
        private ImageView ivLesson;
        private TextView tvTeacher;
        private TextView tvCompany;
        private TextView tvDateAddress;
        private TextView tvCountdown;

        public LessonHolder(View view) {
            super(view);
            tvLessonType = (CheckedTextView) view.findViewById(R.id.tv_lesson_type);
            tvLessonName = (TextView) view.findViewById(R.id.tv_lesson_name);
            ivLesson = (ImageView) view.findViewById(R.id.iv_lesson);
            tvTeacher = (TextView) view.findViewById(R.id.tv_teacher);
            tvCompany = (TextView) view.findViewById(R.id.tv_company);
            tvDateAddress = (TextView) view.findViewById(R.id.tv_date_address);
            tvCountdown = (TextView) view.findViewById(R.id.tv_countdown);
        }
    }
}
