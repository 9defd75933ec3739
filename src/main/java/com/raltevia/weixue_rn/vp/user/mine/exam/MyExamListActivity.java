/*
 * Hosts the exam-centre screen as a WxActivtiy typed to HttpExams, MyExamListView and
 * MyExamListPresenter, and implements the view interface itself. It supplies only a presenter, a
 * title and a layout built around a view pager with a magic indicator. No pages or data are set up
 * in this class.
 */
package com.raltevia.weixue_rn.vp.user.mine.exam;

import android.content.Context;
import android.content.Intent;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.user.mine.examination.HttpExams;

public class MyExamListActivity extends WxActivtiy<HttpExams, MyExamListView, MyExamListPresenter> implements MyExamListView {
    public static void show(Context context) {
        context.startActivity(new Intent(context, MyExamListActivity.class));
    }

    @Override
    public MyExamListPresenter createPresenter() {
        return new MyExamListPresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.viewpager_magicindicator_view;
    }

    @Override
    public String setAppTitle() {
        return "考试中心";
    }
}
