/*
 * Shows the students enrolled in one course, read from a serialized student-count model passed in
 * the fragment arguments instead of being fetched page by page. In limited mode the plan-enrolment
 * list is regrouped so rows with the same plan id sit together. The first row of each group shows
 * a plan header with the plan's time span and an edit action. Otherwise the plain enrolment list
 * is shown. In online mode each row gets a delete icon that, after confirmation, asks the
 * presenter to drop the student and removes the row from the list.
 */
package com.raltevia.weixue_rn.vp.company.arrange.online.management.plan;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.company.addplan.AddStudyParam;
import com.raltevia.weixue_rn.vp.company.addplan.AddStudyPlanPresenter;
import com.raltevia.weixue_rn.vp.company.arrange.online.HttpOnlineStudentCount;

import java.util.ArrayList;
import java.util.List;

public class PlanFragment extends WxListFragment<HttpContacts,PlanView,PlanPresenter> implements PlanView{
    /**
     * Bundled model that holds both the plain and the plan-grouped enrolment lists; when it is
     * null, init sets no list and the progress text falls back to each row's own string.
     */
    private HttpOnlineStudentCount contacts;
    /**
     * Course id passed to the edit-plan screen and to the remove-student request.
     */
    private String courseId;
    /**
     * isLimited switches on plan grouping and group headers; isOnline only controls whether the
     * delete icon is visible.
     */
    private boolean isLimited,isOnline;
    private String key;
    @Override
    protected void getParamsFromBundle() {
        // Keys must match those written by PlanPresenter.newInstance, including the mixed-case
        // "isOnLine".
        super.getParamsFromBundle();
        contacts = (HttpOnlineStudentCount) getParams("model");
        courseId = getParamsString("course_id");
        isLimited = getParamsBoolean("isLimited");
        isOnline = getParamsBoolean("isOnLine");
    }

