/*
 * Shows the administrator settings screen: one row opens the child-admin screen, the title-bar
 * text opens the operation log, and another row opens the change-admin screen. Each refresh asks
 * the presenter for admin info, which comes back through setInfo and is stored as customer_id. The
 * change row compares that id with the signed-in customer's id from Config before it opens the
 * change screen. Until a fetch succeeds, customer_id is null, and the comparison fails whenever
 * Config holds a non-null id.
 */
package com.raltevia.weixue_rn.vp.company.admin_setting;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.raltevia.core.tools.ToastTool;
import com.raltevia.weixue_rn.MainApplication;
import com.raltevia.weixue_rn.R;
import com.raltevia.weixue_rn.model.common.Config;
import com.raltevia.weixue_rn.ui.TitleLayout;
import com.raltevia.weixue_rn.vp.base.WxActivtiy;
import com.raltevia.weixue_rn.vp.company.admin_setting.change.ChangeAdminActivity;
import com.raltevia.weixue_rn.vp.company.admin_setting.child.ChildAdminActivity;
import com.raltevia.weixue_rn.vp.company.admin_setting.log.AdminLogActivity;

public class AdminSettingActivity extends WxActivtiy<Object, AdminSettingView, AdminSettingPresenter> implements AdminSettingView{

    @BindView(R.id.cl_setting)
    ConstraintLayout clSetting;
    @BindView(R.id.cl_change)
    ConstraintLayout clChange;

    /**
     * Main admin's customer id from the last successful admin-info fetch. Only the change row's
     * permission check reads it.
     */
    String customer_id;

    /**
     * Starts this screen with a plain Intent and no extras, so all of its data comes from the
     * fetch made on refresh.
     */
    public static void show(Context context){

        context.startActivity(new Intent(context ,AdminSettingActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_admin_setting;
    }

    @Override
    public String setAppTitle() {

        return "管理员设置";
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Runs on every refresh, so customer_id follows the current main admin after the role has
        // moved.
        getPresenter().getAdminInfo();
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    protected void init() {
        super.init();

        mTitleLayout.setRightText2("操作日志",0);
        mTitleLayout.setOnRightText2ClickListener(new TitleLayout.OnRightText2ClickListener() {
            @Override
            public void onRightClick(View view) {
                AdminLogActivity.show(getContext());
            }
        });

        clSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ChildAdminActivity.show(getContext());
            }
        });


        clChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // TextUtils.equals treats two nulls as equal and a null against a non-null string
                // as unequal. The change screen opens only when the signed-in id matches the
                // fetched main admin's id.
                if (TextUtils.equals(Config.getCustomer_id(),customer_id)){

                    ChangeAdminActivity.show(getContext());
                }else {

                    ToastTool.showShort(MainApplication.getContext() , "您暂无该权限");
                }
            }
        });
    }

    @Override
    public AdminSettingPresenter createPresenter() {
        return new AdminSettingPresenter();
    }

    @Override
    public void setInfo(HttpAdminInfo httpAdminInfo) {

        // An empty response, or one without an admin object, leaves the previously stored
        // customer_id in place.
        if (httpAdminInfo == null || httpAdminInfo.admin == null) return;

        customer_id = httpAdminInfo.admin.customer_id;
    }
}
