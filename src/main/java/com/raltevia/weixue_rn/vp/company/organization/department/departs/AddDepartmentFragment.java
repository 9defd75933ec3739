/*
 * Lets the user create a child department under a parent department that is passed in through the
 * fragment arguments. newInstance stores the parent under the "department" key,
 * getParamsFromBundle reads it back into parentDepartment, and init shows the parent's name.
 * Tapping save checks the name and then calls DepartmentPresenter.addDepartment. On success the
 * presenter calls event(1000), which sends refresh code 2001 to other screens and calls
 * OnLeftMenuClick. EditDepartFragment extends this class and reuses its layout, its bound fields
 * and parentDepartment.
 */
package com.raltevia.weixue_rn.vp.company.organization.department.departs;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.wxui.WxEditText;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class AddDepartmentFragment extends WxFragment<HttpDepartment, DepartmentView, DepartmentPresenter> implements DepartmentView {

    @BindView(R.id.adddepartment_fragment_name)
    protected WxEditText mName;
    @BindView(R.id.adddepartment_fragment_parent)
    protected WxTextView mParent;
    @BindView(R.id.adddepartment_fragment_main_user)
    protected WxTextView mainUser;

    /**
     * Read from the arguments here; EditDepartFragment overwrites it with a parent built from
     * loaded details or one picked from a list.
     */
    protected HttpDepartment parentDepartment;

    public static AddDepartmentFragment newInstance(HttpDepartment parentDepartment) {
        Bundle args = new Bundle();
        // The key must match the one getParamsFromBundle reads.
        args.putSerializable("department", parentDepartment);

        AddDepartmentFragment fragment = new AddDepartmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void getParamsFromBundle() {
        super.getParamsFromBundle();
        parentDepartment = ((HttpDepartment) getParams("department"));
    }

    @OnClick(R.id.company_register_activity_save)
    public void saveInfo() {

        String name = mName.getText().toString();

        // A blank name shows a toast and sends no request.
        if (Pub.isStringEmpty(name)) {
            showToast("请填写部门名称");
            return;
        }

        // The presenter reads the parent's id, so parentDepartment must be non-null here.
        getPresenter().addDepartment(parentDepartment, name);
    }


    @Override
    public DepartmentPresenter createPresenter() {
        return new DepartmentPresenter();
    }

    @Override
    protected void init() {
        super.init();

        setParents();
    }

    /**
     * Writes only when a parent is known, so a null parent leaves the label as it was laid out;
     * subclasses call it again after they change parentDepartment.
     */
    protected void setParents(){
        if (parentDepartment != null) {
            mParent.setText(parentDepartment.getName());
        }
    }

    @Override
    public void event(int wxMsg) {
        switch (wxMsg) {
            // 1000 is the code the presenter sends after a successful request; any other code goes
            // to the base class.
            case 1000:
                notifyOtherOnRefresh(2001);
                OnLeftMenuClick();
                break;
            default:
                super.event(wxMsg);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.adddepartment_fragment;
    }

    @Override
    public String setAppTitle() {
        return "添加子部门";
    }

}
