/*
 * Lists lessons through PhotoRowAdapter, filling in cover, name and teacher, and adds click
 * handling to each row. In selectable mode, or when no ItemClickListener is set, row clicks are
 * removed so the ListView's own item click can act. Otherwise each row reports its position to the
 * listener. Both setters refresh the list, so rows are bound again with the new mode.
 */
package com.raltevia.weixue.adapter.learn;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.adapter.base.PhotoRowAdapter;
import com.raltevia.weixue.entity.Lesson;

import java.util.List;

/**
 * 课程列表：封面、课程名，第二行为讲师。可选列表（setSelectable）的点击交给列表自己的
 * OnItemClickListener；否则设了 ItemClickListener 时由行的点击通知它
 */
public class LessonListAdapter extends PhotoRowAdapter<Lesson> {

    public interface ItemClickListener {
        void itemClick(int position);
    }

    private ItemClickListener mItemClickListener;
    private boolean mSelectable;

    /** 直接用页面的列表 lessons */
    public LessonListAdapter(Context context, List<Lesson> lessons) {
        super(lessons);
    }

    public Lesson getLesson(int position) {
        return getItem(position);
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.mItemClickListener = listener;
        notifyDataSetChanged();
    }

    public void setSelectable(boolean selectable) {
        this.mSelectable = selectable;
        notifyDataSetChanged();
    }

    @Override
    protected void onBindViewHolder(BookReaderAdapter.ProfileItemViewHolder holder, final int position) {
        // The base class binds the photo and texts first. This method only changes the click
        // handling on top of that.
        super.onBindViewHolder(holder, position);
        View row = holder.getView();
        // Both branches reset the row's click handling on every bind, so a recycled row never
        // keeps a listener from an earlier mode or position.
        if (mSelectable || mItemClickListener == null) {
            row.setOnClickListener(null);
            row.setClickable(false);
        } else {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.itemClick(position);
                }
            });
        }
    }

    @Override
    protected String getPhoto(Lesson lesson) {
        return lesson.getPic();
    }

    @Override
    protected CharSequence getTitle(Lesson lesson) {
        return lesson.getName();
    }

    @Override
    protected CharSequence getSubtitle(Lesson lesson) {
        return lesson.getTeacher();
    }

    @Override
    protected int getDefaultPhoto() {
        return R.drawable.no_lesson;
    }
}
