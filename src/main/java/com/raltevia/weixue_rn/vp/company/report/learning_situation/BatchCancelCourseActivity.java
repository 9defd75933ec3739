/*
 * Shows a paged list of a student's course learning records that can be filtered by course type,
 * multi-selected and cancelled in one batch. The activity owns the filter tabs and selection UI,
 * while BatchCancelCoursePresenter builds request parameters from the EmployeeLearnStatusModel it
 * stores and fetches pages. A tab tap stores a fresh model with a type code in the presenter,
 * reloads the list and clears the select-all state. Selection lives on each HttpUserLearningLog
 * item, so the count label, select-all and the cancel request all read it back from getList().
 * Confirming the cancel dialog hands the chosen course ids to the presenter, which reloads the
 * list on success.
 */
package com.raltevia.weixue_rn.vp.company.report.learning_situation;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.HttpUserLearningLog;
import com.raltevia.weixue_rn.vp.base.WxListActivtiy;
import com.raltevia.weixue_rn.vp.base.h5.report.ReportWebActivity;
import com.raltevia.weixue_rn.vp.company.report.learning_situation.learndata.EmployeeLearnStatusModel;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BatchCancelCourseActivity extends WxListActivtiy<HttpUserLearningLog, BatchCancelCourseView, BatchCancelCoursePresenter> implements BatchCancelCourseView {
    @Override
    public BatchCancelCoursePresenter createPresenter() {
        return new BatchCancelCoursePresenter();
    }

    /**
     * Five filter tabs; changeDate keeps exactly one of them checked.
     */
    @BindView(R.id.tag_All)
    WxTextView mTagAll;
    @BindView(R.id.tag_online)
    WxTextView mTagOnline;
    @BindView(R.id.tag_in)
    WxTextView mTagIn;
    @BindView(R.id.tag_out)
    WxTextView mTagOut;
    @BindView(R.id.tag_face)
    WxTextView mTagFace;
    @BindView(R.id.cancel_order)
    LinearLayout mCancelOrder;
    /**
     * The select-all icon and its surrounding layout share one toggle, and selectLabel shows how
     * many items are selected.
     */
    @BindView(R.id.selectAll)
    ImageView selectAll;
    @BindView(R.id.select_label)
    TextView selectLabel;
    @BindView(R.id.select_all_layout)
    LinearLayout select_all_layout;

    /**
     * changeDate(0) runs before super.init(), so the presenter holds a model with type "0" from
     * the start; setMap adds no parameters at all while that model is null.
     */
    @Override
    protected void init() {
        changeDate(0);
        super.init();
        // Each tab passes its index to changeDate, which maps it to the type code sent to the
        // server.
        mTagAll.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                changeDate(0);
            }
        });
        mTagOnline.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                changeDate(1);
            }
        });
        mTagIn.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                changeDate(2);
            }
        });
        mTagOut.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                changeDate(3);
            }
        });
        mTagFace.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                changeDate(4);
            }
        });
        mCancelOrder.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                requetCancel();
            }
        });

        // The icon and the row around it both flip allSelectedStatus, so a tap on either selects
        // or clears all loaded items together.
        selectAll.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                selectAllCourse(!allSelectedStatus);
            }
        });
        select_all_layout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                selectAllCourse(!allSelectedStatus);
            }
        });
    }
    private String currentType = "0";
    /**
     * 切换课程类型筛选标签
     * @param selectType 标签序号
     */
    public void changeDate(int selectType) {
        // The index-to-type mapping is not in order: 0→"0", 1→"2", 2→"3", 3→"4", 4→"1". For
        // example, tapping the face tag (index 4) sends type "1". Any other index is ignored and
        // leaves the tabs and the list unchanged.
        switch (selectType)
        {
            case 0 : {
                mTagAll.setCheckType2(true);
                mTagOnline.setCheckType2(false);
                mTagIn.setCheckType2(false);
                mTagOut.setCheckType2(false);
                mTagFace.setCheckType2(false);
                // getModel returns a new model on each call, so only the type is set and no
                // earlier filter state carries over.
                EmployeeLearnStatusModel model = getModel();
                model.setType("0");
                getPresenter().setModel(model);
                // The reload is followed by a selection reset, so the count label and the
                // select-all icon start from zero for the new type.
                refreshList();

                //选择状态重置
                resetSelectAll();

                break;
            }
            case 1 : {
                mTagAll.setCheckType2(false);
                mTagOnline.setCheckType2(true);
                mTagIn.setCheckType2(false);
                mTagOut.setCheckType2(false);
                mTagFace.setCheckType2(false);
                EmployeeLearnStatusModel model = getModel();
                model.setType("2");
                getPresenter().setModel(model);
                refreshList();

                //选择状态重置
                resetSelectAll();
                break;
            }
            case 2 : {
                mTagAll.setCheckType2(false);
                mTagOnline.setCheckType2(false);
                mTagIn.setCheckType2(true);
                mTagOut.setCheckType2(false);
                mTagFace.setCheckType2(false);
                EmployeeLearnStatusModel model = getModel();
                model.setType("3");
                getPresenter().setModel(model);
                refreshList();

                //选择状态重置
                resetSelectAll();
                break;
            }
            case 3 : {
                mTagAll.setCheckType2(false);
                mTagOnline.setCheckType2(false);
                mTagIn.setCheckType2(false);
                mTagOut.setCheckType2(true);
                mTagFace.setCheckType2(false);
                EmployeeLearnStatusModel model = getModel();
                model.setType("4");
                getPresenter().setModel(model);
                refreshList();

                //选择状态重置
                resetSelectAll();
                break;
            } case 4 : {
                mTagAll.setCheckType2(false);
                mTagOnline.setCheckType2(false);
                mTagIn.setCheckType2(false);
                mTagOut.setCheckType2(false);
                mTagFace.setCheckType2(true);
                EmployeeLearnStatusModel model = getModel();
                model.setType("1");
                getPresenter().setModel(model);
                refreshList();

                //选择状态重置
                resetSelectAll();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Protected so it can be overridden; here every call yields a fresh default instance.
     */
    protected EmployeeLearnStatusModel getModel() {
        return new EmployeeLearnStatusModel();
    }
    private void refreshList() {
        onRefresh();
    }

    @Override
    public String setAppTitle() {
        return "批量取消报名";
    }

    @Override
    protected int setItemResoureId() {
        return R.layout.batch_cancel_course_item;
    }

    @Override
    protected void doConvert(ViewHolder viewHolderHelper, HttpUserLearningLog detail, int position) {
        WxImageView img = (WxImageView) viewHolderHelper.getView(R.id.course_image);
        WxTextView title = (WxTextView) viewHolderHelper.getView(R.id.course_title);
        WxTextView startTime = (WxTextView) viewHolderHelper.getView(R.id.start_time);
        WxTextView endTime = (WxTextView) viewHolderHelper.getView(R.id.end_time);
        WxTextView progress = (WxTextView) viewHolderHelper.getView(R.id.progress);
        WxTextView duration = (WxTextView) viewHolderHelper.getView(R.id.duration);
        TextView learningReport = (TextView) viewHolderHelper.getView(R.id.learning_report);
        RecyclerView recySign = (RecyclerView) viewHolderHelper.getView(R.id.recy_sign);
        WxTextView courseStatus =  (WxTextView) viewHolderHelper.getView(R.id.course_status);

        progress.setVisibility(View.GONE);
        duration.setVisibility(View.GONE);
        startTime.setVisibility(View.VISIBLE);
        endTime.setVisibility(View.VISIBLE);
        img.show(detail.getImage());
        title.setBrandText(detail.getType_str(), detail.getTitle());
        startTime.setText(String.format("开课时间：%s", TimeUtils.getShortTime(detail.getTime_start())));
        endTime.setText(String.format("结课时间：%s", TimeUtils.getShortTime(detail.getTime_end())));
        // Opens course detail only when the record has a course id; public_type and type are
        // copied so the detail screen gets the same classification.
        viewHolderHelper.getConvertView().setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (Pub.isStringNotEmpty(detail.getCourse_id())) {
                    HttpCourseDetail model = new HttpCourseDetail();
                    model.setCourse_id(detail.getCourse_id());
                    model.setPublic_type(detail.getPublic_type());
                    model.setType(detail.getType());
                    WxActivityUtil.goToCourseDetailActivity(getContext(), model);
                }
            }
        });

        // For public_type 7, section counts and teachers are shown instead of dates; the teacher
        // line is hidden when no teachers are given.
        if (Pub.getInt(detail.getPublic_type()) == 7) {
            progress.setVisibility(View.VISIBLE);
            courseStatus.setVisibility(View.GONE);
            duration.setVisibility(View.VISIBLE);
            duration.setText(String.format("共%s小讲", detail.getSection_num()));
            startTime.setVisibility(Pub.isStringNotEmpty(detail.getTeachers()) ? View.VISIBLE : View.GONE);
            startTime.setText(String.format("讲师：%s", detail.getTeachers()));
            endTime.setVisibility(View.GONE);
            progress.setText(String.format("已学%s讲", detail.getDone_section_num()));
        } else if (TextUtils.equals("4", detail.getPublic_type()) || TextUtils.equals("5", detail.getPublic_type()) || TextUtils.equals("6", detail.getPublic_type())) {
            progress.setVisibility(View.VISIBLE);
            courseStatus.setVisibility(View.GONE);
            if (Pub.getInt(detail.getStatus()) == 5) {
                duration.setVisibility(View.VISIBLE);
                // Duration is divided by 3600 and rounded half-up to two decimals. For example,
                // 4000 → 1.111… → 1.11, shown as "预计时长：1.11h".
                double time = Pub.getDouble(detail.getDuration()) / 3600;
                BigDecimal d = new BigDecimal(time);
                time = d.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                duration.setText(String.format("预计时长：%sh", String.valueOf(time)));
                startTime.setVisibility(View.GONE);
                endTime.setVisibility(View.GONE);
                // The percent sign is appended outside String.format, because inside the format
                // string it would be read as a format specifier.
                progress.setText(String.format("已学%s", detail.getProgress()) + "%");
            } else if (Pub.getInt(detail.getType()) != 3 && Pub.getInt(detail.getType()) != 5
                    || Pub.getInt(detail.getStatus()) != 3 && Pub.getInt(detail.getStatus()) != 4) {
                startTime.setVisibility(View.VISIBLE);
                endTime.setVisibility(View.VISIBLE);
                progress.setText("已学0%");
            } else {
                courseStatus.setVisibility(View.VISIBLE);
                courseStatus.setText(detail.getStatus_name());
                progress.setVisibility(View.GONE);
            }
        } else {
            // Any other public_type shows the text from convert_status and keeps the date lines
            // visible.
            courseStatus.setVisibility(View.VISIBLE);
            courseStatus.setText(detail.convert_status());
        }
        //学习报告
        if (Pub.getLong(detail.getReport_id(), 0L) == 0) {
            learningReport.setVisibility(View.GONE);
        } else {
            if (getRole() == 1) {
                learningReport.setVisibility(View.VISIBLE);
            } else {
                learningReport.setVisibility(View.GONE);
            }
        }
        // The listener is set on every row, but it can only be tapped when the button is visible.
        learningReport.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                ReportWebActivity.showUserReport2(getContext(), detail.getReport_id(), detail.getPublic_type());
            }
        });
        //签到信息
        if (Pub.isListExists(detail.getSign_info())) {
            recySign.setVisibility(View.VISIBLE);
            RecyclerViewUtils.initHorizotalRecyclerView(recySign, getContext());
            BaseQuickAdapter<HttpUserLearningLog.SignInfoBean, BaseViewHolder> adapter = new BaseQuickAdapter<HttpUserLearningLog.SignInfoBean, BaseViewHolder>(R.layout.item_texts_vertical) {
                @Override
                protected void convert(BaseViewHolder helper, HttpUserLearningLog.SignInfoBean item) {
                    helper.setText(R.id.tv_content_1, item.getSign_date());
                    helper.setText(R.id.tv_content_2, String.format("%s/%s", item.getSign_start(), item.getSign_end()));
                }
            };
            recySign.setAdapter(adapter);
            adapter.setNewData(detail.getSign_info());
        } else {
            recySign.setVisibility(View.GONE);
        }

        ImageView select = (ImageView) viewHolderHelper.getView(R.id.select);
        LinearLayout select_layout = (LinearLayout) viewHolderHelper.getView(R.id.select_layout);
        // The checkbox image follows the item's own selected flag, so it stays correct when the
        // row is rebound.
        if (detail.isSelected()) {
            select.setBackgroundResource(R.drawable.checkbox_checked);
        } else {
            select.setBackgroundResource(R.drawable.checkbox_uncheck);
        }
        // A tap flips only this item's flag, then recounts the label over the whole list and
        // redraws every row.
        select_layout.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                if (detail.isSelected()) {
                    detail.setSelected(false);
                } else {
                    detail.setSelected(true);
                }
                getSelectedCourse();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Returns true for public_type 4, 5 or 6 unless type is 3 and status is 3 or 4. For example,
     * public_type 5, type 3, status 4 gives false.
     */
    private boolean showDuration(HttpUserLearningLog entity) {
        if (Pub.getInt(entity.getPublic_type()) == 4 || Pub.getInt(entity.getPublic_type()) == 5 || Pub.getInt(entity.getPublic_type()) == 6) {
            if (Pub.getInt(entity.getType()) == 3) {
                if (Pub.getInt(entity.getStatus()) == 3 || Pub.getInt(entity.getStatus()) == 4) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The checks run in order: 1 for a company account, 2 for a logged-in user attached to a
     * company, 3 otherwise.
     */
    public int getRole() {
        if (Config.isCompany()) {
            return 1;
        } else if (Config.isLogin() && Config.getCompany() != null) {
            return 2;
        } else {
            return 3;
        }
    }

    /**
     * Mirrors the select-all icon; each tap asks for its opposite.
     */
    private boolean allSelectedStatus = false;
    /**
     * Sets the flag on every loaded item and updates the icon, then recounts the label and redraws
     * the list.
     */
    private void selectAllCourse(boolean select) {
        if (select) {
            selectAll.setBackgroundResource(R.drawable.checkbox_checked);
        } else {
            selectAll.setBackgroundResource(R.drawable.checkbox_uncheck);
        }
        allSelectedStatus = select;

        List<HttpUserLearningLog> detailInfoBeans = getList();
        List<String> selecteCouses = new ArrayList<>();
        for (int i = 0; i < detailInfoBeans.size(); i++) {
            HttpUserLearningLog detail = detailInfoBeans.get(i);
            detail.setSelected(select);
            selecteCouses.add(detail.getCourse_id());
        }
        getSelectedCourse();
        notifyDataSetChanged();
    }

    /**
     * Resets only the icon, the label and the flag; the items' own selected flags are not cleared
     * here.
     */
    private void resetSelectAll() {
        selectAll.setBackgroundResource(R.drawable.checkbox_uncheck);
        selectLabel.setText("(共选择0门课程)");
        allSelectedStatus = false;
    }

    /**
     * Returns nothing. It counts the items whose flag is set and writes the total into the label,
     * for example "(共选择3门课程)".
     */
    private void getSelectedCourse() {
        List<HttpUserLearningLog> detailInfoBeans = getList();
        List<String> selecteCouses = new ArrayList<>();
        for (int i = 0; i < detailInfoBeans.size(); i++) {
            HttpUserLearningLog detail = detailInfoBeans.get(i);
            if (detail.isSelected()) {
               selecteCouses.add(detail.getCourse_id());
            }
        }
        selectLabel.setText("(共选择" +selecteCouses.size()+"门课程)");
    }

    /**
     * Collects the course ids of selected items in list order; with none selected it shows a toast
     * and sends nothing.
     */
    private void requetCancel() {
        List<HttpUserLearningLog> detailInfoBeans = getList();
        List<String> selectedCourses = new ArrayList<>();
        for (int i = 0; i < detailInfoBeans.size(); i++) {
            HttpUserLearningLog detail = detailInfoBeans.get(i);
            if (detail.isSelected()) {
                selectedCourses.add(detail.getCourse_id());
            }
        }
        if(selectedCourses.size() <= 0) {
            Toast.makeText(this, "请选择至少一门课程", Toast.LENGTH_SHORT).show();
            return;
        }



        // The request goes out only from the positive button; the negative button just lets the
        // dialog close.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提醒");
        dialog.setMessage("确定要取消"+selectedCourses.size()+"门课程吗?");
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // selectedCourses was built before the dialog opened, so selection changes made
                // later do not alter what is sent.
                getPresenter().submitCancelRequest(selectedCourses);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.show();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_batch_cancel_course;
    }
}
