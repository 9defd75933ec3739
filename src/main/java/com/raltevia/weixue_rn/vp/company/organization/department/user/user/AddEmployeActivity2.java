/*
 * Collects a new employee's name, email, phone, remark, departments and one job-title tag, with no
 * online-learning switch or quota check. On save it fills a PostEmployeeModel and passes it to
 * AddEmployePresenter2. When the presenter reports success through saveSuccess, the activity
 * returns a summary contact to its caller and finishes. Department lists arrive under code 2002.
 * The job title comes back from SelectUserPosionFragment through SelectUserPosionDelegate.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.user.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.core.tools.ActivityChangeUtil;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.BoolEnum;
import com.raltevia.weixue_rn.model.httpmodel.HttpContacts;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.vp.company.organization.department.departselect.SelectDepartActivity;
import com.raltevia.weixue_rn.vp.company.organization.department.user.position.SelectUserPosionFragment;
import com.raltevia.weixue_rn.vp.company.organization.department.user.position.SelectUserPosionPresenter;
import com.raltevia.weixue_rn.vp.user.HttpTags;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

import java.util.ArrayList;
import java.util.List;

public class AddEmployeActivity2 extends WxActivtiy<HttpContacts, EditEmployeeView2, AddEmployePresenter2> implements EditEmployeeView2,SelectUserPosionFragment.SelectUserPosionDelegate {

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


    HttpDepartment parentDepartment;
    private List<HttpDepartment> departments;
    private HttpTags tag;//选中的tag
    /**
     * Null until setUserInfo or the first save sets it. It is reused on later saves, so fields
     * outside the form are kept.
     */
    private PostEmployeeModel model;


    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        parentDepartment =(HttpDepartment) getParams("department");
    }

    @Override
    public AddEmployePresenter2 createPresenter() {
        return new AddEmployePresenter2();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_employe2;
    }

    @Override
    protected void init() {
        super.init();
        // The position chip stays hidden until a tag is chosen.
        mItemLayout.setVisibility(View.GONE);
        departments=new ArrayList<>();
        if (parentDepartment!=null){
            departments.add(parentDepartment);
        }
        mParent.setText(getDepartmentsName());
    }

    /**
     * Names are joined with ", ", so ["Sales", "Ops"] gives "Sales, Ops". A rejected or empty list
     * gives "". saveSuccess reuses this text as the contact's department name.
     */
    private String  getDepartmentsName(){
        StringBuilder builder=new StringBuilder();
        if (Pub.isListExists(departments)){
            for (HttpDepartment department : departments) {
                if (builder.length()>0){
                    builder.append(", ");
                }
                builder.append(department.getName());
            }
        }
        return builder.toString();
    }
    @Override
    public void event(int wxEventCode) {
        switch (wxEventCode) {
            // Code 1000 broadcasts refresh code 2000 and calls OnLeftMenuClick. Other codes go to
            // the base class.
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
                // Replaces the departments with the unchecked list sent under code 2002. Its
                // elements must be HttpDepartment.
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
                // A blank name stops the save before any model is created.
                if (Pub.isStringEmpty(mName.getText().toString())) {
                    showToast("请填写用户名称");
                    return;
                }
                if (model==null) {
                    model=new PostEmployeeModel();
                }
                // Departments are required unless getOutGroup is true, which never happens here
                // because it returns "0".
                if (!Pub.isListExists(departments)&&!BoolEnum.isTrue(getOutGroup())) {
                    showToast("请选择部门");
                    return;
                }

                // A blank email becomes null, while a blank phone leaves any earlier mobile on the
                // model.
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
                // Null when no tag is selected.
                model.setPosition_id(getSelectId());
                model.setOut_group(getOutGroup());
                model.setRemark(remark.getText().toString());
                saveUser(model);
                break;
            default:
                break;
        }
    }

    protected String getOutGroup() {
        return "0";
    }

    /**
     * Subclasses may override this to send the model elsewhere.
     */
    protected void   saveUser(PostEmployeeModel model){
        getPresenter().addEmployee(model);
    }

    @Override
    public String getSelectId() {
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
        // Kept so the next save updates this record instead of a new one. A null record is
        // ignored.
        this.model=model;
        mName.setText(model.getFullname());
        mEmail.setText(model.getEmail());
        mTel.setText(model.getMobile());
        departments=model.getDepartments();
        mParent.setText(getDepartmentsName());
        remark.setText(model.getRemark());
        this.model.setRemark(remark.getText().toString());
        setSelelctPosion(model.getPositions());
    }

    @Override
    public void saveSuccess(String id) {
        // Builds the result from the current form: name, joined department names and the id
        // returned by the save.
        HttpContacts httpContacts=new HttpContacts();
        httpContacts.setFullname(mName.getText().toString());
        httpContacts.setDepartment_name(getDepartmentsName());
        httpContacts.setCustomer_id(id);
        Intent intent=new Intent();
        // The caller reads the contact from the "add" extra of an Activity.RESULT_OK result;
        // finish then closes this screen.
        intent.putExtra("add",httpContacts);
        setResult(Activity.RESULT_OK,intent);
        finish();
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
