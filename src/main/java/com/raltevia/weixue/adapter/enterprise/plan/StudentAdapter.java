package com.raltevia.weixue.adapter.enterprise.plan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.raltevia.weixue.R;
import com.raltevia.weixue.adapter.base.BookReaderAdapter;
import com.raltevia.weixue.adapter.base.Rows;
import com.raltevia.weixue.entity.enterprise.EntStudyPlanEntity;
import com.raltevia.weixue.image.ImageLoader2;

import java.util.List;

/**
 * 学习计划的上课人员：已报名的学员（头像、姓名），其后每个空余名额一行“待添加”
 */
public class StudentAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<EntStudyPlanEntity.Plan.Student> mStudents;
    private int mAddNum;
    private String mLessonType;
    private String mEntId;

    public StudentAdapter(Context context, List<EntStudyPlanEntity.Plan.Student> students) {
        mContext = context;
        mStudents = students;
    }

    /** 空余名额数 */
    public void setAddNum(int addNum) {
        mAddNum = Math.max(addNum, 0);
        notifyDataSetChanged();
    }

    public void setLessonType(String lessonType) {
        mLessonType = lessonType;
    }

    public void setEntId(String entId) {
        mEntId = entId;
    }

    private int studentCount() {
        return mStudents == null ? 0 : mStudents.size();
    }

    @Override
    public int getCount() {
        return studentCount() + mAddNum;
    }

    /** 学员行为 Student，空余名额行为 null */
    @Override
    public EntStudyPlanEntity.Plan.Student getItem(int position) {
        return position < studentCount() ? mStudents.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BookReaderAdapter.ProfileItemViewHolder holder;
        if (convertView == null) {
            holder = new BookReaderAdapter.ProfileItemViewHolder(Rows.photoRow(mContext));
            convertView = holder.getView();
            convertView.setTag(holder);
        } else {
            holder = (BookReaderAdapter.ProfileItemViewHolder) convertView.getTag();
        }
        EntStudyPlanEntity.Plan.Student student = getItem(position);
        holder.subtitleView.setVisibility(View.GONE);
        if (student == null) {
            holder.photoView.setImageResource(R.drawable.noface_80);
            holder.titleView.setText("待添加");
        } else {
            ImageLoader2.displayImage(student.getHead_img(), holder.photoView, R.drawable.noface_80);
            holder.titleView.setText(student.getName());
        }
        return convertView;
    }
}
