/*
 * Shows one organization and the user's own entry in it (name, phone, position, departments), and
 * lets the user leave or enter it. The organization id comes from the "organization_id" argument.
 * Each onRefresh asks the presenter to load that organization. The presenter then calls
 * setCompanyData, which fills the views and keeps a small HttpCompany copy. Leaving asks for
 * confirmation, and the presenter finishes by calling exitSuccess. Entering stores the copy in
 * Config and opens the home screen.
 */
package com.raltevia.weixue_rn.vp.user.mine.companylist;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raltevia.common.base.Pub;
import com.raltevia.common.tool.context.DialogModel;
import com.raltevia.common.tool.recycleview.EasyAdapter;
import com.raltevia.common.tool.recycleview.RecyclerViewUtils;
import com.raltevia.common.tool.recycleview.ViewHolder;
import com.raltevia.old.WxImageView;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.global.tool.WxActivityUtil;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.model.httpmodel.HttpOrganization;
import com.raltevia.weixue_rn.vp.base.WxFragment;
import com.raltevia.weixue_rn.vp.company.home.HttpCompany;
import com.raltevia.weixue_rn.vp.company.organization.HttpDepartment;
import com.raltevia.weixue_rn.wxui.WxTextView;

public class CompanyMessageFragment extends WxFragment<Object, CompanyMessageView, CompanyMessagePresenter> implements CompanyMessageView {

    @BindView(R.id.logo_image)
    WxImageView mLogoImage;//公司图标
    @BindView(R.id.company_name)
    WxTextView mCompanyName;//公司名字
    @BindView(R.id.company_manager)
    WxTextView mCompanyManager;//公司管理员
    @BindView(R.id.company_message)
    WxTextView mCompanyMessage;//公司信息
    @BindView(R.id.user_name)
    WxTextView mUserName;//我的名字
    @BindView(R.id.phone)
    WxTextView mPhone;//我的电话
    @BindView(R.id.duties)
    WxTextView mDuties;//我的职责
    @BindView(R.id.company_department)
    RecyclerView mCompanyDepartment;
    @BindView(R.id.no_position)
    WxTextView noPosition;//没有部门信息
    /**
     * Adapter for the department chips. initAdapter creates it in init before it is attached to
     * mCompanyDepartment.
     */
    private EasyAdapter bottomAdapter;
    /**
     * Stays empty until getParamsFromBundle reads the argument. If the key is missing, requests go
     * out with an empty id.
     */
    private String organizationId= "";
    /**
     * Null until the organization data loads. enter_organization only updates Config once it is
     * set.
     */
    private HttpCompany mCompany= null;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_company_message;
    }

    @Override
    public String setAppTitle() {
        return "企业信息";
    }

    @Override
    protected void init() {
        super.init();
        // The adapter must exist before setAdapter below, or a null adapter would be attached.
        initAdapter();
        RecyclerViewUtils.initFlowRecyclerView(mCompanyDepartment,getContext());
        mCompanyDepartment.setAdapter(bottomAdapter);


    }

    @Override
    protected void getParamsFromBundle() {
        Bundle bundle = getArguments();
        // With no arguments, or without the key, organizationId keeps its empty value.
        if (bundle != null) {
            if (bundle.containsKey("organization_id")) {
                organizationId = bundle.getString("organization_id");
            }
        }
    }


    @Override
    public CompanyMessagePresenter createPresenter() {
        return new CompanyMessagePresenter();
    }

    @Override
    public void setCompanyData(HttpOrganization company) {

        // A null payload leaves every view and mCompany unchanged.
        if (company == null) {
            return;
        }
        // A fresh HttpCompany holding only name, logo and id, kept for when the user taps enter.
        mCompany = new HttpCompany();
        mCompany.setOrganization_name(company.getOrganization_name());
        mCompany.setLogo(company.getLogo());
        mCompany.setOrganization_id(company.getOrganization_id());
        mLogoImage.show(company.getLogo());
        // With no administrator name the line is blanked rather than showing the label on its own.
        mCompanyManager.setText(Pub.isStringNotEmpty(company.getAdministrator())? String.format("主管理员：%s", company.getAdministrator()):"");
        mCompanyName.setText(company.getOrganization_name());
        mUserName.setText(Pub.isStringNotEmpty(company.getFullname())?
                company.getFullname():"暂无");
        mPhone.setText(Pub.isStringNotEmpty(company.getMobile())? company.getMobile():"暂无");
        // If positions is null, mDuties keeps whatever text it already had.
        if (company.getPositions() != null) {
            mDuties.setText(Pub.isStringNotEmpty(company.getPositions().getName())?company.getPositions().getName():"暂无");
        }

        //获取部门列表
        if (Pub.isListExists(getPresenter().getDepartmentLis(company.getDepartments()))) {
            bottomAdapter.putList(company.getDepartments());
            bottomAdapter.notifyDataSetChanged();
            noPosition.setVisibility(View.GONE);
            mCompanyDepartment.setVisibility(View.VISIBLE);
        } else {
            noPosition.setVisibility(View.VISIBLE);
            mCompanyDepartment.setVisibility(View.GONE);
        }


    }

    @OnClick({R.id.exit_organization, R.id.enter_organization})
    void onClick(View view) {
        // Fast repeat taps are dropped, so the dialog or the navigation happens only once.
        if (Pub.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.exit_organization:

                // Nothing is sent until the user confirms. The exit uses the id from the
                // arguments, not mCompany.
                showDialog(new DialogModel("是否确认退出该组织？").setSureText("确定").setCancelText("取消").setCancelable(true).setSureClickListen(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getPresenter().exitOrganization(organizationId);
                    }
                }));

                break;
            case R.id.enter_organization:
                // If the data has not loaded, Config keeps its previous company, but the home
                // screen still opens with 3.
                if (mCompany != null){
                    Config.setCompany(mCompany);
                }
                WxActivityUtil.toHomeClear(getContext(),3);
                break;
        }
    }

    @Override
    public void exitSuccess() {
        showToast("退出成功");
        OnLeftMenuClick();
    }

    private void initAdapter(){
        // Each chip shows the department name. Its remove icon is hidden because the list is
        // read-only here.
        bottomAdapter = new EasyAdapter<HttpDepartment, ViewHolder>(getContext(),R.layout.fragment_select_bottom_item) {
            @Override
            public void convert(ViewHolder holder, HttpDepartment department, int index) {
                holder.setText(R.id.item_text,department.getName());
                holder.getView(R.id.item_remove).setVisibility(View.GONE);
            }
        };
    }

    @Override
    public void onRefresh() {
        // The base refresh runs first, then the organization is requested again, so setCompanyData
        // refills the views on every refresh.
        super.onRefresh();

        getPresenter().getOrganizationMessage(organizationId);

    }

}
