/*
 * Shows one course improvement for one student as a list that does not refresh by pull or paging,
 * plus an assessment button that depends on the response. show passes student, improvement and
 * course ids as extras that LandDetailPresennter reads back and sends with the detail request. The
 * presenter then calls setList and setBasicData. doConvert fills each row, and setBasicData
 * decides the button's visibility from the first row.
 */
package com.raltevia.weixue_rn.vp.user.mine.landingimprovement.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.basequick.BaseQuickControl;
import com.raltevia.weixue_rn.vp.base.basequick.WxListQuickActivity;
import com.raltevia.weixue_rn.vp.improve_assessment.AssessmentModel;
import com.raltevia.weixue_rn.vp.improve_assessment.ImprovementAdapter;
import com.raltevia.weixue_rn.vp.improve_assessment.assessment.SetAssessmentActivity;
import com.raltevia.weixue_rn.wxui.WxButton;

public class LandDetailActivity extends WxListQuickActivity<AssessmentModel.ListBean, LandDetailView, LandDetailPresennter> implements LandDetailView {

    /**
     * These extra keys must match those read in LandDetailPresennter.handleArguments; user_id is
     * stored under student_id.
     */
    public static void show(Context context, String user_id, String id, String course_id) {

        Intent intent = new Intent(context, LandDetailActivity.class);
        intent.putExtra("student_id", user_id);
        intent.putExtra("id", id);
        intent.putExtra("course_id", course_id);
        context.startActivity(intent);
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Pull-to-refresh and load-more are both off, so rows change only through onRefresh, and
        // an empty result shows the empty view.
        return new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle_button)
                .setItemResourceId(R.layout.item_improvement_list)
                .setRefreshEnable(false)
                .setUserEmptyView(true)
                .setLoadEnable(false);
    }

    @BindView(R.id.wx_button)
    WxButton wxButton;

    @Override
    protected void init() {
        super.init();
        // Stays hidden until setBasicData finds supervisor_status "0" in the first row. The ids
        // are read from the presenter at click time, not when the listener is set.
        wxButton.setVisibility(View.GONE);
        wxButton.setText("评估");
        wxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetAssessmentActivity.show(getContext(), getPresenter().getCourseId(), getPresenter().getCourseImproveId());
            }
        });
    }

    @Override
    public void event(int code) {
        super.event(code);
        // Code 3035 triggers onRefresh; any other code only reaches the base handler.
        if (code == 3035) {
            onRefresh();
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return "落地改进详情";
    }

    @Override
    public LandDetailPresennter createPresenter() {
        return new LandDetailPresennter();
    }

    @Override
    protected void doConvert(BaseViewHolder holder, AssessmentModel.ListBean item, int position) {
        TextView tvTitle = holder.getView(R.id.tv_title);
        TextView tvTitle2 = holder.getView(R.id.tv_title2);
        TextView tvTime = holder.getView(R.id.tv_time);
        ImageView ivStatus = holder.getView(R.id.iv_status);
        TextView tvSupervisor = holder.getView(R.id.tv_supervisor);
        TextView tvSupervisorTag = holder.getView(R.id.tv_supervisor_tag);
        TextView tvAssessment = holder.getView(R.id.tv_assessment);
        RecyclerView recyclerView = holder.getView(R.id.recycle_view);
        // A non-empty assessment list gets a fresh adapter on each bind. Otherwise the nested list
        // is hidden, so a recycled row does not show another item's assessments.
        if (Pub.isListExists(item.getAssessment())) {
            recyclerView.setVisibility(View.VISIBLE);
            RecyclerViewUtils.initRecyclerView(recyclerView, getContext());
            ImprovementAdapter improvementAdapter = new ImprovementAdapter(R.layout.item_improvement_assessment);
            recyclerView.setAdapter(improvementAdapter);
            improvementAdapter.setNewData(item.getAssessment());
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // A null supervisor shows the not-set label and clears the tag text.
        if (item.getSupervisor() == null) {
            tvSupervisor.setText("监督人:" + "未设置");
            tvSupervisorTag.setText("");
        } else {
            tvSupervisor.setText("监督人:" + (item.getSupervisor() != null ? item.getSupervisor().getName() : ""));
            tvSupervisorTag.setText(item.getSupervisor() != null ? item.getSupervisor().getPosition() : "");
        }
        // INVISIBLE, not GONE, keeps the assessment label's space in the row layout.
        tvAssessment.setVisibility(View.INVISIBLE);
        // Titles are numbered from one, so the row at position 0 reads 落地改进1.
        tvTitle.setText("落地改进" + (position + 1));
        tvTitle2.setText(item.getContent());
        // 按状态显示图标
        switch (item.getStatus()) {
            // Status must be non-null, because switching on a null String throws
            // NullPointerException. "1" gets the gray icon, "0" the overdue icon, and "2" or any
            // other value the processing icon.
            case "1":
                ivStatus.setImageResource(R.drawable.lmproved_landing_assessment_gray);
                break;
            case "2":
                ivStatus.setImageResource(R.drawable.study_report_processing);
                break;
            case "0":
                ivStatus.setImageResource(R.drawable.study_report_overdue);
                break;
            default:
                ivStatus.setImageResource(R.drawable.study_report_processing);
        }
        // A null start or end time prints as the text null through string concatenation.
        tvTime.setText("时间:" + item.getStart_time() + "至" + item.getEnd_time());
    }


    @Override
    public void setBasicData(AssessmentModel model) {
        if (model != null && Pub.isListExists(model.getList())) {
            // Only the first row's supervisor_status is checked; TextUtils.equals treats a null
            // status as unequal, hiding the button.
            if (TextUtils.equals("0", model.getList().get(0).getSupervisor_status())) {
                wxButton.setVisibility(View.VISIBLE);
            } else {
                wxButton.setVisibility(View.GONE);
            }
        } else {
            // A null model or empty list also hides the button, so a reload that returns nothing
            // removes a button shown earlier.
            wxButton.setVisibility(View.GONE);
        }
    }
}
