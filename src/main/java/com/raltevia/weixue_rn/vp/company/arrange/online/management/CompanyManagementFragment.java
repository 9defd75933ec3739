/*
 * Shows the people enrolled in a course and lets the user search them and start adding a study
 * plan. The factories put the course id, the sale flag, public_type and mode flags into the
 * arguments. getParamsFromBundle copies them into fields, and onRefresh uses those fields to pick
 * one of three presenter requests. The presenter answers through setDataInfo, which stores the
 * result in data, fills in the counts and the button, and rebuilds the two-page pager. Search text
 * reaches the presenter through setName before each refresh, and event callbacks record which page
 * to select before refreshing again.
 */
package com.raltevia.weixue_rn.vp.company.arrange.online.management;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.DensityUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.company.addplan.AddStudyParam;
import com.raltevia.weixue_rn.vp.company.addplan.AddStudyPlanPresenter;
import com.raltevia.weixue_rn.vp.company.arrange.online.HttpOnlineStudentCount;
import com.raltevia.weixue_rn.vp.company.arrange.online.OnlineOrgEnrollStudentFragment;
import com.raltevia.weixue_rn.vp.company.arrange.online.management.plan.PlanPresenter;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPager;
import com.raltevia.weixue_rn.wxui.viewpager.WxViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CompanyManagementFragment extends WxFragment<HttpContacts, CompanyManagementView, CompanyManagementPresenter> implements CompanyManagementView {

    @BindView(R.id.student_enroll_num)
    TextView studentEnrollNum;
    @BindView(R.id.plan_num)
    TextView planNm;
    @BindView(R.id.edit_search)
    EditText mEditSearch;
    @BindView(R.id.wx_viewpager)
    WxViewPager mWxViewPager;
    @BindView(R.id.ensure_button)
    WxButton mButtonSure;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;

    /**
     * Mode flags read from the arguments. isOnline decides where a tap on the enrolled count goes,
     * and isOutPlatform with isCertificate decides whether the ensure button may open the plan
     * screen.
     */
    boolean isCertificate, isOnline, isOutPlatform;
    /**
     * sale is tested with BoolEnum.isTrue to allow adding plans. public_type is parsed with
     * Pub.getInt, and the value 7 changes both the request that is sent and the screen the
     * enrolled-count tap opens.
     */
    private String course_id, sale, public_type;
    // 是否是系列课
    private boolean isSeries = false;

    /**
     * Page index passed to the pager adapter on the next setDataInfo; the event callbacks update
     * it.
     */
    private int status = 0;

    /**
     * Only this factory puts isCertificate and is_platform_course; the other factories leave those
     * keys out of the arguments.
     */
    public static Fragment newOutPlatformInstance(String course_id, String public_type, String sale, boolean isOnline, boolean isCertificate, boolean is_platform_course) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);
        bundle.putString("public_type", public_type);
        bundle.putString("sale", sale);
        bundle.putBoolean("isOnline", isOnline);
        bundle.putBoolean("isCertificate", isCertificate);
        bundle.putBoolean("is_platform_course", is_platform_course);
        CompanyManagementFragment fragment = new CompanyManagementFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static CompanyManagementFragment newInstance(String course_id, String public_type, String sale, boolean isOnline) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);
        bundle.putString("public_type", public_type);
        bundle.putString("sale", sale);
        bundle.putBoolean("isOnline", isOnline);
        CompanyManagementFragment fragment = new CompanyManagementFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Series variant that forces isOnline to true. It is the only factory that sets isSeries,
     * which makes onRefresh call the series request.
     */
    public static CompanyManagementFragment newInstanceSeries(String courseId, String sale, String publicType) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("sale", sale);
        bundle.putBoolean("isOnline", true);
        bundle.putBoolean("isSeries", true);
        bundle.putString("public_type", publicType);
        CompanyManagementFragment fragment = new CompanyManagementFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the four-argument newInstance, with isOnline fixed to true.
     */
    public static CompanyManagementFragment newInstance(String course_id, String public_type, String sale) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", course_id);
        bundle.putString("public_type", public_type);
        bundle.putString("sale", sale);
        bundle.putBoolean("isOnline", true);
        CompanyManagementFragment fragment = new CompanyManagementFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_attendance_management;
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return "参课人员管理";
    }

    @Override
    protected void init() {
        super.init();
        // Rounded grey background with a 17dp corner radius, converted to pixels for the current
        // screen density.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtil.dp2px(getContext(), 17));
        drawable.setColor(0xFFF5F5F5);
        mEditSearch.setBackground(drawable);

        mEditSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clearing the box resets the presenter's name to an empty string but does not
            // refresh. Typing only shows the clear icon; new text reaches the presenter only on a
            // search action.
            @Override
            public void afterTextChanged(Editable s) {
                if (Pub.isStringEmpty(mEditSearch.getText().toString().trim())) {
                    mIvClearText.setVisibility(View.GONE);
                    getPresenter().setName("");
                } else {
                    mIvClearText.setVisibility(View.VISIBLE);
                }
            }
        });
        mEditSearch.setOnEditorActionListener((v, actionId, event) -> {

            // Runs the search on the keyboard's search action or an Enter key event: stores the
            // raw text as the name, reloads, then hides the keyboard. Returning true consumes the
            // action; other actions return false and are left to the system.
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                    KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                getPresenter().setName(mEditSearch.getText().toString());
                onRefresh();
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                return true;
            }
            return false;
        });
    }

    @OnClick({R.id.student_enroll_num_layout, R.id.iv_clear_text, R.id.ensure_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.student_enroll_num_layout:
                // Ignored until the first result has arrived, because the last branch passes data
                // to the next screen.
                if (data == null) return;
                // public_type 7 takes precedence over isOnline; for example, an online course with
                // public_type "7" opens the series situation screen.
                if (Pub.getInt(public_type) == 7) {
                    WxActivityUtil.toLearningSeriesSituationActivity(getContext(), course_id, 0, 2, 7);
                } else if (isOnline) {
                    WxActivityUtil.toLearningSituationActivity(getContext(), course_id, 0, 2);
                } else {
                    addFragment(OnlineOrgEnrollStudentFragment.newInstance(data));
                }
                break;
            case R.id.iv_clear_text:
                // Setting empty text also fires the watcher, which hides the icon. The name is
                // then set again and the list reloaded, so the unfiltered list is shown.
                mEditSearch.setText("");
                getPresenter().setName(mEditSearch.getText().toString());
                onRefresh();
                break;
            case R.id.ensure_button:
                // Out-platform courses need isCertificate, and other courses need sale to be true.
                // If the check fails, a toast is shown instead of the plan screen.
                if (isOutPlatform) {
                    if (!isCertificate) {
                        showToast(getString(R.string.company_out_date_please_buy));
                    } else {
                        selectUser();
                    }
                } else {
                    if (BoolEnum.isTrue(sale)) {
                        selectUser();
                    } else
                        showToast("课程已下架，无法添加参课人员");
                }
                break;
        }
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        sale = getParamsString("sale");
        course_id = getParamsString("course_id");
        isOnline = getParamsBoolean("isOnline");
        isCertificate = getParamsBoolean("isCertificate");
        isOutPlatform = getParamsBoolean("is_platform_course");
        isSeries = getParamsBoolean("isSeries");
        public_type = getParamsString("public_type");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // No request is sent without a course id.
        if (!Pub.isStringNotEmpty(course_id)) return;
        // isSeries is checked first, then public_type 7; otherwise the plain attendee list is
        // requested. Each request answers through setDataInfo.
        if (isSeries) {
            getPresenter().getSeriesAttendStudentList(course_id);
        } else {
            if (Pub.getInt(public_type) == 7) {
                getPresenter().getCollegeAttendStudentList(course_id);
            } else getPresenter().getAttendStudentList(course_id);
        }
    }

    @Override
    public CompanyManagementPresenter createPresenter() {
        return new CompanyManagementPresenter();
    }

    /**
     * Last loaded result. It is null until the first setDataInfo, which is why the enrolled-count
     * tap and selectUser check it.
     */
    public HttpOnlineStudentCount data;

    @Override
    public void setDataInfo(HttpOnlineStudentCount model) {
        data = model;
        studentEnrollNum.setText(String.format("%s人", model.getStudent_enroll_num()));
        // The plan total is the sum of both list sizes. For example, 3 in org_enroll_list plus 2
        // in org_enroll_plan_list gives "(5人)" and the "continue adding" button text; a total of 0
        // gives the plain add text.
        int plan_num = Pub.getListSize(model.getOrg_enroll_list()) + Pub.getListSize(model.getOrg_enroll_plan_list());
        planNm.setText(String.format("(%s人)", plan_num));
        if (plan_num > 0) {
            mButtonSure.setText("继续添加学习计划");
        } else {
            mButtonSure.setText("添加学习计划");
        }
        // The add button is hidden whenever sale is not true, the same condition that produces the
        // toast in onViewClicked.
        mButtonSure.setVisibility(BoolEnum.isTrue(sale)?View.VISIBLE:View.GONE);
        // A new adapter is built on every result. Its labels are in the same order as
        // getFragments: first the org_enroll_plan_list count, then the org_enroll_list count.
        mWxViewPager.setAdapter(new WxViewPagerAdapter(getChildFragmentManager(), getFragments(model)),
                getLabels(Pub.getListSize(model.getOrg_enroll_list()),
                        Pub.getListSize(model.getOrg_enroll_plan_list())),
                status);
        // After the adapter is set, the page is chosen again from the data: page 0 when
        // org_enroll_plan_list has entries, otherwise page 1.
        if (Pub.getListSize(model.getOrg_enroll_plan_list()) > 0) {
            mWxViewPager.getViewPager().setCurrentItem(0);
        } else {
            mWxViewPager.getViewPager().setCurrentItem(1);
        }
    }

    /**
     * Opens the add-plan screen for this course. The time range and status come from the last
     * result, or are empty strings if nothing has loaded yet.
     */
    private void selectUser() {
        AddStudyParam param = new AddStudyParam();
        param.setCourse_id(course_id);
        param.setTime_end(data != null ? data.getTime_end() : "") ;
        param.setTime_start(data != null ? data.getTime_start() : "");
        param.setStatus(data != null ? data.getStatus() : "");
        addFragment(AddStudyPlanPresenter.newInstance(param));
    }

    @Override
    public void event(int eventCode) {
        // For these two codes, the visible page is saved into status before reloading; all other
        // codes go to the base class.
        if (eventCode == 2035 ||
                eventCode == 2076) {
            if (mWxViewPager != null)
                status = mWxViewPager.getViewPager().getCurrentItem();
            onRefresh();
        } else {
            super.event(eventCode);
        }
    }

    @Override
    public void event(int eventCode, String data) {
        // The base handler always runs. For code 2074 the string payload is parsed as a page
        // index; for example, "1" selects the second page on the next result.
        super.event(eventCode, data);
        if (eventCode == 2074) {
            status = Pub.getInt(data);
            onRefresh();
        }
    }


    /**
     * Labels for the two pages: index 0 shows the org_enroll_plan_list count and index 1 the
     * org_enroll_list count.
     */
    private List<String> getLabels(int orgEnrollSize, int orgEnrollPlanSize) {
        List<String> labels = new ArrayList<>();
        labels.add(String.format("有期限计划(%s人)", orgEnrollPlanSize));
        labels.add(String.format("无期限计划(%s人)", orgEnrollSize));
        return labels;
    }

    /**
     * Two PlanPresenter pages that share the same model. The true flag marks the first page, which
     * matches the first label.
     */
    public List<Fragment> getFragments(HttpOnlineStudentCount model) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(PlanPresenter.newInstance(model, course_id, true, isOnline));
        fragments.add(PlanPresenter.newInstance(model, course_id, false, isOnline));
        return fragments;
    }
}
