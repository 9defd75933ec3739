/*
 * Lists the student_enroll_list of a HttpOnlineStudentCount received under the "model" argument.
 * newInstance stores the object in the arguments and getParamsFromBundle reads it back. onRefresh
 * refills the list straight from that object without any request, so a refresh never brings in new
 * data.
 */
package com.raltevia.weixue_rn.vp.company.arrange.online;

import android.os.Bundle;
import android.view.View;

import com.raltevia.weixue_rn.R;

public class OnlineOrgEnrollStudentFragment extends OnlineStudentFragment {
    public static OnlineOrgEnrollStudentFragment newInstance(HttpOnlineStudentCount data){
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", data);
        OnlineOrgEnrollStudentFragment onlineOrgEnrollStudentFragment = new OnlineOrgEnrollStudentFragment();
        onlineOrgEnrollStudentFragment.setArguments(bundle);
        return onlineOrgEnrollStudentFragment;
    }
    private HttpOnlineStudentCount data;
    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        data = (HttpOnlineStudentCount) getParams("model");
    }

    @Override
    public void onRefresh() {
        setList(data.getStudent_enroll_list());
    }

    @Override
    protected void init() {
        super.init();
        // Hides the inherited ensureButton after the parent's init has run.
        ensureButton.setVisibility(View.GONE);
    }
    @Override
    protected View setHeadView() {
        return View.inflate(getContext(), R.layout.empty_view_layout, null);
    }

    @Override
    public String setAppTitle() {
        return "自主参课人员";
    }

}