    @Override
    protected void init() {
        super.init();
        // Without a model no list is set, so the list stays empty.
        if(contacts != null){
            List<HttpContacts> result = new ArrayList<>();
            List<String> planIds = new ArrayList<>();
            if(isLimited){
                List<HttpContacts> addResult = contacts.getOrg_enroll_plan_list();
                if(Pub.isListExists(addResult)){
                    String planId ;
                    // The first pass collects distinct plan ids in order of first appearance; the
                    // second pass appends every entry for each id in that order. For ids A, B, A,
                    // C, planIds becomes A, B, C and result becomes A, A, B, C, which is what the
                    // previous-row comparison in doConvert relies on.
                    for(int i = 0; i < addResult.size(); i++){
                        if(!planIds.contains(addResult.get(i).getPlan_id())){
                            planIds.add(addResult.get(i).getPlan_id());
                        }
                    }
                    for(int i = 0; i < planIds.size(); i++){
                        planId = planIds.get(i);
                        for(int j = 0; j < addResult.size(); j++){
                            if(TextUtils.equals(addResult.get(j).getPlan_id(),planId)){
                                result.add(addResult.get(j));
                            }
                            if(j == addResult.size()-1){
                                break;
                            }
                        }
                    }
                }
            }
            // Limited mode shows the grouped copy, otherwise the enrolment list as given; if
            // isLimited is set but the plan list is empty, result stays empty.
            setList(!isLimited ? contacts.getOrg_enroll_list() : result);
        }
        // Turns off nested scrolling for the list.
        mRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    protected void doConvert(ViewHolder holder, HttpContacts model, int position) {
        // Holders are recycled, so every bind first hides the header and edit views and the
        // limited branch shows them again where needed.
        holder.getView(R.id.edit_plan_view).setVisibility(View.GONE);
        ((LinearLayout)holder.getView(R.id.plan_edit_layout)).setVisibility(View.GONE);
        holder.getView(R.id.plan_edit_view).setVisibility(View.GONE);
        ((TextView)holder.getView(R.id.is_expire)).setVisibility(BoolEnum.isTrue(model.getIs_expire()) ? View.VISIBLE : View.GONE);
        if(isLimited){
            // The first row always starts a group, so it always gets the header.
            if(position == 0){
                ((LinearLayout)holder.getView(R.id.plan_edit_layout)).setVisibility(View.VISIBLE);
                holder.getView(R.id.plan_edit_view).setVisibility(View.VISIBLE);
            }else{
                // Compares plan ids with the previous row as integers; the header shows only where
                // the id changes. With grouped ids A, A, B it appears on rows 0 and 2.
                HttpContacts temp = adapter.getListData().get(position-1);
                holder.getView(R.id.edit_plan_view).setVisibility(
                        Pub.getInt(model.getPlan_id()) == Pub.getInt(temp.getPlan_id()) ? View.GONE : View.VISIBLE
                );
                holder.getView(R.id.plan_edit_view).setVisibility(
                        Pub.getInt(model.getPlan_id()) == Pub.getInt(temp.getPlan_id()) ? View.GONE : View.VISIBLE
                );
                ((LinearLayout)holder.getView(R.id.plan_edit_layout)).setVisibility(
                        Pub.getInt(model.getPlan_id()) == Pub.getInt(temp.getPlan_id()) ? View.GONE : View.VISIBLE
                );
            }

            ((TextView)holder.getView(R.id.plan_time)).setText(String.format("%s~%s",
                    Pub.isStringNotEmpty(model.getTime_start()) ? TimeUtils.getShortTime(model.getTime_start()) : "",
                    Pub.isStringNotEmpty(model.getTime_end()) ? TimeUtils.getShortTime(model.getTime_end()) : ""));
            ((LinearLayout)holder.getView(R.id.edit_layout)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when Pub.isFastDoubleClick reports a repeat tap, so the editor
                    // is not pushed twice.
                    if(Pub.isFastDoubleClick()){
                        return;
                    }
                    // Opens the plan editor for this row's plan inside the current course.
                    AddStudyParam studyParam = new AddStudyParam();
                    studyParam.setPlan_id(model.getPlan_id());
                    studyParam.setCourse_id(courseId);
                    addFragment(AddStudyPlanPresenter.newInstance(studyParam));
                }
            });
        }
        holder.setText(R.id.student_name,model.getStudent_name());
        holder.setText(R.id.student_phone,model.getMobile());
        // When the bundled model's public type parses to 7, progress reads as done sections out of
        // total sections; otherwise the row's own progress string is shown.
        if(contacts != null && Pub.getInt(contacts.getPublic_type()) == 7){
            holder.setText(R.id.progress,String.format("已学完%s讲/%s讲",model.getDone_section_num(),model.getSection_num()));
        }else{
            holder.setText(R.id.progress,model.getProgressStr());
        }
        ((ImageView) holder.getView(R.id.delete)).setVisibility(isOnline ? View.VISIBLE : View.GONE);
        ((ImageView) holder.getView(R.id.delete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal happens only after the user confirms; the dialog can also be cancelled.
                showDialog(new DialogModel("确定取消该学员听课吗？取消后学员将不再参与此课程")
                        .setSureText("确定")
                        .setCancelText("取消")
                        .setCancelable(true)
                        .setSureClickListen(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Sends the request and removes the row at once without waiting
                                // for the response; notifyDataSetChanged rebinds every row, so
                                // group headers are worked out again around the gap.
                                getPresenter().orderCloseOnlineOrderAdmin(model.getStudent_id(),courseId);
                                adapter.getListData().remove(position);
                                adapter.notifyDataSetChanged();
                            }
                        })
                );
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_notitle;
    }

    /**
     * Load-more and pull-to-refresh are both off; the whole list comes from the arguments.
     */
    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    @Override
    protected boolean setRefreshEnable() {
        return false;
    }

    @Override
    public PlanPresenter createPresenter() {
        return new PlanPresenter();
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_plan_item;
    }

    @Override
    public String setAppTitle() {
        return null;
    }
}
