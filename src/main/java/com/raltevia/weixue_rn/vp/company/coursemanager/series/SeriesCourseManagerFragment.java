/*
 * Shows the management page of one series course. getParamsFromBundle reads the course id, public
 * type and sale flag. onRefresh asks SeriesCourseManagerPresenter to load the course, and the
 * presenter calls back showDetail to fill in the name, start and end time, score and source. A tap
 * on the participants row, the learning-situation row or the course name opens the participants
 * management fragment, SeriesOrgAttendSituationActivity or the course detail page, and each is fed
 * from the three argument fields.
 */
package com.raltevia.weixue_rn.vp.company.coursemanager.series;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.course.HttpSeriesCManager;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.company.arrange.online.management.CompanyManagementFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;

/**
 * @ClassName SeriesCourseManagerFragment
 * @Description 系列课管理
 */
public class SeriesCourseManagerFragment extends WxFragment<Object, SeriesCourseManagerView, SeriesCourseManagerPresenter> implements SeriesCourseManagerView {

    /**
     * SeriesCourseManagerFragment_ViewBinding sets these fields, and its unbind sets them back to
     * null.
     */
    @BindView(R.id.course_name)
    WxTextView mCourseName;
    @BindView(R.id.start_time)
    WxTextView mStartTime;
    @BindView(R.id.stop_time)
    WxTextView mStopTime;
    @BindView(R.id.course_score)
    TextView mCourseScore;
    @BindView(R.id.course_source)
    TextView mCourseSource;
    @BindView(R.id.fl_course_source_scope)
    FrameLayout courseSourceScope;
    /**
     * These start as empty strings, not null, until getParamsFromBundle overwrites them.
     */
    private String courseId = "";
    private String public_type = "";
    private String sale = "";
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_series_course_manager;
    }

    @Override
    protected void init() {
        super.init();
        // The source-scope row is hidden here, and nothing in this class shows it again.
        courseSourceScope.setVisibility(View.GONE);
    }

    @Override
    protected void getParamsFromBundle() {
        courseId = getParamsString("course_id");
        public_type = getParamsString("public_type");
        sale =getParamsString("sale") ;
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // With no course id, no request is sent and the fields keep whatever the layout shows.
        if (Pub.isStringExists(courseId)) {
            getPresenter().getCourseInfo(courseId);
        }
    }

    @Override
    public String setAppTitle() {
        return "课程管理";
    }

    @Override
    public SeriesCourseManagerPresenter createPresenter() {
        return new SeriesCourseManagerPresenter();
    }

    @OnClick({R.id.fl_participants, R.id.fl_learning_situation, R.id.course_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_participants:
                // The sale flag and public type are passed on exactly as they were read from the
                // arguments.
                addFragment(CompanyManagementFragment.newInstanceSeries(courseId,sale,public_type));
                break;
            case R.id.fl_learning_situation:
                // This uses the id-only overload, so the started activity gets no "sale" extra.
                SeriesOrgAttendSituationActivity.show(getContext(), courseId);
                break;
            case R.id.course_name:
                // Only the id and public type are set on this detail object before it goes to the
                // detail page.
                HttpCourseDetail httpCourseDetail = new HttpCourseDetail();
                httpCourseDetail.setCourse_id(courseId);
                httpCourseDetail.setPublic_type(public_type);
                WxActivityUtil.goToCourseDetailActivity(getContext(), httpCourseDetail);
                break;
        }
    }

    @Override
    public void showDetail(HttpSeriesCManager data) {
        mCourseName.setText(data.getTitle());
        mStartTime.setText(data.getTime_start());
        mStopTime.setText(data.getTime_end());
        mCourseScore.setText(data.getScore());

        mCourseSource.setText(data.getSource());
    }

}
