/*
 * Adapts the shared course description header for online courses. It binds extra header views,
 * hides the city, address, teacher and card sections, and fills in relisten status, duration,
 * study count, creation time and remark. init writes to views that findHeadViewId binds, so those
 * views must be found first. Inside SetViewData, several flag checks set the visibility of the
 * hot-line, price and sign-up blocks in a fixed order, and later checks override earlier ones.
 * Some event codes reload the course detail through the presenter.
 */
package com.raltevia.weixue_rn.vp.user.onlinecoursedetail.coursedetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.vp.company.coursedetail.CourseDescriptionFragment;
import com.raltevia.weixue_rn.wxui.WxTextView;
import com.raltevia.weixue_rn.wxui.userhead.WxUserHeadListView;

/**
 * 描述：线上课程详情页
 */

public class LineClassCourseDescriptionFragment extends CourseDescriptionFragment {

    WxTextView signUpHintMessage;
    LinearLayout lineClassRule;
/* 状态*/
    protected WxTextView classLengthOfTime;
    protected ImageView startStatueIcon;
    protected WxTextView studyStatue;
    protected WxTextView lineClassStudyTimes;
    LinearLayout learnTimesLayout;
/* 状态*/

    WxTextView courseTimeName;
    LinearLayout free_icon_layout;
 LinearLayout courseAddressLayout;

    protected WxTextView createAt;
    protected LinearLayout singUpMessageLayout;
    protected View signUpMessageLine;
    protected LinearLayout timeLayout;
    protected View timeLineView;
    WxTextView remarkHint;
    WxTextView remark;
    /**
     * Status value that isHintMessageLayout compares against.
     */
    private static final int LINE_COURSE_STATUS = 5;
    /**
     * Read in getParamsFromBundle. When it is true, SetViewData hides the promulgator layout.
     */
    private boolean fromCompanyAuditing = false;


