/*
 * Shows the people attending one course: a header with two counts, a list of attendees and a
 * button for adding a study plan. The factory methods store arguments that getParamsFromBundle
 * copies into fields. The presenter's result reaches setInfo, which fills the counts and lists the
 * org enrollment rows. The isOnline flag picks the header titles, what a tap on the user-count
 * area opens and whether rows offer deletion. The sale, isOutPlatform and isCertificate fields
 * decide whether the button proceeds. Event tags from elsewhere trigger a refresh.
 */
package com.raltevia.weixue_rn.vp.company.arrange.online;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxListFragment;
import com.raltevia.weixue_rn.vp.company.addplan.AddStudyParam;
import com.raltevia.weixue_rn.vp.company.addplan.AddStudyPlanPresenter;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class OnlineStudentFragment extends WxListFragment<HttpContacts, OnlineStudentView, OnlineStudentPresenter> implements OnlineStudentView {

    private String sale;
    private String course_id;

    @BindView(R.id.ensure_button)
    WxButton ensureButton;

    /**
     * Keys must match getParamsFromBundle here and handleArguments in the presenter, which reads
     * course_id on its own side.
     */
    public static OnlineStudentFragment newInstance(String courseId, String sale, boolean isOnline) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", courseId);
        bundle.putString("sale", sale);
        bundle.putBoolean("isOnline", isOnline);
        OnlineStudentFragment fragment = new OnlineStudentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Adds the two flags that gate the ensure button; the value stored under is_platform_course
     * ends up in isOutPlatform.
     */
    public static Fragment newOutPlatformInstance(String id, String sale, boolean isOnline, boolean isCertificate, boolean isPlatformCourse) {
        Bundle bundle = new Bundle();
        bundle.putString("course_id", id);
        bundle.putString("sale", sale);
        bundle.putBoolean("isOnline", isOnline);
        bundle.putBoolean("isCertificate", isCertificate);
        bundle.putBoolean("is_platform_course",isPlatformCourse);
        OnlineStudentFragment fragment = new OnlineStudentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        sale = getParamsString("sale");
        course_id = getParamsString("course_id");
        isOnline = getParamsBoolean("isOnline");
        isCertificate = getParamsBoolean("isCertificate");
        // The key name differs from the field, so a caller of newOutPlatformInstance sets
        // isOutPlatform through its isPlatformCourse argument.
        isOutPlatform = getParamsBoolean("is_platform_course");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.recyclerview_nocontain_hastitle_button;
    }

    @Override
    protected void init() {
        super.init();
        ensureButton.setText("添加学习计划");
    }

    @Override
    public OnlineStudentPresenter createPresenter() {
        return new OnlineStudentPresenter();
    }

    @Override
    public String setAppTitle() {
        return "参课人员管理";
    }

    @Override
    protected View setHeadView() {
        return View.inflate(getContext(), R.layout.online_student_fragment_head, null);
    }

    /**
     * Set in execHeadView from the inflated header and written by setInfo, so execHeadView has to
     * run before the first result arrives; protected so the subclass can rebind them to its own
     * header.
     */
    protected WxTextView userCount, orgCount;
    WxTextView mTvTitle1, mTvTitle2;

    @Override
    protected void execHeadView() {
        super.execHeadView();
        userCount = (WxTextView) domHeadView(R.id.online_student_fragment_head_user_count);
        orgCount = (WxTextView) domHeadView(R.id.online_student_fragment_head_org_count);
        View userCountLayout = domHeadView(R.id.online_student_fragment_head_user_count_layout);
        mTvTitle1 = (WxTextView) domHeadView(R.id.tv_title1);
        mTvTitle2 = (WxTextView) domHeadView(R.id.tv_title2);
        // The header may lack this layout; userLayoutClick skips a null view.
        userLayoutClick(userCountLayout);
        if (isOnline) {
            mTvTitle1.setText("自主报名学习情况");
            mTvTitle2.setText("组织安排学习情况");
        } else {
            mTvTitle1.setText("员工主动参课");
            mTvTitle2.setText("企业设置参课");
        }
    }

    /**
     * Taps do nothing until setInfo has stored data. In online mode a tap opens the
     * learning-situation screen for this course; otherwise it pushes a fragment built from the
     * stored count data.
     */
    protected void userLayoutClick(View userCountLayout) {
        if (userCountLayout != null) {
            userCountLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data == null) {
                        return;
                    }
                    if (isOnline) {
                        WxActivityUtil.toLearningSituationActivity(getContext(), course_id, 0, 2);
                    } else {
                        addFragment(OnlineOrgEnrollStudentFragment.newInstance(data));
                    }
                }
            });
        }
    }

    /**
     * Read from arguments. isOnline drives the header titles, the tap target and delete icon
     * visibility; the other two only matter in onViewClicked.
     */
    boolean isOnline;
    boolean isCertificate;
    boolean isOutPlatform;

    @Override
    protected int setItemResoureId() {
        return R.layout.online_student_item;
    }

    /**
     * The delete listener is attached to every row, but the icon is GONE unless isOnline, so it
     * can only be tapped in online mode. Confirming the dialog asks the presenter to close this
     * student's order, and success leads to onRefresh.
     */
    @Override
    protected void doConvert(ViewHolder holder, HttpContacts model, int position) {
        holder.setText(R.id.online_student_item_name, model.getStudent_name());
        holder.setText(R.id.online_student_item_tel, model.getMobile());
        holder.setText(R.id.online_student_item_progress, model.getProgressStr());
        holder.getView(R.id.iv_delete).setVisibility(isOnline ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog(new DialogModel("确定取消该学员听课吗？取消后学员将不再参与此课程").setSureText("确定").setCancelText("取消").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().orderCloseOnlineOrderAdmin(model.getStudent_id());
                    }
                }));
            }
        });
    }

    @Override
    protected boolean setLoadEnable() {
        return false;
    }

    /**
     * Last count response, null until the first setInfo; the header tap handler checks it.
     */
    public HttpOnlineStudentCount data;

    @Override
    public void setInfo(HttpOnlineStudentCount data) {
        this.data = data;
        userCount.setText(data.getStudent_enroll_numInfo());
        orgCount.setText(data.getOrg_enroll_numInfo());
        setList(data.getOrg_enroll_list());
    }

    @OnClick(R.id.ensure_button)
    public void onViewClicked() {
        if (isOutPlatform) {
            if (!isCertificate) {
                showToast(getString(R.string.company_out_date_please_buy));
            } else {
                selectUser();
            }
        } else if (BoolEnum.isTrue(sale)) {
            selectUser();
        } else {
            showToast("课程已下架，无法添加参课人员");
        }
    }

    /**
     * Only the course id is filled in on the parameters for the add-study-plan screen.
     */
    private void selectUser() {
        AddStudyParam param = new AddStudyParam();
        param.setCourse_id(course_id);
        addFragment(AddStudyPlanPresenter.newInstance(param));
    }

    @Override
    public void event(int tag) {
        if (tag == 2035) {
            onRefresh();
        } else {
            super.event(tag);
        }
    }
    @Override
    public void event(int tag, String msg) {
        super.event(tag, msg);
        if (tag == 2074) {
            onRefresh();
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }
}
