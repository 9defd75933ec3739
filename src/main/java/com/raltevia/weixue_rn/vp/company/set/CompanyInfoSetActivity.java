/*
 * Reuses the company registration screen to view and edit an existing company's basic information.
 * On refresh the presenter's getInfo loads the record, setData copies it into the inherited form
 * fields, and saveInfo sends edits through the presenter's update. The full-name row is hidden and
 * its validation hook is left empty.
 */
package com.raltevia.weixue_rn.vp.company.set;

import android.view.View;

import butterknife.BindView;

import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Picture;
import com.raltevia.weixue_rn.vp.company.register.CompanyRegisterActivity;
import com.raltevia.weixue_rn.vp.company.register.RegisterModel;

public class CompanyInfoSetActivity extends CompanyRegisterActivity {

    @BindView(R.id.company_register_activity_fullName_layout)
    View fullNamelayout;


    @Override
    public void onRefresh() {
        super.onRefresh();
        // Runs after the superclass refresh; with getCompanyInfo emptied below, this is the one
        // place the record is loaded.
        getPresenter().getInfo();
    }

    @Override
    protected void init() {
        super.init();
        fullNamelayout.setVisibility(View.GONE);
    }

    @Override
    public String setAppTitle() {
        return "企业基础信息";
    }
    @Override
    public int setViewInVisible() {
        return 16;
    }

    @Override
    protected void saveInfo(RegisterModel registerModel) {
        getPresenter().update(registerModel);
    }

    @Override
    protected void valiadFullName() {
    }

    @Override
    protected void getCompanyInfo() {
        // 数据由 onRefresh 中的 getInfo 加载
    }

    @Override
    public void setData(RegisterModel response) {
        super.setData(response);
        mName.setText(response.getName());
        mDetailAddress.setText(response.getAddress());
        mUploadView.showImage(response.getLogo());
        Picture picture = new Picture();
        setPicture(picture);
        // Expects the response to carry a non-null location, since getCityModel is called on it
        // directly.
        setSelectCity(response.getLocation().getCityModel());
        tagAdapter.putList(response.getTags());
    }
}
