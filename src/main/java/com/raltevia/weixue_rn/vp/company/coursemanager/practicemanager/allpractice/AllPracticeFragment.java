/*
 * Shows one page of practice answers as a list, and each row is drawn by CoursePracticeStateView.
 * Each row has two routes: the sign-up control opens ScoringPracticeFragment and the row itself
 * opens NewCoursePracticeDetailFragment. Both routes get a PracticeDetailModel built from the
 * presenter's course and practice ids plus the row's customer and question ids. Events are enabled
 * so that code 2022, posted after a score is saved, reloads the list.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.allpractice;

import android.view.View;

import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpResponse;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.common.CoursePracticeStateView;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.NewCoursePracticeDetailFragment;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.PracticeDetailModel;

public class AllPracticeFragment extends WxListFragment<HttpResponse, AllPracticeView, AllPracticePresenter> implements AllPracticeView {

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }

    @Override
    public AllPracticePresenter createPresenter() {
        return new AllPracticePresenter();
    }

    @Override
    public String setAppTitle() {
        return null;
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.course_practice_state_view;
    }

    /**
     * The listeners are set again each time a holder is bound. Because the anonymous classes
     * capture this call's model, a recycled row opens details for the answer it shows now.
     */
    @Override
    protected void doConvert(ViewHolder holder, HttpResponse model, int position) {
        ((CoursePracticeStateView)holder.getView(R.id.practice_state_view)).setCompanyPracticeData(model);
        ((CoursePracticeStateView)holder.getView(R.id.practice_state_view)).getSignUp().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This model is built the same way as the one for the row click below, and only
                // the target fragment differs. Any field added to PracticeDetailModel has to be
                // set in both places.
                PracticeDetailModel practiceDetailModel = new PracticeDetailModel();
                practiceDetailModel.setCourseId(getPresenter().getCourseId());
                practiceDetailModel.setCustomerId(model.getCustomer_id());
                practiceDetailModel.setPracticeId(getPresenter().getPracticeId());
                practiceDetailModel.setQuestionId(model.getQuestion_id());
                addFragment(ScoringPracticeFragment.newInstance(practiceDetailModel));
            }
        });

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PracticeDetailModel practiceDetailModel = new PracticeDetailModel();
                practiceDetailModel.setCourseId(getPresenter().getCourseId());
                practiceDetailModel.setCustomerId(model.getCustomer_id());
                practiceDetailModel.setPracticeId(getPresenter().getPracticeId());
                practiceDetailModel.setQuestionId(model.getQuestion_id());
                addFragment(NewCoursePracticeDetailFragment.newInstance(practiceDetailModel));
            }
        });
    }

    @Override
    public void event(int nWhat) {
        super.event(nWhat);
        // This is the code AddScorePresenter posts after a score is saved.
        if(nWhat == 2022){
            onRefresh();
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
