/*
 * Shows one course application in one of two modes, chosen by which id the bundle holds: with a
 * course_id the user fills in and submits an application, and with an applyId a reviewer sees a
 * staff member's application and can approve or reject it. getParamsFromBundle stores the ids,
 * init picks the visible layout, and onRefresh asks the presenter to load data. The data comes
 * back through setApplyData in applicant mode or setDetailData in reviewer mode. Clicks then
 * submit through the presenter, open the order screen built from applyDetail, or open the
 * reject-remark screen, whose return starts a refresh.
 */
package com.raltevia.weixue_rn.vp.user.courselearningcard;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.core.event.Event;
import com.raltevia.core.event.EventWrapper;
import com.raltevia.core.tools.TimeUtils;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.httpmodel.HttpApplyForRegistration;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.HttpCourseDetail;
import com.raltevia.weixue_rn.model.httpmodel.company.HttpStaffCourseApplyDetail;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.user.courselearningcard.reject.CourseRejectRemarkActivity;
import com.raltevia.weixue_rn.vp.user.makeorder.OrderModel;
import com.raltevia.weixue_rn.wxui.WxButton;
import com.raltevia.weixue_rn.wxui.WxCheckBox;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class ApplyForRegistrationFragment extends WxFragment<HttpApplyForRegistration, ApplyForRegistrationView, ApplyForRegistrationPresenter> implements ApplyForRegistrationView {

    /**
     * Request code 1 is passed to the reject-remark screen and matched again in onActivityResult.
     * SAVE_APPLY is a compile-time constant, so using it above its declaration still yields 1.
     */
    final int mRequestCode = SAVE_APPLY;

    private static final int SAVE_APPLY = 1;

    @BindView(R.id.tv_wrong_title)
    WxTextView mTvWrongTitle;
    @BindView(R.id.title)
    WxTextView mTitle;

    @BindView(R.id.ll_reject)
    LinearLayout llReject;
    @BindView(R.id.tv_reject_reason)
    TextView tvRejectReason;

    @BindView(R.id.teacher_expand)
    WxTextView mTeacherExpand;
    @BindView(R.id.time_start)
    WxTextView mTimeStart;
    @BindView(R.id.time_end)
    WxTextView mTimeEnd;
    @BindView(R.id.address)
    WxTextView mAddress;
    @BindView(R.id.surplus_count)
    WxTextView mSurplusCount;
    @BindView(R.id.price)
    WxTextView mPrice;
    @BindView(R.id.surplus_num)
    WxTextView mSurplusNum;
    @BindView(R.id.limit_count)
    WxTextView mLimitCount;

    @BindView(R.id.apply_name)
    WxTextView mApplyName;
    @BindView(R.id.phone_num)
    WxTextView mPhoneNum;
    @BindView(R.id.department)
    WxTextView mDepartment;
    @BindView(R.id.duties)
    WxTextView mDuties;

    @BindView(R.id.apply_reason)
    WxEditText mApplyReason;
    @BindView(R.id.input_num)
    WxTextView mInputNum;

    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.save_button)
    WxButton mSaveButton;

    @BindView(R.id.has_apply_employee_layout)
    LinearLayout mHasApplyEmployeeLayout;
    @BindView(R.id.tv_has_apply_employee)
    WxTextView mTvHasApplyEmployee;

    @BindView(R.id.type1)
    WxCheckBox type1;
    @BindView(R.id.type2)
    WxCheckBox type2;
    @BindView(R.id.method_ll)
    LinearLayout method_ll;

    /**
     * Both ids start empty; if the bundle supplies neither, onRefresh loads nothing and the screen
     * keeps its layout defaults.
     */
    private String courseId = "";
    private String applyId = "";
    /**
     * Stays null until setDetailData runs, and the save and title click branches that need it
     * return early until then.
     */
    HttpStaffCourseApplyDetail applyDetail;

    @Override
    protected void init() {
        super.init();
        // The counter follows every change to the reason field, including the setText calls made
        // when data is loaded; for example, 12 typed characters show "12/1000".
        mApplyReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mInputNum.setText(String.format("%s/1000", s.length()));
            }
        });
        // This relies on courseId already being read from the bundle; while it is still empty the
        // reviewer layout is the one shown.
        setDiffView();
    }

    protected void setDiffView(){
        if (Pub.isStringNotEmpty(courseId)){
            mTvWrongTitle.setVisibility(View.VISIBLE);
            mHasApplyEmployeeLayout.setVisibility(View.GONE);
        }else {
            mTvWrongTitle.setVisibility(View.GONE);
            mHasApplyEmployeeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        courseId = getParamsString("course_id");
        applyId = getParamsString("applyId");
    }

    /**
     * The two ids are checked independently, so if both are present, both loads are requested and
     * both setters run.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        if (Pub.isStringNotEmpty(courseId)){
            getPresenter().setApply(courseId);
        }
        if (Pub.isStringNotEmpty(applyId)){
            getPresenter().organizationApplyInfo(applyId);
        }
    }

    /**
     * The title follows the same courseId test as setDiffView, so the title and the layout always
     * agree on the mode.
     */
    @Override
    public String setAppTitle() {
        if (Pub.isStringNotEmpty(courseId)){
            return "确认申请报名";
       }else {
           return "课程申请审核";
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_apply_for_registration;
    }

    /**
     * Each of the three views reaches this handler through the binding class's debounced
     * listeners.
     */
    @OnClick({
            R.id.save_button,
            R.id.tv_reject,
            R.id.title
    })
    void onCLick(View v) {
        switch (v.getId()) {
            case R.id.save_button:
                if (Pub.isStringNotEmpty(courseId)){
                    String remark = mApplyReason.getText().toString().trim();
                    // A checked type1 sends "0" and anything else sends "1". This matches
                    // setApplyData and setDetailData, which check type2 when is_online is 1.
                    if(type1.isCheck()){
                        getPresenter().saveApply(courseId,remark,"0");
                    }else {
                        getPresenter().saveApply(courseId,remark,"1");
                    }
                }else {
                    // In reviewer mode the save button approves the application, which needs the
                    // loaded detail, so a click before the load does nothing.
                    if (applyDetail == null){
                        return;
                    }
                    OrderModel orderModel = new OrderModel();  // 报名课程。
                    orderModel.setAddCustomer(false);
                    // Status "3" is the state whose button reads "同意帮ta排队", so only that status
                    // marks the order as waiting.
                    orderModel.setWaiting("3".equals(applyDetail.getStatus()));
                    orderModel.setEncoll(false);//不能报名
                    orderModel.setCourse_id(applyDetail.getCourse_id());

                    // The applicant becomes the single trainee on the order, carrying the same
                    // is_online value that is also set on the order itself.
                    HttpContacts httpContacts = new HttpContacts();
                    httpContacts.setFullname(applyDetail.getFull_name());// 申请报名人
                    httpContacts.setMobile(applyDetail.getMobile());// 手机号码
                    httpContacts.setContact_id(applyDetail.getCustomer_id());//联系人id;
                    httpContacts.setMethod(applyDetail.getIs_online());
                    List<HttpContacts> conversation = new ArrayList<>();
                    conversation.add(httpContacts);
                    orderModel.setMethod(applyDetail.getIs_online());
                    orderModel.setTraineeList(conversation);

                    WxActivityUtil.toMakeOrderActivity(getContext(), orderModel);

                }
                break;
            case R.id.title:
                // In applicant mode applyDetail is never set, so a title click there returns at
                // once; it navigates only after a reviewer-mode load.
                if (applyDetail == null ){
                    return;
                }
                if (Pub.isStringNotEmpty(applyId)){
                    HttpCourseDetail courseGeneral = new HttpCourseDetail();//为了复用，取简单转化
                    courseGeneral.setCourse_id(applyDetail.getCourse_id());
                    courseGeneral.setTime_start(applyDetail.getTime_start());
                    courseGeneral.setTime_end(applyDetail.getTime_end());
                    courseGeneral.setUsable_ticket(applyDetail.getUsable_ticket());
                    courseGeneral.setTitle(applyDetail.getTitle());
                    WxActivityUtil.goToCourseDetailActivity(getContext(), courseGeneral);
                }
                break;
            case R.id.tv_reject://拒绝
                // The fragment is passed as the result target, so the remark screen's return
                // arrives in this fragment's onActivityResult with request code 1.
                CourseRejectRemarkActivity.show(getContext(),this,applyId,mRequestCode);
                break;
        }
    }

    // 驳回备注页返回后通知上一个页面刷新
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, not the result code, so any return from the remark
        // screen, cancelled or not, posts the event and reloads.
        if (requestCode == mRequestCode) {
            Event event = Event.create(R.id.event_notify_onrefresh);
            // The event carries the Integer 2058 as its parameter; after posting it, this fragment
            // also reloads its own data.
            event.putParam(Integer.class, 2058);
            EventWrapper.post(event);
            onRefresh();
        }
    }

    // 设置申请报名数据
    @Override
    public void setApplyData(HttpApplyForRegistration httpApplyForRegistration) {
        // The button and counter are enabled first and disabled again below for any status other
        // than 1, so only status 1 leaves the form editable.
        mSaveButton.setEnabled(true);
        mInputNum.setVisibility(View.VISIBLE);
        mTitle.setText(httpApplyForRegistration.getTitle());
        mTeacherExpand.setText(httpApplyForRegistration.getTeacher_expand());
        mTimeStart.setText(String.format("%s 开课", com.raltevia.core.tools.TimeUtils.getShortTime(httpApplyForRegistration.getTime_start())));
        mTimeEnd.setText(String.format("%s 结课", com.raltevia.core.tools.TimeUtils.getShortTime(httpApplyForRegistration.getTime_end())));
        mAddress.setText(httpApplyForRegistration.getAddress());
        // The %S conversion upper-cases the formatted number, which prints digits exactly as %s
        // would.
        mSurplusCount.setText(String.format("当前企业剩余可用学习卡门票%S张", Pub.getInt(httpApplyForRegistration.getUsable_ticket())));
        mPrice.setText(String.format("%s张学习卡门票/人", Pub.getInt(httpApplyForRegistration.getTicket_count())));
        mSurplusNum.setText(String.format("%s人", Pub.getInt(httpApplyForRegistration.getSurplus_count())));

        mApplyName.setText(httpApplyForRegistration.getFull_name());
        mPhoneNum.setText(httpApplyForRegistration.getMobile());
        mDepartment.setText(httpApplyForRegistration.getDept_name());
        mDuties.setText(httpApplyForRegistration.getDuty_name());

        // setButtonText labels only statuses 1, 2 and 5; for any other value the button keeps its
        // previous text.
        setButtonText(Pub.getInt(httpApplyForRegistration.getStatus()));
        // Any status other than 1 makes the form read-only: the saved reason is shown, the field
        // and save button are disabled, and the counter is hidden.
        if (Pub.getInt(httpApplyForRegistration.getStatus()) != 1) {
            mApplyReason.setText(Pub.isStringNotEmpty(httpApplyForRegistration.getApply_reason()) ? httpApplyForRegistration.getApply_reason() : "");
            mApplyReason.setHint("");
            mApplyReason.setEnabled(false);
            mInputNum.setVisibility(View.GONE);
            mSaveButton.setEnabled(false);
            // The reject box is only ever shown here, never hidden, so an empty remark leaves it
            // as it was.
            if (!TextUtils.isEmpty(httpApplyForRegistration.getRemark())){
                llReject.setVisibility(View.VISIBLE);
                tvRejectReason.setText(httpApplyForRegistration.getRemark());
            }

            // is_online 1 maps to type2, and any other value, including a missing one, maps to
            // type1.
            if (Pub.getInt(httpApplyForRegistration.getIs_online())==1){
                type2.setCheck(true);
                type1.setCheck(false);
            }else {
                type2.setCheck(false);
                type1.setCheck(true);
            }
            // These calls remove the exclusive-choice listeners that the editable branch may have
            // attached on an earlier load.
            type1.setOnClickListener(null);
            type2.setOnClickListener(null);
        } else {
            // The delivery choice appears only when both public_type and is_live parse to 1. For
            // example, public_type "1" with is_live "0" hides it and checks type1, so saving sends
            // "0".
            if (Pub.parseInt(httpApplyForRegistration.getPublic_type()) == 1 ){
                if (Pub.parseInt(httpApplyForRegistration.getIs_live())==1){
                    method_ll.setVisibility(View.VISIBLE);
                    type1.setCheck(true);
                    type1.setCheckBoxSelf();
                    type2.setCheckBoxSelf();
                    // These two listeners keep the boxes mutually exclusive, so exactly one stays
                    // checked after each tap.
                    type1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            type1.setCheck(true);
                            type2.setCheck(false);
                        }
                    });
                    type2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            type1.setCheck(false);
                            type2.setCheck(true);
                        }
                    });
                }else {
                    method_ll.setVisibility(View.GONE);
                    type1.setCheck(true);
                }

            }else {
                method_ll.setVisibility(View.GONE);
                type1.setCheck(true);
            }
        }
        String applyReason = httpApplyForRegistration.getApply_reason();
        // This runs in every branch and resets the counter to the loaded reason's length; a null
        // reason gives "0/1000" and a 2-character reason gives "2/1000".
        mInputNum.setText(String.format("%s/1000", applyReason == null ? 0 : applyReason.length()));
    }

    /**
     * Statuses other than 1, 2 and 5 fall through with no change to the label.
     */
    private void setButtonText(int getStatus) {
        switch (getStatus) {
            case 1:
                mSaveButton.setText("提交申请");
                break;
            case 2:
                mSaveButton.setText("申请中");
                break;
            case 5:
                mSaveButton.setText("已驳回");
                break;
        }
    }

    // 设置申请人基本信息
    @Override
    public void setDetailData(HttpStaffCourseApplyDetail httpStaffCourseApplyDetail) {
        // The detail is stored before anything else because the approve and title clicks read it
        // later.
        this.applyDetail = httpStaffCourseApplyDetail;
        mTitle.setText(httpStaffCourseApplyDetail.getTitle());
        mTeacherExpand.setText(httpStaffCourseApplyDetail.getTeacher_expand());
        mTimeStart.setText(String.format("%s 开课", com.raltevia.core.tools.TimeUtils.getShortTime(httpStaffCourseApplyDetail.getTime_start())));
        mTimeEnd.setText(String.format("%s 结课", com.raltevia.core.tools.TimeUtils.getShortTime(httpStaffCourseApplyDetail.getTime_end())));
        mAddress.setText(httpStaffCourseApplyDetail.getAddress());
        mSurplusCount.setText(String.format("当前企业剩余可用学习卡门票%S张", Pub.getInt(httpStaffCourseApplyDetail.getUsable_ticket())));
        mPrice.setText(String.format("%s张学习卡门票/人", Pub.getInt(httpStaffCourseApplyDetail.getTicket_count())));
        mSurplusNum.setText(String.format("%s人", Pub.getInt(httpStaffCourseApplyDetail.getSurplus_count())));
        // Zero or a missing limit hides the label; the text below still uses the raw limit_count
        // value, not the Pub.getInt result.
        mLimitCount.setVisibility(Pub.getInt(httpStaffCourseApplyDetail.getLimit_count())>0?View.VISIBLE:View.GONE);
        mLimitCount.setText(String.format("（单账号限报%s人）",httpStaffCourseApplyDetail.getLimit_count()));

        mApplyName.setText(httpStaffCourseApplyDetail.getFull_name());
        mPhoneNum.setText(httpStaffCourseApplyDetail.getMobile());
        mDepartment.setText(httpStaffCourseApplyDetail.getDept_name());
        mDuties.setText(httpStaffCourseApplyDetail.getDuty_name());

        // In reviewer mode the reason is always read-only, whatever the status is.
        mApplyReason.setText(Pub.isStringNotEmpty(httpStaffCourseApplyDetail.getApply_reason()) ? httpStaffCourseApplyDetail.getApply_reason() : "");
        mApplyReason.setHint("");
        mApplyReason.setEnabled(false);
        mInputNum.setVisibility(View.GONE);

        // Status is compared as a string, so a null or unlisted value matches no branch and leaves
        // the button and reject link unchanged. Only statuses "3" and "4" enable approving and
        // show the reject link.
        if ("1".equals(httpStaffCourseApplyDetail.getStatus())) {
            tvReject.setVisibility(View.GONE);
            mSaveButton.setEnabled(false);
            mSaveButton.setText("申请已过期");
        } else if ("2".equals(httpStaffCourseApplyDetail.getStatus())) {
            tvReject.setVisibility(View.GONE);
            mSaveButton.setEnabled(false);
            mSaveButton.setText("已通过");
        } else if ("3".equals(httpStaffCourseApplyDetail.getStatus())) {
            tvReject.setVisibility(View.VISIBLE);
            mSaveButton.setEnabled(true);
            mSaveButton.setText("同意帮ta排队");
        } else if ("4".equals(httpStaffCourseApplyDetail.getStatus())) {
            tvReject.setVisibility(View.VISIBLE);
            mSaveButton.setEnabled(true);
            mSaveButton.setText("同意帮ta报名");
        } else if ("5".equals(httpStaffCourseApplyDetail.getStatus())) {
            tvReject.setVisibility(View.GONE);
            mSaveButton.setEnabled(false);
            mSaveButton.setText("已驳回");
            if (!TextUtils.isEmpty(httpStaffCourseApplyDetail.getRemark())){
                llReject.setVisibility(View.VISIBLE);
                tvRejectReason.setText(httpStaffCourseApplyDetail.getRemark());
            }
        }
        // For example, a count of 3 with names "a、b" shows "3人（a、b）", while empty names show just
        // "3人".
        mTvHasApplyEmployee.setText(String.format("%s人%s", httpStaffCourseApplyDetail.getOrg_user_count(), Pub.isStringEmpty(httpStaffCourseApplyDetail.getOrg_user_names()) ? "" : "（" + httpStaffCourseApplyDetail.getOrg_user_names() +"）"));

        // When public_type parses to 1, the chosen method is shown read-only from is_online, which
        // is the same value the approve path copies into the order.
        if (Pub.parseInt(httpStaffCourseApplyDetail.getPublic_type()) == 1 ){
            method_ll.setVisibility(View.VISIBLE);
            if (Pub.getInt(httpStaffCourseApplyDetail.getIs_online())==1){
                type2.setCheck(true);
                type1.setCheck(false);
            }else {
                type2.setCheck(false);
                type1.setCheck(true);
            }
            type1.setOnClickListener(null);
            type2.setOnClickListener(null);
        }else {
            method_ll.setVisibility(View.GONE);
        }

    }

    @Override
    public void showApplyAlert(String data) {
        // An empty or null message shows no dialog; otherwise the dialog can be cancelled, and its
        // single button only dismisses it.
        if (!TextUtils.isEmpty(data)) {
            showDialog(new DialogModel(data).setSureText("我知道了").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }));
        }
    }

    @Override
    public ApplyForRegistrationPresenter createPresenter() {
        return new ApplyForRegistrationPresenter();
    }

    @Override
    public void event(int message) {
        super.event(message);
        // Message 2005 triggers a reload, which re-runs whichever of the two loads the stored ids
        // allow.
        if(message == 2005){
            onRefresh();
        }
    }

    @Override
    public boolean eventEnable() {
        // Returning true opts this fragment into the event delivery that calls event(int).
        return true;
    }
}
