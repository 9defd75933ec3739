/*
 * Screen where the user writes and submits a landing improvement entry, built on the clock-in base
 * activity that supplies the text field, the upload flow and the media area. show passes ic_id and
 * improve_id as extras, and the presenter reads them back. Each refresh loads the entry's detail
 * and its base info in two separate requests, and each request fills different views. A successful
 * save opens the web detail page and closes this screen.
 */
package com.raltevia.weixue_rn.vp.user.improvement.complete;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.httpmodel.HttpImprove;
import com.raltevia.weixue_rn.vp.base.clock_in.BaseClockInActivity;
import com.raltevia.weixue_rn.vp.base.h5.landing_improvement.LandingImprovementWebActivity;
import com.raltevia.weixue_rn.wxui.comment.ExpandTextView;

public class CompleteLandingImprovementActivity extends BaseClockInActivity<HttpImprove, CompleteLandingImprovementView, CompleteLandingImprovementPresenter> implements CompleteLandingImprovementView {


    /**
     * These keys must match the names that CompleteLandingImprovementPresenter.handleArguments
     * reads with getParamsString, or the presenter will not find either id.
     */
    public static void show(Context context, String ic_id, String id) {
        Intent intent = new Intent(context, CompleteLandingImprovementActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ic_id", ic_id);
        bundle.putString("improve_id", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    @BindView(R.id.create_time)
    TextView createTime;
    @BindView(R.id.landing_improvement_title)
    ExpandTextView mExpandTextView;
    @BindView(R.id.tacker_part_in_num)
    TextView mTackerPartInNum;
    @BindView(R.id.answer_num)
    TextView answerNum;
    @BindView(R.id.self_name)
    TextView selfName;
    @BindView(R.id.supervisor_name)
    TextView supervisorName;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_complete_landing_improvement;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This is set before super.onCreate, so anything the base class does with the limit during
        // creation already sees 10000.
        etMaxLength = 10000;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The two requests run independently and may complete in either order, and each one fills
        // only its own views.
        getPresenter().getImproveDetail();
        getPresenter().getImproveBase();
    }

    @Override
    protected void upload() {
        super.upload();
        // Blank or whitespace-only text is rejected with a toast before the duplicate-submit guard
        // runs, so the user gets feedback even on a rapid second tap.
        if (Pub.isStringEmpty(etText.getText().toString().trim())) {
            showToast("落地改进内容不能为空！");
            return;
        }
        if (isUploading || Pub.isFastDoubleClick()) {
            return;
        }
        // The trimmed text is what gets saved, so leading and trailing spaces never reach the
        // request.
        model.setContent(etText.getText().toString().trim());
        getPresenter().saveImprove(model);
    }


    @Override
    public CompleteLandingImprovementPresenter createPresenter() {
        return new CompleteLandingImprovementPresenter();
    }


    @Override
    public void setImproveDetail(HttpImprove v) {
        if (v == null) {
            return;
        }
        selfName.setText(v.getSelf_name());
        supervisorName.setText(v.getSupervisor_name());
        setMediaDetail(v.getContent(), v.getMedia());
    }

    @Override
    public void setImproveBase(HttpImprove v) {
        if (v == null) {
            return;
        }
        // The range is shown, joined with a tilde, only when both ends are present and the start
        // is not the all-zero datetime; otherwise the row is hidden.
        if (Pub.isStringNotEmpty(v.getStart_time())
                && Pub.isStringNotEmpty(v.getEnd_time())
                && !TextUtils.equals("0000-00-00 00:00:00", v.getStart_time())) {
            createTime.setVisibility(View.VISIBLE);
            createTime.setText(String.format("%s~%s", v.getStart_time(), v.getEnd_time()));
        } else {
            createTime.setVisibility(View.GONE);
        }
        mExpandTextView.setText(v.getImprove_title());
        mTackerPartInNum.setText(v.getTotal_num());
        answerNum.setText(v.getSubmit_num());

    }

    @Override
    public void completeLandingImprovement() {

        LandingImprovementWebActivity.improveDetail(getContext(), getPresenter().getImprove_id(), getPresenter().getIc_id(), false);
        // Finishing after opening the detail page keeps the submitted form out of the back stack.
        finish();
    }

    @Override
    public String setAppTitle() {
        return "落地改进";
    }

}
