/*
 * Binds NearLessonEntity items into lesson_item rows through BaseListAdapter's holder pattern.
 * onCreateViewHolder inflates the layout, and LessonHolder looks its views up once;
 * onBindViewHolder then fills them for each position. Only the name, type, speaker and start time
 * are shown. The countdown, company and image views are hidden on every bind.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BaseListAdapter;
import com.raltevia.weixue.entity.LessonDetail;
import com.raltevia.weixue.entity.NearLessonEntity;
import com.raltevia.weixue.utils.ViewUtils;

import java.util.List;

/**
 * 附近/机构课程列表：每行（lesson_item）为课程名、类型、讲师和开课时间
 */
public class NearLessonAdapter extends BaseListAdapter<NearLessonEntity, NearLessonAdapter.LessonHolder> {

    public NearLessonAdapter() {
    }

    /** 直接用页面的列表 lessons：页面改了列表后 notifyDataSetChanged 即可 */
    public NearLessonAdapter(Context context, List<NearLessonEntity> lessons) {
        super(lessons);
    }

    @Override
    protected LessonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LessonHolder(inflateView(R.layout.lesson_item, parent));
    }

    @Override
    protected void onBindViewHolder(LessonHolder holder, int position) {
        NearLessonEntity lesson = getItem(position);
        holder.name.setText(lesson.getName());
        // The raw type value is turned into display text by LESSON_TYPE.parseType before it is
        // set.
        ViewUtils.setText(holder.type, LessonDetail.LESSON_TYPE.parseType(lesson.getType()));
        ViewUtils.setTextOrGone(holder.teacher, lesson.getSpeaker());
        ViewUtils.setTextOrGone(holder.time, lesson.getStart_time());
        // These three views are hidden on every bind, so they never show in this list, whatever
        // state a reused row had before.
        holder.countdown.setVisibility(View.GONE);
        holder.company.setVisibility(View.GONE);
        holder.image.setVisibility(View.GONE);
    }

    /**
     * Holds the seven views of lesson_item so binding needs no further lookups; the start time
     * goes into the view with id tv_date_address.
     */
    static class LessonHolder extends BaseListAdapter.BaseViewHolder {
        final TextView name;
        final CheckedTextView type;
        final TextView teacher;
        final TextView time;
        final TextView countdown;
        final TextView company;
        final View image;

        LessonHolder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_lesson_name);
            type = view.findViewById(R.id.tv_lesson_type);
            teacher = view.findViewById(R.id.tv_teacher);
            time = view.findViewById(R.id.tv_date_address);
            countdown = view.findViewById(R.id.tv_countdown);
            company = view.findViewById(R.id.tv_company);
            image = view.findViewById(R.id.iv_lesson);
        }
    }
}
