/*
 * Shows the improvement items for one course, each with its supervisor, status, time range and a
 * nested list of assessments. The presenter loads the whole list in a single page and then calls
 * setList, setOrgId and setCount. setCount fills the summary header. The organization id it passes
 * back is what the add button forwards to AddImproveAssessmentActivity. When a non-empty studentId
 * was passed, the header summary and each row's self-assessment link stay hidden. Event code 3035
 * reloads the list.
 */
package com.raltevia.weixue_rn.vp.improve_assessment;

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
import com.raltevia.weixue_rn.vp.improve_assessment.add.AddImproveAssessmentActivity;
import com.raltevia.weixue_rn.vp.improve_assessment.assessment.SetAssessmentActivity;
import com.raltevia.weixue_rn.wxui.WxButton;

/**
 * @Description 我的落地改进列表
 */
public class ImprovementListActivity extends WxListQuickActivity<AssessmentModel.ListBean,ImprovementListView,ImprovementListPresenter> implements ImprovementListView {


    /**
     * Bound by ImprovementListActivity_ViewBinding and used as the add-improvement button.
     */
    @BindView(R.id.wx_button)
    WxButton wxButton;
    /**
     * Found in the header view by execHeadView; setCount writes to it, so the header must be set
     * up before results arrive.
     */
    private TextView tvHead;
    /**
     * Read from the "course_id" extra and forwarded to both the add screen and the assessment
     * screen.
     */
    String courseId;
    /**
     * Set only by setOrgId after a successful load, so it stays null until the presenter has
     * delivered data.
     */
    private String organization_id;

    /**
     * When non-empty, hides the self-assessment link in every row and the count summary in the
     * header.
     */
    private String studentId;

    /**
     * Starts the list for a course without putting a studentId extra.
     */
    public static void show(Context from, String courseId) {
        Intent intent = new Intent(from, ImprovementListActivity.class);
        intent.putExtra("course_id", courseId);
        from.startActivity(intent);
    }

    /**
     * Also passes a studentId, which hides the self-assessment entry and the header summary when
     * it is non-empty.
     */
    public static void show(Context from, String courseId,String studentId) {
        Intent intent = new Intent(from, ImprovementListActivity.class);
        intent.putExtra("course_id", courseId);
        intent.putExtra("studentId", studentId);
        from.startActivity(intent);
    }

    @Override
    protected BaseQuickControl.Builder initWxQuickParams() {
        // Refresh and load-more are both off, so the list arrives as one page. The head layout
        // must contain tv_head.
        BaseQuickControl.Builder builder = new BaseQuickControl.Builder()
                .setLayoutResId(R.layout.recyclerview_refresh_nocontain_hastitle_button)
                .setItemResourceId(R.layout.item_improvement_list)
                .setHeadViewId(R.layout.head_improvement)
                .setRefreshEnable(false)
                .setUserEmptyView(true)
                .setLoadEnable(false);
        return builder;
    }

    @Override
    protected void execHeadView() {
        // The header layout is inflated by the base class, so tv_head can only be looked up after
        // this call.
        super.execHeadView();
        tvHead=mHeadView.findViewById(R.id.tv_head);
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        // These keys must match the ones put in show; the presenter reads "course_id" from the
        // bundle on its own side.
        courseId=getParamsString("course_id");
        studentId=getParamsString("studentId");
    }

    @Override
    public ImprovementListPresenter createPresenter() {
        return new ImprovementListPresenter();
    }

    @Override
    protected void init() {
        super.init();
        wxButton.setText("添加落地改进");
        wxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends organization_id as it stands at click time, which is null if the list has
                // not loaded yet.
                AddImproveAssessmentActivity.show(getContext(),courseId,organization_id);
            }
        });
    }

    @Override
    protected void doConvert(BaseViewHolder h, AssessmentModel.ListBean model, int p) {

        TextView tvTitle=h.getView(R.id.tv_title);
        TextView content=h.getView(R.id.tv_title2);
        TextView time=h.getView(R.id.tv_time);
        ImageView ivStatus=h.getView(R.id.iv_status);
        TextView tvSupervisor=h.getView(R.id.tv_supervisor);
        TextView tvTag=h.getView(R.id.tv_supervisor_tag);
        TextView assessment=h.getView(R.id.tv_assessment);
        RecyclerView recycleView=h.getView(R.id.recycle_view);
            // A new nested adapter is built on every bind, so rows never share assessment data.
            // Rows with no assessments hide the nested list completely.
            if (Pub.isListExists(model.getAssessment())) {
                recycleView.setVisibility(View.VISIBLE);
                RecyclerViewUtils.initRecyclerView(recycleView, getContext());
                //设置适配器
                ImprovementAdapter adapter = new ImprovementAdapter(R.layout.item_improvement_assessment);
                recycleView.setAdapter(adapter);
                adapter.setNewData(model.getAssessment());
            } else {
                recycleView.setVisibility(View.GONE);
            }

        // tvTag is cleared when no supervisor exists.
        if (model.getSupervisor()==null){
            tvSupervisor.setText("监督人"+":"+"未设置");
            tvTag.setText("");
        }else {
            tvSupervisor.setText("监督人"+":"+(model.getSupervisor()!=null?model.getSupervisor().getName() : ""));
            tvTag.setText(model.getSupervisor()!=null?model.getSupervisor().getPosition() : "");
        }

        // The link shows only when self_status is "0" and no studentId was given. INVISIBLE keeps
        // its space in the layout so the row does not shift.
        if (TextUtils.equals(model.getSelf_status(),"0")&&TextUtils.isEmpty(studentId)){
            assessment.setVisibility(View.VISIBLE);
        }else {
            assessment.setVisibility(View.INVISIBLE);
        }
        // The listener is attached even while the link is hidden; it opens the assessment screen
        // for this row's course_improve_id.
        assessment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetAssessmentActivity.show(getContext(),courseId,model.getCourse_improve_id());
            }
        });
        // The title uses p unchanged, so its numbering follows the position the base class
        // reports.
        tvTitle.setText("落地改进"+p);
        content.setText(model.getContent());
        // Status "1" shows the grey icon and "0" shows the overdue icon; "2" and any other value
        // show the processing icon.
        switch (model.getStatus()){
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
                break;
        }
        // Renders the range as start, the character 至, then end, for example "时间:A至B".
        time.setText("时间:"+model.getStart_time()+"至"+model.getEnd_time());


    }

    @Override
    public void event(int code) {
        super.event(code);
        // refresh after an assessment was added
        if (code== 3035){
            onRefresh();
        }
    }

    @Override
    public void setCount(int count, int noAssessment) {
        if (noAssessment>0&&TextUtils.isEmpty(studentId)){
            tvHead.setVisibility(View.VISIBLE);
            tvHead.setText("你已设置落地改进"+count+"个，其中还没有完成评估的有"+noAssessment+"个");
        }else {
            tvHead.setVisibility(View.GONE);
        }
    }

    @Override
    public void setOrgId(String id) {
        this.organization_id=id;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return "落地改进";
    }
}
