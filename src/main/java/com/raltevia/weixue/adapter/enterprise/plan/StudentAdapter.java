/*
 * Lists the students signed up for a plan and, for lesson type "O", adds one extra row per free
 * place. Each row is an ApplyStudentsListItemLayout that receives the full student list and its
 * own position to decide what to draw.
 */
package com.raltevia.weixue.adapter.enterprise.plan;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.raltevia.weixue.definedview.schm.ent.ApplyStudentsListItemLayout;
import com.raltevia.weixue.entity.enterprise.EntStudyPlanEntity;

import java.util.List;

/**
 * 学习计划的上课人员：已报名的学员，线下课其后每个空余名额一行“请补全人员信息”（ApplyStudentsListItemLayout）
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
        // Negative counts become 0, so getCount never drops below the number of students.
        mAddNum = Math.max(addNum, 0);
        notifyDataSetChanged();
    }

    public void setLessonType(String lessonType) {
        // No refresh happens here. The new type takes effect on the next rebind, which setAddNum
        // also triggers.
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
        // Example: 3 students and 2 free places give 5 rows for type "O" and 3 rows otherwise.
        return studentCount() + ("O".equals(mLessonType) ? mAddNum : 0);
    }

    @Override
    public EntStudyPlanEntity.Plan.Student getItem(int position) {
        // Positions past the students are free-place rows and have no item.
        return position < studentCount() ? mStudents.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ApplyStudentsListItemLayout row = convertView == null ? new ApplyStudentsListItemLayout(mContext) : (ApplyStudentsListItemLayout) convertView;
        // The layout gets the whole list and the position rather than one student, so it handles
        // rows that lie past the list itself.
        row.setListItemInfo(mStudents, mLessonType, mEntId, position);
        return row;
    }
}
