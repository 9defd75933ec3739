/*
 * Variant of the attendee screen that lists student_enroll_list instead of the org list. It uses
 * its own header, hides the add button and reloads through the presenter's getOnlineUserStudent
 * rather than the inherited list request.
 */
package com.raltevia.weixue_rn.vp.company.arrange.online;

import android.os.Bundle;
import android.view.View;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class OnlineUserStudentFragment extends OnlineStudentFragment {

    /**
     * Only course_id and sale are stored here, so the inherited flags are read from keys that were
     * never put.
     */
    public static OnlineUserStudentFragment newInstance(String courseId, String sale) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("sale", sale);
        OnlineUserStudentFragment fragment = new OnlineUserStudentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected View setHeadView() {
        return View.inflate(getContext(), R.layout.online_student_fragment_head_user, null);
    }

    @Override
    protected void init() {
        super.init();
        ensureButton.setVisibility(View.GONE);
    }

    @Override
    protected void execHeadView() {
        findEmptyView();
        userCount = (WxTextView) domHeadView(R.id.online_student_fragment_head_user_count);
        orgCount = (WxTextView) domHeadView(R.id.online_student_fragment_head_org_count);
    }

    @Override
    public void onRefresh() {
        reset();
        getPresenter().getOnlineUserStudent();
    }

    @Override
    public void setInfo(HttpOnlineStudentCount data) {
        this.data = data;
        userCount.setText(data.getStudent_enroll_numInfo());
        orgCount.setText(data.getOrg_enroll_numInfo());
        setList(data.getStudent_enroll_list());
    }


}
