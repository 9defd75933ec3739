/*
 * Shows an organization's course-library hub: six label rows, each with a count, three create
 * shortcuts, and a search button in the title bar. init styles the labels and wires search and
 * pull-to-refresh. onRefresh asks OrgCourseLibPresenter for the counts, which come back through
 * showCourseInfo as a WxMap read by key. The review and public rows follow Config.checkCombo and
 * Config.isShowOpen; event tag 3021 reapplies that rule and tag 2004 reloads the counts. showBack,
 * read from the arguments, picks the value setViewInVisible returns.
 */
package com.raltevia.weixue_rn.vp.company.courselibray;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.base.WxMap;
import com.raltevia.weixue_rn.vp.common.CapacityUpgradeFragment;
import com.raltevia.weixue_rn.vp.company.arrange.interoffline.InOfflineCourseArrageFragment;
import com.raltevia.weixue_rn.vp.company.arrange.out.OutCourseFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.CreateInnerCourseActivity;
import com.raltevia.weixue_rn.vp.company.coursecreate.companytag.CompanyTagFragment;
import com.raltevia.weixue_rn.vp.company.coursecreate.outclass.CreateOutClassActivity;
import com.raltevia.weixue_rn.vp.company.enroll.CourseEnrollFragment;
import com.raltevia.weixue_rn.vp.user.mine.auditing.CourseAuditingActivity;
import com.raltevia.weixue_rn.vp.user.searchcourse.company.CompanySearchCourseActivity;
import com.raltevia.weixue_rn.wxui.label.LabelView;

public class OrgCourseLibFragment extends WxFragment<Object, OrgCourseLibView, OrgCourseLibPresenter> implements OrgCourseLibView {
    @BindView(R.id.label_course_tag)
    LabelView labelCourseTag;
    @BindView(R.id.label_course_check)
    LabelView labelCourseCheck;
    @BindView(R.id.label_online_course)
    LabelView labelOnlineCourse;
    @BindView(R.id.label_in_course)
    LabelView labelInCourse;
    @BindView(R.id.label_out_course)
    LabelView labelOutCourse;
    @BindView(R.id.label_public_course)
    LabelView labelPublicCourse;
    @BindView(R.id.public_view)
    View publicView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Override
    public int setViewInVisible() {
        // Reads showBack, which stays false until getParamsFromBundle sets it; true gives 17,
        // false gives 1.
        return showBack ? 17 : 1;
    }

    @Override
    public void onRefresh() {
        // super runs first, then the count request; its result reaches showCourseInfo, which also
        // stops the swipe spinner.
        super.onRefresh();
        getPresenter().orgCourseLibInfoCenter();
    }

    @Override
    public String setAppTitle() {
        return "课程库";
    }

