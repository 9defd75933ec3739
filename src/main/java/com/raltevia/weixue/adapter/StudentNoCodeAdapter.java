/*
 * Lists an order's students for courses without class codes as simple text rows of name and phone,
 * through the two hooks `TextRowAdapter` asks for.
 */
package com.raltevia.weixue.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.raltevia.weixue.adapter.base.TextRowAdapter;
import com.raltevia.weixue.entity.Students;

import java.util.List;

/**
 * 订单的学员（无上课码的课程）：姓名和手机号，信息未补全的显示“信息未补全”
 */
public class StudentNoCodeAdapter extends TextRowAdapter<Students.Student> {

    /** 直接用页面的列表 students */
    public StudentNoCodeAdapter(List<Students.Student> students, Context context) {
        super(students);
    }

    @Override
    protected CharSequence getTitle(Students.Student item) {
        // An empty name shows `信息未补全` instead.
        return TextUtils.isEmpty(item.getName()) ? "信息未补全" : item.getName();
    }

    @Override
    protected CharSequence getSubtitle(Students.Student item) {
        return item.getPhone();
    }
}
