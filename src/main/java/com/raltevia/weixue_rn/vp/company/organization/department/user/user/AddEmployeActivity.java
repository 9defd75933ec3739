/*
 * Collects a new employee record: name, email, phone, remark, departments, one job-title tag and
 * an online-learning switch. On save it fills a PostEmployeeModel and passes it to
 * AddEmployePresenter. The presenter also supplies a loaded record through setUserInfo and the
 * organization quota through setCertificateModel. The remaining quota is stored in
 * lastOnlineCounts and gates turning the switch on. Departments arrive from another screen under
 * list code 2002. The job title is picked in SelectUserPosionFragment, which calls back through
 * SelectUserPosionDelegate.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.user.user;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.kyleduo.switchbutton.SwitchButton;
import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.context.DialogUtils;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.model.httpmodel.homepage.CertificateModel;
import com.raltevia.weixue_rn.vp.base.SimpleFragmentActivity;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.common.CapacityUpgradeFragment;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.vp.company.organization.department.departselect.SelectDepartActivity;
import com.raltevia.weixue_rn.vp.company.organization.department.user.position.SelectUserPosionFragment;
import com.raltevia.weixue_rn.vp.company.organization.department.user.position.SelectUserPosionPresenter;
import com.raltevia.weixue_rn.vp.user.HttpTags;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class AddEmployeActivity extends WxActivtiy<HttpContacts, EditEmployeeView, AddEmployePresenter> implements EditEmployeeView,SelectUserPosionFragment.SelectUserPosionDelegate {

    @BindView(R.id.add_employefragment_layout_name)
    protected WxEditText mName;
    @BindView(R.id.add_employefragment_layout_email)
    protected WxEditText mEmail;
    @BindView(R.id.add_employefragment_layout_tel)
    protected WxEditText mTel;
    @BindView(R.id.add_employefragment_layout_parent)
    protected WxTextView mParent;
    @BindView(R.id.item_layout)
    protected FrameLayout mItemLayout;
    @BindView(R.id.item_text)
    protected WxTextView  mItemText;
    @BindView(R.id.add_employefragment_layout_remark)
    protected WxEditText remark;
    @BindView(R.id.switch_button)
    SwitchButton mSwitchButton;

    HttpDepartment parentDepartment;
    private List<HttpDepartment> departments;
    private HttpTags tag;//选中的tag
    private boolean isOnline = false;//是否开启在线学习

    /**
     * Null until setUserInfo supplies a record or the first save creates one. After that the same
     * object is reused, so fields the form does not set stay on it.
     */
    private PostEmployeeModel model;
    /**
     * Not assigned in this class. While it is empty, init requests the quota check and
     * setCertificateModel sets the switch default.
     */
    protected String          organization_user_id;
    /**
     * Online-learning places left, computed as organization staff count minus online-used count.
     * It is 0 until setCertificateModel runs, so until then any attempt to switch on is refused.
     */
    private int lastOnlineCounts;


    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        parentDepartment =(HttpDepartment) getParams("department");
        isOnline = getParamsBoolean("isOnline",false);
    }

    @Override
    public AddEmployePresenter createPresenter() {
        return new AddEmployePresenter();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.add_employefragment_layout;
    }

    @Override
    protected void init() {
        super.init();
        // The position chip stays hidden until setSelelctPosion receives a tag.
        mItemLayout.setVisibility(View.GONE);
        departments=new ArrayList<>();
        if (parentDepartment!=null){
            departments.add(parentDepartment);
        }
        mParent.setText(getDepartmentsName());
        // Set without firing the listener, so the quota dialog cannot appear during setup.
        mSwitchButton.setCheckedNoEvent(false);
        mSwitchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no places left (10 allowed and 10 used gives 0), the dialog offers an
                // upgrade and the switch is pushed back off without an event, so this listener is
                // not re-entered. Switching off is never blocked.
                if(isChecked && lastOnlineCounts<=0){
                    DialogUtils.showDialog(getHoldingActivity(),new DialogModel("套餐中线上学习名额已用完，无法开启，请升级套餐").setSureClickListen(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SimpleFragmentActivity.gotoFragmentActivity(getHoldingActivity(), CapacityUpgradeFragment.class);
                        }
                    }).setSureText("升级套餐").setCancelText("取消"));
                    mSwitchButton.setCheckedNoEvent(false);
                }

            }
        });
        if(TextUtils.isEmpty(organization_user_id)) {
            getPresenter().checkOrganization();
        }
    }

    /**
     * Each name is followed by a space, so ["Sales", "Ops"] gives "Sales Ops " with a trailing
     * space. When Pub.isListExists rejects the list, the result is "".
     */
    private String  getDepartmentsName(){
        StringBuilder builder=new StringBuilder();
        if (Pub.isListExists(departments)){
            for (HttpDepartment department : departments) {
                builder.append(department.getName()).append(" ");
            }
        }
        return builder.toString();
    }
    @Override
    public void event(int wxEventCode) {
        // Code 1000 broadcasts refresh code 2000 and then calls OnLeftMenuClick. Every other code
        // goes to the base class.
        switch (wxEventCode) {
            case 1000:
                notifyOtherOnRefresh(2000);
                OnLeftMenuClick();
                break;
            default:
                super.event(wxEventCode);
        }
    }

    @Override
    protected void setFromOtherList(int code, List data) {
        switch (code) {
            case 2002:
                // The list delivered under code 2002 replaces the current departments outright.
                // The raw List is assigned unchecked, so its elements must be HttpDepartment or
                // getDepartmentsName fails on them.
                departments=data;
                mParent.setText(getDepartmentsName());
                break;
            default:
                super.setFromOtherList(code, data);
        }
    }

    @OnClick({R.id.add_employefragment_layout_save, R.id.add_employefragment_layout_parent,R.id.add_employefragment_layout_select,R.id.item_remove})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_employefragment_layout_parent:
                ActivityChangeUtil.toNextActivity(getContext(), SelectDepartActivity.class);
                break;
            case R.id.add_employefragment_layout_select:
                addFragment(SelectUserPosionFragment.newInstance(SelectUserPosionPresenter.TYPE_JOB));
                break;
            case R.id.item_remove:
                setSelelctPosion(null);
                break;
            case R.id.add_employefragment_layout_save:
                // A blank name stops the save before any model is created or changed.
                if (Pub.isStringEmpty(mName.getText().toString())) {
                    showToast("请填写用户名称");
                    return;
                }
                if (model==null) {
                    model=new PostEmployeeModel();
                }
                // An empty department list is allowed only when getOutGroup is true. Here it
                // returns "0", so the check always applies unless a subclass overrides
                // getOutGroup.
                if (!Pub.isListExists(departments)&&!BoolEnum.isTrue(getOutGroup())) {
                    showToast("请选择部门");
                    return;
                }

                // A blank email is stored as null. A blank phone is not written, so a loaded model
                // keeps its earlier mobile.
                if (Pub.isStringExists(mEmail.getText().toString())) {
                    model.setEmail(mEmail.getText().toString());
                }else{
                    model.setEmail(null);
                }
                if (Pub.isStringExists(mTel.getText().toString())) {
                    model.setMobile(mTel.getText().toString());
                }
                model.setFullname(mName.getText().toString());
                model.setDepartments(departments);
                model.setPosition_id(getSelectId());
                model.setOut_group(getOutGroup());
                model.setRemark(remark.getText().toString());
                // Sent as "1" or "0", taken from the switch state at the moment of saving.
                model.setIs_online(mSwitchButton.isChecked() ? "1" : "0");
                saveUser(model);
                break;
            default:
                break;
        }
    }

    /**
     * Returns "0" here. An override also changes whether departments are required on save.
     */
    protected String getOutGroup() {
        return "0";
    }

    protected void   saveUser(PostEmployeeModel model){
        getPresenter().addEmployee(model);
    }

    @Override
    public String getSelectId() {
        // Null when no position is chosen, and then the save sends a null position_id.
        return tag==null ? null :tag.getTagId();
    }

    @Override
    public void setSelelctPosion(HttpTags tag) {
        this.tag = tag;
        if(tag!=null){
            mItemText.setText(tag.getName());
            mItemLayout.setVisibility(View.VISIBLE);
        }else{
            mItemLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserInfo(PostEmployeeModel model) {
        if (model==null){
            return;
        }
        this.model=model;
        mName.setText(model.getFullname());
        mEmail.setText(model.getEmail());
        mTel.setText(model.getMobile());
        departments=model.getDepartments();
        mParent.setText(getDepartmentsName());
        remark.setText(model.getRemark());
        this.model.setRemark(remark.getText().toString());
        setSelelctPosion(model.getPositions());
        // Set without an event, so loading a record that is already online does not open the quota
        // dialog.
        if(BoolEnum.isTrue(model.is_online)){
            mSwitchButton.setCheckedNoEvent(true);
        }else{
            mSwitchButton.setCheckedNoEvent(false);
        }
        // Requests the quota after loading, so lastOnlineCounts is filled before the user flips
        // the switch.
        getPresenter().checkOrganization();
    }

    @Override
    public void setCertificateModel(CertificateModel certificateModel) {
        // Example: staff_num "20" and use_staff_num_online "18" give 2 places left, so the switch
        // defaults on; a result of 0 or less defaults it off.
        lastOnlineCounts =  Pub.parseInt(certificateModel.getOrganization_staff_num())-  Pub.parseInt(certificateModel.getUse_staff_num_online());
        // The switch default is applied only while organization_user_id is empty.
        if(TextUtils.isEmpty(organization_user_id)) {
            if (lastOnlineCounts > 0) {
                mSwitchButton.setCheckedNoEvent(true);

            } else {
                mSwitchButton.setCheckedNoEvent(false);

            }
        }
    }

    @Override
    public boolean eventEnable() {
        return true;
    }

    @Override
    public String setAppTitle() {
        return "添加员工";
    }

}