    /**
     * Defaults to false; it is only overwritten from the "showBack" argument.
     */
    boolean showBack = false;

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        showBack = getParamsBoolean("showBack", false);
    }

    @Override
    public OrgCourseLibPresenter createPresenter() {
        return new OrgCourseLibPresenter();
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_org_course_lib;
    }

    @Override
    protected void init() {
        super.init();
        // All six labels get a normal typeface, a visible arrow, a hidden option icon and gray1
        // option text; the tag and review rows use text size 18, the four course rows 14.
        labelCourseTag.getTextView().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        labelCourseCheck.getTextView().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        labelOnlineCourse.getTextView().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        labelInCourse.getTextView().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        labelOutCourse.getTextView().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        labelPublicCourse.getTextView().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // The public row and publicView both follow Config.isShowOpen; setCertificateModel applies
        // the same rule to the row again, together with the review row.
        labelPublicCourse.setVisibility(Config.isShowOpen() ? View.VISIBLE : View.GONE);
        publicView.setVisibility(Config.isShowOpen() ? View.VISIBLE : View.GONE);
        labelCourseTag.getIvArrow().setVisibility(View.VISIBLE);
        labelCourseCheck.getIvArrow().setVisibility(View.VISIBLE);
        labelOnlineCourse.getIvArrow().setVisibility(View.VISIBLE);
        labelInCourse.getIvArrow().setVisibility(View.VISIBLE);
        labelOutCourse.getIvArrow().setVisibility(View.VISIBLE);
        labelPublicCourse.getIvArrow().setVisibility(View.VISIBLE);
        labelCourseTag.getTextView().setTextSize(18);
        labelCourseCheck.getTextView().setTextSize(18);
        labelOnlineCourse.getTextView().setTextSize(14);
        labelInCourse.getTextView().setTextSize(14);
        labelOutCourse.getTextView().setTextSize(14);
        labelPublicCourse.getTextView().setTextSize(14);
        labelCourseTag.getIvOption().setVisibility(View.GONE);
        labelCourseCheck.getIvOption().setVisibility(View.GONE);
        labelOnlineCourse.getIvOption().setVisibility(View.GONE);
        labelInCourse.getIvOption().setVisibility(View.GONE);
        labelOutCourse.getIvOption().setVisibility(View.GONE);
        labelPublicCourse.getIvOption().setVisibility(View.GONE);
        labelCourseTag.getTvOption().setTextColor(getResources().getColor(R.color.gray1));
        labelCourseCheck.getTvOption().setTextColor(getResources().getColor(R.color.gray1));
        labelOnlineCourse.getTvOption().setTextColor(getResources().getColor(R.color.gray1));
        labelInCourse.getTvOption().setTextColor(getResources().getColor(R.color.gray1));
        labelOutCourse.getTvOption().setTextColor(getResources().getColor(R.color.gray1));
        labelPublicCourse.getTvOption().setTextColor(getResources().getColor(R.color.gray1));
        mTitleLayout.setRightIcon(R.drawable.ic_sousuo_wdw_xh);
        // The title bar's right button opens company course search as a new activity.
        mTitleLayout.setOnRightButtonClickListener(new TitleLayout.OnRightButtonClickListener() {
            @Override
            public void onRightButtonClick(View view) {
                startActivity(new Intent(getContext(), CompanySearchCourseActivity.class));
            }
        });
        // The swipe gesture calls the fragment's own onRefresh, so swiping and event-driven
        // reloads send the same request.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                OrgCourseLibFragment.this.onRefresh();
            }
        });
        // Row visibility is set once at startup, and event tag 3021 reapplies it later.
        setCertificateModel();
    }

    @OnClick({R.id.label_course_tag, R.id.label_course_check, R.id.label_online_course, R.id.label_in_course, R.id.label_out_course, R.id.label_public_course, R.id.layout_create_in, R.id.layout_create_online, R.id.layout_create_out})
    public void onClick(View view) {
        // Tag and public-course rows push a fragment inside this screen; every other target starts
        // a separate activity.
        switch (view.getId()) {
            case R.id.label_course_tag:
                addFragment(new CompanyTagFragment());
                break;
            case R.id.label_course_check:
                CourseAuditingActivity.show(getContext());
                break;
            case R.id.label_online_course:
                // The online list opens in arrange mode with course_type "1".
                Bundle bundle = new Bundle();
                bundle.putBoolean("isArrange", true);
                bundle.putString("course_type", "1");
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), OrgOnlineCourseFragment.class, bundle);
                break;
            case R.id.label_in_course:
                // The bundle variable is reused. The in-course list gets a null tag list and page
                // attribute, with the arrange and create flags on.
                bundle = new Bundle();
                bundle.putSerializable("httptaglist", null);
                bundle.putString("pageAttr", null);
                bundle.putBoolean("isArrange", true);
                bundle.putBoolean("isShowCreate", true);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), InOfflineCourseArrageFragment.class, bundle);
                break;
            case R.id.label_out_course:
                bundle = new Bundle();
                // The out-course list is filtered to statuses 3 and 4, passed as one
                // comma-separated string.
                bundle.putString("status", "3,4");
                bundle.putString("pageAttr", null);
                bundle.putBoolean("isShowCreate", true);
                SimpleFragmentActivity.gotoFragmentActivity(getContext(), OutCourseFragment.class, bundle);
                break;

            case R.id.label_public_course:
                addFragment(new CourseEnrollFragment());
                break;

            case R.id.layout_create_in:
                ActivityChangeUtil.toNextActivity(getContext(), CreateInnerCourseActivity.class);
                break;
            case R.id.layout_create_online:
                // Without Config.checkCombo, the create-online shortcut opens
                // CapacityUpgradeFragment instead of the creation screen.
                if (Config.checkCombo())
                    WxActivityUtil.toCreateOnlineCourseActivity(getContext(), null, true);
                else
                    SimpleFragmentActivity.gotoFragmentActivity(getContext(), CapacityUpgradeFragment.class);
                break;
            case R.id.layout_create_out:
                WxActivityUtil.toNextActivity(getContext(), CreateOutClassActivity.class);
                break;
        }
    }

    @Override
    public void showCourseInfo(WxMap map) {
        // The spinner is stopped first, so it ends even when the result is null. A null
        // labelCourseTag means the views are already unbound, so the method returns.
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        if (map == null || labelCourseTag == null)
            return;
        // Each count is looked up by key in the map and set as that row's option text.
        labelCourseTag.getTvOption().setText(map.get("tag_count"));
        // The review count is wrapped in a colored font tag and rendered by Html.fromHtml; a count
        // of 3 becomes that prefix followed by a green 3.
        String auditHtml = String.format("待审核 <font color=\"#56d398\">%s</font>", map.get("audit_course_count"));
        labelCourseCheck.getTvOption().setText(Html.fromHtml(auditHtml));
        labelOnlineCourse.getTvOption().setText(map.get("online_course_count"));
        labelInCourse.getTvOption().setText(map.get("in_course_count"));
        labelOutCourse.getTvOption().setText(map.get("out_course_count"));
        labelPublicCourse.getTvOption().setText(map.get("open_course_count"));
    }

    @Override
    public void event(int tag) {
        super.event(tag);
        // Tag 2004 reloads the counts and tag 3021 reapplies row visibility; any other tag reaches
        // only super.
        switch (tag) {
            case 2004:
                onRefresh();
                break;
            case 3021:
                setCertificateModel();
                break;
        }
    }

    /**
     * The review row shows only when Config.checkCombo is true, and the public row only when
     * Config.isShowOpen is true.
     */
    private void setCertificateModel() {
        if (Config.checkCombo())
            labelCourseCheck.setVisibility(View.VISIBLE);
        else
            labelCourseCheck.setVisibility(View.GONE);
        if (Config.isShowOpen())
            labelPublicCourse.setVisibility(View.VISIBLE);
        else
            labelPublicCourse.setVisibility(View.GONE);
    }
}
