/*
 * Reuses the course practice detail screen to score one customer's answers. newInstance stores a
 * PracticeDetailModel under "PracticeDetailModel". onRefresh loads that customer's detail through
 * getCompanyPracticeDetail, and setPracticeDetail rebuilds the pager from the result, opening at
 * the page that getPracticeNum gives for the model's practice id. A 2022 event, sent after a score
 * is saved, reloads the data.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.allpractice;

import android.os.Bundle;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.CoursePracticeDetailFragment;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.PracticeDetailModel;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.List;

public class ScoringPracticeFragment extends CoursePracticeDetailFragment {

    public static ScoringPracticeFragment newInstance(PracticeDetailModel practiceDetailModel)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("PracticeDetailModel", practiceDetailModel);
        ScoringPracticeFragment fragment = new ScoringPracticeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public String setAppTitle() {
        return "练习评分";
    }

    @Override
    public void onRefresh() {
        // Skips loading when no model was given or its course id is empty, so the pager keeps what
        // it shows.
        if(mModel != null && Pub.isStringExists(mModel.getCourseId())){
            getPresenter().getCompanyPracticeDetail(mModel.getCourseId(),mModel.getCustomerId());
        }
    }

    @Override
    public void setPracticeDetail(List<HttpPracticeDetail> practiceDetails, boolean isLoadMore) {
        // The whole adapter is replaced on every load, so a refresh after scoring rebuilds all
        // pages rather than updating one.
        WxViewPagerAdapter wxViewPagerAdapter = new WxViewPagerAdapter(getChildFragmentManager(), getPresenter().getCompanyFragmentList(practiceDetails,mModel.getQuestionId()));
        mWxViewPager.setAdapter(wxViewPagerAdapter, getPresenter().getLables(practiceDetails), getPresenter().getPracticeNum(practiceDetails,mModel.getPracticeId()));
    }

    @Override
    public void event(int nWhat) {
        super.event(nWhat);
        // AddScorePresenter posts this code after a score is saved, so the scoring view reloads
        // with the new result.
        if(nWhat == 2022){
            onRefresh();
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
