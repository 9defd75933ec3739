/*
 * List screen over HttpContacts titled "课程考勤". It supplies a null presenter and no header view,
 * returns 0 for both the item and page layout ids, and has an empty item binder. Any behaviour the
 * screen has comes from WxListActivtiy.
 */
package com.raltevia.weixue_rn.vp.company.report.studentlist;

import android.view.View;

import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxListActivtiy;

public class StudentAttendanceActivity extends WxListActivtiy<HttpContacts, StudentListView, StudentListPresenter> implements StudentListView {
    @Override
    public StudentListPresenter createPresenter() {
        return null;
    }

    @Override
    protected View setHeadView() {
        return null;
    }

    @Override
    protected int setItemResoureId() {
        return 0;
    }

    @Override
    protected void doConvert(ViewHolder helper, HttpContacts item, int position) {

    }

    @Override
    protected int getLayoutResId() {
        return 0;
    }

    @Override
    public String setAppTitle() {
        return "课程考勤";
    }
}