    /**
     * Keys must match those read when arguments are parsed. Only the auditing flag is read in this
     * class.
     */
    public static LineClassCourseDescriptionFragment newInstance(String coure_id, boolean fromCompanyAuditing, String mapId) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", coure_id);
        bundle.putString("map_id", mapId);
        bundle.putBoolean("from_company_auditing", fromCompanyAuditing);
        LineClassCourseDescriptionFragment fragment = new LineClassCourseDescriptionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // Relies on courseTimeName and signUpHintMessage having already been found in
        // findHeadViewId.
        super.init();
        courseTimeName.setText("直播时间");
        signUpHintMessage.setText("课程信息");
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        fromCompanyAuditing = getParamsBoolean("from_company_auditing");
    }

    @Override
    protected void findHeadViewId(View headView) {
        super.findHeadViewId(headView);
        signUpHintMessage = domHeadView(R.id.sign_up_hint_message);
        lineClassRule = domHeadView(R.id.line_class_rule);
        classLengthOfTime = domHeadView(R.id.class_length_of_time);
        startStatueIcon = domHeadView(R.id.start_statue_icon);
        studyStatue = domHeadView(R.id.study_statue);
        lineClassStudyTimes = domHeadView(R.id.line_class_study_times);
        learnTimesLayout = domHeadView(R.id.learn_times_layout);
        courseTimeName = domHeadView(R.id.course_time_name);
        courseAddressLayout = domHeadView(R.id.course_address_layout);
        createAt = domHeadView(R.id.create_at);
        singUpMessageLayout = domHeadView(R.id.sing_up_message_layout);
        signUpMessageLine = domHeadView(R.id.sign_up_message_line);
        timeLayout = domHeadView(R.id.time_layout);
        timeLineView = domHeadView(R.id.time_line_view);
        free_icon_layout = domHeadView(R.id.free_icon_layout);
        remarkHint=domHeadView(R.id.remark_hint);
        remark=domHeadView(R.id.remark);

    }

    @Override
    protected void initHeadView() {
        super.initHeadView();
        teacherMessageLayout.setVisibility(View.GONE);
        cardNum.setVisibility(View.GONE);

        lineClassRule.setVisibility(View.VISIBLE);
        createAt.setVisibility(View.VISIBLE);
        cityLayout.setVisibility(View.GONE);
        city_view.setVisibility(View.GONE);
        hot_line_view.setVisibility(View.GONE);
        courseAddressLayout.setVisibility(View.GONE);
        // Starts hidden. SetViewData shows it when the course is free. Its click casts the holding
        // activity to LineClassCourseDetailActivity, so this fragment needs that activity as its
        // host.
        free_icon_layout.setVisibility(View.GONE);
        free_icon_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LineClassCourseDetailActivity) getHoldingActivity()).share();
            }
        });
        // Both stay hidden until setRemarkStr receives non-empty text.
        remarkHint.setVisibility(View.GONE);
        remark.setVisibility(View.GONE);

    }

    @Override
    protected void setPriceLayout(final HttpCourseDetail model) {
        // A non-company promulgator with a non-empty charge takes the first branch. An empty
        // charge returns and leaves the price view as the superclass set it. Any other non-empty
        // charge makes the same call, so charge "1" reaches setCoursePrice(model, 1) on either
        // non-empty path.
        if (!Config.isCompany() && BoolEnum.isTrue(model.getIs_promulgator())
                && Pub.isStringNotEmpty(model.getReal_charge())) {

            setCoursePrice(model, Pub.getInt(model.getReal_charge()));
        } else if (Pub.isStringEmpty(model.getReal_charge())) {
            return;
        } else {
            setCoursePrice(model, Pub.getInt(model.getReal_charge()));
        }

    }

    /**
     * Maps the charge code to the price text. 0 writes the free label. 1 calls setPriceDefault
     * with the free label as the default text, using getPrice in company mode and
     * getOriginal_price otherwise. 2 writes the encrypted label. Any other code leaves the price
     * text unchanged.
     */
    private void setCoursePrice(HttpCourseDetail model, int key) {
        switch (key) {
            case 0:
                price.setText("免费");
                break;
            case 1:
                if (Config.isCompany()){
                    price.setPriceDefault(model.getPrice(),"免费");
                }else {
                    price.setPriceDefault(model.getOriginal_price(),"免费");
                }
                break;
            case 2:
                price.setText("加密");
                break;
        }
    }

    @Override
    protected void SetViewData(HttpCourseDetail model) {
        // The order of the steps matters. The hot-line check sets priceLayout first.
        // setSignUpMessage may then hide the hot line again. The promulgator/agency check runs
        // last and decides priceLayout's final state. For example, org_id 3 hides the price at the
        // first step, but a non-empty agency_id shows it again.
        super.SetViewData(model);
        free_icon_layout.setVisibility(BoolEnum.isTrue(model.getIs_free()) ? View.VISIBLE : View.GONE);
        classLengthOfTime.setText(Pub.isStringNotEmpty(model.getHours())?String.format("预计时长%sh",model.getHours()):"");
        setLineStyle(model);
        // The study count row shows only above 5 learnings: 6 shows it and 5 hides it.
        learnTimesLayout.setVisibility(Pub.getInt(model.getLearning_times()) > 5 ? View.VISIBLE : View.GONE);
        createAt.setText(Pub.isStringNotEmpty(model.getCreated_at())?TimeUtils.getShortTime(model.getCreated_at()):"");

        if (isHintHotLine(model)) {
            hot_line_layout.setVisibility(View.GONE);
            hot_line_view.setVisibility(View.GONE);
            priceLayout.setVisibility(View.GONE);
        } else {
            hot_line_layout.setVisibility(View.VISIBLE);
            hot_line_view.setVisibility(View.VISIBLE);
            priceLayout.setVisibility(View.VISIBLE);
        }
        setSignUpMessage(model);
        if (isShowPromulgator(model)) {
            priceLayout.setVisibility(View.VISIBLE);
        } else {
            priceLayout.setVisibility(Pub.isStringNotEmpty(model.getAgency_id())?View.VISIBLE:View.GONE);
        }
        // Runs last, so the auditing flag overrides whatever state the promulgator layout had
        // before.
        if (fromCompanyAuditing) {
            promulgatorLayout.setVisibility(View.GONE);
        }


    }

    @Override
    protected void setColleagueCountLayout(final HttpCourseDetail courseDetail) {
        super.setColleagueCountLayout(courseDetail);
        colleagueCountImage.setVisibility(BoolEnum.isTrue(courseDetail.getColleague_org()) ? View.VISIBLE : View.GONE);
        colleagueCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BoolEnum.isTrue(courseDetail.getColleague_org())) {
                    WxActivityUtil.toLearningSituationActivity(getContext(), courseDetail.getCourse_id(), 0, 0);
                }
            }
        });

        colleagueImage.setListener(new WxUserHeadListView.ImageClickListener() {
            @Override
            public void imageClick() {
                if (BoolEnum.isTrue(courseDetail.getColleague_org())) {
                    WxActivityUtil.toLearningSituationActivity(getContext(), courseDetail.getCourse_id(), 0, 0);
                }
            }
        });
    }

    protected void setSignUpMessage(HttpCourseDetail model) {
        // Status 5, type 2 or type 4 hides the sign-up, time and hot-line blocks and shows the
        // creation time. The else branch leaves the hot line as SetViewData's earlier check set
        // it.
        if (isHintMessageLayout(model)) {
            createAt.setVisibility(View.VISIBLE);
            singUpMessageLayout.setVisibility(View.GONE);
            signUpMessageLine.setVisibility(View.GONE);
            hot_line_layout.setVisibility(View.GONE);
            hot_line_view.setVisibility(View.GONE);
            timeLayout.setVisibility(View.GONE);
            timeLineView.setVisibility(View.GONE);
        } else {
            singUpMessageLayout.setVisibility(View.VISIBLE);
            signUpMessageLine.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
            timeLineView.setVisibility(View.VISIBLE);
        }
    }

    protected void setLineStyle( HttpCourseDetail model) {

        // Starts with the no-relisten icon and text, and replaces both when can_relisten is true.
        // The count text uses Pub.getInt of learning_times.
        startStatueIcon.setImageResource(R.drawable.do_not_listen_xh);
        studyStatue.setText("不可回听");
        if(BoolEnum.isTrue(model.getCan_relisten())){
            startStatueIcon.setImageResource(R.drawable.repeat_listening_xh);
            studyStatue.setText("永久回听");

        }
        lineClassStudyTimes.setText(String.format("%s次学习",Pub.getInt(model.getLearning_times())));
    }

    private boolean isHintMessageLayout(HttpCourseDetail model) {

        return Pub.getInt(model.getStatus()) == LINE_COURSE_STATUS
                || Pub.getInt(model.getType()) == 2
                || Pub.getInt(model.getType()) == 4
                ;
    }

    /**
     * In company mode, it hides when org_id > 0 or the course is an organization order. Otherwise
     * && binds tighter than ||, so it hides when org_id > 0, or when the user is not the
     * promulgator and it is an organization order. For example, org_id 0 with promulgator true and
     * organization order true gives false.
     */
    private boolean isHintHotLine(HttpCourseDetail model) {
        if (Config.isCompany()) {
            return Pub.getInt(model.getOrg_id()) > 0 || BoolEnum.isTrue(model.getIs_organization_order());
        } else {
            return Pub.getInt(model.getOrg_id()) > 0 || !BoolEnum.isTrue(model.getIs_promulgator()) && BoolEnum.isTrue(model.getIs_organization_order());
        }

    }

    @Override
    protected boolean isShowPromulgator(HttpCourseDetail responseData) {
        // The checks run in order. Public type 6 shows. A non-company promulgator with org_id 0
        // and a non-empty name shows. Otherwise the negated OR shows only when org_id is 0, the
        // course is not an organization order, and the promulgator name is non-empty.
        if (Pub.getInt(responseData.getPublic_type()) == 6) {
            return true;
        }
        if (!Config.isCompany() && BoolEnum.isTrue(responseData.getIs_promulgator()) &&
                Pub.getInt(responseData.getOrg_id()) == 0 && Pub.isStringNotEmpty(responseData.getPromulgator_name())) {
            return true;
        }
        return !(Pub.getInt(responseData.getOrg_id()) != 0 || BoolEnum.isTrue(responseData.getIs_organization_order()) || !Pub.isStringNotEmpty(responseData.getPromulgator_name()));
    }

    @Override
    public void event(int what) {
        super.event(what);
        // Codes 2005, 2039 and 2043 reload the course detail, but only when courseId is non-empty.
        switch (what) {
            case 2005:
            case 2039:
            case 2043:
                if (Pub.isStringNotEmpty(courseId)) {
                    getPresenter().getCourseDetail(courseId);
                }
                break;
        }
    }

    @Override
    protected void setRemarkStr(String remark) {
        // This method only shows the remark views. Empty text leaves them in whatever state they
        // already have.
        if (Pub.isStringExists(remark)){
            remarkHint.setVisibility(View.VISIBLE);
            this.remark.setVisibility(View.VISIBLE);
            this.remark.setText(remark);
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
