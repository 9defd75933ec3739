/*
 * Lists practices with their question, answer and awaiting-score counts, in one of two modes set
 * by the presenter's course id. With a course id, it shows one course's practices and no tab
 * header. Without one, a header with two tabs switches the presenter's type between "0" and "1"
 * and reloads. Rows open the practice detail, and in the all-practices mode they also link to the
 * row's course. The bottom button opens the add-practice page, scoped to the course when there is
 * one, and events 3030 and 3032 reload the list.
 */
package com.raltevia.weixue_rn.vp.company.newhome.work;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.company.homepage.HttpPracticeScoreModel;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.base.h5.practice.PracticeWebViewActivity;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class ExerciseSummaryFragment extends WxListFragment<HttpPracticeScoreModel, ExerciseSummaryView, ExerciseSummaryPresenter> implements ExerciseSummaryView {


    @BindView(R.id.ensure_button)
    WxButton mWxButton;
    private WxTextView company_course;
    private WxTextView plate_course;
    private LinearLayout headViewLayout;

    /**
     * A non-empty course id opens the course-scoped add page; otherwise the general add page
     * opens.
     */
    @OnClick({R.id.ensure_button})
    void onClick(View view) {
        if (Pub.isStringNotEmpty(getPresenter().getCourse_id())) {
            PracticeWebViewActivity.companyAddCoursePractice(getContext(), "", getPresenter().getCourse_id());
        } else {
            PracticeWebViewActivity.companyAddPractice(getContext(), "");
        }
    }


    @Override
    protected View setHeadView() {
        // Stores the inflated header in the inherited headView field as well as returning it.
        headView = View.inflate(getContext(), R.layout.fragment_exercise_summary_head, null);
        return headView;
    }

    @Override
    protected void execHeadView() {
        super.execHeadView();
        company_course = (WxTextView) domHeadView(R.id.company_course);
        plate_course = (WxTextView) domHeadView(R.id.plate_course);
        headViewLayout = (LinearLayout) domHeadView(R.id.head_view_layout);

        // Selection and presenter type change before onRefresh, so the reload's request map
        // carries the new type; type is only sent when there is no course id.
        company_course.setOnClickListener(v -> {
            company_course.setSelected(true);
            plate_course.setSelected(false);
            getPresenter().setType("0");
            onRefresh();
        });

        plate_course.setOnClickListener(v -> {
            company_course.setSelected(false);
            plate_course.setSelected(true);
            getPresenter().setType("1");
            onRefresh();
        });
    }

    @Override
    protected void init() {
        super.init();
        // The title bar shows only for a course id outside course detail: course id "12" with
        // isCourseDetail false shows it, while an empty id or isCourseDetail true hides it.
        mTitleLayout.setVisibility(getPresenter().isCourseDetail() || !Pub.isStringNotEmpty(getPresenter().getCourse_id()) ? View.GONE : View.VISIBLE);
        // The tab header only serves the all-practices mode, since the presenter ignores type when
        // a course id is set. headViewLayout and both tab views must already be bound by
        // execHeadView here, or these calls throw a NullPointerException.
        headViewLayout.setVisibility(Pub.isStringNotEmpty(getPresenter().getCourse_id()) ? View.GONE : View.VISIBLE);
        mWxButton.setVisibility(!getPresenter().isCourseDetail() ? View.VISIBLE : View.GONE);
        // Matches the presenter's default type "0", so the selected tab and the first request
        // agree.
        company_course.setSelected(true);
        plate_course.setSelected(false);
        mWxButton.setText("+添加练习");
    }

    /**
     * Answers false to the base class's initial refresh check.
     */
    @Override
    protected boolean isInitRefresh() {
        return false;
    }

    @Override
    protected void doConvert(ViewHolder baseViewHolder, HttpPracticeScoreModel item, int position) {
        // A course id selects the per-course count fields and hides the course link and
        // last-answer time; the other branch uses the general fields. Both branches set the
        // visibility of those views, so a reused holder never keeps the other layout's state. In
        // the else branch the time text is formatted even when empty, but it is hidden then.
        if (Pub.isStringNotEmpty(getPresenter().getCourse_id())) {
            ((TextView) baseViewHolder.getView(R.id.question)).setText(item.getQuestion_num());
            ((TextView) baseViewHolder.getView(R.id.answer)).setText(item.getAnswer_total());
            ((TextView) baseViewHolder.getView(R.id.wait_score)).setText(item.getWait_total());
            ((TextView) baseViewHolder.getView(R.id.title)).setText(item.getTitle());
            ((LinearLayout) baseViewHolder.getView(R.id.course_layout)).setVisibility(View.GONE);
            ((TextView) baseViewHolder.getView(R.id.last_answer_time)).setVisibility(View.GONE);


        } else {

            ((TextView) baseViewHolder.getView(R.id.question)).setText(item.getQuestion());
            ((TextView) baseViewHolder.getView(R.id.answer)).setText(item.getAnswer());
            ((TextView) baseViewHolder.getView(R.id.wait_score)).setText(item.getWait_score());
            ((TextView) baseViewHolder.getView(R.id.title)).setText(item.getTitle());
            ((TextView) baseViewHolder.getView(R.id.last_answer_time)).setVisibility(Pub.isStringNotEmpty(item.getLast_answer_time()) ? View.VISIBLE : View.GONE);
            ((TextView) baseViewHolder.getView(R.id.last_answer_time)).setText(String.format("最近一次回答：%s", TimeUtils.getNormalShortTime(item.getLast_answer_time())));
            ((LinearLayout) baseViewHolder.getView(R.id.course_layout)).setVisibility(Pub.isStringNotEmpty(item.getCourse_id()) ? View.VISIBLE : View.GONE);
            ((TextView) baseViewHolder.getView(R.id.course_title)).setText(Pub.isStringNotEmpty(item.getCourse_title()) ? item.getCourse_title() : "");
            ((LinearLayout) baseViewHolder.getView(R.id.course_layout)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds a course detail holding only the row's id, public type and type, and
                    // hands that to goToCourseDetailActivity.
                    HttpCourseDetail httpCourseDetail = new HttpCourseDetail();
                    httpCourseDetail.setCourse_id(item.getCourse_id());
                    httpCourseDetail.setPublic_type(item.getPublic_type());
                    httpCourseDetail.setType(item.getType());
                    WxActivityUtil.goToCourseDetailActivity(getContext(), httpCourseDetail);
                }
            });
        }
        ((LinearLayout) baseViewHolder.getView(R.id.item_layout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any row, in either mode, opens the practice detail page for its practice_id.
                PracticeWebViewActivity.showCompanyPracticeDetail(getContext(), item.getPractice_id());
            }
        });


    }


    @Override
    protected int setItemResoureId() {
        return R.layout.fragment_exercise_summary_item;
    }


    @Override
    public ExerciseSummaryPresenter createPresenter() {
        return new ExerciseSummaryPresenter();
    }

    @Override
    public String setAppTitle() {
        return "练习管理";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.exercise_summary_fragment_layout;
    }


    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public void event(int msgCode) {
        super.event(msgCode);
        // Both listed codes reload the list; other codes only reach the base handler.
        if (msgCode == 3030 || msgCode == 3032) {
            onRefresh();
        }
    }
}
