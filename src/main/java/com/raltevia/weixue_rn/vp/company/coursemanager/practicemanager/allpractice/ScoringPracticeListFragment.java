/*
 * Reuses the practice detail answer list for scoring. init hides the bottom button, isShowStatus
 * returns false, and rows without a score show the no_score mark and open AddScoreFragment for
 * that row's response id. newInstance stores the HttpPracticeDetail under "HttpQuestion" in the
 * arguments.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.practicemanager.allpractice;

import android.os.Bundle;
import android.view.View;

import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpPracticeDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpResponse;
import com.raltevia.weixue_rn.vp.user.coursepractice.practicedetail.PracticeDetailFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class ScoringPracticeListFragment extends PracticeDetailFragment {
    public static ScoringPracticeListFragment newInstance(HttpPracticeDetail httpPracticeDetail)
    {
        Bundle bundle = new Bundle();
        bundle.putSerializable("HttpQuestion", httpPracticeDetail);
        ScoringPracticeListFragment scoringPracticeListFragment = new ScoringPracticeListFragment();
        scoringPracticeListFragment.setArguments(bundle);
        return scoringPracticeListFragment;
    }

    @Override
    protected void init() {
        // super.init runs first so that the base setup is done before the button is hidden.
        super.init();
        mButton.setVisibility(View.GONE);
    }

    @Override
    protected void setSubStatusNoScoreStatus(final HttpResponse model, ViewHolder holder) {
        holder.getView(R.id.no_score).setVisibility(View.VISIBLE);
        ((WxTextView)holder.getView(R.id.question_status)).setVisibility(View.GONE);
        // This listener replaces any listener set earlier on a recycled row. The model captured
        // here belongs to this bind, so the response id always matches the row on screen.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManagerDelegate().addFragment(AddScorePresenter.newInstance(model.getResponse_id()));
            }
        });
    }

    @Override
    public boolean isShowStatus() {
        return false;
    }
}
