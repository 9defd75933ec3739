/*
 * Shows one exam's details and lets the user open its results or delete it. The exam passed in
 * through the intent is read into model, which the presenter uses as the request key. onRefresh
 * asks ExamDetailPresenter for details, and the presenter hands the response back through setData,
 * which fills the label rows. Deletion goes through a confirmation dialog before the presenter is
 * called.
 */
package com.raltevia.weixue_rn.vp.company.exam.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.company.exam.HttpExamInfo;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.exam.result.ExamResultActivity;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.label.LabelView;

public class ExamDetailActivity extends WxActivtiy<Object, ExamDetailView, ExamDetailPresenter> implements ExamDetailView {

    /**
     * Starts the screen with the exam under the extra key "model", the same key
     * getParamsFromBundle reads back, so the two must change together; the model must be a type an
     * Intent extra can carry.
     */
    public static void show(Context context, HttpExamInfo model) {
        Intent intent = new Intent(context, ExamDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    /**
     * Exam received from the launcher. It stays the one used for the detail request, the delete
     * request and the results screen, because setData shows fresher data without replacing it.
     */
    HttpExamInfo model;
    private LabelView examName, paperChoose, paperTotalPoint, passPoint, endTime, examTime, examWay, courseCircle;

    @Override
    public ExamDetailPresenter createPresenter() {
        return new ExamDetailPresenter();
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        model = (HttpExamInfo) getParams("model");
    }

    @Override
    protected void init() {
        super.init();
        examName = findViewById(R.id.exam_name);
        paperChoose = findViewById(R.id.paper_choose);
        paperTotalPoint = findViewById(R.id.paper_total_point);
        passPoint = findViewById(R.id.pass_point);
        endTime = findViewById(R.id.end_time);
        examTime = findViewById(R.id.exam_time);
        examWay = findViewById(R.id.exam_way);
        courseCircle = findViewById(R.id.course_circle);

        WxButton btnResult = findViewById(R.id.btn_result);
        WxButton btnDelete = findViewById(R.id.btn_delete);

        // Results open with the launch model, not with the exam returned by the detail request.
        btnResult.setOnClickListener(v -> ExamResultActivity.show(getContext(), model));


        // White background and red text set delete apart from the results button.
        btnDelete.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        btnDelete.setTextColor(ContextCompat.getColor(getContext(), R.color.red1));
        btnDelete.setOnClickListener(v -> {
            // Deletion runs only when the dialog's sure button is pressed; no cancel listener is
            // set here, so cancelling calls nothing.
            showDialog(new DialogModel("是否确认删除该考试？")
                    .setSureText("删除")
                    .setCancelText("取消")
                    .setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getPresenter().deleteExam(model);
                        }
                    }));
        });

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Each refresh requests details again by the launch model's exam id, and the answer
        // arrives later in setData.
        getPresenter().getDetail(model);
    }

    @Override
    public void setData(Object o) {
        super.setData(o);
        // The payload is typed Object because the view is BaseView<Object>; anything that is not
        // an HttpExamInfo leaves the rows unchanged.
        if (o != null && o instanceof HttpExamInfo) {
            HttpExamInfo exam = ((HttpExamInfo) o);
            examName.getTvOption().setText(exam.getTitle());//考试名称
            if (Pub.isListExists(exam.getPapers())) {
                // Paper titles are joined with newlines and no trailing one, e.g. papers "A" and
                // "B" give "A\nB".
                StringBuffer stringBuffer = new StringBuffer();
                for (int i = 0; i < exam.getPapers().size(); i++) {
                    stringBuffer.append(exam.getPapers().get(i).getTitle());
                    if(i != exam.getPapers().size() - 1){
                        stringBuffer.append("\n");
                    }
                }
                paperChoose.getTvOption().setText(stringBuffer.toString());//已选试卷
            } else {
                paperChoose.getTvOption().setText("");//已选试卷
            }
            // Limited to one line with an end ellipsis, so with several papers only the first
            // title line is visible.
            paperChoose.getTvOption().setMaxLines(1);
            paperChoose.getTvOption().setEllipsize(TextUtils.TruncateAt.END);
            // Scores are inserted as they are with a unit suffix, e.g. a total of 100 shows
            // "100分".
            paperTotalPoint.getTvOption().setText(String.format("%s分", exam.getTotal_score()));//试卷总分
            passPoint.getTvOption().setText(String.format("%s分", exam.getPass_score()));//合格分数
            endTime.getTvOption().setText(exam.getExams_time());//结束时间
            examTime.getTvOption().setText(String.format("%s分钟", exam.getDuration()));//考试时间
            examWay.getTvOption().setText(exam.getStringMethod());//考查方式
            courseCircle.getTvOption().setText(exam.getCourse_title());//课程圈
            courseCircle.getTvOption().setTextColor(ContextCompat.getColor(getContext(), R.color.blue1));
            // The listener is replaced on every setData, so it always captures the latest exam.
            courseCircle.getTvOption().setOnClickListener(v -> {
                // Course detail opens only when the course id, as read by Pub.getInt, is positive;
                // otherwise the tap does nothing.
                if(Pub.getInt(exam.getCourse_id()) > 0){
                    // The course detail model carries only the id, type and public type from the
                    // exam.
                    HttpCourseDetail courseDetailModel = new HttpCourseDetail();
                    courseDetailModel.setCourse_id(exam.getCourse_id());
                    courseDetailModel.setType(exam.getType());
                    courseDetailModel.setPublic_type(exam.getPublic_type());
                    WxActivityUtil.goToCourseDetailActivity(getContext(), courseDetailModel);
                }
            });

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_exam_detail;
    }

    @Override
    public String setAppTitle() {
        return "考试详情";
    }

}
